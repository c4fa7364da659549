/*
 * Binds the Country model to table rows: each accessor reads or writes one column of the Row held
 * in proxyState, using column indices resolved once per schema into CountryColumnInfo. Static
 * helpers move plain Country objects into a Realm, either by building a new row (copy) or by
 * rewriting the row found through the localId key (update, insert, insertOrUpdate and their list
 * forms). createDetachedCopy copies a managed row back out into a plain Country. Both places here
 * that construct a proxy first fill the thread's object context, from which
 * realm$injectObjectContext takes its state. Equality and hashing depend only on Realm path, table
 * name and row index.
 */
package io.realm;

import com.welravia.mainapp.unitlookup.model.Country;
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

/**
 * Realm proxy for the BLPhoneCountryCodeOld table.
 */
public class CountryRealmProxy extends Country
        implements RealmObjectProxy {

    /**
     * Holds the column index of each of the five Country fields, looked up by field name in the
     * schema; accessors and helpers address columns only through these values.
     */
    static final class CountryColumnInfo extends ColumnInfo {
        long localIdIndex;
        long isUpdatedIndex;
        long isCreatedIndex;
        long remoteIdIndex;
        long countryNameIndex;
        long maxColumnIndex;

        CountryColumnInfo(OsSchemaInfo schemaInfo) {
            // 5 is the number of columns registered by the addColumnDetails calls below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BLPhoneCountryCodeOld");
            this.localIdIndex = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.isUpdatedIndex = addColumnDetails("isUpdated", "isUpdated", objectSchemaInfo);
            this.isCreatedIndex = addColumnDetails("isCreated", "isCreated", objectSchemaInfo);
            this.remoteIdIndex = addColumnDetails("remoteId", "remoteId", objectSchemaInfo);
            this.countryNameIndex = addColumnDetails("countryName", "countryName", objectSchemaInfo);
            // Read from the schema and passed as the column count to the OsObjectBuilder in both
            // copy and update.
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies all six index fields from src to dst; both arguments must be CountryColumnInfo,
         * or the casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final CountryColumnInfo srcInfo = (CountryColumnInfo) src;
            final CountryColumnInfo dstInfo = (CountryColumnInfo) dst;
            dstInfo.localIdIndex = srcInfo.localIdIndex;
            dstInfo.isUpdatedIndex = srcInfo.isUpdatedIndex;
            dstInfo.isCreatedIndex = srcInfo.isCreatedIndex;
            dstInfo.remoteIdIndex = srcInfo.remoteIdIndex;
            dstInfo.countryNameIndex = srcInfo.countryNameIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every accessor goes through columnInfo and
     * proxyState.
     */
    private CountryColumnInfo columnInfo;
    private ProxyState<Country> proxyState;

    /**
     * The body reads proxyState, which has no field initializer; unless it was set while the
     * Country superclass constructor ran, construction throws NullPointerException.
     */
    CountryRealmProxy() {
        proxyState.n();
    }

    @Override
    public void realm$injectObjectContext() {
        // This guard lets the method run at most once per proxy, so the first context's column
        // info and realm state stay in force.
        if (this.proxyState != null) {
            return;
        }
        // This is the same thread-local context that newProxyInstance and copyOrUpdate fill just
        // before they construct a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CountryColumnInfo) context.c();
        this.proxyState = new ProxyState<Country>(this);
        proxyState.p(context.e());
        proxyState.q(context.f());
        proxyState.m(context.b());
        proxyState.o(context.d());
    }

    @Override
    public String getLocalId() {
        // Each getter makes the proxyState.f().e() call before touching the row, then reads the
        // column at the index held in columnInfo.
        proxyState.f().e();
        return proxyState.g().P(columnInfo.localIdIndex);
    }

    @Override
    public void setLocalId(String value) {
        // The value argument is not stored on either path: with proxyState.i() true the call just
        // returns, otherwise RealmException is thrown, so localId keeps the key the row was
        // created with.
        if (proxyState.i()) {
            // The primary key can only be set while the object is under construction.
            return;
        }

        proxyState.f().e();
        throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
    }

    @Override
    public String getRemoteId() {
        proxyState.f().e();
        return proxyState.g().P(columnInfo.remoteIdIndex);
    }

    @Override
    public void setRemoteId(String value) {
        // There are two write routes, repeated in every setter below. When proxyState.i() is true,
        // the value goes straight into the row's table at this row's index, or nothing is written
        // if proxyState.d() is false. Otherwise it is written through the Row itself.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // A null string takes a separate call from a non-null one on both routes.
            if (value == null) {
                row.i().M(columnInfo.remoteIdIndex, row.getIndex(), true);
            } else {
                row.i().N(columnInfo.remoteIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().o(columnInfo.remoteIdIndex);
        } else {
            proxyState.g().d(columnInfo.remoteIdIndex, value);
        }
    }

    @Override
    public boolean getIsUpdated() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.isUpdatedIndex);
    }

    @Override
    public void setIsUpdated(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // Boolean setters have no null branch, because a primitive cannot be null.
            row.i().G(columnInfo.isUpdatedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        proxyState.g().A(columnInfo.isUpdatedIndex, value);
    }

    @Override
    public boolean getIsCreated() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.isCreatedIndex);
    }

    @Override
    public void setIsCreated(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.i().G(columnInfo.isCreatedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        proxyState.g().A(columnInfo.isCreatedIndex, value);
    }

    @Override
    public String getCountryName() {
        proxyState.f().e();
        return proxyState.g().P(columnInfo.countryNameIndex);
    }

    @Override
    public void setCountryName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.i().M(columnInfo.countryNameIndex, row.getIndex(), true);
            } else {
                row.i().N(columnInfo.countryNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().o(columnInfo.countryNameIndex);
        } else {
            proxyState.g().d(columnInfo.countryNameIndex, value);
        }
    }

    /**
     * Static helpers use this to reach the realm and Row of any RealmObjectProxy, for path
     * comparison and row indices.
     */
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Names here must match those CountryColumnInfo looks up, since column indices are resolved by
     * name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLPhoneCountryCodeOld", 5, 0);
        builder.b("localId", RealmFieldType.STRING, true, true, true);
        builder.b("isUpdated", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isCreated", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("remoteId", RealmFieldType.STRING, false, false, false);
        builder.b("countryName", RealmFieldType.STRING, false, false, false);

        return builder.c();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CountryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CountryColumnInfo(schemaInfo);
    }

    /**
     * The context is filled before the constructor runs and a() is called after it, so
     * realm$injectObjectContext picks up this realm and row; the column info comes from realm.I()
     * for Country.class.
     */
    private static CountryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.g(realm, row, realm.I().f(Country.class), false, Collections.emptyList());
        CountryRealmProxy proxyObject = new CountryRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * A Country already managed by a Realm at the same path is returned unchanged. One managed by
     * a Realm on another thread is rejected. A proxy already recorded for this object in cache is
     * reused. A managed object from a different path on the same thread falls through and is
     * copied like an unmanaged one.
     */
    public static Country copyOrUpdate(Realm realm, CountryColumnInfo columnInfo, Country object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().f();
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
            return (Country) cachedRealmObject;
        }

        CountryRealmProxy realmObject = null;
        boolean canUpdate;
        // Only the update route searches for an existing row; with update false no lookup happens.
        if (update) {
            Table table = realm.V0(Country.class);
            // -1 marks that no row with this localId exists.
            long rowIndex = table.i(columnInfo.localIdIndex, object.getLocalId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new CountryRealmProxy();
                    // The proxy is cached before update runs, so any later reference to the same
                    // object within this cache resolves to it.
                    cache.put(object, realmObject);
                } finally {
                    // Placed in finally so it runs even if constructing the proxy throws.
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // With update true and a row found, the row is updated. With update true and no row, or
        // update false, a new row is copied in.
        return canUpdate
                ? update(realm, columnInfo, realmObject, object, cache, flags)
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * All five fields of newObject go into a new row through one OsObjectBuilder. The row from
     * builder.z() is wrapped in a proxy and recorded in cache, so copying the same object again
     * with this cache returns the same proxy.
     */
    public static Country copy(Realm realm, CountryColumnInfo columnInfo, Country newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Country) cachedRealmObject;
        }

        Table table = realm.V0(Country.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.u(columnInfo.localIdIndex, newObject.getLocalId());
        builder.c(columnInfo.isUpdatedIndex, newObject.getIsUpdated());
        builder.c(columnInfo.isCreatedIndex, newObject.getIsCreated());
        builder.u(columnInfo.remoteIdIndex, newObject.getRemoteId());
        builder.u(columnInfo.countryNameIndex, newObject.getCountryName());

        // The proxy is built through newProxyInstance so its context is filled before
        // construction.
        CountryRealmProxy managedCopy = newProxyInstance(realm, builder.z());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes object into the table through native setters, without creating a proxy, and returns
     * its row index. An object already managed at this Realm path just returns its existing index.
     */
    public static long insert(Realm realm, Country object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.V0(Country.class);
        long tableNativePtr = table.getNativePtr();
        CountryColumnInfo columnInfo = (CountryColumnInfo) realm.I().f(Country.class);
        long pkColumnKey = columnInfo.localIdIndex;
        String primaryKeyValue = ((CountryRealmProxyInterface) object).getLocalId();
        long rowIndex = -1L;
        // A null localId skips the lookup and leaves -1, so createRowWithPrimaryKey is called with
        // a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // When a row with this key already exists, the key is first passed to Table.P, a step
            // insertOrUpdate does not take.
            Table.P(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Booleans are always written. The strings below are written only when non-null, so a null
        // leaves that column as the row already has it.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((CountryRealmProxyInterface)object).getIsUpdated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, ((CountryRealmProxyInterface)object).getIsCreated(), false);
        String realmGet$remoteId = ((CountryRealmProxyInterface)object).getRemoteId();
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
        }
        String realmGet$countryName = ((CountryRealmProxyInterface)object).getCountryName();
        if (realmGet$countryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryNameIndex, rowIndex, realmGet$countryName, false);
        }
        return rowIndex;
    }

    /**
     * Does the same per-object work as insert, but looks up the table, native pointer and column
     * info once for the whole iterator.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(Country.class);
        long tableNativePtr = table.getNativePtr();
        CountryColumnInfo columnInfo = (CountryColumnInfo) realm.I().f(Country.class);
        long pkColumnKey = columnInfo.localIdIndex;
        Country object = null;
        while (objects.hasNext()) {
            object = (Country) objects.next();
            // Objects already present in cache are skipped, so an object repeated in the iterator
            // is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath()
                            .equals(realm.getPath())) {
                    // A managed object at this Realm path is recorded with its existing row index,
                    // and none of its fields are written.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                } else {
                    String primaryKeyValue = ((CountryRealmProxyInterface) object).getLocalId();
                    long rowIndex = -1L;
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                    }
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                    } else {
                        Table.P(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((CountryRealmProxyInterface)object).getIsUpdated(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, ((CountryRealmProxyInterface)object).getIsCreated(), false);
                    String realmGet$remoteId = ((CountryRealmProxyInterface)object).getRemoteId();
                    if (realmGet$remoteId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
                    }
                    String realmGet$countryName = ((CountryRealmProxyInterface)object).getCountryName();
                    if (realmGet$countryName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.countryNameIndex, rowIndex, realmGet$countryName, false);
                    }
                }
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same localId is reused directly and
     * null strings are written as explicit nulls, so each column ends up matching object. Example:
     * a stored countryName "X" and an object whose countryName is null; the null branch here
     * clears the column, where insert would skip that write.
     */
    public static long insertOrUpdate(Realm realm, Country object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.V0(Country.class);
        long tableNativePtr = table.getNativePtr();
        CountryColumnInfo columnInfo = (CountryColumnInfo) realm.I().f(Country.class);
        long pkColumnKey = columnInfo.localIdIndex;
        String primaryKeyValue = ((CountryRealmProxyInterface) object).getLocalId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((CountryRealmProxyInterface)object).getIsUpdated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, ((CountryRealmProxyInterface)object).getIsCreated(), false);
        String realmGet$remoteId = ((CountryRealmProxyInterface)object).getRemoteId();
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
        }
        String realmGet$countryName = ((CountryRealmProxyInterface)object).getCountryName();
        if (realmGet$countryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryNameIndex, rowIndex, realmGet$countryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryNameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * List form of insertOrUpdate, with the same skip rules as insertList and the same explicit
     * null writes as insertOrUpdate.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(Country.class);
        long tableNativePtr = table.getNativePtr();
        CountryColumnInfo columnInfo = (CountryColumnInfo) realm.I().f(Country.class);
        long pkColumnKey = columnInfo.localIdIndex;
        Country object = null;
        while (objects.hasNext()) {
            object = (Country) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath()
                            .equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                } else {
                    String primaryKeyValue = ((CountryRealmProxyInterface) object).getLocalId();
                    long rowIndex = -1L;
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                    }
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((CountryRealmProxyInterface)object).getIsUpdated(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, ((CountryRealmProxyInterface)object).getIsCreated(), false);
                    String realmGet$remoteId = ((CountryRealmProxyInterface)object).getRemoteId();
                    if (realmGet$remoteId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
                    }
                    String realmGet$countryName = ((CountryRealmProxyInterface)object).getCountryName();
                    if (realmGet$countryName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.countryNameIndex, rowIndex, realmGet$countryName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.countryNameIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    public static Country createDetachedCopy(Country realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null realmObject or when currentDepth exceeds maxDepth; for example,
        // depth 2 with maxDepth 1 yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached and use the cached object.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Country unmanagedObject;
        // Example: an object first reached at depth 2 gets a new copy with minDepth 2. Reached
        // again at depth 3, it returns that copy untouched, since 3 >= 2. Reached at depth 1, its
        // fields are copied again and minDepth drops to 1.
        if (cachedObject == null) {
            unmanagedObject = new Country();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Country)cachedObject.object;
            }
            unmanagedObject = (Country)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        CountryRealmProxyInterface unmanagedCopy = (CountryRealmProxyInterface) unmanagedObject;
        CountryRealmProxyInterface realmSource = (CountryRealmProxyInterface) realmObject;
        // unmanagedObject is a plain new Country, not this proxy, so these calls use the model's
        // own setters rather than the row-writing ones above.
        unmanagedCopy.setLocalId(realmSource.getLocalId());
        unmanagedCopy.setIsUpdated(realmSource.getIsUpdated());
        unmanagedCopy.setIsCreated(realmSource.getIsCreated());
        unmanagedCopy.setRemoteId(realmSource.getRemoteId());
        unmanagedCopy.setCountryName(realmSource.getCountryName());

        return unmanagedObject;
    }

    /**
     * Rewrites all five columns of the existing row from newObject through an OsObjectBuilder and
     * builder.A(). It then returns the realmObject proxy that copyOrUpdate created for that row.
     * When reached from copyOrUpdate, the localId written is the same one the row was found by.
     */
    static Country update(Realm realm, CountryColumnInfo columnInfo, Country realmObject, Country newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V0(Country.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        CountryRealmProxyInterface newObjectCopy = (CountryRealmProxyInterface) newObject;
        builder.u(columnInfo.localIdIndex, newObjectCopy.getLocalId());
        builder.c(columnInfo.isUpdatedIndex, newObjectCopy.getIsUpdated());
        builder.c(columnInfo.isCreatedIndex, newObjectCopy.getIsCreated());
        builder.u(columnInfo.remoteIdIndex, newObjectCopy.getRemoteId());
        builder.u(columnInfo.countryNameIndex, newObjectCopy.getCountryName());
        builder.A();
        return realmObject;
    }

    @Override
    public int hashCode() {
        // The hash uses only Realm path, table name and row index, the same three inputs equals
        // compares, so equal proxies hash alike.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().i().r();
        long rowIndex = proxyState.g().getIndex();

        // Example with null path and table name and row index 5: 17 becomes 527, then 16337, then
        // 31 × 16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its two halves: index 5 gives 5, while
        // 4294967297 (2^32 + 1) gives 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is required, so a plain Country or any other subclass is never equal to
        // a proxy.
        if (o == null || CountryRealmProxy.class != o.getClass()) return false;

        CountryRealmProxy aCountry = (CountryRealmProxy)o;

        String path = proxyState.f().getPath();
        String otherPath = aCountry.proxyState.f().getPath();
        // A null path on both sides counts as a match; the table name check below treats null the
        // same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().i().r();
        String otherTableName = aCountry.proxyState.g().i().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field values are not compared; two proxies on the same row are equal even if read at
        // different times.
        if (proxyState.g().getIndex() != aCountry.proxyState.g().getIndex()) return false;

        return true;
    }

    @Override
    public String toString() {
        // An invalid object returns early, before any getter can touch its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BLPhoneCountryCodeOld = proxy[");
        stringBuilder.append("{localId:");
        stringBuilder.append(getLocalId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpdated:");
        stringBuilder.append(getIsUpdated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCreated:");
        stringBuilder.append(getIsCreated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remoteId:");
        // Nulls print as the word null. A row with both strings null prints as
        // BLPhoneCountryCodeOld =
        // proxy[{localId:a1},{isUpdated:false},{isCreated:true},{remoteId:null},{countryName:null}].
        stringBuilder.append(getRemoteId() != null ? getRemoteId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryName:");
        stringBuilder.append(getCountryName() != null ? getCountryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
