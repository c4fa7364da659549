/*
 * Maps the model class SaltoDevice2 onto rows of the "BLSaltoLockIq" table and moves its eight
 * fields between Java objects and stored rows. A proxy instance holds a ProxyState (realm plus
 * row) and a SaltoDevice2ColumnInfo of column indices, and every realmGet$/realmSet$ accessor
 * checks the realm and then reads or writes one column of that row. The static side builds the
 * expected schema and the column info, and copies objects in. copyOrUpdate chooses between update
 * and copy, insert and insertOrUpdate write straight to the native table, and createDetachedCopy
 * goes the other way into a plain object. localId is the primary key and cannot change once a row
 * exists, and hashCode and equals identify an object by realm path, table name and row index.
 */
package io.realm;

import com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice2;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses SaltoDevice2 so a managed object can be handed out wherever that type is expected;
 * its field values live in the row reached through proxyState, not in Java fields of this
 * instance.
 */
public class BLSaltoLockIqRealmProxy extends SaltoDevice2 implements RealmObjectProxy {

    /**
     * Built once when the class loads by createExpectedObjectSchemaInfo and shared by every
     * caller, since getExpectedObjectSchemaInfo returns this same object rather than a new one.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column index of each persisted field in the table, so accessors and bulk writers
     * address columns by number; every index is resolved by name from the live schema, so it does
     * not depend on the order fields are declared in.
     */
    static final class SaltoDevice2ColumnInfo extends ColumnInfo {
        long localIdIndex;
        long remoteIdIndex;
        long isUpdatedIndex;
        long isCreatedIndex;
        long macAddressIndex;
        long isOnlineIndex;
        long revisionIndex;
        long customerReferenceIndex;
        /**
         * Largest column index reported by the table's schema; copy and update pass it to
         * OsObjectBuilder together with the table and the import flags.
         */
        long maxColumnIndexValue;

