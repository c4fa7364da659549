/*
 * Maps SaltoLock objects onto the Realm table "BLSaltoLockFloor", which has seven columns: a
 * string primary key localId, remoteId, isUpdated, isCreated, number, customerReference and
 * lockCount. The static methods move data between unmanaged SaltoLock objects and that table. ah,
 * Zg and kh copy one object through an OsObjectBuilder, fh/gh and hh/ih write rows directly with
 * native Table calls, and ch builds a detached copy. Each managed instance reads and writes its
 * row through the ProxyState in u2 and the column keys in t2, which Xc() takes from the context
 * obtained from BaseRealm.u2. jh and ah therefore fill that context around each new t0_2().
 * Identity maps passed in by callers make each source object be written once per call.
 */
package io.realm;

import com.welravia.mainapp.accesscontrol.salto.model.SaltoLock;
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

public class t0_2 extends SaltoLock implements RealmObjectProxy {
    /**
     * Schema description built once by dh() when the class is loaded and handed out by eh().
     */
    private static final OsObjectSchemaInfo v2 = dh();
    /**
     * Column keys and per-object state; both are assigned only in Xc(), and every accessor and
     * setter dereferences them, so they must be set before any getter or setter runs.
     */
    private a_2 t2;
    private ProxyState<SaltoLock> u2;

    /**
     * Holds the column key of each of the seven persisted fields, looked up by name in the
     * "BLSaltoLockFloor" schema; f through l follow the property order declared in dh(), and e is
     * passed to OsObjectBuilder alongside them.
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;

        a_2(OsSchemaInfo osSchemaInfo) {
            // The 7 must match the number of columns looked up below and declared in dh().
            super(7);
            OsObjectSchemaInfo schemaInfo = osSchemaInfo.b("BLSaltoLockFloor");
            this.f = a("localId", "localId", schemaInfo);
            this.g = a("remoteId", "remoteId", schemaInfo);
            this.h = a("isUpdated", "isUpdated", schemaInfo);
            this.i = a("isCreated", "isCreated", schemaInfo);
            this.j = a("number", "number", schemaInfo);
            this.k = a("customerReference", "customerReference", schemaInfo);
            this.l = a("lockCount", "lockCount", schemaInfo);
            this.e = schemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo source, ColumnInfo target) {
            a_2 sourceInfo = (a_2) source;
            a_2 targetInfo = (a_2) target;
            targetInfo.f = sourceInfo.f;
            targetInfo.g = sourceInfo.g;
            targetInfo.h = sourceInfo.h;
            targetInfo.i = sourceInfo.i;
            targetInfo.j = sourceInfo.j;
            targetInfo.k = sourceInfo.k;
            targetInfo.l = sourceInfo.l;
            targetInfo.e = sourceInfo.e;
        }
    }

    /**
     * u2 must already be non-null here, since within this class only Xc() assigns it; jh and ah
     * fill the BaseRealm.u2 context right before calling this constructor.
     */
    t0_2() {
        this.u2.n();
    }

