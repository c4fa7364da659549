/*
 * Maps the AmenityLiabilityWaiver model onto a Realm table named "BLAmenityLiabilityWaiver" with
 * four string columns, keyed by localId. The static methods move data between plain objects and
 * that table: copyOrUpdate, copy and update go through OsObjectBuilder, insert and insertOrUpdate
 * write cells directly through the native table pointer, and createDetachedCopy builds unmanaged
 * copies. Instances are managed proxies whose getters and setters read and write one bound row. A
 * proxy picks up its realm, row and column indexes from the thread-local BaseRealm.objectContext.
 * Callers must set that context just before constructing a proxy and clear it right after.
 */
package io.realm;

import com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BLAmenityLiabilityWaiverRealmProxy extends AmenityLiabilityWaiver implements RealmObjectProxy {

    /**
     * Built once when the class loads and handed out unchanged by getSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();
    /**
     * Stays null until realm$injectObjectContext runs; afterwards it holds the realm, the bound
     * row, the default-value flag and the excluded fields that every accessor relies on.
     */
    private ProxyState<AmenityLiabilityWaiver> proxyState;
    /**
     * Column indexes taken from the object context at injection time; getters and setters use them
     * to address cells in the bound row.
     */
    private AmenityLiabilityWaiverColumnInfo columnInfo;

    /**
     * Holds the resolved column index of each persisted field, plus maxColumnIndex, which sizes
     * the OsObjectBuilder used in copy and update.
     */
    static final class AmenityLiabilityWaiverColumnInfo extends ColumnInfo {
        long localIdIndex;
        long amenityIdIndex;
        long titleIndex;
        long contentIndex;
        long maxColumnIndex;

        AmenityLiabilityWaiverColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The 4 passed to the superclass matches the four columns registered below.
            super(4);
            // Columns are resolved by name against the stored schema, so the indexes follow the
            // actual table layout rather than declaration order.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("BLAmenityLiabilityWaiver");
            this.localIdIndex = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.amenityIdIndex = addColumnDetails("amenityId", "amenityId", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.contentIndex = addColumnDetails("content", "content", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override // io.realm.internal.ColumnInfo
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            AmenityLiabilityWaiverColumnInfo amenityLiabilityWaiverColumnInfo = (AmenityLiabilityWaiverColumnInfo) columnInfo;
            AmenityLiabilityWaiverColumnInfo amenityLiabilityWaiverColumnInfo2 = (AmenityLiabilityWaiverColumnInfo) columnInfo2;
            amenityLiabilityWaiverColumnInfo2.localIdIndex = amenityLiabilityWaiverColumnInfo.localIdIndex;
            amenityLiabilityWaiverColumnInfo2.amenityIdIndex = amenityLiabilityWaiverColumnInfo.amenityIdIndex;
            amenityLiabilityWaiverColumnInfo2.titleIndex = amenityLiabilityWaiverColumnInfo.titleIndex;
            amenityLiabilityWaiverColumnInfo2.contentIndex = amenityLiabilityWaiverColumnInfo.contentIndex;
            amenityLiabilityWaiverColumnInfo2.maxColumnIndex = amenityLiabilityWaiverColumnInfo.maxColumnIndex;
        }
    }

    private static OsObjectSchemaInfo buildSchemaInfo() {
        // Declares four persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLAmenityLiabilityWaiver", 4, 0);
        // Under Realm's flag order (primary key, indexed, required), localId is the primary key,
        // indexed and required.
        builder.addPersistedProperty("localId", RealmFieldType.STRING, true, true, true);
        // The remaining three strings are optional, unindexed and not keys, so they accept null.
        builder.addPersistedProperty("amenityId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("content", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the input itself when it is already managed by a realm on the same thread with the
     * same path. It throws if the input belongs to a realm on another thread, and returns the
     * cached proxy when the map already holds one. Otherwise, with update true and a row matching
     * localId, the row's fields are overwritten; in every other case a new row is created.
     * Example: update true, localId "w1" not found, rowIndex -1, canUpdate false, so copy runs.
     */
    public static AmenityLiabilityWaiver copyOrUpdate(Realm realm, AmenityLiabilityWaiverColumnInfo amenityLiabilityWaiverColumnInfo, AmenityLiabilityWaiver amenityLiabilityWaiver, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if (amenityLiabilityWaiver instanceof RealmObjectProxy && ((RealmObjectProxy) amenityLiabilityWaiver).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) amenityLiabilityWaiver).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from another thread is
            // rejected even when both realms share a path.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return amenityLiabilityWaiver;
            }
        }
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // The map keeps each source object converted once per operation; a repeated reference gets
        // the same proxy back.
        RealmObjectProxy realmObjectProxy = map.get(amenityLiabilityWaiver);
        if (realmObjectProxy != null) {
            return (AmenityLiabilityWaiver) realmObjectProxy;
        }
        BLAmenityLiabilityWaiverRealmProxy bLAmenityLiabilityWaiverRealmProxy = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.getTable(AmenityLiabilityWaiver.class);
            long rowIndex = table.findFirstString(amenityLiabilityWaiverColumnInfo.localIdIndex, amenityLiabilityWaiver.getLocalId());
            // Without an existing row for this primary key a new object is copied instead
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // The context must be set before the constructor so the new proxy binds to the
                    // found row. The finally clears it even if construction throws, so a later
                    // construction cannot pick up a stale row.
                    realmContext.set(realm, table.getUncheckedRow(rowIndex), amenityLiabilityWaiverColumnInfo, false, Collections.emptyList());
                    bLAmenityLiabilityWaiverRealmProxy = new BLAmenityLiabilityWaiverRealmProxy();
                    // The proxy is registered before update runs, so references to the same source
                    // met later resolve to this row.
                    map.put(amenityLiabilityWaiver, bLAmenityLiabilityWaiverRealmProxy);
                } finally {
                    realmContext.clear();
                }
                // Reached only when update is true, so canUpdate becomes true and the existing row
                // is overwritten.
                canUpdate = update;
            }
        } else {
            // With update false no lookup happens and a new row is always attempted.
            canUpdate = update;
        }
        if (canUpdate) {
            return update(realm, amenityLiabilityWaiverColumnInfo, bLAmenityLiabilityWaiverRealmProxy, amenityLiabilityWaiver, map, set);
        }
        return copy(realm, amenityLiabilityWaiverColumnInfo, amenityLiabilityWaiver, update, map, set);
    }

    /**
     * Creates a new row with all four fields in one OsObjectBuilder call, wraps it in a proxy and
     * caches that proxy under the source object. A second call with the same map returns the
     * cached proxy without writing again. The ImportFlag set goes to the builder unchanged.
     */
    public static AmenityLiabilityWaiver copy(Realm realm, AmenityLiabilityWaiverColumnInfo amenityLiabilityWaiverColumnInfo, AmenityLiabilityWaiver amenityLiabilityWaiver, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = map.get(amenityLiabilityWaiver);
        if (realmObjectProxy != null) {
            return (AmenityLiabilityWaiver) realmObjectProxy;
        }
        Table table = realm.getTable(AmenityLiabilityWaiver.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, amenityLiabilityWaiverColumnInfo.maxColumnIndex, set);
        osObjectBuilder.addString(amenityLiabilityWaiverColumnInfo.localIdIndex, amenityLiabilityWaiver.getLocalId());
        osObjectBuilder.addString(amenityLiabilityWaiverColumnInfo.amenityIdIndex, amenityLiabilityWaiver.getAmenityId());
        osObjectBuilder.addString(amenityLiabilityWaiverColumnInfo.titleIndex, amenityLiabilityWaiver.getTitle());
        osObjectBuilder.addString(amenityLiabilityWaiverColumnInfo.contentIndex, amenityLiabilityWaiver.getContent());
        // createNewObject produces the row that newProxyInstance binds to a fresh proxy.
        BLAmenityLiabilityWaiverRealmProxy newProxyInstance = newProxyInstance(realm, osObjectBuilder.createNewObject());
        map.put(amenityLiabilityWaiver, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * Inserts one object and returns its row index, recording it in the map. An object already
     * managed by a realm at the same path is not written; its existing row index is returned
     * instead.
     */
    public static long insert(Realm realm, AmenityLiabilityWaiver amenityLiabilityWaiver, Map<RealmModel, Long> map) {
        if ((amenityLiabilityWaiver instanceof RealmObjectProxy) && ((RealmObjectProxy) amenityLiabilityWaiver).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) amenityLiabilityWaiver).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) amenityLiabilityWaiver).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AmenityLiabilityWaiver.class);
        long nativePtr = table.getNativePtr();
        AmenityLiabilityWaiverColumnInfo amenityLiabilityWaiverColumnInfo = (AmenityLiabilityWaiverColumnInfo) realm.getSchema().getColumnInfo(AmenityLiabilityWaiver.class);
        long pkColumnIndex = amenityLiabilityWaiverColumnInfo.localIdIndex;
        String localId = amenityLiabilityWaiver.getLocalId();
        // A null localId skips the lookup and is treated as absent. Example: localId "w1" already
        // at row 7 gives rowIndex 7, and the else branch raises a duplicate-key error instead of
        // writing.
        long rowIndex = localId != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, localId) : -1L;
        if (rowIndex == -1) {
            // The row is created with its key already set, so the key cell is never written
            // separately.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, localId);
        } else {
            Table.throwDuplicatePrimaryKeyException(localId);
        }
        // Recorded right after the row exists, before the optional fields are written.
        map.put(amenityLiabilityWaiver, Long.valueOf(rowIndex));
        String amenityId = amenityLiabilityWaiver.getAmenityId();
        // Null fields are skipped, so the new row keeps its column default for them.
        if (amenityId != null) {
            Table.nativeSetString(nativePtr, amenityLiabilityWaiverColumnInfo.amenityIdIndex, rowIndex, amenityId, false);
        }
        String title = amenityLiabilityWaiver.getTitle();
        if (title != null) {
            Table.nativeSetString(nativePtr, amenityLiabilityWaiverColumnInfo.titleIndex, rowIndex, title, false);
        }
        String content = amenityLiabilityWaiver.getContent();
        if (content != null) {
            Table.nativeSetString(nativePtr, amenityLiabilityWaiverColumnInfo.contentIndex, rowIndex, content, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are looked up once for the
     * whole loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long rowIndex;
        Table table = realm.getTable(AmenityLiabilityWaiver.class);
        long nativePtr = table.getNativePtr();
        AmenityLiabilityWaiverColumnInfo amenityLiabilityWaiverColumnInfo = (AmenityLiabilityWaiverColumnInfo) realm.getSchema().getColumnInfo(AmenityLiabilityWaiver.class);
        long pkColumnIndex = amenityLiabilityWaiverColumnInfo.localIdIndex;
        while (it.hasNext()) {
            // Every element is cast to AmenityLiabilityWaiver, so an iterator mixing other model
            // types throws ClassCastException.
            BLAmenityLiabilityWaiverRealmProxyInterface object = (AmenityLiabilityWaiver) it.next();
            // Objects already in the map are skipped, so a source repeated in the iterator is
            // written once.
            if (!map.containsKey(object)) {
                // Unmanaged objects and objects from another realm path are written as new rows.
                // Objects already managed at this path only have their row index recorded, in the
                // else branch.
                if (!(object instanceof RealmObjectProxy) || ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() == null || !((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    String localId = object.getLocalId();
                    if (localId != null) {
                        rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, localId);
                    } else {
                        rowIndex = -1L;
                    }
                    if (rowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, localId);
                    } else {
                        Table.throwDuplicatePrimaryKeyException(localId);
                    }
                    ((Map) map).put(object, Long.valueOf(rowIndex));
                    String amenityId = object.getAmenityId();
                    if (amenityId != null) {
                        Table.nativeSetString(nativePtr, amenityLiabilityWaiverColumnInfo.amenityIdIndex, rowIndex, amenityId, false);
                    }
                    String title = object.getTitle();
                    if (title != null) {
                        Table.nativeSetString(nativePtr, amenityLiabilityWaiverColumnInfo.titleIndex, rowIndex, title, false);
                    }
                    String content = object.getContent();
                    if (content != null) {
                        Table.nativeSetString(nativePtr, amenityLiabilityWaiverColumnInfo.contentIndex, rowIndex, content, false);
                    }
                } else {
                    ((Map) map).put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex()));
                }
            }
        }
    }

    /**
     * Like insert, except an existing row with the same localId is reused instead of rejected.
     * Every optional field is written, with nulls written as null, so the row ends up matching the
     * object. Example: the stored title is "Old" and the object's title is null, so the title cell
     * is set to null.
     */
    public static long insertOrUpdate(Realm realm, AmenityLiabilityWaiver amenityLiabilityWaiver, Map<RealmModel, Long> map) {
        if ((amenityLiabilityWaiver instanceof RealmObjectProxy) && ((RealmObjectProxy) amenityLiabilityWaiver).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) amenityLiabilityWaiver).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) amenityLiabilityWaiver).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AmenityLiabilityWaiver.class);
        long nativePtr = table.getNativePtr();
        AmenityLiabilityWaiverColumnInfo amenityLiabilityWaiverColumnInfo = (AmenityLiabilityWaiverColumnInfo) realm.getSchema().getColumnInfo(AmenityLiabilityWaiver.class);
        long pkColumnIndex = amenityLiabilityWaiverColumnInfo.localIdIndex;
        String localId = amenityLiabilityWaiver.getLocalId();
        long rowIndex = localId != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, localId) : -1L;
        // No duplicate check here: a found row is simply overwritten below.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, localId);
        }
        map.put(amenityLiabilityWaiver, Long.valueOf(rowIndex));
        String amenityId = amenityLiabilityWaiver.getAmenityId();
        long amenityIdIndex = amenityLiabilityWaiverColumnInfo.amenityIdIndex;
        if (amenityId != null) {
            Table.nativeSetString(nativePtr, amenityIdIndex, rowIndex, amenityId, false);
        } else {
            // Clearing explicitly matters on a reused row, where skipping the write would keep the
            // previous value.
            Table.nativeSetNull(nativePtr, amenityIdIndex, rowIndex, false);
        }
        String title = amenityLiabilityWaiver.getTitle();
        long titleIndex = amenityLiabilityWaiverColumnInfo.titleIndex;
        if (title != null) {
            Table.nativeSetString(nativePtr, titleIndex, rowIndex, title, false);
        } else {
            Table.nativeSetNull(nativePtr, titleIndex, rowIndex, false);
        }
        String content = amenityLiabilityWaiver.getContent();
        long contentIndex = amenityLiabilityWaiverColumnInfo.contentIndex;
        if (content != null) {
            Table.nativeSetString(nativePtr, contentIndex, rowIndex, content, false);
        } else {
            Table.nativeSetNull(nativePtr, contentIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same map-based skipping and managed-object handling as
     * the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long rowIndex;
        Table table = realm.getTable(AmenityLiabilityWaiver.class);
        long nativePtr = table.getNativePtr();
        AmenityLiabilityWaiverColumnInfo amenityLiabilityWaiverColumnInfo = (AmenityLiabilityWaiverColumnInfo) realm.getSchema().getColumnInfo(AmenityLiabilityWaiver.class);
        long pkColumnIndex = amenityLiabilityWaiverColumnInfo.localIdIndex;
        while (it.hasNext()) {
            BLAmenityLiabilityWaiverRealmProxyInterface object = (AmenityLiabilityWaiver) it.next();
            if (!map.containsKey(object)) {
                if (!(object instanceof RealmObjectProxy) || ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() == null || !((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    String localId = object.getLocalId();
                    if (localId != null) {
                        rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, localId);
                    } else {
                        rowIndex = -1L;
                    }
                    // A found row is reused and every field below overwrites it.
                    if (rowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, localId);
                    }
                    ((Map) map).put(object, Long.valueOf(rowIndex));
                    String amenityId = object.getAmenityId();
                    long amenityIdIndex = amenityLiabilityWaiverColumnInfo.amenityIdIndex;
                    if (amenityId != null) {
                        Table.nativeSetString(nativePtr, amenityIdIndex, rowIndex, amenityId, false);
                    } else {
                        Table.nativeSetNull(nativePtr, amenityIdIndex, rowIndex, false);
                    }
                    String title = object.getTitle();
                    long titleIndex = amenityLiabilityWaiverColumnInfo.titleIndex;
                    if (title != null) {
                        Table.nativeSetString(nativePtr, titleIndex, rowIndex, title, false);
                    } else {
                        Table.nativeSetNull(nativePtr, titleIndex, rowIndex, false);
                    }
                    String content = object.getContent();
                    long contentIndex = amenityLiabilityWaiverColumnInfo.contentIndex;
                    if (content != null) {
                        Table.nativeSetString(nativePtr, contentIndex, rowIndex, content, false);
                    } else {
                        Table.nativeSetNull(nativePtr, contentIndex, rowIndex, false);
                    }
                } else {
                    ((Map) map).put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex()));
                }
            }
        }
    }

    /**
     * Builds an unmanaged AmenityLiabilityWaiver copy. It returns null past maxDepth or for null
     * input. The map caches each source together with the shallowest depth at which it was copied.
     * A cached copy is returned as is when reached at the same or a greater depth. When reached
     * shallower, the copy is reused, its minDepth is lowered and its fields are copied again.
     * Example: cached at depth 2 and reached at depth 1, so minDepth becomes 1 and the fields are
     * rewritten.
     */
    public static AmenityLiabilityWaiver createDetachedCopy(AmenityLiabilityWaiver amenityLiabilityWaiver, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        AmenityLiabilityWaiver amenityLiabilityWaiver2;
        if (currentDepth > maxDepth || amenityLiabilityWaiver == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData2 = map.get(amenityLiabilityWaiver);
        if (cacheData2 == null) {
            // A plain model instance, not a proxy, so its setters touch no realm row.
            amenityLiabilityWaiver2 = new AmenityLiabilityWaiver();
            // Cached before the fields are filled, so the current depth is recorded as this copy's
            // minDepth.
            map.put(amenityLiabilityWaiver, new RealmObjectProxy.CacheData<>(currentDepth, amenityLiabilityWaiver2));
        } else if (currentDepth >= cacheData2.minDepth) {
            return (AmenityLiabilityWaiver) cacheData2.object;
        } else {
            amenityLiabilityWaiver2 = (AmenityLiabilityWaiver) cacheData2.object;
            cacheData2.minDepth = currentDepth;
        }
        amenityLiabilityWaiver2.setLocalId(amenityLiabilityWaiver.getLocalId());
        amenityLiabilityWaiver2.setAmenityId(amenityLiabilityWaiver.getAmenityId());
        amenityLiabilityWaiver2.setTitle(amenityLiabilityWaiver.getTitle());
        amenityLiabilityWaiver2.setContent(amenityLiabilityWaiver.getContent());
        return amenityLiabilityWaiver2;
    }

    /**
     * Writes all four fields of the second object onto the row already bound to the first, which
     * is the managed proxy, and returns that proxy. localId is written too, but copyOrUpdate found
     * the row by that same key, so the key is unchanged.
     */
    static AmenityLiabilityWaiver update(Realm realm, AmenityLiabilityWaiverColumnInfo amenityLiabilityWaiverColumnInfo, AmenityLiabilityWaiver amenityLiabilityWaiver, AmenityLiabilityWaiver amenityLiabilityWaiver2, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.getTable(AmenityLiabilityWaiver.class), amenityLiabilityWaiverColumnInfo.maxColumnIndex, set);
        osObjectBuilder.addString(amenityLiabilityWaiverColumnInfo.localIdIndex, amenityLiabilityWaiver2.getLocalId());
        osObjectBuilder.addString(amenityLiabilityWaiverColumnInfo.amenityIdIndex, amenityLiabilityWaiver2.getAmenityId());
        osObjectBuilder.addString(amenityLiabilityWaiverColumnInfo.titleIndex, amenityLiabilityWaiver2.getTitle());
        osObjectBuilder.addString(amenityLiabilityWaiverColumnInfo.contentIndex, amenityLiabilityWaiver2.getContent());
        // updateExistingObject writes onto the row with the matching key instead of adding a new
        // one.
        osObjectBuilder.updateExistingObject();
        return amenityLiabilityWaiver;
    }

    /**
     * Sets the context, constructs the proxy so it binds to the given row with default values off
     * and no excluded fields, then clears the context for the next construction on this thread.
     */
    private static BLAmenityLiabilityWaiverRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        realmContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(AmenityLiabilityWaiver.class), false, Collections.emptyList());
        BLAmenityLiabilityWaiverRealmProxy bLAmenityLiabilityWaiverRealmProxy = new BLAmenityLiabilityWaiverRealmProxy();
        realmContext.clear();
        return bLAmenityLiabilityWaiverRealmProxy;
    }

    /**
     * Resolves column indexes against a live schema; getSchemaInfo supplies the static definition.
     */
    public static AmenityLiabilityWaiverColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new AmenityLiabilityWaiverColumnInfo(osSchemaInfo);
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * proxyState must already be set by realm$injectObjectContext when this body runs, or this
     * line throws NullPointerException. Marking construction finished switches the setters from
     * their construction behaviour to validated row writes.
     */
    BLAmenityLiabilityWaiverRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
            this.columnInfo = (AmenityLiabilityWaiverColumnInfo) realmContext.getColumnInfo();
            ProxyState<AmenityLiabilityWaiver> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.setRealm$realm(realmContext.getRealm());
            this.proxyState.setRow$realm(realmContext.getRow());
            // Both construction paths in this file pass false here, so those proxies ignore setter
            // calls made during construction.
            this.proxyState.setAcceptDefaultValue$realm(realmContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(realmContext.getExcludeFields());
        }
    }

    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override // com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver
    public String getLocalId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.localIdIndex);
    }

    @Override // com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver
    public String getAmenityId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.amenityIdIndex);
    }

    @Override // com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver
    public String getTitle() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.titleIndex);
    }

    @Override // com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver
    public String getContent() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.contentIndex);
    }

    @Override // com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver
    public void setLocalId(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
        }
    }

    @Override // com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver
    public void setAmenityId(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.amenityIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.amenityIdIndex, row.getIndex(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.amenityIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.amenityIdIndex, str);
            }
        }
    }

    @Override // com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver
    public void setTitle(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.titleIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.titleIndex, row.getIndex(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.titleIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, str);
            }
        }
    }

    @Override // com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver
    public void setContent(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.contentIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.contentIndex, row.getIndex(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.contentIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.contentIndex, str);
            }
        }
    }

    @Override
    public String toString() {
        // Checked first because the getters below call checkIfValid on the realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("BLAmenityLiabilityWaiver = proxy[");
        sb.append("{localId:");
        sb.append(getLocalId());
        sb.append("}");
        sb.append(",");
        sb.append("{amenityId:");
        sb.append(getAmenityId() != null ? getAmenityId() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{title:");
        sb.append(getTitle() != null ? getTitle() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{content:");
        sb.append(getContent() != null ? getContent() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override // java.lang.Object
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String r = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getIndex();
        return ((((((527 + (path != null ? path.hashCode() : 0)) * 31) + (r != null ? r.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32))))) | 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means a plain AmenityLiabilityWaiver never equals a proxy, even
        // with identical field values.
        if (obj == null || BLAmenityLiabilityWaiverRealmProxy.class != obj.getClass()) {
            return false;
        }
        BLAmenityLiabilityWaiverRealmProxy bLAmenityLiabilityWaiverRealmProxy = (BLAmenityLiabilityWaiverRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String path2 = bLAmenityLiabilityWaiverRealmProxy.proxyState.getRealm$realm().getPath();
        // Null paths are treated as equal only to each other.
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        String r = this.proxyState.getRow$realm().getTable().getName();
        String r2 = bLAmenityLiabilityWaiverRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (r == null ? r2 == null : r.equals(r2)) {
            return this.proxyState.getRow$realm().getIndex() == bLAmenityLiabilityWaiverRealmProxy.proxyState.getRow$realm().getIndex();
        }
        return false;
    }
}
