/*
 * Maps the BetaFlag model onto a Realm table named "BLBetaFlag" with two columns: an integer
 * primary key betaId, exposed as getLevel/setLevel, and a boolean isPropertyInBeta, exposed as
 * isFlagged/setFlagged. BLBetaFlagColumnInfo resolves the column indexes against the schema, and
 * each proxy reads them along with its realm and row from the thread-local context BaseRealm.u2 in
 * Xc. The static helpers move data into a Realm in three ways. copyOrUpdate goes through copy or
 * update to return proxies, the insert family writes straight to the native table and returns row
 * indexes, and createDetachedCopy builds unmanaged BetaFlag copies. Managed instances compare and
 * hash by realm path, table name and row index.
 */
package io.realm;

import com.welravia.mainapp.betaflag.model.BetaFlag;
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
 * Managed subclass of BetaFlag whose accessors read and write the backing row through proxyState
 * rather than the inherited fields.
 */
public class BLBetaFlagRealmProxy extends BetaFlag
    implements RealmObjectProxy {

    /**
     * Caches the resolved column indexes so that accessors and builders can address columns by
     * number instead of by property name.
     */
    static final class BLBetaFlagColumnInfo extends ColumnInfo {
        long betaIdIndex;
        long isPropertyInBetaIndex;
        /**
         * Taken from the object schema and passed to every OsObjectBuilder created in copy and
         * update.
         */
        long maxColumnIndexValue;

        BLBetaFlagColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BLBetaFlag");
            // Both properties are looked up under their own names in the "BLBetaFlag" schema, so
            // these strings must stay identical to those in createExpectedObjectSchemaInfo.
            this.betaIdIndex = a("betaId", "betaId", objectSchemaInfo);
            this.isPropertyInBetaIndex = a("isPropertyInBeta", "isPropertyInBeta", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        /**
         * Copies all three values from src into dst. Both arguments are cast to
         * BLBetaFlagColumnInfo, so any other ColumnInfo subtype throws ClassCastException. A field
         * added to this class must also be copied here, or dst keeps its old value for it.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            BLBetaFlagColumnInfo srcInfo = (BLBetaFlagColumnInfo) src;
            BLBetaFlagColumnInfo dstInfo = (BLBetaFlagColumnInfo) dst;
            dstInfo.betaIdIndex = srcInfo.betaIdIndex;
            dstInfo.isPropertyInBetaIndex = srcInfo.isPropertyInBetaIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads, and returned as the same instance by every
     * getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both this field and proxyState stay null until Xc runs, and every accessor dereferences
     * them.
     */
    private BLBetaFlagColumnInfo columnInfo;
    private ProxyState<BetaFlag> proxyState;

    BLBetaFlagRealmProxy() {
        proxyState.n();
    }

    /**
     * The early return makes the call idempotent, so only the first call captures state. Otherwise
     * it takes the realm, row and column info from the thread-local context that copyOrUpdate and
     * newProxy fill through g(...) just before constructing a proxy.
     */
    @Override
    public void Xc() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.u2.get();
        columnInfo = (BLBetaFlagColumnInfo) context.c();
        proxyState = new ProxyState<BetaFlag>(this);
        proxyState.p(context.e());
        proxyState.q(context.f());
        proxyState.m(context.b());
        proxyState.o(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public int getLevel() {
        proxyState.f().e();
        return (int) proxyState.g().F(columnInfo.betaIdIndex);
    }

    /**
     * betaId is the primary key. When proxyState.i() holds, the value is silently ignored;
     * otherwise any call throws RealmException, so a stored key is never rewritten through this
     * setter.
     */
    @Override
    public void setLevel(int value) {
        if (proxyState.i()) {
            // Primary Key
        } else {
            proxyState.f().e();
            throw new RealmException("Primary key field 'betaId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean isFlagged() {
        proxyState.f().e();
        return (boolean) proxyState.g().B(columnInfo.isPropertyInBetaIndex);
    }

    /**
     * Has two write paths. When proxyState.i() holds, the value is written only if proxyState.d()
     * also holds, through the row's table with the row index and a true flag. Otherwise the value
     * is written directly on the current row.
     */
    @Override
    public void setFlagged(boolean value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                row.i().G(columnInfo.isPropertyInBetaIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            proxyState.g().A(columnInfo.isPropertyInBetaIndex, value);
        }
    }

    /**
     * Declares betaId as INTEGER and isPropertyInBeta as BOOLEAN, using the same names that
     * BLBetaFlagColumnInfo resolves.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLBetaFlag", 2, 0);
        builder.b("betaId", RealmFieldType.INTEGER, true, true, true);
        builder.b("isPropertyInBeta", RealmFieldType.BOOLEAN, false, false, true);
        return builder.c();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a fresh index table on each call; nothing is cached here.
     */
    public static BLBetaFlagColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BLBetaFlagColumnInfo(schemaInfo);
    }

    /**
     * Returns an existing proxy of the same Realm path unchanged, and rejects proxies whose realm
     * has a different c. A source object already present in cache yields its earlier proxy. With
     * update true, the existing row is looked up by getLevel(): for example, level 5 with no
     * matching row turns canUpdate off and falls through to copy, while a match wraps that row in
     * a proxy and hands it to update.
     */
    public static BetaFlag copyOrUpdate(Realm realm, BLBetaFlagColumnInfo columnInfo, BetaFlag object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.K8().f() != null) {
                BaseRealm otherRealm = objectProxy.K8().f();
                // A realm whose c differs from this one is refused before any data is read, per
                // the thread message below.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BetaFlag) cachedRealmObject;
        }
        BetaFlag realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.V0(BetaFlag.class);
            long rowIndex = table.h(columnInfo.betaIdIndex, object.getLevel());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // g(...) prepares the context that the proxy constructor and Xc consume; the
                // finally clause guarantees a() runs even if construction throws.
                try {
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new BLBetaFlagRealmProxy();
                    // Cached before update runs, so later references to the same source object
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding both field values, including the primary key, wraps it with
     * newProxy, and caches the proxy under the source object. A source already in cache returns
     * its earlier copy without touching the table.
     */
    public static BetaFlag copy(Realm realm, BLBetaFlagColumnInfo columnInfo, BetaFlag newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BetaFlag) cachedRealmObject;
        }

        Table table = realm.V0(BetaFlag.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.g(columnInfo.betaIdIndex, newObject.getLevel());
        builder.c(columnInfo.isPropertyInBetaIndex, newObject.isFlagged());

        // Create the underlying object and cache it
        BLBetaFlagRealmProxy realmObjectCopy = newProxy(realm, builder.z());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Bypasses proxies and returns the raw row index. An object already managed by a Realm at the
     * same path returns its current index and writes nothing. Otherwise the row is found or
     * created by betaId, recorded in cache, and its flag column is set.
     */
    public static long insert(Realm realm, BetaFlag object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).K8().g().getIndex();
        }
        Table table = realm.V0(BetaFlag.class);
        long tableNativePtr = table.getNativePtr();
        BLBetaFlagColumnInfo columnInfo = (BLBetaFlagColumnInfo) realm.I().f(BetaFlag.class);
        long pkColumnIndex = columnInfo.betaIdIndex;
        long rowIndex = Table.NO_MATCH;
        // getLevel() returns int, so the boxed value is never null and the lookup below always
        // runs.
        Integer primaryKeyValue = ((BLBetaFlagRealmProxyInterface) object).getLevel();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BLBetaFlagRealmProxyInterface) object).getLevel());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((BLBetaFlagRealmProxyInterface) object).getLevel());
        } else {
            // In insert a matching key does not reuse the row; the key is handed to Table.P
            // instead of being written.
            Table.P(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPropertyInBetaIndex, rowIndex, ((BLBetaFlagRealmProxyInterface) object).isFlagged(), false);
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole loop. Objects already
     * in cache are skipped, so a duplicate in the iterator is handled once. Managed objects from
     * the same Realm path only have their index recorded.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.V0(BetaFlag.class);
        long tableNativePtr = table.getNativePtr();
        BLBetaFlagColumnInfo columnInfo = (BLBetaFlagColumnInfo) realm.I().f(BetaFlag.class);
        long pkColumnIndex = columnInfo.betaIdIndex;
        BetaFlag object = null;
        while (objects.hasNext()) {
            object = (BetaFlag) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).K8().g().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((BLBetaFlagRealmProxyInterface) object).getLevel();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BLBetaFlagRealmProxyInterface) object).getLevel());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((BLBetaFlagRealmProxyInterface) object).getLevel());
                } else {
                    Table.P(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPropertyInBetaIndex, rowIndex, ((BLBetaFlagRealmProxyInterface) object).isFlagged(), false);
            }
        }
    }

    /**
     * Unlike insert, a row that already has this betaId is reused and its flag is overwritten. For
     * example, a stored row with betaId 7 and flag false, given an object with betaId 7 and flag
     * true, ends with flag true and no new row.
     */
    public static long insertOrUpdate(Realm realm, BetaFlag object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).K8().g().getIndex();
        }
        Table table = realm.V0(BetaFlag.class);
        long tableNativePtr = table.getNativePtr();
        BLBetaFlagColumnInfo columnInfo = (BLBetaFlagColumnInfo) realm.I().f(BetaFlag.class);
        long pkColumnIndex = columnInfo.betaIdIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((BLBetaFlagRealmProxyInterface) object).getLevel();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BLBetaFlagRealmProxyInterface) object).getLevel());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((BLBetaFlagRealmProxyInterface) object).getLevel());
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPropertyInBetaIndex, rowIndex, ((BLBetaFlagRealmProxyInterface) object).isFlagged(), false);
        return rowIndex;
    }

    /**
     * Per-object logic matches insertOrUpdate, with the table and column lookups hoisted out of
     * the loop and cached objects skipped.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.V0(BetaFlag.class);
        long tableNativePtr = table.getNativePtr();
        BLBetaFlagColumnInfo columnInfo = (BLBetaFlagColumnInfo) realm.I().f(BetaFlag.class);
        long pkColumnIndex = columnInfo.betaIdIndex;
        BetaFlag object = null;
        while (objects.hasNext()) {
            object = (BetaFlag) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).K8().g().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((BLBetaFlagRealmProxyInterface) object).getLevel();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BLBetaFlagRealmProxyInterface) object).getLevel());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((BLBetaFlagRealmProxyInterface) object).getLevel());
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPropertyInBetaIndex, rowIndex, ((BLBetaFlagRealmProxyInterface) object).isFlagged(), false);
            }
        }
    }

    /**
     * Unlike copyOrUpdate, the column info comes from the realm's schema rather than a caller
     * argument, and a() is called right after construction.
     */
    private static BLBetaFlagRealmProxy newProxy(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
        objectContext.g(realm, row, realm.I().f(BetaFlag.class), false, Collections.<String>emptyList());
        BLBetaFlagRealmProxy proxy = new BLBetaFlagRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Returns null once currentDepth exceeds maxDepth, or for a null input. The cache keeps, per
     * source object, the shallowest depth at which it was copied and the copy itself. If an object
     * first copied at depth 2 is reached again at depth 1, the cached copy is reused, its depth is
     * lowered to 1, and the fields are rewritten. Reaching it again at depth 2 or deeper returns
     * it as is.
     */
    public static BetaFlag createDetachedCopy(BetaFlag realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BetaFlag unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BetaFlag();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // a: shallowest depth this object was copied at, b: the cached copy
            if (currentDepth >= cachedObject.a) {
                return (BetaFlag) cachedObject.b;
            }
            unmanagedObject = (BetaFlag) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Both objects are accessed through BLBetaFlagRealmProxyInterface, so an unmanaged
        // BetaFlag that does not implement it throws ClassCastException here.
        BLBetaFlagRealmProxyInterface unmanagedCopy = (BLBetaFlagRealmProxyInterface) unmanagedObject;
        BLBetaFlagRealmProxyInterface realmSource = (BLBetaFlagRealmProxyInterface) realmObject;
        unmanagedCopy.setLevel(realmSource.getLevel());
        unmanagedCopy.setFlagged(realmSource.isFlagged());
        return unmanagedObject;
    }

    /**
     * Loads both values from newObject, including the unchanged primary key, into a builder over
     * the same table, then calls A() on it. The proxy passed in is returned rather than a new one.
     */
    static BetaFlag update(Realm realm, BLBetaFlagColumnInfo columnInfo, BetaFlag realmObject, BetaFlag newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        BLBetaFlagRealmProxyInterface realmObjectSource = (BLBetaFlagRealmProxyInterface) newObject;
        Table table = realm.V0(BetaFlag.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.g(columnInfo.betaIdIndex, realmObjectSource.getLevel());
        builder.c(columnInfo.isPropertyInBetaIndex, realmObjectSource.isFlagged());
        builder.A();
        return realmObject;
    }

    /**
     * Valid objects render as, for example, BLBetaFlag =
     * proxy[{betaId:3},{isPropertyInBeta:true}]; when RealmObject.Tg(this) is false only "Invalid
     * object" is returned, and no field is read.
     */
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        if (!RealmObject.Tg(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BLBetaFlag = proxy[");
        stringBuilder.append("{betaId:");
        stringBuilder.append(getLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPropertyInBeta:");
        stringBuilder.append(isFlagged());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the same ProxyState that Xc created, or null before Xc has run.
     */
    @Override
    public ProxyState<?> K8() {
        return proxyState;
    }

    /**
     * Combines the same three values that equals compares, so equal proxies hash alike. The last
     * step folds the high 32 bits of the long row index into the low 32, so row index 5
     * contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().i().r();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * An exact class match is required, so an unmanaged BetaFlag never equals a proxy even with
     * identical fields. Two proxies match only when they share the realm path, the table name and
     * the row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (BLBetaFlagRealmProxy.class != o.getClass()) return false;

        BLBetaFlagRealmProxy aBetaFlag = (BLBetaFlagRealmProxy)o;

        String path = proxyState.f().getPath();
        String otherPath = aBetaFlag.proxyState.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().i().r();
        String otherTableName = aBetaFlag.proxyState.g().i().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getIndex() != aBetaFlag.proxyState.g().getIndex()) return false;

        return true;
    }

}
