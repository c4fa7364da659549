/*
 * Maps NotificationSubscription onto a Realm table named "BLNotification" with eight columns:
 * localId as a string primary key, three required booleans and four nullable strings. Static
 * methods build the table schema once, resolve column indices, and move data between plain objects
 * and rows. The copy methods go through OsObjectBuilder and return managed proxies. The insert
 * methods write through native table calls and record row indices in a caller-supplied cache.
 * Instances are managed proxies whose getters and setters read and write one bound row; they must
 * be created while a thread-local object context holds the realm, row and column info, which
 * realm$injectObjectContext copies into the proxy state.
 */
package io.realm;

import com.welravia.mainapp.profile.model.NotificationSubscription;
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

public class d5_2 extends NotificationSubscription
    implements RealmObjectProxy {

    /**
     * Built once by hh() when the class loads and returned by ih(); it declares the same eight
     * properties, by the same names, that a_2 looks up in its constructor.
     */
    private static final OsObjectSchemaInfo w2 = hh();

    // Column indices of the "BLNotification" table.
    static final class a_2 extends ColumnInfo {
        /**
         * Fields f through m each hold the index of one column, looked up by name in the
         * constructor; f is the localId primary key that every key lookup searches.
         */
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        /**
         * Holds the schema's maximum column index rather than a column of its own; dh and oh size
         * their OsObjectBuilder from it.
         */
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            // Eight is the count of persisted columns; e is extra and not counted.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BLNotification");
            this.f = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.g = addColumnDetails("notificationSubscriptionType", "notificationSubscriptionType", objectSchemaInfo);
            this.h = addColumnDetails("isSubscribe", "isSubscribe", objectSchemaInfo);
            this.i = addColumnDetails("isActive", "isActive", objectSchemaInfo);
            this.j = addColumnDetails("isNotificationTypeInBetaType", "isNotificationTypeInBetaType", objectSchemaInfo);
            this.k = addColumnDetails("deliveryMethod", "deliveryMethod", objectSchemaInfo);
            this.l = addColumnDetails("optOutDeliveryMethods", "optOutDeliveryMethods", objectSchemaInfo);
            this.m = addColumnDetails("frequency", "frequency", objectSchemaInfo);
            this.e = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index, e included, so an existing a_2 can take new indices in place; the
         * casts throw if either argument is another ColumnInfo subtype.
         */
        @Override
        protected final void copy(ColumnInfo other, ColumnInfo dest) {
            final a_2 src = (a_2) other;
            final a_2 dst = (a_2) dest;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.e = src.e;
        }
    }

    /**
     * Column indices for this proxy's row, taken from the thread-local context in
     * realm$injectObjectContext.
     */
    private a_2 u2;
    /**
     * Proxy state holding the realm, the row and the construction flags; realm$injectObjectContext
     * sets it once and returns early on later calls.
     */
    private ProxyState<NotificationSubscription> v2;

    d5_2() {
        // Ends the construction phase: afterwards setters take the validity-checked path instead
        // of the default-value path, and a() throws instead of ignoring the call.
        v2.setConstructionFinished();
    }

    // Copies an unmanaged object into the Realm as a new row.
    public static NotificationSubscription dh(Realm realm, a_2 columnInfo, NotificationSubscription newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already copied in this pass returns its earlier proxy, so shared or cyclic
        // references map to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NotificationSubscription) cachedRealmObject;
        }
        Table table = realm.getTable(NotificationSubscription.class);
        // Values are queued per column and are all written when createNewObject makes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.addString(columnInfo.f, newObject.b());
        builder.addString(columnInfo.g, newObject.w6());
        builder.addBoolean(columnInfo.h, newObject.p7());
        builder.addBoolean(columnInfo.i, newObject.k());
        builder.addBoolean(columnInfo.j, newObject.S4());
        builder.addString(columnInfo.k, newObject.O6());
        builder.addString(columnInfo.l, newObject.e8());
        builder.addString(columnInfo.m, newObject.u2());
        // nh binds the new row to a fresh proxy; caching it before the return lets later
        // references in the same pass reuse it.
        d5_2 realmObjectCopy = nh(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    // Copies the object into the Realm, updating an existing row with the same primary key when asked to.
    public static NotificationSubscription eh(Realm realm, a_2 columnInfo, NotificationSubscription object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed on this thread by a Realm with the same file path is returned
        // unchanged; one from another thread throws IllegalArgumentException before anything is
        // written.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NotificationSubscription) cachedRealmObject;
        }
        d5_2 realmObject = null;
        boolean canUpdate;
        // With update set, the primary key is looked up first: a hit binds a proxy to that row and
        // routes to oh, and a miss falls through to dh just as update false does. Example: update
        // true with b() equal to a stored key overwrites that row; an unknown key creates a new
        // row.
        if (update) {
            Table table = realm.getTable(NotificationSubscription.class);
            long rowIndex = table.findFirstString(columnInfo.f, object.b());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context must be set before new d5_2() so the proxy picks up this row;
                    // the finally clears it even if construction throws, so no later proxy on this
                    // thread sees a stale row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new d5_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        return canUpdate ? oh(realm, columnInfo, realmObject, object, cache, flags) : dh(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Resolves column indices by name from the given schema; the result is what the copy methods
     * take as columnInfo.
     */
    public static a_2 fh(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    private static OsObjectSchemaInfo hh() {
        // Declares eight persisted properties and no computed ones. The three flags after each
        // type are primary key, indexed and required, so localId is a required indexed key, the
        // booleans are required and the other strings may hold null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLNotification", 8, 0);
        builder.addPersistedProperty("localId", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("notificationSubscriptionType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isSubscribe", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isActive", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isNotificationTypeInBetaType", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("deliveryMethod", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("optOutDeliveryMethods", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("frequency", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema built at class load instead of building it again.
     */
    public static OsObjectSchemaInfo ih() {
        return w2;
    }

    // Inserts one object; a duplicate primary key throws.
    public static long jh(Realm realm, NotificationSubscription object, Map<RealmModel, Long> cache) {
        // A proxy already managed by a Realm with this file path is not written again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(NotificationSubscription.class);
        long tableNativePtr = table.getNativePtr();
        // Column indices come from the realm's own schema here, not from an a_2 argument as in the
        // copy methods.
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(NotificationSubscription.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.b();
        long rowIndex;
        // A null key skips the lookup and goes straight to row creation with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        } else {
            rowIndex = -1L;
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A key already in the table throws here, so no field of this object is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The index is cached before the fields are set, so the caller's map links this object to
        // its row.
        cache.put(object, rowIndex);
        String notificationSubscriptionType = object.w6();
        // On a freshly created row a null string is skipped rather than written; lh and mh write
        // nulls explicitly because they may reuse a row that holds older values.
        if (notificationSubscriptionType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, notificationSubscriptionType, false);
        }
        // Boolean columns are required, so each is written without a null check.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.p7(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.k(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.S4(), false);
        String deliveryMethod = object.O6();
        if (deliveryMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, deliveryMethod, false);
        }
        String optOutDeliveryMethods = object.e8();
        if (optOutDeliveryMethods != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, optOutDeliveryMethods, false);
        }
        String frequency = object.u2();
        if (frequency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, frequency, false);
        }
        return rowIndex;
    }

    // Inserts all objects; a duplicate primary key throws.
    public static void kh(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column indices are resolved once for the whole batch rather
        // than per object.
        Table table = realm.getTable(NotificationSubscription.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(NotificationSubscription.class);
        long pkColumnIndex = columnInfo.f;
        while (objects.hasNext()) {
            NotificationSubscription object = (NotificationSubscription) objects.next();
            // Objects already in the cache were written earlier in this pass or by the caller, so
            // an object repeated in the iterator yields one row and no duplicate-key error.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Objects managed by a Realm with this file path are recorded under their existing
                // index and not copied.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = object.b();
            long rowIndex;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            } else {
                rowIndex = -1L;
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // A key that exists before this call, or was inserted earlier in the loop by a
                // different object with the same key, throws and ends the loop partway.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String notificationSubscriptionType = object.w6();
            if (notificationSubscriptionType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, notificationSubscriptionType, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.p7(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.k(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.S4(), false);
            String deliveryMethod = object.O6();
            if (deliveryMethod != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, deliveryMethod, false);
            }
            String optOutDeliveryMethods = object.e8();
            if (optOutDeliveryMethods != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, optOutDeliveryMethods, false);
            }
            String frequency = object.u2();
            if (frequency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, frequency, false);
            }
        }
    }

    // Inserts one object or overwrites the row with the same primary key.
    public static long lh(Realm realm, NotificationSubscription object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(NotificationSubscription.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(NotificationSubscription.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.b();
        long foundRowIndex;
        if (primaryKeyValue != null) {
            foundRowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        } else {
            foundRowIndex = -1L;
        }
        // Unlike jh, an existing key is not an error: the found row is reused and every column
        // below is overwritten. Example: with key "a" stored at row 3, a new object with key "a"
        // returns 3 and replaces its seven other columns.
        long rowIndex = foundRowIndex == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue) : foundRowIndex;
        cache.put(object, rowIndex);
        String notificationSubscriptionType = object.w6();
        long notificationSubscriptionTypeColumn = columnInfo.g;
        // Null has to be written explicitly because a reused row may still hold an earlier
        // non-null value.
        if (notificationSubscriptionType != null) {
            Table.nativeSetString(tableNativePtr, notificationSubscriptionTypeColumn, rowIndex, notificationSubscriptionType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, notificationSubscriptionTypeColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.p7(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.k(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.S4(), false);
        String deliveryMethod = object.O6();
        long deliveryMethodColumn = columnInfo.k;
        if (deliveryMethod != null) {
            Table.nativeSetString(tableNativePtr, deliveryMethodColumn, rowIndex, deliveryMethod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, deliveryMethodColumn, rowIndex, false);
        }
        String optOutDeliveryMethods = object.e8();
        long optOutDeliveryMethodsColumn = columnInfo.l;
        if (optOutDeliveryMethods != null) {
            Table.nativeSetString(tableNativePtr, optOutDeliveryMethodsColumn, rowIndex, optOutDeliveryMethods, false);
        } else {
            Table.nativeSetNull(tableNativePtr, optOutDeliveryMethodsColumn, rowIndex, false);
        }
        String frequency = object.u2();
        long frequencyColumn = columnInfo.m;
        if (frequency != null) {
            Table.nativeSetString(tableNativePtr, frequencyColumn, rowIndex, frequency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, frequencyColumn, rowIndex, false);
        }
        return rowIndex;
    }

    // Inserts all objects or overwrites the rows with the same primary keys.
    public static void mh(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NotificationSubscription.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(NotificationSubscription.class);
        long pkColumnIndex = columnInfo.f;
        while (objects.hasNext()) {
            NotificationSubscription object = (NotificationSubscription) objects.next();
            // Cached objects are skipped, so an object that appears twice in the iterator is
            // written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = object.b();
            long rowIndex;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            } else {
                rowIndex = -1L;
            }
            // Only a missing key creates a row; an existing key reuses its row, so when two
            // different objects share a key the row ends up with the later object's values.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String notificationSubscriptionType = object.w6();
            if (notificationSubscriptionType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, notificationSubscriptionType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.p7(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.k(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.S4(), false);
            String deliveryMethod = object.O6();
            long deliveryMethodColumn = columnInfo.k;
            if (deliveryMethod != null) {
                Table.nativeSetString(tableNativePtr, deliveryMethodColumn, rowIndex, deliveryMethod, false);
            } else {
                Table.nativeSetNull(tableNativePtr, deliveryMethodColumn, rowIndex, false);
            }
            String optOutDeliveryMethods = object.e8();
            long optOutDeliveryMethodsColumn = columnInfo.l;
            if (optOutDeliveryMethods != null) {
                Table.nativeSetString(tableNativePtr, optOutDeliveryMethodsColumn, rowIndex, optOutDeliveryMethods, false);
            } else {
                Table.nativeSetNull(tableNativePtr, optOutDeliveryMethodsColumn, rowIndex, false);
            }
            String frequency = object.u2();
            long frequencyColumn = columnInfo.m;
            if (frequency != null) {
                Table.nativeSetString(tableNativePtr, frequencyColumn, rowIndex, frequency, false);
                // continue skips the null write below, which is meant only for a null frequency.
                continue;
            }
            Table.nativeSetNull(tableNativePtr, frequencyColumn, rowIndex, false);
        }
    }

    // Creates a managed proxy bound to the given row.
    private static d5_2 nh(BaseRealm realm, Row row) {
        // Set, construct, clear: the new proxy takes its realm, row and column info from this
        // thread-local context, and clearing it right after keeps the next proxy on this thread
        // from inheriting this row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(NotificationSubscription.class), false, Collections.<String>emptyList());
        d5_2 proxy = new d5_2();
        objectContext.clear();
        return proxy;
    }

    /**
     * Copies a managed object into a new detached NotificationSubscription. The cache maps each
     * source to its copy and to the shallowest depth at which that copy was filled. Returns null
     * for a null object or when currentDepth passes maxDepth; for example, maxDepth 0 still copies
     * the top object at depth 0.
     */
    @SuppressWarnings("cast")
    public static NotificationSubscription gh(NotificationSubscription realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData cachedObject = cache.get(realmObject);
        NotificationSubscription unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NotificationSubscription();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy reached again at the same or a deeper level is returned as it is;
            // reached at a shallower level it is refilled and its minDepth is lowered. Example:
            // first seen at depth 2 and later at depth 1, the copy is filled again and minDepth
            // becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (NotificationSubscription)cachedObject.object;
            }
            unmanagedObject = (NotificationSubscription)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // All eight fields are plain values, so each one is set directly, with no recursion into
        // other objects.
        unmanagedObject.a(realmObject.b());
        unmanagedObject.f5(realmObject.w6());
        unmanagedObject.Fa(realmObject.p7());
        unmanagedObject.l(realmObject.k());
        unmanagedObject.Qa(realmObject.S4());
        unmanagedObject.R6(realmObject.O6());
        unmanagedObject.Hf(realmObject.e8());
        unmanagedObject.M1(realmObject.u2());
        return unmanagedObject;
    }

    /**
     * Queues all eight values of newObject, writes them over the stored row, then returns the
     * proxy that eh already bound to that row; no new proxy is created.
     */
    static NotificationSubscription oh(Realm realm, a_2 columnInfo, NotificationSubscription realmObject, NotificationSubscription newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(NotificationSubscription.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.addString(columnInfo.f, newObject.b());
        builder.addString(columnInfo.g, newObject.w6());
        builder.addBoolean(columnInfo.h, newObject.p7());
        builder.addBoolean(columnInfo.i, newObject.k());
        builder.addBoolean(columnInfo.j, newObject.S4());
        builder.addString(columnInfo.k, newObject.O6());
        builder.addString(columnInfo.l, newObject.e8());
        builder.addString(columnInfo.m, newObject.u2());

        // Applies the queued values to the existing row instead of creating one.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Runs at most once per proxy: once v2 is set, later calls return without reading the context.
     * It copies the realm, row, default-value flag and excluded fields that nh or eh put in the
     * thread-local context, so it only works while that context is set.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.v2 != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.u2 = (a_2) context.getColumnInfo();
        this.v2 = new ProxyState<NotificationSubscription>(this);
        v2.setRealm$realm(context.getRealm());
        v2.setRow$realm(context.getRow());
        v2.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        v2.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first checks that the realm is still usable, then reads its column from the
     * bound row at the index held in u2; the string getters can return null.
     */
    @Override
    @SuppressWarnings("cast")
    public String b() {
        v2.getRealm$realm().checkIfValid();
        return (java.lang.String) v2.getRow$realm().getString(u2.f);
    }

    /**
     * The primary key can be set only once: during construction the call is ignored, and
     * afterwards it throws RealmException after the validity check.
     */
    @Override
    public void a(String value) {
        if (v2.isUnderConstruction()) {
            return;
        }
        v2.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'localId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String w6() {
        v2.getRealm$realm().checkIfValid();
        return (java.lang.String) v2.getRow$realm().getString(u2.g);
    }

    /**
     * While under construction, a value is written only if the context accepted default values,
     * and then it is written to the table marked as a default; otherwise it is dropped. After
     * construction, null clears the column and any other value replaces it.
     */
    @Override
    public void f5(String value) {
        if (v2.isUnderConstruction()) {
            if (!v2.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = v2.getRow$realm();
            if (value == null) {
                row.getTable().setNull(u2.g, row.getIndex(), true);
            } else {
                row.getTable().setString(u2.g, row.getIndex(), value, true);
            }
            return;
        }

        v2.getRealm$realm().checkIfValid();
        if (value == null) {
            v2.getRow$realm().setNull(u2.g);
        } else {
            v2.getRow$realm().setString(u2.g, value);
        }
    }

    @Override
    public boolean p7() {
        v2.getRealm$realm().checkIfValid();
        return (boolean) v2.getRow$realm().getBoolean(u2.h);
    }

    /**
     * Follows the same two phases as f5, but the column is a required boolean, so there is no null
     * branch.
     */
    @Override
    public void Fa(boolean value) {
        if (v2.isUnderConstruction()) {
            if (!v2.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = v2.getRow$realm();
            row.getTable().setBoolean(u2.h, row.getIndex(), value, true);
            return;
        }

        v2.getRealm$realm().checkIfValid();
        v2.getRow$realm().setBoolean(u2.h, value);
    }

    @Override
    public boolean k() {
        v2.getRealm$realm().checkIfValid();
        return (boolean) v2.getRow$realm().getBoolean(u2.i);
    }

    /**
     * Writes the isActive column, with the same construction handling as Fa.
     */
    @Override
    public void l(boolean value) {
        if (v2.isUnderConstruction()) {
            if (!v2.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = v2.getRow$realm();
            row.getTable().setBoolean(u2.i, row.getIndex(), value, true);
            return;
        }

        v2.getRealm$realm().checkIfValid();
        v2.getRow$realm().setBoolean(u2.i, value);
    }

    @Override
    public boolean S4() {
        v2.getRealm$realm().checkIfValid();
        return (boolean) v2.getRow$realm().getBoolean(u2.j);
    }

    /**
     * Writes the isNotificationTypeInBetaType column, handled the way Fa handles its column.
     */
    @Override
    public void Qa(boolean value) {
        if (v2.isUnderConstruction()) {
            if (!v2.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = v2.getRow$realm();
            row.getTable().setBoolean(u2.j, row.getIndex(), value, true);
            return;
        }

        v2.getRealm$realm().checkIfValid();
        v2.getRow$realm().setBoolean(u2.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String O6() {
        v2.getRealm$realm().checkIfValid();
        return (java.lang.String) v2.getRow$realm().getString(u2.k);
    }

    /**
     * Writes deliveryMethod; null clears the column, and calls during construction follow the same
     * rules as f5.
     */
    @Override
    public void R6(String value) {
        if (v2.isUnderConstruction()) {
            if (!v2.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = v2.getRow$realm();
            if (value == null) {
                row.getTable().setNull(u2.k, row.getIndex(), true);
            } else {
                row.getTable().setString(u2.k, row.getIndex(), value, true);
            }
            return;
        }

        v2.getRealm$realm().checkIfValid();
        if (value == null) {
            v2.getRow$realm().setNull(u2.k);
        } else {
            v2.getRow$realm().setString(u2.k, value);
        }
    }

    /**
     * Reads optOutDeliveryMethods; it returns null when the column is unset, because the schema
     * makes it optional.
     */
    @Override
    @SuppressWarnings("cast")
    public String e8() {
        v2.getRealm$realm().checkIfValid();
        return (java.lang.String) v2.getRow$realm().getString(u2.l);
    }

    /**
     * Writes optOutDeliveryMethods, with the same null and construction handling as R6.
     */
    @Override
    public void Hf(String value) {
        if (v2.isUnderConstruction()) {
            if (!v2.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = v2.getRow$realm();
            if (value == null) {
                row.getTable().setNull(u2.l, row.getIndex(), true);
            } else {
                row.getTable().setString(u2.l, row.getIndex(), value, true);
            }
            return;
        }

        v2.getRealm$realm().checkIfValid();
        if (value == null) {
            v2.getRow$realm().setNull(u2.l);
        } else {
            v2.getRow$realm().setString(u2.l, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String u2() {
        v2.getRealm$realm().checkIfValid();
        return (java.lang.String) v2.getRow$realm().getString(u2.m);
    }

    /**
     * Writes frequency, with the same null and construction handling as R6.
     */
    @Override
    public void M1(String value) {
        if (v2.isUnderConstruction()) {
            if (!v2.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = v2.getRow$realm();
            if (value == null) {
                row.getTable().setNull(u2.m, row.getIndex(), true);
            } else {
                row.getTable().setString(u2.m, row.getIndex(), value, true);
            }
            return;
        }

        v2.getRealm$realm().checkIfValid();
        if (value == null) {
            v2.getRow$realm().setNull(u2.m);
        } else {
            v2.getRow$realm().setString(u2.m, value);
        }
    }

    /**
     * The static insert and copy methods read this state to tell whether an object is already
     * managed by a given Realm and, if so, which row it holds.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return v2;
    }

    /**
     * Two proxies are equal when they share the realm file path, the table name and the row index;
     * field values are never compared, so two distinct rows with identical content are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || d5_2.class != o.getClass()) return false;

        d5_2 other = (d5_2)o;

        String realmName = v2.getRealm$realm().getPath();
        String otherRealmName = other.v2.getRealm$realm().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = v2.getRow$realm().getTable().getName();
        String otherTableName = other.v2.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (v2.getRow$realm().getIndex() != other.v2.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Combines the same three parts that equals compares, so equal proxies hash alike; the row
     * index is folded as its high 32 bits XOR its low 32 bits, so index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = v2.getRealm$realm().getPath();
        String tableName = v2.getRow$realm().getTable().getName();
        long rowIndex = v2.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * An object that fails RealmObject.isValid prints "Invalid object" without reading the row;
     * otherwise each column prints as {name:value}, with null strings shown as null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BLNotification = proxy[");
        stringBuilder.append("{localId:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationSubscriptionType:");
        stringBuilder.append(w6() != null ? w6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSubscribe:");
        stringBuilder.append(p7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(k());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNotificationTypeInBetaType:");
        stringBuilder.append(S4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveryMethod:");
        stringBuilder.append(O6() != null ? O6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optOutDeliveryMethods:");
        stringBuilder.append(e8() != null ? e8() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{frequency:");
        stringBuilder.append(u2() != null ? u2() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
