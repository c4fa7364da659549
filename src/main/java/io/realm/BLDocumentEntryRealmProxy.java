/*
 * Binds the AmenityDocument model to a stored table named "BLDocumentEntry" with eleven columns,
 * keyed by the string localId, and provides the static entry points that write and read such
 * objects. Writes take two routes. copyOrUpdate hands off to copy or update, which fill an
 * OsObjectBuilder column by column. insert, insertAll, insertOrUpdate and insertOrUpdateAll write
 * straight into the native table and record each object's row index in a caller-supplied map.
 * createDetachedCopy goes the other way, filling a plain AmenityDocument from a proxy. Each proxy
 * instance reaches its row through columnInfo and proxyState, which realm$injectObjectContext sets
 * once from the object BaseRealm.u2.get() returns; newProxyInstance and copyOrUpdate fill that
 * object before constructing a proxy.
 */
package io.realm;

import com.welravia.mainapp.amenity.model.AmenityDocument;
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
 * Subclasses AmenityDocument so a proxy can stand wherever the model type is expected; each of the
 * eleven columns has its getter and setter overridden here to go through proxyState and
 * columnInfo. Accessor and column names differ in five places: getId/setId use remoteId,
 * isPending/setPending use isUpdated, isHidden/setHidden use isCreated,
 * getStoragePath/setStoragePath use localUri, and getModifiedTime/setModifiedTime use downloadId.
 */
