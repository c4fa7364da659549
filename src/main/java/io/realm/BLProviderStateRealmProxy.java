/*
 * Binds Region objects to rows of the BLProviderState table by mapping Region's accessors onto six
 * columns: getValue to remoteId, getKeyName to localId (the primary key), isReady to isUpdated,
 * isActive to isCreated, getPayload to countryId, getEndpoint to name. An instance works on its
 * row through proxyState, using indexes from BLProviderStateColumnInfo. The static methods move
 * plain Regions into the table, either through OsObjectBuilder returning proxies (copyOrUpdate,
 * insert, update) or by native cell writes returning row indexes (the insert*IntoRealm family),
 * and createDetachedCopy copies a row back out. A cache map passed through each call lets an
 * object met twice reuse its first result.
 */
package io.realm;

import com.welravia.mainapp.servicesandoffers.model.Region;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BLProviderStateRealmProxy extends Region
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the six BLProviderState fields, resolved by name from the
     * schema; every accessor and every insert path takes its column number from here.
     */
    static final class BLProviderStateColumnInfo extends ColumnInfo {
        long remoteIdIndex;
        long localIdIndex;
        long isUpdatedIndex;
        long isCreatedIndex;
        long countryIdIndex;
        long nameIndex;
        long maxColumnIndexValue;

        /**
         * Resolves each index by passing the field name twice plus the object schema to a. The 6
         * given to super matches the six fields, so adding a column means changing this count, the
         * assignments here, the copy in b and the schema builder together.
         */
        BLProviderStateColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BLProviderState");
            this.remoteIdIndex = a("remoteId", "remoteId", objectSchemaInfo);
            this.localIdIndex = a("localId", "localId", objectSchemaInfo);
            this.isUpdatedIndex = a("isUpdated", "isUpdated", objectSchemaInfo);
            this.isCreatedIndex = a("isCreated", "isCreated", objectSchemaInfo);
            this.countryIdIndex = a("countryId", "countryId", objectSchemaInfo);
            this.nameIndex = a("name", "name", objectSchemaInfo);
            // Read from the object schema through c() rather than counted here; insert and update
            // hand it to each new OsObjectBuilder along with the table.
            maxColumnIndexValue = objectSchemaInfo.c();
        }

        /**
         * Copies every index, maxColumnIndexValue included, from one instance to another; both
         * arguments are cast, so a ColumnInfo of another class throws ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BLProviderStateColumnInfo src = (BLProviderStateColumnInfo) rawSrc;
            final BLProviderStateColumnInfo dst = (BLProviderStateColumnInfo) rawDst;
            dst.remoteIdIndex = src.remoteIdIndex;
            dst.localIdIndex = src.localIdIndex;
            dst.isUpdatedIndex = src.isUpdatedIndex;
            dst.isCreatedIndex = src.isCreatedIndex;
            dst.countryIdIndex = src.countryIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Both instance fields stay null until Xc runs, and every accessor dereferences them, so a
     * proxy can be used only after Xc has set them.
     */
    private BLProviderStateColumnInfo columnInfo;
    private ProxyState<Region> proxyState;
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body calls proxyState.n(), so Xc must already have set proxyState by the time it runs;
     * newProxyInstance and copyOrUpdate hand the realm, row and column info to the thread's
     * BaseRealm.u2 context just before calling new.
     */
    BLProviderStateRealmProxy() {
        proxyState.n();
    }

    /**
     * Runs at most once per instance: the null check makes later calls return without touching
     * state. It pulls the column info and four further proxy settings from the thread's
     * BaseRealm.u2 context, so it has to run while that context holds this object's realm and row.
     */
    @Override
    public void Xc() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.u2.get();
        this.columnInfo = (BLProviderStateColumnInfo) context.c();
        this.proxyState = new ProxyState<Region>(this);
        proxyState.p(context.e());
        proxyState.q(context.f());
        proxyState.m(context.b());
        proxyState.o(context.d());
    }

    @Override
    public ProxyState<?> K8() {
        return proxyState;
    }

    /**
     * Reads the remoteId column of the bound row after calling proxyState.f().e(); the other
     * getters follow the same two steps with their own column.
     */
    @Override
    public String getValue() {
        proxyState.f().e();
        return proxyState.g().P(columnInfo.remoteIdIndex);
    }

    /**
     * Writes remoteId. When proxyState.i() is false the value goes straight into the row, a null
     * going through o instead of d. When it is true, the write happens only if proxyState.d()
     * holds, and then goes through the row's i() with the row index and a final true flag;
     * otherwise the value is dropped. The other string setters share this shape.
     */
    @Override
    public void setDefaultValue(String value) {
        if (!proxyState.i()) {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().o(columnInfo.remoteIdIndex);
                return;
            }
            proxyState.g().d(columnInfo.remoteIdIndex, value);
            return;
        }
        if (proxyState.d()) {
            io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.i().M(columnInfo.remoteIdIndex, row.getIndex(), true);
            } else {
                row.i().N(columnInfo.remoteIdIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads localId, the primary-key column that copyOrUpdate and the insert methods search to
     * find an existing row.
     */
    @Override
    public String getKeyName() {
        proxyState.f().e();
        return proxyState.g().P(columnInfo.localIdIndex);
    }

    /**
     * Sets localId, the primary key. When proxyState.i() is false it throws RealmException; when
     * true it does nothing, so the key cannot be changed through this proxy in either state.
     */
    @Override
    public void setThumbnail(String value) {
        if (!proxyState.i()) {
            proxyState.f().e();
            throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
        }
    }

    /**
     * isReady and setOptional pair on the isUpdated boolean column; the setter follows the same
     * two branches as the string setters, without a null case since the value is a primitive.
     */
    @Override
    public boolean isReady() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.isUpdatedIndex);
    }

    @Override
    public void setOptional(boolean value) {
        if (!proxyState.i()) {
            proxyState.f().e();
            proxyState.g().A(columnInfo.isUpdatedIndex, value);
            return;
        }
        if (proxyState.d()) {
            io.realm.internal.Row row = proxyState.g();
            row.i().G(columnInfo.isUpdatedIndex, row.getIndex(), value, true);
        }
    }

    /**
     * isActive and setLocked pair on the isCreated column, with the same read and two-branch write
     * pattern as isReady and setOptional.
     */
    @Override
    public boolean isActive() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.isCreatedIndex);
    }

    @Override
    public void setLocked(boolean value) {
        if (!proxyState.i()) {
            proxyState.f().e();
            proxyState.g().A(columnInfo.isCreatedIndex, value);
            return;
        }
        if (proxyState.d()) {
            io.realm.internal.Row row = proxyState.g();
            row.i().G(columnInfo.isCreatedIndex, row.getIndex(), value, true);
        }
    }

    /**
     * getPayload and setCallback pair on the countryId string column; a null value goes through o
     * or M instead of d or N.
     */
    @Override
    public String getPayload() {
        proxyState.f().e();
        return proxyState.g().P(columnInfo.countryIdIndex);
    }

    @Override
    public void setCallback(String value) {
        if (!proxyState.i()) {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().o(columnInfo.countryIdIndex);
                return;
            }
            proxyState.g().d(columnInfo.countryIdIndex, value);
            return;
        }
        if (proxyState.d()) {
            io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.i().M(columnInfo.countryIdIndex, row.getIndex(), true);
            } else {
                row.i().N(columnInfo.countryIdIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * getEndpoint and setRoute pair on the name column, with the same null handling as
     * setCallback.
     */
    @Override
    public String getEndpoint() {
        proxyState.f().e();
        return proxyState.g().P(columnInfo.nameIndex);
    }

    @Override
    public void setRoute(String value) {
        if (!proxyState.i()) {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().o(columnInfo.nameIndex);
                return;
            }
            proxyState.g().d(columnInfo.nameIndex, value);
            return;
        }
        if (proxyState.d()) {
            io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.i().M(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.i().N(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Describes the table this proxy expects: name BLProviderState, 6 as the property count and 0
     * as the third argument, then one b call per column in the order the column info resolves
     * them. localId is the one column registered with all three flags true, in line with its use
     * as primary key; the two booleans set only the last flag.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("BLProviderState", 6, 0);
        builder.b("remoteId", RealmFieldType.STRING, false, false, false);
        builder.b("localId", RealmFieldType.STRING, true, true, true);
        builder.b("isUpdated", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isCreated", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("countryId", RealmFieldType.STRING, false, false, false);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        return builder.c();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-info object by resolving all six column names against the given
     * schema.
     */
    public static BLProviderStateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BLProviderStateColumnInfo(schemaInfo);
    }

    /**
     * Copies a managed Region into a new plain Region, using cache so each source object maps to
     * one copy. Returns null for a null object or when currentDepth exceeds maxDepth, for example
     * depth 3 with maxDepth 2.
     */
    public static Region createDetachedCopy(Region realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached and the cached object can be used.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Region unmanagedObject;
        // First visit: the copy is created and recorded with the current depth before its fields
        // are filled, so a repeat lookup of the same source finds it.
        if (cachedObject == null) {
            unmanagedObject = new Region();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.a) {
            // A copy made at the same or a smaller depth can be reused as it is.
            return (Region) cachedObject.b;
        } else {
            // The cached copy was made at a greater depth than now, for example recorded at depth
            // 3 and reached again at depth 1; it is reused, its recorded depth is lowered to the
            // current one, and its fields are copied again below.
            unmanagedObject = (Region) cachedObject.b;
            cachedObject.a = currentDepth;
        }

        // Copies the six values in column order through the setters of the new plain Region, which
        // are Region's own methods rather than this proxy's column writes.
        Region source = realmObject;
        unmanagedObject.setDefaultValue(source.getValue());
        unmanagedObject.setThumbnail(source.getKeyName());
        unmanagedObject.setOptional(source.isReady());
        unmanagedObject.setLocked(source.isActive());
        unmanagedObject.setCallback(source.getPayload());
        unmanagedObject.setRoute(source.getEndpoint());
        return unmanagedObject;
    }

    /**
     * Creates a new row from object's six values through OsObjectBuilder and returns a proxy bound
     * to it. If object already has a cache entry, that proxy is returned and nothing is written.
     */
    public static Region insert(Realm realm, BLProviderStateColumnInfo columnInfo, Region object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Region) cachedRealmObject;
        }

        Region realmObject = object;

        // String values go to the builder through u, booleans through c after boxing with
        // Boolean.valueOf.
        Table table = realm.V0(Region.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        osObjectBuilder.u(columnInfo.remoteIdIndex, realmObject.getValue());
        osObjectBuilder.u(columnInfo.localIdIndex, realmObject.getKeyName());
        osObjectBuilder.c(columnInfo.isUpdatedIndex, Boolean.valueOf(realmObject.isReady()));
        osObjectBuilder.c(columnInfo.isCreatedIndex, Boolean.valueOf(realmObject.isActive()));
        osObjectBuilder.u(columnInfo.countryIdIndex, realmObject.getPayload());
        osObjectBuilder.u(columnInfo.nameIndex, realmObject.getEndpoint());

        // Create the managed object and cache it for the source object
        BLProviderStateRealmProxy proxy = newProxyInstance(realm, osObjectBuilder.z());
        // Caching the new proxy under the source object lets later references to the same object
        // in this copy reuse the row.
        cache.put(object, proxy);
        return proxy;
    }

    /**
     * Returns a managed Region for object. An object already managed by a realm with the same path
     * is returned unchanged; one from a realm whose c field differs from this realm's triggers
     * IllegalArgumentException. Otherwise a cached proxy is reused, and with update true an
     * existing row with the same localId is overwritten through update; in every other case insert
     * creates a new row.
     */
    public static Region copyOrUpdate(Realm realm, BLProviderStateColumnInfo columnInfo, Region object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.K8().f() != null) {
                BaseRealm otherRealm = proxy.K8().f();
                // The c check comes before the path check, so an object from a realm with a
                // different c is rejected even when both realms report the same path.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Region) cachedRealmObject;
        } else {
            Region realmObject = null;
            boolean canUpdate = update;
            // With update true the primary key is looked up with table.i; a result of -1 means no
            // row has that localId, so the flag drops to false and the object is inserted instead.
            if (canUpdate) {
                Table table = realm.V0(Region.class);
                long pkColumnIndex = columnInfo.localIdIndex;
                long rowIndex = table.i(pkColumnIndex, object.getKeyName());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    // The proxy for the found row is built between objectContext.g, given the
                    // realm, that row and this column info, and objectContext.a() in the finally
                    // block, which runs even when construction throws.
                    try {
                        objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new BLProviderStateRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            // Either way the source object ends up cached: update relies on the proxy cached just
            // above, while insert caches the proxy it creates.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : insert(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes object into the table with native calls and returns its row index, recording it in
     * cache. An object already managed by a realm with the same path is not written again; its
     * current row index is returned and the cache is left untouched.
     */
    public static long insertIntoRealm(Realm realm, Region object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.K8().f() != null && proxy.K8().f().getPath().equals(realm.getPath())) {
                return proxy.K8().g().getIndex();
            }
        }
        Table table = realm.V0(Region.class);
        long tableNativePtr = table.getNativePtr();
        BLProviderStateColumnInfo columnInfo = (BLProviderStateColumnInfo) realm.I().f(Region.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        String primaryKeyValue = object.getKeyName();
        long rowIndex;
        // A null primary key skips the search and goes straight to creating a row with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        } else {
            rowIndex = -1L;
        }
        // Unlike insertOrUpdateIntoRealm, a key that is already present leads to
        // Table.P(primaryKeyValue) instead of silently reusing the found row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A row with this primary key already exists
            Table.P(primaryKeyValue);
        }
        // The cache entry is made before the cell writes, keyed by the source object.
        cache.put(object, rowIndex);
        String remoteIdValue = object.getValue();
        // Null strings are skipped rather than written as null, leaving whatever the cell already
        // holds; the insertOrUpdate methods write null explicitly so an earlier value is cleared.
        if (remoteIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, remoteIdValue, false);
        }
        // Both flags are primitives, so the two boolean columns are written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isReady(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isActive(), false);
        String countryIdValue = object.getPayload();
        if (countryIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIdIndex, rowIndex, countryIdValue, false);
        }
        String nameValue = object.getEndpoint();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertIntoRealm: table, native pointer and column info are fetched once, then
     * each element goes through the same key lookup, row creation and cell writes. Each element is
     * cast to Region, so any other model type in the iterator throws ClassCastException.
     */
    public static void insertAllIntoRealm(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(Region.class);
        long tableNativePtr = table.getNativePtr();
        BLProviderStateColumnInfo columnInfo = (BLProviderStateColumnInfo) realm.I().f(Region.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        while (objects.hasNext()) {
            Region object = (Region) objects.next();
            // Objects already in cache, from earlier in this batch or from a previous call sharing
            // the map, are skipped, so a repeated element is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy from a realm with the same path is recorded with its current row index and
            // not rewritten.
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.K8().f() != null && proxy.K8().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.K8().g().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = object.getKeyName();
            long rowIndex;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            } else {
                rowIndex = -1L;
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // A row with this primary key already exists
                Table.P(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String remoteIdValue = object.getValue();
            if (remoteIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, remoteIdValue, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isReady(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isActive(), false);
            String countryIdValue = object.getPayload();
            if (countryIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryIdIndex, rowIndex, countryIdValue, false);
            }
            String nameValue = object.getEndpoint();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
            }
        }
    }

    /**
     * Like insertIntoRealm, except that an existing row with the same localId is reused and
     * overwritten, and each of remoteId, countryId and name is set, with null written where the
     * source value is null. Returns the row index, which is also stored in cache.
     */
    public static long insertOrUpdateIntoRealm(Realm realm, Region object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.K8().f() != null && proxy.K8().f().getPath().equals(realm.getPath())) {
                return proxy.K8().g().getIndex();
            }
        }
        Table table = realm.V0(Region.class);
        long tableNativePtr = table.getNativePtr();
        BLProviderStateColumnInfo columnInfo = (BLProviderStateColumnInfo) realm.I().f(Region.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        String primaryKeyValue = object.getKeyName();
        long foundRowIndex;
        if (primaryKeyValue != null) {
            foundRowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        } else {
            foundRowIndex = -1L;
        }
        // A found row is reused as it is; only a missing or null key leads to creating a row.
        long rowIndex = foundRowIndex == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue) : foundRowIndex;
        cache.put(object, rowIndex);
        String remoteIdValue = object.getValue();
        long remoteIdIndex = columnInfo.remoteIdIndex;
        if (remoteIdValue != null) {
            Table.nativeSetString(tableNativePtr, remoteIdIndex, rowIndex, remoteIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, remoteIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isReady(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isActive(), false);
        String countryIdValue = object.getPayload();
        long countryIdIndex = columnInfo.countryIdIndex;
        if (countryIdValue != null) {
            Table.nativeSetString(tableNativePtr, countryIdIndex, rowIndex, countryIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, countryIdIndex, rowIndex, false);
        }
        String nameValue = object.getEndpoint();
        long nameIndex = columnInfo.nameIndex;
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, nameIndex, rowIndex, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, nameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdateIntoRealm with the same skip rules as insertAllIntoRealm: cached
     * objects and same-path proxies are not rewritten, and table, pointer and column info are
     * fetched once for the whole loop.
     */
    public static void insertOrUpdateAllIntoRealm(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(Region.class);
        long tableNativePtr = table.getNativePtr();
        BLProviderStateColumnInfo columnInfo = (BLProviderStateColumnInfo) realm.I().f(Region.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        while (objects.hasNext()) {
            Region object = (Region) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.K8().f() != null && proxy.K8().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.K8().g().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = object.getKeyName();
            long rowIndex;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            } else {
                rowIndex = -1L;
            }
            // No duplicate-key call here: a found row is simply reused and its cells overwritten.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String remoteIdValue = object.getValue();
            if (remoteIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, remoteIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isReady(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isActive(), false);
            String countryIdValue = object.getPayload();
            long countryIdIndex = columnInfo.countryIdIndex;
            if (countryIdValue != null) {
                Table.nativeSetString(tableNativePtr, countryIdIndex, rowIndex, countryIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, countryIdIndex, rowIndex, false);
            }
            String nameValue = object.getEndpoint();
            long nameIndex = columnInfo.nameIndex;
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, nameIndex, rowIndex, nameValue, false);
                // continue skips the null write that follows and ends the iteration just as
                // falling through would.
                continue;
            }
            Table.nativeSetNull(tableNativePtr, nameIndex, rowIndex, false);
        }
    }

    /**
     * Creates a proxy for row: objectContext is given the realm, the row and the realm's column
     * info for Region before construction, and a() is called right after, matching the bracket
     * copyOrUpdate uses.
     */
    private static BLProviderStateRealmProxy newProxyInstance(BaseRealm realm, io.realm.internal.Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
        objectContext.g(realm, row, realm.I().f(Region.class), false,
                Collections.<String> emptyList());
        BLProviderStateRealmProxy proxy = new BLProviderStateRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Overwrites the row behind realmObject with all six values from newObject, localId included,
     * and returns realmObject itself. Since copyOrUpdate found that row by this same key, the
     * localId written matches the one stored. The builder closes with A() here, whereas insert
     * closes with z() and wraps the result in a new proxy.
     */
    static Region update(Realm realm, BLProviderStateColumnInfo columnInfo, Region realmObject, Region newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Region realmObjectSource = newObject;

        Table table = realm.V0(Region.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        osObjectBuilder.u(columnInfo.remoteIdIndex, realmObjectSource.getValue());
        osObjectBuilder.u(columnInfo.localIdIndex, realmObjectSource.getKeyName());
        osObjectBuilder.c(columnInfo.isUpdatedIndex, Boolean.valueOf(realmObjectSource.isReady()));
        osObjectBuilder.c(columnInfo.isCreatedIndex, Boolean.valueOf(realmObjectSource.isActive()));
        osObjectBuilder.u(columnInfo.countryIdIndex, realmObjectSource.getPayload());
        osObjectBuilder.u(columnInfo.nameIndex, realmObjectSource.getEndpoint());

        osObjectBuilder.A();
        return realmObject;
    }

    /**
     * Renders the six columns as {column:value} pairs in schema order inside "BLProviderState =
     * proxy[...]"; null strings print as the text null.
     */
    @Override
    public String toString() {
        // When a0_2.Tg(this) is false, a fixed text is returned and no column is read.
        if (!a0_2.Tg(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BLProviderState = proxy[");
        stringBuilder.append("{remoteId:");
        stringBuilder.append(getValue() != null ? getValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localId:");
        // localId has no null check; StringBuilder.append prints null for a null String anyway, so
        // the output matches the other fields.
        stringBuilder.append(getKeyName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpdated:");
        stringBuilder.append(isReady());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCreated:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryId:");
        stringBuilder.append(getPayload() != null ? getPayload() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getEndpoint() != null ? getEndpoint() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, table name and row index with the usual 17/31 scheme, null strings
     * counting as 0, so proxies that equals treats as the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().i().r();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its two halves: index 5 gives 5, while
        // 4294967297 (2^32+1) gives 0 because both halves are 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have exactly this class and share realm path, table name and
     * row index; column values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rejects subclasses and plain Region objects, which keeps equals
        // symmetric.
        if (o == null || BLProviderStateRealmProxy.class != o.getClass()) return false;

        BLProviderStateRealmProxy aBLProviderState = (BLProviderStateRealmProxy)o;

        String path = proxyState.f().getPath();
        String otherPath = aBLProviderState.proxyState.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().i().r();
        String otherTableName = aBLProviderState.proxyState.g().i().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getIndex() != aBLProviderState.proxyState.g().getIndex()) return false;

        return true;
    }
}
