/*
 * A Realm proxy that stores AccessControlProviderEntity objects in the BLAccessControlProvider
 * table, which has the columns localId, remoteId, isUpdated, isCreated and currentProviderId.
 * Static methods copy plain entities into a Realm in two ways: through OsObjectBuilder
 * (copyOrUpdateObject, insertObject, updateUnmanagedObject), or by writing native table cells
 * directly (insertRow, insertAll, insertOrUpdateRow, insertOrUpdateAll). copyDetached copies the
 * other way, into plain entities, down to a depth limit. Proxy instances reach their row through
 * proxyState and the a_2 column keys, which Xc takes from the thread's RealmObjectContext;
 * newProxyInstance and copyOrUpdateObject fill that context before constructing a proxy. The
 * accessors map to columns as follows: getLabel to localId, getName to remoteId, isEnabled to
 * isUpdated, isActive to isCreated and getCount to currentProviderId.
 */
package io.realm;

import com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity;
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

public class h0_2 extends AccessControlProviderEntity
        implements RealmObjectProxy {

    // Column keys of the BLAccessControlProvider table
    static final class a_2 extends ColumnInfo {
        long localIdIndex;
        long remoteIdIndex;
        long isUpdatedIndex;
        long isCreatedIndex;
        long currentProviderIdIndex;
        /**
         * Read from the schema after the five column keys are set. insertObject and
         * updateUnmanagedObject both pass it to the OsObjectBuilder they create.
         */
        long maxColumnIndexValue;

        /**
         * Each key comes from a(...), with the internal column name given twice and the schema
         * fetched for BLAccessControlProvider; super(5) matches those five columns.
         */
        a_2(OsSchemaInfo osSchemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("BLAccessControlProvider");
            this.localIdIndex = a("localId", "localId", objectSchemaInfo);
            this.remoteIdIndex = a("remoteId", "remoteId", objectSchemaInfo);
            this.isUpdatedIndex = a("isUpdated", "isUpdated", objectSchemaInfo);
            this.isCreatedIndex = a("isCreated", "isCreated", objectSchemaInfo);
            this.currentProviderIdIndex = a("currentProviderId", "currentProviderId", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            a_2 src = (a_2) rawSrc;
            a_2 dst = (a_2) rawDst;
            dst.localIdIndex = src.localIdIndex;
            dst.remoteIdIndex = src.remoteIdIndex;
            dst.isUpdatedIndex = src.isUpdatedIndex;
            dst.isCreatedIndex = src.isCreatedIndex;
            dst.currentProviderIdIndex = src.currentProviderIdIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads, so every call to getExpectedObjectSchemaInfo returns this
     * same instance.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();
    /**
     * Both columnInfo and proxyState stay null until Xc assigns them from the thread's
     * RealmObjectContext.
     */
    private a_2 columnInfo;
    private ProxyState<AccessControlProviderEntity> proxyState;

    h0_2() {
        proxyState.n();
    }

    /**
     * A source object that is already in cache returns its earlier proxy, so an object reached
     * twice in one copy maps to a single row. Otherwise one builder receives all five values, and
     * the new proxy is cached under the source object before it is returned.
     */
    public static AccessControlProviderEntity insertObject(io.realm.Realm realm, a_2 columnInfo, AccessControlProviderEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> set) {
        RealmObjectProxy existing = (RealmObjectProxy) cache.get(object);
        if (existing != null) {
            return (AccessControlProviderEntity) existing;
        }
        Table table = realm.V0(AccessControlProviderEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, set);
        builder.u(columnInfo.localIdIndex, object.getLabel());
        builder.u(columnInfo.remoteIdIndex, object.getName());
        builder.c(columnInfo.isUpdatedIndex, object.isEnabled());
        builder.c(columnInfo.isCreatedIndex, object.isActive());
        builder.g(columnInfo.currentProviderIdIndex, object.getCount());
        // newProxyInstance wraps the builder's result in a fresh h0_2. Caching the proxy under the
        // source object is what lets the lookup at the top of this method return it later.
        h0_2 proxy = newProxyInstance(realm, builder.z());
        cache.put(object, proxy);
        return proxy;
    }

    /**
     * Returns object itself when it is a proxy whose Realm has the same path as realm. It throws
     * IllegalArgumentException when the two Realms' c values differ. Otherwise it looks in cache
     * first, and only then decides between updating and inserting. Examples: with update true and
     * a row found for label "A", it builds a proxy on that row and calls updateUnmanagedObject;
     * with update true and no such row (lookup gives -1), it inserts; with update false, it
     * inserts without any lookup.
     */
    public static AccessControlProviderEntity copyOrUpdateObject(io.realm.Realm realm, a_2 columnInfo, AccessControlProviderEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> set) {
        boolean alreadyInCache;
        h0_2 collectionList = null;
        if ((object instanceof RealmObjectProxy)
                && ((RealmObjectProxy) object).K8().f() != null) {
            BaseRealm baseRealm = ((RealmObjectProxy) object).K8().f();
            if (baseRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (baseRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (AccessControlProviderEntity) cachedRealmObject;
        }
        if (update) {
            Table table = realm.V0(AccessControlProviderEntity.class);
            // The search runs on the localId column using the entity's label.
            long rowIndex = table.i(columnInfo.localIdIndex, object.getLabel());
            if (rowIndex != -1) {
                // The call to a() sits in finally, so it runs on the context even if constructing
                // the h0_2 proxy throws.
                try {
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.emptyList());
                    // The proxy is cached before the update runs, so a later reference to the same
                    // source object reuses this row.
                    collectionList = new h0_2();
                    cache.put(object, collectionList);
                } finally {
                    objectContext.a();
                }
                // This branch is reached only when update is true, so alreadyInCache becomes true
                // here.
                alreadyInCache = update;
            } else {
                alreadyInCache = false;
            }
        } else {
            alreadyInCache = update;
        }
        if (alreadyInCache) {
            return updateUnmanagedObject(realm, columnInfo, collectionList, object, cache, set);
        }
        return insertObject(realm, columnInfo, object, update, cache, set);
    }

    public static a_2 createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new a_2(osSchemaInfo);
    }

    /**
     * Returns null when index exceeds limit or when newObject is null. Copies are kept in
     * baseList, keyed by source object, together with the index at which they were made. Example:
     * an object first reached at index 2 is copied and stored with 2. Reached again at index 1,
     * which is smaller, the same copy is reused, its stored index drops to 1, and its fields are
     * filled again. Reached at index 3, the stored copy is returned unchanged.
     */
    public static AccessControlProviderEntity copyDetached(AccessControlProviderEntity newObject,
                                             int index, int limit, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> baseList) {
        AccessControlProviderEntity unmanagedObject;
        if (index <= limit && newObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedItem = baseList.get(newObject);
            if (cachedItem == null) {
                unmanagedObject = new AccessControlProviderEntity();
                baseList.put(newObject, new RealmObjectProxy.CacheData<RealmModel>(index, unmanagedObject));
            } else if (index < cachedItem.a) {
                unmanagedObject = (AccessControlProviderEntity) cachedItem.b;
                cachedItem.a = index;
            } else {
                return (AccessControlProviderEntity) cachedItem.b;
            }
            // All five values are copied on every pass that reaches here, for a new copy and for a
            // copy reused at a smaller index alike.
            unmanagedObject.setLabel(newObject.getLabel());
            unmanagedObject.setName(newObject.getName());
            unmanagedObject.setActive(newObject.isEnabled());
            unmanagedObject.setEnabled(newObject.isActive());
            unmanagedObject.setCount(newObject.getCount());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Declares the five columns in the same order and with the same names that a_2 reads, with no
     * computed properties. localId gets true for all three flags, remoteId and currentProviderId
     * get false for all three, and the two booleans get true only in the last flag.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLAccessControlProvider", 5, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.b("localId", realmFieldType, true, true, true);
        builder.b("remoteId", realmFieldType, false, false, false);
        RealmFieldType realmFieldType2 = RealmFieldType.BOOLEAN;
        builder.b("isUpdated", realmFieldType2, false, false, true);
        builder.b("isCreated", realmFieldType2, false, false, true);
        builder.b("currentProviderId", RealmFieldType.INTEGER, false, false, false);
        return builder.c();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Returns the existing row index, with no writes, when object is a proxy on a Realm with the
     * same path. Otherwise it looks up the row by label in the localId column and creates a row
     * keyed by that label when the lookup fails. A null label skips the lookup and goes straight
     * to creation. When a row is found, Table.P(label) is called instead of writing to it.
     */
    public static long insertRow(Realm realm, AccessControlProviderEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy rowProxy = (RealmObjectProxy) object;
            if (rowProxy.K8().f() != null && rowProxy.K8().f().getPath().equals(realm.getPath())) {
                return rowProxy.K8().g().getIndex();
            }
        }
        Table table = realm.V0(AccessControlProviderEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(AccessControlProviderEntity.class);
        // Despite their names, rowIndex holds the localId column key here and colIndex holds the
        // row.
        long rowIndex = columnInfo.localIdIndex;
        String label = object.getLabel();
        long colIndex = -1;
        if (label != null) {
            colIndex = Table.nativeFindFirstString(tableNativePtr, rowIndex, label);
        }
        if (colIndex == -1) {
            colIndex = OsObject.createRowWithPrimaryKey(table, rowIndex, label);
        } else {
            Table.P(label);
        }
        // The row is recorded in cache before the cells are written, so the caller's map has it
        // even for rows whose optional cells are skipped.
        cache.put(object, Long.valueOf(colIndex));
        // A null name or a null count is simply not written, so a newly created row keeps that
        // cell's default value. insertOrUpdateRow writes an explicit null instead.
        String name = object.getName();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, colIndex, name, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, colIndex, object.isEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, colIndex, object.isActive(), false);
        Integer count = object.getCount();
        if (count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.currentProviderIdIndex, colIndex, count.longValue(), false);
        }
        return colIndex;
    }

    /**
     * The table pointer and column keys are fetched once for the whole batch. Objects already
     * present in map are skipped entirely.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.V0(AccessControlProviderEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(AccessControlProviderEntity.class);
        long primaryKeyCol = columnInfo.localIdIndex;
        while (it.hasNext()) {
            com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity object =
                    (com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity) it.next();
            // Each remaining object follows the same steps as insertRow: reuse a proxy that lives
            // in the same Realm, otherwise find or create its row by label, record the row in map,
            // and then write the cells.
            if (!map.containsKey(object)) {
                if ((object instanceof RealmObjectProxy)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.K8().f() != null && proxy.K8().f().getPath().equals(realm.getPath())) {
                        map.put(object, Long.valueOf(proxy.K8().g().getIndex()));
                        continue;
                    }
                }
                String key = object.getLabel();
                long rowIndex = -1;
                if (key != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyCol, key);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyCol, key);
                } else {
                    Table.P(key);
                }
                map.put(object, Long.valueOf(rowIndex));
                String remoteId = object.getName();
                if (remoteId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, remoteId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isEnabled(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isActive(), false);
                Integer currentProviderId = object.getCount();
                if (currentProviderId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.currentProviderIdIndex, rowIndex, currentProviderId.longValue(), false);
                }
            }
        }
    }

    /**
     * Follows the same steps as insertRow, with two differences. A row found by label is reused
     * and overwritten without any call to Table.P. Null values are written as null instead of
     * being skipped. Example: if an existing row has remoteId "x" and the object's name is null,
     * remoteId becomes null.
     */
    public static long insertOrUpdateRow(Realm realm, AccessControlProviderEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy rowProxy = (RealmObjectProxy) object;
            if (rowProxy.K8().f() != null && rowProxy.K8().f().getPath().equals(realm.getPath())) {
                return rowProxy.K8().g().getIndex();
            }
        }
        Table table = realm.V0(AccessControlProviderEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(AccessControlProviderEntity.class);
        // As in insertRow, rowIndex holds the localId column key and colIndex holds the target
        // row.
        long rowIndex = columnInfo.localIdIndex;
        String label = object.getLabel();
        long colIndex = -1;
        if (label != null) {
            colIndex = Table.nativeFindFirstString(tableNativePtr, rowIndex, label);
        }
        if (colIndex == -1) {
            colIndex = OsObject.createRowWithPrimaryKey(table, rowIndex, label);
        }
        cache.put(object, Long.valueOf(colIndex));
        String remoteId = object.getName();
        long columnIndex = columnInfo.remoteIdIndex;
        if (remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnIndex, colIndex, remoteId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnIndex, colIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, colIndex, object.isEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, colIndex, object.isActive(), false);
        Integer currentProviderId = object.getCount();
        long columnIndex1 = columnInfo.currentProviderIdIndex;
        if (currentProviderId != null) {
            Table.nativeSetLong(tableNativePtr, columnIndex1, colIndex, currentProviderId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnIndex1, colIndex, false);
        }
        return colIndex;
    }

    /**
     * Batch form of insertOrUpdateRow. It fetches the table and column keys once, skips objects
     * already present in map, and writes nulls for missing remoteId and currentProviderId values.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.V0(AccessControlProviderEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(AccessControlProviderEntity.class);
        long primaryKeyCol = columnInfo.localIdIndex;
        while (it.hasNext()) {
            com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity object =
                    (com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity) it.next();
            if (!map.containsKey(object)) {
                if ((object instanceof RealmObjectProxy)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.K8().f() != null && proxy.K8().f().getPath().equals(realm.getPath())) {
                        map.put(object, Long.valueOf(proxy.K8().g().getIndex()));
                        continue;
                    }
                }
                String key = object.getLabel();
                long rowIndex = -1;
                if (key != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyCol, key);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyCol, key);
                }
                map.put(object, Long.valueOf(rowIndex));
                String name = object.getName();
                if (name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isEnabled(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isActive(), false);
                Integer currentProviderId = object.getCount();
                if (currentProviderId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.currentProviderIdIndex, rowIndex, currentProviderId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currentProviderIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Fills the thread's RealmObjectContext with realm, row and this class's column info from the
     * schema before constructing the proxy, then calls a() on the context. The constructed proxy
     * picks these values up through Xc.
     */
    private static h0_2 newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
        objectContext.g(realm, row, realm.I().f(AccessControlProviderEntity.class), false, Collections.emptyList());
        h0_2 result = new h0_2();
        objectContext.a();
        return result;
    }

    /**
     * Writes all five values of realmObject into a builder for the table and finishes with A().
     * The object returned is unmanagedCopy, which copyOrUpdateObject passes as the proxy it just
     * cached.
     */
    static AccessControlProviderEntity updateUnmanagedObject(Realm realm,
                                             a_2 columnInfo,
                                             AccessControlProviderEntity unmanagedCopy,
                                             AccessControlProviderEntity realmObject,
                                             Map<RealmModel, RealmObjectProxy> cache,
                                             Set<ImportFlag> set) {
        Table table = realm.V0(AccessControlProviderEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, set);
        builder.u(columnInfo.localIdIndex, realmObject.getLabel());
        builder.u(columnInfo.remoteIdIndex, realmObject.getName());
        builder.c(columnInfo.isUpdatedIndex, realmObject.isEnabled());
        builder.c(columnInfo.isCreatedIndex, realmObject.isActive());
        builder.g(columnInfo.currentProviderIdIndex, realmObject.getCount());
        builder.A();
        return unmanagedCopy;
    }

    /**
     * When proxyState.i() is false, f().e() is called first, then the cell is set on the row, or
     * nulled when newValue is null. When i() is true, the value goes through the row's table at
     * the row's index, and only if d() also holds; otherwise the call does nothing.
     */
    @Override
    public void setCount(Integer newValue) {
        if (!this.proxyState.i()) {
            this.proxyState.f().e();
            Row row = this.proxyState.g();
            long colIndex = this.columnInfo.currentProviderIdIndex;
            if (newValue == null) {
                row.o(colIndex);
            } else {
                row.l(colIndex, newValue.intValue());
            }
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            if (newValue == null) {
                row.i().M(this.columnInfo.currentProviderIdIndex, row.getIndex(), true);
            } else {
                row.i().L(this.columnInfo.currentProviderIdIndex, row.getIndex(), newValue.intValue(), true);
            }
        }
    }

    @Override
    public ProxyState<?> K8() {
        return this.proxyState;
    }

    /**
     * Returns at once if proxyState is already set, so the setup below runs at most once for each
     * proxy.
     */
    @Override
    public void Xc() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
        // The cast requires the context to hold an a_2, as newProxyInstance and copyOrUpdateObject
        // provide.
        this.columnInfo = (a_2) objectContext.c();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.p(objectContext.e());
        this.proxyState.q(objectContext.f());
        this.proxyState.m(objectContext.b());
        this.proxyState.o(objectContext.d());
    }

    @Override
    public void setLabel(String label) {
        if (this.proxyState.i()) {
            return;
        }
        this.proxyState.f().e();
        throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
    }

    /**
     * Every getter calls proxyState.f().e() before it touches the row.
     */
    @Override
    public String getLabel() {

        this.proxyState.f().e();
        return this.proxyState.g().P(this.columnInfo.localIdIndex);
    }

    @Override
    public String getName() {
        this.proxyState.f().e();
        return this.proxyState.g().P(this.columnInfo.remoteIdIndex);
    }

    /**
     * Reads the isCreated column, which setEnabled writes.
     */
    @Override
    public boolean isActive() {

        this.proxyState.f().e();
        return this.proxyState.g().B(this.columnInfo.isCreatedIndex);
    }

    /**
     * Same two-branch pattern as setCount. A null newValue clears the remoteId cell; any other
     * value is stored as given.
     */
    @Override
    public void setName(String newValue) {

        if (!this.proxyState.i()) {

            this.proxyState.f().e();
            if (newValue == null) {
                this.proxyState.g().o(this.columnInfo.remoteIdIndex);
                return;
            } else {
                this.proxyState.g().d(this.columnInfo.remoteIdIndex, newValue);
                return;
            }
        }
        if (this.proxyState.d()) {

            Row row = this.proxyState.g();
            if (newValue == null) {
                row.i().M(this.columnInfo.remoteIdIndex, row.getIndex(), true);
            } else {
                row.i().N(this.columnInfo.remoteIdIndex, row.getIndex(), newValue, true);
            }
        }
    }

    /**
     * Two proxies are equal when they have the same class, the same Realm path, the same table
     * name and the same row index. A null path or null table name matches only another null.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || h0_2.class != other.getClass()) {
            return false;
        }
        h0_2 otherProxy = (h0_2) other;
        String path = this.proxyState.f().getPath();
        String otherPath = otherProxy.proxyState.f().getPath();
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        String tableName = this.proxyState.g().i().r();
        String otherTableName = otherProxy.proxyState.g().i().r();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        return this.proxyState.g().getIndex() == otherProxy.proxyState.g().getIndex();
    }

    /**
     * Reads the isUpdated column, which setActive writes.
     */
    @Override
    public boolean isEnabled() {

        this.proxyState.f().e();
        return this.proxyState.g().B(this.columnInfo.isUpdatedIndex);
    }

    /**
     * Writes the isUpdated column, using the same i() and d() branching as setCount.
     */
    @Override
    public void setActive(boolean newValue) {

        if (this.proxyState.i()) {
            if (this.proxyState.d()) {

                Row row = this.proxyState.g();
                row.i().G(this.columnInfo.isUpdatedIndex, row.getIndex(), newValue, true);
            }
        } else {

            this.proxyState.f().e();
            this.proxyState.g().A(this.columnInfo.isUpdatedIndex, newValue);
        }
    }

    /**
     * Writes the isCreated column, using the same i() and d() branching as setCount.
     */
    @Override
    public void setEnabled(boolean newValue) {

        if (this.proxyState.i()) {
            if (this.proxyState.d()) {

                Row row = this.proxyState.g();
                row.i().G(this.columnInfo.isCreatedIndex, row.getIndex(), newValue, true);
            }
        } else {
            this.proxyState.f().e();
            this.proxyState.g().A(this.columnInfo.isCreatedIndex, newValue);
        }
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies get equal hash codes.
     */
    @Override
    public int hashCode() {
        String realmPath = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().i().r();
        long rowIndex = this.proxyState.g().getIndex();
        int result = 17;
        // The line above sets result to 17, so this line and one written as 31 * result give the
        // same value.
        result = (31 * 17) + (realmPath != null ? realmPath.hashCode() : 0);
        result = (31 * result) + (tableName != null ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR-ing its high and low 32 bits. Example:
        // row 5 contributes 5.
        return (31 * result) + (int) (rowIndex ^ (rowIndex >>> 32));
    }

    @Override
    public String toString() {
        if (!RealmObject.Tg(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("BLAccessControlProvider = proxy[");
        builder.append("{");
        builder.append("localId:");
        builder.append(getLabel());
        builder.append("}");
        builder.append(",");
        builder.append("{");
        builder.append("remoteId:");
        builder.append(getName() != null ? getName() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{");
        builder.append("isUpdated:");
        builder.append(isEnabled());
        builder.append("}");
        builder.append(",");
        builder.append("{");
        builder.append("isCreated:");
        builder.append(isActive());
        builder.append("}");
        builder.append(",");
        builder.append("{");
        builder.append("currentProviderId:");
        builder.append(getCount() != null ? (Object) getCount() : "null");
        builder.append("}");
        builder.append("]");
        return builder.toString();
    }

    /**
     * Returns null when the row's m() check holds for the column. Otherwise the stored long is
     * narrowed to int, which keeps only its low 32 bits.
     */
    @Override
    public Integer getCount() {
        this.proxyState.f().e();
        if (this.proxyState.g().m(this.columnInfo.currentProviderIdIndex)) {
            return null;
        }
        return Integer.valueOf((int) this.proxyState.g().F(this.columnInfo.currentProviderIdIndex));
    }
}
