/*
 * Maps AmenityReservation objects onto rows of the "BLAmenityLog" table: each getter and setter
 * reads or writes one column of the Row that proxyState.g() returns, at a column position held in
 * the nested a_2. Static helpers move data between plain objects and that table: copyOrUpdate
 * chooses between update (rewrite the row whose localId matches) and copy (build a new row),
 * insert and insertOrUpdate write through native Table setters and record row indexes in a
 * caller's map, and createDetachedCopy reads a managed object back into a plain
 * AmenityReservation. proxyState and columnInfo are assigned only in Xc, from the context returned
 * by BaseRealm.u2.get(), which the creating code fills with g(...) before constructing a proxy and
 * releases with a() afterwards. Two proxies are equal when Realm path, table name and row index
 * all match.
 */
package io.realm;

import com.welravia.mainapp.amenity.model.AmenityReservation;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class f1_2 extends AmenityReservation
    implements RealmObjectProxy {

    /**
     * Holds one long per persisted column of "BLAmenityLog", each looked up by column name in the
     * schema. The 12 passed to super matches the twelve a(...) calls. maxColumnIndexValue sizes
     * every OsObjectBuilder made in copy and update.
     */
    static final class a_2 extends ColumnInfo {
        long localIdIndex;
        long remoteIdIndex;
        long isUpdatedIndex;
        long isCreatedIndex;
        long typeIdIndex;
        long reservationIdIndex;
        long createdDateTimeIndex;
        long submittedByIndex;
        long reservedForUserIdIndex;
        long typeDescriptionIndex;
        long categoryTitleIndex;
        long categoryColorIndex;
        long maxColumnIndexValue;

        /**
         * Adding a column means adding a field and an a(...) call here, a line in copy, and a
         * b(...) call in createExpectedObjectSchemaInfo, and raising each count of 12 to match.
         * Each a(...) call passes the same column name twice.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BLAmenityLog");
            this.localIdIndex = this.a("localId", "localId", objectSchemaInfo);
            this.remoteIdIndex = this.a("remoteId", "remoteId", objectSchemaInfo);
            this.isUpdatedIndex = this.a("isUpdated", "isUpdated", objectSchemaInfo);
            this.isCreatedIndex = this.a("isCreated", "isCreated", objectSchemaInfo);
            this.typeIdIndex = this.a("typeId", "typeId", objectSchemaInfo);
            this.reservationIdIndex = this.a("reservationId", "reservationId", objectSchemaInfo);
            this.createdDateTimeIndex = this.a("createdDateTime", "createdDateTime", objectSchemaInfo);
            this.submittedByIndex = this.a("submittedBy", "submittedBy", objectSchemaInfo);
            this.reservedForUserIdIndex = this.a("reservedForUserId", "reservedForUserId", objectSchemaInfo);
            this.typeDescriptionIndex = this.a("typeDescription", "typeDescription", objectSchemaInfo);
            this.categoryTitleIndex = this.a("categoryTitle", "categoryTitle", objectSchemaInfo);
            this.categoryColorIndex = this.a("categoryColor", "categoryColor", objectSchemaInfo);
            // Read once, after all twelve columns are resolved, so OsObjectBuilder can be sized
            // from this one value.
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        /**
         * Both arguments are cast to a_2, so any other ColumnInfo type throws ClassCastException.
         * A field added to a_2 but left out of this list would keep its old value in dst.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final f1_2.a_2 srcInfo = (f1_2.a_2) src;
            final f1_2.a_2 dstInfo = (f1_2.a_2) dst;
            dstInfo.localIdIndex = srcInfo.localIdIndex;
            dstInfo.remoteIdIndex = srcInfo.remoteIdIndex;
            dstInfo.isUpdatedIndex = srcInfo.isUpdatedIndex;
            dstInfo.isCreatedIndex = srcInfo.isCreatedIndex;
            dstInfo.typeIdIndex = srcInfo.typeIdIndex;
            dstInfo.reservationIdIndex = srcInfo.reservationIdIndex;
            dstInfo.createdDateTimeIndex = srcInfo.createdDateTimeIndex;
            dstInfo.submittedByIndex = srcInfo.submittedByIndex;
            dstInfo.reservedForUserIdIndex = srcInfo.reservedForUserIdIndex;
            dstInfo.typeDescriptionIndex = srcInfo.typeDescriptionIndex;
            dstInfo.categoryTitleIndex = srcInfo.categoryTitleIndex;
            dstInfo.categoryColorIndex = srcInfo.categoryColorIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Neither this field nor proxyState has an initializer, so a value assigned before the
     * constructor body runs is not overwritten.
     */
    private f1_2.a_2 columnInfo;
    /**
     * Null until Xc runs. Every accessor, hashCode and equals dereference it, and K8 hands it to
     * the static helpers.
     */
    private ProxyState<AmenityReservation> proxyState;

    /**
     * Built once when the class is initialized, and returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body calls n() on proxyState, which only Xc assigns, so Xc must already have run on this
     * instance by the time the body executes.
     */
    f1_2() {
        this.proxyState.n();
    }

    /**
     * A second call returns at once, so whatever state the first call set is kept. Otherwise the
     * column info and the four values passed to p, q, m and o all come from one context object.
     * copyOrUpdate and newProxyInstance load that same context through g(...) just before
     * constructing a proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public void Xc() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.u2.get();
        // The context must hold an a_2 at this point, or the cast throws ClassCastException.
        this.columnInfo = (f1_2.a_2)context.c();
        this.proxyState = new ProxyState<>(this);

        this.proxyState.p(context.e());

        this.proxyState.q(context.f());

        this.proxyState.m(context.b());
        this.proxyState.o(context.d());
    }

    /**
     * Each getter first calls proxyState.f().e() and only then reads the Row from g() at this
     * class's column. localId is read as a string without a null test.
     */
    @Override
    @SuppressWarnings("cast")
    public String getLocalId() {
        this.proxyState.f().e();
        return this.proxyState.g().P(this.columnInfo.localIdIndex);
    }

    @Override
    public void setLocalId(String value) {
        // localId is the primary key used by every insert and lookup below. When i() is false the
        // call throws. When it is true the call returns without storing the value, so the key
        // never changes through this setter.
        if (!this.proxyState.i()) {
            this.proxyState.f().e();
            throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
        }
    }

    /**
     * Backed by the remoteId column; no column is named serverId.
     */
    @Override
    @SuppressWarnings("cast")
    public String getServerId() {
        this.proxyState.f().e();
        return this.proxyState.g().P(this.columnInfo.remoteIdIndex);
    }

    @Override
    public void setServerId(String value) {
        // All nullable setters below share this shape. When i() is true, the value is written only
        // if d() is also true, through row.i() with row.getIndex() and a final true argument; if
        // d() is false the value is dropped. When i() is false, f().e() runs first and then the
        // Row's own setter is used.
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                io.realm.internal.Row row = this.proxyState.g();
                // A null string goes to M on the table path or o on the Row path; non-null strings
                // go to N or d instead.
                if (value == null) {
                    row.i().M(this.columnInfo.remoteIdIndex, row.getIndex(), true);
                } else {
                    row.i().N(this.columnInfo.remoteIdIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().o(this.columnInfo.remoteIdIndex);
            } else {
                this.proxyState.g().d(this.columnInfo.remoteIdIndex, value);
            }
        }
    }

    /**
     * Reads the isUpdated column, so the getter name and the stored column name differ.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isPending() {
        this.proxyState.f().e();
        return this.proxyState.g().B(this.columnInfo.isUpdatedIndex);
    }

    /**
     * Booleans have no null branch: G writes on the row.i() path and A writes on the Row path.
     */
    @Override
    public void setPending(boolean value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                io.realm.internal.Row row = this.proxyState.g();
                row.i().G(this.columnInfo.isUpdatedIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.f().e();
            this.proxyState.g().A(this.columnInfo.isUpdatedIndex, value);
        }
    }

    /**
     * Reads the isCreated column, which is what isDirty reports.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isDirty() {
        this.proxyState.f().e();
        return this.proxyState.g().B(this.columnInfo.isCreatedIndex);
    }

    @Override
    public void setDirty(boolean value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                io.realm.internal.Row row = this.proxyState.g();
                row.i().G(this.columnInfo.isCreatedIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.f().e();
            this.proxyState.g().A(this.columnInfo.isCreatedIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String getTypeId() {
        this.proxyState.f().e();
        return this.proxyState.g().P(this.columnInfo.typeIdIndex);
    }

    /**
     * Apart from its column index, this setter is identical to the other string setters; null
     * clears the column through M or o.
     */
    @Override
    public void setTypeId(java.lang.String value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                io.realm.internal.Row row = this.proxyState.g();
                if (value == null) {
                    row.i().M(this.columnInfo.typeIdIndex, row.getIndex(), true);
                } else {
                    row.i().N(this.columnInfo.typeIdIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().o(this.columnInfo.typeIdIndex);
            } else {
                this.proxyState.g().d(this.columnInfo.typeIdIndex, value);
            }
        }
    }

    /**
     * Reads reservationId as a string, with the same f().e() call first.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String getReservationId() {
        this.proxyState.f().e();
        return this.proxyState.g().P(this.columnInfo.reservationIdIndex);
    }

    @Override
    public void setReservationId(java.lang.String value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                io.realm.internal.Row row = this.proxyState.g();
                if (value == null) {
                    row.i().M(this.columnInfo.reservationIdIndex, row.getIndex(), true);
                } else {
                    row.i().N(this.columnInfo.reservationIdIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().o(this.columnInfo.reservationIdIndex);
            } else {
                this.proxyState.g().d(this.columnInfo.reservationIdIndex, value);
            }
        }
    }

    /**
     * m(...) is checked first. When it returns true, null is returned and H is never called;
     * otherwise H's result is cast to Date.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date getCreatedDateTime() {
        this.proxyState.f().e();
        if (this.proxyState.g().m(this.columnInfo.createdDateTimeIndex)) {
            return null;
        }
        return (java.util.Date) this.proxyState.g().H(this.columnInfo.createdDateTimeIndex);
    }

    /**
     * Non-null dates use H on the row.i() path and z on the Row path in place of the string
     * writers.
     */
    @Override
    public void setCreatedDateTime(java.util.Date value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                io.realm.internal.Row row = this.proxyState.g();
                if (value == null) {
                    row.i().M(this.columnInfo.createdDateTimeIndex, row.getIndex(), true);
                } else {
                    row.i().H(this.columnInfo.createdDateTimeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().o(this.columnInfo.createdDateTimeIndex);
            } else {
                this.proxyState.g().z(this.columnInfo.createdDateTimeIndex, value);
            }
        }
    }

    /**
     * Uses the same null test as the date getter. F's result is narrowed with an (int) cast and
     * then autoboxed to Integer, so a stored 7 comes back as Integer 7.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer getSubmittedBy() {
        this.proxyState.f().e();
        if (this.proxyState.g().m(this.columnInfo.submittedByIndex)) {
            return null;
        }
        return (int) this.proxyState.g().F(this.columnInfo.submittedByIndex);
    }

    /**
     * The value is unboxed with intValue() before writing: L on the row.i() path, l on the Row
     * path. Null takes the M or o branch instead.
     */
    @Override
    public void setSubmittedBy(java.lang.Integer value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                io.realm.internal.Row row = this.proxyState.g();
                if (value == null) {
                    row.i().M(this.columnInfo.submittedByIndex, row.getIndex(), true);
                } else {
                    row.i().L(this.columnInfo.submittedByIndex, row.getIndex(), value.intValue(), true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().o(this.columnInfo.submittedByIndex);
            } else {
                this.proxyState.g().l(this.columnInfo.submittedByIndex, value.intValue());
            }
        }
    }

    /**
     * Shares the exact logic of getSubmittedBy, only at reservedForUserIdIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer getReservedForUserId() {
        this.proxyState.f().e();
        if (this.proxyState.g().m(this.columnInfo.reservedForUserIdIndex)) {
            return null;
        }
        return (int) this.proxyState.g().F(this.columnInfo.reservedForUserIdIndex);
    }

    /**
     * Mirrors setSubmittedBy for the reservedForUserId column.
     */
    @Override
    public void setReservedForUserId(java.lang.Integer value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                io.realm.internal.Row row = this.proxyState.g();
                if (value == null) {
                    row.i().M(this.columnInfo.reservedForUserIdIndex, row.getIndex(), true);
                } else {
                    row.i().L(this.columnInfo.reservedForUserIdIndex, row.getIndex(), value.intValue(), true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().o(this.columnInfo.reservedForUserIdIndex);
            } else {
                this.proxyState.g().l(this.columnInfo.reservedForUserIdIndex, value.intValue());
            }
        }
    }

    /**
     * typeDescription, categoryTitle and categoryColor are plain nullable string columns, handled
     * exactly like typeId.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String getTypeDescription() {
        this.proxyState.f().e();
        return this.proxyState.g().P(this.columnInfo.typeDescriptionIndex);
    }

    @Override
    public void setTypeDescription(java.lang.String value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                io.realm.internal.Row row = this.proxyState.g();
                if (value == null) {
                    row.i().M(this.columnInfo.typeDescriptionIndex, row.getIndex(), true);
                } else {
                    row.i().N(this.columnInfo.typeDescriptionIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().o(this.columnInfo.typeDescriptionIndex);
            } else {
                this.proxyState.g().d(this.columnInfo.typeDescriptionIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String getCategoryTitle() {
        this.proxyState.f().e();
        return this.proxyState.g().P(this.columnInfo.categoryTitleIndex);
    }

    @Override
    public void setCategoryTitle(java.lang.String value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                io.realm.internal.Row row = this.proxyState.g();
                if (value == null) {
                    row.i().M(this.columnInfo.categoryTitleIndex, row.getIndex(), true);
                } else {
                    row.i().N(this.columnInfo.categoryTitleIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().o(this.columnInfo.categoryTitleIndex);
            } else {
                this.proxyState.g().d(this.columnInfo.categoryTitleIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String getCategoryColor() {
        this.proxyState.f().e();
        return this.proxyState.g().P(this.columnInfo.categoryColorIndex);
    }

    /**
     * This is the last column setter; the order of columns here matches the order used in copy,
     * update, insert and toString.
     */
    @Override
    public void setCategoryColor(java.lang.String value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                io.realm.internal.Row row = this.proxyState.g();
                if (value == null) {
                    row.i().M(this.columnInfo.categoryColorIndex, row.getIndex(), true);
                } else {
                    row.i().N(this.columnInfo.categoryColorIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.f().e();
            if (value == null) {
                this.proxyState.g().o(this.columnInfo.categoryColorIndex);
            } else {
                this.proxyState.g().d(this.columnInfo.categoryColorIndex, value);
            }
        }
    }

    /**
     * Gives the static helpers access to proxyState. They call f() on it to find the owning
     * BaseRealm and g().getIndex() to reuse an existing row index.
     */
    @Override
    public ProxyState<?> K8() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new a_2 from the given schema on every call; nothing here caches it.
     */
    public static f1_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new f1_2.a_2(schemaInfo);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 12 equals the number of b(...) calls below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLAmenityLog", 12, 0);
        // localId is the only column with all three flags true. isUpdated and isCreated set only
        // the last flag, and every other column leaves all three false.
        builder.b("localId", RealmFieldType.STRING, true, true, true);
        builder.b("remoteId", RealmFieldType.STRING, false, false, false);
        builder.b("isUpdated", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isCreated", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("typeId", RealmFieldType.STRING, false, false, false);
        builder.b("reservationId", RealmFieldType.STRING, false, false, false);
        builder.b("createdDateTime", RealmFieldType.DATE, false, false, false);
        builder.b("submittedBy", RealmFieldType.INTEGER, false, false, false);
        builder.b("reservedForUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("typeDescription", RealmFieldType.STRING, false, false, false);
        builder.b("categoryTitle", RealmFieldType.STRING, false, false, false);
        builder.b("categoryColor", RealmFieldType.STRING, false, false, false);
        return builder.c();
    }

    /**
     * Returns the input itself when it already belongs to a Realm at the same path. It returns the
     * cached proxy when this input was handled earlier in the same operation. Otherwise it
     * rewrites the row with a matching localId (when update is true and a match exists), or builds
     * a new row through copy.
     */
    public static AmenityReservation copyOrUpdate(Realm realm, f1_2.a_2 columnInfo, AmenityReservation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy whose state returns a null BaseRealm from f() is treated like a plain object and
        // falls through to the copy path.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).K8().f() != null) {
            BaseRealm realm$$1 = ((RealmObjectProxy) object).K8().f();
            // The c fields of the two BaseRealm instances must be identical, or
            // IllegalArgumentException is thrown before any path comparison.
            if (realm$$1.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object is already stored in this Realm, so nothing is copied. A
            // different path falls through and is copied in.
            if (realm$$1.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.u2.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AmenityReservation) cachedRealmObject;
        }

        AmenityReservation realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.V0(AmenityReservation.class);
            long pkColumnIndex = columnInfo.localIdIndex;
            // The lookup passes object.getLocalId() as it stands. NO_MATCH turns canUpdate off, so
            // the object is copied even though update was requested.
            long rowIndex = table.i(pkColumnIndex, object.getLocalId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // g(...) loads the context that the constructor's Xc reads. a() sits in
                    // finally, so it runs even if construction throws.
                    context.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.f1_2();
                    // Caching before update means any later reference to the same input in this
                    // operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.a();
                }
            }
        }

        // Only update true plus a found row reaches update. Every other case goes to copy, which
        // receives the caller's original update flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a brand-new row from all twelve getters of newObject, including localId, through one
     * OsObjectBuilder, then wraps the row in a proxy.
     */
    public static AmenityReservation copy(Realm realm, f1_2.a_2 columnInfo, AmenityReservation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AmenityReservation) cachedRealmObject;
        }

        Table table = realm.V0(AmenityReservation.class);
        // maxColumnIndexValue sizes the builder so that each column position set below fits.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.u(columnInfo.localIdIndex, newObject.getLocalId());
        builder.u(columnInfo.remoteIdIndex, newObject.getServerId());
        builder.c(columnInfo.isUpdatedIndex, newObject.isPending());
        builder.c(columnInfo.isCreatedIndex, newObject.isDirty());
        builder.u(columnInfo.typeIdIndex, newObject.getTypeId());
        builder.u(columnInfo.reservationIdIndex, newObject.getReservationId());
        builder.d(columnInfo.createdDateTimeIndex, newObject.getCreatedDateTime());
        builder.g(columnInfo.submittedByIndex, newObject.getSubmittedBy());
        builder.g(columnInfo.reservedForUserIdIndex, newObject.getReservedForUserId());
        builder.u(columnInfo.typeDescriptionIndex, newObject.getTypeDescription());
        builder.u(columnInfo.categoryTitleIndex, newObject.getCategoryTitle());
        builder.u(columnInfo.categoryColorIndex, newObject.getCategoryColor());

        // z() produces the Row that newProxyInstance wraps. Caching it under newObject makes
        // repeated inputs in one operation map to a single new row.
        f1_2 realmObjectCopy = newProxyInstance(realm, builder.z());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight through native Table setters and returns its row index. An object
     * already managed at this Realm's path is not written again; its current index is returned.
     */
    public static long insert(Realm realm, AmenityReservation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).K8().f() != null && ((RealmObjectProxy) object).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).K8().g().getIndex();
        }
        Table table = realm.V0(AmenityReservation.class);
        long tableNativePtr = table.getNativePtr();
        // Column info is fetched from realm.I().f(...) and cast to a_2 here, rather than passed in
        // as copy and update receive it.
        f1_2.a_2 columnInfo = (f1_2.a_2) realm.I().f(AmenityReservation.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        String primaryKeyValue = object.getLocalId();
        long rowIndex = Table.NO_MATCH;
        // A null localId skips the lookup and leaves NO_MATCH, so a new row is created with a null
        // key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // With no match, a row carrying the key is created. With a match, the key is passed to
        // Table.P, and the found index is used for the writes below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.P(primaryKeyValue);
        }
        // The map entry is stored before any column is written.
        cache.put(object, rowIndex);
        String realmGet$serverId = object.getServerId();
        // insert writes a column only when the getter returns non-null; a null leaves that column
        // as the row already held it.
        if (realmGet$serverId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$serverId, false);
        }
        // Boolean columns are written unconditionally since they cannot be null. Every native
        // setter here passes false as its last argument.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isPending(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isDirty(), false);
        String realmGet$typeId = object.getTypeId();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
        }
        String realmGet$reservationId = object.getReservationId();
        if (realmGet$reservationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reservationIdIndex, rowIndex, realmGet$reservationId, false);
        }
        java.util.Date realmGet$createdDateTime = object.getCreatedDateTime();
        if (realmGet$createdDateTime != null) {
            // Dates are stored as getTime(), milliseconds since the epoch; a Date 1500 ms after
            // the epoch is written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateTimeIndex, rowIndex, realmGet$createdDateTime.getTime(), false);
        }
        Number realmGet$submittedBy = object.getSubmittedBy();
        if (realmGet$submittedBy != null) {
            // The Integer is widened with longValue() before the native write, so 42 is stored as
            // 42L.
            Table.nativeSetLong(tableNativePtr, columnInfo.submittedByIndex, rowIndex, realmGet$submittedBy.longValue(), false);
        }
        Number realmGet$reservedForUserId = object.getReservedForUserId();
        if (realmGet$reservedForUserId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.reservedForUserIdIndex, rowIndex, realmGet$reservedForUserId.longValue(), false);
        }
        String realmGet$typeDescription = object.getTypeDescription();
        if (realmGet$typeDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeDescriptionIndex, rowIndex, realmGet$typeDescription, false);
        }
        String realmGet$categoryTitle = object.getCategoryTitle();
        if (realmGet$categoryTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryTitleIndex, rowIndex, realmGet$categoryTitle, false);
        }
        String realmGet$categoryColor = object.getCategoryColor();
        if (realmGet$categoryColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryColorIndex, rowIndex, realmGet$categoryColor, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert logic to each object but returns nothing; every index lands
     * in cache. An object already in cache, for example one listed twice by the iterator, is
     * written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.V0(AmenityReservation.class);
        long tableNativePtr = table.getNativePtr();
        // The table pointer, column info and key column are resolved once before the loop and
        // shared by every object.
        f1_2.a_2 columnInfo = (f1_2.a_2) realm.I().f(AmenityReservation.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        AmenityReservation object = null;
        while (objects.hasNext()) {
            object = (AmenityReservation) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object at this path only records its existing row index and is not
                // written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).K8().f() != null && ((RealmObjectProxy) object).K8().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).K8().g().getIndex());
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
                    // As in the single insert, a key that already has a row is handed to Table.P
                    // and that row index is kept.
                    Table.P(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$serverId = object.getServerId();
                if (realmGet$serverId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$serverId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isPending(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isDirty(), false);
                String realmGet$typeId = object.getTypeId();
                if (realmGet$typeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
                }
                String realmGet$reservationId = object.getReservationId();
                if (realmGet$reservationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reservationIdIndex, rowIndex, realmGet$reservationId, false);
                }
                java.util.Date realmGet$createdDateTime = object.getCreatedDateTime();
                if (realmGet$createdDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateTimeIndex, rowIndex, realmGet$createdDateTime.getTime(), false);
                }
                Number realmGet$submittedBy = object.getSubmittedBy();
                if (realmGet$submittedBy != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.submittedByIndex, rowIndex, realmGet$submittedBy.longValue(), false);
                }
                Number realmGet$reservedForUserId = object.getReservedForUserId();
                if (realmGet$reservedForUserId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.reservedForUserIdIndex, rowIndex, realmGet$reservedForUserId.longValue(), false);
                }
                String realmGet$typeDescription = object.getTypeDescription();
                if (realmGet$typeDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeDescriptionIndex, rowIndex, realmGet$typeDescription, false);
                }
                String realmGet$categoryTitle = object.getCategoryTitle();
                if (realmGet$categoryTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryTitleIndex, rowIndex, realmGet$categoryTitle, false);
                }
                String realmGet$categoryColor = object.getCategoryColor();
                if (realmGet$categoryColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryColorIndex, rowIndex, realmGet$categoryColor, false);
                }
            }
        }
    }

    /**
     * Unlike insert, a found row is reused without calling Table.P. Every nullable column is
     * written either with its value or with nativeSetNull, so the row ends up matching the object
     * in all twelve columns.
     */
    public static long insertOrUpdate(Realm realm, AmenityReservation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).K8().f() != null && ((RealmObjectProxy) object).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).K8().g().getIndex();
        }
        Table table = realm.V0(AmenityReservation.class);
        long tableNativePtr = table.getNativePtr();
        f1_2.a_2 columnInfo = (f1_2.a_2) realm.I().f(AmenityReservation.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        String primaryKeyValue = object.getLocalId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$serverId = object.getServerId();
        if (realmGet$serverId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$serverId, false);
        } else {
            // For example, if the row held typeId "A" and the object's typeId is null, insert
            // would keep "A", while this path stores null.
            Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isPending(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isDirty(), false);
        String realmGet$typeId = object.getTypeId();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIdIndex, rowIndex, false);
        }
        String realmGet$reservationId = object.getReservationId();
        if (realmGet$reservationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reservationIdIndex, rowIndex, realmGet$reservationId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reservationIdIndex, rowIndex, false);
        }
        java.util.Date realmGet$createdDateTime = object.getCreatedDateTime();
        if (realmGet$createdDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateTimeIndex, rowIndex, realmGet$createdDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDateTimeIndex, rowIndex, false);
        }
        Number realmGet$submittedBy = object.getSubmittedBy();
        if (realmGet$submittedBy != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.submittedByIndex, rowIndex, realmGet$submittedBy.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.submittedByIndex, rowIndex, false);
        }
        Number realmGet$reservedForUserId = object.getReservedForUserId();
        if (realmGet$reservedForUserId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.reservedForUserIdIndex, rowIndex, realmGet$reservedForUserId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reservedForUserIdIndex, rowIndex, false);
        }
        String realmGet$typeDescription = object.getTypeDescription();
        if (realmGet$typeDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeDescriptionIndex, rowIndex, realmGet$typeDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeDescriptionIndex, rowIndex, false);
        }
        String realmGet$categoryTitle = object.getCategoryTitle();
        if (realmGet$categoryTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryTitleIndex, rowIndex, realmGet$categoryTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryTitleIndex, rowIndex, false);
        }
        String realmGet$categoryColor = object.getCategoryColor();
        if (realmGet$categoryColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryColorIndex, rowIndex, realmGet$categoryColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryColorIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: same per-object writes, with cache used both to skip repeats
     * and to report each row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.V0(AmenityReservation.class);
        long tableNativePtr = table.getNativePtr();
        f1_2.a_2 columnInfo = (f1_2.a_2) realm.I().f(AmenityReservation.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        AmenityReservation object = null;
        while (objects.hasNext()) {
            object = (AmenityReservation) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object at this Realm's path only has its current index recorded, and
                // its columns are not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).K8().f() != null && ((RealmObjectProxy) object).K8().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).K8().g().getIndex());
                    continue;
                }
                String primaryKeyValue = object.getLocalId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$serverId = object.getServerId();
                if (realmGet$serverId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$serverId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, object.isPending(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreatedIndex, rowIndex, object.isDirty(), false);
                String realmGet$typeId = object.getTypeId();
                if (realmGet$typeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIdIndex, rowIndex, false);
                }
                String realmGet$reservationId = object.getReservationId();
                if (realmGet$reservationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reservationIdIndex, rowIndex, realmGet$reservationId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reservationIdIndex, rowIndex, false);
                }
                java.util.Date realmGet$createdDateTime = object.getCreatedDateTime();
                if (realmGet$createdDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateTimeIndex, rowIndex, realmGet$createdDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdDateTimeIndex, rowIndex, false);
                }
                Number realmGet$submittedBy = object.getSubmittedBy();
                if (realmGet$submittedBy != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.submittedByIndex, rowIndex, realmGet$submittedBy.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.submittedByIndex, rowIndex, false);
                }
                Number realmGet$reservedForUserId = object.getReservedForUserId();
                if (realmGet$reservedForUserId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.reservedForUserIdIndex, rowIndex, realmGet$reservedForUserId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reservedForUserIdIndex, rowIndex, false);
                }
                String realmGet$typeDescription = object.getTypeDescription();
                if (realmGet$typeDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeDescriptionIndex, rowIndex, realmGet$typeDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeDescriptionIndex, rowIndex, false);
                }
                String realmGet$categoryTitle = object.getCategoryTitle();
                if (realmGet$categoryTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryTitleIndex, rowIndex, realmGet$categoryTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryTitleIndex, rowIndex, false);
                }
                String realmGet$categoryColor = object.getCategoryColor();
                if (realmGet$categoryColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryColorIndex, rowIndex, realmGet$categoryColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryColorIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null for a null input or once currentDepth exceeds maxDepth; with maxDepth 3, depth
     * 4 yields null. cache maps each managed object to its plain copy and the shallowest depth at
     * which that copy was filled.
     */
    public static AmenityReservation createDetachedCopy(AmenityReservation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AmenityReservation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AmenityReservation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the copy was cached at minDepth 2 and is reached again at depth 3, it is returned
            // unchanged. Reached at depth 1, the same copy is refilled below and minDepth becomes
            // 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (AmenityReservation)cachedObject.object;
            }
            unmanagedObject = (AmenityReservation)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // All twelve values are scalars copied through the managed getters, so no nested call ever
        // passes currentDepth further down.
        unmanagedObject.setLocalId(realmObject.getLocalId());
        unmanagedObject.setServerId(realmObject.getServerId());
        unmanagedObject.setPending(realmObject.isPending());
        unmanagedObject.setDirty(realmObject.isDirty());
        unmanagedObject.setTypeId(realmObject.getTypeId());
        unmanagedObject.setReservationId(realmObject.getReservationId());
        unmanagedObject.setCreatedDateTime(realmObject.getCreatedDateTime());
        unmanagedObject.setSubmittedBy(realmObject.getSubmittedBy());
        unmanagedObject.setReservedForUserId(realmObject.getReservedForUserId());
        unmanagedObject.setTypeDescription(realmObject.getTypeDescription());
        unmanagedObject.setCategoryTitle(realmObject.getCategoryTitle());
        unmanagedObject.setCategoryColor(realmObject.getCategoryColor());
        return unmanagedObject;
    }

    /**
     * g(...) has to run before the constructor so that Xc can pick up this realm, row and column
     * info, and a() runs once the proxy exists.
     */
    private static f1_2 newProxyInstance(BaseRealm realm, io.realm.internal.Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
        objectContext.g(realm, row, realm.I().f(AmenityReservation.class), false, Collections.<String>emptyList());
        f1_2 obj = new f1_2();
        objectContext.a();
        return obj;
    }

    /**
     * Fills a builder with every column of newObject, including localId, and calls A() on it. It
     * returns realmObject as given, which copyOrUpdate already bound to the row whose localId
     * matched.
     */
    static AmenityReservation update(Realm realm, f1_2.a_2 columnInfo, AmenityReservation realmObject, AmenityReservation newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V0(AmenityReservation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.u(columnInfo.localIdIndex, newObject.getLocalId());
        builder.u(columnInfo.remoteIdIndex, newObject.getServerId());
        builder.c(columnInfo.isUpdatedIndex, newObject.isPending());
        builder.c(columnInfo.isCreatedIndex, newObject.isDirty());
        builder.u(columnInfo.typeIdIndex, newObject.getTypeId());
        builder.u(columnInfo.reservationIdIndex, newObject.getReservationId());
        builder.d(columnInfo.createdDateTimeIndex, newObject.getCreatedDateTime());
        builder.g(columnInfo.submittedByIndex, newObject.getSubmittedBy());
        builder.g(columnInfo.reservedForUserIdIndex, newObject.getReservedForUserId());
        builder.u(columnInfo.typeDescriptionIndex, newObject.getTypeDescription());
        builder.u(columnInfo.categoryTitleIndex, newObject.getCategoryTitle());
        builder.u(columnInfo.categoryColorIndex, newObject.getCategoryColor());
        builder.A();
        return realmObject;
    }

    /**
     * Each column is labelled by its stored name, so getServerId prints as {remoteId:...}.
     * Nullable values print "null", and each non-null one is read twice: once for the test and
     * once to append.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.Tg(this) is false, no column is read and "Invalid object" is returned.
        if (!RealmObject.Tg(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BLAmenityLog = proxy[");
        stringBuilder.append("{localId:");
        stringBuilder.append(getLocalId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remoteId:");
        stringBuilder.append(getServerId() != null ? getServerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpdated:");
        stringBuilder.append(isPending());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCreated:");
        stringBuilder.append(isDirty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeId:");
        stringBuilder.append(getTypeId() != null ? getTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reservationId:");
        stringBuilder.append(getReservationId() != null ? getReservationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDateTime:");
        stringBuilder.append(getCreatedDateTime() != null ? getCreatedDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{submittedBy:");
        stringBuilder.append(getSubmittedBy() != null ? getSubmittedBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reservedForUserId:");
        stringBuilder.append(getReservedForUserId() != null ? getReservedForUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeDescription:");
        stringBuilder.append(getTypeDescription() != null ? getTypeDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryTitle:");
        stringBuilder.append(getCategoryTitle() != null ? getCategoryTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryColor:");
        stringBuilder.append(getCategoryColor() != null ? getCategoryColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses the same three values that equals compares, so proxies that are equal always produce
     * the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().i().r();
        long rowIndex = proxyState.g().getIndex();

        // Combines as 31*(31*(31*17 + pathHash) + tableHash) + indexHash, with 0 standing in for a
        // null path or table name.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XORing its upper and lower 32 bits; index 5
        // contributes 5 because its upper half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Only another f1_2 can be equal, never a plain AmenityReservation or a subclass. Realm path,
     * the string from g().i().r(), and row index must all match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (f1_2.class != o.getClass()) return false;

        f1_2 aAmenityLog = (f1_2)o;

        String path = proxyState.f().getPath();
        String otherPath = aAmenityLog.proxyState.f().getPath();
        // Two null paths count as equal; a null on only one side makes the result false. The
        // table-name check below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().i().r();
        String otherTableName = aAmenityLog.proxyState.g().i().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getIndex() != aAmenityLog.proxyState.g().getIndex()) return false;

        return true;
    }
}