    /**
     * Creates a new row from an unmanaged SaltoLock: each of the seven getters feeds the builder
     * column of the same field, the builder's z() yields the Row, and jh wraps it in a proxy. A
     * source already in map returns its earlier copy, so an object reached twice in one copy is
     * stored once; the new proxy is put into map before returning.
     */
    public static SaltoLock Zg(Realm realm, a_2 bLSaltoLockFloorColumnInfo, SaltoLock saltoLock, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = map.get(saltoLock);
        if (realmObjectProxy != null) {
            return (SaltoLock) realmObjectProxy;
        }
        Table table = realm.V0(SaltoLock.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, bLSaltoLockFloorColumnInfo.e, set);
        osObjectBuilder.u(bLSaltoLockFloorColumnInfo.f, saltoLock.b());
        osObjectBuilder.u(bLSaltoLockFloorColumnInfo.g, saltoLock.c());
        osObjectBuilder.c(bLSaltoLockFloorColumnInfo.h, saltoLock.f());
        osObjectBuilder.c(bLSaltoLockFloorColumnInfo.i, saltoLock.d());
        osObjectBuilder.g(bLSaltoLockFloorColumnInfo.j, saltoLock.l2());
        osObjectBuilder.u(bLSaltoLockFloorColumnInfo.k, saltoLock.p0());
        osObjectBuilder.g(bLSaltoLockFloorColumnInfo.l, saltoLock.Ue());
        t0_2 newProxyInstance = jh(realm, osObjectBuilder.z());
        map.put(saltoLock, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * Copies one object in. A proxy whose realm has a different c than this realm throws
     * IllegalArgumentException, and a proxy from a realm with the same path is returned unchanged.
     * Otherwise, with update set, an existing row with the same localId is updated through kh; if
     * none exists, or update is false, Zg inserts a new row.
     */
    public static SaltoLock ah(Realm realm, a_2 bLSaltoLockFloorColumnInfo, SaltoLock saltoLock, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if ((saltoLock instanceof RealmObjectProxy) && ((RealmObjectProxy) saltoLock).K8().f() != null) {
            BaseRealm baseRealm = ((RealmObjectProxy) saltoLock).K8().f();
            if (baseRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else if (baseRealm.getPath().equals(realm.getPath())) {
                return saltoLock;
            }
        }
        // Fetched here but only used when update finds an existing row.
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.u2.get();
        RealmObjectProxy realmObjectProxy = map.get(saltoLock);
        if (realmObjectProxy != null) {
            return (SaltoLock) realmObjectProxy;
        }
        t0_2 existingProxy = null;
        boolean updateExisting;
        if (update) {
            // look up the row that already holds this primary key
            Table table = realm.V0(SaltoLock.class);
            // -1 means no row holds this localId, for example on a first import, and sends the
            // object to Zg.
            long rowIndex = table.i(bLSaltoLockFloorColumnInfo.f, saltoLock.b());
            if (rowIndex == -1) {
                updateExisting = false;
            } else {
                try {
                    // The context must hold the realm, row and column info while new t0_2() runs,
                    // because Xc() reads them from it; a() sits in the finally block so it runs
                    // even if construction throws.
                    realmObjectContext.g(realm, table.u(rowIndex), bLSaltoLockFloorColumnInfo, false, Collections.emptyList());
                    existingProxy = new t0_2();
                    // Recorded before kh writes, so later lookups of the same source during this
                    // copy resolve to this proxy.
                    map.put(saltoLock, existingProxy);
                } finally {
                    realmObjectContext.a();
                }
                updateExisting = update;
            }
        } else {
            updateExisting = update;
        }
        // kh overwrites the found row with the source's values; Zg inserts a new row.
        return updateExisting ? kh(realm, bLSaltoLockFloorColumnInfo, existingProxy, saltoLock, map, set) : Zg(realm, bLSaltoLockFloorColumnInfo, saltoLock, update, map, set);
    }

    /**
     * Builds column keys for this class from a given schema, whereas v2 is the one static schema
     * description.
     */
    public static a_2 bh(OsSchemaInfo osSchemaInfo) {
        return new a_2(osSchemaInfo);
    }

    /**
     * Makes an unmanaged copy down to maxDepth, returning null when saltoLock is null or
     * currentDepth exceeds maxDepth (depth 3 with max 2 gives null). map keeps one copy per source
     * with the depth it was made at: a source first seen at depth 2 and met again at depth 1
     * reuses that copy, refills it and records depth 1, while a repeat at depth 2 or deeper
     * returns the cached copy untouched.
     */
    public static SaltoLock ch(SaltoLock saltoLock, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        SaltoLock detachedCopy;
        if (currentDepth <= maxDepth && saltoLock != null) {
            RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(saltoLock);
            if (cacheData == null) {
                detachedCopy = new SaltoLock();
                map.put(saltoLock, new RealmObjectProxy.CacheData<>(currentDepth, detachedCopy));
            } else if (currentDepth < cacheData.a) {
                detachedCopy = (SaltoLock) cacheData.b;
                cacheData.a = currentDepth;
            } else {
                return (SaltoLock) cacheData.b;
            }
            // All seven fields are strings, booleans or integers, so nothing here recurses; depth
            // only decides whether a cached copy is refilled.
            detachedCopy.a(saltoLock.b());
            detachedCopy.e(saltoLock.c());
            detachedCopy.g(saltoLock.f());
            detachedCopy.h(saltoLock.d());
            detachedCopy.p5(saltoLock.l2());
            detachedCopy.d0(saltoLock.p0());
            detachedCopy.d9(saltoLock.Ue());
            return detachedCopy;
        }
        return null;
    }

    /**
     * Declares "BLSaltoLockFloor" with 7 properties and 0 as the third builder argument; each b()
     * call passes a name, a type and three flags, with all three true only for localId. The names
     * must match those a_2 looks up, or its column lookups will not find them.
     */
    private static OsObjectSchemaInfo dh() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLSaltoLockFloor", 7, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.b("localId", realmFieldType, true, true, true);
        builder.b("remoteId", realmFieldType, false, false, false);
        RealmFieldType realmFieldType2 = RealmFieldType.BOOLEAN;
        // The two boolean columns set only the last flag, unlike every other non-key column.
        builder.b("isUpdated", realmFieldType2, false, false, true);
        builder.b("isCreated", realmFieldType2, false, false, true);
        RealmFieldType realmFieldType3 = RealmFieldType.INTEGER;
        builder.b("number", realmFieldType3, false, false, false);
        builder.b("customerReference", realmFieldType, false, false, false);
        builder.b("lockCount", realmFieldType3, false, false, false);
        return builder.c();
    }

    public static OsObjectSchemaInfo eh() {
        return v2;
    }

    /**
     * Inserts one object with native Table calls and returns its row index, which is stored in map
     * before any field is written. A proxy from a realm with the same path returns its existing
     * row index and writes nothing. A null localId skips the search and goes straight to
     * createRowWithPrimaryKey with a null key, while a found key is passed to Table.P. Null
     * optional fields are left unwritten, whereas hh writes null into them.
     */
    public static long fh(Realm realm, SaltoLock saltoLock, Map<RealmModel, Long> map) {
        long nativeFindFirstString;
        if ((saltoLock instanceof RealmObjectProxy) && ((RealmObjectProxy) saltoLock).K8().f() != null && ((RealmObjectProxy) saltoLock).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) saltoLock).K8().g().getIndex();
        }
        Table table = realm.V0(SaltoLock.class);
        long nativePtr = table.getNativePtr();
        a_2 bLSaltoLockFloorColumnInfo = (a_2) realm.I().f(SaltoLock.class);
        long primaryKeyColumn = bLSaltoLockFloorColumnInfo.f;
        String localId = saltoLock.b();
        if (localId != null) {
            nativeFindFirstString = Table.nativeFindFirstString(nativePtr, primaryKeyColumn, localId);
        } else {
            nativeFindFirstString = -1;
        }
        if (nativeFindFirstString == -1) {
            nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, localId);
        } else {
            Table.P(localId);
        }
        map.put(saltoLock, Long.valueOf(nativeFindFirstString));
        String remoteId = saltoLock.c();
        if (remoteId != null) {
            Table.nativeSetString(nativePtr, bLSaltoLockFloorColumnInfo.g, nativeFindFirstString, remoteId, false);
        }
        // The boolean getters return primitives, so both flags are written on every insert.
        Table.nativeSetBoolean(nativePtr, bLSaltoLockFloorColumnInfo.h, nativeFindFirstString, saltoLock.f(), false);
        Table.nativeSetBoolean(nativePtr, bLSaltoLockFloorColumnInfo.i, nativeFindFirstString, saltoLock.d(), false);
        Number number = saltoLock.l2();
        if (number != null) {
            Table.nativeSetLong(nativePtr, bLSaltoLockFloorColumnInfo.j, nativeFindFirstString, number.longValue(), false);
        }
        String customerReference = saltoLock.p0();
        if (customerReference != null) {
            Table.nativeSetString(nativePtr, bLSaltoLockFloorColumnInfo.k, nativeFindFirstString, customerReference, false);
        }
        Number lockCount = saltoLock.Ue();
        if (lockCount != null) {
            Table.nativeSetLong(nativePtr, bLSaltoLockFloorColumnInfo.l, nativeFindFirstString, lockCount.longValue(), false);
        }
        return nativeFindFirstString;
    }

    /**
     * Batch form of fh: the table, native pointer and column info are fetched once before the
     * loop. Objects already in map, such as the same instance yielded twice, are skipped, so each
     * source is written at most once; same-realm proxies only get their existing row index
     * recorded.
     */
    public static void gh(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long nativeFindFirstString;
        Table table = realm.V0(SaltoLock.class);
        long nativePtr = table.getNativePtr();
        a_2 bLSaltoLockFloorColumnInfo = (a_2) realm.I().f(SaltoLock.class);
        long primaryKeyColumn = bLSaltoLockFloorColumnInfo.f;
        while (it.hasNext()) {
            SaltoLock saltoLock = (SaltoLock) it.next();
            if (!map.containsKey(saltoLock)) {
                if ((saltoLock instanceof RealmObjectProxy) && ((RealmObjectProxy) saltoLock).K8().f() != null && ((RealmObjectProxy) saltoLock).K8().f().getPath().equals(realm.getPath())) {
                    map.put(saltoLock, Long.valueOf(((RealmObjectProxy) saltoLock).K8().g().getIndex()));
                } else {
                    String localId = saltoLock.b();
                    if (localId != null) {
                        nativeFindFirstString = Table.nativeFindFirstString(nativePtr, primaryKeyColumn, localId);
                    } else {
                        nativeFindFirstString = -1;
                    }
                    if (nativeFindFirstString == -1) {
                        nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, localId);
                    } else {
                        Table.P(localId);
                    }
                    map.put(saltoLock, Long.valueOf(nativeFindFirstString));
                    String remoteId = saltoLock.c();
                    if (remoteId != null) {
                        Table.nativeSetString(nativePtr, bLSaltoLockFloorColumnInfo.g, nativeFindFirstString, remoteId, false);
                    }
                    Table.nativeSetBoolean(nativePtr, bLSaltoLockFloorColumnInfo.h, nativeFindFirstString, saltoLock.f(), false);
                    Table.nativeSetBoolean(nativePtr, bLSaltoLockFloorColumnInfo.i, nativeFindFirstString, saltoLock.d(), false);
                    Number number = saltoLock.l2();
                    if (number != null) {
                        Table.nativeSetLong(nativePtr, bLSaltoLockFloorColumnInfo.j, nativeFindFirstString, number.longValue(), false);
                    }
                    String customerReference = saltoLock.p0();
                    if (customerReference != null) {
                        Table.nativeSetString(nativePtr, bLSaltoLockFloorColumnInfo.k, nativeFindFirstString, customerReference, false);
                    }
                    Number lockCount = saltoLock.Ue();
                    if (lockCount != null) {
                        Table.nativeSetLong(nativePtr, bLSaltoLockFloorColumnInfo.l, nativeFindFirstString, lockCount.longValue(), false);
                    }
                }
            }
        }
    }

    /**
     * Insert-or-update for one object: a row found by localId is reused, otherwise one is created,
     * and then every non-key column is overwritten. Null optional fields are written as null, so
     * stale values in an existing row are cleared. Returns the row index, which is also stored in
     * map.
     */
    public static long hh(Realm realm, SaltoLock saltoLock, Map<RealmModel, Long> map) {
        long nativeFindFirstString;
        if ((saltoLock instanceof RealmObjectProxy) && ((RealmObjectProxy) saltoLock).K8().f() != null && ((RealmObjectProxy) saltoLock).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) saltoLock).K8().g().getIndex();
        }
        Table table = realm.V0(SaltoLock.class);
        long nativePtr = table.getNativePtr();
        a_2 bLSaltoLockFloorColumnInfo = (a_2) realm.I().f(SaltoLock.class);
        long primaryKeyColumn = bLSaltoLockFloorColumnInfo.f;
        String localId = saltoLock.b();
        if (localId != null) {
            nativeFindFirstString = Table.nativeFindFirstString(nativePtr, primaryKeyColumn, localId);
        } else {
            nativeFindFirstString = -1;
        }
        if (nativeFindFirstString == -1) {
            nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, localId);
        }
        long rowIndex = nativeFindFirstString;
        map.put(saltoLock, Long.valueOf(rowIndex));
        String remoteId = saltoLock.c();
        long remoteIdColumn = bLSaltoLockFloorColumnInfo.g;
        if (remoteId != null) {
            Table.nativeSetString(nativePtr, remoteIdColumn, rowIndex, remoteId, false);
        } else {
            // Writing an explicit null keeps an updated row from keeping its old remoteId; the
            // same holds for the other nullable columns below.
            Table.nativeSetNull(nativePtr, remoteIdColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(nativePtr, bLSaltoLockFloorColumnInfo.h, rowIndex, saltoLock.f(), false);
        Table.nativeSetBoolean(nativePtr, bLSaltoLockFloorColumnInfo.i, rowIndex, saltoLock.d(), false);
        Number number = saltoLock.l2();
        long numberColumn = bLSaltoLockFloorColumnInfo.j;
        if (number != null) {
            Table.nativeSetLong(nativePtr, numberColumn, rowIndex, number.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, numberColumn, rowIndex, false);
        }
        String customerReference = saltoLock.p0();
        long customerReferenceColumn = bLSaltoLockFloorColumnInfo.k;
        if (customerReference != null) {
            Table.nativeSetString(nativePtr, customerReferenceColumn, rowIndex, customerReference, false);
        } else {
            Table.nativeSetNull(nativePtr, customerReferenceColumn, rowIndex, false);
        }
        Number lockCount = saltoLock.Ue();
        long lockCountColumn = bLSaltoLockFloorColumnInfo.l;
        if (lockCount != null) {
            Table.nativeSetLong(nativePtr, lockCountColumn, rowIndex, lockCount.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, lockCountColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of hh with gh's per-object rules: it skips sources already in map and records
     * same-realm proxies without writing. For any other object it finds or creates the row by
     * localId and overwrites all six non-key columns, nulls included.
     */
    public static void ih(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long nativeFindFirstString;
        long rowIndex;
        Table table = realm.V0(SaltoLock.class);
        long nativePtr = table.getNativePtr();
        a_2 bLSaltoLockFloorColumnInfo = (a_2) realm.I().f(SaltoLock.class);
        long primaryKeyColumn = bLSaltoLockFloorColumnInfo.f;
        while (it.hasNext()) {
            SaltoLock saltoLock = (SaltoLock) it.next();
            if (!map.containsKey(saltoLock)) {
                if ((saltoLock instanceof RealmObjectProxy) && ((RealmObjectProxy) saltoLock).K8().f() != null && ((RealmObjectProxy) saltoLock).K8().f().getPath().equals(realm.getPath())) {
                    map.put(saltoLock, Long.valueOf(((RealmObjectProxy) saltoLock).K8().g().getIndex()));
                } else {
                    String localId = saltoLock.b();
                    if (localId != null) {
                        nativeFindFirstString = Table.nativeFindFirstString(nativePtr, primaryKeyColumn, localId);
                    } else {
                        nativeFindFirstString = -1;
                    }
                    if (nativeFindFirstString == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, localId);
                    } else {
                        rowIndex = nativeFindFirstString;
                    }
                    map.put(saltoLock, Long.valueOf(rowIndex));
                    String remoteId = saltoLock.c();
                    long remoteIdColumn = bLSaltoLockFloorColumnInfo.g;
                    if (remoteId != null) {
                        Table.nativeSetString(nativePtr, remoteIdColumn, rowIndex, remoteId, false);
                    } else {
                        Table.nativeSetNull(nativePtr, remoteIdColumn, rowIndex, false);
                    }
                    Table.nativeSetBoolean(nativePtr, bLSaltoLockFloorColumnInfo.h, rowIndex, saltoLock.f(), false);
                    Table.nativeSetBoolean(nativePtr, bLSaltoLockFloorColumnInfo.i, rowIndex, saltoLock.d(), false);
                    Number number = saltoLock.l2();
                    long numberColumn = bLSaltoLockFloorColumnInfo.j;
                    if (number != null) {
                        Table.nativeSetLong(nativePtr, numberColumn, rowIndex, number.longValue(), false);
                    } else {
                        Table.nativeSetNull(nativePtr, numberColumn, rowIndex, false);
                    }
                    String customerReference = saltoLock.p0();
                    long customerReferenceColumn = bLSaltoLockFloorColumnInfo.k;
                    if (customerReference != null) {
                        Table.nativeSetString(nativePtr, customerReferenceColumn, rowIndex, customerReference, false);
                    } else {
                        Table.nativeSetNull(nativePtr, customerReferenceColumn, rowIndex, false);
                    }
                    Number lockCount = saltoLock.Ue();
                    long lockCountColumn = bLSaltoLockFloorColumnInfo.l;
                    if (lockCount != null) {
                        Table.nativeSetLong(nativePtr, lockCountColumn, rowIndex, lockCount.longValue(), false);
                    } else {
                        Table.nativeSetNull(nativePtr, lockCountColumn, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy: the context is filled with the realm, row and this
     * class's column info so Xc() can pick them up during construction, then a() is called on it.
     */
    private static t0_2 jh(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.u2.get();
        realmObjectContext.g(baseRealm, row, baseRealm.I().f(SaltoLock.class), false, Collections.emptyList());
        t0_2 proxy = new t0_2();
        realmObjectContext.a();
        return proxy;
    }

    /**
     * Writes all seven values from newValues, localId included, through the builder and A(), and
     * returns saltoLock (the proxy ah found) rather than newValues.
     */
    static SaltoLock kh(Realm realm, a_2 bLSaltoLockFloorColumnInfo, SaltoLock saltoLock, SaltoLock newValues, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        Table table = realm.V0(SaltoLock.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, bLSaltoLockFloorColumnInfo.e, set);
        osObjectBuilder.u(bLSaltoLockFloorColumnInfo.f, newValues.b());
        osObjectBuilder.u(bLSaltoLockFloorColumnInfo.g, newValues.c());
        osObjectBuilder.c(bLSaltoLockFloorColumnInfo.h, newValues.f());
        osObjectBuilder.c(bLSaltoLockFloorColumnInfo.i, newValues.d());
        osObjectBuilder.g(bLSaltoLockFloorColumnInfo.j, newValues.l2());
        osObjectBuilder.u(bLSaltoLockFloorColumnInfo.k, newValues.p0());
        osObjectBuilder.g(bLSaltoLockFloorColumnInfo.l, newValues.Ue());
        osObjectBuilder.A();
        return saltoLock;
    }

    /**
     * Exposes u2; the static copy and insert methods use it to get the BaseRealm and Row of an
     * object that is already managed.
     */
    @Override
    public ProxyState<?> K8() {
        return this.u2;
    }

    /**
     * Returns null for a null lockCount cell; otherwise the stored long is narrowed to int, which
     * keeps its value because this class only writes int values there.
     */
    @Override
    public Integer Ue() {
        this.u2.f().e();
        if (this.u2.g().m(this.t2.l)) {
            return null;
        }
        return Integer.valueOf((int) this.u2.g().F(this.t2.l));
    }

    /**
     * Sets up proxy state once and returns at once if u2 is already set. It reads the column info
     * and four more values from the context obtained from BaseRealm.u2, so that context must be
     * filled first, as jh and ah do around new t0_2().
     */
    @Override
    public void Xc() {
        if (this.u2 != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.u2.get();
        this.t2 = (a_2) realmObjectContext.c();
        ProxyState<SaltoLock> proxyState = new ProxyState<>(this);
        this.u2 = proxyState;
        proxyState.p(realmObjectContext.e());
        this.u2.q(realmObjectContext.f());
        this.u2.m(realmObjectContext.b());
        this.u2.o(realmObjectContext.d());
    }

    @Override
    public void a(String str) {
        if (this.u2.i()) {
            return;
        }
        this.u2.f().e();
        throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
    }

    /**
     * Each getter reads its field's column key from t2 and the value from the Row in u2; b() reads
     * localId.
     */
    @Override
    public String b() {
        this.u2.f().e();
        return this.u2.g().P(this.t2.f);
    }

    @Override
    public String c() {
        this.u2.f().e();
        return this.u2.g().P(this.t2.g);
    }

    /**
     * Reads isCreated (column i), which h() writes.
     */
    @Override
    public boolean d() {
        this.u2.f().e();
        return this.u2.g().B(this.t2.i);
    }

    /**
     * Like the other setters, this one has two paths. When u2.i() is true it writes only if u2.d()
     * is also true, going through the row's table with the row index and a final true argument;
     * otherwise it writes on the Row itself. In both paths null clears customerReference and any
     * other string is stored.
     */
    @Override
    public void d0(String str) {
        if (this.u2.i()) {
            if (!this.u2.d()) {
                return;
            }
            Row row = this.u2.g();
            if (str == null) {
                row.i().M(this.t2.k, row.getIndex(), true);
            } else {
                row.i().N(this.t2.k, row.getIndex(), str, true);
            }
        } else {
            this.u2.f().e();
            if (str == null) {
                this.u2.g().o(this.t2.k);
            } else {
                this.u2.g().d(this.t2.k, str);
            }
        }
    }

    @Override
    public void d9(Integer num) {
        if (this.u2.i()) {
            if (!this.u2.d()) {
                return;
            }
            Row row = this.u2.g();
            if (num == null) {
                row.i().M(this.t2.l, row.getIndex(), true);
                return;
            }
            row.i().L(this.t2.l, row.getIndex(), num.intValue(), true);
        } else {
            this.u2.f().e();
            Row row = this.u2.g();
            long column = this.t2.l;
            if (num == null) {
                row.o(column);
            } else {
                row.l(column, num.intValue());
            }
        }
    }

    /**
     * Same pattern for remoteId, column g.
     */
    @Override
    public void e(String str) {
        if (this.u2.i()) {
            if (!this.u2.d()) {
                return;
            }
            Row row = this.u2.g();
            if (str == null) {
                row.i().M(this.t2.g, row.getIndex(), true);
            } else {
                row.i().N(this.t2.g, row.getIndex(), str, true);
            }
        } else {
            this.u2.f().e();
            if (str == null) {
                this.u2.g().o(this.t2.g);
            } else {
                this.u2.g().d(this.t2.g, str);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || t0_2.class != obj.getClass()) {
            return false;
        }
        t0_2 other = (t0_2) obj;
        String path = this.u2.f().getPath();
        String otherPath = other.u2.f().getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        String tableName = this.u2.g().i().r();
        String otherTableName = other.u2.g().i().r();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.u2.g().getIndex() == other.u2.g().getIndex();
    }

    @Override
    public boolean f() {
        this.u2.f().e();
        return this.u2.g().B(this.t2.h);
    }

    /**
     * Writes isUpdated, column h, the one f() reads; a primitive boolean has no null case.
     */
    @Override
    public void g(boolean value) {
        if (this.u2.i()) {
            if (!this.u2.d()) {
                return;
            }
            Row row = this.u2.g();
            row.i().G(this.t2.h, row.getIndex(), value, true);
            return;
        }
        this.u2.f().e();
        this.u2.g().A(this.t2.h, value);
    }

    /**
     * Writes isCreated, column i, the one d() reads.
     */
    @Override
    public void h(boolean value) {
        if (this.u2.i()) {
            if (!this.u2.d()) {
                return;
            }
            Row row = this.u2.g();
            row.i().G(this.t2.i, row.getIndex(), value, true);
            return;
        }
        this.u2.f().e();
        this.u2.g().A(this.t2.i, value);
    }

    @Override
    public int hashCode() {
        String path = this.u2.f().getPath();
        String tableName = this.u2.g().i().r();
        long index = this.u2.g().getIndex();
        int tableNameHash = 0;
        int hashCode = (527 + (path != null ? path.hashCode() : 0)) * 31;
        if (tableName != null) {
            tableNameHash = tableName.hashCode();
        }
        return ((hashCode + tableNameHash) * 31) + ((int) (index ^ (index >>> 32)));
    }

    @Override
    public Integer l2() {
        this.u2.f().e();
        if (this.u2.g().m(this.t2.j)) {
            return null;
        }
        return Integer.valueOf((int) this.u2.g().F(this.t2.j));
    }

    /**
     * Reads customerReference, the column d0() writes.
     */
    @Override
    public String p0() {
        this.u2.f().e();
        return this.u2.g().P(this.t2.k);
    }

    @Override
    public void p5(Integer number) {
        if (this.u2.i()) {
            if (!this.u2.d()) {
                return;
            }
            Row row = this.u2.g();
            if (number == null) {
                row.i().M(this.t2.j, row.getIndex(), true);
                return;
            }
            row.i().L(this.t2.j, row.getIndex(), number.intValue(), true);
        } else {
            this.u2.f().e();
            Row row = this.u2.g();
            long column = this.t2.j;
            if (number == null) {
                row.o(column);
            } else {
                row.l(column, number.intValue());
            }
        }
    }

    @Override
    public String toString() {
        if (!RealmObject.Tg(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("BLSaltoLockFloor = proxy[");
        sb.append("{");
        sb.append("localId");
        sb.append(":");
        sb.append(b());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("remoteId");
        sb.append(":");
        sb.append(c() != null ? c() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("isUpdated");
        sb.append(":");
        sb.append(f());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("isCreated");
        sb.append(":");
        sb.append(d());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("number");
        sb.append(":");
        sb.append(l2() != null ? (Object) l2() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("customerReference");
        sb.append(":");
        sb.append(p0() != null ? p0() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("lockCount");
        sb.append(":");
        sb.append(Ue() != null ? (Object) Ue() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
