/*
 * Stores Building2 objects as rows of the "BLAuthorizedBuildingOld" table. qh builds the table's
 * schema once, a_2 looks up each column's key by name, and each proxy instance reads and writes
 * its own row through G2 using the keys held in F2. The static methods move data between plain
 * Building2 objects and the table: mh creates a managed copy, xh overwrites an existing row, nh
 * chooses between them by looking up localId, ph makes an unmanaged copy down to a depth limit,
 * and sh, th, uh and vh write rows directly with native table calls. Each copy path keys a shared
 * cache by the source object, and linked photo and statistics objects are handed to v3_2 and n2_2.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import com.welravia.mainapp.buildings.model.Building2;
import com.welravia.mainapp.buildings.model.BuildingCounts;
import com.welravia.mainapp.core.model.PhotoRecord;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class h2_2 extends Building2 implements RealmObjectProxy {
  /**
   * Built once, when the class is initialised, by qh; rh hands out this same instance, which
   * describes the 19 properties the table is declared with.
   */
  private static final OsObjectSchemaInfo H2 = qh();

  /**
   * Column keys read by every getter and setter. Only Xc assigns this field, from the thread-local
   * object context, so it stays null until Xc has run on the instance.
   */
  private a_2 F2;

  /**
   * Holds this instance's realm and row. Like F2 it is assigned only in Xc, and Xc returns early
   * once it is non-null, so the first assignment is kept.
   */
  private ProxyState<Building2> G2;

  // Column keys of the "BLAuthorizedBuildingOld" table
  static final class a_2 extends ColumnInfo {
    /**
     * Each long from f through x holds the key of one column, in schema order: f is remoteId, g is
     * localId, and so on down to x for canLogin. The keys are looked up from the schema at
     * runtime, so code must read them from an a_2 instance and never assume fixed numbers.
     */
    long f;

    long g;

    long h;

    long i;

    long j;

    long k;

    long l;

    long m;

    long n;

    long o;

    long p;

    long q;

    long r;

    long s;

    long t;

    long u;

    long v;

    long w;

    long x;

    /**
     * Not a column key. It is filled from the object schema's c() and passed as the second
     * argument to OsObjectBuilder in mh and xh.
     */
    long e;

    a_2(OsSchemaInfo schemaInfo) {
      // The 19 passed to super matches the number of columns looked up below; e is a twentieth
      // field but is not a column and is read separately.
      super(19);
      // The lookup uses the same table name that qh registers, so the two strings must stay
      // identical.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BLAuthorizedBuildingOld");
      this.f = a("remoteId", "remoteId", objectSchemaInfo);
      this.g = a("localId", "localId", objectSchemaInfo);
      this.h = a("isUpdated", "isUpdated", objectSchemaInfo);
      this.i = a("isCreated", "isCreated", objectSchemaInfo);
      this.j = a("isCurrent", "isCurrent", objectSchemaInfo);
      this.k = a("city", "city", objectSchemaInfo);
      this.l = a("country", "country", objectSchemaInfo);
      this.m = a("loginId", "loginId", objectSchemaInfo);
      this.n = a("name", "name", objectSchemaInfo);
      this.o = a("phone", "phone", objectSchemaInfo);
      this.p = a("photo", "photo", objectSchemaInfo);
      this.q = a("state", "state", objectSchemaInfo);
      this.r = a("statistics", "statistics", objectSchemaInfo);
      this.s = a("streetAddress", "streetAddress", objectSchemaInfo);
      this.t = a("zipCode", "zipCode", objectSchemaInfo);
      this.u = a("unitId", "unitId", objectSchemaInfo);
      this.v = a("occupancy", "occupancy", objectSchemaInfo);
      this.w = a("userId", "userId", objectSchemaInfo);
      this.x = a("canLogin", "canLogin", objectSchemaInfo);
      this.e = objectSchemaInfo.c();
    }

    @Override
    protected final void b(ColumnInfo source, ColumnInfo target) {
      // All 20 values are copied, e included. A column added to a_2 must also be copied here, or
      // the target keeps its previous key for that column.
      h2_2.a_2 sourceInfo = (h2_2.a_2)source;
      h2_2.a_2 targetInfo = (h2_2.a_2)target;
      targetInfo.f = sourceInfo.f;
      targetInfo.g = sourceInfo.g;
      targetInfo.h = sourceInfo.h;
      targetInfo.i = sourceInfo.i;
      targetInfo.j = sourceInfo.j;
      targetInfo.k = sourceInfo.k;
      targetInfo.l = sourceInfo.l;
      targetInfo.m = sourceInfo.m;
      targetInfo.n = sourceInfo.n;
      targetInfo.o = sourceInfo.o;
      targetInfo.p = sourceInfo.p;
      targetInfo.q = sourceInfo.q;
      targetInfo.r = sourceInfo.r;
      targetInfo.s = sourceInfo.s;
      targetInfo.t = sourceInfo.t;
      targetInfo.u = sourceInfo.u;
      targetInfo.v = sourceInfo.v;
      targetInfo.w = sourceInfo.w;
      targetInfo.x = sourceInfo.x;
      targetInfo.e = sourceInfo.e;
    }
  }

  h2_2() {
    // Only Xc assigns G2, so Xc must already have run on this instance before this line, or the
    // call dereferences null.
    this.G2.n();
  }

  /**
   * Creates a new row from newObject and returns its proxy. Scalar columns are collected in an
   * OsObjectBuilder and written together by z(). The photo and statistics links are not put in the
   * builder; they are set afterwards through the proxy's U and U9 setters, because their targets
   * may need copying first. A source already in cache returns the earlier proxy, so the same
   * Building2 reached twice yields one row.
   */
  public static Building2 mh(Realm realm, a_2 columnInfo, Building2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedObject = cache.get(newObject);
    if (cachedObject != null)
      return (Building2)cachedObject;
    Table table = realm.V0(Building2.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
    // Only remoteId and the other scalars go into the builder here; columns p and r are set after
    // the row exists.
    builder.u(columnInfo.f, newObject.c());
    builder.u(columnInfo.g, newObject.b());
    builder.c(columnInfo.h, newObject.f());
    builder.c(columnInfo.i, newObject.d());
    builder.c(columnInfo.j, newObject.B7());
    builder.u(columnInfo.k, newObject.G());
    builder.u(columnInfo.l, newObject.p3());
    builder.u(columnInfo.m, newObject.Gd());
    builder.u(columnInfo.n, newObject.j());
    builder.u(columnInfo.o, newObject.l0());
    builder.u(columnInfo.q, newObject.j0());
    builder.u(columnInfo.s, newObject.b3());
    builder.u(columnInfo.t, newObject.k1());
    // unitId goes through g() rather than u() because its column is INTEGER; the boxed Integer,
    // null included, is passed to the builder.
    builder.g(columnInfo.u, newObject.T2());
    builder.u(columnInfo.v, newObject.p9());
    builder.u(columnInfo.w, newObject.c0());
    builder.c(columnInfo.x, newObject.Uf());
    // wh binds the new row to a proxy. The source is put in the cache before the links are copied,
    // so a lookup of newObject during the nested copies below finds this proxy instead of starting
    // another row.
    h2_2 proxy = wh(realm, builder.z());
    cache.put(newObject, proxy);
    PhotoRecord photo = newObject.I();
    if (photo == null) {
      proxy.U(null);
    } else {
      // A photo already copied in this pass is reused from the cache; otherwise v3_2.gh copies it,
      // receiving the same update flag, cache and import flags.
      PhotoRecord cachedPhoto = (PhotoRecord)cache.get(photo);
      if (cachedPhoto != null) {
        proxy.U(cachedPhoto);
      } else {
        proxy.U(v3_2.gh(realm, (v3_2.a_2)realm.I().f(PhotoRecord.class), photo, update, cache, flags));
      } 
    } 
    BuildingCounts statistics = newObject.Ga();
    if (statistics == null) {
      proxy.U9(null);
    } else {
      // The same reuse-or-copy step as for photo, with n2_2.Xg copying a statistics object not yet
      // in the cache.
      BuildingCounts cachedStatistics = (BuildingCounts)cache.get(statistics);
      if (cachedStatistics != null) {
        proxy.U9(cachedStatistics);
      } else {
        proxy.U9(n2_2.Xg(realm, (n2_2.a_2)realm.I().f(BuildingCounts.class), statistics, update, cache, flags));
      } 
    } 
    return proxy;
  }

  /**
   * Copies a Building2 into realm. An object whose realm's c differs from this realm's c is
   * rejected with IllegalArgumentException; one managed by a realm at the same path is returned
   * unchanged. Otherwise, when update is true and a row with the same localId exists, that row is
   * wrapped in a proxy and overwritten by xh; in every other case mh creates a new row.
   */
  public static Building2 nh(Realm realm, a_2 columnInfo, Building2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxyObject = (RealmObjectProxy)object;
      if (proxyObject.K8().f() != null) {
        BaseRealm otherRealm = proxyObject.K8().f();
        if (otherRealm.c != realm.c)
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance."); 
        // A matching path means the object already lives in this realm file, so it is returned
        // without touching the cache.
        if (otherRealm.getPath().equals(realm.getPath()))
          return object; 
      } 
    } 
    // Fetched before the cache check because the update branch below loads it before constructing
    // the proxy for an existing row.
    BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
    RealmObjectProxy cachedObject = cache.get(object);
    if (cachedObject != null)
      return (Building2)cachedObject;
    h2_2 realmObject = null;
    boolean canUpdate;
    if (update) {
      Table table = realm.V0(Building2.class);
      // Searches the localId column for the source's primary key; -1 means no row has that key, so
      // the call falls back to inserting.
      long rowIndex = table.i(columnInfo.g, object.b());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context must hold the realm, row and column keys before the proxy is constructed,
          // because Xc takes F2 and G2 from it. The finally block releases the context with a()
          // even when construction throws.
          objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.emptyList());
          realmObject = new h2_2();
          // Cached before xh runs, so linked objects copied by xh that lead back to this building
          // find the existing proxy.
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        } 
        canUpdate = update;
      } 
    } else {
      canUpdate = update;
    } 
    // canUpdate is true only when update was requested and a row was found. For example, update
    // true with an unknown localId sets canUpdate false, so mh inserts a new row; update false
    // always goes to mh.
    return canUpdate ? xh(realm, columnInfo, realmObject, object, cache, flags) : mh(realm, columnInfo, object, update, cache, flags);
  }

  public static a_2 oh(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Builds an unmanaged Building2 holding the same field values, following photo and statistics
   * one level deeper each time. Returns null when currentDepth exceeds maxDepth or realmObject is
   * null; for example currentDepth 1 with maxDepth 0 returns null.
   */
  public static Building2 ph(Building2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null)
      return null; 
    RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
    Building2 unmanagedObject;
    // The cache records the depth at which each source was copied. If the source is cached at
    // depth 1 and met again at depth 2, the cached copy is returned as it stands; met at depth 0,
    // the same copy is refilled and its depth lowered to 0 so its links can be followed one level
    // further.
    if (cachedObject == null) {
      unmanagedObject = new Building2();
      cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a)
        return (Building2)cachedObject.b; 
      unmanagedObject = (Building2)cachedObject.b;
      cachedObject.a = currentDepth;
    } 
    // Every field is written through its setter, so a refilled copy has all its values replaced,
    // not just the links.
    unmanagedObject.e(realmObject.c());
    unmanagedObject.a(realmObject.b());
    unmanagedObject.g(realmObject.f());
    unmanagedObject.h(realmObject.d());
    unmanagedObject.F8(realmObject.B7());
    unmanagedObject.H(realmObject.G());
    unmanagedObject.B2(realmObject.p3());
    unmanagedObject.kb(realmObject.Gd());
    unmanagedObject.i(realmObject.j());
    unmanagedObject.h0(realmObject.l0());
    // The linked photo is copied at currentDepth + 1 through v3_2.ih, receiving the same maxDepth
    // and cache.
    unmanagedObject.U(v3_2.ih(realmObject.I(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.S0(realmObject.j0());
    // statistics is handled the same way through n2_2.Zg, again at currentDepth + 1 with the
    // shared cache.
    unmanagedObject.U9(n2_2.Zg(realmObject.Ga(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.b2(realmObject.b3());
    unmanagedObject.n1(realmObject.k1());
    unmanagedObject.B3(realmObject.T2());
    unmanagedObject.of(realmObject.p9());
    unmanagedObject.A0(realmObject.c0());
    unmanagedObject.J8(realmObject.Uf());
    return unmanagedObject;
  }

  /**
   * Declares the table's 19 properties in the same order a_2 reads them: 17 scalar columns through
   * b() and two object links through a(), photo to "BLPhotoOld" and statistics to
   * "BLBuildingStatisticsOld". localId is the only property registered with all three flags true,
   * and it is the column the rest of the class treats as the primary key. The boolean columns have
   * their last flag true, the other scalars false.
   */
  private static OsObjectSchemaInfo qh() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLAuthorizedBuildingOld", 19, 0);
    builder.b("remoteId", RealmFieldType.STRING, false, false, false);
    builder.b("localId", RealmFieldType.STRING, true, true, true);
    builder.b("isUpdated", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("isCreated", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("isCurrent", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("city", RealmFieldType.STRING, false, false, false);
    builder.b("country", RealmFieldType.STRING, false, false, false);
    builder.b("loginId", RealmFieldType.STRING, false, false, false);
    builder.b("name", RealmFieldType.STRING, false, false, false);
    builder.b("phone", RealmFieldType.STRING, false, false, false);
    builder.a("photo", RealmFieldType.OBJECT, "BLPhotoOld");
    builder.b("state", RealmFieldType.STRING, false, false, false);
    builder.a("statistics", RealmFieldType.OBJECT, "BLBuildingStatisticsOld");
    builder.b("streetAddress", RealmFieldType.STRING, false, false, false);
    builder.b("zipCode", RealmFieldType.STRING, false, false, false);
    builder.b("unitId", RealmFieldType.INTEGER, false, false, false);
    builder.b("occupancy", RealmFieldType.STRING, false, false, false);
    builder.b("userId", RealmFieldType.STRING, false, false, false);
    builder.b("canLogin", RealmFieldType.BOOLEAN, false, false, true);
    return builder.c();
  }

  /**
   * Returns the schema already built into H2 instead of building it again on each call.
   */
  public static OsObjectSchemaInfo rh() {
    return H2;
  }

  /**
   * Writes one object straight into the table with native calls and returns its row index, without
   * creating proxies. An object already managed by a realm at the same path returns its existing
   * index. Otherwise the row is found by localId or created. Null strings, a null unitId and null
   * links are skipped here, whereas uh writes explicit nulls for them.
   */
  public static long sh(Realm realm, Building2 object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxyObject = (RealmObjectProxy)object;
      if (proxyObject.K8().f() != null && proxyObject.K8().f().getPath().equals(realm.getPath()))
        return proxyObject.K8().g().getIndex(); 
    } 
    Table table = realm.V0(Building2.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2)realm.I().f(Building2.class);
    long pkColumnKey = columnInfo.g;
    String primaryKeyValue = object.b();
    long rowIndex;
    // A null localId skips the search, so rowIndex stays -1 and createRowWithPrimaryKey receives
    // null as the key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    } else {
      rowIndex = -1L;
    } 
    // A new row is created only when no row matched; a match instead goes to Table.P with the key
    // before any column is written.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      Table.P(primaryKeyValue);
    } 
    // The object is cached before its links are written, so a later cache lookup for this object
    // during the link writes below finds this row.
    cache.put(object, rowIndex);
    String remoteId = object.c();
    if (remoteId != null)
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, remoteId, false); 
    // The boolean columns are written every time, since their getters return primitives and have
    // no null case.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.f(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.d(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.B7(), false);
    String city = object.G();
    if (city != null)
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, city, false); 
    String country = object.p3();
    if (country != null)
      Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, country, false); 
    String loginId = object.Gd();
    if (loginId != null)
      Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, loginId, false); 
    String name = object.j();
    if (name != null)
      Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, name, false); 
    String phone = object.l0();
    if (phone != null)
      Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, phone, false); 
    PhotoRecord photo = object.I();
    if (photo != null) {
      // A photo already written in this pass reuses its cached row index; otherwise v3_2.lh writes
      // it and returns an index, which becomes the link target.
      Long photoIndex = cache.get(photo);
      if (photoIndex == null)
        photoIndex = v3_2.lh(realm, photo, cache); 
      Table.nativeSetLink(tableNativePtr, columnInfo.p, rowIndex, photoIndex, false);
    } 
    String state = object.j0();
    if (state != null)
      Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, state, false); 
    BuildingCounts statistics = object.Ga();
    if (statistics != null) {
      // The same cached-or-written lookup as for photo, with n2_2.ch writing statistics objects
      // not yet in the cache.
      Long statisticsIndex = cache.get(statistics);
      if (statisticsIndex == null)
        statisticsIndex = n2_2.ch(realm, statistics, cache); 
      Table.nativeSetLink(tableNativePtr, columnInfo.r, rowIndex, statisticsIndex, false);
    } 
    String streetAddress = object.b3();
    if (streetAddress != null)
      Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, streetAddress, false); 
    String zipCode = object.k1();
    if (zipCode != null)
      Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, zipCode, false); 
    Number unitId = object.T2();
    if (unitId != null)
      Table.nativeSetLong(tableNativePtr, columnInfo.u, rowIndex, unitId.longValue(), false); 
    String occupancy = object.p9();
    if (occupancy != null)
      Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, occupancy, false); 
    String userId = object.c0();
    if (userId != null)
      Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, userId, false); 
    Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, object.Uf(), false);
    return rowIndex;
  }

  /**
   * Batch form of sh over an iterator, sharing one table, native pointer and column info across
   * all objects. Objects already in cache are skipped entirely, and a managed object from a realm
   * at the same path is only recorded with its row index. Links are set with table.K rather than
   * nativeSetLink.
   */
  public static void th(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.V0(Building2.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2)realm.I().f(Building2.class);
    long pkColumnKey = columnInfo.g;
    while (objects.hasNext()) {
      // The cast requires every element to be a Building2; any other RealmModel in the iterator
      // throws ClassCastException.
      Building2 object = (Building2)objects.next();
      if (!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy proxyObject = (RealmObjectProxy)object;
          if (proxyObject.K8().f() != null && proxyObject.K8().f().getPath().equals(realm.getPath())) {
            // continue skips all the writes below, so such an object's columns are left as they
            // are in its row.
            cache.put(object, proxyObject.K8().g().getIndex());
            continue;
          } 
        } 
        String primaryKeyValue = object.b();
        long rowIndex;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        } else {
          rowIndex = -1L;
        } 
        // Same find-or-create step as sh, including the Table.P call when a row with this key
        // already exists.
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
          Table.P(primaryKeyValue);
        } 
        cache.put(object, rowIndex);
        String remoteId = object.c();
        if (remoteId != null)
          Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, remoteId, false); 
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.f(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.d(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.B7(), false);
        String city = object.G();
        if (city != null)
          Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, city, false); 
        String country = object.p3();
        if (country != null)
          Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, country, false); 
        String loginId = object.Gd();
        if (loginId != null)
          Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, loginId, false); 
        String name = object.j();
        if (name != null)
          Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, name, false); 
        String phone = object.l0();
        if (phone != null)
          Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, phone, false); 
        PhotoRecord photo = object.I();
        if (photo != null) {
          Long photoIndex = cache.get(photo);
          if (photoIndex == null)
            photoIndex = v3_2.lh(realm, photo, cache); 
          // The photo link is written through the Table wrapper here; sh writes the same link with
          // nativeSetLink.
          table.K(columnInfo.p, rowIndex, photoIndex, false);
        } 
        String state = object.j0();
        if (state != null)
          Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, state, false); 
        BuildingCounts statistics = object.Ga();
        if (statistics != null) {
          Long statisticsIndex = cache.get(statistics);
          if (statisticsIndex == null)
            statisticsIndex = n2_2.ch(realm, statistics, cache); 
          table.K(columnInfo.r, rowIndex, statisticsIndex, false);
        } 
        String streetAddress = object.b3();
        if (streetAddress != null)
          Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, streetAddress, false); 
        String zipCode = object.k1();
        if (zipCode != null)
          Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, zipCode, false); 
        Number unitId = object.T2();
        if (unitId != null)
          Table.nativeSetLong(tableNativePtr, columnInfo.u, rowIndex, unitId.longValue(), false); 
        String occupancy = object.p9();
        if (occupancy != null)
          Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, occupancy, false); 
        String userId = object.c0();
        if (userId != null)
          Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, userId, false); 
        Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, object.Uf(), false);
      } 
    } 
  }

  /**
   * Insert-or-update form of sh. A row found by localId is reused without the Table.P call, and
   * every column is written: nativeSetNull covers null strings and a null unitId, and
   * nativeNullifyLink covers absent links, so no column keeps a value the object no longer has.
   * Linked objects not yet cached are written through v3_2.nh and n2_2.eh.
   */
  public static long uh(Realm realm, Building2 object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxyObject = (RealmObjectProxy)object;
      if (proxyObject.K8().f() != null && proxyObject.K8().f().getPath().equals(realm.getPath()))
        return proxyObject.K8().g().getIndex(); 
    } 
    Table table = realm.V0(Building2.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2)realm.I().f(Building2.class);
    long pkColumnKey = columnInfo.g;
    String primaryKeyValue = object.b();
    long rowIndex;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    } else {
      rowIndex = -1L;
    } 
    // Unlike sh, a found row is used directly; the writes below replace all its columns.
    if (rowIndex == -1L)
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue); 
    cache.put(object, rowIndex);
    String remoteId = object.c();
    if (remoteId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, remoteId, false);
    } else {
      // Writing null explicitly is what makes this an overwrite: a field cleared on the object
      // clears the stored value as well.
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    } 
    Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.f(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.d(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.B7(), false);
    String city = object.G();
    if (city != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, city, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
    } 
    String country = object.p3();
    if (country != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, country, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
    } 
    String loginId = object.Gd();
    if (loginId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, loginId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
    } 
    String name = object.j();
    if (name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
    } 
    String phone = object.l0();
    if (phone != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, phone, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
    } 
    PhotoRecord photo = object.I();
    if (photo != null) {
      Long photoIndex = cache.get(photo);
      if (photoIndex == null)
        photoIndex = v3_2.nh(realm, photo, cache); 
      Table.nativeSetLink(tableNativePtr, columnInfo.p, rowIndex, photoIndex, false);
    } else {
      // Clears the photo link when the object has none, so an earlier link on a reused row does
      // not survive.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.p, rowIndex);
    } 
    String state = object.j0();
    if (state != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, state, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
    } 
    BuildingCounts statistics = object.Ga();
    if (statistics != null) {
      Long statisticsIndex = cache.get(statistics);
      if (statisticsIndex == null)
        statisticsIndex = n2_2.eh(realm, statistics, cache); 
      Table.nativeSetLink(tableNativePtr, columnInfo.r, rowIndex, statisticsIndex, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.r, rowIndex);
    } 
    String streetAddress = object.b3();
    if (streetAddress != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, streetAddress, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
    } 
    String zipCode = object.k1();
    if (zipCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, zipCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
    } 
    Number unitId = object.T2();
    if (unitId != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.u, rowIndex, unitId.longValue(), false);
    } else {
      // unitId, the only nullable integer column, is cleared with nativeSetNull like the string
      // columns.
      Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
    } 
    String occupancy = object.p9();
    if (occupancy != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, occupancy, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
    } 
    String userId = object.c0();
    if (userId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, userId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
    } 
    Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, object.Uf(), false);
    return rowIndex;
  }

  /**
   * Batch form of uh: the same find-or-create and full overwrite per object, with the same skip
   * for objects already cached or already managed by a realm at this path. Unlike th, links here
   * are written with nativeSetLink.
   */
  public static void vh(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.V0(Building2.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2)realm.I().f(Building2.class);
    long pkColumnKey = columnInfo.g;
    while (objects.hasNext()) {
      Building2 object = (Building2)objects.next();
      if (!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy proxyObject = (RealmObjectProxy)object;
          if (proxyObject.K8().f() != null && proxyObject.K8().f().getPath().equals(realm.getPath())) {
            cache.put(object, proxyObject.K8().g().getIndex());
            continue;
          } 
        } 
        String primaryKeyValue = object.b();
        long rowIndex;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        } else {
          rowIndex = -1L;
        } 
        // A row that already has this localId is reused without the Table.P call that th makes.
        if (rowIndex == -1L)
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue); 
        cache.put(object, rowIndex);
        String remoteId = object.c();
        if (remoteId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, remoteId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        } 
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.f(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.d(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.B7(), false);
        String city = object.G();
        if (city != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, city, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        } 
        String country = object.p3();
        if (country != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, country, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        } 
        String loginId = object.Gd();
        if (loginId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, loginId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        } 
        String name = object.j();
        if (name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        } 
        String phone = object.l0();
        if (phone != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, phone, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        } 
        PhotoRecord photo = object.I();
        if (photo != null) {
          Long photoIndex = cache.get(photo);
          if (photoIndex == null)
            photoIndex = v3_2.nh(realm, photo, cache); 
          Table.nativeSetLink(tableNativePtr, columnInfo.p, rowIndex, photoIndex, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.p, rowIndex);
        } 
        String state = object.j0();
        if (state != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, state, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        } 
        BuildingCounts statistics = object.Ga();
        if (statistics != null) {
          Long statisticsIndex = cache.get(statistics);
          if (statisticsIndex == null)
            statisticsIndex = n2_2.eh(realm, statistics, cache); 
          Table.nativeSetLink(tableNativePtr, columnInfo.r, rowIndex, statisticsIndex, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.r, rowIndex);
        } 
        String streetAddress = object.b3();
        if (streetAddress != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, streetAddress, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        } 
        String zipCode = object.k1();
        if (zipCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, zipCode, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        } 
        Number unitId = object.T2();
        if (unitId != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.u, rowIndex, unitId.longValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        } 
        String occupancy = object.p9();
        if (occupancy != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, occupancy, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        } 
        String userId = object.c0();
        if (userId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, userId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
        } 
        Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, object.Uf(), false);
      } 
    } 
  }

  /**
   * Wraps row in a new proxy. The thread-local object context is loaded with the realm, row and
   * Building2 column info, the proxy is constructed, then the context is released with a().
   * Loading must come before construction because Xc takes F2 and G2 from this context.
   */
  private static h2_2 wh(BaseRealm realm, Row row) {
    BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
    objectContext.g(realm, row, realm.I().f(Building2.class), false, Collections.emptyList());
    h2_2 proxy = new h2_2();
    objectContext.a();
    return proxy;
  }

  /**
   * Overwrites the row behind realmObject with newObject's values and returns realmObject. Unlike
   * mh, every column including localId goes into one builder, a null link is marked with m() and a
   * linked object with o(), and the builder is finished with A() rather than z(), so no new proxy
   * is made. Nested photo and statistics copies always receive update true.
   */
  static Building2 xh(Realm realm, a_2 columnInfo, Building2 realmObject, Building2 newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.V0(Building2.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
    builder.u(columnInfo.f, newObject.c());
    builder.u(columnInfo.g, newObject.b());
    builder.c(columnInfo.h, newObject.f());
    builder.c(columnInfo.i, newObject.d());
    builder.c(columnInfo.j, newObject.B7());
    builder.u(columnInfo.k, newObject.G());
    builder.u(columnInfo.l, newObject.p3());
    builder.u(columnInfo.m, newObject.Gd());
    builder.u(columnInfo.n, newObject.j());
    builder.u(columnInfo.o, newObject.l0());
    PhotoRecord photo = newObject.I();
    if (photo == null) {
      // Marking the column with m() lets the builder clear any photo link the existing row already
      // has.
      builder.m(columnInfo.p);
    } else {
      PhotoRecord cachedPhoto = (PhotoRecord)cache.get(photo);
      if (cachedPhoto != null) {
        builder.o(columnInfo.p, cachedPhoto);
      } else {
        builder.o(columnInfo.p, v3_2.gh(realm, (v3_2.a_2)realm.I().f(PhotoRecord.class), photo, true, cache, flags));
      } 
    } 
    builder.u(columnInfo.q, newObject.j0());
    BuildingCounts statistics = newObject.Ga();
    if (statistics == null) {
      builder.m(columnInfo.r);
    } else {
      BuildingCounts cachedStatistics = (BuildingCounts)cache.get(statistics);
      if (cachedStatistics != null) {
        builder.o(columnInfo.r, cachedStatistics);
      } else {
        builder.o(columnInfo.r, n2_2.Xg(realm, (n2_2.a_2)realm.I().f(BuildingCounts.class), statistics, true, cache, flags));
      } 
    } 
    builder.u(columnInfo.s, newObject.b3());
    builder.u(columnInfo.t, newObject.k1());
    builder.g(columnInfo.u, newObject.T2());
    builder.u(columnInfo.v, newObject.p9());
    builder.u(columnInfo.w, newObject.c0());
    builder.c(columnInfo.x, newObject.Uf());
    // A() is called after every column, links included, has been added to the builder.
    builder.A();
    return realmObject;
  }

  /**
   * Writes userId (column w). When G2.i() is true the call returns without writing unless G2.d()
   * is also true, and then writes through the row's table with the last argument true. Otherwise
   * e() is called on the realm first and the value is written on the row, with o() for null. The
   * other string setters below follow the same two-branch shape with their own column.
   */
  @Override
  public void A0(String value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      if (value == null) {
        row.i().M(this.F2.w, row.getIndex(), true);
      } else {
        row.i().N(this.F2.w, row.getIndex(), value, true);
      } 
    } else {
      this.G2.f().e();
      if (value == null) {
        this.G2.g().o(this.F2.w);
      } else {
        this.G2.g().d(this.F2.w, value);
      } 
    } 
  }

  /**
   * Writes country (column l), with the same two branches as A0.
   */
  @Override
  public void B2(String value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      if (value == null) {
        row.i().M(this.F2.l, row.getIndex(), true);
      } else {
        row.i().N(this.F2.l, row.getIndex(), value, true);
      } 
    } else {
      this.G2.f().e();
      if (value == null) {
        this.G2.g().o(this.F2.l);
      } else {
        this.G2.g().d(this.F2.l, value);
      } 
    } 
  }

  /**
   * Writes unitId (column u). A non-null value is stored through intValue(), with L() on the table
   * in the first branch and l() on the row in the second.
   */
  @Override
  public void B3(Integer value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      if (value == null) {
        row.i().M(this.F2.u, row.getIndex(), true);
      } else {
        row.i().L(this.F2.u, row.getIndex(), value.intValue(), true);
      } 
    } else {
      this.G2.f().e();
      Row row = this.G2.g();
      long columnKey = this.F2.u;
      if (value == null) {
        row.o(columnKey);
      } else {
        row.l(columnKey, value.intValue());
      } 
    } 
  }

  /**
   * Reads isCurrent (column j). As in every getter here, e() on the realm is called before the row
   * is read.
   */
  @Override
  public boolean B7() {
    this.G2.f().e();
    return this.G2.g().B(this.F2.j);
  }

  /**
   * Writes isCurrent; there is no null branch because the parameter is a primitive boolean.
   */
  @Override
  public void F8(boolean value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      row.i().G(this.F2.j, row.getIndex(), value, true);
    } else {
      this.G2.f().e();
      this.G2.g().A(this.F2.j, value);
    } 
  }

  /**
   * Reads city (column k) as a string, null when the column holds null.
   */
  @Override
  public String G() {
    this.G2.f().e();
    return this.G2.g().P(this.F2.k);
  }

  /**
   * Returns null when M() reports that the statistics link is empty; otherwise z() builds a
   * BuildingCounts for the row whose key u() reads from column r.
   */
  @Override
  public BuildingCounts Ga() {
    this.G2.f().e();
    return this.G2.g().M(this.F2.r) ? null : this.G2.f().z(BuildingCounts.class, this.G2.g().u(this.F2.r), false, Collections.emptyList());
  }

  /**
   * Reads loginId (column m).
   */
  @Override
  public String Gd() {
    this.G2.f().e();
    return this.G2.g().P(this.F2.m);
  }

  /**
   * Writes city (column k), with the same two branches as A0.
   */
  @Override
  public void H(String value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      if (value == null) {
        row.i().M(this.F2.k, row.getIndex(), true);
      } else {
        row.i().N(this.F2.k, row.getIndex(), value, true);
      } 
    } else {
      this.G2.f().e();
      if (value == null) {
        this.G2.g().o(this.F2.k);
      } else {
        this.G2.g().d(this.F2.k, value);
      } 
    } 
  }

  /**
   * Same link read as Ga, for the photo link in column p, returning a PhotoRecord.
   */
  @Override
  public PhotoRecord I() {
    this.G2.f().e();
    return this.G2.g().M(this.F2.p) ? null : this.G2.f().z(PhotoRecord.class, this.G2.g().u(this.F2.p), false, Collections.emptyList());
  }

  /**
   * Writes canLogin (column x); primitive, so there is no null case.
   */
  @Override
  public void J8(boolean value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      row.i().G(this.F2.x, row.getIndex(), value, true);
    } else {
      this.G2.f().e();
      this.G2.g().A(this.F2.x, value);
    } 
  }

  /**
   * Exposes G2; the static copy methods read it to compare realm paths and to take the row index
   * of an object that is already managed.
   */
  @Override
  public ProxyState<?> K8() {
    return this.G2;
  }

  /**
   * Writes state (column q), with the same two branches as A0.
   */
  @Override
  public void S0(String value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      if (value == null) {
        row.i().M(this.F2.q, row.getIndex(), true);
      } else {
        row.i().N(this.F2.q, row.getIndex(), value, true);
      } 
    } else {
      this.G2.f().e();
      if (value == null) {
        this.G2.g().o(this.F2.q);
      } else {
        this.G2.g().d(this.F2.q, value);
      } 
    } 
  }

  /**
   * Returns null when m() reports a null unitId; otherwise the stored long is cast to int, which
   * keeps only its low 32 bits, so 4294967297 comes back as 1.
   */
  @Override
  public Integer T2() {
    this.G2.f().e();
    return this.G2.g().m(this.F2.u) ? null : (int)this.G2.g().F(this.F2.u);
  }

  /**
   * Links photo (column p). In the first branch the call returns early when G2.e() contains
   * "photo", and a value for which RealmObject.Rg is false is replaced by the result of o0,
   * because the link needs a RealmObjectProxy with a row index. A null value clears the link with
   * K(); otherwise c() is called on G2 with the value and the link stores the target's row index.
   */
  @Override
  public void U(PhotoRecord value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      if (this.G2.e().contains("photo"))
        return; 
      if (value != null && !RealmObject.Rg(value))
        value = ((Realm)this.G2.f()).o0(value); 
      Row row = this.G2.g();
      if (value == null) {
        row.K(this.F2.p);
      } else {
        this.G2.c(value);
        row.i().K(this.F2.p, row.getIndex(), ((RealmObjectProxy)value).K8().g().getIndex(), true);
      } 
    } else {
      this.G2.f().e();
      if (value == null) {
        this.G2.g().K(this.F2.p);
      } else {
        this.G2.c(value);
        this.G2.g().k(this.F2.p, ((RealmObjectProxy)value).K8().g().getIndex());
      } 
    } 
  }

  /**
   * Same linking steps as U, for statistics in column r, with the early return keyed on
   * "statistics".
   */
  @Override
  public void U9(BuildingCounts value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      if (this.G2.e().contains("statistics"))
        return; 
      if (value != null && !RealmObject.Rg(value))
        value = ((Realm)this.G2.f()).o0(value); 
      Row row = this.G2.g();
      if (value == null) {
        row.K(this.F2.r);
      } else {
        this.G2.c(value);
        row.i().K(this.F2.r, row.getIndex(), ((RealmObjectProxy)value).K8().g().getIndex(), true);
      } 
    } else {
      this.G2.f().e();
      if (value == null) {
        this.G2.g().K(this.F2.r);
      } else {
        this.G2.c(value);
        this.G2.g().k(this.F2.r, ((RealmObjectProxy)value).K8().g().getIndex());
      } 
    } 
  }

  /**
   * Reads canLogin (column x).
   */
  @Override
  public boolean Uf() {
    this.G2.f().e();
    return this.G2.g().B(this.F2.x);
  }

  /**
   * Loads F2 and G2 from the thread-local BaseRealm.u2 context. The early return keeps the first
   * state if this is called again, and the context must already be filled when it runs, as nh and
   * wh do before constructing a proxy.
   */
  @Override
  public void Xc() {
    if (this.G2 != null)
      return; 
    BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
    this.F2 = (a_2)objectContext.c();
    this.G2 = new ProxyState<>(this);
    this.G2.p(objectContext.e());
    this.G2.q(objectContext.f());
    this.G2.m(objectContext.b());
    this.G2.o(objectContext.d());
  }

  /**
   * localId is the primary key and cannot change once set. In the first branch the value is
   * ignored; otherwise e() is called and RealmException is always thrown.
   */
  @Override
  public void a(String value) {
    if (this.G2.i())
      return; 
    this.G2.f().e();
    throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
  }

  /**
   * Reads localId (column g), the primary key used for lookups in nh, sh, th, uh and vh.
   */
  @Override
  public String b() {
    this.G2.f().e();
    return this.G2.g().P(this.F2.g);
  }

  /**
   * Writes streetAddress (column s), with the same two branches as A0.
   */
  @Override
  public void b2(String value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      if (value == null) {
        row.i().M(this.F2.s, row.getIndex(), true);
      } else {
        row.i().N(this.F2.s, row.getIndex(), value, true);
      } 
    } else {
      this.G2.f().e();
      if (value == null) {
        this.G2.g().o(this.F2.s);
      } else {
        this.G2.g().d(this.F2.s, value);
      } 
    } 
  }

  /**
   * Reads streetAddress (column s).
   */
  @Override
  public String b3() {
    this.G2.f().e();
    return this.G2.g().P(this.F2.s);
  }

  /**
   * Reads remoteId (column f).
   */
  @Override
  public String c() {
    this.G2.f().e();
    return this.G2.g().P(this.F2.f);
  }

  /**
   * Reads userId (column w).
   */
  @Override
  public String c0() {
    this.G2.f().e();
    return this.G2.g().P(this.F2.w);
  }

  /**
   * Reads isCreated (column i).
   */
  @Override
  public boolean d() {
    this.G2.f().e();
    return this.G2.g().B(this.F2.i);
  }

  /**
   * Writes remoteId (column f), with the same two branches as A0.
   */
  @Override
  public void e(String value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      if (value == null) {
        row.i().M(this.F2.f, row.getIndex(), true);
      } else {
        row.i().N(this.F2.f, row.getIndex(), value, true);
      } 
    } else {
      this.G2.f().e();
      if (value == null) {
        this.G2.g().o(this.F2.f);
      } else {
        this.G2.g().d(this.F2.f, value);
      } 
    } 
  }

  /**
   * Equality is by identity of the stored row, not by field values: both objects must be h2_2
   * instances whose realms have the same path (two null paths count as equal), whose rows are in
   * tables of the same name, and whose row indexes match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null)
      return false; 
    if (h2_2.class != o.getClass())
      return false; 
    h2_2 other = (h2_2)o;
    String path = this.G2.f().getPath();
    String otherPath = other.G2.f().getPath();
    if ((path != null) ? !path.equals(otherPath) : (otherPath != null))
      return false; 
    String tableName = this.G2.g().i().r();
    String otherTableName = other.G2.g().i().r();
    if ((tableName != null) ? !tableName.equals(otherTableName) : (otherTableName != null))
      return false; 
    return this.G2.g().getIndex() == other.G2.g().getIndex();
  }

  /**
   * Reads isUpdated (column h).
   */
  @Override
  public boolean f() {
    this.G2.f().e();
    return this.G2.g().B(this.F2.h);
  }

  /**
   * Writes isCreated (column i); note that h writes isCreated and g writes isUpdated.
   */
  @Override
  public void h(boolean value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      row.i().G(this.F2.i, row.getIndex(), value, true);
    } else {
      this.G2.f().e();
      this.G2.g().A(this.F2.i, value);
    } 
  }

  /**
   * Writes isUpdated (column h); primitive, so there is no null case.
   */
  @Override
  public void g(boolean value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      row.i().G(this.F2.h, row.getIndex(), value, true);
    } else {
      this.G2.f().e();
      this.G2.g().A(this.F2.h, value);
    } 
  }

  /**
   * Writes phone (column o), with the same two branches as A0.
   */
  @Override
  public void h0(String value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      if (value == null) {
        row.i().M(this.F2.o, row.getIndex(), true);
      } else {
        row.i().N(this.F2.o, row.getIndex(), value, true);
      } 
    } else {
      this.G2.f().e();
      if (value == null) {
        this.G2.g().o(this.F2.o);
      } else {
        this.G2.g().d(this.F2.o, value);
      } 
    } 
  }

  /**
   * Combines the same path, table name and row index that equals compares, so equal proxies hash
   * alike. With a null path, a null table name and row index 5 the result is ((0 + 527) * 31 + 0)
   * * 31 + 5 = 506452; the index is folded as index ^ (index >>> 32) to fit a long into an int.
   */
  @Override
  public int hashCode() {
    String path = this.G2.f().getPath();
    String tableName = this.G2.g().i().r();
    long index = this.G2.g().getIndex();
    int pathHash = (path != null) ? path.hashCode() : 0;
    return ((pathHash + 527) * 31 + ((tableName != null) ? tableName.hashCode() : 0)) * 31 + (int)(index ^ index >>> 32L);
  }

  /**
   * Writes name (column n), with the same two branches as A0.
   */
  @Override
  public void i(String value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      if (value == null) {
        row.i().M(this.F2.n, row.getIndex(), true);
      } else {
        row.i().N(this.F2.n, row.getIndex(), value, true);
      } 
    } else {
      this.G2.f().e();
      if (value == null) {
        this.G2.g().o(this.F2.n);
      } else {
        this.G2.g().d(this.F2.n, value);
      } 
    } 
  }

  /**
   * Reads name (column n).
   */
  @Override
  public String j() {
    this.G2.f().e();
    return this.G2.g().P(this.F2.n);
  }

  /**
   * Reads state (column q).
   */
  @Override
  public String j0() {
    this.G2.f().e();
    return this.G2.g().P(this.F2.q);
  }

  /**
   * Reads zipCode (column t).
   */
  @Override
  public String k1() {
    this.G2.f().e();
    return this.G2.g().P(this.F2.t);
  }

  /**
   * Writes loginId (column m), with the same two branches as A0.
   */
  @Override
  public void kb(String value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      if (value == null) {
        row.i().M(this.F2.m, row.getIndex(), true);
      } else {
        row.i().N(this.F2.m, row.getIndex(), value, true);
      } 
    } else {
      this.G2.f().e();
      if (value == null) {
        this.G2.g().o(this.F2.m);
      } else {
        this.G2.g().d(this.F2.m, value);
      } 
    } 
  }

  /**
   * Reads phone (column o).
   */
  @Override
  public String l0() {
    this.G2.f().e();
    return this.G2.g().P(this.F2.o);
  }

  /**
   * Writes zipCode (column t), with the same two branches as A0.
   */
  @Override
  public void n1(String value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      if (value == null) {
        row.i().M(this.F2.t, row.getIndex(), true);
      } else {
        row.i().N(this.F2.t, row.getIndex(), value, true);
      } 
    } else {
      this.G2.f().e();
      if (value == null) {
        this.G2.g().o(this.F2.t);
      } else {
        this.G2.g().d(this.F2.t, value);
      } 
    } 
  }

  /**
   * Writes occupancy (column v), with the same two branches as A0.
   */
  @Override
  public void of(String value) {
    if (this.G2.i()) {
      if (!this.G2.d())
        return; 
      Row row = this.G2.g();
      if (value == null) {
        row.i().M(this.F2.v, row.getIndex(), true);
      } else {
        row.i().N(this.F2.v, row.getIndex(), value, true);
      } 
    } else {
      this.G2.f().e();
      if (value == null) {
        this.G2.g().o(this.F2.v);
      } else {
        this.G2.g().d(this.F2.v, value);
      } 
    } 
  }

  /**
   * Reads country (column l).
   */
  @Override
  public String p3() {
    this.G2.f().e();
    return this.G2.g().P(this.F2.l);
  }

  /**
   * Reads occupancy (column v).
   */
  @Override
  public String p9() {
    this.G2.f().e();
    return this.G2.g().P(this.F2.v);
  }

  /**
   * Returns "Invalid object" when RealmObject.Tg(this) is false; otherwise lists every field as
   * {name:value} inside "BLAuthorizedBuildingOld = proxy[...]". Null strings print as "null", and
   * each non-null string getter runs twice, once for the check and once for the value.
   */
  @Override
  public String toString() {
    String str;
    if (!RealmObject.Tg(this))
      return "Invalid object"; 
    StringBuilder stringBuilder = new StringBuilder("BLAuthorizedBuildingOld = proxy[");
    stringBuilder.append("{remoteId:");
    if (c() != null) {
      str = c();
    } else {
      str = "null";
    } 
    stringBuilder.append(str);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{localId:");
    // localId is appended without a null check, so a null key prints as "null" through
    // StringBuilder.append.
    stringBuilder.append(b());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isUpdated:");
    stringBuilder.append(f());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isCreated:");
    stringBuilder.append(d());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isCurrent:");
    stringBuilder.append(B7());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{city:");
    if (G() != null) {
      str = G();
    } else {
      str = "null";
    } 
    stringBuilder.append(str);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{country:");
    if (p3() != null) {
      str = p3();
    } else {
      str = "null";
    } 
    stringBuilder.append(str);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{loginId:");
    if (Gd() != null) {
      str = Gd();
    } else {
      str = "null";
    } 
    stringBuilder.append(str);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    if (j() != null) {
      str = j();
    } else {
      str = "null";
    } 
    stringBuilder.append(str);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{phone:");
    if (l0() != null) {
      str = l0();
    } else {
      str = "null";
    } 
    stringBuilder.append(str);
    stringBuilder.append("}");
    stringBuilder.append(",");
    // The linked photo is shown only by its table name, so nested objects are never expanded into
    // the output.
    stringBuilder.append("{photo:");
    if (I() != null) {
      str = "BLPhotoOld";
    } else {
      str = "null";
    } 
    stringBuilder.append(str);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{state:");
    if (j0() != null) {
      str = j0();
    } else {
      str = "null";
    } 
    stringBuilder.append(str);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{statistics:");
    // statistics, like photo, prints the linked table name or "null", never the linked values.
    if (Ga() != null) {
      str = "BLBuildingStatisticsOld";
    } else {
      str = "null";
    } 
    stringBuilder.append(str);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{streetAddress:");
    if (b3() != null) {
      str = b3();
    } else {
      str = "null";
    } 
    stringBuilder.append(str);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{zipCode:");
    if (k1() != null) {
      str = k1();
    } else {
      str = "null";
    } 
    stringBuilder.append(str);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{unitId:");
    // T2() is cast to Object so the ternary can mix an Integer with the String "null".
    stringBuilder.append((T2() != null) ? (Object)T2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{occupancy:");
    if (p9() != null) {
      str = p9();
    } else {
      str = "null";
    } 
    stringBuilder.append(str);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{userId:");
    if (c0() != null) {
      str = c0();
    } else {
      str = "null";
    } 
    stringBuilder.append(str);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{canLogin:");
    stringBuilder.append(Uf());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
