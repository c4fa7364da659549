/*
 * Maps AmenityBooking objects onto rows of one Realm table and back. The static copy, copyOrUpdate
 * and update methods turn standalone objects into managed rows through OsObjectBuilder. The insert
 * family writes straight into the native table by row index. createDetachedCopy rebuilds plain
 * objects from managed rows down to a depth limit, and the instance accessors read and write the
 * backing row through ProxyState. Column keys come from the nested a_2, which is resolved once per
 * schema. All the recursive writers share a caller-supplied cache map so that each source object
 * is written once and cyclic links end, and proxies are only built while the thread's object
 * context has been filled and not yet cleared.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import com.welravia.mainapp.amenity.model.Amenity;
import com.welravia.mainapp.amenity.model.AmenityBooking;
import com.welravia.mainapp.amenity.model.AmenityDocument;
import com.welravia.mainapp.amenity.model.AmenityRecurrence;
import com.welravia.mainapp.amenity.model.AmenityReservation;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for AmenityBooking. Each instance is bound to one row of one open realm, and every
 * overridden getter and setter goes to that row rather than to fields inherited from the model
 * class.
 */
public class l1_2 extends AmenityBooking implements RealmObjectProxy {
    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo; it lists the fourteen persisted properties this proxy expects
     * the table to have.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned only by realm$injectObjectContext from the per-thread object context; every
     * accessor uses these column keys to address cells of the bound row.
     */
    private l1_2.a_2 columnInfo;
    /**
     * Built lazily by getAmenityList over the row's blobs link list and reused afterwards, so
     * repeated calls return the same live list object.
     */
    private RealmList<AmenityDocument> amenityList;
    /**
     * Holds the realm, row, default-value flag and excluded field names for this proxy; it is null
     * until realm$injectObjectContext runs, and that method does nothing once it is set.
     */
    private ProxyState<AmenityBooking> proxyState;
    /**
     * Built lazily by getSubItems over the row's activityLog link list and then reused for the
     * life of the proxy.
     */
    private RealmList<AmenityReservation> subItems;

