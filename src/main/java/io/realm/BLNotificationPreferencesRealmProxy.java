/*
 * Maps the NotificationPreferences model onto a Realm table named BLNotificationPreferences. A
 * proxy subclass sends each field read and write to a native row, and static helpers copy, insert,
 * upsert or detach objects of this type. Column positions are resolved once into a shared
 * column-info holder, and each proxy's ProxyState carries its realm, row and construction
 * settings, filled by realm$injectObjectContext. Writes into the realm use localId as primary key.
 * The one link and the two lists are resolved recursively through the related proxy classes, with
 * identity maps passed down so each source object is written once and cycles end.
 * createDetachedCopy goes the other way, building unmanaged copies up to a depth limit.
 */
package io.realm;

import com.welravia.mainapp.profile.model.NotificationContacts;
import com.welravia.mainapp.profile.model.NotificationPreferences;
import com.welravia.mainapp.profile.model.NotificationSubscription;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * Managed view of one stored row. Each realmGet$ and realmSet$ override reads or writes columns of
 * the bound row instead of the superclass fields, after checking that the owning realm is still
 * valid. The two list fields hold wrappers that are built lazily, so repeated getter calls on one
 * proxy return the same live list.
 */
public class BLNotificationPreferencesRealmProxy extends NotificationPreferences
    implements RealmObjectProxy {

    /**
     * Holds the column position of each persisted property in the opened schema. Accessors read
     * these indices directly instead of looking columns up by name on every call, so the indices
     * must match the schema they were resolved from.
     */
    static final class BLNotificationPreferencesColumnInfo extends ColumnInfo {
        long localIdIndex;
        long remoteIdIndex;
        long isUpdatedIndex;
        long isCreatedIndex;
        long notificationSettingsIndex;
        long notificationsFromManagementIndex;
        long notificationsFromResidentsIndex;
        /**
         * Highest column index in the object schema, handed to every OsObjectBuilder created in
         * copy and update.
         */
        long maxColumnIndexValue;

        BLNotificationPreferencesColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 is the number of columns registered just below; keep it equal to the count of
            // addColumnDetails calls and to the properties declared in
            // createExpectedObjectSchemaInfo.
            super(7);
            // The lookup uses the stored table name, not the Java class name, so the opened schema
            // must contain an object type called BLNotificationPreferences for the indices below
            // to resolve.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BLNotificationPreferences");
            this.localIdIndex = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.remoteIdIndex = addColumnDetails("remoteId", "remoteId", objectSchemaInfo);
            this.isUpdatedIndex = addColumnDetails("isUpdated", "isUpdated", objectSchemaInfo);
            this.isCreatedIndex = addColumnDetails("isCreated", "isCreated", objectSchemaInfo);
            this.notificationSettingsIndex = addColumnDetails("notificationSettings", "notificationSettings", objectSchemaInfo);
            this.notificationsFromManagementIndex = addColumnDetails("notificationsFromManagement", "notificationsFromManagement", objectSchemaInfo);
            this.notificationsFromResidentsIndex = addColumnDetails("notificationsFromResidents", "notificationsFromResidents", objectSchemaInfo);
            // Read only after all seven columns are registered, so it reflects the schema that the
            // indices above came from.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final BLNotificationPreferencesColumnInfo srcInfo = (BLNotificationPreferencesColumnInfo) src;
            final BLNotificationPreferencesColumnInfo dstInfo = (BLNotificationPreferencesColumnInfo) dst;
            dstInfo.localIdIndex = srcInfo.localIdIndex;
            dstInfo.remoteIdIndex = srcInfo.remoteIdIndex;
            dstInfo.isUpdatedIndex = srcInfo.isUpdatedIndex;
            dstInfo.isCreatedIndex = srcInfo.isCreatedIndex;
            dstInfo.notificationSettingsIndex = srcInfo.notificationSettingsIndex;
            dstInfo.notificationsFromManagementIndex = srcInfo.notificationsFromManagementIndex;
            dstInfo.notificationsFromResidentsIndex = srcInfo.notificationsFromResidentsIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller sees the same description of the table this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned in realm$injectObjectContext from the thread-local context. It stays null until
     * then, and every accessor and setter dereferences it.
     */
    private BLNotificationPreferencesColumnInfo columnInfo;
    /**
     * Per-instance binding to realm and row. It also carries the flags that decide whether setters
     * act as default-value writes during construction or as checked writes afterwards.
     */
    private ProxyState<NotificationPreferences> proxyState;
    /**
     * Cache for the management list wrapper, built on the first getter call and returned unchanged
     * by every later call on this proxy.
     */
    private RealmList<NotificationSubscription> notificationsFromManagementList;
    /**
     * Same lazy cache as the management list, for the residents list column.
     */
    private RealmList<NotificationSubscription> notificationsFromResidentsList;

    /**
     * proxyState must already be set before this runs, since the only statement dereferences it.
     * Marking construction finished switches every setter from the under-construction branch to
     * the checked write branch.
     */
    BLNotificationPreferencesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the default-value setting and the excluded-field set out of
     * the thread-local context that copyOrUpdate and newProxyInstance fill just before calling the
     * constructor. The early return keeps the first binding if this is called again.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (BLNotificationPreferencesColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<NotificationPreferences>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$localId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localIdIndex);
    }

    @Override
    public void realmSet$localId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$remoteId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remoteIdIndex);
    }

    /**
     * Has two paths. Under construction it writes only when default values are accepted, going
     * through the table with the row index and a trailing true. Afterwards it validates the realm
     * and writes through the row. remoteId is the optional string column, so null is stored with
     * setNull on either path.
     */
    @Override
    public void realmSet$remoteId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remoteIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.remoteIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remoteIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.remoteIdIndex, value);
    }

    @Override
    public boolean realmGet$isUpdated() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUpdatedIndex);
    }

    @Override
    public void realmSet$isUpdated(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUpdatedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isUpdatedIndex, value);
    }

    @Override
    public boolean realmGet$isCreated() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCreatedIndex);
    }

    @Override
    public void realmSet$isCreated(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCreatedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCreatedIndex, value);
    }

    @Override
    public NotificationContacts realmGet$notificationSettings2() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.notificationSettingsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(NotificationContacts.class, proxyState.getRow$realm().getLink(columnInfo.notificationSettingsIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$notificationSettings2(NotificationContacts value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("notificationSettings")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.notificationSettingsIndex);
                return;
            }
            // The value must pass checkValidObject before its row index is read through its own
            // ProxyState.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.notificationSettingsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.notificationSettingsIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // After construction the link is written through the row rather than the table, using the
        // target proxy's row index.
        proxyState.getRow$realm().setLink(columnInfo.notificationSettingsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public RealmList<NotificationSubscription> realmGet$notificationsFromManagement() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (notificationsFromManagementList != null) {
            return notificationsFromManagementList;
        } else {
            // getModelList binds the native list of this row's column. Passing
            // NotificationSubscription.class lets the wrapper hand out items as that type.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.notificationsFromManagementIndex);
            notificationsFromManagementList = new RealmList<NotificationSubscription>(NotificationSubscription.class, osList, proxyState.getRealm$realm());
            return notificationsFromManagementList;
        }
    }

    @Override
    public void realmSet$notificationsFromManagement(RealmList<NotificationSubscription> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("notificationsFromManagement")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<NotificationSubscription> original = value;
                // A fresh RealmList receives the converted items, so the caller's list is not
                // modified.
                value = new RealmList<NotificationSubscription>();
                for (NotificationSubscription item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.notificationsFromManagementIndex);
        // A null value or a size mismatch clears the stored list and appends; equal sizes
        // overwrite slots in place with setRow. Example: with 3 stored links, a 3-item value
        // replaces slots 0 to 2, while a 2-item value removes all 3 and appends 2. A null value
        // leaves the list empty.
        int objects = (value == null) ? 0 : value.size();
        if (value == null || (links.size() != objects)) {
            links.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                NotificationSubscription linkedObject = value.get(i);
                // Each item must pass checkValidObject before its row index is read and appended.
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                NotificationSubscription linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Equal-length path: slot i receives the row index of item i, so the order of
                // value becomes the stored order.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<NotificationSubscription> realmGet$notificationsFromResidents2() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (notificationsFromResidentsList != null) {
            return notificationsFromResidentsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.notificationsFromResidentsIndex);
            notificationsFromResidentsList = new RealmList<NotificationSubscription>(NotificationSubscription.class, osList, proxyState.getRealm$realm());
            return notificationsFromResidentsList;
        }
    }

    @Override
    public void realmSet$notificationsFromResidents2(RealmList<NotificationSubscription> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("notificationsFromResidents")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<NotificationSubscription> original = value;
                value = new RealmList<NotificationSubscription>();
                for (NotificationSubscription item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.notificationsFromResidentsIndex);
        int objects = (value == null) ? 0 : value.size();
        // Same size rule as above: a mismatch or null clears and appends, equal sizes overwrite in
        // place.
        if (value == null || (links.size() != objects)) {
            links.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                NotificationSubscription linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                NotificationSubscription linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the table this proxy expects. localId is a required, indexed string primary key and
     * remoteId an optional string. Both booleans are required. notificationSettings links to one
     * BLNotificationSettings object, and both lists hold BLNotification objects. The counts 7 and
     * 0 passed to the builder match the seven persisted properties added below and no others.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLNotificationPreferences", 7, 0);
        builder.addPersistedProperty("localId", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("remoteId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("isUpdated", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("isCreated", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty("notificationSettings", RealmFieldType.OBJECT, "BLNotificationSettings");
        builder.addPersistedLinkProperty("notificationsFromManagement", RealmFieldType.LIST, "BLNotification");
        builder.addPersistedLinkProperty("notificationsFromResidents", RealmFieldType.LIST, "BLNotification");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column positions against an opened schema; the result is what copyOrUpdate, copy
     * and update expect as their columnInfo argument.
     */
    public static BLNotificationPreferencesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BLNotificationPreferencesColumnInfo(schemaInfo);
    }

    /**
     * Entry point for bringing an object into realm. An object managed by a realm on another
     * thread is rejected. One managed by a realm with the same path is returned unchanged, and one
     * already copied during this operation comes from the cache. When update is true, a row with
     * the same localId is updated; otherwise, or when no such row exists, copy creates a new row.
     */
    public static NotificationPreferences copyOrUpdate(Realm realm, BLNotificationPreferencesColumnInfo columnInfo, NotificationPreferences object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Comparing threadId rejects objects owned by a realm instance on a different thread
            // before any of their fields are read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A same-path realm already stores this object, so it is returned as is without
            // copying or updating.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        Object cachedRealmObject = cache.get(object);
        // A hit means this source object was already handled earlier in the same operation, for
        // example through a shared or cyclic reference, so the earlier result is reused.
        if (cachedRealmObject != null) {
            return (NotificationPreferences) cachedRealmObject;
        }

        NotificationPreferences realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(NotificationPreferences.class);
            long pkColumnIndex = columnInfo.localIdIndex;
            String value = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$localId();
            // findFirstString returns Table.NO_MATCH when no row holds this localId. That case
            // falls back to a plain copy even though an update was requested.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The thread-local context is filled only around the constructor call, which
                    // is what realm$injectObjectContext reads. The finally clears it even if
                    // construction throws, so a later proxy cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.BLNotificationPreferencesRealmProxy();
                    // Caching the proxy before update runs lets nested references back to object
                    // resolve to this proxy instead of starting another update.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a source object. Scalar columns go into an OsObjectBuilder and the
     * row is created first. The link and both lists are then filled on the new proxy, recursing
     * into the related proxy classes through copyOrUpdate with the same update flag, cache and
     * flags. Returns the cached copy if newObject was already copied.
     */
    public static NotificationPreferences copy(Realm realm, BLNotificationPreferencesColumnInfo columnInfo, NotificationPreferences newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NotificationPreferences) cachedRealmObject;
        }

        BLNotificationPreferencesRealmProxyInterface realmObjectSource = (BLNotificationPreferencesRealmProxyInterface) newObject;

        Table table = realm.getTable(NotificationPreferences.class);
        // The builder collects column values and writes them in one step when createNewObject is
        // called, including the primary key, which is added first below.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Plain fields are written first; links and lists are set on the created proxy.
        builder.addString(columnInfo.localIdIndex, realmObjectSource.realmGet$localId());
        builder.addString(columnInfo.remoteIdIndex, realmObjectSource.realmGet$remoteId());
        builder.addBoolean(columnInfo.isUpdatedIndex, realmObjectSource.realmGet$isUpdated());
        builder.addBoolean(columnInfo.isCreatedIndex, realmObjectSource.realmGet$isCreated());

        // createNewObject writes the collected scalar columns as a new row, and newProxyInstance
        // binds a proxy to that row.
        BLNotificationPreferencesRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Registered before links are followed, so a linked object that refers back to newObject
        // gets this copy from the cache instead of a second copy.
        cache.put(newObject, realmObjectCopy);

        NotificationContacts notificationSettingsObj = realmObjectSource.realmGet$notificationSettings2();
        if (notificationSettingsObj != null) {
            // A linked object already copied in this operation is reused from the cache, so
            // references shared in the source stay shared in the realm.
            NotificationContacts cachenotificationSettings = (NotificationContacts) cache.get(notificationSettingsObj);
            if (cachenotificationSettings != null) {
                realmObjectCopy.realmSet$notificationSettings2(cachenotificationSettings);
            } else {
                // Uncached targets are copied or updated through the related proxy, with its own
                // column info fetched from the realm schema and cast to that proxy's holder type.
                realmObjectCopy.realmSet$notificationSettings2(io.realm.BLNotificationSettingsRealmProxy.copyOrUpdate(realm, (BLNotificationSettingsRealmProxy.BLNotificationSettingsColumnInfo) realm.getSchema().getColumnInfo(NotificationContacts.class), notificationSettingsObj, update, cache, flags));
            }
        } else {
            // An explicit null leaves the new row's link empty through the post-construction
            // setter path.
            realmObjectCopy.realmSet$notificationSettings2(null);
        }

        RealmList<NotificationSubscription> notificationsFromManagementList = realmObjectSource.realmGet$notificationsFromManagement();
        if (notificationsFromManagementList != null) {
            RealmList<NotificationSubscription> notificationsFromManagementRealmList = realmObjectCopy.realmGet$notificationsFromManagement();
            // The new row's list is cleared before appending, so only the source items end up in
            // it. A null source list skips this block entirely.
            notificationsFromManagementRealmList.clear();
            for (int i = 0; i < notificationsFromManagementList.size(); i++) {
                NotificationSubscription notificationsFromManagementItem = notificationsFromManagementList.get(i);
                NotificationSubscription cachenotificationsFromManagement = (NotificationSubscription) cache.get(notificationsFromManagementItem);
                if (cachenotificationsFromManagement != null) {
                    notificationsFromManagementRealmList.add(cachenotificationsFromManagement);
                } else {
                    // Each uncached item is copied or updated through the related proxy and
                    // appended in source order; cached items are appended as found.
                    notificationsFromManagementRealmList.add(io.realm.BLNotificationRealmProxy.copyOrUpdate(realm, (BLNotificationRealmProxy.BLNotificationColumnInfo) realm.getSchema().getColumnInfo(NotificationSubscription.class), notificationsFromManagementItem, update, cache, flags));
                }
            }
        }

        RealmList<NotificationSubscription> notificationsFromResidentsList = realmObjectSource.realmGet$notificationsFromResidents2();
        if (notificationsFromResidentsList != null) {
            // Residents list: same clear-then-append procedure as the management list above.
            RealmList<NotificationSubscription> notificationsFromResidentsRealmList = realmObjectCopy.realmGet$notificationsFromResidents2();
            notificationsFromResidentsRealmList.clear();
            for (int i = 0; i < notificationsFromResidentsList.size(); i++) {
                NotificationSubscription notificationsFromResidentsItem = notificationsFromResidentsList.get(i);
                NotificationSubscription cachenotificationsFromResidents = (NotificationSubscription) cache.get(notificationsFromResidentsItem);
                if (cachenotificationsFromResidents != null) {
                    notificationsFromResidentsRealmList.add(cachenotificationsFromResidents);
                } else {
                    notificationsFromResidentsRealmList.add(io.realm.BLNotificationRealmProxy.copyOrUpdate(realm, (BLNotificationRealmProxy.BLNotificationColumnInfo) realm.getSchema().getColumnInfo(NotificationSubscription.class), notificationsFromResidentsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object's values straight into native columns and returns the row index, without
     * creating proxies. An object already managed by a realm with the same path is not rewritten;
     * its current row index is returned. The cache maps each source object to its row index, so
     * related objects are inserted at most once per call chain.
     */
    public static long insert(Realm realm, NotificationPreferences object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NotificationPreferences.class);
        long tableNativePtr = table.getNativePtr();
        BLNotificationPreferencesColumnInfo columnInfo = (BLNotificationPreferencesColumnInfo) realm.getSchema().getColumnInfo(NotificationPreferences.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        String primaryKeyValue = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$localId();
        long rowIndex = Table.NO_MATCH;
        // A null localId skips the lookup, so rowIndex stays NO_MATCH and a new row is requested
        // with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A localId that already exists makes the insert fail with a duplicate primary key
            // exception instead of overwriting the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Stored before links are followed, so a cyclic reference back to object reuses rowIndex
        // instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$remoteId = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$remoteId();
        // Only a non-null remoteId is written on this path. insertOrUpdate writes the null case
        // explicitly because its row may already hold a value.
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$isUpdated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$isCreated(), false);

        NotificationContacts notificationSettingsObj = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$notificationSettings2();
        if (notificationSettingsObj != null) {
            // A cached Long is the row index of a related object already inserted in this call
            // chain; otherwise the related proxy inserts it and returns its new index.
            Long cachenotificationSettings = cache.get(notificationSettingsObj);
            if (cachenotificationSettings == null) {
                cachenotificationSettings = io.realm.BLNotificationSettingsRealmProxy.insert(realm, notificationSettingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.notificationSettingsIndex, rowIndex, cachenotificationSettings, false);
        }

        RealmList<NotificationSubscription> notificationsFromManagementList = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$notificationsFromManagement();
        if (notificationsFromManagementList != null) {
            // The row was just created, so items are only appended. Cached items reuse their row
            // index, and the rest are inserted first through the related proxy.
            OsList notificationsFromManagementOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notificationsFromManagementIndex);
            for (NotificationSubscription notificationsFromManagementItem : notificationsFromManagementList) {
                Long cachenotificationsFromManagement = cache.get(notificationsFromManagementItem);
                if (cachenotificationsFromManagement == null) {
                    cachenotificationsFromManagement = io.realm.BLNotificationRealmProxy.insert(realm, notificationsFromManagementItem, cache);
                }
                notificationsFromManagementOsList.addRow(cachenotificationsFromManagement);
            }
        }

        RealmList<NotificationSubscription> notificationsFromResidentsList = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$notificationsFromResidents2();
        if (notificationsFromResidentsList != null) {
            // Residents list: same append-only fill as the management list, on its own column.
            OsList notificationsFromResidentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notificationsFromResidentsIndex);
            for (NotificationSubscription notificationsFromResidentsItem : notificationsFromResidentsList) {
                Long cachenotificationsFromResidents = cache.get(notificationsFromResidentsItem);
                if (cachenotificationsFromResidents == null) {
                    cachenotificationsFromResidents = io.realm.BLNotificationRealmProxy.insert(realm, notificationsFromResidentsItem, cache);
                }
                notificationsFromResidentsOsList.addRow(cachenotificationsFromResidents);
            }
        }

        return rowIndex;
    }

    /**
     * Inserts many objects while fetching table, native pointer and column info only once. Objects
     * already present in the cache are skipped, so an object met twice, in the iterator or through
     * links, is written once. Same-path managed objects are only recorded in the cache with their
     * existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NotificationPreferences.class);
        long tableNativePtr = table.getNativePtr();
        BLNotificationPreferencesColumnInfo columnInfo = (BLNotificationPreferencesColumnInfo) realm.getSchema().getColumnInfo(NotificationPreferences.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        NotificationPreferences object = null;
        while (objects.hasNext()) {
            object = (NotificationPreferences) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // continue moves to the next object without touching the existing row.
                    continue;
                }
                String primaryKeyValue = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$localId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single insert, an existing localId aborts with a duplicate primary
                    // key exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$remoteId = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$remoteId();
                if (realmGet$remoteId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$isUpdated(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$isCreated(), false);

                NotificationContacts notificationSettingsObj = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$notificationSettings2();
                if (notificationSettingsObj != null) {
                    Long cachenotificationSettings = cache.get(notificationSettingsObj);
                    if (cachenotificationSettings == null) {
                        cachenotificationSettings = io.realm.BLNotificationSettingsRealmProxy.insert(realm, notificationSettingsObj, cache);
                    }
                    // The link is set through the Table object here; the single insert passes the
                    // native pointer to nativeSetLink for the same column.
                    table.setLink(columnInfo.notificationSettingsIndex, rowIndex, cachenotificationSettings, false);
                }

                RealmList<NotificationSubscription> notificationsFromManagementList = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$notificationsFromManagement();
                if (notificationsFromManagementList != null) {
                    OsList notificationsFromManagementOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notificationsFromManagementIndex);
                    for (NotificationSubscription notificationsFromManagementItem : notificationsFromManagementList) {
                        Long cachenotificationsFromManagement = cache.get(notificationsFromManagementItem);
                        if (cachenotificationsFromManagement == null) {
                            cachenotificationsFromManagement = io.realm.BLNotificationRealmProxy.insert(realm, notificationsFromManagementItem, cache);
                        }
                        notificationsFromManagementOsList.addRow(cachenotificationsFromManagement);
                    }
                }

                RealmList<NotificationSubscription> notificationsFromResidentsList = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$notificationsFromResidents2();
                if (notificationsFromResidentsList != null) {
                    OsList notificationsFromResidentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notificationsFromResidentsIndex);
                    for (NotificationSubscription notificationsFromResidentsItem : notificationsFromResidentsList) {
                        Long cachenotificationsFromResidents = cache.get(notificationsFromResidentsItem);
                        if (cachenotificationsFromResidents == null) {
                            cachenotificationsFromResidents = io.realm.BLNotificationRealmProxy.insert(realm, notificationsFromResidentsItem, cache);
                        }
                        notificationsFromResidentsOsList.addRow(cachenotificationsFromResidents);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same localId is reused and overwritten instead of
     * failing. For that reason every column is written, including nulls, an empty link and both
     * lists. Returns the row index, or the existing index for a same-path managed object.
     */
    public static long insertOrUpdate(Realm realm, NotificationPreferences object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NotificationPreferences.class);
        long tableNativePtr = table.getNativePtr();
        BLNotificationPreferencesColumnInfo columnInfo = (BLNotificationPreferencesColumnInfo) realm.getSchema().getColumnInfo(NotificationPreferences.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        String primaryKeyValue = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$localId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // NO_MATCH, found by lookup or left by a null key, creates the row. Any other value is the
        // existing row, which is then overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$remoteId = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$remoteId();
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
        } else {
            // The null is written explicitly because a reused row may still hold an earlier
            // remoteId.
            Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$isUpdated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$isCreated(), false);

        NotificationContacts notificationSettingsObj = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$notificationSettings2();
        if (notificationSettingsObj != null) {
            Long cachenotificationSettings = cache.get(notificationSettingsObj);
            if (cachenotificationSettings == null) {
                cachenotificationSettings = io.realm.BLNotificationSettingsRealmProxy.insertOrUpdate(realm, notificationSettingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.notificationSettingsIndex, rowIndex, cachenotificationSettings, false);
        } else {
            // Likewise the link is cleared when the source has none, so a stale link on a reused
            // row does not survive.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.notificationSettingsIndex, rowIndex);
        }

        OsList notificationsFromManagementOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notificationsFromManagementIndex);
        RealmList<NotificationSubscription> notificationsFromManagementList = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$notificationsFromManagement();
        // Example: a stored list with 2 entries and a source with 2 items has both slots
        // overwritten with setRow. A source with 3 items, or a null source, clears the list, and
        // unless the source is null it is refilled by appending.
        if (notificationsFromManagementList != null && notificationsFromManagementList.size() == notificationsFromManagementOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = notificationsFromManagementList.size();
            for (int i = 0; i < objects; i++) {
                NotificationSubscription notificationsFromManagementItem = notificationsFromManagementList.get(i);
                Long cachenotificationsFromManagement = cache.get(notificationsFromManagementItem);
                if (cachenotificationsFromManagement == null) {
                    // Related objects are upserted, not plainly inserted, so a shared related
                    // object with an existing key updates its row instead of failing.
                    cachenotificationsFromManagement = io.realm.BLNotificationRealmProxy.insertOrUpdate(realm, notificationsFromManagementItem, cache);
                }
                notificationsFromManagementOsList.setRow(i, cachenotificationsFromManagement);
            }
        } else {
            notificationsFromManagementOsList.removeAll();
            if (notificationsFromManagementList != null) {
                for (NotificationSubscription notificationsFromManagementItem : notificationsFromManagementList) {
                    Long cachenotificationsFromManagement = cache.get(notificationsFromManagementItem);
                    if (cachenotificationsFromManagement == null) {
                        cachenotificationsFromManagement = io.realm.BLNotificationRealmProxy.insertOrUpdate(realm, notificationsFromManagementItem, cache);
                    }
                    notificationsFromManagementOsList.addRow(cachenotificationsFromManagement);
                }
            }
        }

        OsList notificationsFromResidentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notificationsFromResidentsIndex);
        RealmList<NotificationSubscription> notificationsFromResidentsList = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$notificationsFromResidents2();
        // Residents list: same equal-length overwrite or clear-and-append rule as the management
        // list.
        if (notificationsFromResidentsList != null && notificationsFromResidentsList.size() == notificationsFromResidentsOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = notificationsFromResidentsList.size();
            for (int i = 0; i < objects; i++) {
                NotificationSubscription notificationsFromResidentsItem = notificationsFromResidentsList.get(i);
                Long cachenotificationsFromResidents = cache.get(notificationsFromResidentsItem);
                if (cachenotificationsFromResidents == null) {
                    cachenotificationsFromResidents = io.realm.BLNotificationRealmProxy.insertOrUpdate(realm, notificationsFromResidentsItem, cache);
                }
                notificationsFromResidentsOsList.setRow(i, cachenotificationsFromResidents);
            }
        } else {
            notificationsFromResidentsOsList.removeAll();
            if (notificationsFromResidentsList != null) {
                for (NotificationSubscription notificationsFromResidentsItem : notificationsFromResidentsList) {
                    Long cachenotificationsFromResidents = cache.get(notificationsFromResidentsItem);
                    if (cachenotificationsFromResidents == null) {
                        cachenotificationsFromResidents = io.realm.BLNotificationRealmProxy.insertOrUpdate(realm, notificationsFromResidentsItem, cache);
                    }
                    notificationsFromResidentsOsList.addRow(cachenotificationsFromResidents);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Table, pointer and column info are fetched once. Objects
     * already in the cache are skipped, and same-path managed objects are only recorded with their
     * existing row index. Every other object gets the same full overwrite as the single version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NotificationPreferences.class);
        long tableNativePtr = table.getNativePtr();
        BLNotificationPreferencesColumnInfo columnInfo = (BLNotificationPreferencesColumnInfo) realm.getSchema().getColumnInfo(NotificationPreferences.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        NotificationPreferences object = null;
        while (objects.hasNext()) {
            object = (NotificationPreferences) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$localId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Row creation happens only when no row with this key exists; otherwise the
                    // found row is reused and every column below is overwritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$remoteId = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$remoteId();
                if (realmGet$remoteId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$isUpdated(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$isCreated(), false);

                NotificationContacts notificationSettingsObj = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$notificationSettings2();
                if (notificationSettingsObj != null) {
                    Long cachenotificationSettings = cache.get(notificationSettingsObj);
                    if (cachenotificationSettings == null) {
                        cachenotificationSettings = io.realm.BLNotificationSettingsRealmProxy.insertOrUpdate(realm, notificationSettingsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.notificationSettingsIndex, rowIndex, cachenotificationSettings, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.notificationSettingsIndex, rowIndex);
                }

                OsList notificationsFromManagementOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notificationsFromManagementIndex);
                RealmList<NotificationSubscription> notificationsFromManagementList = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$notificationsFromManagement();
                // Equal length overwrites slots in order; any other length, or a null source,
                // clears the list and appends.
                if (notificationsFromManagementList != null && notificationsFromManagementList.size() == notificationsFromManagementOsList.size()) {
                    // Lists of equal length are overwritten element by element.
                    int notificationsFromManagementObjects = notificationsFromManagementList.size();
                    for (int i = 0; i < notificationsFromManagementObjects; i++) {
                        NotificationSubscription notificationsFromManagementItem = notificationsFromManagementList.get(i);
                        Long cachenotificationsFromManagement = cache.get(notificationsFromManagementItem);
                        if (cachenotificationsFromManagement == null) {
                            cachenotificationsFromManagement = io.realm.BLNotificationRealmProxy.insertOrUpdate(realm, notificationsFromManagementItem, cache);
                        }
                        notificationsFromManagementOsList.setRow(i, cachenotificationsFromManagement);
                    }
                } else {
                    notificationsFromManagementOsList.removeAll();
                    if (notificationsFromManagementList != null) {
                        for (NotificationSubscription notificationsFromManagementItem : notificationsFromManagementList) {
                            Long cachenotificationsFromManagement = cache.get(notificationsFromManagementItem);
                            if (cachenotificationsFromManagement == null) {
                                cachenotificationsFromManagement = io.realm.BLNotificationRealmProxy.insertOrUpdate(realm, notificationsFromManagementItem, cache);
                            }
                            notificationsFromManagementOsList.addRow(cachenotificationsFromManagement);
                        }
                    }
                }

                OsList notificationsFromResidentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notificationsFromResidentsIndex);
                RealmList<NotificationSubscription> notificationsFromResidentsList = ((BLNotificationPreferencesRealmProxyInterface) object).realmGet$notificationsFromResidents2();
                // Residents list follows the same size rule as the management list just above.
                if (notificationsFromResidentsList != null && notificationsFromResidentsList.size() == notificationsFromResidentsOsList.size()) {
                    // Lists of equal length are overwritten element by element.
                    int notificationsFromResidentsObjects = notificationsFromResidentsList.size();
                    for (int i = 0; i < notificationsFromResidentsObjects; i++) {
                        NotificationSubscription notificationsFromResidentsItem = notificationsFromResidentsList.get(i);
                        Long cachenotificationsFromResidents = cache.get(notificationsFromResidentsItem);
                        if (cachenotificationsFromResidents == null) {
                            cachenotificationsFromResidents = io.realm.BLNotificationRealmProxy.insertOrUpdate(realm, notificationsFromResidentsItem, cache);
                        }
                        notificationsFromResidentsOsList.setRow(i, cachenotificationsFromResidents);
                    }
                } else {
                    notificationsFromResidentsOsList.removeAll();
                    if (notificationsFromResidentsList != null) {
                        for (NotificationSubscription notificationsFromResidentsItem : notificationsFromResidentsList) {
                            Long cachenotificationsFromResidents = cache.get(notificationsFromResidentsItem);
                            if (cachenotificationsFromResidents == null) {
                                cachenotificationsFromResidents = io.realm.BLNotificationRealmProxy.insertOrUpdate(realm, notificationsFromResidentsItem, cache);
                            }
                            notificationsFromResidentsOsList.addRow(cachenotificationsFromResidents);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged NotificationPreferences from a managed one, following links until depth
     * maxDepth. The cache maps each managed object to its copy and to the smallest depth at which
     * it was seen. Returns null past maxDepth or for a null input.
     */
    public static NotificationPreferences createDetachedCopy(NotificationPreferences realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NotificationPreferences unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NotificationPreferences();
            // Cached before fields and children are copied, so a cycle back to realmObject returns
            // this copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (NotificationPreferences)cachedObject.object;
            }
            unmanagedObject = (NotificationPreferences)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        BLNotificationPreferencesRealmProxyInterface unmanagedCopy = (BLNotificationPreferencesRealmProxyInterface) unmanagedObject;
        BLNotificationPreferencesRealmProxyInterface realmSource = (BLNotificationPreferencesRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$localId(realmSource.realmGet$localId());
        unmanagedCopy.realmSet$remoteId(realmSource.realmGet$remoteId());
        unmanagedCopy.realmSet$isUpdated(realmSource.realmGet$isUpdated());
        unmanagedCopy.realmSet$isCreated(realmSource.realmGet$isCreated());

        // Deep copy of notificationSettings
        unmanagedCopy.realmSet$notificationSettings2(BLNotificationSettingsRealmProxy.createDetachedCopy(realmSource.realmGet$notificationSettings2(), currentDepth + 1, maxDepth, cache));

        // Deep copy of notificationsFromManagement
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$notificationsFromManagement(null);
        } else {
            RealmList<NotificationSubscription> managednotificationsFromManagementList = realmSource.realmGet$notificationsFromManagement();
            RealmList<NotificationSubscription> unmanagednotificationsFromManagementList = new RealmList<NotificationSubscription>();
            // The empty list is attached before filling. Each item is then copied at nextDepth and
            // appended in the managed list's order.
            unmanagedCopy.realmSet$notificationsFromManagement(unmanagednotificationsFromManagementList);
            int nextDepth = currentDepth + 1;
            int size = managednotificationsFromManagementList.size();
            for (int i = 0; i < size; i++) {
                NotificationSubscription item = BLNotificationRealmProxy.createDetachedCopy(managednotificationsFromManagementList.get(i), nextDepth, maxDepth, cache);
                unmanagednotificationsFromManagementList.add(item);
            }
        }

        // Deep copy of notificationsFromResidents
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$notificationsFromResidents2(null);
        } else {
            RealmList<NotificationSubscription> managednotificationsFromResidentsList = realmSource.realmGet$notificationsFromResidents2();
            RealmList<NotificationSubscription> unmanagednotificationsFromResidentsList = new RealmList<NotificationSubscription>();
            // Residents list: attached empty, then filled item by item at nextDepth, as for the
            // management list.
            unmanagedCopy.realmSet$notificationsFromResidents2(unmanagednotificationsFromResidentsList);
            int nextDepth = currentDepth + 1;
            int size = managednotificationsFromResidentsList.size();
            for (int i = 0; i < size; i++) {
                NotificationSubscription item = BLNotificationRealmProxy.createDetachedCopy(managednotificationsFromResidentsList.get(i), nextDepth, maxDepth, cache);
                unmanagednotificationsFromResidentsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Binds a new proxy to an existing row. No fields are excluded and default values are refused,
     * so setters called during construction return without writing. The context is cleared right
     * after the constructor so the next proxy built on this thread does not reuse this row.
     */
    private static BLNotificationPreferencesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wraps an existing row in a new proxy using the thread's object context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(NotificationPreferences.class), false, Collections.<String>emptyList());
        BLNotificationPreferencesRealmProxy obj = new BLNotificationPreferencesRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites an existing row from newObject. Every column, including the link and both lists,
     * goes into one OsObjectBuilder, and updateExistingObject writes them onto the existing row.
     * Related objects are resolved through copyOrUpdate with update forced to true. realmObject,
     * the proxy created in copyOrUpdate, is returned unchanged.
     */
    static NotificationPreferences update(Realm realm, BLNotificationPreferencesColumnInfo columnInfo, NotificationPreferences realmObject, NotificationPreferences newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        BLNotificationPreferencesRealmProxyInterface realmObjectSource = (BLNotificationPreferencesRealmProxyInterface) newObject;
        Table table = realm.getTable(NotificationPreferences.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.localIdIndex, realmObjectSource.realmGet$localId());
        builder.addString(columnInfo.remoteIdIndex, realmObjectSource.realmGet$remoteId());
        builder.addBoolean(columnInfo.isUpdatedIndex, realmObjectSource.realmGet$isUpdated());
        builder.addBoolean(columnInfo.isCreatedIndex, realmObjectSource.realmGet$isCreated());

        NotificationContacts notificationSettingsObj = realmObjectSource.realmGet$notificationSettings2();
        if (notificationSettingsObj == null) {
            // A null source link is written as null, clearing any link the existing row had.
            builder.addNull(columnInfo.notificationSettingsIndex);
        } else {
            NotificationContacts cachenotificationSettings = (NotificationContacts) cache.get(notificationSettingsObj);
            if (cachenotificationSettings != null) {
                builder.addObject(columnInfo.notificationSettingsIndex, cachenotificationSettings);
            } else {
                // Uncached link targets are copied or updated through the related proxy, always in
                // update mode here, whatever flag the caller passed to copyOrUpdate.
                builder.addObject(columnInfo.notificationSettingsIndex, io.realm.BLNotificationSettingsRealmProxy.copyOrUpdate(realm, (BLNotificationSettingsRealmProxy.BLNotificationSettingsColumnInfo) realm.getSchema().getColumnInfo(NotificationContacts.class), notificationSettingsObj, true, cache, flags));
            }
        }

        RealmList<NotificationSubscription> notificationsFromManagementList = realmObjectSource.realmGet$notificationsFromManagement();
        if (notificationsFromManagementList != null) {
            // The managed items are collected in a standalone RealmList and handed to the builder
            // in one call, replacing the stored list's contents.
            RealmList<NotificationSubscription> notificationsFromManagementManagedCopy = new RealmList<NotificationSubscription>();
            for (int i = 0; i < notificationsFromManagementList.size(); i++) {
                NotificationSubscription notificationsFromManagementItem = notificationsFromManagementList.get(i);
                NotificationSubscription cachenotificationsFromManagement = (NotificationSubscription) cache.get(notificationsFromManagementItem);
                if (cachenotificationsFromManagement != null) {
                    notificationsFromManagementManagedCopy.add(cachenotificationsFromManagement);
                } else {
                    notificationsFromManagementManagedCopy.add(io.realm.BLNotificationRealmProxy.copyOrUpdate(realm, (BLNotificationRealmProxy.BLNotificationColumnInfo) realm.getSchema().getColumnInfo(NotificationSubscription.class), notificationsFromManagementItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.notificationsFromManagementIndex, notificationsFromManagementManagedCopy);
        } else {
            // A null source list is written as an empty list, so the stored list is emptied rather
            // than left as it was.
            builder.addObjectList(columnInfo.notificationsFromManagementIndex, new RealmList<NotificationSubscription>());
        }

        RealmList<NotificationSubscription> notificationsFromResidentsList = realmObjectSource.realmGet$notificationsFromResidents2();
        if (notificationsFromResidentsList != null) {
            RealmList<NotificationSubscription> notificationsFromResidentsManagedCopy = new RealmList<NotificationSubscription>();
            for (int i = 0; i < notificationsFromResidentsList.size(); i++) {
                NotificationSubscription notificationsFromResidentsItem = notificationsFromResidentsList.get(i);
                NotificationSubscription cachenotificationsFromResidents = (NotificationSubscription) cache.get(notificationsFromResidentsItem);
                if (cachenotificationsFromResidents != null) {
                    notificationsFromResidentsManagedCopy.add(cachenotificationsFromResidents);
                } else {
                    notificationsFromResidentsManagedCopy.add(io.realm.BLNotificationRealmProxy.copyOrUpdate(realm, (BLNotificationRealmProxy.BLNotificationColumnInfo) realm.getSchema().getColumnInfo(NotificationSubscription.class), notificationsFromResidentsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.notificationsFromResidentsIndex, notificationsFromResidentsManagedCopy);
        } else {
            // Same rule for residents: a null source empties the stored list.
            builder.addObjectList(columnInfo.notificationsFromResidentsIndex, new RealmList<NotificationSubscription>());
        }

        // All collected values are written onto the row in this one call. Nothing above touches
        // the row directly, so the order of the add calls does not matter.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BLNotificationPreferences = proxy[");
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
        stringBuilder.append("{notificationSettings:");
        stringBuilder.append(realmGet$notificationSettings2() != null ? "BLNotificationSettings" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationsFromManagement:");
        // The size comes from the cached live list wrapper, so calling toString also creates that
        // wrapper if it did not exist yet.
        stringBuilder.append("RealmList<BLNotification>[").append(realmGet$notificationsFromManagement().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationsFromResidents:");
        stringBuilder.append("RealmList<BLNotification>[").append(realmGet$notificationsFromResidents2().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BLNotificationPreferencesRealmProxy aNotificationPreferences = (BLNotificationPreferencesRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNotificationPreferences.proxyState.getRealm$realm().getPath();
        // The null-aware comparison treats two null paths as equal and a single null as different;
        // the table name check below uses the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNotificationPreferences.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aNotificationPreferences.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
