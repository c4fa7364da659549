/*
 * Maps Amenity3 objects onto the Realm table "BLAmenityV2", whose six columns (localId as a string
 * key, remoteId, isUpdated, isCreated, name, thumbnailImageUrl) are declared in eh and resolved to
 * column keys by a_2. Static methods copy plain objects into a Realm: bh either returns the
 * object, reuses a cached copy, updates a matching row through lh, or creates a row through ah and
 * wraps it with kh. gh and hh insert, and ih and jh insert-or-update, by writing straight to the
 * native table. dh builds detached copies down to a depth limit. Instance accessors read and write
 * through the proxy state t2 and column keys s2, which Xc fills from the per-thread context
 * BaseRealm.u2, so Xc must run before any accessor, equals, hashCode or toString.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import com.welravia.mainapp.amenity.model.Amenity3;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class p1_2 extends Amenity3
    implements RealmObjectProxy {

  /**
   * Built once when the class loads and handed out unchanged by fh, so every caller shares the
   * same schema description.
   */
  private static final OsObjectSchemaInfo u2 = eh();
  /**
   * Column keys for this table, set by Xc; each getter and setter picks its column from here, for
   * example s2.g for remoteId.
   */
  private a_2 s2;
  /**
   * Null until Xc runs; Xc returns early once it is set, so the state is filled at most once per
   * proxy.
   */
  private ProxyState<Amenity3> t2;

  p1_2() {
    t2.n();
  }

  /**
   * Creates a new row from an unmanaged object: the six field values are staged in an
   * OsObjectBuilder in column order, the row is created, and the wrapping proxy is recorded in the
   * cache. The update flag is accepted but not read here.
   */
  public static Amenity3 ah(Realm realm, a_2 columnInfo,
      Amenity3 object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // The cache is keyed by the source object, so an object reached twice in one copy run yields a
    // single managed copy instead of two rows with the same localId.
    RealmObjectProxy realmObjectProxy = cache.get(object);
    if (realmObjectProxy != null) {
      return (Amenity3) realmObjectProxy;
    }

    Table table = realm.V0(Amenity3.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
    builder.u(columnInfo.f, object.b());
    builder.u(columnInfo.g, object.c());
    builder.c(columnInfo.h, object.f());
    builder.c(columnInfo.i, object.d());
    builder.u(columnInfo.j, object.j());
    builder.u(columnInfo.k, object.c4());

    // kh wraps the row returned by builder.z(); it is cached before returning, so later lookups of
    // the same source find it.
    p1_2 obj = kh(realm, builder.z());
    cache.put(object, obj);
    return obj;
  }

  /**
   * Entry point for copying into a Realm; it decides between returning the object, reusing a cache
   * hit, updating an existing row (lh) or creating one (ah).
   */
  public static Amenity3 bh(Realm realm, a_2 columnInfo,
      Amenity3 object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A proxy from another Realm instance is rejected when its field c differs from this realm's,
    // and a proxy whose realm has the same path is returned unchanged, since it already lives in
    // this file.
    if (object instanceof RealmObjectProxy) {
      BaseRealm otherRealm = ((RealmObjectProxy)object).K8().f();
      if (otherRealm != null && otherRealm.c != realm.c) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    // The per-thread context is filled inside the try and released by a() in the finally block, so
    // an exception while building the proxy still leaves it cleared.
    final BaseRealm.e_2 objectContext = BaseRealm.u2.get();
    RealmObjectProxy realmObjectProxy = cache.get(object);
    if (realmObjectProxy != null) {
      return (Amenity3) realmObjectProxy;
    }

    p1_2 obj = null;
    boolean updateExisting = update;
    // With update, the localId of the source is looked up; a hit (index not -1) wraps that row for
    // lh, while a miss clears updateExisting so the object falls through to ah and a new row is
    // created.
    if (update) {
      Table table = realm.V0(Amenity3.class);
      long rowIndex = table.i(columnInfo.f, object.b());
      if (rowIndex != -1L) {
        try {
          objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
          obj = new p1_2();
          cache.put(object, obj);
        } finally {
         objectContext.a();
        }
      } else {
        updateExisting = false;
      }
    }

    if (updateExisting) {
      return lh(realm, columnInfo, obj, object, cache, flags);
    } else {
      return ah(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static a_2 ch(OsSchemaInfo osSchemaInfo) {
    return new a_2(osSchemaInfo);
  }

  /**
   * Makes an unmanaged copy, returning null past maxDepth or for null input. For example, with
   * maxDepth 0 a call at depth 1 gives null.
   */
  public static Amenity3 dh(Amenity3 realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already in the cache.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Amenity3 unmanagedObject;
    // The cache records the depth at which each source was first copied, so shared references map
    // to one unmanaged instance.
    if (cachedObject == null) {
      // If the object was not yet in the cache, lets create it and add it to the cache.
      unmanagedObject = new Amenity3();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (Amenity3) cachedObject.b;
      } else {
        unmanagedObject = (Amenity3) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // Only the six plain fields are copied, so nothing here descends into deeper levels.
    Amenity3 unmanagedCopy= unmanagedObject;
    Amenity3 realmSource= realmObject;
    unmanagedCopy.a(realmSource.b());
    unmanagedCopy.e(realmSource.c());
    unmanagedCopy.g(realmSource.f());
    unmanagedCopy.h(realmSource.d());
    unmanagedCopy.i(realmSource.j());
    unmanagedCopy.wf(realmSource.c4());

    return unmanagedObject;
  }

  private static OsObjectSchemaInfo eh() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLAmenityV2", 6, 0);
    builder.b("localId", RealmFieldType.STRING, true, true, true);
    builder.b("remoteId", RealmFieldType.STRING, false, false, false);
    builder.b("isUpdated", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("isCreated", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("name", RealmFieldType.STRING, false, false, false);
    builder.b("thumbnailImageUrl", RealmFieldType.STRING, false, false, false);
    return builder.c();
  }

  public static OsObjectSchemaInfo fh() {
    return u2;
  }

  /**
   * Inserts one object without a proxy, returning its row index. A proxy already in this realm
   * (same path) just reports its own row index.
   */
  public static long gh(Realm realm, Amenity3 object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.K8().f() != null && objProxy.K8().f().getPath().equals(realm.getPath())) {
        return objProxy.K8().g().getIndex();
      }
    }
    Table table = realm.V0(Amenity3.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.I().f(Amenity3.class);
    long pkColumnIndex = columnInfo.f;
    String primaryKeyValue = object.b();
    // A null localId skips the lookup, so rowIndex stays -1 and a row is created with a null key.
    long rowIndex = -1L;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // When a row with this key already exists, its index is reused and the key is passed to
      // Table.P rather than creating a second row.
      Table.P(primaryKeyValue);
    }
    // The row index is cached before the columns are written, so hh can skip objects already
    // handled.
    cache.put(object, rowIndex);
    String realmGet$remoteId = object.c();
    // Null strings are skipped here rather than written, so a null field leaves that column as it
    // was; the two booleans are written unconditionally.
    if (realmGet$remoteId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$remoteId, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.f(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.d(), false);
    String realmGet$name = object.j();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$name, false);
    }
    String realmGet$thumbnailUrl = object.c4();
    if (realmGet$thumbnailUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$thumbnailUrl, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of gh over an iterator; objects already in the cache, and proxies of this realm,
   * are skipped before any row lookup.
   */
  public static void hh(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.V0(Amenity3.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.I().f(Amenity3.class);
    long pkColumnIndex = columnInfo.f;
    Amenity3 object = null;
    while (objects.hasNext()) {
      object = (Amenity3) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      // A proxy of this realm is not written again; only its existing row index is cached.
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy objProxy = (RealmObjectProxy) object;
        if (objProxy.K8().f() != null && objProxy.K8().f().getPath().equals(realm.getPath())) {
          cache.put(object, objProxy.K8().g().getIndex());
          continue;
        }
      }
      String primaryKeyValue = object.b();
      long rowIndex = -1L;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      } else {
        Table.P(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$remoteId = object.c();
      if (realmGet$remoteId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$remoteId, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.f(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.d(), false);
      String realmGet$name = object.j();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$name, false);
      }
      String realmGet$thumbnailUrl = object.c4();
      if (realmGet$thumbnailUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$thumbnailUrl, false);
      }
    }
  }

  /**
   * Insert-or-update for one object: finds the row by localId or creates it, then overwrites every
   * column.
   */
  public static long ih(Realm realm, Amenity3 object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.K8().f() != null && objProxy.K8().f().getPath().equals(realm.getPath())) {
        return objProxy.K8().g().getIndex();
      }
    }
    Table table = realm.V0(Amenity3.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.I().f(Amenity3.class);
    long pkColumnIndex = columnInfo.f;
    String primaryKeyValue = object.b();
    long rowIndex = -1L;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Unlike gh, an existing row is simply reused, with no Table.P call.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$remoteId = object.c();
    long rowIndex2 = rowIndex;
    // Null values are written as nulls, so an update clears columns the object has left empty
    // instead of keeping old data.
    if (realmGet$remoteId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex2, realmGet$remoteId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex2, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex2, object.f(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex2, object.d(), false);
    String realmGet$name = object.j();
    long rowIndex3 = rowIndex;
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex3, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex3, false);
    }
    String realmGet$thumbnailUrl = object.c4();
    long rowIndex4 = rowIndex;
    if (realmGet$thumbnailUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex4, realmGet$thumbnailUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex4, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of ih with the same skipping rules as hh, writing nulls for null strings just as ih
   * does.
   */
  public static void jh(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.V0(Amenity3.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.I().f(Amenity3.class);
    long pkColumnIndex = columnInfo.f;
    Amenity3 object = null;
    while (objects.hasNext()) {
      object = (Amenity3) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy objProxy = (RealmObjectProxy) object;
        if (objProxy.K8().f() != null && objProxy.K8().f().getPath().equals(realm.getPath())) {
          cache.put(object, objProxy.K8().g().getIndex());
          continue;
        }
      }
      String primaryKeyValue = object.b();
      long rowIndex = -1L;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$remoteId = object.c();
      long rowIndex2 = rowIndex;
      if (realmGet$remoteId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex2, realmGet$remoteId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex2, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex2, object.f(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex2, object.d(), false);
      String realmGet$name = object.j();
      long rowIndex3 = rowIndex;
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex3, realmGet$name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex3, false);
      }
      String realmGet$thumbnailUrl = object.c4();
      long rowIndex4 = rowIndex;
      if (realmGet$thumbnailUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex4, realmGet$thumbnailUrl, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex4, false);
      }
    }
  }

  /**
   * The proxy is constructed between context.g, which loads the realm, row and column info into
   * the per-thread context, and context.a(), so the new object is created while the context holds
   * this row.
   */
  private static p1_2 kh(BaseRealm realm, Row row) {
    final BaseRealm.e_2 context = BaseRealm.u2.get();
    context.g(
        realm,
        row,
        realm.I().f(Amenity3.class),
        false,
        Collections.<String>emptyList());

    p1_2 obj = new p1_2();
    context.a();
    return obj;
  }

  /**
   * Overwrites the row behind realmObject with all six values from newObject, localId included,
   * and returns realmObject itself rather than a new proxy.
   */
  static Amenity3 lh(Realm realm, a_2 columnInfo,
      Amenity3 realmObject, Amenity3 newObject,
      Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.V0(Amenity3.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

    builder.u(columnInfo.f, newObject.b());

    builder.u(columnInfo.g, newObject.c());

    builder.c(columnInfo.h, newObject.f());

    builder.c(columnInfo.i, newObject.d());

    builder.u(columnInfo.j, newObject.j());

    builder.u(columnInfo.k, newObject.c4());

    builder.A();
    return realmObject;
  }

  @Override
  public ProxyState<?> K8() {
    return t2;
  }

  @Override
  public void Xc() {
    if (t2 != null) {
      return;
    }
    final BaseRealm.e_2 context = BaseRealm.u2.get();
    s2 = (a_2) context.c();
    t2 = new ProxyState<Amenity3>(this);
    t2.p(context.e());
    t2.q(context.f());
    t2.m(context.b());
    t2.o(context.d());
  }

  @Override
  public void a(String value) {
        if (!t2.i()) {
      t2.f().e();
      throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
    }
  }

  @Override
  public String b() {
    t2.f().e();
    return t2.g().P(s2.f);
  }

  @Override
  public String c() {
    t2.f().e();
    return t2.g().P(s2.g);
  }

  @Override
  public String c4() {
    t2.f().e();
    return t2.g().P(s2.k);
  }

  @Override
  public boolean d() {
    t2.f().e();
    return t2.g().B(s2.i);
  }

  @Override
  public void e(String value) {
        if (t2.i()) {
      if (!t2.d()) {
        return;
      }
      Row row = t2.g();
            if (value == null) {
        row.i().M(s2.g, row.getIndex(), true);
      } else {
        row.i().N(s2.g, row.getIndex(), value, true);
      }
    } else {
      t2.f().e();
            if (value == null) {
        t2.g().o(s2.g);
      } else {
        t2.g().d(s2.g, value);
      }
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || p1_2.class != o.getClass()) {
      return false;
    }

    p1_2 aAmenityV2 = (p1_2)o;

    BaseRealm realm = t2.f();
    BaseRealm otherRealm = aAmenityV2.t2.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = t2.g().i().r();
    String otherTableName = aAmenityV2.t2.g().i().r();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (t2.g().getIndex() != aAmenityV2.t2.g().getIndex()) return false;

    return true;
  }

  @Override
  public boolean f() {
    t2.f().e();
    return t2.g().B(s2.h);
  }

  @Override
  public void g(boolean value) {
        if (t2.i()) {
      if (!t2.d()) {
        return;
      }
      Row row = t2.g();
            row.i().G(s2.h, row.getIndex(), value, true);
    } else {
      t2.f().e();
            t2.g().A(s2.h, value);
    }
  }

  @Override
  public void h(boolean value) {
        if (t2.i()) {
      if (!t2.d()) {
        return;
      }
      Row row = t2.g();
            row.i().G(s2.i, row.getIndex(), value, true);
    } else {
      t2.f().e();
            t2.g().A(s2.i, value);
    }
  }

  @Override
  public int hashCode() {
    String realmName = t2.f().getPath();
    String tableName = t2.g().i().r();
    long rowIndex = t2.g().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public void i(String value) {
        if (t2.i()) {
      if (!t2.d()) {
        return;
      }
      Row row = t2.g();
            if (value == null) {
        row.i().M(s2.j, row.getIndex(), true);
      } else {
        row.i().N(s2.j, row.getIndex(), value, true);
      }
    } else {
      t2.f().e();
            if (value == null) {
        t2.g().o(s2.j);
      } else {
        t2.g().d(s2.j, value);
      }
    }
  }

  @Override
  public String j() {
    t2.f().e();
    return t2.g().P(s2.j);
  }

  @Override
  public String toString() {
    if (!a0_2.Tg(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("BLAmenityV2 = proxy[");
    stringBuilder.append("{localId:");
    stringBuilder.append(b());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{remoteId:");
    stringBuilder.append(c() != null ? c() : "null");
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
    stringBuilder.append("{name:");
    stringBuilder.append(j() != null ? j() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{thumbnailImageUrl:");
    stringBuilder.append(c4() != null ? c4() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public void wf(String value) {
        if (t2.i()) {
      if (!t2.d()) {
        return;
      }
      Row row = t2.g();
            if (value == null) {
        row.i().M(s2.k, row.getIndex(), true);
      } else {
        row.i().N(s2.k, row.getIndex(), value, true);
      }
    } else {
      t2.f().e();
            if (value == null) {
        t2.g().o(s2.k);
      } else {
        t2.g().d(s2.k, value);
      }
    }
  }

  /**
   * Holds one column key per field, f through k in schema order, plus e, which ah and lh pass to
   * OsObjectBuilder.
   */
  static final class a_2 extends io.realm.internal.ColumnInfo {
    long f;
    long g;
    long h;
    long i;
    long j;
    long k;
    long e;

    a_2(OsSchemaInfo schemaInfo) {
      super(6);
      // Keys are looked up by column name in the "BLAmenityV2" schema, so they track that schema
      // as it is at open time.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BLAmenityV2");
      this.f = a("localId", "localId", objectSchemaInfo);
      this.g = a("remoteId", "remoteId", objectSchemaInfo);
      this.h = a("isUpdated", "isUpdated", objectSchemaInfo);
      this.i = a("isCreated", "isCreated", objectSchemaInfo);
      this.j = a("name", "name", objectSchemaInfo);
      this.k = a("thumbnailImageUrl", "thumbnailImageUrl", objectSchemaInfo);
      this.e = objectSchemaInfo.c();
    }

    @Override
    protected final void b(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
      dstInfo.i = srcInfo.i;
      dstInfo.j = srcInfo.j;
      dstInfo.k = srcInfo.k;
      dstInfo.e = srcInfo.e;
    }
  }
}