        SaltoDevice2ColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 given to the base class matches the eight addColumnDetails calls below; each
            // call resolves one field's column in the "BLSaltoLockIq" schema, using the same
            // string for the Java field name and the column name.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BLSaltoLockIq");
            this.localIdIndex = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.remoteIdIndex = addColumnDetails("remoteId", "remoteId", objectSchemaInfo);
            this.isUpdatedIndex = addColumnDetails("isUpdated", "isUpdated", objectSchemaInfo);
            this.isCreatedIndex = addColumnDetails("isCreated", "isCreated", objectSchemaInfo);
            this.macAddressIndex = addColumnDetails("macAddress", "macAddress", objectSchemaInfo);
            this.isOnlineIndex = addColumnDetails("isOnline", "isOnline", objectSchemaInfo);
            this.revisionIndex = addColumnDetails("revision", "revision", objectSchemaInfo);
            this.customerReferenceIndex = addColumnDetails("customerReference", "customerReference", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: super copies the base bookkeeping with the requested mutability, then
         * copy(src, this) fills in the eight indices and maxColumnIndexValue.
         */
        SaltoDevice2ColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Lets the base class clone this info, as mutable or not, without knowing which index
            // fields the subclass declares.
            return new SaltoDevice2ColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume SaltoDevice2ColumnInfo arguments; any other ColumnInfo subclass
            // throws ClassCastException. Every index field plus maxColumnIndexValue has to be
            // listed here, or a clone made through the copy constructor keeps the default 0 for
            // the one left out.
            final SaltoDevice2ColumnInfo src = (SaltoDevice2ColumnInfo) rawSrc;
            final SaltoDevice2ColumnInfo dst = (SaltoDevice2ColumnInfo) rawDst;
            dst.localIdIndex = src.localIdIndex;
            dst.remoteIdIndex = src.remoteIdIndex;
            dst.isUpdatedIndex = src.isUpdatedIndex;
            dst.isCreatedIndex = src.isCreatedIndex;
            dst.macAddressIndex = src.macAddressIndex;
            dst.isOnlineIndex = src.isOnlineIndex;
            dst.revisionIndex = src.revisionIndex;
            dst.customerReferenceIndex = src.customerReferenceIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Assigned only in realmInit from the thread's object context; until then accessors on this
     * instance would dereference null.
     */
    private SaltoDevice2ColumnInfo columnInfo;
    @SuppressWarnings("rawtypes")
    private ProxyState<SaltoDevice2> proxyState;

    BLSaltoLockIqRealmProxy() {
        // proxyState must already be non-null when this body runs, so realmInit has to have been
        // called first; ending the construction phase switches the setters from the construction
        // branch to the checked row writes, and from then on realmSet$localId always throws.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realmInit() {
        // A second call returns at once, so the realm, row and column info captured the first time
        // are kept.
        if (proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance or copyOrUpdate fills just before
        // invoking the constructor; both clear it right after construction, so realmInit only sees
        // a realm and row while that window is open.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (SaltoDevice2ColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        // Both callers in this class pass false here, so setter calls made while the proxy is
        // still under construction are ignored by the realmSet$ methods for the non-key fields.
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
        proxyState.setObserverPairs(context.getObserverPairs());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("cast")
    public String realmGet$localId() {
        // The realm is validated before the row is read, so a read on an unusable realm fails with
        // the realm's own error instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // localId is a required string column, so the row returns the stored key; the cast only
        // narrows the declared type.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localIdIndex);
    }

    public void realmSet$localId(String value) {
        // During construction any value is dropped, because the key was already fixed when the row
        // was created by createRowWithPrimaryKey or OsObjectBuilder; after construction every
        // call, even one passing the current value, ends in a RealmException.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked before the throw, so an invalid realm reports its own error rather
        // than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new io.realm.exceptions.RealmException("Primary key field 'localId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$remoteId() {
        proxyState.getRealm$realm().checkIfValid();
        // remoteId is optional, so this may return null when the column holds no value.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remoteIdIndex);
    }

    public void realmSet$remoteId(String value) {
        // While under construction a value is written only if the context allowed default values;
        // the write goes through the table with row.getIndex() and a final true flag, unlike the
        // row-level calls used after construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // remoteId is not required, so null becomes a setNull on the column instead of a
            // string write.
            if (value == null) {
                row.getTable().setNull(columnInfo.remoteIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.remoteIdIndex, row.getIndex(), value, true);
            return;
        }
        // After construction the realm is validated first, then the value goes straight into the
        // row; for example realmSet$remoteId(null) clears the column through setNull.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remoteIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.remoteIdIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isUpdated() {
        proxyState.getRealm$realm().checkIfValid();
        // isUpdated is a required boolean column, so the value comes back as a primitive with no
        // null case.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUpdatedIndex);
    }

    public void realmSet$isUpdated(boolean value) {
        // Same construction rule as the string setters: ignored unless default values are
        // accepted; a boolean needs no null branch because the column is required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUpdatedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isUpdatedIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isCreated() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean like isUpdated; read as a primitive.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCreatedIndex);
    }

    public void realmSet$isCreated(boolean value) {
        // Construction branch writes through the table only when default values are accepted,
        // otherwise the value is dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCreatedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCreatedIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$macAddress() {
        proxyState.getRealm$realm().checkIfValid();
        // Optional string column; null when nothing is stored.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.macAddressIndex);
    }

    public void realmSet$macAddress(String value) {
        // Same three cases as remoteId: ignored during construction without default values, null
        // becomes setNull, anything else is stored as a string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.macAddressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.macAddressIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.macAddressIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.macAddressIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isOnline() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean column, read without a null case.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOnlineIndex);
    }

    public void realmSet$isOnline(boolean value) {
        // Follows the isUpdated pattern: construction writes need accepted default values, later
        // writes check the realm first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isOnlineIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isOnlineIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$revision() {
        proxyState.getRealm$realm().checkIfValid();
        // Optional string; may be null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.revisionIndex);
    }

    public void realmSet$revision(String value) {
        // Same handling as the other optional strings, with a separate null path both during and
        // after construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.revisionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.revisionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.revisionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.revisionIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$customerReference() {
        proxyState.getRealm$realm().checkIfValid();
        // Optional string; may be null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerReferenceIndex);
    }

    public void realmSet$customerReference(String value) {
        // Last of the four optional strings; null is stored as an absent value rather than as
        // text.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customerReferenceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.customerReferenceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerReferenceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customerReferenceIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this class expects: the name "BLSaltoLockIq" and a first count of 8
        // that matches the eight addPersistedProperty calls below, with a second count of 0.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLSaltoLockIq", 8, 0);
        // localId is the primary key, indexed and required; findFirstString in copyOrUpdate and
        // nativeFindFirstString in insert and insertOrUpdate both search this column.
        builder.addPersistedProperty("localId", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        // The four strings other than localId are not required, which is why their setters and
        // writers have null branches; the three booleans are required and have none.
        builder.addPersistedProperty("remoteId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("isUpdated", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("isCreated", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("macAddress", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("isOnline", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("revision", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("customerReference", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared instance built at class load; callers get the same object each time.
        return expectedObjectSchemaInfo;
    }

    public static SaltoDevice2ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds fresh column indices from the given schema on each call; the numbers depend on
        // that schema's layout, not on anything cached in this class.
        return new SaltoDevice2ColumnInfo(schemaInfo);
    }

    // Wraps an existing row in a new proxy instance.
    private static BLSaltoLockIqRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Fills the thread context, constructs the proxy so realmInit picks up realm and row, then
        // clears the context so a later construction does not see this row; default values are not
        // accepted and no fields are excluded.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info is taken from the realm's own schema rather than passed in by the caller.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SaltoDevice2.class), false, Collections.<String>emptyList());
        BLSaltoLockIqRealmProxy proxyObject = new BLSaltoLockIqRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    public static SaltoDevice2 copyOrUpdate(Realm realm, SaltoDevice2ColumnInfo columnInfo, SaltoDevice2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed objects get special handling: one from a realm on another thread is rejected,
        // one from a realm with the same path is returned unchanged with no copy or update, and
        // one from a different path falls through and is copied like an unmanaged object.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this pass, so an object
        // reached a second time returns the first result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SaltoDevice2) cachedRealmObject;
        }

        SaltoDevice2 realmObject = null;
        boolean canUpdate = update;
        // With update requested, look for a row whose localId equals the source's; a hit wraps
        // that row in a proxy and registers it in the cache before update runs, a miss turns
        // canUpdate off. For example, update true with localId "a" not present leads to copy with
        // update still true.
        if (canUpdate) {
            Table table = realm.getTable(SaltoDevice2.class);
            long pkColumnIndex = columnInfo.localIdIndex;
            long rowIndex = table.findFirstString(pkColumnIndex, ((BLSaltoLockIqRealmProxyInterface) object).realmGet$localId());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context is cleared in finally, so a constructor that throws still leaves
                    // the thread context empty.
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.BLSaltoLockIqRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Only reached when a matching row was found, so realmObject is non-null here.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static SaltoDevice2 copy(Realm realm, SaltoDevice2ColumnInfo columnInfo, SaltoDevice2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already copied in this pass returns its existing proxy, so it is not created
        // twice.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SaltoDevice2) cachedRealmObject;
        }

        BLSaltoLockIqRealmProxyInterface realmObjectSource = (BLSaltoLockIqRealmProxyInterface) newObject;

        Table table = realm.getTable(SaltoDevice2.class);
        // The builder collects all eight values, the primary key included, and createNewObject
        // then makes the row in one step, which is why the key setter never has to run on a new
        // row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.addString(columnInfo.localIdIndex, realmObjectSource.realmGet$localId());
        builder.addString(columnInfo.remoteIdIndex, realmObjectSource.realmGet$remoteId());
        builder.addBoolean(columnInfo.isUpdatedIndex, realmObjectSource.realmGet$isUpdated());
        builder.addBoolean(columnInfo.isCreatedIndex, realmObjectSource.realmGet$isCreated());
        builder.addString(columnInfo.macAddressIndex, realmObjectSource.realmGet$macAddress());
        builder.addBoolean(columnInfo.isOnlineIndex, realmObjectSource.realmGet$isOnline());
        builder.addString(columnInfo.revisionIndex, realmObjectSource.realmGet$revision());
        builder.addString(columnInfo.customerReferenceIndex, realmObjectSource.realmGet$customerReference());

        // newProxyInstance wraps the new row, and the cache entry lets later references to the
        // same source object reuse this copy.
        BLSaltoLockIqRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    public static long insert(Realm realm, SaltoDevice2 object, Map<RealmModel, Long> cache) {
        // Fast path: an object already managed by a realm with this path has a row, so its index
        // is returned and nothing is written; unlike the bulk insert, the cache is not updated in
        // this case.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SaltoDevice2.class);
        long tableNativePtr = table.getNativePtr();
        SaltoDevice2ColumnInfo columnInfo = (SaltoDevice2ColumnInfo) realm.getSchema().getColumnInfo(SaltoDevice2.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        // The search runs only for a non-null localId; a null key skips the search and goes
        // straight to createRowWithPrimaryKey with null.
        String value = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$localId();
        long rowIndex = Table.NO_MATCH;
        if (value != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // insert never overwrites: a key that is already present ends in
        // throwDuplicatePrimaryKeyException. For example, inserting two objects that both have
        // localId "x" creates the first row and throws on the second.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        } else {
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // The row index is recorded in the cache before the other columns are written.
        cache.put(object, rowIndex);
        // Optional strings are written only when non-null; a null leaves the new row's column as
        // it was when created, which differs from insertOrUpdate.
        String realmGet$remoteId = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$remoteId();
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
        }
        // Required booleans are always written, since a primitive always has a value to store.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((BLSaltoLockIqRealmProxyInterface) object).realmGet$isUpdated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, ((BLSaltoLockIqRealmProxyInterface) object).realmGet$isCreated(), false);
        String realmGet$macAddress = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$macAddress();
        if (realmGet$macAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.macAddressIndex, rowIndex, realmGet$macAddress, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOnlineIndex, rowIndex, ((BLSaltoLockIqRealmProxyInterface) object).realmGet$isOnline(), false);
        String realmGet$revision = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$revision();
        if (realmGet$revision != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.revisionIndex, rowIndex, realmGet$revision, false);
        }
        String realmGet$customerReference = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$customerReference();
        if (realmGet$customerReference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerReferenceIndex, rowIndex, realmGet$customerReference, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column info are looked up once before the loop and reused for
        // every object.
        Table table = realm.getTable(SaltoDevice2.class);
        long tableNativePtr = table.getNativePtr();
        SaltoDevice2ColumnInfo columnInfo = (SaltoDevice2ColumnInfo) realm.getSchema().getColumnInfo(SaltoDevice2.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        SaltoDevice2 object = null;
        while (objects.hasNext()) {
            object = (SaltoDevice2) objects.next();
            // Objects already in the cache, from earlier in this loop or from a previous call
            // sharing the map, are skipped, so a duplicate in the iterator is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from a realm with this path only has its existing row index
                // recorded; none of its columns are rewritten.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String value = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$localId();
            long rowIndex = Table.NO_MATCH;
            if (value != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
            } else {
                // A clashing key throws out of the loop; rows written for earlier objects in this
                // call are not undone here.
                Table.throwDuplicatePrimaryKeyException(value);
            }
            cache.put(object, rowIndex);
            // Same per-field rules as the single-object insert: nulls skipped for optional
            // strings, booleans always written.
            String realmGet$remoteId = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$remoteId();
            if (realmGet$remoteId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((BLSaltoLockIqRealmProxyInterface) object).realmGet$isUpdated(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, ((BLSaltoLockIqRealmProxyInterface) object).realmGet$isCreated(), false);
            String realmGet$macAddress = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$macAddress();
            if (realmGet$macAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.macAddressIndex, rowIndex, realmGet$macAddress, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOnlineIndex, rowIndex, ((BLSaltoLockIqRealmProxyInterface) object).realmGet$isOnline(), false);
            String realmGet$revision = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$revision();
            if (realmGet$revision != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.revisionIndex, rowIndex, realmGet$revision, false);
            }
            String realmGet$customerReference = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$customerReference();
            if (realmGet$customerReference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerReferenceIndex, rowIndex, realmGet$customerReference, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, SaltoDevice2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Same fast path as insert: a managed object from this realm path returns its row
            // index without writing.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SaltoDevice2.class);
        long tableNativePtr = table.getNativePtr();
        SaltoDevice2ColumnInfo columnInfo = (SaltoDevice2ColumnInfo) realm.getSchema().getColumnInfo(SaltoDevice2.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        String value = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$localId();
        long rowIndex = Table.NO_MATCH;
        if (value != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // Unlike insert, a key that is found is reused, so that row's columns are overwritten
        // below instead of raising a duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, rowIndex);
        String realmGet$remoteId = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$remoteId();
        // Nulls are written explicitly here because a reused row may still hold an earlier value;
        // for example, an existing row with macAddress "m" and an object whose macAddress is null
        // ends with the column set to null.
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
        }
        // Booleans are always written, replacing whatever the reused row held.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((BLSaltoLockIqRealmProxyInterface) object).realmGet$isUpdated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, ((BLSaltoLockIqRealmProxyInterface) object).realmGet$isCreated(), false);
        String realmGet$macAddress = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$macAddress();
        if (realmGet$macAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.macAddressIndex, rowIndex, realmGet$macAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.macAddressIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOnlineIndex, rowIndex, ((BLSaltoLockIqRealmProxyInterface) object).realmGet$isOnline(), false);
        String realmGet$revision = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$revision();
        if (realmGet$revision != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.revisionIndex, rowIndex, realmGet$revision, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.revisionIndex, rowIndex, false);
        }
        String realmGet$customerReference = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$customerReference();
        if (realmGet$customerReference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerReferenceIndex, rowIndex, realmGet$customerReference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerReferenceIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Shared lookups are done once; each object then follows the same steps as the
        // single-object insertOrUpdate.
        Table table = realm.getTable(SaltoDevice2.class);
        long tableNativePtr = table.getNativePtr();
        SaltoDevice2ColumnInfo columnInfo = (SaltoDevice2ColumnInfo) realm.getSchema().getColumnInfo(SaltoDevice2.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        SaltoDevice2 object = null;
        while (objects.hasNext()) {
            object = (SaltoDevice2) objects.next();
            // A source object already handled under this cache map is not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from this realm path only contributes its row index to the
                // cache.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String value = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$localId();
            long rowIndex = Table.NO_MATCH;
            if (value != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No duplicate check: a found key means its row is updated in place with this
                // object's values.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
            }
            cache.put(object, rowIndex);
            String realmGet$remoteId = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$remoteId();
            // Explicit nulls keep an updated row from retaining stale optional strings.
            if (realmGet$remoteId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((BLSaltoLockIqRealmProxyInterface) object).realmGet$isUpdated(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, ((BLSaltoLockIqRealmProxyInterface) object).realmGet$isCreated(), false);
            String realmGet$macAddress = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$macAddress();
            if (realmGet$macAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.macAddressIndex, rowIndex, realmGet$macAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.macAddressIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOnlineIndex, rowIndex, ((BLSaltoLockIqRealmProxyInterface) object).realmGet$isOnline(), false);
            String realmGet$revision = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$revision();
            if (realmGet$revision != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.revisionIndex, rowIndex, realmGet$revision, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.revisionIndex, rowIndex, false);
            }
            String realmGet$customerReference = ((BLSaltoLockIqRealmProxyInterface) object).realmGet$customerReference();
            if (realmGet$customerReference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerReferenceIndex, rowIndex, realmGet$customerReference, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerReferenceIndex, rowIndex, false);
            }
        }
    }

    public static SaltoDevice2 createDetachedCopy(SaltoDevice2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input or a depth past maxDepth yields null; for example currentDepth 2 with
        // maxDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object, and each entry records the shallowest depth at
        // which that object has been copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SaltoDevice2 unmanagedObject;
        if (cachedObject == null) {
            // The new plain object is registered in the cache before its fields are filled in, so
            // a second visit during the same copy finds the entry.
            unmanagedObject = new SaltoDevice2();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SaltoDevice2) cachedObject.object;
            }
            // A shallower visit refills the cached copy and lowers its depth; for example, an
            // entry stored at depth 3 and now met at depth 1 is refilled and its minDepth becomes
            // 1, while meeting it again at depth 3 just returns it.
            unmanagedObject = (SaltoDevice2) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        BLSaltoLockIqRealmProxyInterface unmanagedCopy = (BLSaltoLockIqRealmProxyInterface) unmanagedObject;
        BLSaltoLockIqRealmProxyInterface realmSource = (BLSaltoLockIqRealmProxyInterface) realmObject;
        // All eight fields are copied from the managed source, and each read is validated against
        // the source's realm through its getter.
        unmanagedCopy.realmSet$localId(realmSource.realmGet$localId());
        unmanagedCopy.realmSet$remoteId(realmSource.realmGet$remoteId());
        unmanagedCopy.realmSet$isUpdated(realmSource.realmGet$isUpdated());
        unmanagedCopy.realmSet$isCreated(realmSource.realmGet$isCreated());
        unmanagedCopy.realmSet$macAddress(realmSource.realmGet$macAddress());
        unmanagedCopy.realmSet$isOnline(realmSource.realmGet$isOnline());
        unmanagedCopy.realmSet$revision(realmSource.realmGet$revision());
        unmanagedCopy.realmSet$customerReference(realmSource.realmGet$customerReference());

        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    static SaltoDevice2 update(Realm realm, SaltoDevice2ColumnInfo columnInfo, SaltoDevice2 realmObject, SaltoDevice2 newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        BLSaltoLockIqRealmProxyInterface realmObjectTarget = (BLSaltoLockIqRealmProxyInterface) realmObject;
        BLSaltoLockIqRealmProxyInterface realmObjectSource = (BLSaltoLockIqRealmProxyInterface) newObject;
        Table table = realm.getTable(SaltoDevice2.class);
        // The builder is given every field of newObject, primary key included, and
        // updateExistingObject writes them into the existing row; realmObject, the proxy found in
        // copyOrUpdate for that row, is returned.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        
        // Add all non-"object reference" fields
        builder.addString(columnInfo.localIdIndex, realmObjectSource.realmGet$localId());
        builder.addString(columnInfo.remoteIdIndex, realmObjectSource.realmGet$remoteId());
        builder.addBoolean(columnInfo.isUpdatedIndex, realmObjectSource.realmGet$isUpdated());
        builder.addBoolean(columnInfo.isCreatedIndex, realmObjectSource.realmGet$isCreated());
        builder.addString(columnInfo.macAddressIndex, realmObjectSource.realmGet$macAddress());
        builder.addBoolean(columnInfo.isOnlineIndex, realmObjectSource.realmGet$isOnline());
        builder.addString(columnInfo.revisionIndex, realmObjectSource.realmGet$revision());
        builder.addString(columnInfo.customerReferenceIndex, realmObjectSource.realmGet$customerReference());

        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid gives fixed text without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like "BLSaltoLockIq =
        // proxy[{localId:a},{remoteId:null},{isUpdated:false},...]": optional strings show the
        // text "null" when absent, and localId is appended directly because its column is
        // required.
        StringBuilder stringBuilder = new StringBuilder("BLSaltoLockIq = proxy[");
        stringBuilder.append("{localId:");
        stringBuilder.append(realmGet$localId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remoteId:");
        stringBuilder.append(realmGet$remoteId() != null ? realmGet$remoteId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpdated:");
        stringBuilder.append(realmGet$isUpdated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCreated:");
        stringBuilder.append(realmGet$isCreated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{macAddress:");
        stringBuilder.append(realmGet$macAddress() != null ? realmGet$macAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOnline:");
        stringBuilder.append(realmGet$isOnline());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revision:");
        stringBuilder.append(realmGet$revision() != null ? realmGet$revision() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerReference:");
        stringBuilder.append(realmGet$customerReference() != null ? realmGet$customerReference() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash mixes realm path, table name and row index, the same three parts that equals
        // compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and multiplies by 31 before each part; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves; for example
        // rowIndex 5 contributes 5, since its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of exactly this class can be equal; a plain SaltoDevice2 with
        // identical field values never is.
        if (o == null || getClass() != o.getClass()) return false;

        BLSaltoLockIqRealmProxy aSaltoDevice2 = (BLSaltoLockIqRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSaltoDevice2.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSaltoDevice2.proxyState.getRow$realm().getTable().getName();
        // Same null-safe rule for the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal path, table and row index mean both proxies point at the same stored row, whatever
        // their field values.
        return proxyState.getRow$realm().getIndex() == aSaltoDevice2.proxyState.getRow$realm().getIndex();
    }
}