public class BLDocumentEntryRealmProxy extends AmenityDocument
    implements RealmObjectProxy {

  /**
   * Built once when the class initializes and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Column positions for this table; null until realm$injectObjectContext runs, and every accessor
   * dereferences it.
   */
  private BLDocumentEntryColumnInfo columnInfo;
  /**
   * Null until realm$injectObjectContext creates it; the early return there means a second call
   * keeps the first state.
   */
  private ProxyState<AmenityDocument> proxyState;

  /**
   * The body dereferences proxyState, so realm$injectObjectContext must already have set it by the
   * time this line runs, or a NullPointerException follows.
   */
  BLDocumentEntryRealmProxy() {
    proxyState.n();
  }

  /**
   * Creates a new row holding every column of newObject and returns a proxy on it. All eleven
   * values, including the localId key, go into one OsObjectBuilder sized by
   * columnInfo.maxColumnIndexValue, and flags is passed straight to that builder.
   */
  public static AmenityDocument copy(Realm realm, BLDocumentEntryColumnInfo columnInfo, AmenityDocument newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A hit returns the proxy made earlier for this object, so an object reached twice during one
    // copy maps to a single row.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AmenityDocument) cachedRealmObject;
    }

    Table table = realm.V0(AmenityDocument.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.u(columnInfo.localIdIndex, newObject.getLocalId());
    builder.u(columnInfo.remoteIdIndex, newObject.getId());
    // Values go to the builder whether null or not, unlike insert, which skips null values;
    // isPending and isHidden feed the isUpdated and isCreated columns.
    builder.c(columnInfo.isUpdatedIndex, newObject.isPending());
    builder.c(columnInfo.isCreatedIndex, newObject.isHidden());
    builder.u(columnInfo.localUriIndex, newObject.getStoragePath());
    // getModifiedTime feeds the downloadId column; it and getSize are passed as boxed values, so a
    // null reaches the builder unchanged.
    builder.j(columnInfo.downloadIdIndex, newObject.getModifiedTime());
    builder.u(columnInfo.statusIndex, newObject.getStatus());
    builder.u(columnInfo.accessUriIndex, newObject.getAccessUri());
    builder.u(columnInfo.fileNameIndex, newObject.getFileName());
    builder.g(columnInfo.sizeIndex, newObject.getSize());
    builder.u(columnInfo.typeIndex, newObject.getType());

    // Create the underlying object and cache it
    BLDocumentEntryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.z());
    // Cached only after the row exists, keyed by the source object, so later lookups in the same
    // pass reuse this proxy.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Returns an object managed by realm for the given object. That is the object itself if it
   * already belongs to a realm with the same path, or an earlier result from cache. Otherwise it
   * is the result of update, when update is true and a row with its localId exists, or of copy in
   * every other case.
   */
  public static AmenityDocument copyOrUpdate(Realm realm, BLDocumentEntryColumnInfo columnInfo, AmenityDocument object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // Only proxies whose proxyState yields a non-null realm take part in the two checks below;
      // plain model objects fall through to the cache lookup.
      if (proxy.realmGet$proxyState().f() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().f();
        // Differing c fields end the call with the thread exception before any path comparison is
        // made.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path means the object is already stored in this realm, so it is returned
        // unchanged and nothing is written.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    // Taken before the cache check, but used only in the update branch below.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AmenityDocument) cachedRealmObject;
    }

    AmenityDocument realmObject = null;
    boolean canUpdate = update;
    // canUpdate starts as the caller's flag and is cleared when no row has this localId, which
    // routes the call to copy instead.
    if (canUpdate) {
      Table table = realm.V0(AmenityDocument.class);
      long pkColumnIndex = columnInfo.localIdIndex;
      // The lookup is by the localId value in the key column; its result is compared against
      // Table.NO_MATCH just below.
      long rowIndex = table.i(pkColumnIndex, object.getLocalId());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        // The context is filled with the realm, the found row and columnInfo before the
        // constructor runs, and a is called in finally, so it runs even when construction throws.
        try {
          objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new BLDocumentEntryRealmProxy();
          // Cached before update runs; update returns this same proxy, so the cache entry and the
          // return value agree.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // With update true and a stored localId "k", canUpdate stays true and update overwrites that
    // row; with update false, copy builds a new row from the object's values.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Column positions are resolved from the given schema on each call; nothing is kept here.
   */
  public static BLDocumentEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new BLDocumentEntryColumnInfo(schemaInfo);
  }

  /**
   * Produces a plain AmenityDocument holding the proxy's eleven values, or null when realmObject
   * is null or currentDepth exceeds maxDepth. cache pairs each source with the copy made for it
   * and the depth it was made at, wrapped in a CacheData, so an object met again is reused rather
   * than duplicated.
   */
  public static AmenityDocument createDetachedCopy(AmenityDocument realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // With maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null; the schema has
    // no link columns, so depth matters only for this cut-off.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already in the cache
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AmenityDocument unmanagedObject;
    // On a first visit the empty copy is cached before its fields are set.
    if (cachedObject == null) {
      unmanagedObject = new AmenityDocument();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (AmenityDocument) cachedObject.b;
      } else {
        unmanagedObject = (AmenityDocument) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // Every column is copied, the localId key included, through the accessor pairs named on the
    // class, so the proxy getters read the stored row and the plain setters receive the values.
    unmanagedObject.setLocalId(realmObject.getLocalId());
    unmanagedObject.setId(realmObject.getId());
    unmanagedObject.setPending(realmObject.isPending());
    unmanagedObject.setHidden(realmObject.isHidden());
    unmanagedObject.setStoragePath(realmObject.getStoragePath());
    unmanagedObject.setModifiedTime(realmObject.getModifiedTime());
    unmanagedObject.setStatus(realmObject.getStatus());
    unmanagedObject.setAccessUri(realmObject.getAccessUri());
    unmanagedObject.setFileName(realmObject.getFileName());
    unmanagedObject.setSize(realmObject.getSize());
    unmanagedObject.setType(realmObject.getType());
    return unmanagedObject;
  }

  @SuppressWarnings("cast")
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The name matches the one BLDocumentEntryColumnInfo looks up, and 11 matches the eleven
    // properties added below and the super(11) in that class.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLDocumentEntry", 11, 0);
    // localId is the only property passed three true flags, and the setLocalId message names it
    // the primary key. The two booleans get only the last flag true, and every other property gets
    // three false flags.
    builder.b("localId", RealmFieldType.STRING, true, true, true);
    builder.b("remoteId", RealmFieldType.STRING, false, false, false);
    builder.b("isUpdated", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("isCreated", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("localUri", RealmFieldType.STRING, false, false, false);
    builder.b("downloadId", RealmFieldType.INTEGER, false, false, false);
    builder.b("status", RealmFieldType.STRING, false, false, false);
    builder.b("accessUri", RealmFieldType.STRING, false, false, false);
    builder.b("fileName", RealmFieldType.STRING, false, false, false);
    builder.b("size", RealmFieldType.INTEGER, false, false, false);
    builder.b("type", RealmFieldType.STRING, false, false, false);
    return builder.c();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Writes the object as a row without an OsObjectBuilder and returns its row index. The row is
   * found or created by localId and recorded in cache, then each non-null value is set through the
   * native table pointer. Null values are skipped and leave whatever the row already holds;
   * insertOrUpdate writes nulls instead.
   */
  public static long insert(Realm realm, AmenityDocument object, Map<RealmModel, Long> cache) {
    // An object already managed by a realm with this path is not written again; its own row index
    // is returned and, unlike in insertAll, not added to cache.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
    }
    Table table = realm.V0(AmenityDocument.class);
    long tableNativePtr = table.getNativePtr();
    // Column info comes from the realm's schema, since this entry point takes none as a parameter.
    BLDocumentEntryColumnInfo columnInfo = (BLDocumentEntryColumnInfo) realm.I().f(AmenityDocument.class);
    long pkColumnIndex = columnInfo.localIdIndex;
    String primaryKeyValue = object.getLocalId();
    long rowIndex = Table.NO_MATCH;
    // A null localId skips the lookup, so rowIndex stays NO_MATCH and a row is created with a null
    // key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // When the key is already present, Table.P receives it; if that returns, the found row is
      // written below.
      Table.P(primaryKeyValue);
    }
    // Recorded before the columns are set, mapping the source object to its row.
    cache.put(object, rowIndex);
    String realmGet$id = object.getId();
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$id, false);
    }
    // The two boolean columns are written unconditionally, because the primitive getters have no
    // null case.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isPending(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isHidden(), false);
    String realmGet$storagePath = object.getStoragePath();
    if (realmGet$storagePath != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.localUriIndex, rowIndex, realmGet$storagePath, false);
    }
    Number realmGet$modifiedTime = object.getModifiedTime();
    if (realmGet$modifiedTime != null) {
      // longValue turns the Long into the native long; size below does the same for its Integer.
      Table.nativeSetLong(tableNativePtr, columnInfo.downloadIdIndex, rowIndex, realmGet$modifiedTime.longValue(), false);
    }
    String realmGet$status = object.getStatus();
    if (realmGet$status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
    }
    String realmGet$accessUri = object.getAccessUri();
    if (realmGet$accessUri != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.accessUriIndex, rowIndex, realmGet$accessUri, false);
    }
    String realmGet$fileName = object.getFileName();
    if (realmGet$fileName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
    }
    Number realmGet$size = object.getSize();
    if (realmGet$size != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size.longValue(), false);
    }
    String realmGet$type = object.getType();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insert. The table, pointer and column info are fetched once, then each object
   * from the iterator is written with the same lookup and null-skipping rules. Each element is
   * cast to AmenityDocument, so an element of another model type throws ClassCastException partway
   * through the batch.
   */
  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.V0(AmenityDocument.class);
    long tableNativePtr = table.getNativePtr();
    BLDocumentEntryColumnInfo columnInfo = (BLDocumentEntryColumnInfo) realm.I().f(AmenityDocument.class);
    long pkColumnIndex = columnInfo.localIdIndex;
    AmenityDocument object = null;
    while (objects.hasNext()) {
      object = (AmenityDocument) objects.next();
      // An object already in cache, from earlier in this iterator or from a prior call using the
      // same map, is skipped, so a repeat is written once.
      if (cache.containsKey(object)) {
        continue;
      }
      // A proxy already stored under this path gets its existing row index recorded and is not
      // written.
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
        continue;
      }
      String primaryKeyValue = object.getLocalId();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      } else {
        Table.P(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$id = object.getId();
      if (realmGet$id != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$id, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isPending(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isHidden(), false);
      String realmGet$storagePath = object.getStoragePath();
      if (realmGet$storagePath != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.localUriIndex, rowIndex, realmGet$storagePath, false);
      }
      Number realmGet$modifiedTime = object.getModifiedTime();
      if (realmGet$modifiedTime != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.downloadIdIndex, rowIndex, realmGet$modifiedTime.longValue(), false);
      }
      String realmGet$status = object.getStatus();
      if (realmGet$status != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
      }
      String realmGet$accessUri = object.getAccessUri();
      if (realmGet$accessUri != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.accessUriIndex, rowIndex, realmGet$accessUri, false);
      }
      String realmGet$fileName = object.getFileName();
      if (realmGet$fileName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
      }
      Number realmGet$size = object.getSize();
      if (realmGet$size != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size.longValue(), false);
      }
      String realmGet$type = object.getType();
      if (realmGet$type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
      }
    }
  }

  /**
   * Like insert, but every column is set on each call: a null value is written as null through
   * nativeSetNull, so a reused row ends up holding exactly the object's values. For example, if
   * the stored status is "a" and getStatus() returns null, insert leaves "a" while this method
   * clears it.
   */
  public static long insertOrUpdate(Realm realm, AmenityDocument object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
    }
    Table table = realm.V0(AmenityDocument.class);
    long tableNativePtr = table.getNativePtr();
    BLDocumentEntryColumnInfo columnInfo = (BLDocumentEntryColumnInfo) realm.I().f(AmenityDocument.class);
    long pkColumnIndex = columnInfo.localIdIndex;
    String primaryKeyValue = object.getLocalId();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // An existing row with this key is reused; unlike insert there is no Table.P call, so the
    // match is simply overwritten below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$id = object.getId();
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$id, false);
    } else {
      // Clearing rather than skipping is what lets a reused row drop a remoteId it held before.
      Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isPending(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isHidden(), false);
    String realmGet$storagePath = object.getStoragePath();
    if (realmGet$storagePath != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.localUriIndex, rowIndex, realmGet$storagePath, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.localUriIndex, rowIndex, false);
    }
    Number realmGet$modifiedTime = object.getModifiedTime();
    if (realmGet$modifiedTime != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.downloadIdIndex, rowIndex, realmGet$modifiedTime.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.downloadIdIndex, rowIndex, false);
    }
    String realmGet$status = object.getStatus();
    if (realmGet$status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
    }
    String realmGet$accessUri = object.getAccessUri();
    if (realmGet$accessUri != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.accessUriIndex, rowIndex, realmGet$accessUri, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.accessUriIndex, rowIndex, false);
    }
    String realmGet$fileName = object.getFileName();
    if (realmGet$fileName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
    }
    Number realmGet$size = object.getSize();
    if (realmGet$size != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sizeIndex, rowIndex, false);
    }
    String realmGet$type = object.getType();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate with the skip rules of insertAll. Cached objects and proxies
   * under this path are not written, and every other object has all eleven columns set, nulls
   * included.
   */
  public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.V0(AmenityDocument.class);
    long tableNativePtr = table.getNativePtr();
    BLDocumentEntryColumnInfo columnInfo = (BLDocumentEntryColumnInfo) realm.I().f(AmenityDocument.class);
    long pkColumnIndex = columnInfo.localIdIndex;
    AmenityDocument object = null;
    while (objects.hasNext()) {
      object = (AmenityDocument) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
        continue;
      }
      String primaryKeyValue = object.getLocalId();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      // A missing key creates the row; a found one is reused and overwritten below.
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$id = object.getId();
      if (realmGet$id != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$id, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isPending(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isHidden(), false);
      String realmGet$storagePath = object.getStoragePath();
      if (realmGet$storagePath != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.localUriIndex, rowIndex, realmGet$storagePath, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.localUriIndex, rowIndex, false);
      }
      Number realmGet$modifiedTime = object.getModifiedTime();
      if (realmGet$modifiedTime != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.downloadIdIndex, rowIndex, realmGet$modifiedTime.longValue(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.downloadIdIndex, rowIndex, false);
      }
      String realmGet$status = object.getStatus();
      if (realmGet$status != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
      }
      String realmGet$accessUri = object.getAccessUri();
      if (realmGet$accessUri != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.accessUriIndex, rowIndex, realmGet$accessUri, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.accessUriIndex, rowIndex, false);
      }
      String realmGet$fileName = object.getFileName();
      if (realmGet$fileName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
      }
      Number realmGet$size = object.getSize();
      if (realmGet$size != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size.longValue(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.sizeIndex, rowIndex, false);
      }
      String realmGet$type = object.getType();
      if (realmGet$type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
      }
    }
  }

  /**
   * Wraps row in a new proxy. The shared context is filled with realm, row and the column info the
   * realm's schema holds for AmenityDocument, the proxy is constructed, and a is called
   * afterwards. This is the same order copyOrUpdate uses, and realm$injectObjectContext takes its
   * inputs from BaseRealm.u2.get().
   */
  private static BLDocumentEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
    objectContext.g(realm, row, realm.I().f(AmenityDocument.class), false, Collections.<String> emptyList());
    BLDocumentEntryRealmProxy obj = new BLDocumentEntryRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Writes all eleven values of newObject, the localId key included, into one OsObjectBuilder and
   * ends with builder.A(). The returned object is the realmObject passed in, not a new proxy, and
   * cache is not touched here.
   */
  static AmenityDocument update(Realm realm, BLDocumentEntryColumnInfo columnInfo, AmenityDocument realmObject, AmenityDocument newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.V0(AmenityDocument.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    builder.u(columnInfo.localIdIndex, newObject.getLocalId());
    builder.u(columnInfo.remoteIdIndex, newObject.getId());
    builder.c(columnInfo.isUpdatedIndex, newObject.isPending());
    builder.c(columnInfo.isCreatedIndex, newObject.isHidden());
    builder.u(columnInfo.localUriIndex, newObject.getStoragePath());
    builder.j(columnInfo.downloadIdIndex, newObject.getModifiedTime());
    builder.u(columnInfo.statusIndex, newObject.getStatus());
    builder.u(columnInfo.accessUriIndex, newObject.getAccessUri());
    builder.u(columnInfo.fileNameIndex, newObject.getFileName());
    builder.g(columnInfo.sizeIndex, newObject.getSize());
    builder.u(columnInfo.typeIndex, newObject.getType());
    builder.A();
    return realmObject;
  }

  /**
   * The write path is chosen by proxyState.i(). When it is true, the call does nothing if
   * proxyState.d() is false; otherwise it writes through the row's table with the row index and a
   * final true. When it is false, f().e() runs first and the row is written directly. Null takes M
   * or o instead of L or l, and the other setters follow this pattern.
   */
  @Override
  public void setSize(Integer value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.i().M(columnInfo.sizeIndex, row.getIndex(), true);
      } else {
        row.i().L(columnInfo.sizeIndex, row.getIndex(), value, true);
      }
    } else  {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().o(columnInfo.sizeIndex);
      } else {
        proxyState.g().l(columnInfo.sizeIndex, value);
      }
    }
  }

  /**
   * f().e() runs before each read, as in every getter here; the value comes from the status
   * column.
   */
  @Override
  public String getStatus() {
    proxyState.f().e();
    return proxyState.g().P(columnInfo.statusIndex);
  }

  /**
   * When m reports the column, null is returned; otherwise the long is narrowed with an int cast,
   * which gives back the values written here, since the insert methods store size.longValue() of
   * an Integer.
   */
  @Override
  public Integer getSize() {
    proxyState.f().e();
    if (proxyState.g().m(columnInfo.sizeIndex)) {
      return null;
    }
    return (int) proxyState.g().F(columnInfo.sizeIndex);
  }

  @Override
  public String getType() {
    proxyState.f().e();
    return proxyState.g().P(columnInfo.typeIndex);
  }

  /**
   * Returns the field itself; the static methods read its f() and g() to compare the owning path
   * and fetch the row index.
   */
  @Override
  @SuppressWarnings("cast")
  public ProxyState<?> realmGet$proxyState() {
    return (ProxyState<?>) proxyState;
  }

  /**
   * Reads the localUri column.
   */
  @Override
  public String getStoragePath() {
    proxyState.f().e();
    return proxyState.g().P(columnInfo.localUriIndex);
  }

  /**
   * Same two-path pattern as setSize, with N and d for a non-null string.
   */
  @Override
  public void setStatus(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.i().M(columnInfo.statusIndex, row.getIndex(), true);
      } else {
        row.i().N(columnInfo.statusIndex, row.getIndex(), value, true);
      }
    } else  {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().o(columnInfo.statusIndex);
      } else {
        proxyState.g().d(columnInfo.statusIndex, value);
      }
    }
  }

  /**
   * Same two-path pattern, writing the fileName column.
   */
  @Override
  public void setFileName(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.i().M(columnInfo.fileNameIndex, row.getIndex(), true);
      } else {
        row.i().N(columnInfo.fileNameIndex, row.getIndex(), value, true);
      }
    } else  {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().o(columnInfo.fileNameIndex);
      } else {
        proxyState.g().d(columnInfo.fileNameIndex, value);
      }
    }
  }

  /**
   * Sets columnInfo and proxyState from the object BaseRealm.u2.get() returns, whose c() is cast
   * to BLDocumentEntryColumnInfo; if it holds another type's column info, the cast throws
   * ClassCastException.
   */
  @Override
  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    // Once proxyState exists, repeat calls change nothing.
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
    this.columnInfo = (BLDocumentEntryColumnInfo) objectContext.c();
    this.proxyState = new ProxyState<AmenityDocument>(this);
    proxyState.p(objectContext.e());
    proxyState.q(objectContext.f());
    proxyState.m(objectContext.b());
    proxyState.o(objectContext.d());
  }

  /**
   * The key cannot be reassigned. When proxyState.i() is true the call returns without writing,
   * whether or not d() holds. Otherwise it ends in RealmException after f().e(), even if the value
   * equals the stored key.
   */
  @Override
  public void setLocalId(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      // Ignored while the object is still being created
      return;
    }
    proxyState.f().e();
    throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
  }

  @Override
  public String getFileName() {
    proxyState.f().e();
    return proxyState.g().P(columnInfo.fileNameIndex);
  }

  /**
   * Reads the key column, whose value was set by copy or createRowWithPrimaryKey.
   */
  @Override
  public String getLocalId() {
    proxyState.f().e();
    return proxyState.g().P(columnInfo.localIdIndex);
  }

  /**
   * Reads the remoteId column, not a column named id.
   */
  @Override
  public String getId() {
    proxyState.f().e();
    return proxyState.g().P(columnInfo.remoteIdIndex);
  }

  /**
   * Same two-path pattern, writing the type column.
   */
  @Override
  public void setType(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.i().M(columnInfo.typeIndex, row.getIndex(), true);
      } else {
        row.i().N(columnInfo.typeIndex, row.getIndex(), value, true);
      }
    } else  {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().o(columnInfo.typeIndex);
      } else {
        proxyState.g().d(columnInfo.typeIndex, value);
      }
    }
  }

  /**
   * Reads the isCreated column through B.
   */
  @Override
  public boolean isHidden() {
    proxyState.f().e();
    return proxyState.g().B(columnInfo.isCreatedIndex);
  }

  /**
   * Writes the remoteId column with the same two-path pattern.
   */
  @Override
  public void setId(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.i().M(columnInfo.remoteIdIndex, row.getIndex(), true);
      } else {
        row.i().N(columnInfo.remoteIdIndex, row.getIndex(), value, true);
      }
    } else  {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().o(columnInfo.remoteIdIndex);
      } else {
        proxyState.g().d(columnInfo.remoteIdIndex, value);
      }
    }
  }

  /**
   * Two proxies are equal only when both are exactly BLDocumentEntryRealmProxy and share realm
   * path, table name and row index. Column values are not compared, so a plain AmenityDocument
   * with the same values is unequal. These are the three inputs hashCode mixes, which keeps equal
   * proxies hashing alike.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;

    Class<?> aClass = o.getClass();
    Class<?> otherAClass = BLDocumentEntryRealmProxy.class;

    // Uses getClass equality rather than instanceof, so an instance of a subclass is rejected.
    if (!aClass.equals(otherAClass)) return false;

    BLDocumentEntryRealmProxy aBLDocumentEntry = (BLDocumentEntryRealmProxy)o;

    String path = proxyState.f().getPath();
    String otherPath = aBLDocumentEntry.proxyState.f().getPath();
    // Null paths on both sides count as equal; one null and one non-null do not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.g().i().r();
    String otherTableName = aBLDocumentEntry.proxyState.g().i().r();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().getIndex() != aBLDocumentEntry.proxyState.g().getIndex()) {
      return false;
    }
    return true;
  }

  /**
   * Reads the isUpdated column.
   */
  @Override
  public boolean isPending() {
    proxyState.f().e();
    return proxyState.g().B(columnInfo.isUpdatedIndex);
  }

  /**
   * Booleans have no null branch: G on the table path, A on the row path.
   */
  @Override
  public void setPending(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.i().G(columnInfo.isUpdatedIndex, row.getIndex(), value, true);
    } else  {
      proxyState.f().e();
      proxyState.g().A(columnInfo.isUpdatedIndex, value);
    }
  }

  @Override
  public void setHidden(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.i().G(columnInfo.isCreatedIndex, row.getIndex(), value, true);
    } else  {
      proxyState.f().e();
      proxyState.g().A(columnInfo.isCreatedIndex, value);
    }
  }

  /**
   * Same two-path pattern, writing the localUri column.
   */
  @Override
  public void setStoragePath(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.i().M(columnInfo.localUriIndex, row.getIndex(), true);
      } else {
        row.i().N(columnInfo.localUriIndex, row.getIndex(), value, true);
      }
    } else  {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().o(columnInfo.localUriIndex);
      } else {
        proxyState.g().d(columnInfo.localUriIndex, value);
      }
    }
  }

  /**
   * Combines path, table name and row index, the fields equals compares.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().i().r();
    long rowIndex = proxyState.g().getIndex();

    // With a null path, a null table name and row 5: 17, then 31*17+0 = 527, then 31*527+0 =
    // 16337, then 31*16337+5 = 506452.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into 32 bits: row 5 gives 5, and row 2^32+5 gives the halves 1 and 5,
    // which XOR to 4.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String getAccessUri() {
    proxyState.f().e();
    return proxyState.g().P(columnInfo.accessUriIndex);
  }

  /**
   * Reads the downloadId column; when m is true the result is null instead of a number.
   */
  @Override
  public Long getModifiedTime() {
    proxyState.f().e();
    if (proxyState.g().m(columnInfo.downloadIdIndex)) {
      return null;
    }
    return proxyState.g().F(columnInfo.downloadIdIndex);
  }

  /**
   * Same two-path pattern, writing the accessUri column.
   */
  @Override
  public void setAccessUri(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.i().M(columnInfo.accessUriIndex, row.getIndex(), true);
      } else {
        row.i().N(columnInfo.accessUriIndex, row.getIndex(), value, true);
      }
    } else  {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().o(columnInfo.accessUriIndex);
      } else {
        proxyState.g().d(columnInfo.accessUriIndex, value);
      }
    }
  }

  /**
   * Labels use the stored column names, not the accessor names, as in "BLDocumentEntry =
   * proxy[{localId:k},{remoteId:null},...,{type:pdf}]". If RealmObject.Tg(this) is false, the text
   * is "Invalid object" and no column is read.
   */
  @Override
  public String toString() {
    if (!RealmObject.Tg(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("BLDocumentEntry = proxy[");
    stringBuilder.append("{localId:");
    // Appended without a null check; StringBuilder prints a null String as "null", matching the
    // other fields.
    stringBuilder.append(getLocalId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{remoteId:");
    // Each nullable getter is called twice, once for the test and once for the value.
    stringBuilder.append(getId() != null ? getId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isUpdated:");
    stringBuilder.append(isPending());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isCreated:");
    stringBuilder.append(isHidden());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{localUri:");
    stringBuilder.append(getStoragePath() != null ? getStoragePath() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{downloadId:");
    stringBuilder.append(getModifiedTime() != null ? getModifiedTime() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(getStatus() != null ? getStatus() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accessUri:");
    stringBuilder.append(getAccessUri() != null ? getAccessUri() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fileName:");
    stringBuilder.append(getFileName() != null ? getFileName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{size:");
    stringBuilder.append(getSize() != null ? getSize() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(getType() != null ? getType() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Writes the downloadId column, with L or l for a value and M or o for null.
   */
  @Override
  public void setModifiedTime(Long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.i().M(columnInfo.downloadIdIndex, row.getIndex(), true);
      } else {
        row.i().L(columnInfo.downloadIdIndex, row.getIndex(), value, true);
      }
    } else  {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().o(columnInfo.downloadIdIndex);
      } else {
        proxyState.g().l(columnInfo.downloadIdIndex, value);
      }
    }
  }

  /**
   * Holds the position of each of the eleven columns in the "BLDocumentEntry" schema, plus
   * maxColumnIndexValue, which copy and update pass to OsObjectBuilder.
   */
  static final class BLDocumentEntryColumnInfo extends ColumnInfo {
    long localIdIndex;
    long remoteIdIndex;
    long isUpdatedIndex;
    long isCreatedIndex;
    long localUriIndex;
    long downloadIdIndex;
    long statusIndex;
    long accessUriIndex;
    long fileNameIndex;
    long sizeIndex;
    long typeIndex;
    long maxColumnIndexValue;

    /**
     * Each index comes from a, with the column name given twice; these fields must be filled
     * before any proxy or static write uses them.
     */
    BLDocumentEntryColumnInfo(OsSchemaInfo schemaInfo) {
      super(11);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BLDocumentEntry");
      this.localIdIndex = a("localId", "localId", objectSchemaInfo);
      this.remoteIdIndex = a("remoteId", "remoteId", objectSchemaInfo);
      this.isUpdatedIndex = a("isUpdated", "isUpdated", objectSchemaInfo);
      this.isCreatedIndex = a("isCreated", "isCreated", objectSchemaInfo);
      this.localUriIndex = a("localUri", "localUri", objectSchemaInfo);
      this.downloadIdIndex = a("downloadId", "downloadId", objectSchemaInfo);
      this.statusIndex = a("status", "status", objectSchemaInfo);
      this.accessUriIndex = a("accessUri", "accessUri", objectSchemaInfo);
      this.fileNameIndex = a("fileName", "fileName", objectSchemaInfo);
      this.sizeIndex = a("size", "size", objectSchemaInfo);
      this.typeIndex = a("type", "type", objectSchemaInfo);
      // Taken from objectSchemaInfo.c() after the indices are set.
      this.maxColumnIndexValue = objectSchemaInfo.c();
    }

    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final BLDocumentEntryColumnInfo srcInfo = (BLDocumentEntryColumnInfo) src;
      final BLDocumentEntryColumnInfo dstInfo = (BLDocumentEntryColumnInfo) dst;
      dstInfo.localIdIndex = srcInfo.localIdIndex;
      dstInfo.remoteIdIndex = srcInfo.remoteIdIndex;
      dstInfo.isUpdatedIndex = srcInfo.isUpdatedIndex;
      dstInfo.isCreatedIndex = srcInfo.isCreatedIndex;
      dstInfo.localUriIndex = srcInfo.localUriIndex;
      dstInfo.downloadIdIndex = srcInfo.downloadIdIndex;
      dstInfo.statusIndex = srcInfo.statusIndex;
      dstInfo.accessUriIndex = srcInfo.accessUriIndex;
      dstInfo.fileNameIndex = srcInfo.fileNameIndex;
      dstInfo.sizeIndex = srcInfo.sizeIndex;
      dstInfo.typeIndex = srcInfo.typeIndex;
      dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
    }
  }
}
