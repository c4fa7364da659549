/*
 * Lets a BuildingContact live as a row of the Realm table "BLBuildingContact". Instances of z1_2
 * are proxies whose getters and setters read and write that row through column keys held in an
 * a_2. The static methods build the schema, copy plain objects in or out, and insert rows by
 * native calls. gh either rewrites a row found by localId through qh or creates one through fh,
 * and ph supplies new proxies. Xc reads its setup from the context in BaseRealm.u2, so ph and gh
 * fill that context right before each new z1_2().
 */
package io.realm;

import com.welravia.mainapp.buildingdirectory.model.BuildingContact;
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

/**
 * Proxy subclass that overrides the BuildingContact accessors so reads and writes go to the row
 * held in D2 instead of Java fields. Several Java names map to differently named columns:
 * isDefault to "isUpdated", isHidden to "isCreated", getId to "remoteId", getEmail to
 * "emailAddress" and getActive to "isActive".
 */
public class z1_2 extends BuildingContact
        implements RealmObjectProxy {

    /**
     * Built once by jh when the class initializes, and returned as the same instance by every kh
     * call.
     */
    private static final OsObjectSchemaInfo E2 = jh();
    /**
     * Column keys for this proxy, filled by Xc from the object context; every accessor indexes the
     * row with one of its fields, so it must be set before any getter or setter runs.
     */
    private a_2 C2;
    /**
     * Proxy state holding this object's BaseRealm (from f()) and Row (from g()); it stays null
     * until Xc runs, and Xc does nothing once it is set.
     */
    private ProxyState<BuildingContact> D2;

    /**
     * D2 has no initializer and only Xc assigns it, so Xc must already have run on this instance
     * when this body executes.
     */
    z1_2() {
        D2.n();
    }

    /**
     * Creates a new row from every field of the plain object and returns a proxy on it, without
     * looking for an existing row; the update argument is not read here. gh calls it when no
     * existing row is to be rewritten.
     */
    public static BuildingContact fh(Realm realm, a_2 columnInfo, BuildingContact object, boolean update,
                                     Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already copied during this pass returns its earlier proxy, so one source
        // object never yields two rows even when it is reached twice.
        RealmObjectProxy existingObject = cache.get(object);
        if (existingObject != null) {
            return (BuildingContact) existingObject;
        }

        Table table = realm.V0(BuildingContact.class);
        // The builder takes the table, columnInfo.e from the same a_2 and the caller's import
        // flags; each value below is paired with the a_2 key of its column.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // Add all non-"object reference" fields
        builder.u(columnInfo.f, object.getLocalId());
        // isDefault feeds column g, the schema field "isUpdated", and isHidden feeds h,
        // "isCreated"; the Java and schema names differ, so match fields by a_2 key, not by name.
        builder.c(columnInfo.g, object.isDefault());
        builder.c(columnInfo.h, object.isHidden());
        // getId fills column i, named "remoteId" in the schema, not the localId primary key in f.
        builder.u(columnInfo.i, object.getId());
        builder.u(columnInfo.j, object.getFirstName());
        builder.u(columnInfo.k, object.getLastName());
        builder.u(columnInfo.l, object.getTitle());
        builder.u(columnInfo.m, object.getWorkPhone());
        builder.u(columnInfo.n, object.getCellPhone());
        builder.u(columnInfo.o, object.getFax());
        // getEmail fills column p, named "emailAddress" in the schema.
        builder.u(columnInfo.p, object.getEmail());
        builder.c(columnInfo.q, object.isDisplayedToResidents());
        // sortOrder is an Integer that may be null and is the only value passed through builder.g;
        // the two nullable Boolean fields go through builder.c like the two primitive ones.
        builder.g(columnInfo.r, object.getSortOrder());
        builder.c(columnInfo.s, object.getActive());
        builder.u(columnInfo.t, object.getBlobId());
        builder.u(columnInfo.u, object.getImageUrl());

        // ph wraps the Row returned by builder.z() in a new proxy; caching it afterwards lets
        // later references to the same source object in this pass reuse that proxy.
        z1_2 realmObjectCopy = ph(realm, builder.z());
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Entry point for copying one BuildingContact into the realm. Objects already in this realm
     * come back unchanged. With update true and a row found by localId, that row is rewritten
     * through qh; otherwise fh adds a new row.
     */
    public static BuildingContact gh(Realm realm, a_2 columnInfo,
                                     BuildingContact object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only proxies whose state has a realm are checked; a plain BuildingContact, or a
            // proxy without one, goes straight on to the copy.
            if (proxy.K8().f() != null) {
                BaseRealm otherRealm = proxy.K8().f();
                // When the c fields of the two realms differ, the copy is refused with an
                // IllegalArgumentException before any cache lookup or write.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A matching file path means the object is already stored here, so it is returned
                // as is; a proxy from another file with the same c falls through and is copied
                // field by field.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the update branch because the proxy for an existing row is built through
        // it, the same way ph does.
        final BaseRealm.e_2 objectContext = BaseRealm.u2.get();
        // Cache hits take priority over the update lookup, so an object met twice in one pass is
        // written at most once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BuildingContact) cachedRealmObject;
        }

        BuildingContact realmObject = null;
        // canUpdate starts as update and drops to false when no row matches, which steers the
        // final choice toward fh.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.V0(BuildingContact.class);
            long pkColumnIndex = columnInfo.f;
            String value = object.getLocalId();
            // A lookup result of -1 means no row has this localId. For example, with update true
            // and localId "a1" absent, the result is -1, canUpdate becomes false and fh inserts a
            // new row; with "a1" present, the found row is wrapped and qh overwrites it.
            long rowIndex = table.i(pkColumnIndex, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // g loads the context with the found row and column info for Xc to read, then
                    // new z1_2() builds the proxy, and the finally block calls a() on the context
                    // whether or not construction throws.
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new z1_2();
                    // The proxy is cached before qh runs, so the cache maps the source object to
                    // the existing row's proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // qh writes the new values into the found row and returns that proxy; fh receives the
        // original update flag, which it does not read.
        return (canUpdate) ? qh(realm, columnInfo, realmObject, object, cache, flags) : fh(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds fresh column info for this class from a schema; the a_2 constructor looks up each
     * column by name in "BLBuildingContact".
     */
    public static a_2 hh(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Makes a plain BuildingContact copy of a realm object, reusing copies through a cache keyed
     * by the source object. The depth limit matters only for the null return below, since this
     * class has no object-reference fields to recurse into.
     */
    public static BuildingContact ih(BuildingContact realmObject, int currentDepth,
                                     int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the result is null; with currentDepth 0 and
        // maxDepth 0 the copy is still made.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BuildingContact unmanagedObject;
        // On a first visit, a new plain object is cached with the current depth before its fields
        // are filled.
        if (cachedObject == null) {
            unmanagedObject = new BuildingContact();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a smaller depth is returned as it is. If it was cached
            // at depth 3 and is now reached at depth 1, the same object is reused, cachedObject.a
            // is lowered to 1 and the fields are copied again below.
            if (currentDepth >= cachedObject.a) {
                return (BuildingContact) cachedObject.b;
            } else {
                unmanagedObject = (BuildingContact) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // All sixteen fields are read through the source's getters, so a proxy source yields the
        // stored values, including null for the nullable Boolean and Integer fields.
        unmanagedObject.setLocalId(realmObject.getLocalId());
        unmanagedObject.setDefault(realmObject.isDefault());
        unmanagedObject.setHidden(realmObject.isHidden());
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setFirstName(realmObject.getFirstName());
        unmanagedObject.setLastName(realmObject.getLastName());
        unmanagedObject.setTitle(realmObject.getTitle());
        unmanagedObject.setWorkPhone(realmObject.getWorkPhone());
        unmanagedObject.setCellPhone(realmObject.getCellPhone());
        unmanagedObject.setFax(realmObject.getFax());
        unmanagedObject.setEmail(realmObject.getEmail());
        unmanagedObject.setDisplayedToResidents(realmObject.isDisplayedToResidents());
        unmanagedObject.setSortOrder(realmObject.getSortOrder());
        unmanagedObject.setActive(realmObject.getActive());
        unmanagedObject.setBlobId(realmObject.getBlobId());
        unmanagedObject.setImageUrl(realmObject.getImageUrl());

        return unmanagedObject;
    }

    /**
     * Declares the persisted layout of "BLBuildingContact": sixteen string, boolean and integer
     * fields, with localId first; the insert methods use localId's column as the primary key.
     */
    private static OsObjectSchemaInfo jh() {
        // The 16 matches the number of b calls below and the super(16) in a_2.
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("BLBuildingContact", 16, 0);
        // Only localId has all three flags set to true; its column is the one that lh, mh, nh and
        // oh pass to createRowWithPrimaryKey.
        builder.b("localId", RealmFieldType.STRING, true, true, true);
        // isUpdated and isCreated are the only other fields with the last flag true; their Java
        // accessors isDefault and isHidden use primitive boolean, and the insert methods write
        // them without a null check.
        builder.b("isUpdated", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isCreated", RealmFieldType.BOOLEAN, false, false, true);
        // remoteId is the column behind getId and setId.
        builder.b("remoteId", RealmFieldType.STRING, false, false, false);
        builder.b("firstName", RealmFieldType.STRING, false, false, false);
        builder.b("lastName", RealmFieldType.STRING, false, false, false);
        builder.b("title", RealmFieldType.STRING, false, false, false);
        builder.b("workPhone", RealmFieldType.STRING, false, false, false);
        builder.b("cellPhone", RealmFieldType.STRING, false, false, false);
        builder.b("fax", RealmFieldType.STRING, false, false, false);
        // emailAddress is the column behind getEmail and setEmail.
        builder.b("emailAddress", RealmFieldType.STRING, false, false, false);
        // This field and isActive are read through Boolean getters that return null when m reports
        // true for their column.
        builder.b("isDisplayedToResidents", RealmFieldType.BOOLEAN, false, false, false);
        // Stored as INTEGER and exposed as Integer; the insert paths write it as a long, and
        // getSortOrder narrows it back to int.
        builder.b("sortOrder", RealmFieldType.INTEGER, false, false, false);
        builder.b("isActive", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("blobId", RealmFieldType.STRING, false, false, false);
        builder.b("imageUrl", RealmFieldType.STRING, false, false, false);
        return builder.c();
    }

    /**
     * Returns the schema built once by jh, so every caller sees the same instance.
     */
    public static OsObjectSchemaInfo kh() {
        return E2;
    }

    /**
     * Inserts one object through native table calls without creating a proxy, and returns its row
     * index. Nullable fields that are null are not written, so those cells stay as
     * createRowWithPrimaryKey left them.
     */
    public static long lh(Realm realm, BuildingContact object, Map<RealmModel, Long> cache) {
        // An object already stored in this realm's file is not written again; its existing row
        // index is returned, and it is not added to the cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).K8().g().getIndex();
        }
        Table table = realm.V0(BuildingContact.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(BuildingContact.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.getLocalId();
        // A null localId skips the search and leaves -1, so in that case a row is always created
        // with a null key.
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row has this key, so a new one is created; a found row is passed to Table.P
        // with the key, and the writes below run only if P returns.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.P(primaryKeyValue);
        }
        // The row index is cached before the field writes, so the caller's map holds it even if a
        // later write throws.
        cache.put(object, rowIndex);

        // isDefault and isHidden are primitive, so they are written on every call; the remaining
        // fields are written only when non-null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.isDefault(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.isHidden(), false);

        // A null remoteId is skipped rather than written as null; nh is the method that writes the
        // null.
        String remoteIdValue = object.getId();
        if (remoteIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, remoteIdValue, false);
        }

        String firstNameValue = object.getFirstName();
        if (firstNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, firstNameValue, false);
        }

        String lastNameValue = object.getLastName();
        if (lastNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, lastNameValue, false);
        }

        String titleValue = object.getTitle();
        if (titleValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, titleValue, false);
        }

        String workPhoneValue = object.getWorkPhone();
        if (workPhoneValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, workPhoneValue, false);
        }

        String cellPhoneValue = object.getCellPhone();
        if (cellPhoneValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, cellPhoneValue, false);
        }

        String faxValue = object.getFax();
        if (faxValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, faxValue, false);
        }

        String emailAddressValue = object.getEmail();
        if (emailAddressValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, emailAddressValue, false);
        }

        Boolean isDisplayedToResidentsValue = object.isDisplayedToResidents();
        if (isDisplayedToResidentsValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, isDisplayedToResidentsValue, false);
        }

        // sortOrder is taken as a Number and widened with longValue, so an Integer of 7 is stored
        // as 7L.
        Number sortOrderValue = object.getSortOrder();
        if (sortOrderValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, sortOrderValue.longValue(), false);
        }

        Boolean isActiveValue = object.getActive();
        if (isActiveValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, isActiveValue, false);
        }

        String blobIdValue = object.getBlobId();
        if (blobIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, blobIdValue, false);
        }

        String imageUrlValue = object.getImageUrl();
        if (imageUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, imageUrlValue, false);
        }

        return rowIndex;
    }

    /**
     * Batch form of lh over an iterator, sharing one table, native pointer and column info across
     * all objects; it returns nothing and reports each row index only through the cache.
     */
    public static void mh(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(BuildingContact.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(BuildingContact.class);
        long pkColumnIndex = columnInfo.f;
        BuildingContact object = null;
        while (objects.hasNext()) {
            object = (BuildingContact) objects.next();
            // Objects already in the cache are skipped, so the same instance appearing twice is
            // written once; distinct instances with a repeated localId still reach the lookup
            // below.
            if(!cache.containsKey(object)) {
                // Objects stored in this file are cached with their own row index and skipped with
                // continue.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).K8().g().getIndex());
                    continue;
                }
                String primaryKeyValue = object.getLocalId();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in lh, an existing key is passed to Table.P, and this object's writes
                    // continue only if P returns.
                    Table.P(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // The field writes match lh: the two primitive booleans always, and everything
                // else only when non-null.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.isDefault(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.isHidden(), false);

                String remoteIdValue = object.getId();
                if (remoteIdValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, remoteIdValue, false);
                }

                String firstNameValue = object.getFirstName();
                if (firstNameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, firstNameValue, false);
                }

                String lastNameValue = object.getLastName();
                if (lastNameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, lastNameValue, false);
                }

                String titleValue = object.getTitle();
                if (titleValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, titleValue, false);
                }

                String workPhoneValue = object.getWorkPhone();
                if (workPhoneValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, workPhoneValue, false);
                }

                String cellPhoneValue = object.getCellPhone();
                if (cellPhoneValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, cellPhoneValue, false);
                }

                String faxValue = object.getFax();
                if (faxValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, faxValue, false);
                }

                String emailAddressValue = object.getEmail();
                if (emailAddressValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, emailAddressValue, false);
                }

                Boolean isDisplayedToResidentsValue = object.isDisplayedToResidents();
                if (isDisplayedToResidentsValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, isDisplayedToResidentsValue, false);
                }

                Number sortOrderValue = object.getSortOrder();
                if (sortOrderValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, sortOrderValue.longValue(), false);
                }

                Boolean isActiveValue = object.getActive();
                if (isActiveValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, isActiveValue, false);
                }

                String blobIdValue = object.getBlobId();
                if (blobIdValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, blobIdValue, false);
                }

                String imageUrlValue = object.getImageUrl();
                if (imageUrlValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, imageUrlValue, false);
                }

            }
        }
    }

    /**
     * Insert-or-update form of lh. A row found by localId is reused and written over, and null
     * field values are written as null, so old values in that row do not survive.
     */
    public static long nh(Realm realm, BuildingContact object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).K8().g().getIndex();
        }
        Table table = realm.V0(BuildingContact.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(BuildingContact.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.getLocalId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike lh, a found row is not passed to Table.P; the method goes on and writes into it.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.isDefault(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.isHidden(), false);

        // Each nullable field now has an else branch that calls nativeSetNull. For example, a row
        // holding remoteId "r9" that is updated from an object whose getId() is null ends with
        // remoteId null, whereas lh would skip that write.
        String remoteIdValue = object.getId();
        long remoteIdIndex = columnInfo.i;
        if (remoteIdValue != null) {
            Table.nativeSetString(tableNativePtr, remoteIdIndex, rowIndex, remoteIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, remoteIdIndex, rowIndex, false);
        }

        String firstNameValue = object.getFirstName();
        long firstNameIndex = columnInfo.j;
        if (firstNameValue != null) {
            Table.nativeSetString(tableNativePtr, firstNameIndex, rowIndex, firstNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, firstNameIndex, rowIndex, false);
        }

        String lastNameValue = object.getLastName();
        long lastNameIndex = columnInfo.k;
        if (lastNameValue != null) {
            Table.nativeSetString(tableNativePtr, lastNameIndex, rowIndex, lastNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, lastNameIndex, rowIndex, false);
        }

        String titleValue = object.getTitle();
        long titleIndex = columnInfo.l;
        if (titleValue != null) {
            Table.nativeSetString(tableNativePtr, titleIndex, rowIndex, titleValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, titleIndex, rowIndex, false);
        }

        String workPhoneValue = object.getWorkPhone();
        long workPhoneIndex = columnInfo.m;
        if (workPhoneValue != null) {
            Table.nativeSetString(tableNativePtr, workPhoneIndex, rowIndex, workPhoneValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, workPhoneIndex, rowIndex, false);
        }

        String cellPhoneValue = object.getCellPhone();
        long cellPhoneIndex = columnInfo.n;
        if (cellPhoneValue != null) {
            Table.nativeSetString(tableNativePtr, cellPhoneIndex, rowIndex, cellPhoneValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, cellPhoneIndex, rowIndex, false);
        }

        String faxValue = object.getFax();
        long faxIndex = columnInfo.o;
        if (faxValue != null) {
            Table.nativeSetString(tableNativePtr, faxIndex, rowIndex, faxValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, faxIndex, rowIndex, false);
        }

        String emailAddressValue = object.getEmail();
        long emailAddressIndex = columnInfo.p;
        if (emailAddressValue != null) {
            Table.nativeSetString(tableNativePtr, emailAddressIndex, rowIndex, emailAddressValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, emailAddressIndex, rowIndex, false);
        }

        Boolean isDisplayedToResidentsValue = object.isDisplayedToResidents();
        long isDisplayedToResidentsIndex = columnInfo.q;
        if (isDisplayedToResidentsValue != null) {
            Table.nativeSetBoolean(tableNativePtr, isDisplayedToResidentsIndex, rowIndex, isDisplayedToResidentsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, isDisplayedToResidentsIndex, rowIndex, false);
        }

        // A null sortOrder writes null into the column instead of any number.
        Number sortOrderValue = object.getSortOrder();
        long sortOrderIndex = columnInfo.r;
        if (sortOrderValue != null) {
            Table.nativeSetLong(tableNativePtr, sortOrderIndex, rowIndex, sortOrderValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, sortOrderIndex, rowIndex, false);
        }

        Boolean isActiveValue = object.getActive();
        long isActiveIndex = columnInfo.s;
        if (isActiveValue != null) {
            Table.nativeSetBoolean(tableNativePtr, isActiveIndex, rowIndex, isActiveValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, isActiveIndex, rowIndex, false);
        }

        String blobIdValue = object.getBlobId();
        long blobIdIndex = columnInfo.t;
        if (blobIdValue != null) {
            Table.nativeSetString(tableNativePtr, blobIdIndex, rowIndex, blobIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, blobIdIndex, rowIndex, false);
        }

        String imageUrlValue = object.getImageUrl();
        long imageUrlIndex = columnInfo.u;
        if (imageUrlValue != null) {
            Table.nativeSetString(tableNativePtr, imageUrlIndex, rowIndex, imageUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, imageUrlIndex, rowIndex, false);
        }

        return rowIndex;
    }

    /**
     * Batch form of nh: the same cache and same-file skips as mh, but with nh's reuse of found
     * rows and explicit null writes.
     */
    public static void oh(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(BuildingContact.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(BuildingContact.class);
        long pkColumnIndex = columnInfo.f;
        BuildingContact object = null;
        while (objects.hasNext()) {
            object = (BuildingContact) objects.next();
            // Cache membership is checked with the object as key, so an instance seen earlier in
            // this iterator, or in an earlier call with the same map, is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).K8().g().getIndex());
                    continue;
                }
                String primaryKeyValue = object.getLocalId();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // There is no Table.P call here either: an existing row is reused and overwritten.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.isDefault(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.isHidden(), false);

                // Each nullable field follows the same write-or-null pattern as nh.
                String remoteIdValue = object.getId();
                long remoteIdIndex = columnInfo.i;
                if (remoteIdValue != null) {
                    Table.nativeSetString(tableNativePtr, remoteIdIndex, rowIndex, remoteIdValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, remoteIdIndex, rowIndex, false);
                }

                String firstNameValue = object.getFirstName();
                long firstNameIndex = columnInfo.j;
                if (firstNameValue != null) {
                    Table.nativeSetString(tableNativePtr, firstNameIndex, rowIndex, firstNameValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, firstNameIndex, rowIndex, false);
                }

                String lastNameValue = object.getLastName();
                long lastNameIndex = columnInfo.k;
                if (lastNameValue != null) {
                    Table.nativeSetString(tableNativePtr, lastNameIndex, rowIndex, lastNameValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, lastNameIndex, rowIndex, false);
                }

                String titleValue = object.getTitle();
                long titleIndex = columnInfo.l;
                if (titleValue != null) {
                    Table.nativeSetString(tableNativePtr, titleIndex, rowIndex, titleValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, titleIndex, rowIndex, false);
                }

                String workPhoneValue = object.getWorkPhone();
                long workPhoneIndex = columnInfo.m;
                if (workPhoneValue != null) {
                    Table.nativeSetString(tableNativePtr, workPhoneIndex, rowIndex, workPhoneValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, workPhoneIndex, rowIndex, false);
                }

                String cellPhoneValue = object.getCellPhone();
                long cellPhoneIndex = columnInfo.n;
                if (cellPhoneValue != null) {
                    Table.nativeSetString(tableNativePtr, cellPhoneIndex, rowIndex, cellPhoneValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, cellPhoneIndex, rowIndex, false);
                }

                String faxValue = object.getFax();
                long faxIndex = columnInfo.o;
                if (faxValue != null) {
                    Table.nativeSetString(tableNativePtr, faxIndex, rowIndex, faxValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, faxIndex, rowIndex, false);
                }

                String emailAddressValue = object.getEmail();
                long emailAddressIndex = columnInfo.p;
                if (emailAddressValue != null) {
                    Table.nativeSetString(tableNativePtr, emailAddressIndex, rowIndex, emailAddressValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, emailAddressIndex, rowIndex, false);
                }

                Boolean isDisplayedToResidentsValue = object.isDisplayedToResidents();
                long isDisplayedToResidentsIndex = columnInfo.q;
                if (isDisplayedToResidentsValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, isDisplayedToResidentsIndex, rowIndex, isDisplayedToResidentsValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, isDisplayedToResidentsIndex, rowIndex, false);
                }

                Number sortOrderValue = object.getSortOrder();
                long sortOrderIndex = columnInfo.r;
                if (sortOrderValue != null) {
                    Table.nativeSetLong(tableNativePtr, sortOrderIndex, rowIndex, sortOrderValue.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, sortOrderIndex, rowIndex, false);
                }

                Boolean isActiveValue = object.getActive();
                long isActiveIndex = columnInfo.s;
                if (isActiveValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, isActiveIndex, rowIndex, isActiveValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, isActiveIndex, rowIndex, false);
                }

                String blobIdValue = object.getBlobId();
                long blobIdIndex = columnInfo.t;
                if (blobIdValue != null) {
                    Table.nativeSetString(tableNativePtr, blobIdIndex, rowIndex, blobIdValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, blobIdIndex, rowIndex, false);
                }

                String imageUrlValue = object.getImageUrl();
                long imageUrlIndex = columnInfo.u;
                if (imageUrlValue != null) {
                    Table.nativeSetString(tableNativePtr, imageUrlIndex, rowIndex, imageUrlValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, imageUrlIndex, rowIndex, false);
                }

            }
        }
    }

    /**
     * Wraps an existing Row in a new proxy. The realm, the row and this class's column info from
     * realm.I() go into the shared context just before construction so Xc can read them, and a()
     * is called on the context afterwards.
     */
    private static z1_2 ph(BaseRealm realm, Row row) {
        final BaseRealm.e_2 objectContext = BaseRealm.u2.get();
        objectContext.g(realm, row, realm.I().f(BuildingContact.class), false, Collections.<String>emptyList());
        z1_2 obj = new z1_2();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject and returns realmObject
     * itself, not a new proxy. The primary key is passed along with the rest; gh calls this only
     * after finding a row with that same localId.
     */
    static BuildingContact qh(Realm realm, a_2 columnInfo, BuildingContact realmObject, BuildingContact newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V0(BuildingContact.class);
        // The builder is set up exactly as in fh, keyed by the same a_2 column keys.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // Add all non-"object reference" fields
        builder.u(columnInfo.f, newObject.getLocalId());
        // As in fh, isDefault goes to column g ("isUpdated") and isHidden to column h
        // ("isCreated").
        builder.c(columnInfo.g, newObject.isDefault());
        builder.c(columnInfo.h, newObject.isHidden());
        builder.u(columnInfo.i, newObject.getId());
        builder.u(columnInfo.j, newObject.getFirstName());
        builder.u(columnInfo.k, newObject.getLastName());
        builder.u(columnInfo.l, newObject.getTitle());
        builder.u(columnInfo.m, newObject.getWorkPhone());
        builder.u(columnInfo.n, newObject.getCellPhone());
        builder.u(columnInfo.o, newObject.getFax());
        builder.u(columnInfo.p, newObject.getEmail());
        builder.c(columnInfo.q, newObject.isDisplayedToResidents());
        builder.g(columnInfo.r, newObject.getSortOrder());
        builder.c(columnInfo.s, newObject.getActive());
        builder.u(columnInfo.t, newObject.getBlobId());
        builder.u(columnInfo.u, newObject.getImageUrl());

        // fh ends with builder.z() and uses its Row; here builder.A() is called, its result is not
        // used, and the already cached realmObject is returned.
        builder.A();
        return realmObject;
    }

    /**
     * Every getter first calls e() on the realm from D2.f(), then reads its column from the Row in
     * D2.g() using the key in C2; imageUrl lives in column u.
     */
    @Override
    public String getImageUrl() {
        D2.f().e();
        return D2.g().P(C2.u);
    }

    /**
     * The string setters share one shape. When D2.i() is true, the write goes through row.i() with
     * the row index and a final true, and it returns quietly if D2.d() is false. Otherwise e() is
     * called on the realm and the Row is written directly. Null takes M or o, and non-null takes N
     * or d.
     */
    @Override
    public void setBlobId(String value) {
        if (D2.i()) {
            if (!D2.d()) {
                return;
            }
            Row row = D2.g();
            if (value == null) {
                row.i().M(C2.t, row.getIndex(), true);
                return;
            }
            row.i().N(C2.t, row.getIndex(), value, true);
        } else {
            D2.f().e();
            if (value == null) {
                D2.g().o(C2.t);
            } else {
                D2.g().d(C2.t, value);
            }
        }
    }

    @Override
    public String getEmail() {
        D2.f().e();
        return D2.g().P(C2.p);
    }

    /**
     * Exposes the proxy state; gh, lh, mh, nh and oh call K8 on other objects to get their realm
     * and Row.
     */
    @Override
    public ProxyState<?> K8() {
        return D2;
    }

    @Override
    public String getFirstName() {
        D2.f().e();
        return D2.g().P(C2.j);
    }

    /**
     * Same shape as setBlobId, writing column l ("title").
     */
    @Override
    public void setTitle(String value) {
        if (D2.i()) {
            if (!D2.d()) {
                return;
            }
            Row row = D2.g();
            if (value == null) {
                row.i().M(C2.l, row.getIndex(), true);
                return;
            }
            row.i().N(C2.l, row.getIndex(), value, true);
        } else {
            D2.f().e();
            if (value == null) {
                D2.g().o(C2.l);
            } else {
                D2.g().d(C2.l, value);
            }
        }
    }

    /**
     * Same shape as setBlobId, writing column u.
     */
    @Override
    public void setImageUrl(String value) {
        if (D2.i()) {
            if (!D2.d()) {
                return;
            }
            Row row = D2.g();
            if (value == null) {
                row.i().M(C2.u, row.getIndex(), true);
                return;
            }
            row.i().N(C2.u, row.getIndex(), value, true);
        } else {
            D2.f().e();
            if (value == null) {
                D2.g().o(C2.u);
            } else {
                D2.g().d(C2.u, value);
            }
        }
    }

    /**
     * Same shape as setBlobId, writing column k.
     */
    @Override
    public void setLastName(String value) {
        if (D2.i()) {
            if (!D2.d()) {
                return;
            }
            Row row = D2.g();
            if (value == null) {
                row.i().M(C2.k, row.getIndex(), true);
                return;
            }
            row.i().N(C2.k, row.getIndex(), value, true);
        } else {
            D2.f().e();
            if (value == null) {
                D2.g().o(C2.k);
            } else {
                D2.g().d(C2.k, value);
            }
        }
    }

    /**
     * Writes column p, whose schema name is "emailAddress".
     */
    @Override
    public void setEmail(String value) {
        if (D2.i()) {
            if (!D2.d()) {
                return;
            }
            Row row = D2.g();
            if (value == null) {
                row.i().M(C2.p, row.getIndex(), true);
                return;
            }
            row.i().N(C2.p, row.getIndex(), value, true);
        } else {
            D2.f().e();
            if (value == null) {
                D2.g().o(C2.p);
            } else {
                D2.g().d(C2.p, value);
            }
        }
    }

    @Override
    public String getTitle() {
        D2.f().e();
        return D2.g().P(C2.l);
    }

    /**
     * Same shape as setBlobId, writing column j.
     */
    @Override
    public void setFirstName(String value) {
        if (D2.i()) {
            if (!D2.d()) {
                return;
            }
            Row row = D2.g();
            if (value == null) {
                row.i().M(C2.j, row.getIndex(), true);
                return;
            }
            row.i().N(C2.j, row.getIndex(), value, true);
        } else {
            D2.f().e();
            if (value == null) {
                D2.g().o(C2.j);
            } else {
                D2.g().d(C2.j, value);
            }
        }
    }

    @Override
    public String getLastName() {
        D2.f().e();
        return D2.g().P(C2.k);
    }

    @Override
    public String getCellPhone() {
        D2.f().e();
        return D2.g().P(C2.n);
    }

    /**
     * Sets up the proxy from the context in BaseRealm.u2. It takes column info from c(), creates a
     * fresh ProxyState for this object, and passes it values from e(), f(), b() and d(). The
     * context must hold this class's a_2, as ph and gh arrange, or the cast throws
     * ClassCastException.
     */
    @Override
    public void Xc() {
        // A second call leaves the existing state and column info untouched.
        if (this.D2 != null) {
            return;
        }
        final BaseRealm.e_2 objectContext = BaseRealm.u2.get();
        this.C2 = (a_2) objectContext.c();
        this.D2 = new ProxyState<BuildingContact>(this);
        D2.p(objectContext.e());
        D2.q(objectContext.f());
        D2.m(objectContext.b());
        D2.o(objectContext.d());
    }

    /**
     * Same shape as setBlobId, writing column m.
     */
    @Override
    public void setWorkPhone(String value) {
        if (D2.i()) {
            if (!D2.d()) {
                return;
            }
            Row row = D2.g();
            if (value == null) {
                row.i().M(C2.m, row.getIndex(), true);
                return;
            }
            row.i().N(C2.m, row.getIndex(), value, true);
        } else {
            D2.f().e();
            if (value == null) {
                D2.g().o(C2.m);
            } else {
                D2.g().d(C2.m, value);
            }
        }
    }

    /**
     * The primary key cannot be changed through a proxy. When D2.i() is true the call is ignored;
     * otherwise e() runs and a RealmException is thrown for any value, even null or the current
     * key.
     */
    @Override
    public void setLocalId(String value) {
        if (D2.i()) {
            return;
        }
        D2.f().e();
        throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
    }

    /**
     * Reads column f, the primary key that the insert methods pass to createRowWithPrimaryKey.
     */
    @Override
    public String getLocalId() {
        D2.f().e();
        return D2.g().P(C2.f);
    }

    @Override
    public String getId() {
        D2.f().e();
        return D2.g().P(C2.i);
    }

    /**
     * Reads column h, whose schema name is "isCreated", as a primitive boolean, with none of the m
     * check that the Boolean getters use.
     */
    @Override
    public boolean isHidden() {
        D2.f().e();
        return D2.g().B(C2.h);
    }

    /**
     * Writes column i, whose schema name is "remoteId".
     */
    @Override
    public void setId(String value) {
        if (D2.i()) {
            if (!D2.d()) {
                return;
            }
            Row row = D2.g();
            if (value == null) {
                row.i().M(C2.i, row.getIndex(), true);
                return;
            }
            row.i().N(C2.i, row.getIndex(), value, true);
        } else {
            D2.f().e();
            if (value == null) {
                D2.g().o(C2.i);
            } else {
                D2.g().d(C2.i, value);
            }
        }
    }

    @Override
    public String getFax() {
        D2.f().e();
        return D2.g().P(C2.o);
    }

    /**
     * Two proxies are equal when they share realm path, table name and row index, so distinct
     * instances for the same row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        Class<?> otherClass = o.getClass();
        // Requires an exact class match: a plain BuildingContact, or any other subclass, is never
        // equal to a proxy, even with identical field values.
        if (!z1_2.class.equals(otherClass)) {
            return false;
        }

        z1_2 other = (z1_2)o;

        // Paths are compared null-safely; two null paths count as equal.
        String path = D2.f().getPath();
        String otherPath = other.D2.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        // The table name comes from row.i().r() on each side and is compared the same null-safe
        // way.
        String tableName = D2.g().i().r();
        String otherTableName = other.D2.g().i().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // The last check is the row index; with path and table already equal, the same index means
        // the same row.
        if (D2.g().getIndex() != other.D2.g().getIndex()) {
            return false;
        }

        return true;
    }

    /**
     * Reads column g, named "isUpdated" in the schema.
     */
    @Override
    public boolean isDefault() {
        D2.f().e();
        return D2.g().B(C2.g);
    }

    /**
     * The value is a primitive boolean, so unlike the Boolean setters there is no null branch;
     * column g is written by G through row.i() or by A on the Row.
     */
    @Override
    public void setDefault(boolean value) {
        if (D2.i()) {
            if (!D2.d()) {
                return;
            }
            Row row = D2.g();
            row.i().G(C2.g, row.getIndex(), value, true);
        } else {
            D2.f().e();
            D2.g().A(C2.g, value);
        }
    }

    /**
     * Same shape as setDefault, writing column h ("isCreated").
     */
    @Override
    public void setHidden(boolean value) {
        if (D2.i()) {
            if (!D2.d()) {
                return;
            }
            Row row = D2.g();
            row.i().G(C2.h, row.getIndex(), value, true);
        } else {
            D2.f().e();
            D2.g().A(C2.h, value);
        }
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = D2.f().getPath();
        String tableName = D2.g().i().r();
        long rowIndex = D2.g().getIndex();

        // Standard 31-multiplier mix: with a null path, a null table name and row 5 the result is
        // 31*(31*(31*17)) + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int; a row index of 2^32 + 3 gives (2^32 + 3) ^ 1 = 2^32 +
        // 2, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Same shape as setBlobId, writing column n.
     */
    @Override
    public void setCellPhone(String value) {
        if (D2.i()) {
            if (!D2.d()) {
                return;
            }
            Row row = D2.g();
            if (value == null) {
                row.i().M(C2.n, row.getIndex(), true);
                return;
            }
            row.i().N(C2.n, row.getIndex(), value, true);
        } else {
            D2.f().e();
            if (value == null) {
                D2.g().o(C2.n);
            } else {
                D2.g().d(C2.n, value);
            }
        }
    }

    /**
     * Returns null when m(C2.s) on the Row is true, and otherwise boxes the boolean from B; column
     * s is named "isActive" in the schema.
     */
    @Override
    public Boolean getActive() {
        D2.f().e();
        if (D2.g().m(C2.s)) {
            return null;
        }
        return (java.lang.Boolean) D2.g().B(C2.s);
    }

    /**
     * Null goes to M or o, and non-null goes to G or A, the same calls that setDefault uses for
     * its primitive value.
     */
    @Override
    public void setActive(Boolean value) {
        if (D2.i()) {
            if (!D2.d()) {
                return;
            }
            Row row = D2.g();
            if (value == null) {
                row.i().M(C2.s, row.getIndex(), true);
                return;
            }
            row.i().G(C2.s, row.getIndex(), value, true);
        } else {
            D2.f().e();
            if (value == null) {
                D2.g().o(C2.s);
            } else {
                D2.g().A(C2.s, value);
            }
        }
    }

    @Override
    public String getBlobId() {
        D2.f().e();
        return D2.g().P(C2.t);
    }

    /**
     * Same null handling as getActive, on column q.
     */
    @Override
    public Boolean isDisplayedToResidents() {
        D2.f().e();
        if (D2.g().m(C2.q)) {
            return null;
        }
        return (java.lang.Boolean) D2.g().B(C2.q);
    }

    /**
     * Same shape as setActive, writing column q.
     */
    @Override
    public void setDisplayedToResidents(Boolean value) {
        if (D2.i()) {
            if (!D2.d()) {
                return;
            }
            Row row = D2.g();
            if (value == null) {
                row.i().M(C2.q, row.getIndex(), true);
                return;
            }
            row.i().G(C2.q, row.getIndex(), value, true);
        } else {
            D2.f().e();
            if (value == null) {
                D2.g().o(C2.q);
            } else {
                D2.g().A(C2.q, value);
            }
        }
    }

    /**
     * Builds a one-line dump of every field, in the same order as the schema.
     */
    @Override
    public String toString() {
        // When a0_2.Tg(this) is false, the fixed text "Invalid object" is returned and no getter
        // is called.
        if (!a0_2.Tg(this)) {
            return "Invalid object";
        }
        // Labels use the schema names, so isDefault prints as isUpdated, getId as remoteId and
        // getEmail as emailAddress, giving output such as BLBuildingContact =
        // proxy[{localId:a1},{isUpdated:false},...,{imageUrl:null}].
        StringBuilder stringBuilder = new StringBuilder("BLBuildingContact = proxy[");
        stringBuilder.append("{localId:")
                .append(getLocalId())
                .append("}");
        stringBuilder.append(",");
        // The two primitive booleans are appended directly; every other field prints the word null
        // when its getter returns null.
        stringBuilder.append("{isUpdated:")
                .append(isDefault())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCreated:")
                .append(isHidden())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remoteId:");
        // Each nullable getter is called twice, once for the check and once for the value.
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(getFirstName() != null ? getFirstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(getLastName() != null ? getLastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workPhone:");
        stringBuilder.append(getWorkPhone() != null ? getWorkPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cellPhone:");
        stringBuilder.append(getCellPhone() != null ? getCellPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fax:");
        stringBuilder.append(getFax() != null ? getFax() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailAddress:");
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDisplayedToResidents:");
        stringBuilder.append(isDisplayedToResidents() != null ? isDisplayedToResidents() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortOrder:");
        stringBuilder.append(getSortOrder() != null ? getSortOrder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(getActive() != null ? getActive() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blobId:");
        stringBuilder.append(getBlobId() != null ? getBlobId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(getImageUrl() != null ? getImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Same shape as setBlobId, writing column o.
     */
    @Override
    public void setFax(String value) {
        if (D2.i()) {
            if (!D2.d()) {
                return;
            }
            Row row = D2.g();
            if (value == null) {
                row.i().M(C2.o, row.getIndex(), true);
                return;
            }
            row.i().N(C2.o, row.getIndex(), value, true);
        } else {
            D2.f().e();
            if (value == null) {
                D2.g().o(C2.o);
            } else {
                D2.g().d(C2.o, value);
            }
        }
    }

    @Override
    public String getWorkPhone() {
        D2.f().e();
        return D2.g().P(C2.m);
    }

    /**
     * The Integer is written with intValue through L or l, and null through M or o; like the other
     * setters, it returns without writing when D2.i() is true and D2.d() is false.
     */
    @Override
    public void setSortOrder(Integer value) {
        if (D2.i()) {
            if (!D2.d()) {
                return;
            }
            final Row row = D2.g();
            if (value == null) {
                row.i().M(C2.r, row.getIndex(), true);
            } else {
                row.i().L(C2.r, row.getIndex(), value.intValue(), true);
            }
        } else {
            D2.f().e();
            final Row row = D2.g();
            if (value == null) {
                row.o(C2.r);
            } else {
                row.l(C2.r, value.intValue());
            }
        }
    }

    /**
     * Returns null when m(C2.r) on the Row is true; otherwise the value from F is cast to int,
     * which keeps only its low 32 bits, so a stored 4294967301 (2^32 + 5) would read back as 5.
     */
    @Override
    public Integer getSortOrder() {
        D2.f().e();
        if (D2.g().m(C2.r)) {
            return null;
        }
        return (int) D2.g().F(C2.r);
    }

    /**
     * Column keys for "BLBuildingContact": one long per schema field, f through u in schema order,
     * plus e, the value passed to every OsObjectBuilder.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {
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
        /**
         * Taken from objectSchemaInfo.c() and given to OsObjectBuilder in fh and qh.
         */
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            // 16 is the number of field keys looked up below; e is not counted.
            super(16);
            // Looks the table up by its schema name, not by the Java class name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BLBuildingContact");
            // Each key is looked up by schema name, so g holds "isUpdated", which isDefault reads,
            // and p holds "emailAddress", which getEmail reads.
            this.f = a("localId", "localId", objectSchemaInfo);
            this.g = a("isUpdated", "isUpdated", objectSchemaInfo);
            this.h = a("isCreated", "isCreated", objectSchemaInfo);
            this.i = a("remoteId", "remoteId", objectSchemaInfo);
            this.j = a("firstName", "firstName", objectSchemaInfo);
            this.k = a("lastName", "lastName", objectSchemaInfo);
            this.l = a("title", "title", objectSchemaInfo);
            this.m = a("workPhone", "workPhone", objectSchemaInfo);
            this.n = a("cellPhone", "cellPhone", objectSchemaInfo);
            this.o = a("fax", "fax", objectSchemaInfo);
            this.p = a("emailAddress", "emailAddress", objectSchemaInfo);
            this.q = a("isDisplayedToResidents", "isDisplayedToResidents", objectSchemaInfo);
            this.r = a("sortOrder", "sortOrder", objectSchemaInfo);
            this.s = a("isActive", "isActive", objectSchemaInfo);
            this.t = a("blobId", "blobId", objectSchemaInfo);
            this.u = a("imageUrl", "imageUrl", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies every key, including e, from src to dst; both must be a_2 instances or the casts
         * throw ClassCastException.
         */
        @Override
        protected final void b(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final a_2 src2 = (a_2) src;
            final a_2 dst2 = (a_2) dst;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
            dst2.k = src2.k;
            dst2.l = src2.l;
            dst2.m = src2.m;
            dst2.n = src2.n;
            dst2.o = src2.o;
            dst2.p = src2.p;
            dst2.q = src2.q;
            dst2.r = src2.r;
            dst2.s = src2.s;
            dst2.t = src2.t;
            dst2.u = src2.u;
            dst2.e = src2.e;
        }
    }
}