    /**
     * The body dereferences proxyState, so it must already have been assigned from the thread's
     * object context before this runs; callers such as newProxyInstance and copyOrUpdate set that
     * context right before calling new l1_2().
     */
    l1_2() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Creates a brand-new row from a standalone object and returns its proxy. All scalar columns
     * are gathered into one builder and created together. The proxy is then recorded in the cache
     * before any link is followed, so a linked object that points back to this one resolves to the
     * new proxy instead of recursing. Linked objects already in the cache are reused. The rest go
     * through their own copyOrUpdate with the same update flag, cache and import flags.
     */
    public static AmenityBooking copy(Realm realm, l1_2.a_2 columnInfo, AmenityBooking newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // If this exact source object was already copied during this call chain, the earlier
        // result is returned and no second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AmenityBooking) cachedRealmObject;
        }
        Table table = realm.getTable(AmenityBooking.class);
        // The builder is sized from the highest column key in the schema, so every key in
        // columnInfo can be addressed; scalar values are only collected here and not stored until
        // createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // The getter-to-column pairing used from here to the status line matches the getters of
        // this proxy: for example getTitle reads remoteId and getCount reads unitId. The insert
        // and update paths below use the same pairing.
        builder.addString(columnInfo.localIdIndex, newObject.getId());
        builder.addString(columnInfo.remoteIdIndex, newObject.getTitle());
        builder.addBoolean(columnInfo.isUpdatedIndex, Boolean.valueOf(newObject.isEnabled()));
        builder.addBoolean(columnInfo.isCreatedIndex, Boolean.valueOf(newObject.isActive()));
        builder.addString(columnInfo.amenityIdIndex, newObject.getTypeName());
        builder.addDate(columnInfo.startDateIndex, newObject.getUpdatedDate());
        builder.addDate(columnInfo.endDateIndex, newObject.getCreatedDate());
        builder.addString(columnInfo.statusIdIndex, newObject.getDescription());
        // getCount is an Integer and may be null; the builder receives it as given, so a null
        // count reaches the nullable unitId column as null.
        builder.addInteger(columnInfo.unitIdIndex, newObject.getCount());
        builder.addString(columnInfo.descriptionIndex, newObject.getStatus());
        // createNewObject writes the row with the primary key and all collected scalars in one
        // step; newProxyInstance then wraps that row in a fresh proxy.
        l1_2 realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache entry must exist before links are resolved. Without it, a child whose owner or
        // list leads back to this booking would start a second copy and never finish.
        cache.put(newObject, realmObjectCopy);
        Amenity amenityObj = newObject.getAmenity();
        // A null amenity clears the link on the new row; otherwise a cached managed copy is
        // preferred over copying the amenity again.
        if (amenityObj == null) {
            realmObjectCopy.setAmenity(null);
        } else {
            Amenity cacheamenity = (Amenity) cache.get(amenityObj);
            if (cacheamenity != null) {
                realmObjectCopy.setAmenity(cacheamenity);
            } else {
                // The linked amenity is passed on with the same update flag, so an amenity whose
                // key already exists may be updated rather than duplicated, depending on that
                // flag.
                realmObjectCopy.setAmenity(j1_2.copyOrUpdate(realm, (j1_2.a_2) realm.getSchema().getColumnInfo(Amenity.class), amenityObj, update, cache, flags));
            }
        }
        // The list on the new row is only touched when the source list is non-null; a null source
        // list leaves the freshly created row's list untouched.
        RealmList<AmenityReservation> subItemsList = newObject.getSubItems();
        if (subItemsList != null) {
            RealmList<AmenityReservation> subItemsRealmList = realmObjectCopy.getSubItems();
            // Clearing before appending makes the managed list end with exactly the source
            // entries, in source order.
            subItemsRealmList.clear();
            for (int i = 0; i < subItemsList.size(); i++) {
                AmenityReservation item = subItemsList.get(i);
                // Each entry is checked against the cache first. If the same reservation appears
                // twice in the source list, or was already reached through another link, it maps
                // to the one managed copy.
                AmenityReservation cacheitem = (AmenityReservation) cache.get(item);
                if (cacheitem != null) {
                    subItemsRealmList.add(cacheitem);
                } else {
                    subItemsRealmList.add(f1_2.copyOrUpdate(realm, (f1_2.a_2) realm.getSchema().getColumnInfo(AmenityReservation.class), item, update, cache, flags));
                }
            }
        }
        // Same clear-and-refill handling as the activityLog list, applied to the blobs list with
        // documents as elements.
        RealmList<AmenityDocument> amenityList = newObject.getAmenityList();
        if (amenityList != null) {
            RealmList<AmenityDocument> amenityListRealmList = realmObjectCopy.getAmenityList();
            amenityListRealmList.clear();
            for (int i2 = 0; i2 < amenityList.size(); i2++) {
                AmenityDocument item2 = amenityList.get(i2);
                AmenityDocument cacheitem2 = (AmenityDocument) cache.get(item2);
                if (cacheitem2 != null) {
                    amenityListRealmList.add(cacheitem2);
                } else {
                    amenityListRealmList.add(r1_2.copyOrUpdate(realm, (r1_2.a_2) realm.getSchema().getColumnInfo(AmenityDocument.class), item2, update, cache, flags));
                }
            }
        }
        // getOwner feeds the recurrence link column; a null owner nulls the link, and an uncached
        // owner is copied or updated through its own proxy class.
        AmenityRecurrence amenityRecurrence = newObject.getOwner();
        if (amenityRecurrence == null) {
            realmObjectCopy.setOwner(null);
        } else {
            AmenityRecurrence cacheamenityRecurrence = (AmenityRecurrence) cache.get(amenityRecurrence);
            if (cacheamenityRecurrence != null) {
                realmObjectCopy.setOwner(cacheamenityRecurrence);
            } else {
                realmObjectCopy.setOwner(v1_2.copyOrUpdate(realm, (v1_2.a_2) realm.getSchema().getColumnInfo(AmenityRecurrence.class), amenityRecurrence, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Entry point for putting a booking into this realm. An object already managed by a realm on
     * the same thread and path is returned as is, and one from another thread is rejected.
     * Otherwise the cache is checked, and when update is true the primary key is looked up. For
     * example, with update true and an id that has no row, findFirstString returns -1, canUpdate
     * becomes false and copy runs; the update flag stays true for children.
     */
    public static AmenityBooking copyOrUpdate(Realm realm, l1_2.a_2 columnInfo, AmenityBooking object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects may only be copied between realms opened on the same thread; a
                // thread id mismatch throws IllegalArgumentException before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives here, so it is
                // returned without copying. The same thread with a different path falls through
                // and is copied into this realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The per-thread object context is the only channel through which realm, row and column
        // info reach the proxy constructor below.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AmenityBooking) cachedRealmObject;
        }
        l1_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AmenityBooking.class);
            // The lookup goes through the localId column. -1 means no row holds this id, and the
            // method then switches to a plain copy.
            long pkColumnKey = table.findFirstString(columnInfo.localIdIndex, object.getId());
            if (pkColumnKey == -1) {
                canUpdate = false;
            } else {
                try {
                    // Filling the context right before construction lets the new proxy bind to the
                    // existing row. Passing false for the default-value flag makes setters called
                    // during construction return without writing.
                    objectContext.set(realm, table.getUncheckedRow(pkColumnKey), columnInfo, false, Collections.emptyList());
                    realmObject = new l1_2();
                    // The proxy for the existing row is cached before update runs, so links from
                    // children back to this booking reuse it.
                    cache.put(object, realmObject);
                } finally {
                    // Cleared in finally so that, even if construction throws, the next proxy
                    // built on this thread does not inherit this row.
                    objectContext.clear();
                }
            }
        }
        // canUpdate is true only when update was requested and a row with the same id exists;
        // update then overwrites that row, while copy creates a new one.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Resolves this class's column keys against the given schema; the result is what the static
     * methods and proxies read their indexes from.
     */
    public static l1_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new l1_2.a_2(schemaInfo);
    }

    /**
     * Builds an unmanaged AmenityBooking from a managed one, following links down to maxDepth. For
     * example, with maxDepth 1 the top object (depth 0) gets filled lists. Its children at depth 1
     * are copied, but their own lists are set to null because their depth equals maxDepth.
     * Anything they link to would sit at depth 2 and comes back as null. The cache keys on the
     * managed object and remembers the shallowest depth it was copied at.
     */
    public static AmenityBooking createDetachedCopy(AmenityBooking realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        AmenityBooking unmanagedObject;
        // Beyond the depth limit, or for a null link, the caller receives null for that field or
        // list entry.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // First visit: a new plain object is created and cached at the current depth before any
        // field is filled, so cycles reached during filling get this same instance.
        if (cachedObject == null) {
            unmanagedObject = new AmenityBooking();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (AmenityBooking) cachedObject.object;
        } else {
            // Previously copied only at a greater depth: the same instance is refilled from here
            // with the smaller depth, so it gains the links that were cut off before, and minDepth
            // is lowered to match.
            AmenityBooking unmanagedObject2 = (AmenityBooking) cachedObject.object;
            cachedObject.minDepth = currentDepth;
            unmanagedObject = unmanagedObject2;
        }
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setTitle(realmObject.getTitle());
        unmanagedObject.setEnabled(realmObject.isEnabled());
        unmanagedObject.setActive(realmObject.isActive());
        unmanagedObject.setStatus(realmObject.getTypeName());
        // Single links go one level deeper; at currentDepth equal to maxDepth the nested call sees
        // depth over the limit and returns null.
        unmanagedObject.setAmenity(j1_2.createDetachedCopy(realmObject.getAmenity(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.setDate(realmObject.getUpdatedDate());
        unmanagedObject.setCreatedDate(realmObject.getCreatedDate());
        unmanagedObject.setDescription(realmObject.getDescription());
        unmanagedObject.setCount(realmObject.getCount());
        unmanagedObject.setTypeName(realmObject.getStatus());
        // At the depth limit the list field is set to null rather than to an empty list, so a null
        // list on the detached copy can mean it was cut off, not that it was empty.
        if (currentDepth == maxDepth) {
            unmanagedObject.setSubItems(null);
        } else {
            RealmList<AmenityReservation> subItems = realmObject.getSubItems();
            RealmList<AmenityReservation> subItemsUnmanagedCopy = new RealmList<>();
            unmanagedObject.setSubItems(subItemsUnmanagedCopy);
            int nextDepth = currentDepth + 1;
            // The size is read once before the loop; each entry is detached at the next depth and
            // may come back null if that depth exceeds the limit.
            int size = subItems.size();
            for (int i = 0; i < size; i++) {
                subItemsUnmanagedCopy.add(f1_2.createDetachedCopy(subItems.get(i), nextDepth, maxDepth, cache));
            }
        }
        // Same depth rule for the blobs list: null at the limit, otherwise a new unmanaged list
        // filled from the documents' own detached copies.
        if (currentDepth == maxDepth) {
            unmanagedObject.setAmenityList(null);
        } else {
            RealmList<AmenityDocument> amenityList = realmObject.getAmenityList();
            RealmList<AmenityDocument> amenityListUnmanagedCopy = new RealmList<>();
            unmanagedObject.setAmenityList(amenityListUnmanagedCopy);
            int nextDepth2 = currentDepth + 1;
            int size2 = amenityList.size();
            for (int i2 = 0; i2 < size2; i2++) {
                amenityListUnmanagedCopy.add(r1_2.createDetachedCopy(amenityList.get(i2), nextDepth2, maxDepth, cache));
            }
        }
        // The owner link is detached one level deeper, like the amenity link, and is null when
        // that level is past maxDepth.
        unmanagedObject.setOwner(v1_2.createDetachedCopy(realmObject.getOwner(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Declares the table schema this proxy expects: fourteen persisted properties and no computed
     * ones. The three boolean arguments of addPersistedProperty are primary key, indexed and
     * required. Link properties name their target class instead.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLAmenityReservation", 14, 0);
        // localId is the primary key, indexed and required; all lookups by id and the
        // duplicate-key checks in the insert methods go through this column.
        builder.addPersistedProperty("localId", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("remoteId", RealmFieldType.STRING, false, false, false);
        // Both boolean columns are required, which is why every writer stores them unconditionally
        // and none ever writes null to them.
        builder.addPersistedProperty("isUpdated", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isCreated", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("amenityId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("amenity", RealmFieldType.OBJECT, "BLAmenity");
        builder.addPersistedProperty("startDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("endDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("statusId", RealmFieldType.STRING, false, false, false);
        // unitId is a nullable integer column, matching getCount, which returns null for a null
        // cell.
        builder.addPersistedProperty("unitId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        // activityLog and blobs are link lists, read through getSubItems and getAmenityList;
        // recurrence below is a single link read by getOwner.
        builder.addPersistedLinkProperty("activityLog", RealmFieldType.LIST, "BLAmenityLog");
        builder.addPersistedLinkProperty("blobs", RealmFieldType.LIST, "BLDocumentEntry");
        builder.addPersistedLinkProperty("recurrence", RealmFieldType.OBJECT, "BLReservationRecurrence");
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Writes a new row straight through native table calls and returns its row index. Nothing is
     * written when the object is already managed by a realm at the same path; its existing index
     * is returned. An id that already has a row makes throwDuplicatePrimaryKeyException throw, so
     * this path never overwrites. Null field values are skipped rather than written as null,
     * because the row is new.
     */
    public static long insert(Realm realm, AmenityBooking object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Only the realm path is compared here, not the thread id as copyOrUpdate does.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(AmenityBooking.class);
        long tableNativePtr = table.getNativePtr();
        l1_2.a_2 columnInfo = (l1_2.a_2) realm.getSchema().getColumnInfo(AmenityBooking.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        String realmGet$id = object.getId();
        // A null id skips the lookup, so rowIndex stays -1 and a row is created with a null
        // primary key value.
        long rowIndex = -1L;
        if (realmGet$id != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmGet$id);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmGet$id);
        } else {
            // A found row means the id is taken; this call throws, and nothing after it runs for
            // this object.
            Table.throwDuplicatePrimaryKeyException(realmGet$id);
        }
        // The row index is cached before any link is followed, so children that link back to this
        // booking resolve to this row instead of inserting it again.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$title = object.getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$title, false);
        }
        // Primitive booleans have no null case and are always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isActive(), false);
        String realmGet$typeName = object.getTypeName();
        if (realmGet$typeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amenityIdIndex, rowIndex, realmGet$typeName, false);
        }
        Amenity amenityObj = object.getAmenity();
        if (amenityObj != null) {
            // The amenity's row index comes from the cache when it was already inserted in this
            // batch; otherwise the amenity is inserted now and its returned index is used for the
            // link.
            Long cacheamenity = cache.get(amenityObj);
            if (cacheamenity == null) {
                cacheamenity = Long.valueOf(j1_2.insert(realm, amenityObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.amenityIndex, rowIndex, cacheamenity.longValue(), false);
        }
        Date realmGet$updatedDate = object.getUpdatedDate();
        if (realmGet$updatedDate != null) {
            // Dates are stored from getTime, so a Date of 1500 ms since the epoch lands as
            // timestamp 1500 in the startDate column.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$updatedDate.getTime(), false);
        }
        Date realmGet$createdDate = object.getCreatedDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$createdDate.getTime(), false);
        }
        String realmGet$description = object.getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIdIndex, rowIndex, realmGet$description, false);
        }
        Number realmGet$count = object.getCount();
        if (realmGet$count != null) {
            // getCount returns Integer, so longValue widens it without loss before it goes into
            // the integer column.
            Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$count.longValue(), false);
        }
        String realmGet$status = object.getStatus();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$status, false);
        }
        RealmList<AmenityReservation> subItemsList = object.getSubItems();
        // Everything from here on addresses the row through rowIndex2, a copy of rowIndex taken
        // after all scalar writes.
        long rowIndex2 = rowIndex;
        if (subItemsList != null) {
            // The OsList wraps the new row's activityLog list. Items are appended in iteration
            // order without clearing, because a freshly created row has no entries to keep or
            // replace.
            OsList subItemsOsList = new OsList(table.getUncheckedRow(rowIndex2), columnInfo.activityLogIndex);
            Iterator<AmenityReservation> it = subItemsList.iterator();
            while (it.hasNext()) {
                AmenityReservation subItemsItem = it.next();
                Long cacheItemIndex = cache.get(subItemsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = Long.valueOf(f1_2.insert(realm, subItemsItem, cache));
                }
                // Each entry adds the row index of the reservation, reused from the cache when the
                // same reservation was already inserted, so a repeated reservation appears twice
                // in the list but exists once in its table.
                subItemsOsList.addRow(cacheItemIndex.longValue());
            }
        }
        RealmList<AmenityDocument> amenityListList = object.getAmenityList();
        if (amenityListList != null) {
            // Same append-only handling for the blobs list, with documents inserted or reused by
            // row index.
            OsList amenityListOsList = new OsList(table.getUncheckedRow(rowIndex2), columnInfo.blobsIndex);
            Iterator<AmenityDocument> it2 = amenityListList.iterator();
            while (it2.hasNext()) {
                AmenityDocument amenityListItem = it2.next();
                Long cacheItemIndex2 = cache.get(amenityListItem);
                if (cacheItemIndex2 == null) {
                    cacheItemIndex2 = Long.valueOf(r1_2.insert(realm, amenityListItem, cache));
                }
                amenityListOsList.addRow(cacheItemIndex2.longValue());
            }
        }
        AmenityRecurrence amenityRecurrence = object.getOwner();
        if (amenityRecurrence != null) {
            Long cacheamenityRecurrence = cache.get(amenityRecurrence);
            if (cacheamenityRecurrence == null) {
                cacheamenityRecurrence = Long.valueOf(v1_2.insert(realm, amenityRecurrence, cache));
            }
            // The recurrence link is only set when the owner is non-null; a null owner leaves the
            // link as the new row has it.
            Table.nativeSetLink(tableNativePtr, columnInfo.recurrenceIndex, rowIndex2, cacheamenityRecurrence.longValue(), false);
        }
        return rowIndex2;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are resolved once before the
     * loop. Each element is then handled as insert would handle it, with one cache shared by the
     * whole batch. Elements already in the cache are skipped entirely, and that includes
     * duplicates in the iterator. A duplicate primary key still throws and ends the batch at that
     * element.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AmenityBooking.class);
        long tableNativePtr = table.getNativePtr();
        l1_2.a_2 columnInfo = (l1_2.a_2) realm.getSchema().getColumnInfo(AmenityBooking.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        while (object.hasNext()) {
            // Every element is cast to AmenityBooking, so an iterator that yields another model
            // type fails here with a ClassCastException.
            m1_2 amenityBookingInterface = (AmenityBooking) object.next();
            // Objects already written earlier in this batch, directly or as another object's link,
            // are skipped and keep the row index recorded then.
            if (!cache.containsKey(amenityBookingInterface)) {
                if (amenityBookingInterface instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) amenityBookingInterface;
                    // An object managed by a realm at the same path is not rewritten; only its
                    // existing row index is recorded so later links can point at it.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        ((Map) cache).put(amenityBookingInterface, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex()));
                        continue;
                    }
                }
                String realmGet$id = amenityBookingInterface.getId();
                long rowIndex = -1L;
                if (realmGet$id != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmGet$id);
                }
                // Same create-or-throw rule as insert: no row for the id creates one, and an
                // existing row throws.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmGet$id);
                } else {
                    Table.throwDuplicatePrimaryKeyException(realmGet$id);
                }
                ((Map) cache).put(amenityBookingInterface, Long.valueOf(rowIndex));
                String realmGet$title = amenityBookingInterface.getTitle();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$title, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, amenityBookingInterface.isEnabled(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, amenityBookingInterface.isActive(), false);
                String realmGet$typeName = amenityBookingInterface.getTypeName();
                if (realmGet$typeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.amenityIdIndex, rowIndex, realmGet$typeName, false);
                }
                Amenity amenityObj = amenityBookingInterface.getAmenity();
                if (amenityObj != null) {
                    Long cacheamenity = cache.get(amenityObj);
                    if (cacheamenity == null) {
                        cacheamenity = Long.valueOf(j1_2.insert(realm, amenityObj, cache));
                    }
                    // Links in this bulk path are set through the Table wrapper with the same
                    // arguments insert passes to the native call.
                    table.setLink(columnInfo.amenityIndex, rowIndex, cacheamenity.longValue(), false);
                }
                Date realmGet$updatedDate = amenityBookingInterface.getUpdatedDate();
                if (realmGet$updatedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$updatedDate.getTime(), false);
                }
                Date realmGet$createdDate = amenityBookingInterface.getCreatedDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$createdDate.getTime(), false);
                }
                String realmGet$description = amenityBookingInterface.getDescription();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIdIndex, rowIndex, realmGet$description, false);
                }
                Number realmGet$count = amenityBookingInterface.getCount();
                if (realmGet$count != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$count.longValue(), false);
                }
                String realmGet$status = amenityBookingInterface.getStatus();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$status, false);
                }
                RealmList<AmenityReservation> subItemsList = amenityBookingInterface.getSubItems();
                if (subItemsList != null) {
                    // A new row has empty lists, so entries are only appended, each pointing at a
                    // row index taken from the cache or from a fresh insert.
                    OsList subItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.activityLogIndex);
                    Iterator<AmenityReservation> it = subItemsList.iterator();
                    while (it.hasNext()) {
                        AmenityReservation subItemsItem = it.next();
                        Long cacheItemIndex = cache.get(subItemsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = Long.valueOf(f1_2.insert(realm, subItemsItem, cache));
                        }
                        subItemsOsList.addRow(cacheItemIndex.longValue());
                    }
                }
                RealmList<AmenityDocument> amenityListList = amenityBookingInterface.getAmenityList();
                if (amenityListList != null) {
                    OsList amenityListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.blobsIndex);
                    Iterator<AmenityDocument> it2 = amenityListList.iterator();
                    while (it2.hasNext()) {
                        AmenityDocument amenityListItem = it2.next();
                        Long cacheItemIndex2 = cache.get(amenityListItem);
                        if (cacheItemIndex2 == null) {
                            cacheItemIndex2 = Long.valueOf(r1_2.insert(realm, amenityListItem, cache));
                        }
                        amenityListOsList.addRow(cacheItemIndex2.longValue());
                    }
                }
                AmenityRecurrence amenityRecurrence = amenityBookingInterface.getOwner();
                if (amenityRecurrence != null) {
                    Long cacheamenityRecurrence = cache.get(amenityRecurrence);
                    if (cacheamenityRecurrence == null) {
                        cacheamenityRecurrence = Long.valueOf(v1_2.insert(realm, amenityRecurrence, cache));
                    }
                    table.setLink(columnInfo.recurrenceIndex, rowIndex, cacheamenityRecurrence.longValue(), false);
                }
            }
        }
    }

    /**
     * Upsert by primary key. The row with the same id is reused, or created when there is none,
     * with no duplicate error. Then every column is rewritten, and null values are written as null
     * and null links cleared, so stale values from an earlier version of the row do not survive.
     * Linked objects are themselves upserted. Returns the row index, or the existing index for an
     * object already managed at this path.
     */
    public static long insertOrUpdate(Realm realm, AmenityBooking object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(AmenityBooking.class);
        long tableNativePtr = table.getNativePtr();
        l1_2.a_2 columnInfo = (l1_2.a_2) realm.getSchema().getColumnInfo(AmenityBooking.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        String realmGet$id = object.getId();
        long rowIndex = -1L;
        if (realmGet$id != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmGet$id);
        }
        // Unlike insert, a found row is simply reused; the duplicate-key error is never raised on
        // this path.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmGet$id);
        }
        // The cache entry precedes link handling so cyclic references back to this booking reuse
        // this row.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$title = object.getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$title, false);
        } else {
            // Explicit nulls matter here because the row may be old: skipping a null title would
            // leave the previous remoteId in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isActive(), false);
        String realmGet$typeName = object.getTypeName();
        if (realmGet$typeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amenityIdIndex, rowIndex, realmGet$typeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amenityIdIndex, rowIndex, false);
        }
        Amenity amenityObj = object.getAmenity();
        if (amenityObj != null) {
            Long cacheamenity = cache.get(amenityObj);
            if (cacheamenity == null) {
                cacheamenity = Long.valueOf(j1_2.insertOrUpdate(realm, amenityObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.amenityIndex, rowIndex, cacheamenity.longValue(), false);
        } else {
            // A null amenity removes any link the existing row had, rather than leaving it
            // pointing at a previous amenity.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.amenityIndex, rowIndex);
        }
        Date realmGet$updatedDate = object.getUpdatedDate();
        if (realmGet$updatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$updatedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }
        Date realmGet$createdDate = object.getCreatedDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$createdDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
        }
        String realmGet$description = object.getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIdIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIdIndex, rowIndex, false);
        }
        Number realmGet$count = object.getCount();
        if (realmGet$count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$count.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitIdIndex, rowIndex, false);
        }
        String realmGet$status = object.getStatus();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        long rowIndex2 = rowIndex;
        // The existing list is opened before the source list is read because its size decides
        // between overwriting in place and rebuilding.
        OsList subItemsOsList = new OsList(table.getUncheckedRow(rowIndex2), columnInfo.activityLogIndex);
        RealmList<AmenityReservation> subItemsList = object.getSubItems();
        // Different sizes or a null source: the stored list is emptied and, for a non-null source,
        // refilled by appending. For example, stored entries 3 and source 2 give removeAll and
        // then two appends, while a null source leaves the list empty.
        if (subItemsList == null || subItemsList.size() != subItemsOsList.size()) {
            subItemsOsList.removeAll();
            if (subItemsList != null) {
                Iterator<AmenityReservation> it = subItemsList.iterator();
                while (it.hasNext()) {
                    AmenityReservation subItemsItem = it.next();
                    Long cacheItemIndex = cache.get(subItemsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = Long.valueOf(f1_2.insertOrUpdate(realm, subItemsItem, cache));
                    }
                    subItemsOsList.addRow(cacheItemIndex.longValue());
                }
            }
        } else {
            // Equal sizes: each position is overwritten with setRow, so a stored list of 3 and a
            // source of 3 rewrites positions 0, 1 and 2 without removing anything.
            int objects = subItemsList.size();
            for (int i = 0; i < objects; i++) {
                AmenityReservation subItemsItem2 = subItemsList.get(i);
                Long cacheItemIndex2 = cache.get(subItemsItem2);
                if (cacheItemIndex2 == null) {
                    cacheItemIndex2 = Long.valueOf(f1_2.insertOrUpdate(realm, subItemsItem2, cache));
                }
                // Position i receives the row index of source element i, upserted first unless the
                // cache already holds it.
                subItemsOsList.setRow(i, cacheItemIndex2.longValue());
            }
        }
        // The blobs list follows the same rule: equal sizes overwrite by position, anything else
        // clears and appends.
        OsList amenityListOsList = new OsList(table.getUncheckedRow(rowIndex2), columnInfo.blobsIndex);
        RealmList<AmenityDocument> amenityListList = object.getAmenityList();
        if (amenityListList == null || amenityListList.size() != amenityListOsList.size()) {
            amenityListOsList.removeAll();
            if (amenityListList != null) {
                Iterator<AmenityDocument> it2 = amenityListList.iterator();
                while (it2.hasNext()) {
                    AmenityDocument amenityListItem = it2.next();
                    Long cacheItemIndex3 = cache.get(amenityListItem);
                    if (cacheItemIndex3 == null) {
                        cacheItemIndex3 = Long.valueOf(r1_2.insertOrUpdate(realm, amenityListItem, cache));
                    }
                    amenityListOsList.addRow(cacheItemIndex3.longValue());
                }
            }
        } else {
            int objects2 = amenityListList.size();
            for (int i2 = 0; i2 < objects2; i2++) {
                AmenityDocument amenityListItem2 = amenityListList.get(i2);
                Long cacheItemIndex4 = cache.get(amenityListItem2);
                if (cacheItemIndex4 == null) {
                    cacheItemIndex4 = Long.valueOf(r1_2.insertOrUpdate(realm, amenityListItem2, cache));
                }
                amenityListOsList.setRow(i2, cacheItemIndex4.longValue());
            }
        }
        AmenityRecurrence amenityRecurrence = object.getOwner();
        if (amenityRecurrence != null) {
            Long cacheamenityRecurrence = cache.get(amenityRecurrence);
            if (cacheamenityRecurrence == null) {
                cacheamenityRecurrence = Long.valueOf(v1_2.insertOrUpdate(realm, amenityRecurrence, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recurrenceIndex, rowIndex2, cacheamenityRecurrence.longValue(), false);
        } else {
            // A null owner clears the recurrence link on a possibly existing row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.recurrenceIndex, rowIndex2);
        }
        return rowIndex2;
    }

    /**
     * Bulk form of insertOrUpdate. Table and column lookups happen once, one cache spans the
     * batch, and elements already in that cache are skipped. Each remaining element is upserted by
     * id: scalar nulls are written as null, single links are set or cleared, and both lists are
     * overwritten in place or rebuilt depending on whether sizes match. No element raises a
     * duplicate-key error.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AmenityBooking.class);
        long tableNativePtr = table.getNativePtr();
        l1_2.a_2 columnInfo = (l1_2.a_2) realm.getSchema().getColumnInfo(AmenityBooking.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        while (object.hasNext()) {
            // The cast assumes every element is an AmenityBooking; another model type throws a
            // ClassCastException here.
            m1_2 amenityBookingInterface = (AmenityBooking) object.next();
            // Skipping cached elements keeps repeated objects, and objects reached earlier through
            // links, from being rewritten twice in the same batch.
            if (!cache.containsKey(amenityBookingInterface)) {
                if (amenityBookingInterface instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) amenityBookingInterface;
                    // Same-path managed objects only contribute their existing row index to the
                    // cache.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        ((Map) cache).put(amenityBookingInterface, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex()));
                        continue;
                    }
                }
                String realmGet$id = amenityBookingInterface.getId();
                long rowIndex = -1L;
                if (realmGet$id != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmGet$id);
                }
                // Missing id means a new row; a found id means that row is updated in place.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmGet$id);
                }
                ((Map) cache).put(amenityBookingInterface, Long.valueOf(rowIndex));
                String realmGet$title = amenityBookingInterface.getTitle();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, amenityBookingInterface.isEnabled(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, amenityBookingInterface.isActive(), false);
                String realmGet$typeName = amenityBookingInterface.getTypeName();
                if (realmGet$typeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.amenityIdIndex, rowIndex, realmGet$typeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.amenityIdIndex, rowIndex, false);
                }
                Amenity amenityObj = amenityBookingInterface.getAmenity();
                if (amenityObj != null) {
                    Long cacheamenity = cache.get(amenityObj);
                    if (cacheamenity == null) {
                        cacheamenity = Long.valueOf(j1_2.insertOrUpdate(realm, amenityObj, cache));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.amenityIndex, rowIndex, cacheamenity.longValue(), false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.amenityIndex, rowIndex);
                }
                Date realmGet$updatedDate = amenityBookingInterface.getUpdatedDate();
                if (realmGet$updatedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$updatedDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
                }
                Date realmGet$createdDate = amenityBookingInterface.getCreatedDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$createdDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
                }
                String realmGet$description = amenityBookingInterface.getDescription();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIdIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIdIndex, rowIndex, false);
                }
                Number realmGet$count = amenityBookingInterface.getCount();
                if (realmGet$count != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$count.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitIdIndex, rowIndex, false);
                }
                String realmGet$status = amenityBookingInterface.getStatus();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                long rowIndex2 = rowIndex;
                OsList subItemsOsList = new OsList(table.getUncheckedRow(rowIndex2), columnInfo.activityLogIndex);
                RealmList<AmenityReservation> subItemsList = amenityBookingInterface.getSubItems();
                // Mismatched size or a null source list rebuilds activityLog; matching sizes fall
                // to the setRow branch below.
                if (subItemsList == null || subItemsList.size() != subItemsOsList.size()) {
                    subItemsOsList.removeAll();
                    if (subItemsList != null) {
                        Iterator<AmenityReservation> it = subItemsList.iterator();
                        while (it.hasNext()) {
                            AmenityReservation subItemsItem = it.next();
                            Long cacheItemIndex = cache.get(subItemsItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = Long.valueOf(f1_2.insertOrUpdate(realm, subItemsItem, cache));
                            }
                            subItemsOsList.addRow(cacheItemIndex.longValue());
                        }
                    }
                } else {
                    int objects = subItemsList.size();
                    for (int i = 0; i < objects; i++) {
                        AmenityReservation subItemsItem2 = subItemsList.get(i);
                        Long cacheItemIndex2 = cache.get(subItemsItem2);
                        if (cacheItemIndex2 == null) {
                            cacheItemIndex2 = Long.valueOf(f1_2.insertOrUpdate(realm, subItemsItem2, cache));
                        }
                        subItemsOsList.setRow(i, cacheItemIndex2.longValue());
                    }
                }
                OsList amenityListOsList = new OsList(table.getUncheckedRow(rowIndex2), columnInfo.blobsIndex);
                RealmList<AmenityDocument> amenityListList = amenityBookingInterface.getAmenityList();
                // Same rebuild-or-overwrite rule for the blobs list of this element.
                if (amenityListList == null || amenityListList.size() != amenityListOsList.size()) {
                    amenityListOsList.removeAll();
                    if (amenityListList != null) {
                        Iterator<AmenityDocument> it2 = amenityListList.iterator();
                        while (it2.hasNext()) {
                            AmenityDocument amenityListItem = it2.next();
                            Long cacheItemIndex3 = cache.get(amenityListItem);
                            if (cacheItemIndex3 == null) {
                                cacheItemIndex3 = Long.valueOf(r1_2.insertOrUpdate(realm, amenityListItem, cache));
                            }
                            amenityListOsList.addRow(cacheItemIndex3.longValue());
                        }
                    }
                } else {
                    int objects2 = amenityListList.size();
                    for (int i2 = 0; i2 < objects2; i2++) {
                        AmenityDocument amenityListItem2 = amenityListList.get(i2);
                        Long cacheItemIndex4 = cache.get(amenityListItem2);
                        if (cacheItemIndex4 == null) {
                            cacheItemIndex4 = Long.valueOf(r1_2.insertOrUpdate(realm, amenityListItem2, cache));
                        }
                        amenityListOsList.setRow(i2, cacheItemIndex4.longValue());
                    }
                }
                AmenityRecurrence amenityRecurrence = amenityBookingInterface.getOwner();
                if (amenityRecurrence != null) {
                    Long cacheamenityRecurrence = cache.get(amenityRecurrence);
                    if (cacheamenityRecurrence == null) {
                        cacheamenityRecurrence = Long.valueOf(v1_2.insertOrUpdate(realm, amenityRecurrence, cache));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.recurrenceIndex, rowIndex2, cacheamenityRecurrence.longValue(), false);
                } else {
                    // Without an owner, the element's recurrence link is cleared so an earlier
                    // link does not remain.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.recurrenceIndex, rowIndex2);
                }
            }
        }
    }

    /**
     * Binds a new proxy to the given row by filling the thread's object context, constructing the
     * proxy, which picks the context up, and clearing the context again. The default-value flag is
     * false, so setters invoked during construction do not write.
     */
    private static l1_2 newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AmenityBooking.class), false, Collections.emptyList());
        l1_2 obj = new l1_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites an existing row with a standalone object's values and returns the proxy it was
     * given, not a new one. All columns, including links, are collected into one builder and
     * applied together by updateExistingObject. A null list is sent as an empty list, so a null on
     * the source empties the stored list. Linked objects go through copyOrUpdate with update
     * forced to true, so they are also matched by key.
     */
    static AmenityBooking update(Realm realm, l1_2.a_2 columnInfo, AmenityBooking realmObject, AmenityBooking newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(AmenityBooking.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // The id is written too; it equals the key copyOrUpdate found this row by, so the row
        // keeps its identity.
        builder.addString(columnInfo.localIdIndex, newObject.getId());
        builder.addString(columnInfo.remoteIdIndex, newObject.getTitle());
        builder.addBoolean(columnInfo.isUpdatedIndex, Boolean.valueOf(newObject.isEnabled()));
        builder.addBoolean(columnInfo.isCreatedIndex, Boolean.valueOf(newObject.isActive()));
        builder.addString(columnInfo.amenityIdIndex, newObject.getTypeName());
        Amenity amenityObj = newObject.getAmenity();
        if (amenityObj == null) {
            // A null amenity is written as an explicit null so an existing link is removed.
            builder.addNull(columnInfo.amenityIndex);
        } else {
            Amenity cacheamenity = (Amenity) cache.get(amenityObj);
            if (cacheamenity != null) {
                builder.addObject(columnInfo.amenityIndex, cacheamenity);
            } else {
                builder.addObject(columnInfo.amenityIndex, j1_2.copyOrUpdate(realm, (j1_2.a_2) realm.getSchema().getColumnInfo(Amenity.class), amenityObj, true, cache, flags));
            }
        }
        builder.addDate(columnInfo.startDateIndex, newObject.getUpdatedDate());
        builder.addDate(columnInfo.endDateIndex, newObject.getCreatedDate());
        builder.addString(columnInfo.statusIdIndex, newObject.getDescription());
        builder.addInteger(columnInfo.unitIdIndex, newObject.getCount());
        builder.addString(columnInfo.descriptionIndex, newObject.getStatus());
        RealmList<AmenityReservation> subItemsList = newObject.getSubItems();
        if (subItemsList != null) {
            // Managed children are collected into a new unmanaged RealmList, which the builder
            // then stores as the whole content of activityLog.
            RealmList<AmenityReservation> subItemsRealmList = new RealmList<>();
            for (int i = 0; i < subItemsList.size(); i++) {
                AmenityReservation item = subItemsList.get(i);
                AmenityReservation cacheitem = (AmenityReservation) cache.get(item);
                if (cacheitem != null) {
                    subItemsRealmList.add(cacheitem);
                } else {
                    subItemsRealmList.add(f1_2.copyOrUpdate(realm, (f1_2.a_2) realm.getSchema().getColumnInfo(AmenityReservation.class), item, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.activityLogIndex, subItemsRealmList);
        } else {
            // Passing an empty list rather than skipping the column replaces whatever the row held
            // with no entries.
            builder.addObjectList(columnInfo.activityLogIndex, new RealmList());
        }
        RealmList<AmenityDocument> amenityList = newObject.getAmenityList();
        if (amenityList != null) {
            RealmList<AmenityDocument> amenityListRealmList = new RealmList<>();
            for (int i2 = 0; i2 < amenityList.size(); i2++) {
                AmenityDocument item2 = amenityList.get(i2);
                AmenityDocument cacheitem2 = (AmenityDocument) cache.get(item2);
                if (cacheitem2 != null) {
                    amenityListRealmList.add(cacheitem2);
                } else {
                    amenityListRealmList.add(r1_2.copyOrUpdate(realm, (r1_2.a_2) realm.getSchema().getColumnInfo(AmenityDocument.class), item2, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.blobsIndex, amenityListRealmList);
        } else {
            // Same replacement rule for blobs: a null source list leaves the stored list empty.
            builder.addObjectList(columnInfo.blobsIndex, new RealmList());
        }
        AmenityRecurrence amenityRecurrence = newObject.getOwner();
        if (amenityRecurrence == null) {
            builder.addNull(columnInfo.recurrenceIndex);
        } else {
            AmenityRecurrence cacheamenityRecurrence = (AmenityRecurrence) cache.get(amenityRecurrence);
            if (cacheamenityRecurrence != null) {
                builder.addObject(columnInfo.recurrenceIndex, cacheamenityRecurrence);
            } else {
                builder.addObject(columnInfo.recurrenceIndex, v1_2.copyOrUpdate(realm, (v1_2.a_2) realm.getSchema().getColumnInfo(AmenityRecurrence.class), amenityRecurrence, true, cache, flags));
            }
        }
        // Nothing is written before this call; all collected values reach the row here in one
        // step.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Replaces the blobs list. During construction it returns without writing unless default
     * values are accepted and blobs is not excluded. In that case an unmanaged list has each
     * unmanaged element copied into the realm first, while null and managed elements are kept as
     * given. Then, for equal sizes each position is overwritten; otherwise the stored list is
     * emptied and refilled, or left empty for null.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public void setAmenityList(RealmList<AmenityDocument> amenityList) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm() || this.proxyState.getExcludeFields$realm().contains("blobs")) {
                return;
            }
            if (amenityList != null && !amenityList.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<AmenityDocument> list = new RealmList<>();
                Iterator<AmenityDocument> it = amenityList.iterator();
                while (it.hasNext()) {
                    AmenityDocument item = it.next();
                    // Already-managed elements are kept by reference and unmanaged ones are
                    // replaced by their managed copies, because only managed objects carry the row
                    // index that the link list stores.
                    if (item == null || RealmObject.isManaged(item)) {
                        list.add(item);
                    } else {
                        list.add(realm.copyToRealm(item));
                    }
                }
                amenityList = list;
            }
        }
        // Both the construction path and the normal path end up writing below, so the realm is
        // checked for validity before the stored list is opened.
        this.proxyState.getRealm$realm().checkIfValid();
        OsList links = this.proxyState.getRow$realm().getModelList(this.columnInfo.blobsIndex);
        // The flag is true exactly when the argument is non-null; a null argument always takes the
        // clear path below.
        boolean isManaged = amenityList != null;
        if (isManaged && amenityList.size() == links.size()) {
            int objects = amenityList.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = amenityList.get(i);
                // Each element passes checkValidObject before its row index is read through its
                // proxy state; the cast to RealmObjectProxy requires elements to be managed
                // proxies at this point.
                this.proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
            return;
        }
        // Size mismatch or null: the stored list is emptied first, so the appends below leave
        // exactly the argument's entries in its order.
        links.removeAll();
        if (amenityList == null) {
            return;
        }
        int objects2 = amenityList.size();
        for (int i2 = 0; i2 < objects2; i2++) {
            RealmModel linkedObject2 = amenityList.get(i2);
            this.proxyState.checkValidObject(linkedObject2);
            links.addRow(((RealmObjectProxy) linkedObject2).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Writes the startDate column, which getUpdatedDate reads. During construction it only writes
     * when default values are accepted, and it writes through the table with the trailing true
     * that marks a default value. Afterwards it checks the realm and writes through the row,
     * storing null for a null date.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public void setDate(Date date) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (date == null) {
                row.getTable().setNull(this.columnInfo.startDateIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setDate(this.columnInfo.startDateIndex, row.getIndex(), date, true);
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (date == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.startDateIndex);
        } else {
            this.proxyState.getRow$realm().setDate(this.columnInfo.startDateIndex, date);
        }
    }

    /**
     * Writes the nullable unitId column from an Integer: null becomes a null cell, and any other
     * value is stored as a long through intValue. Construction-time writes follow the same
     * default-value rule as the other setters.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public void setCount(Integer count) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (count == null) {
                row.getTable().setNull(this.columnInfo.unitIdIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setLong(this.columnInfo.unitIdIndex, row.getIndex(), count.intValue(), true);
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        Row row2 = this.proxyState.getRow$realm();
        if (count == null) {
            row2.setNull(this.columnInfo.unitIdIndex);
        } else {
            row2.setLong(this.columnInfo.unitIdIndex, count.intValue());
        }
    }

    /**
     * Returns null when the amenity link is null; otherwise it asks the realm for an Amenity bound
     * to the linked row, so each call can hand back a new proxy for the same row.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public Amenity getAmenity() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.amenityIndex)) {
            return null;
        }
        return this.proxyState.getRealm$realm().get(Amenity.class, this.proxyState.getRow$realm().getLink(this.columnInfo.amenityIndex), false, Collections.emptyList());
    }

    /**
     * Built on first call over the row's activityLog list and cached in subItems; later calls only
     * check the realm and return the cached live list.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public RealmList<AmenityReservation> getSubItems() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<AmenityReservation> realmList = this.subItems;
        if (realmList != null) {
            return realmList;
        }
        this.subItems = new RealmList<>(AmenityReservation.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.activityLogIndex), this.proxyState.getRealm$realm());
        return this.subItems;
    }

    /**
     * Reads the statusId column; null cells come back as null from the row.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public String getDescription() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.statusIdIndex);
    }

    /**
     * Writes the statusId column, the same column getDescription reads. Default-value rules during
     * construction match setDate, and a null argument stores null.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public void setDescription(String description) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (description == null) {
                row.getTable().setNull(this.columnInfo.statusIdIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setString(this.columnInfo.statusIdIndex, row.getIndex(), description, true);
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (description == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.statusIdIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.statusIdIndex, description);
        }
    }

    /**
     * Exposes the proxy's state so static helpers can reach its realm and row, for example to read
     * its row index.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Reads the endDate column, checking for null first so a null cell yields null instead of a
     * date.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public Date getCreatedDate() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.endDateIndex)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.endDateIndex);
    }

    /**
     * The null check comes first because the column is nullable. A stored 42 comes back as Integer
     * 42; the (int) cast keeps only the low 32 bits of the stored long.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public Integer getCount() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.unitIdIndex)) {
            return null;
        }
        return Integer.valueOf((int) this.proxyState.getRow$realm().getLong(this.columnInfo.unitIdIndex));
    }

    /**
     * Sets the recurrence link. During construction it does nothing unless default values are
     * accepted and recurrence is not excluded, and it copies an unmanaged owner into the realm
     * before linking. In the normal path a null owner nullifies the link, and a managed owner
     * passes checkValidObject before its row index is stored.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public void setOwner(AmenityRecurrence owner) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("recurrence")) {
                return;
            }
            if (owner != null && !RealmObject.isManaged(owner)) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                owner = realm.copyToRealm(owner);
            }
            Row row = this.proxyState.getRow$realm();
            if (owner == null) {
                row.nullifyLink(this.columnInfo.recurrenceIndex);
                return;
            } else {
                this.proxyState.checkValidObject(owner);
                row.getTable().setLink(this.columnInfo.recurrenceIndex, row.getIndex(), ((RealmObjectProxy) owner).realmGet$proxyState().getRow$realm().getIndex(), true);
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (owner == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.recurrenceIndex);
        } else {
            this.proxyState.checkValidObject(owner);
            this.proxyState.getRow$realm().setLink(this.columnInfo.recurrenceIndex, ((RealmObjectProxy) owner).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns null for a null recurrence link; otherwise it builds an AmenityRecurrence proxy for
     * the linked row through the realm.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public AmenityRecurrence getOwner() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.recurrenceIndex)) {
            return null;
        }
        return this.proxyState.getRealm$realm().get(AmenityRecurrence.class, this.proxyState.getRow$realm().getLink(this.columnInfo.recurrenceIndex), false, Collections.emptyList());
    }

    /**
     * Runs at most once per proxy, because a non-null proxyState returns immediately. It copies
     * the realm, row, column info, default-value flag and excluded fields from the thread's object
     * context, so that context must be filled before the proxy is constructed.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (l1_2.a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * During construction this is a no-op, because the row already received its primary key when
     * it was created. On a finished proxy it checks the realm and then always throws
     * RealmException, since the key column cannot change.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public void setId(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
        }
    }

    /**
     * Writes the endDate column, which getCreatedDate reads, following the same construction and
     * null rules as setDate.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public void setCreatedDate(Date createdDate) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (createdDate == null) {
                row.getTable().setNull(this.columnInfo.endDateIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setDate(this.columnInfo.endDateIndex, row.getIndex(), createdDate, true);
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (createdDate == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.endDateIndex);
        } else {
            this.proxyState.getRow$realm().setDate(this.columnInfo.endDateIndex, createdDate);
        }
    }

    /**
     * Reads the localId primary key column of the bound row.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public String getId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.localIdIndex);
    }

    /**
     * Replaces the activityLog list with the same algorithm as setAmenityList. During construction
     * it returns unless default values are accepted and activityLog is not excluded, and it copies
     * unmanaged elements into the realm. Then equal sizes overwrite positions in place, while a
     * size mismatch or null clears the stored list and appends.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public void setSubItems(RealmList<AmenityReservation> subItems) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm() || this.proxyState.getExcludeFields$realm().contains("activityLog")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed list is used as given because its
            // elements already have rows.
            if (subItems != null && !subItems.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<AmenityReservation> list = new RealmList<>();
                Iterator<AmenityReservation> it = subItems.iterator();
                while (it.hasNext()) {
                    AmenityReservation item = it.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        list.add(item);
                    } else {
                        list.add(realm.copyToRealm(item));
                    }
                }
                subItems = list;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        OsList links = this.proxyState.getRow$realm().getModelList(this.columnInfo.activityLogIndex);
        boolean isManaged = subItems != null;
        // In-place overwriting keeps the stored list's length, which is only correct when it
        // already equals the argument's size.
        if (isManaged && subItems.size() == links.size()) {
            int objects = subItems.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = subItems.get(i);
                this.proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
            return;
        }
        links.removeAll();
        if (subItems == null) {
            return;
        }
        int objects2 = subItems.size();
        for (int i2 = 0; i2 < objects2; i2++) {
            RealmModel linkedObject2 = subItems.get(i2);
            this.proxyState.checkValidObject(linkedObject2);
            links.addRow(((RealmObjectProxy) linkedObject2).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the remoteId column, the column that setTitle and every static writer fill from the
     * title.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public String getTitle() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.remoteIdIndex);
    }

    /**
     * Reads the required isCreated boolean column, the one setActive writes.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public boolean isActive() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isCreatedIndex);
    }

    /**
     * Writes the remoteId column. During construction it only writes when default values are
     * accepted, marking the write as a default; a null argument stores null.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public void setTitle(String remoteId) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (remoteId == null) {
                row.getTable().setNull(this.columnInfo.remoteIdIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setString(this.columnInfo.remoteIdIndex, row.getIndex(), remoteId, true);
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (remoteId == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.remoteIdIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.remoteIdIndex, remoteId);
        }
    }

    /**
     * Two proxies are equal when they are of this exact class and bound to the same realm path,
     * table name and row index. Separate proxies for one row, such as those returned by repeated
     * getAmenity calls on another booking, therefore compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class comparison means a plain AmenityBooking is never equal to a proxy, even
        // with identical field values.
        if (o == null || l1_2.class != o.getClass()) {
            return false;
        }
        l1_2 other = (l1_2) o;
        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

    /**
     * Reads the required isUpdated boolean column, the one setEnabled writes.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public boolean isEnabled() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isUpdatedIndex);
    }

    /**
     * Booleans have no null case; during construction the value is written as a default only when
     * default values are accepted, and otherwise it goes through the validated row.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public void setEnabled(boolean isEnabled) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.isUpdatedIndex, row.getIndex(), isEnabled, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.isUpdatedIndex, isEnabled);
    }

    /**
     * Writes the isCreated column with the same construction-time rule as setEnabled.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public void setActive(boolean isActive) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.isCreatedIndex, row.getIndex(), isActive, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.isCreatedIndex, isActive);
    }

    /**
     * Combines the same three values equals compares, so equal proxies hash equally. The row key
     * is folded by xoring its high and low halves, which gives 5 for key 5. The start value 17
     * times 31 is 527, to which the path hash is added; that sum is then multiplied by 31 with the
     * table-name hash added, and multiplied by 31 again with the folded key added.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getIndex();
        int result = (17 * 31) + (realmName != null ? realmName.hashCode() : 0);
        int result2 = (((result * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
        return result2;
    }

    /**
     * Reads the amenityId column, the column every static writer fills from getTypeName.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public String getTypeName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.amenityIdIndex);
    }

    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public void setTypeName(String amenityId) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (amenityId == null) {
                row.getTable().setNull(this.columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setString(this.columnInfo.descriptionIndex, row.getIndex(), amenityId, true);
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (amenityId == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.descriptionIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.descriptionIndex, amenityId);
        }
    }

    /**
     * Reads the description column, the column every static writer fills from getStatus.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public String getStatus() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.descriptionIndex);
    }

    /**
     * Reads the startDate column, returning null for a null cell before any date conversion.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public Date getUpdatedDate() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.startDateIndex)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.startDateIndex);
    }

    /**
     * Lazily wraps the row's blobs list once and caches it in amenityList for later calls.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public RealmList<AmenityDocument> getAmenityList() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<AmenityDocument> realmList = this.amenityList;
        if (realmList != null) {
            return realmList;
        }
        this.amenityList = new RealmList<>(AmenityDocument.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.blobsIndex), this.proxyState.getRealm$realm());
        return this.amenityList;
    }

    /**
     * Sets the amenity link. During construction it returns unless default values are accepted and
     * amenity is not excluded, and an unmanaged amenity is copied into the realm first. A null
     * argument nullifies the link. Otherwise the object must pass checkValidObject, and its row
     * index is stored, marked as a default during construction.
     */
    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public void setAmenity(Amenity amenity) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("amenity")) {
                return;
            }
            if (amenity != null && !RealmObject.isManaged(amenity)) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                Amenity managedAmenity = realm.copyToRealm(amenity);
                amenity = managedAmenity;
            }
            Row row = this.proxyState.getRow$realm();
            if (amenity == null) {
                row.nullifyLink(this.columnInfo.amenityIndex);
                return;
            } else {
                this.proxyState.checkValidObject(amenity);
                row.getTable().setLink(this.columnInfo.amenityIndex, row.getIndex(), ((RealmObjectProxy) amenity).realmGet$proxyState().getRow$realm().getIndex(), true);
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (amenity == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.amenityIndex);
        } else {
            this.proxyState.checkValidObject(amenity);
            this.proxyState.getRow$realm().setLink(this.columnInfo.amenityIndex, ((RealmObjectProxy) amenity).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns "Invalid object" for a proxy whose row is no longer valid. Otherwise it lists each
     * field under its schema column name, so getTitle's value appears as remoteId. Single links
     * show only the target class name or null, and lists show only their size.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BLAmenityReservation").append(" = proxy[");
        stringBuilder.append("{").append("localId").append(":");
        stringBuilder.append(getId()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("remoteId").append(":");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("isUpdated").append(":");
        stringBuilder.append(isEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("isCreated").append(":");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("amenityId").append(":");
        stringBuilder.append(getTypeName() != null ? getTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("amenity").append(":");
        stringBuilder.append(getAmenity() != null ? "BLAmenity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("startDate").append(":");
        stringBuilder.append(getUpdatedDate() != null ? getUpdatedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("endDate").append(":");
        stringBuilder.append(getCreatedDate() != null ? getCreatedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("statusId").append(":");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("unitId").append(":");
        stringBuilder.append(getCount() != null ? getCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("description").append(":");
        stringBuilder.append(getStatus() != null ? getStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("activityLog").append(":");
        stringBuilder.append("RealmList<BLAmenityLog>[").append(getSubItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("blobs").append(":");
        stringBuilder.append("RealmList<BLDocumentEntry>[").append(getAmenityList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("recurrence").append(":");
        stringBuilder.append(getOwner() != null ? "BLReservationRecurrence" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override // com.welravia.mainapp.amenity.model.AmenityBooking
    public void setStatus(String status) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (status == null) {
                row.getTable().setNull(this.columnInfo.amenityIdIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setString(this.columnInfo.amenityIdIndex, row.getIndex(), status, true);
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (status == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.amenityIdIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.amenityIdIndex, status);
        }
    }

    /**
     * Column keys for this table, looked up by property name in the schema of the open realm, so
     * the static methods and proxies never hard-code positions.
     */
    static final class a_2 extends ColumnInfo {
        long activityLogIndex;
        long amenityIdIndex;
        long amenityIndex;
        long blobsIndex;
        long descriptionIndex;
        long endDateIndex;
        long isCreatedIndex;
        long isUpdatedIndex;
        long localIdIndex;
        long maxColumnIndex;
        long recurrenceIndex;
        long remoteIdIndex;
        long startDateIndex;
        long statusIdIndex;
        long unitIdIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // The capacity 14 equals the number of properties registered below.
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BLAmenityReservation");
            this.localIdIndex = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.remoteIdIndex = addColumnDetails("remoteId", "remoteId", objectSchemaInfo);
            this.isUpdatedIndex = addColumnDetails("isUpdated", "isUpdated", objectSchemaInfo);
            this.isCreatedIndex = addColumnDetails("isCreated", "isCreated", objectSchemaInfo);
            this.amenityIdIndex = addColumnDetails("amenityId", "amenityId", objectSchemaInfo);
            this.amenityIndex = addColumnDetails("amenity", "amenity", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.endDateIndex = addColumnDetails("endDate", "endDate", objectSchemaInfo);
            this.statusIdIndex = addColumnDetails("statusId", "statusId", objectSchemaInfo);
            this.unitIdIndex = addColumnDetails("unitId", "unitId", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.activityLogIndex = addColumnDetails("activityLog", "activityLog", objectSchemaInfo);
            this.blobsIndex = addColumnDetails("blobs", "blobs", objectSchemaInfo);
            this.recurrenceIndex = addColumnDetails("recurrence", "recurrence", objectSchemaInfo);
            // Read by the OsObjectBuilder calls in copy and update to size their value buffers.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every column key of dst with the one in src, including maxColumnIndex; both
         * arguments must be instances of this class, or the casts throw.
         */
        @Override // io.realm.internal.ColumnInfo
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            l1_2.a_2 srcInfo = (l1_2.a_2) src;
            l1_2.a_2 dstInfo = (l1_2.a_2) dst;
            dstInfo.localIdIndex = srcInfo.localIdIndex;
            dstInfo.remoteIdIndex = srcInfo.remoteIdIndex;
            dstInfo.isUpdatedIndex = srcInfo.isUpdatedIndex;
            dstInfo.isCreatedIndex = srcInfo.isCreatedIndex;
            dstInfo.amenityIdIndex = srcInfo.amenityIdIndex;
            dstInfo.amenityIndex = srcInfo.amenityIndex;
            dstInfo.startDateIndex = srcInfo.startDateIndex;
            dstInfo.endDateIndex = srcInfo.endDateIndex;
            dstInfo.statusIdIndex = srcInfo.statusIdIndex;
            dstInfo.unitIdIndex = srcInfo.unitIdIndex;
            dstInfo.descriptionIndex = srcInfo.descriptionIndex;
            dstInfo.activityLogIndex = srcInfo.activityLogIndex;
            dstInfo.blobsIndex = srcInfo.blobsIndex;
            dstInfo.recurrenceIndex = srcInfo.recurrenceIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }
}
