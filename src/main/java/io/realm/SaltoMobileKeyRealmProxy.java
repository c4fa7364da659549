/*
 * Maps SaltoMobileKey objects onto rows of the BLSaltoKeyData table, where the localId string
 * column is used to find and create rows, and acts as the managed object whose getters and setters
 * read and write that row. The static insert, insertOrUpdate and their list forms write fields
 * straight through native table calls and record each object's row index in a cache the caller
 * supplies. copyOrUpdate, copy and update go through OsObjectBuilder and return proxies instead.
 * Column positions come from SaltoMobileKeyColumnInfo, which resolves each field by name against
 * the schema. A new proxy takes its realm, row and column info from the object context that
 * newProxyInstance or copyOrUpdate fills in just before construction.
 */
package io.realm;

import com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey;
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

public class SaltoMobileKeyRealmProxy extends SaltoMobileKey
        implements RealmObjectProxy {
    /**
     * Built once when the class loads, so every call to getExpectedObjectSchemaInfo returns this
     * same instance.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();
    /**
     * Column positions for this proxy, read from the object context in Xc; every getter and setter
     * reaches the row through the indexes held here.
     */
    private SaltoMobileKeyColumnInfo columnInfo;
    /**
     * Assigned only in Xc, and only while still null; every accessor dereferences it, so using a
     * proxy before Xc has run ends in a NullPointerException.
     */
    private ProxyState<SaltoMobileKey> proxyState;

    /**
     * Writes one object into the table and returns its row index. If K8().f() is non-null and its
     * path equals this realm's path, nothing is written and the existing row index is returned.
     * Otherwise the row is looked up by localId. A null remoteId or mKeyData is not written, so
     * the row keeps the column's current content, while both boolean flags are written every time.
     */
    public static long insert(Realm realm, SaltoMobileKey object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).K8().f() != null && ((RealmObjectProxy) object).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).K8().g().getIndex();
        }
        Table table = realm.V0(SaltoMobileKey.class);
        long tableNativePtr = table.getNativePtr();
        SaltoMobileKeyColumnInfo columnInfo = (SaltoMobileKeyColumnInfo) realm.I().f(SaltoMobileKey.class);
        long j = columnInfo.localIdIndex;
        String str = object.getLocalId();
        // -1 means no row was found; a null key also yields -1, so the search never runs with null
        // and a row is created for it instead.
        long rowIndex = str != null ? Table.nativeFindFirstString(tableNativePtr, j, str) : -1;
        // When a row with this key already exists, the key is passed to Table.P instead of
        // creating a second row; if that call returns, the fields below are written onto the found
        // row.
        if (rowIndex != -1) {
            Table.P(str);
        } else {
            rowIndex = OsObject.createRowWithPrimaryKey(table, j, str);
        }
        // The cache maps each handled object to its row index so callers, including the list
        // forms, can tell which objects were already written.
        cache.put(object, rowIndex);
        String remoteId = object.getRemoteId();
        if (remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, remoteId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isUpdated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isCreated(), false);
        String mKeyData = object.getMKeyData();
        if (mKeyData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mKeyDataIndex, rowIndex, mKeyData, false);
        }
        return rowIndex;
    }

    /**
     * This line needs proxyState to be non-null already; Xc is the only code in this class that
     * assigns it.
     */
    SaltoMobileKeyRealmProxy() {
        this.proxyState.n();
    }

    /**
     * Fills the context from BaseRealm.u2 with the realm, row and this class's column info before
     * constructing, so Xc can read them, then calls a() on the context; for example, copy passes
     * the row returned by builder.z() here.
     */
    private static SaltoMobileKeyRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext _realmObjectContext = BaseRealm.u2.get();
        _realmObjectContext.g(realm, row, realm.I().f(SaltoMobileKey.class), false, Collections.<String>emptyList());
        SaltoMobileKeyRealmProxy obj = new SaltoMobileKeyRealmProxy();
        _realmObjectContext.a();
        return obj;
    }

    /**
     * Returns proxyState; the static methods call K8().f() and compare its path to decide whether
     * an object already belongs to the target realm.
     */
    @Override
    public ProxyState<?> K8() {
        return this.proxyState;
    }

    /**
     * localId is the column used to find rows, so it cannot be reassigned: when proxyState.i() is
     * true the call returns with no effect, and otherwise it calls f().e() and then throws
     * RealmException on every call.
     */
    @Override
    public void setLocalId(String value) {
        if (this.proxyState.i()) {
            return;
        }
        this.proxyState.f().e();
        throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
    }

    /**
     * Each getter calls f().e() first and then reads its column from g() at the index held in
     * columnInfo; strings are read with P and booleans with B.
     */
    @Override
    public String getLocalId() {
        this.proxyState.f().e();
        return this.proxyState.g().P(this.columnInfo.localIdIndex);
    }

    @Override
    public String getRemoteId() {
        this.proxyState.f().e();
        return this.proxyState.g().P(this.columnInfo.remoteIdIndex);
    }

    @Override
    public boolean isCreated() {
        this.proxyState.f().e();
        return this.proxyState.g().B(this.columnInfo.isCreatedIndex);
    }

    /**
     * There are two write paths. When proxyState.i() is true, the value is written through the
     * row's i() table only if d() also holds, and the call is otherwise ignored. When i() is
     * false, it calls f().e() and writes through g(). In both paths a null value goes through M or
     * o instead of N or d, which is how the nullable remoteId column is cleared.
     */
    @Override
    public void setRemoteId(String value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.i().M(this.columnInfo.remoteIdIndex, row.getIndex(), true);
                    return;
                } else {
                    row.i().N(this.columnInfo.remoteIdIndex, row.getIndex(), value, true);
                    return;
                }
            }
            // i() is true but d() is false, so nothing is written.
            return;
        }
        this.proxyState.f().e();
        if (value == null) {
            this.proxyState.g().o(this.columnInfo.remoteIdIndex);
        } else {
            this.proxyState.g().d(this.columnInfo.remoteIdIndex, value);
        }
    }

    @Override
    public boolean isUpdated() {
        this.proxyState.f().e();
        return this.proxyState.g().B(this.columnInfo.isUpdatedIndex);
    }

    /**
     * Same two paths as setRemoteId but with no null case, since the value is a primitive boolean:
     * G writes through the table when i() and d() both hold, and A writes through g() when i() is
     * false.
     */
    @Override
    public void setIsUpdated(boolean value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                row.i().G(this.columnInfo.isUpdatedIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.f().e();
            this.proxyState.g().A(this.columnInfo.isUpdatedIndex, value);
        }
    }

    /**
     * Mirrors setIsUpdated exactly, using the isCreated column index.
     */
    @Override
    public void setIsCreated(boolean value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                row.i().G(this.columnInfo.isCreatedIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.f().e();
            this.proxyState.g().A(this.columnInfo.isCreatedIndex, value);
        }
    }

    /**
     * Mirrors setRemoteId for the mKeyData column, including clearing the column when given null.
     */
    @Override
    public void setMKeyData(String value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.i().M(this.columnInfo.mKeyDataIndex, row.getIndex(), true);
                    return;
                } else {
                    row.i().N(this.columnInfo.mKeyDataIndex, row.getIndex(), value, true);
                    return;
                }
            }
            return;
        }
        this.proxyState.f().e();
        if (value == null) {
            this.proxyState.g().o(this.columnInfo.mKeyDataIndex);
        } else {
            this.proxyState.g().d(this.columnInfo.mKeyDataIndex, value);
        }
    }

    @Override
    public String getMKeyData() {
        this.proxyState.f().e();
        return this.proxyState.g().P(this.columnInfo.mKeyDataIndex);
    }

    /**
     * Lists the five fields of the BLSaltoKeyData table in the order SaltoMobileKeyColumnInfo
     * later resolves them; the 5 passed to the builder equals the number of b calls. localId alone
     * passes true for all three flags. The two booleans pass true only for the last flag. remoteId
     * and mKeyData, which the setters clear with null, pass false for all three.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLSaltoKeyData", 5, 0);
        builder.b("localId", RealmFieldType.STRING, true, true, true);
        builder.b("remoteId", RealmFieldType.STRING, false, false, false);
        builder.b("isUpdated", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isCreated", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("mKeyData", RealmFieldType.STRING, false, false, false);
        return builder.c();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Builds column info for the given schema; every index it holds is found by field name, so no
     * column position is fixed in this class.
     */
    public static SaltoMobileKeyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SaltoMobileKeyColumnInfo(schemaInfo);
    }

    /**
     * Returns a plain SaltoMobileKey holding the current field values, or null when realmObject is
     * null or currentDepth exceeds maxDepth; for example, currentDepth 1 with maxDepth 0 yields
     * null. The cache keeps one copy per source object. A cached copy reached again at a depth
     * equal to or greater than cachedObject.a is returned untouched, while reaching it at a
     * shallower depth records the lower depth and refills its fields.
     */
    public static SaltoMobileKey createDetachedCopy(SaltoMobileKey realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        SaltoMobileKey unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new SaltoMobileKey();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.a) {
            return (SaltoMobileKey) cachedObject.b;
        } else {
            unmanagedObject = (SaltoMobileKey) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.setLocalId(realmObject.getLocalId());
        unmanagedObject.setRemoteId(realmObject.getRemoteId());
        unmanagedObject.setIsUpdated(realmObject.isUpdated());
        unmanagedObject.setIsCreated(realmObject.isCreated());
        unmanagedObject.setMKeyData(realmObject.getMKeyData());
        return unmanagedObject;
    }

    /**
     * Bulk form of insert that shares one table and one column info across the whole iterator.
     * Objects already in the cache are skipped, so an object appearing twice is written once.
     * Objects already in a realm at the same path are only cached with their existing row index.
     * Null strings are left unwritten, exactly as in insert.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Realm realm2 = realm;
        Table table = realm2.V0(SaltoMobileKey.class);
        long tableNativePtr = table.getNativePtr();
        SaltoMobileKeyColumnInfo columnInfo = (SaltoMobileKeyColumnInfo) realm2.I().f(SaltoMobileKey.class);
        long j = columnInfo.localIdIndex;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields any other model type.
            SaltoMobileKey object = (SaltoMobileKey) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.K8().f() != null && objectProxy.K8().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.K8().g().getIndex());
                        continue;
                    }
                }
                String str = object.getLocalId();
                long rowIndex = str != null ? Table.nativeFindFirstString(tableNativePtr, j, str) : -1;
                if (rowIndex != -1) {
                    Table.P(str);
                } else {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, j, str);
                }
                cache.put(object, rowIndex);
                String remoteId = object.getRemoteId();
                if (remoteId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, remoteId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isUpdated(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isCreated(), false);
                String mKeyData = object.getMKeyData();
                if (mKeyData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mKeyDataIndex, rowIndex, mKeyData, false);
                }
            }
        }
    }

    /**
     * Unlike insert, a found row is reused without calling Table.P, and a null remoteId or
     * mKeyData is written with nativeSetNull, so an old value on an existing row is cleared.
     * Example: a row holding remoteId "r1", written from an object whose remoteId is null, ends
     * with a null remoteId.
     */
    public static long insertOrUpdate(Realm realm, SaltoMobileKey object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).K8().f() != null && ((RealmObjectProxy) object).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).K8().g().getIndex();
        }
        Table table = realm.V0(SaltoMobileKey.class);
        long tableNativePtr = table.getNativePtr();
        SaltoMobileKeyColumnInfo columnInfo = (SaltoMobileKeyColumnInfo) realm.I().f(SaltoMobileKey.class);
        long j = columnInfo.localIdIndex;
        String str = object.getLocalId();
        long rowIndex = str != null ? Table.nativeFindFirstString(tableNativePtr, j, str) : -1;
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, j, str);
        }
        long j2 = rowIndex;
        cache.put(object, j2);
        String remoteId = object.getRemoteId();
        if (remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, j2, remoteId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, j2, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, j2, object.isUpdated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, j2, object.isCreated(), false);
        String mKeyData = object.getMKeyData();
        if (mKeyData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mKeyDataIndex, j2, mKeyData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mKeyDataIndex, j2, false);
        }
        return j2;
    }

    /**
     * Iterator form of insertOrUpdate with the same cache and same-path skip rules as insertList;
     * each written object has all four non-key columns set, nulls included.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Realm realm2 = realm;
        Table table = realm2.V0(SaltoMobileKey.class);
        long tableNativePtr = table.getNativePtr();
        SaltoMobileKeyColumnInfo columnInfo = (SaltoMobileKeyColumnInfo) realm2.I().f(SaltoMobileKey.class);
        long j = columnInfo.localIdIndex;
        while (objects.hasNext()) {
            SaltoMobileKey object = (SaltoMobileKey) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.K8().f() != null && objectProxy.K8().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.K8().g().getIndex());
                        continue;
                    }
                }
                String str = object.getLocalId();
                long rowIndex = str != null ? Table.nativeFindFirstString(tableNativePtr, j, str) : -1;
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, j, str);
                }
                long j2 = rowIndex;
                cache.put(object, j2);
                String remoteId = object.getRemoteId();
                if (remoteId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, j2, remoteId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, j2, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, j2, object.isUpdated(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, j2, object.isCreated(), false);
                String mKeyData = object.getMKeyData();
                if (mKeyData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mKeyDataIndex, j2, mKeyData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mKeyDataIndex, j2, false);
                }
            }
        }
    }

    /**
     * Returns a managed proxy for object. An object whose realm's c field differs from this
     * realm's is rejected with the cross-thread IllegalArgumentException. An object already in a
     * realm at the same path is returned unchanged. After that, a proxy already cached for object
     * is returned. With update set, an existing row with the same localId is wrapped in a new
     * proxy and overwritten by update; when no such row exists, or update is false, copy creates a
     * new row.
     */
    public static SaltoMobileKey copyOrUpdate(Realm realm, SaltoMobileKeyColumnInfo columnInfo, SaltoMobileKey object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Realm realm2 = realm;
        Map<RealmModel, RealmObjectProxy> map = cache;
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).K8().f() != null) {
            BaseRealm existingRealm = ((RealmObjectProxy) object).K8().f();
            if (existingRealm.c != realm2.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else if (existingRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        SaltoMobileKey saltoMobileKey = null;
        BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
        // Checked before any row lookup, so an object reached twice in one operation gets the
        // proxy made the first time.
        RealmModel realmModel = (RealmObjectProxy) map.get(object);
        if (realmModel != null) {
            return (SaltoMobileKey) realmModel;
        }
        // Only update in place when a row with the same primary key already exists
        boolean updateExisting = update;
        if (updateExisting) {
            Table table = realm2.V0(SaltoMobileKey.class);
            long pkColumnIndex = columnInfo.localIdIndex;
            long rowIndex = table.i(pkColumnIndex, object.getLocalId());
            if (rowIndex != -1) {
                try {
                    // The context must be filled before the proxy is constructed; the finally
                    // block makes a() run even if construction throws.
                    objectContext.g(realm2, table.u(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    saltoMobileKey = new SaltoMobileKeyRealmProxy();
                    map.put(object, (RealmObjectProxy) saltoMobileKey);
                } finally {
                    objectContext.a();
                }
            } else {
                updateExisting = false;
            }
        }
        if (updateExisting) {
            return update(realm2, columnInfo, saltoMobileKey, object, map, flags);
        }
        // The caller's original update flag is passed on, even when no matching row was found.
        return copy(realm2, columnInfo, object, update, map, flags);
    }

    /**
     * Builds a new row from all five fields of newObject through an OsObjectBuilder sized by
     * maxColumnIndexValue, wraps the row from builder.z() in a proxy, and caches it under
     * newObject; an existing cache entry skips the build entirely.
     */
    public static SaltoMobileKey copy(Realm realm, SaltoMobileKeyColumnInfo columnInfo, SaltoMobileKey newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SaltoMobileKey) cachedRealmObject;
        }
        OsObjectBuilder builder = new OsObjectBuilder(realm.V0(SaltoMobileKey.class), columnInfo.maxColumnIndexValue, flags);
        builder.u(columnInfo.localIdIndex, newObject.getLocalId());
        builder.u(columnInfo.remoteIdIndex, newObject.getRemoteId());
        builder.c(columnInfo.isUpdatedIndex, newObject.isUpdated());
        builder.c(columnInfo.isCreatedIndex, newObject.isCreated());
        builder.u(columnInfo.mKeyDataIndex, newObject.getMKeyData());
        SaltoMobileKeyRealmProxy realmObjectCopy = newProxyInstance(realm, builder.z());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes every field of newObject, localId included, through a builder that finishes with A()
     * instead of z(). It returns the proxy passed in as realmObject, which copyOrUpdate created
     * for the matching row.
     */
    static SaltoMobileKey update(Realm realm, SaltoMobileKeyColumnInfo columnInfo, SaltoMobileKey realmObject, SaltoMobileKey newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> set) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.V0(SaltoMobileKey.class), columnInfo.maxColumnIndexValue, set);
        builder.u(columnInfo.localIdIndex, newObject.getLocalId());
        builder.u(columnInfo.remoteIdIndex, newObject.getRemoteId());
        builder.c(columnInfo.isUpdatedIndex, newObject.isUpdated());
        builder.c(columnInfo.isCreatedIndex, newObject.isCreated());
        builder.u(columnInfo.mKeyDataIndex, newObject.getMKeyData());
        builder.A();
        return realmObject;
    }

    /**
     * The body runs only while proxyState is null, so later calls keep the first state. It reads
     * column info and four further values from the object context, so it has to run while
     * newProxyInstance or copyOrUpdate has that context filled.
     */
    @Override
    public void Xc() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
            this.columnInfo = (SaltoMobileKeyColumnInfo) objectContext.c();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.p(objectContext.e());
            this.proxyState.q(objectContext.f());
            this.proxyState.m(objectContext.b());
            this.proxyState.o(objectContext.d());
        }
    }

    /**
     * Combines realm path, table name and row index, the same three values equals compares, so
     * equal proxies get equal hashes. Worked example with null path and table name and row index
     * 5: 17*31 is 527, two multiplications by 31 give 506447, and (5>>>32)^5 is 5, so the result
     * is 506452. The shift folds the high 32 bits of the long index into the int.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().i().r();
        long rowIndex = this.proxyState.g().getIndex();
        int result = ((((17 * 31) + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31;
        return result + ((int) ((rowIndex >>> 32) ^ rowIndex));
    }

    /**
     * Only another SaltoMobileKeyRealmProxy can match, never a plain SaltoMobileKey with the same
     * values. Two proxies are equal when path, table name and row index all match, with two null
     * paths or two null names counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SaltoMobileKeyRealmProxy.class != o.getClass()) {
            return false;
        }
        SaltoMobileKeyRealmProxy obj = (SaltoMobileKeyRealmProxy) o;
        String path = this.proxyState.f().getPath();
        String otherPath = obj.proxyState.f().getPath();
        if (path == null ? otherPath == null : path.equals(otherPath)) {
            String tableName = this.proxyState.g().i().r();
            String otherTableName = obj.proxyState.g().i().r();
            if (tableName == null ? otherTableName == null : tableName.equals(otherTableName)) {
                return this.proxyState.g().getIndex() == obj.proxyState.g().getIndex();
            }
            return false;
        }
        return false;
    }

    @Override
    public String toString() {
        // When RealmObject.Tg returns false, the fixed text is returned without reading any field.
        if (!RealmObject.Tg(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("BLSaltoKeyData = proxy[");
        sb.append("{localId:");
        sb.append(getLocalId());
        sb.append("}");
        sb.append(",");
        sb.append("{remoteId:");
        // Nullable strings print as the word null; the getter runs twice for such a field, and
        // each call goes through f().e().
        sb.append(getRemoteId() != null ? getRemoteId() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{isUpdated:");
        sb.append(isUpdated());
        sb.append("}");
        sb.append(",");
        sb.append("{isCreated:");
        sb.append(isCreated());
        sb.append("}");
        sb.append(",");
        sb.append("{mKeyData:");
        sb.append(getMKeyData() != null ? getMKeyData() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Holds one column position per field, plus maxColumnIndexValue, which copy and update pass to
     * OsObjectBuilder as its size.
     */
    static final class SaltoMobileKeyColumnInfo extends ColumnInfo {
        long isCreatedIndex;
        long isUpdatedIndex;
        long localIdIndex;
        long mKeyDataIndex;
        long maxColumnIndexValue;
        long remoteIdIndex;

        SaltoMobileKeyColumnInfo(OsSchemaInfo schemaInfo) {
            // 5 matches the five fields resolved below.
            super(5);
            // The lookup uses the table name BLSaltoKeyData, not the class name, so it has to stay
            // equal to the name given in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BLSaltoKeyData");
            this.localIdIndex = a("localId", "localId", objectSchemaInfo);
            this.remoteIdIndex = a("remoteId", "remoteId", objectSchemaInfo);
            this.isUpdatedIndex = a("isUpdated", "isUpdated", objectSchemaInfo);
            this.isCreatedIndex = a("isCreated", "isCreated", objectSchemaInfo);
            this.mKeyDataIndex = a("mKeyData", "mKeyData", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        /**
         * Copies all six fields from src to dst; both must be SaltoMobileKeyColumnInfo or the
         * casts throw ClassCastException. A column field added to this class must also be copied
         * here, or dst keeps an old position.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            SaltoMobileKeyColumnInfo srcInfo = (SaltoMobileKeyColumnInfo) src;
            SaltoMobileKeyColumnInfo dstInfo = (SaltoMobileKeyColumnInfo) dst;
            dstInfo.localIdIndex = srcInfo.localIdIndex;
            dstInfo.remoteIdIndex = srcInfo.remoteIdIndex;
            dstInfo.isUpdatedIndex = srcInfo.isUpdatedIndex;
            dstInfo.isCreatedIndex = srcInfo.isCreatedIndex;
            dstInfo.mKeyDataIndex = srcInfo.mKeyDataIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }
}
