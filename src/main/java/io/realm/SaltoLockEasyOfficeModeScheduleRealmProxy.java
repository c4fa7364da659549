/*
 * Maps one schedule model type onto a Realm table: this proxy class overrides the model's getters
 * and setters so that values are read from and written to a bound table row, and its static
 * helpers build the table schema, copy unmanaged objects into a realm, write objects through raw
 * native table calls, and copy managed objects back out. A proxy can only be used once
 * realm$injectObjectContext has taken the realm, row and ScheduleColumnInfo from the context held
 * in BaseRealm.u2. newProxyInstance and copyOrUpdate set up that context: they call
 * objectContext.g just before constructing a proxy and objectContext.a just after.
 * ScheduleColumnInfo holds the column keys used by every read and write path, so those paths rely
 * on it matching the schema that createExpectedObjectSchemaInfo declares. Each import helper
 * passes a caller-supplied identity map through the walk so that one source object ends up as one
 * row or one copy.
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

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SaltoLockEasyOfficeModeScheduleRealmProxy extends com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule
        implements RealmObjectProxy {
    /**
     * Built once when the class initializes and handed out unchanged by
     * getExpectedObjectSchemaInfo, so all callers share one OsObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * columnInfo and proxyState are assigned only in realm$injectObjectContext. Each getter
     * dereferences both fields, so an instance whose context was never injected fails with
     * NullPointerException on its first read.
     */
    private ScheduleColumnInfo columnInfo;
    private ProxyState<com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule> proxyState;


    /**
     * Returns early once proxyState is set, so a second call keeps the first binding. Otherwise it
     * reads the context held in BaseRealm.u2, casts its column info to ScheduleColumnInfo and
     * copies four more values from the context into a new ProxyState. A context prepared for
     * another model type fails at that cast with ClassCastException.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must already have been loaded through objectContext.g, as newProxyInstance
        // and copyOrUpdate do before they construct a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.u2.get();
        this.columnInfo = (ScheduleColumnInfo) context.c();
        this.proxyState = new ProxyState<com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule>(this);
        proxyState.p(context.e());
        proxyState.q(context.f());
        proxyState.m(context.b());
        proxyState.o(context.d());
    }

    /**
     * Holds the column keys for each persisted field, resolved by name against the table's object
     * schema. The 15 passed to super matches the fifteen addColumnDetails calls and the property
     * count declared in createExpectedObjectSchemaInfo. Adding a field therefore means updating
     * all three places, plus copy and every read and write path below.
     */
    static final class ScheduleColumnInfo extends io.realm.internal.ColumnInfo {
        long localIdIndex;
        long remoteIdIndex;
        long isUpdatedIndex;
        long isCreatedIndex;
        long mondayIndex;
        long tuesdayIndex;
        long wednesdayIndex;
        long thursdayIndex;
        long fridayIndex;
        long saturdayIndex;
        long sundayIndex;
        long startTimeIndex;
        long endTimeIndex;
        long startDateIndex;
        long endDateIndex;
        /**
         * Not a field column. It is set from objectSchemaInfo.c() and passed as the size argument
         * to each OsObjectBuilder created by copy and updateUnmanagedObject.
         */
        long maxColumnIndex;

        ScheduleColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            // Looks up the object schema by the same table name that
            // createExpectedObjectSchemaInfo registers, so the two string literals must stay
            // identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BLSaltoLockEasyOfficeModeSchedule");
            // For every field, the Java-side name and the column name are the same string, so no
            // field is stored under a different name.
            this.localIdIndex = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.remoteIdIndex = addColumnDetails("remoteId", "remoteId", objectSchemaInfo);
            this.isUpdatedIndex = addColumnDetails("isUpdated", "isUpdated", objectSchemaInfo);
            this.isCreatedIndex = addColumnDetails("isCreated", "isCreated", objectSchemaInfo);
            this.mondayIndex = addColumnDetails("monday", "monday", objectSchemaInfo);
            this.tuesdayIndex = addColumnDetails("tuesday", "tuesday", objectSchemaInfo);
            this.wednesdayIndex = addColumnDetails("wednesday", "wednesday", objectSchemaInfo);
            this.thursdayIndex = addColumnDetails("thursday", "thursday", objectSchemaInfo);
            this.fridayIndex = addColumnDetails("friday", "friday", objectSchemaInfo);
            this.saturdayIndex = addColumnDetails("saturday", "saturday", objectSchemaInfo);
            this.sundayIndex = addColumnDetails("sunday", "sunday", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeIndex = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.endDateIndex = addColumnDetails("endDate", "endDate", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies all sixteen keys, maxColumnIndex included, from src to dst. Both arguments are
         * cast to ScheduleColumnInfo, so passing column info for another model throws
         * ClassCastException.
         */
        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo src = (SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo) rawSrc;
            final SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo dst = (SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo) rawDst;
            dst.localIdIndex = src.localIdIndex;
            dst.remoteIdIndex = src.remoteIdIndex;
            dst.isUpdatedIndex = src.isUpdatedIndex;
            dst.isCreatedIndex = src.isCreatedIndex;
            dst.mondayIndex = src.mondayIndex;
            dst.tuesdayIndex = src.tuesdayIndex;
            dst.wednesdayIndex = src.wednesdayIndex;
            dst.thursdayIndex = src.thursdayIndex;
            dst.fridayIndex = src.fridayIndex;
            dst.saturdayIndex = src.saturdayIndex;
            dst.sundayIndex = src.sundayIndex;
            dst.startTimeIndex = src.startTimeIndex;
            dst.endTimeIndex = src.endTimeIndex;
            dst.startDateIndex = src.startDateIndex;
            dst.endDateIndex = src.endDateIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Calls proxyState.n() directly, so proxyState must already be assigned when this body runs.
     * The only assignment in this class is in realm$injectObjectContext, so that method has to
     * have run for this instance by then.
     */
    SaltoLockEasyOfficeModeScheduleRealmProxy() {
        proxyState.n();
    }

    /**
     * Creates a new row from a source object and returns a proxy bound to it. The identity map is
     * checked first, so passing the same source twice in one import returns the same managed
     * object instead of a second row. The update flag is accepted but not read here.
     */
    public static com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule copy(Realm realm, SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo columnInfo, com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule) cachedRealmObject;
        }

        // realm.V0 is given the model class and yields its Table. The builder is sized by
        // maxColumnIndex and carries the caller's ImportFlag set.
        final Table table = realm.V0(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);


        // Add all non-"object reference" fields
        builder.u(columnInfo.localIdIndex, newObject.getLocalId());
        // String fields go to builder.u and boolean fields to builder.c, matching the STRING and
        // BOOLEAN types declared in createExpectedObjectSchemaInfo.
        builder.u(columnInfo.remoteIdIndex, newObject.getRemoteId());
        builder.c(columnInfo.isUpdatedIndex, newObject.isUpdated());
        builder.c(columnInfo.isCreatedIndex, newObject.isCreated());
        builder.c(columnInfo.mondayIndex, newObject.getMonday());
        builder.c(columnInfo.tuesdayIndex, newObject.getTuesday());
        builder.c(columnInfo.wednesdayIndex, newObject.getWednesday());
        builder.c(columnInfo.thursdayIndex, newObject.getThursday());
        builder.c(columnInfo.fridayIndex, newObject.getFriday());
        builder.c(columnInfo.saturdayIndex, newObject.getSaturday());
        builder.c(columnInfo.sundayIndex, newObject.getSunday());
        // The time and date values are read through getStartTime2, getEndTime2, getStartDate2 and
        // getEndDate2, the same getters this proxy overrides. The matching setters are named
        // setStartTime and so on, without the suffix.
        builder.u(columnInfo.startTimeIndex, newObject.getStartTime2());
        builder.u(columnInfo.endTimeIndex, newObject.getEndTime2());
        builder.u(columnInfo.startDateIndex, newObject.getStartDate2());
        builder.u(columnInfo.endDateIndex, newObject.getEndDate2());

        // builder.z() yields the Row that newProxyInstance binds the new proxy to. The source
        // object is cached only after that call returns.
        SaltoLockEasyOfficeModeScheduleRealmProxy realmObjectCopy = newProxyInstance(realm, builder.z());

        // Add object to cache.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Entry point for bringing an object into this realm. A proxy whose BaseRealm has a different
     * c value throws IllegalArgumentException. A proxy on the same path is returned as is.
     * Otherwise, if update is set and a row already holds the same localId, that row is rewritten
     * through updateUnmanagedObject; in every other case copy inserts a new row.
     */
    public static com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule copyOrUpdate(Realm realm, SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo columnInfo, com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            ProxyState<?> currentState = objectProxy.realmGet$proxyState();
            // A proxy whose proxyState.f() is null skips these checks and goes through the same
            // cache and copy logic as an unmanaged object.
            if (currentState.f() != null) {
                BaseRealm otherRealm = currentState.f();
                // The c comparison runs before the path comparison, so a proxy that fails it is
                // rejected even when its realm has the same path as this one.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is fetched before the cache lookup, but it is only used when an existing row
        // is found below.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule) cachedRealmObject;
        }

        com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule realmObject = null;
        // canUpdate starts as the caller's flag and is cleared when no row matches. Example:
        // update is true, table.i returns -1 for localId "a1", canUpdate becomes false, and the
        // return below calls copy, which creates the row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.V0(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class);
            long pkColumnIndex = columnInfo.localIdIndex;
            long rowIndex = table.i(pkColumnIndex, object.getLocalId());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // Loads the context with the row found by table.u(rowIndex) before the proxy
                    // on the next line is constructed. The finally block makes objectContext.a()
                    // run even if that construction throws.
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new SaltoLockEasyOfficeModeScheduleRealmProxy();
                    // The new proxy is cached under the source object before updateUnmanagedObject
                    // overwrites the row's values.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? updateUnmanagedObject(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo(schemaInfo);
    }

    /**
     * Copies a managed object into a new plain model instance, tracking depth in the cache.
     * Returns null for a null object or when currentDepth exceeds maxDepth; with maxDepth 0, depth
     * 0 copies and depth 1 returns null. If the object was already cached, a call at a depth not
     * below cachedObject.a returns the cached copy untouched. A call at a smaller depth reuses the
     * same instance, stores the new depth and refills every field. Example: first copied at depth
     * 2, later reached at depth 1, gives the same instance with cachedObject.a set to 1.
     */
    public static com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule createDetachedCopy(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule();
            // The new plain instance is cached, paired with the depth at which it was created,
            // before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule) cachedObject.b;
            } else {
                unmanagedObject = (com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // All fifteen fields pass through the source's getters and the target's setters. For a
        // proxy source, each getter reads the bound row.
        unmanagedObject.setLocalId(realmObject.getLocalId());
        unmanagedObject.setRemoteId(realmObject.getRemoteId());
        unmanagedObject.setUpdated(realmObject.isUpdated());
        unmanagedObject.setCreated(realmObject.isCreated());
        unmanagedObject.setMonday(realmObject.getMonday());
        unmanagedObject.setTuesday(realmObject.getTuesday());
        unmanagedObject.setWednesday(realmObject.getWednesday());
        unmanagedObject.setThursday(realmObject.getThursday());
        unmanagedObject.setFriday(realmObject.getFriday());
        unmanagedObject.setSaturday(realmObject.getSaturday());
        unmanagedObject.setSunday(realmObject.getSunday());
        // The target setters carry no suffix, while the source getters they are fed from end in 2.
        unmanagedObject.setStartTime(realmObject.getStartTime2());
        unmanagedObject.setEndTime(realmObject.getEndTime2());
        unmanagedObject.setStartDate(realmObject.getStartDate2());
        unmanagedObject.setEndDate(realmObject.getEndDate2());
        return unmanagedObject;
    }

    /**
     * Declares the table with 15 properties and a second count argument of 0, then adds one
     * property per field: six STRING and nine BOOLEAN. localId, which the insert paths use as the
     * primary-key column, is the only property registered with all three flags true. The other
     * STRING properties pass false three times, and each BOOLEAN passes false, false, true. The
     * order here matches the order of the addColumnDetails calls in ScheduleColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLSaltoLockEasyOfficeModeSchedule", 15, 0);
        builder.b("localId", RealmFieldType.STRING, true, true, true);
        builder.b("remoteId", RealmFieldType.STRING, false, false, false);
        builder.b("isUpdated", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isCreated", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("monday", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("tuesday", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("wednesday", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("thursday", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("friday", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("saturday", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("sunday", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("startTime", RealmFieldType.STRING, false, false, false);
        builder.b("endTime", RealmFieldType.STRING, false, false, false);
        builder.b("startDate", RealmFieldType.STRING, false, false, false);
        builder.b("endDate", RealmFieldType.STRING, false, false, false);
        return builder.c();
    }

    /**
     * Returns the instance built at class initialization, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Writes one object through raw native table calls and returns its row index. A proxy already
     * in a realm with the same path returns its current row index and nothing is written.
     * Otherwise the row is looked up by localId and created when absent. Null string fields are
     * skipped rather than written as null.
     */
    public static long insert(Realm realm, com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule object, Map<RealmModel, Long> cache) {
        // Only the realm path is compared here. The c comparison that copyOrUpdate performs is not
        // part of this shortcut.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.V0(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class);
        long tableNativePtr = table.getNativePtr();
        SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo columnInfo = (SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo) realm.I().f(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        String primaryKeyValue = object.getLocalId();
        // -1 is the value tested for "no row found". A null localId skips the lookup and leaves
        // -1, so createRowWithPrimaryKey is then called with null as the key.
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When a row with this localId already exists, Table.P is called with the key. The
            // field writes below are reached only if that call returns normally.
            Table.P(primaryKeyValue);
        }
        // Maps the source object to its row index in the caller's cache, which the list variants
        // test with containsKey to skip objects already written.
        cache.put(object, rowIndex);
        // A null string is not written here, so the column keeps the value it had.
        String realmGet$remoteId = object.getRemoteId();
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
        }
        // Booleans have no null case and are written unconditionally. Each native call takes the
        // table pointer, the column key, the row index and the value, with a final false argument.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isUpdated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isCreated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mondayIndex, rowIndex, object.getMonday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.tuesdayIndex, rowIndex, object.getTuesday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.wednesdayIndex, rowIndex, object.getWednesday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.thursdayIndex, rowIndex, object.getThursday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fridayIndex, rowIndex, object.getFriday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.saturdayIndex, rowIndex, object.getSaturday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sundayIndex, rowIndex, object.getSunday(), false);
        String realmGet$startTime = object.getStartTime2();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        }
        String realmGet$endTime = object.getEndTime2();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
        }
        String realmGet$startDate = object.getStartDate2();
        if (realmGet$startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
        }
        String realmGet$endDate = object.getEndDate2();
        if (realmGet$endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate, false);
        }
        return rowIndex;
    }

    /**
     * Applies the same writes as insert to each object from the iterator. The Table, its native
     * pointer, the column info and the primary-key column are looked up once before the loop. An
     * object already present in cache is skipped, so a duplicate in the iterator is written once.
     * A managed object on the same path only has its existing row index recorded.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class);
        long tableNativePtr = table.getNativePtr();
        SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo columnInfo = (SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo) realm.I().f(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule object = null;
        while (objects.hasNext()) {
            // The cast expects each element to be this model type; any other RealmModel throws
            // ClassCastException here.
            object = (com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }
            String primaryKeyValue = object.getLocalId();
            long rowIndex = -1;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // Same as in insert: an existing key is passed to Table.P before any field of the
                // found row is written.
                Table.P(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$remoteId = object.getRemoteId();
            if (realmGet$remoteId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isUpdated(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isCreated(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mondayIndex, rowIndex, object.getMonday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.tuesdayIndex, rowIndex, object.getTuesday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.wednesdayIndex, rowIndex, object.getWednesday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.thursdayIndex, rowIndex, object.getThursday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.fridayIndex, rowIndex, object.getFriday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.saturdayIndex, rowIndex, object.getSaturday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sundayIndex, rowIndex, object.getSunday(), false);
            String realmGet$startTime = object.getStartTime2();
            if (realmGet$startTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
            }
            String realmGet$endTime = object.getEndTime2();
            if (realmGet$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
            }
            String realmGet$startDate = object.getStartDate2();
            if (realmGet$startDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
            }
            String realmGet$endDate = object.getEndDate2();
            if (realmGet$endDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate, false);
            }
        }
    }

    /**
     * Like insert, except that a found row is reused without the Table.P call, and null strings
     * are written with nativeSetNull. The row therefore ends up holding exactly the object's
     * values. Example: a row with remoteId "r1", written from an object whose remoteId is null,
     * ends with remoteId null.
     */
    public static long insertOrUpdate(Realm realm, com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.V0(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class);
        long tableNativePtr = table.getNativePtr();
        SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo columnInfo = (SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo) realm.I().f(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        String primaryKeyValue = object.getLocalId();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$remoteId = object.getRemoteId();
        // objKey, rowIndex1 and objKey2 through objKey5 all hold the same value as rowIndex, so
        // the objKey5 returned at the end is the row found or created above.
        long objKey = rowIndex;
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, objKey, realmGet$remoteId, false);
        } else {
            // This null branch is what lets an update clear a string that was previously set.
            // insert has no such branch.
            Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, objKey, false);
        }
        long rowIndex1 = objKey;
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex1, object.isUpdated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex1, object.isCreated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mondayIndex, rowIndex1, object.getMonday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.tuesdayIndex, rowIndex1, object.getTuesday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.wednesdayIndex, rowIndex1, object.getWednesday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.thursdayIndex, rowIndex1, object.getThursday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fridayIndex, rowIndex1, object.getFriday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.saturdayIndex, rowIndex1, object.getSaturday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sundayIndex, rowIndex1, object.getSunday(), false);
        String realmGet$startTime = object.getStartTime2();
        long objKey2 = rowIndex1;
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, objKey2, realmGet$startTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, objKey2, false);
        }
        String realmGet$endTime = object.getEndTime2();
        long objKey3 = objKey2;
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, objKey3, realmGet$endTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, objKey3, false);
        }
        String realmGet$startDate = object.getStartDate2();
        long objKey4 = objKey3;
        if (realmGet$startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, objKey4, realmGet$startDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, objKey4, false);
        }
        String realmGet$endDate = object.getEndDate2();
        long objKey5 = objKey4;
        if (realmGet$endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, objKey5, realmGet$endDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, objKey5, false);
        }
        return objKey5;
    }

    /**
     * Loop form of insertOrUpdate, with the same cache skip and same-path shortcut as insertList.
     * Existing rows are overwritten field by field, and null strings are cleared explicitly.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class);
        long tableNativePtr = table.getNativePtr();
        SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo columnInfo = (SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo) realm.I().f(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule object = null;
        while (objects.hasNext()) {
            object = (com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }
            String primaryKeyValue = object.getLocalId();
            long rowIndex = -1;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1) {
                // A localId with no existing row gets a new row here. A found row is reused as is,
                // with no extra call before the writes.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$remoteId = object.getRemoteId();
            long objKey = rowIndex;
            if (realmGet$remoteId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, objKey, realmGet$remoteId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, objKey, object.isUpdated(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, objKey, object.isCreated(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mondayIndex, objKey, object.getMonday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.tuesdayIndex, objKey, object.getTuesday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.wednesdayIndex, objKey, object.getWednesday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.thursdayIndex, objKey, object.getThursday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.fridayIndex, objKey, object.getFriday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.saturdayIndex, objKey, object.getSaturday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sundayIndex, objKey, object.getSunday(), false);
            String realmGet$startTime = object.getStartTime2();
            long objKey2 = objKey;
            if (realmGet$startTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, objKey2, realmGet$startTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, objKey2, false);
            }
            String realmGet$endTime = object.getEndTime2();
            long objKey3 = objKey2;
            if (realmGet$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, objKey3, realmGet$endTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, objKey3, false);
            }
            String realmGet$startDate = object.getStartDate2();
            long objKey4 = objKey3;
            if (realmGet$startDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, objKey4, realmGet$startDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, objKey4, false);
            }
            String realmGet$endDate = object.getEndDate2();
            long objKey5 = objKey4;
            if (realmGet$endDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, objKey5, realmGet$endDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, objKey5, false);
            }
        }
    }

    /**
     * Loads the context with the realm, the row and this model's column info from realm.I().f,
     * constructs the proxy, then calls objectContext.a(). This follows the same g, construct, a
     * order that copyOrUpdate uses.
     */
    private static SaltoLockEasyOfficeModeScheduleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
        objectContext.g(realm, row, realm.I().f(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class), false, Collections.<String>emptyList());
        SaltoLockEasyOfficeModeScheduleRealmProxy obj = new SaltoLockEasyOfficeModeScheduleRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Stages all fifteen values of newObject in a fresh OsObjectBuilder on the table, calls
     * builder.A(), and returns realmObject as it was passed in. realmObject itself is not read or
     * written here.
     */
    static com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule updateUnmanagedObject(Realm realm, SaltoLockEasyOfficeModeScheduleRealmProxy.ScheduleColumnInfo columnInfo, com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule realmObject, com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V0(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.u(columnInfo.localIdIndex, newObject.getLocalId());
        builder.u(columnInfo.remoteIdIndex, newObject.getRemoteId());
        builder.c(columnInfo.isUpdatedIndex, newObject.isUpdated());
        builder.c(columnInfo.isCreatedIndex, newObject.isCreated());
        builder.c(columnInfo.mondayIndex, newObject.getMonday());
        builder.c(columnInfo.tuesdayIndex, newObject.getTuesday());
        builder.c(columnInfo.wednesdayIndex, newObject.getWednesday());
        builder.c(columnInfo.thursdayIndex, newObject.getThursday());
        builder.c(columnInfo.fridayIndex, newObject.getFriday());
        builder.c(columnInfo.saturdayIndex, newObject.getSaturday());
        builder.c(columnInfo.sundayIndex, newObject.getSunday());
        builder.u(columnInfo.startTimeIndex, newObject.getStartTime2());
        builder.u(columnInfo.endTimeIndex, newObject.getEndTime2());
        builder.u(columnInfo.startDateIndex, newObject.getStartDate2());
        builder.u(columnInfo.endDateIndex, newObject.getEndDate2());
        builder.A();
        return realmObject;
    }

    /**
     * Like each getter in this class, it calls proxyState.f().e() on the BaseRealm and then reads
     * from the Row returned by proxyState.g(). P is the read used for all six string columns, and
     * B the read used for all nine boolean columns.
     */
    @Override
    public String getEndDate2() {
        proxyState.f().e();
        return proxyState.g().P(columnInfo.endDateIndex);
    }

    /**
     * Takes one of two paths depending on proxyState.i(). When i() is true, a false proxyState.d()
     * makes the call return without writing; otherwise the value goes through the row's table
     * (row.i()) by column key and row index, null through M and non-null through N, with a
     * trailing true. When i() is false, proxyState.f().e() runs first and the row itself is
     * written, null through o and non-null through d. setRemoteId, setStartTime, setStartDate and
     * setEndTime follow this same shape.
     */
    @Override
    public void setEndDate(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.i().M(columnInfo.endDateIndex, row.getIndex(), true);
            } else {
                row.i().N(columnInfo.endDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().o(columnInfo.endDateIndex);
            } else {
                proxyState.g().d(columnInfo.endDateIndex, value);
            }
        }
    }

    /**
     * Reads the primary-key column that every insert path looks rows up by.
     */
    @Override
    public String getLocalId() {
        proxyState.f().e();
        return proxyState.g().P(columnInfo.localIdIndex);
    }

    /**
     * Nothing is written on either path. When proxyState.i() is true the call returns silently.
     * Otherwise RealmException is thrown after proxyState.f().e(), so a bound proxy's localId
     * cannot be changed through this setter.
     */
    @Override
    public void setLocalId(String value) {
        if (proxyState.i()) {
        } else {
            proxyState.f().e();
            throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
        }
    }

    @Override
    public String getRemoteId() {
        proxyState.f().e();
        return proxyState.g().P(columnInfo.remoteIdIndex);
    }

    /**
     * Same two-path shape as setEndDate, on remoteIdIndex. Null is accepted on both paths and
     * routed to the null-writing call.
     */
    @Override
    public void setRemoteId(String value) {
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
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().o(columnInfo.remoteIdIndex);
            } else {
                proxyState.g().d(columnInfo.remoteIdIndex, value);
            }
        }
    }

    /**
     * Reads the column that copy and createDetachedCopy treat as the start time.
     */
    @Override
    public String getStartTime2() {
        proxyState.f().e();
        return proxyState.g().P(columnInfo.startTimeIndex);
    }

    /**
     * Same shape as setEndDate, on startTimeIndex.
     */
    @Override
    public void setStartTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.i().M(columnInfo.startTimeIndex, row.getIndex(), true);
            } else {
                row.i().N(columnInfo.startTimeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().o(columnInfo.startTimeIndex);
            } else {
                proxyState.g().d(columnInfo.startTimeIndex, value);
            }
        }
    }

    @Override
    public String getStartDate2() {
        proxyState.f().e();
        return proxyState.g().P(columnInfo.startDateIndex);
    }

    /**
     * Same shape as setEndDate, on startDateIndex.
     */
    @Override
    public void setStartDate(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.i().M(columnInfo.startDateIndex, row.getIndex(), true);
            } else {
                row.i().N(columnInfo.startDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().o(columnInfo.startDateIndex);
            } else {
                proxyState.g().d(columnInfo.startDateIndex, value);
            }
        }
    }

    /**
     * One of the nine boolean columns, each read through B on the bound row.
     */
    @Override
    public boolean isUpdated() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.isUpdatedIndex);
    }

    /**
     * The boolean setters have no null case. When proxyState.i() is true they write through
     * row.i().G with a trailing true, provided proxyState.d() allows it; otherwise they write
     * through the row's A after proxyState.f().e(). Each day setter below repeats this shape on
     * its own column key.
     */
    @Override
    public void setUpdated(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.i().G(columnInfo.isUpdatedIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().A(columnInfo.isUpdatedIndex, value);
        }
    }

    @Override
    public String getEndTime2() {
        proxyState.f().e();
        return proxyState.g().P(columnInfo.endTimeIndex);
    }

    /**
     * Same shape as setEndDate, on endTimeIndex.
     */
    @Override
    public void setEndTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.i().M(columnInfo.endTimeIndex, row.getIndex(), true);
            } else {
                row.i().N(columnInfo.endTimeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().o(columnInfo.endTimeIndex);
            } else {
                proxyState.g().d(columnInfo.endTimeIndex, value);
            }
        }
    }

    @Override
    public boolean isCreated() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.isCreatedIndex);
    }

    /**
     * Same shape as setUpdated, on isCreatedIndex.
     */
    @Override
    public void setCreated(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.i().G(columnInfo.isCreatedIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().A(columnInfo.isCreatedIndex, value);
        }
    }

    @Override
    public boolean getMonday() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.mondayIndex);
    }

    /**
     * The seven day flags each map to their own boolean column and are written through the same
     * two paths as setUpdated.
     */
    @Override
    public void setMonday(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.i().G(columnInfo.mondayIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().A(columnInfo.mondayIndex, value);
        }
    }

    @Override
    public boolean getTuesday() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.tuesdayIndex);
    }

    @Override
    public void setTuesday(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.i().G(columnInfo.tuesdayIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().A(columnInfo.tuesdayIndex, value);
        }
    }

    @Override
    public boolean getWednesday() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.wednesdayIndex);
    }

    @Override
    public void setWednesday(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.i().G(columnInfo.wednesdayIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().A(columnInfo.wednesdayIndex, value);
        }
    }

    @Override
    public boolean getThursday() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.thursdayIndex);
    }

    /**
     * Same shape as setUpdated, on thursdayIndex.
     */
    @Override
    public void setThursday(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.i().G(columnInfo.thursdayIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().A(columnInfo.thursdayIndex, value);
        }
    }

    @Override
    public boolean getFriday() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.fridayIndex);
    }

    @Override
    public void setFriday(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.i().G(columnInfo.fridayIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().A(columnInfo.fridayIndex, value);
        }
    }

    @Override
    public boolean getSaturday() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.saturdayIndex);
    }

    @Override
    public void setSaturday(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.i().G(columnInfo.saturdayIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().A(columnInfo.saturdayIndex, value);
        }
    }

    @Override
    public boolean getSunday() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.sundayIndex);
    }

    /**
     * Last of the day setters, with the same two paths as setUpdated, on sundayIndex.
     */
    @Override
    public void setSunday(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.i().G(columnInfo.sundayIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().A(columnInfo.sundayIndex, value);
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid(this) is false, so no getter runs on such
     * an object. Otherwise it lists the fifteen fields in schema order as {name:value} entries
     * separated by commas inside a proxy[ ... ] wrapper. Null strings appear as the text null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BLSaltoLockEasyOfficeModeSchedule = proxy[");
        stringBuilder.append("{localId:");
        // localId is appended without a null check. StringBuilder.append with a null String writes
        // "null" anyway.
        stringBuilder.append(getLocalId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remoteId:");
        // Each nullable getter is called twice, once for the test and once for the value, and each
        // call reads the row again.
        stringBuilder.append(getRemoteId() != null ? getRemoteId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpdated:");
        stringBuilder.append(isUpdated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCreated:");
        stringBuilder.append(isCreated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{monday:");
        stringBuilder.append(getMonday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tuesday:");
        stringBuilder.append(getTuesday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wednesday:");
        stringBuilder.append(getWednesday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thursday:");
        stringBuilder.append(getThursday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{friday:");
        stringBuilder.append(getFriday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saturday:");
        stringBuilder.append(getSaturday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sunday:");
        stringBuilder.append(getSunday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(getStartTime2() != null ? getStartTime2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(getEndTime2() != null ? getEndTime2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(getStartDate2() != null ? getStartDate2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(getEndDate2() != null ? getEndDate2() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState that copyOrUpdate, insert and the list helpers read from other proxy
     * instances.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Equal only to another instance of exactly this proxy class whose realm path, table name
     * (proxyState.g().i().r()) and row index all match. Two distinct proxies on the same row
     * therefore compare equal. A subclass instance or a plain model object never does.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class<?> aClass = o.getClass();
        if (SaltoLockEasyOfficeModeScheduleRealmProxy.class != aClass) return false;

        SaltoLockEasyOfficeModeScheduleRealmProxy aObject = (SaltoLockEasyOfficeModeScheduleRealmProxy)o;

        String path = proxyState.f().getPath();
        String otherPath = aObject.proxyState.f().getPath();
        // Null-aware comparison: two null paths count as equal. The table-name check below works
        // the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.g().i().r();
        String otherTableName = aObject.proxyState.g().i().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.g().getIndex() == aObject.proxyState.g().getIndex();
    }

    /**
     * Combines the same three values that equals compares, so equal proxies get equal hashes.
     * Starting from 17, a path hash p and a table hash t give (31*17 + p)*31 + t, which is
     * multiplied by 31 once more before the folded row index is added.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().i().r();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR with its upper half. Row 5 gives 5. Row
        // 2^32+3 gives (2^32+3) ^ 1 = 2^32+2, which the int cast truncates to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
