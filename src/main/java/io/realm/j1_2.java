/*
 * Backs the Amenity2 model with a database row. The overridden getters and setters read and write
 * that row through the proxy state G2 and the column keys F2 rather than through plain fields. The
 * column keys come from a BLAmenity schema with 19 properties, built statically by rh and resolved
 * per realm by a_2. Xc fills G2 and F2 lazily from the context in BaseRealm.u2, which xh and oh
 * prepare with objectContext.g before constructing a proxy and reset with objectContext.a
 * afterwards. The static half moves object graphs: oh, nh and yh copy into a realm and return
 * proxies, th and uh insert rows, vh and wh insert or overwrite by primary key, and qh builds a
 * detached copy limited by depth. Each of these routines threads a cache through its linked-object
 * calls, so a source object reached twice maps to one proxy, row index or copy.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Extends the plain Amenity2 model so that code holding an Amenity2 reference reaches the row
 * transparently. Through RealmObjectProxy, K8 hands out G2, which lets other code read this
 * object's realm and row index.
 */
public class j1_2 extends com.welravia.mainapp.amenity.model.Amenity2
    implements RealmObjectProxy {

    /**
     * Column-key table for BLAmenity: one long per persisted property, resolved by name from the
     * live schema, plus e, which is handed to every OsObjectBuilder this class creates. ph creates
     * instances, and th, uh, vh and wh obtain one by casting realm.I().f(Amenity2.class). The
     * fields are therefore only meaningful against the schema they were resolved from.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * f through x follow the addColumnDetails order one for one, f being localId and x
         * maxDaysPerReservation. Every accessor and copy routine picks its column by these
         * letters, so swapping two assignments would silently read and write the wrong column. f
         * also serves as pkColumnIndex in oh, th, uh, vh and wh.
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
         * Not one of the property columns. It is read from the object schema after all columns are
         * registered, and is passed as the second argument to OsObjectBuilder in yh and nh.
         */
        long e;

        /**
         * Looks up the BLAmenity object schema once and registers each property under the same
         * Java and column name. The 19 given to super matches the 19 addColumnDetails calls below.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BLAmenity");
            this.f = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.g = addColumnDetails("remoteId", "remoteId", objectSchemaInfo);
            this.h = addColumnDetails("isUpdated", "isUpdated", objectSchemaInfo);
            this.i = addColumnDetails("isCreated", "isCreated", objectSchemaInfo);
            this.j = addColumnDetails("isAllowedToReserve", "isAllowedToReserve", objectSchemaInfo);
            this.k = addColumnDetails("name", "name", objectSchemaInfo);
            this.l = addColumnDetails("instructions", "instructions", objectSchemaInfo);
            this.m = addColumnDetails("isActive", "isActive", objectSchemaInfo);
            this.n = addColumnDetails("operationalHours", "operationalHours", objectSchemaInfo);
            this.o = addColumnDetails("liabilityWaiver", "liabilityWaiver", objectSchemaInfo);
            this.p = addColumnDetails("isLiabilityWaiverRequired", "isLiabilityWaiverRequired", objectSchemaInfo);
            this.q = addColumnDetails("allowsResidentBlobUpload", "allowsResidentBlobUpload", objectSchemaInfo);
            this.r = addColumnDetails("blobs", "blobs", objectSchemaInfo);
            this.s = addColumnDetails("paymentCategory", "paymentCategory", objectSchemaInfo);
            this.t = addColumnDetails("isPaymentRequired", "isPaymentRequired", objectSchemaInfo);
            this.u = addColumnDetails("allowsMultidayReservations", "allowsMultidayReservations", objectSchemaInfo);
            this.v = addColumnDetails("checkInTime", "checkInTime", objectSchemaInfo);
            this.w = addColumnDetails("checkOutTime", "checkOutTime", objectSchemaInfo);
            this.x = addColumnDetails("maxDaysPerReservation", "maxDaysPerReservation", objectSchemaInfo);
            // Taken from the same object schema after the columns, so it reflects the schema this
            // instance was built against.
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies every key, including e, from rawSrc to rawDst. Both arguments must be a_2
         * instances, or the casts throw ClassCastException. A field added to the class but not
         * listed here would keep its old value in rawDst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.e = src.e;
        }
    }

    /**
     * Built once when the class is initialised, by rh, and returned unchanged by sh.
     */
    private static final OsObjectSchemaInfo J2 = rh();
    /**
     * Column keys for this proxy's table. Xc assigns them from context.c(), and every accessor
     * indexes the row with one of its fields.
     */
    private a_2 F2;
    /**
     * Per-instance proxy state. Accessors get the row from G2.g() and the owning realm from
     * G2.f(), and every setter branches on G2.i().
     */
    private ProxyState<com.welravia.mainapp.amenity.model.Amenity2> G2;
    /**
     * Cached wrapper around the operationalHours link list, created on the first Cb call, so that
     * later calls return the same RealmList instance.
     */
    private RealmList<com.welravia.mainapp.amenity.model.OperationalHours> H2;
    /**
     * Cached wrapper around the blobs link list, created on the first t2 call, with the same reuse
     * as H2.
     */
    private RealmList<com.welravia.mainapp.amenity.model.AmenityDocument> I2;

    /**
     * G2 must already be non-null here, since it has no initializer and Xc is the only code shown
     * that assigns it. A field without an initializer keeps any value set while the superclass
     * constructor runs, so an assignment made then survives into this body.
     */
    j1_2() {
        G2.n();
    }

    /**
     * Idempotent: once G2 exists, the method returns at once, so a later call cannot rebind this
     * proxy to another row. On the first call, it takes the RealmObjectContext from BaseRealm.u2,
     * copies its column info into F2, and copies four context values into a new ProxyState.
     * Whatever the caller passed to objectContext.g beforehand decides which realm and row the
     * proxy ends up with.
     */
    @Override
    public void Xc() {
        if (G2 != null) {
            return;
        }
        // The context must already hold this object's data, as xh and oh arrange by calling
        // objectContext.g before the constructor. Otherwise F2 and G2 would be taken from whatever
        // the context held last.
        final BaseRealm.RealmObjectContext context = BaseRealm.u2.get();
        F2 = (a_2) context.c();
        G2 = new ProxyState<com.welravia.mainapp.amenity.model.Amenity2>(this);
        G2.p(context.e());
        G2.q(context.f());
        G2.m(context.b());
        G2.o(context.d());
    }

    /**
     * Returns the state Xc created. The copy and insert routines use it to compare realm paths and
     * to read a linked object's row index via K8().g().getIndex().
     */
    @Override
    public ProxyState<?> K8() {
        return G2;
    }

    /**
     * Reads localId from column f as a string. Like every getter in this class, it calls
     * G2.f().e() before touching the row.
     */
    @Override
    public String b() {
        G2.f().e();
        return G2.g().P(F2.f);
    }

    /**
     * Never writes column f. When G2.i() is true the call returns without effect; otherwise it
     * calls G2.f().e() and throws. The key reaches a row only through OsObjectBuilder in nh and
     * yh, or through createRowWithPrimaryKey in th, uh, vh and wh.
     */
    @Override
    public void a(String value) {
        // The primary key may only be set while the object is being constructed.
        if (!G2.i()) {
            G2.f().e();
            throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the nullable remoteId string from column g. toString tests the result for null before
     * printing it.
     */
    @Override
    public String c() {
        G2.f().e();
        return G2.g().P(F2.g);
    }

    /**
     * Shape shared by every nullable-string setter. When G2.i() is true, nothing is written unless
     * G2.d() holds; the value then goes through row.i() with the row index and a trailing true,
     * using M for null and N for text. Otherwise G2.f().e() runs and the value is written on the
     * row itself, with o for null and d for text. The setters i, m1, r7 and l5 repeat this on
     * their own columns.
     */
    @Override
    public void e(String value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            final Row row = G2.g();
            if (value == null) {
                row.i().M(F2.g, row.getIndex(), true);
            }
            else {
                row.i().N(F2.g, row.getIndex(), value, true);
            }
        }
        else {
            G2.f().e();
            if (value == null) {
                G2.g().o(F2.g);
            }
            else {
                G2.g().d(F2.g, value);
            }
        }
    }

    /**
     * Reads the non-nullable boolean isUpdated from column h with B. The schema gives every
     * boolean column a true third flag.
     */
    @Override
    public boolean f() {
        G2.f().e();
        return G2.g().B(F2.h);
    }

    /**
     * Booleans have no null case, so both branches write the value as given. In the G2.i() branch,
     * G receives the row index and true after the G2.d() test; otherwise A writes directly on the
     * row after G2.f().e().
     */
    @Override
    public void g(boolean value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            final Row row = G2.g();
            row.i().G(F2.h, row.getIndex(), value, true);
        }
        else {
            G2.f().e();
            G2.g().A(F2.h, value);
        }
    }

    /**
     * Reads the boolean isCreated from column i.
     */
    @Override
    public boolean d() {
        G2.f().e();
        return G2.g().B(F2.i);
    }

    /**
     * Same two-path boolean write as g, aimed at column i.
     */
    @Override
    public void h(boolean value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            final Row row = G2.g();
            row.i().G(F2.i, row.getIndex(), value, true);
        }
        else {
            G2.f().e();
            G2.g().A(F2.i, value);
        }
    }

    /**
     * Reads the boolean isAllowedToReserve from column j.
     */
    @Override
    public boolean Qf() {
        G2.f().e();
        return G2.g().B(F2.j);
    }

    /**
     * Writes isAllowedToReserve in column j, following the boolean pattern of g.
     */
    @Override
    public void l6(boolean value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            final Row row = G2.g();
            row.i().G(F2.j, row.getIndex(), value, true);
        }
        else {
            G2.f().e();
            G2.g().A(F2.j, value);
        }
    }

    /**
     * Reads the nullable name string from column k.
     */
    @Override
    public String j() {
        G2.f().e();
        return G2.g().P(F2.k);
    }

    /**
     * Writes name to column k. A null clears the cell through M or o rather than storing an empty
     * string.
     */
    @Override
    public void i(String value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            final Row row = G2.g();
            if (value == null) {
                row.i().M(F2.k, row.getIndex(), true);
            }
            else {
                row.i().N(F2.k, row.getIndex(), value, true);
            }
        }
        else {
            G2.f().e();
            if (value == null) {
                G2.g().o(F2.k);
            }
            else {
                G2.g().d(F2.k, value);
            }
        }
    }

    /**
     * Reads the nullable instructions string from column l.
     */
    @Override
    public String W0() {
        G2.f().e();
        return G2.g().P(F2.l);
    }

    /**
     * Writes instructions to column l, with the same null handling as e.
     */
    @Override
    public void m1(String value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            final Row row = G2.g();
            if (value == null) {
                row.i().M(F2.l, row.getIndex(), true);
            }
            else {
                row.i().N(F2.l, row.getIndex(), value, true);
            }
        }
        else {
            G2.f().e();
            if (value == null) {
                G2.g().o(F2.l);
            }
            else {
                G2.g().d(F2.l, value);
            }
        }
    }

    /**
     * Reads the boolean isActive from column m.
     */
    @Override
    public boolean k() {
        G2.f().e();
        return G2.g().B(F2.m);
    }

    /**
     * Writes isActive to column m, following the boolean pattern of g.
     */
    @Override
    public void l(boolean value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            final Row row = G2.g();
            row.i().G(F2.m, row.getIndex(), value, true);
        }
        else {
            G2.f().e();
            G2.g().A(F2.m, value);
        }
    }

    /**
     * The first call wraps the row's OsList for column n in a RealmList tied to G2.f() and stores
     * it in H2; later calls return H2 without reading the row again. G2.f().e() still runs on
     * every call, cached or not.
     */
    @Override
    public RealmList<com.welravia.mainapp.amenity.model.OperationalHours> Cb() {
        G2.f().e();
        if (H2 != null) {
            return H2;
        }
        H2 = new RealmList<com.welravia.mainapp.amenity.model.OperationalHours>(com.welravia.mainapp.amenity.model.OperationalHours.class, G2.g().G(F2.n), G2.f());
        return H2;
    }

    /**
     * Replaces the stored operationalHours links with value's elements, in order.
     */
    @Override
    public void q4(RealmList<com.welravia.mainapp.amenity.model.OperationalHours> value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            // In the G2.i() branch, a call becomes a no-op when the collection from G2.e()
            // contains "operationalHours", so the list is left as it was.
            if (G2.e().contains("operationalHours")) {
                return;
            }
            // When value.B() is false, the elements are moved into a fresh RealmList so the
            // caller's list is not modified. Nulls and items for which RealmObject.Rg is true are
            // kept, and every other item is replaced by realm.o0(item). When value.B() is true,
            // the list is used as is.
            if (value != null && !value.B()) {
                final Realm realm = (Realm) G2.f();
                final RealmList<com.welravia.mainapp.amenity.model.OperationalHours> original = value;
                value = new RealmList<com.welravia.mainapp.amenity.model.OperationalHours>();
                for (com.welravia.mainapp.amenity.model.OperationalHours item : original) {
                    if (item == null || RealmObject.Rg(item)) {
                        value.add(item);
                    }
                    else {
                        value.add(realm.o0(item));
                    }
                }
            }
        }

        // Both branches meet here. G2.c runs on each element before its row index is read, and the
        // cast requires each element to implement RealmObjectProxy, otherwise ClassCastException
        // is thrown.
        G2.f().e();
        OsList links = G2.g().G(F2.n);
        // Example: with 3 elements in value and 3 stored links, slots 0 to 2 are overwritten in
        // place by I. With 3 elements against 2 links, the else branch runs instead and appends
        // all 3 with h.
        if (value != null && value.size() == links.K()) {
            // For lists of equal lengths, set each element in place
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                G2.c(linkedObject);
                links.I(i, ((RealmObjectProxy)linkedObject).K8().g().getIndex());
            }
        }
        else {
            // Otherwise remove all elements and then add everything again
            links.A();
            // A null value is accepted: the return comes after links.A() has already run, so
            // nothing is appended.
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                G2.c(linkedObject);
                links.h(((RealmObjectProxy)linkedObject).K8().g().getIndex());
            }
        }
    }

    /**
     * Returns null when M reports link column o as null. Otherwise it passes the linked row index
     * from u to G2.f().z, together with the AmenityLiabilityWaiver class, false and an empty list
     * of names.
     */
    @Override
    public com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver X6() {
        G2.f().e();
        if (G2.g().M(F2.o)) {
            return null;
        }
        return G2.f().z(com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver.class, G2.g().u(F2.o), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the liabilityWaiver link in column o.
     */
    @Override
    public void Qe(com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            // Same G2.e() exclusion test as q4, here on the name "liabilityWaiver".
            if (G2.e().contains("liabilityWaiver")) {
                return;
            }
            // An object for which RealmObject.Rg is false is first passed through realm.o0, and
            // the returned object is linked instead of the argument.
            if (value != null && !RealmObject.Rg(value)) {

                final Realm realm = (Realm) G2.f();
                value = realm.o0(value);
            }

            final Row row = G2.g();
            // A null value clears the link with K on the row. Otherwise G2.c(value) runs, and then
            // the target's row index is written through row.i().K with a trailing true.
            if (value == null) {
                row.K(F2.o);
            } else {
                G2.c(value);
                row.i().K(F2.o, row.getIndex(), ((RealmObjectProxy) value).K8().g().getIndex(), true);
            }
        }
        else {
            // Outside the G2.i() branch, null goes through K on the row and returns early. A
            // non-null value goes through G2.c and then k with the target's row index.
            G2.f().e();
            if (value == null) {
                G2.g().K(F2.o);
                return;
            }
            G2.c(value);
            G2.g().k(F2.o, ((RealmObjectProxy) value).K8().g().getIndex());
        }
    }

    /**
     * Reads the boolean isLiabilityWaiverRequired from column p.
     */
    @Override
    public boolean Z9() {
        G2.f().e();
        return G2.g().B(F2.p);
    }

    /**
     * Writes isLiabilityWaiverRequired to column p, following the boolean pattern of g.
     */
    @Override
    public void w4(boolean value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            final Row row = G2.g();
            row.i().G(F2.p, row.getIndex(), value, true);
        }
        else {
            G2.f().e();
            G2.g().A(F2.p, value);
        }
    }

    /**
     * Reads the boolean allowsResidentBlobUpload from column q.
     */
    @Override
    public boolean Gc() {
        G2.f().e();
        return G2.g().B(F2.q);
    }

    /**
     * Writes allowsResidentBlobUpload to column q, following the boolean pattern of g.
     */
    @Override
    public void bd(boolean value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            final Row row = G2.g();
            row.i().G(F2.q, row.getIndex(), value, true);
        }
        else {
            G2.f().e();
            G2.g().A(F2.q, value);
        }
    }

    /**
     * Lazily wraps the blobs link list from column r and caches the wrapper in I2, mirroring Cb.
     */
    @Override
    public RealmList<com.welravia.mainapp.amenity.model.AmenityDocument> t2() {
        G2.f().e();
        if (I2 != null) {
            return I2;
        }
        I2 = new RealmList<com.welravia.mainapp.amenity.model.AmenityDocument>(com.welravia.mainapp.amenity.model.AmenityDocument.class, G2.g().G(F2.r), G2.f());
        return I2;
    }

    /**
     * Replaces the blobs links with value's elements, using the same staging, in-place and rebuild
     * logic as q4, but on column r with the exclusion name "blobs".
     */
    @Override
    public void A3(RealmList<com.welravia.mainapp.amenity.model.AmenityDocument> value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            if (G2.e().contains("blobs")) {
                return;
            }
            // Items for which RealmObject.Rg is false are swapped for realm.o0(item) in a new
            // list, leaving the caller's list untouched.
            if (value != null && !value.B()) {
                final Realm realm = (Realm) G2.f();
                final RealmList<com.welravia.mainapp.amenity.model.AmenityDocument> original = value;
                value = new RealmList<com.welravia.mainapp.amenity.model.AmenityDocument>();
                for (com.welravia.mainapp.amenity.model.AmenityDocument item : original) {
                    if (item == null || RealmObject.Rg(item)) {
                        value.add(item);
                    }
                    else {
                        value.add(realm.o0(item));
                    }
                }
            }
        }

        G2.f().e();
        OsList links = G2.g().G(F2.r);
        // Equal lengths keep the existing slots and overwrite them with I; any other length, or a
        // null value, goes through A and then appends with h.
        if (value != null && value.size() == links.K()) {
            // For lists of equal lengths, set each element in place
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                G2.c(linkedObject);
                links.I(i, ((RealmObjectProxy)linkedObject).K8().g().getIndex());
            }
        }
        else {
            // Otherwise remove all elements and then add everything again
            links.A();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                G2.c(linkedObject);
                links.h(((RealmObjectProxy)linkedObject).K8().g().getIndex());
            }
        }
    }

    /**
     * Returns null for an empty paymentCategory link in column s. Otherwise it passes the linked
     * row index to G2.f().z with the AmenityFee class.
     */
    @Override
    public com.welravia.mainapp.amenity.model.AmenityFee O4() {
        G2.f().e();
        if (G2.g().M(F2.s)) {
            return null;
        }
        return G2.f().z(com.welravia.mainapp.amenity.model.AmenityFee.class, G2.g().u(F2.s), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the paymentCategory link in column s, in the same way as Qe.
     */
    @Override
    public void vf(com.welravia.mainapp.amenity.model.AmenityFee value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            if (G2.e().contains("paymentCategory")) {
                return;
            }
            // Before the link is written, an argument for which RealmObject.Rg is false is
            // replaced by the result of realm.o0.
            if (value != null && !RealmObject.Rg(value)) {

                final Realm realm = (Realm) G2.f();
                value = realm.o0(value);
            }

            final Row row = G2.g();
            if (value == null) {
                row.K(F2.s);
            } else {
                G2.c(value);
                row.i().K(F2.s, row.getIndex(), ((RealmObjectProxy) value).K8().g().getIndex(), true);
            }
        }
        else {
            // The direct path: null clears column s with K, and any other value is linked with k
            // after G2.c.
            G2.f().e();
            if (value == null) {
                G2.g().K(F2.s);
                return;
            }
            G2.c(value);
            G2.g().k(F2.s, ((RealmObjectProxy) value).K8().g().getIndex());
        }
    }

    /**
     * Reads the boolean isPaymentRequired from column t.
     */
    @Override
    public boolean L6() {
        G2.f().e();
        return G2.g().B(F2.t);
    }

    /**
     * Writes isPaymentRequired to column t, following the boolean pattern of g.
     */
    @Override
    public void i8(boolean value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            final Row row = G2.g();
            row.i().G(F2.t, row.getIndex(), value, true);
        }
        else {
            G2.f().e();
            G2.g().A(F2.t, value);
        }
    }

    /**
     * Reads the boolean allowsMultidayReservations from column u.
     */
    @Override
    public boolean wd() {
        G2.f().e();
        return G2.g().B(F2.u);
    }

    /**
     * Writes allowsMultidayReservations to column u, following the boolean pattern of g.
     */
    @Override
    public void r9(boolean value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            final Row row = G2.g();
            row.i().G(F2.u, row.getIndex(), value, true);
        }
        else {
            G2.f().e();
            G2.g().A(F2.u, value);
        }
    }

    /**
     * Reads the nullable checkInTime string from column v.
     */
    @Override
    public String na() {
        G2.f().e();
        return G2.g().P(F2.v);
    }

    /**
     * Writes checkInTime to column v; null goes through M or o.
     */
    @Override
    public void r7(String value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            final Row row = G2.g();
            if (value == null) {
                row.i().M(F2.v, row.getIndex(), true);
            }
            else {
                row.i().N(F2.v, row.getIndex(), value, true);
            }
        }
        else {
            G2.f().e();
            if (value == null) {
                G2.g().o(F2.v);
            }
            else {
                G2.g().d(F2.v, value);
            }
        }
    }

    /**
     * Reads the nullable checkOutTime string from column w.
     */
    @Override
    public String dc() {
        G2.f().e();
        return G2.g().P(F2.w);
    }

    /**
     * Writes checkOutTime to column w, using the same null handling as r7.
     */
    @Override
    public void l5(String value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            final Row row = G2.g();
            if (value == null) {
                row.i().M(F2.w, row.getIndex(), true);
            }
            else {
                row.i().N(F2.w, row.getIndex(), value, true);
            }
        }
        else {
            G2.f().e();
            if (value == null) {
                G2.g().o(F2.w);
            }
            else {
                G2.g().d(F2.w, value);
            }
        }
    }

    /**
     * The m test comes first, so a null cell returns null instead of 0. F reads a long, and the
     * int cast keeps its low 32 bits; every value this class writes to column x comes from an
     * Integer, so such values fit.
     */
    @Override
    public Integer kf() {
        G2.f().e();
        if (G2.g().m(F2.x)) {
            return null;
        }
        return (int) G2.g().F(F2.x);
    }

    /**
     * null is written through M or o. Any other value is unboxed with intValue() and passed to L
     * or l, so the argument must be a non-null Integer for the numeric path.
     */
    @Override
    public void B8(Integer value) {
        if (G2.i()) {
            if (!G2.d()) {
                return;
            }
            final Row row = G2.g();
            if (value == null) {
                row.i().M(F2.x, row.getIndex(), true);
            } else {
                row.i().L(F2.x, row.getIndex(), value.intValue(), true);
            }
        }
        else {
            G2.f().e();
            if (value == null) {
                G2.g().o(F2.x);
            } else {
                G2.g().l(F2.x, value.intValue());
            }
        }
    }

    /**
     * Declares the BLAmenity table with the same 19 properties, in the same order, as a_2. localId
     * is the only property whose three b flags are all true. Every boolean column has a true third
     * flag, while the string columns and maxDaysPerReservation, which the getters may return as
     * null, have a false one. List and link properties go through a, naming their target table.
     */
    private static OsObjectSchemaInfo rh() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLAmenity", 19, 0);
        builder.b("localId", RealmFieldType.STRING, true, true, true);
        builder.b("remoteId", RealmFieldType.STRING, false, false, false);
        builder.b("isUpdated", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isCreated", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isAllowedToReserve", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        builder.b("instructions", RealmFieldType.STRING, false, false, false);
        builder.b("isActive", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("operationalHours", RealmFieldType.LIST, "BLOperationalHour");
        builder.a("liabilityWaiver", RealmFieldType.OBJECT, "BLAmenityLiabilityWaiver");
        builder.b("isLiabilityWaiverRequired", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("allowsResidentBlobUpload", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("blobs", RealmFieldType.LIST, "BLDocumentEntry");
        builder.a("paymentCategory", RealmFieldType.OBJECT, "BLAmenityPaymentCategory");
        builder.b("isPaymentRequired", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("allowsMultidayReservations", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("checkInTime", RealmFieldType.STRING, false, false, false);
        builder.b("checkOutTime", RealmFieldType.STRING, false, false, false);
        builder.b("maxDaysPerReservation", RealmFieldType.INTEGER, false, false, false);
        return builder.c();
    }

    /**
     * Returns the schema that rh built at class initialisation; no new builder is created.
     */
    public static OsObjectSchemaInfo sh() {
        return J2;
    }

    /**
     * Creates fresh column keys against the given schema, so callers get keys that match that
     * realm rather than ones cached here.
     */
    public static a_2 ph(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Binds a new proxy to an existing row. The realm, the row and Amenity2's column info from
     * realm.I() go into objectContext.g, the constructor runs, and objectContext.a follows. nh
     * calls this with the row returned by builder.z().
     */
    private static j1_2 xh(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
        objectContext.g(realm, row, realm.I().f(com.welravia.mainapp.amenity.model.Amenity2.class), false, Collections.<String>emptyList());
        j1_2 proxy = new j1_2();
        objectContext.a();
        return proxy;
    }

    /**
     * Overwrites every column of the row that oh found by localId, using one OsObjectBuilder that
     * is applied by builder.A(). It returns realmObject, the proxy oh already cached, not a new
     * one. Linked objects come from the cache when present; otherwise they come from the static
     * methods of other classes, called with true as their update argument.
     */
    static com.welravia.mainapp.amenity.model.Amenity2 yh(Realm realm, a_2 columnInfo, com.welravia.mainapp.amenity.model.Amenity2 realmObject, com.welravia.mainapp.amenity.model.Amenity2 newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V0(com.welravia.mainapp.amenity.model.Amenity2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        // localId is written back unchanged, since oh found the row through this same value.
        builder.u(columnInfo.f, newObject.b());
        builder.u(columnInfo.g, newObject.c());
        builder.c(columnInfo.h, newObject.f());
        builder.c(columnInfo.i, newObject.d());
        builder.c(columnInfo.j, newObject.Qf());
        builder.u(columnInfo.k, newObject.j());
        builder.u(columnInfo.l, newObject.W0());
        builder.c(columnInfo.m, newObject.k());

        // A null source list is written as an empty RealmList, so an update with null
        // operationalHours leaves the stored list empty rather than untouched.
        RealmList<com.welravia.mainapp.amenity.model.OperationalHours> operationalHoursList = newObject.Cb();
        if (operationalHoursList != null) {
            RealmList<com.welravia.mainapp.amenity.model.OperationalHours> operationalHoursManagedCopy = new RealmList<com.welravia.mainapp.amenity.model.OperationalHours>();
            for (int i = 0; i < operationalHoursList.size(); i++) {
                com.welravia.mainapp.amenity.model.OperationalHours operationalHoursItem = operationalHoursList.get(i);
                // The cache is checked per element, so an item already copied earlier in the same
                // operation links to that proxy instead of being copied again.
                com.welravia.mainapp.amenity.model.OperationalHours cacheop = (com.welravia.mainapp.amenity.model.OperationalHours) cache.get(operationalHoursItem);
                if (cacheop != null) {
                    operationalHoursManagedCopy.add(cacheop);
                } else {
                    operationalHoursManagedCopy.add(t1_2.ch(realm, (t1_2.a_2) realm.I().f(com.welravia.mainapp.amenity.model.OperationalHours.class), operationalHoursItem, true, cache, flags));
                }
            }
            builder.r(columnInfo.n, operationalHoursManagedCopy);
        } else {
            builder.r(columnInfo.n, new RealmList<com.welravia.mainapp.amenity.model.OperationalHours>());
        }

        com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver liabilityWaiverObj = newObject.X6();
        // A null waiver is recorded with m on column o; a cached or newly copied one is recorded
        // with o.
        if (liabilityWaiverObj == null) {
            builder.m(columnInfo.o);
        } else {
            com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver cacheliabilityWaiver = (com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver) cache.get(liabilityWaiverObj);
            if (cacheliabilityWaiver != null) {
                builder.o(columnInfo.o, cacheliabilityWaiver);
            } else {
                builder.o(columnInfo.o, d1_2.Zg(realm, (d1_2.a_2) realm.I().f(com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver.class), liabilityWaiverObj, true, cache, flags));
            }
        }

        builder.c(columnInfo.p, newObject.Z9());
        builder.c(columnInfo.q, newObject.Gc());

        // Same treatment as operationalHours: a null blobs list becomes an empty list, and cached
        // elements are reused.
        RealmList<com.welravia.mainapp.amenity.model.AmenityDocument> blobsList = newObject.t2();
        if (blobsList != null) {
            RealmList<com.welravia.mainapp.amenity.model.AmenityDocument> blobsManagedCopy = new RealmList<com.welravia.mainapp.amenity.model.AmenityDocument>();
            for (int i = 0; i < blobsList.size(); i++) {
                com.welravia.mainapp.amenity.model.AmenityDocument blobsItem = blobsList.get(i);
                com.welravia.mainapp.amenity.model.AmenityDocument cacheblobs = (com.welravia.mainapp.amenity.model.AmenityDocument) cache.get(blobsItem);
                if (cacheblobs != null) {
                    blobsManagedCopy.add(cacheblobs);
                } else {
                    blobsManagedCopy.add(r1_2.gh(realm, (r1_2.a_2) realm.I().f(com.welravia.mainapp.amenity.model.AmenityDocument.class), blobsItem, true, cache, flags));
                }
            }
            builder.r(columnInfo.r, blobsManagedCopy);
        } else {
            builder.r(columnInfo.r, new RealmList<com.welravia.mainapp.amenity.model.AmenityDocument>());
        }

        // paymentCategory follows the waiver logic on column s, falling back to h1_2.dh when the
        // cache has no entry.
        com.welravia.mainapp.amenity.model.AmenityFee paymentCategoryObj = newObject.O4();
        if (paymentCategoryObj == null) {
            builder.m(columnInfo.s);
        } else {
            com.welravia.mainapp.amenity.model.AmenityFee cachepaymentCategory = (com.welravia.mainapp.amenity.model.AmenityFee) cache.get(paymentCategoryObj);
            if (cachepaymentCategory != null) {
                builder.o(columnInfo.s, cachepaymentCategory);
            } else {
                builder.o(columnInfo.s, h1_2.dh(realm, (h1_2.a_2) realm.I().f(com.welravia.mainapp.amenity.model.AmenityFee.class), paymentCategoryObj, true, cache, flags));
            }
        }

        builder.c(columnInfo.t, newObject.L6());
        builder.c(columnInfo.u, newObject.wd());
        builder.u(columnInfo.v, newObject.na());
        builder.u(columnInfo.w, newObject.dc());
        builder.g(columnInfo.x, newObject.kf());

        // Every value is gathered before this single call on the builder, and nothing after it
        // changes the row.
        builder.A();

        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.Tg(this) is false, without reading any column.
     * Otherwise each property is rendered as {name:value}, joined by commas inside "BLAmenity =
     * proxy[...]". Lists show only their size, for example RealmList<BLOperationalHour>[3], and
     * links show only their table name or null.
     */
    @Override
    public String toString() {
        if (!RealmObject.Tg(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BLAmenity = proxy[");
        stringBuilder.append("{localId:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remoteId:");
        // Nullable getters run twice, once for the null test and once for the value, so each read
        // goes through G2.f().e() again.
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
        stringBuilder.append("{isAllowedToReserve:");
        stringBuilder.append(Qf());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(j() != null ? j() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instructions:");
        stringBuilder.append(W0() != null ? W0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(k());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operationalHours:");
        // Cb() creates and caches H2 if this is its first call, so printing can allocate the list
        // wrapper.
        stringBuilder.append("RealmList<BLOperationalHour>[").append(Cb().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liabilityWaiver:");
        stringBuilder.append(X6() != null ? "BLAmenityLiabilityWaiver" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLiabilityWaiverRequired:");
        stringBuilder.append(Z9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowsResidentBlobUpload:");
        stringBuilder.append(Gc());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blobs:");
        stringBuilder.append("RealmList<BLDocumentEntry>[").append(t2().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentCategory:");
        stringBuilder.append(O4() != null ? "BLAmenityPaymentCategory" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPaymentRequired:");
        stringBuilder.append(L6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowsMultidayReservations:");
        stringBuilder.append(wd());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checkInTime:");
        stringBuilder.append(na() != null ? na() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checkOutTime:");
        stringBuilder.append(dc() != null ? dc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxDaysPerReservation:");
        stringBuilder.append(kf() != null ? (Object) kf() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses the same three values that equals compares: realm path, table name and row index. Equal
     * proxies therefore produce equal hashes. A null path or table name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = G2.f().getPath();
        String tableName = G2.g().i().r();
        long rowIndex = G2.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Example: 4294967301, which is 2^32 plus 5, XOR its
        // upper half 1 gives 2^32 plus 4, and the cast keeps 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are exactly j1_2 and point at the same row index of the
     * same table in the same realm file. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // getClass() rather than instanceof, so a plain Amenity2 holding the same values is not
        // equal to a proxy.
        if (getClass() != o.getClass()) return false;

        j1_2 aAmenity = (j1_2)o;

        final String path = G2.f().getPath();
        final String otherPath = aAmenity.G2.f().getPath();
        // Null-safe comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        final String tableName = G2.g().i().r();
        final String otherTableName = aAmenity.G2.g().i().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (G2.g().getIndex() != aAmenity.G2.g().getIndex()) return false;

        return true;
    }

    /**
     * Copies an Amenity2 into realm and returns a managed object. When update is true and a row
     * with the same localId exists, that row is overwritten through yh; otherwise nh creates a new
     * row.
     */
    public static com.welravia.mainapp.amenity.model.Amenity2 oh(Realm realm, a_2 columnInfo, com.welravia.mainapp.amenity.model.Amenity2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Only objects already attached to a realm are checked. If the c fields of the two
            // realms differ, IllegalArgumentException is thrown; a realm with the same path
            // returns the object itself, without copying.
            if (objectProxy.K8().f() != null) {
                BaseRealm otherRealm = objectProxy.K8().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
        // A source already copied in this operation returns its earlier proxy, which also ends
        // cycles between linked objects.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.welravia.mainapp.amenity.model.Amenity2) cachedRealmObject;
        }

        com.welravia.mainapp.amenity.model.Amenity2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.V0(com.welravia.mainapp.amenity.model.Amenity2.class);
            long pkColumnIndex = columnInfo.f;
            String value = object.b();
            // Searches column f for the source's localId; the returned index is compared with
            // Table.NO_MATCH to decide between update and create.
            long rowIndex = table.i(pkColumnIndex, value);
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The proxy is cached before yh follows any link, so a link leading back to
                    // this object resolves to this proxy. The finally ensures objectContext.a runs
                    // even if construction throws.
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new j1_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                // On a key miss, control falls through to nh even though the caller asked for an
                // update.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return yh(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // nh receives the original update flag, not canUpdate, so after a key miss the linked
            // objects are still copied with update set.
            return nh(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject and returns its proxy. Scalars go into an OsObjectBuilder,
     * and builder.z() produces the row, so localId is set during creation, which a cannot do
     * afterwards.
     */
    public static com.welravia.mainapp.amenity.model.Amenity2 nh(Realm realm, a_2 columnInfo, com.welravia.mainapp.amenity.model.Amenity2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second request for the same source within one operation returns the first copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.welravia.mainapp.amenity.model.Amenity2) cachedRealmObject;
        }

        Table table = realm.V0(com.welravia.mainapp.amenity.model.Amenity2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        builder.u(columnInfo.f, newObject.b());
        builder.u(columnInfo.g, newObject.c());
        builder.c(columnInfo.h, newObject.f());
        builder.c(columnInfo.i, newObject.d());
        builder.c(columnInfo.j, newObject.Qf());
        builder.u(columnInfo.k, newObject.j());
        builder.u(columnInfo.l, newObject.W0());
        builder.c(columnInfo.m, newObject.k());
        builder.c(columnInfo.p, newObject.Z9());
        builder.c(columnInfo.q, newObject.Gc());
        builder.c(columnInfo.t, newObject.L6());
        builder.c(columnInfo.u, newObject.wd());
        builder.u(columnInfo.v, newObject.na());
        builder.u(columnInfo.w, newObject.dc());
        builder.g(columnInfo.x, newObject.kf());

        j1_2 realmObjectCopy = xh(realm, builder.z());
        // Caching happens before any link is followed, so a cycle back to newObject resolves to
        // realmObjectCopy instead of recursing without end.
        cache.put(newObject, realmObjectCopy);

        RealmList<com.welravia.mainapp.amenity.model.OperationalHours> operationalHoursList = newObject.Cb();
        if (operationalHoursList != null) {
            // Elements go into the new proxy's own RealmList after clear(). A null source list
            // skips the block and leaves that list as the row was created.
            RealmList<com.welravia.mainapp.amenity.model.OperationalHours> operationalHoursManagedCopy = realmObjectCopy.Cb();
            operationalHoursManagedCopy.clear();
            for (int i = 0; i < operationalHoursList.size(); i++) {
                com.welravia.mainapp.amenity.model.OperationalHours operationalHoursItem = operationalHoursList.get(i);
                com.welravia.mainapp.amenity.model.OperationalHours cacheop = (com.welravia.mainapp.amenity.model.OperationalHours) cache.get(operationalHoursItem);
                if (cacheop != null) {
                    operationalHoursManagedCopy.add(cacheop);
                } else {
                    // Items missing from the cache are delegated to t1_2.ch, passing update
                    // through, and the result is added.
                    operationalHoursManagedCopy.add(t1_2.ch(realm, (t1_2.a_2) realm.I().f(com.welravia.mainapp.amenity.model.OperationalHours.class), operationalHoursItem, update, cache, flags));
                }
            }
        }

        com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver liabilityWaiverObj = newObject.X6();
        if (liabilityWaiverObj == null) {
            // Links are set through the new proxy's own setters, Qe and vf, so they follow those
            // setters' write paths, including their null handling.
            realmObjectCopy.Qe(null);
        } else {
            com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver cacheliabilityWaiver = (com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver) cache.get(liabilityWaiverObj);
            if (cacheliabilityWaiver != null) {
                realmObjectCopy.Qe(cacheliabilityWaiver);
            } else {
                realmObjectCopy.Qe(d1_2.Zg(realm, (d1_2.a_2) realm.I().f(com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver.class), liabilityWaiverObj, update, cache, flags));
            }
        }

        RealmList<com.welravia.mainapp.amenity.model.AmenityDocument> blobsList = newObject.t2();
        if (blobsList != null) {
            RealmList<com.welravia.mainapp.amenity.model.AmenityDocument> blobsManagedCopy = realmObjectCopy.t2();
            blobsManagedCopy.clear();
            for (int i = 0; i < blobsList.size(); i++) {
                com.welravia.mainapp.amenity.model.AmenityDocument blobsItem = blobsList.get(i);
                com.welravia.mainapp.amenity.model.AmenityDocument cacheblobs = (com.welravia.mainapp.amenity.model.AmenityDocument) cache.get(blobsItem);
                if (cacheblobs != null) {
                    blobsManagedCopy.add(cacheblobs);
                } else {
                    blobsManagedCopy.add(r1_2.gh(realm, (r1_2.a_2) realm.I().f(com.welravia.mainapp.amenity.model.AmenityDocument.class), blobsItem, update, cache, flags));
                }
            }
        }

        com.welravia.mainapp.amenity.model.AmenityFee paymentCategoryObj = newObject.O4();
        if (paymentCategoryObj == null) {
            realmObjectCopy.vf(null);
        } else {
            com.welravia.mainapp.amenity.model.AmenityFee cachepaymentCategory = (com.welravia.mainapp.amenity.model.AmenityFee) cache.get(paymentCategoryObj);
            if (cachepaymentCategory != null) {
                realmObjectCopy.vf(cachepaymentCategory);
            } else {
                realmObjectCopy.vf(h1_2.dh(realm, (h1_2.a_2) realm.I().f(com.welravia.mainapp.amenity.model.AmenityFee.class), paymentCategoryObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts object without overwriting. A proxy whose realm has the same path returns its own
     * row index. Otherwise the row is found by localId or created, and cached before any link is
     * followed. Null strings, null integers and null links are skipped rather than written, unlike
     * vh.
     */
    public static long th(Realm realm, com.welravia.mainapp.amenity.model.Amenity2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).K8().f() != null && ((RealmObjectProxy) object).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).K8().g().getIndex();
        }
        Table table = realm.V0(com.welravia.mainapp.amenity.model.Amenity2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(com.welravia.mainapp.amenity.model.Amenity2.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.b();
        long rowIndex = Table.NO_MATCH;
        // A null localId skips the search, so rowIndex stays NO_MATCH and createRowWithPrimaryKey
        // receives a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // On a key hit, Table.P is called with the key, and only afterwards is anything
            // written to the row.
            Table.P(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$remoteId = object.c();
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$remoteId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.f(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.d(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.Qf(), false);
        String realmGet$name = object.j();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$name, false);
        }
        String realmGet$instructions = object.W0();
        if (realmGet$instructions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$instructions, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.k(), false);

        RealmList<com.welravia.mainapp.amenity.model.OperationalHours> operationalHoursList = object.Cb();
        if (operationalHoursList != null) {
            // List items are appended with h, and A is not called first. Each item's row index
            // comes from the cache or, failing that, from t1_2.hh with the same cache.
            OsList operationalHoursOsList = new OsList(table.u(rowIndex), columnInfo.n);
            for (com.welravia.mainapp.amenity.model.OperationalHours operationalHoursItem : operationalHoursList) {
                Long cacheItemIndexoperationalHours = cache.get(operationalHoursItem);
                if (cacheItemIndexoperationalHours == null) {
                    cacheItemIndexoperationalHours = t1_2.hh(realm, operationalHoursItem, cache);
                }
                operationalHoursOsList.h(cacheItemIndexoperationalHours);
            }
        }

        com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver liabilityWaiverObj = object.X6();
        // A null waiver writes nothing to column o, so the link cell is not cleared here.
        if (liabilityWaiverObj != null) {
            Long cacheliabilityWaiver = cache.get(liabilityWaiverObj);
            if (cacheliabilityWaiver == null) {
                cacheliabilityWaiver = d1_2.eh(realm, liabilityWaiverObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.o, rowIndex, cacheliabilityWaiver, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.Z9(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.Gc(), false);

        // blobs are appended in the same way as operationalHours, with r1_2.lh supplying row
        // indexes the cache lacks.
        RealmList<com.welravia.mainapp.amenity.model.AmenityDocument> blobsList = object.t2();
        if (blobsList != null) {
            OsList blobsOsList = new OsList(table.u(rowIndex), columnInfo.r);
            for (com.welravia.mainapp.amenity.model.AmenityDocument blobsItem : blobsList) {
                Long cacheItemIndexblobs = cache.get(blobsItem);
                if (cacheItemIndexblobs == null) {
                    cacheItemIndexblobs = r1_2.lh(realm, blobsItem, cache);
                }
                blobsOsList.h(cacheItemIndexblobs);
            }
        }

        com.welravia.mainapp.amenity.model.AmenityFee paymentCategoryObj = object.O4();
        if (paymentCategoryObj != null) {
            Long cachepaymentCategory = cache.get(paymentCategoryObj);
            if (cachepaymentCategory == null) {
                cachepaymentCategory = h1_2.ih(realm, paymentCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.s, rowIndex, cachepaymentCategory, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.L6(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.wd(), false);
        String realmGet$checkInTime = object.na();
        if (realmGet$checkInTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$checkInTime, false);
        }
        String realmGet$checkOutTime = object.dc();
        if (realmGet$checkOutTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$checkOutTime, false);
        }
        // The Integer is widened with longValue() for nativeSetLong, so kf's int cast reads it
        // back unchanged.
        Number realmGet$maxDaysPerReservation = object.kf();
        if (realmGet$maxDaysPerReservation != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, realmGet$maxDaysPerReservation.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of th over an iterator. The table, native pointer, column info and key column are
     * fetched once for all objects. Objects already in the cache are skipped entirely, and managed
     * ones from a realm with the same path only record their row index.
     */
    public static void uh(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(com.welravia.mainapp.amenity.model.Amenity2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(com.welravia.mainapp.amenity.model.Amenity2.class);
        long pkColumnIndex = columnInfo.f;
        com.welravia.mainapp.amenity.model.Amenity2 object = null;
        while (objects.hasNext()) {
            object = (com.welravia.mainapp.amenity.model.Amenity2) objects.next();
            // The cache check keeps an object that appears twice in the iterator, or that was
            // reached earlier as a link, from being inserted twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).K8().f() != null && ((RealmObjectProxy) object).K8().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).K8().g().getIndex());
                    continue;
                }
                // Values are read through a cast to k1_2, so an object that is not a k1_2 throws
                // ClassCastException at this point.
                String primaryKeyValue = ((k1_2) object).b();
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
                String realmGet$remoteId = ((k1_2) object).c();
                if (realmGet$remoteId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$remoteId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, ((k1_2) object).f(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, ((k1_2) object).d(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, ((k1_2) object).Qf(), false);
                String realmGet$name = ((k1_2) object).j();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$name, false);
                }
                String realmGet$instructions = ((k1_2) object).W0();
                if (realmGet$instructions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$instructions, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, ((k1_2) object).k(), false);

                RealmList<com.welravia.mainapp.amenity.model.OperationalHours> operationalHoursList = ((k1_2) object).Cb();
                if (operationalHoursList != null) {
                    OsList operationalHoursOsList = new OsList(table.u(rowIndex), columnInfo.n);
                    for (com.welravia.mainapp.amenity.model.OperationalHours operationalHoursItem : operationalHoursList) {
                        Long cacheItemIndexoperationalHours = cache.get(operationalHoursItem);
                        if (cacheItemIndexoperationalHours == null) {
                            cacheItemIndexoperationalHours = t1_2.hh(realm, operationalHoursItem, cache);
                        }
                        operationalHoursOsList.h(cacheItemIndexoperationalHours);
                    }
                }

                com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver liabilityWaiverObj = ((k1_2) object).X6();
                if (liabilityWaiverObj != null) {
                    Long cacheliabilityWaiver = cache.get(liabilityWaiverObj);
                    if (cacheliabilityWaiver == null) {
                        cacheliabilityWaiver = d1_2.eh(realm, liabilityWaiverObj, cache);
                    }
                    // Links are written with table.K here, where th uses Table.nativeSetLink; a
                    // null link again leaves the cell as it was.
                    table.K(columnInfo.o, rowIndex, cacheliabilityWaiver, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, ((k1_2) object).Z9(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, ((k1_2) object).Gc(), false);

                RealmList<com.welravia.mainapp.amenity.model.AmenityDocument> blobsList = ((k1_2) object).t2();
                if (blobsList != null) {
                    OsList blobsOsList = new OsList(table.u(rowIndex), columnInfo.r);
                    for (com.welravia.mainapp.amenity.model.AmenityDocument blobsItem : blobsList) {
                        Long cacheItemIndexblobs = cache.get(blobsItem);
                        if (cacheItemIndexblobs == null) {
                            cacheItemIndexblobs = r1_2.lh(realm, blobsItem, cache);
                        }
                        blobsOsList.h(cacheItemIndexblobs);
                    }
                }

                com.welravia.mainapp.amenity.model.AmenityFee paymentCategoryObj = ((k1_2) object).O4();
                if (paymentCategoryObj != null) {
                    Long cachepaymentCategory = cache.get(paymentCategoryObj);
                    if (cachepaymentCategory == null) {
                        cachepaymentCategory = h1_2.ih(realm, paymentCategoryObj, cache);
                    }
                    table.K(columnInfo.s, rowIndex, cachepaymentCategory, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, ((k1_2) object).L6(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, ((k1_2) object).wd(), false);
                String realmGet$checkInTime = ((k1_2) object).na();
                if (realmGet$checkInTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$checkInTime, false);
                }
                String realmGet$checkOutTime = ((k1_2) object).dc();
                if (realmGet$checkOutTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$checkOutTime, false);
                }
                Number realmGet$maxDaysPerReservation = ((k1_2) object).kf();
                if (realmGet$maxDaysPerReservation != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, realmGet$maxDaysPerReservation.longValue(), false);
                }
            }
        }
    }

    /**
     * Inserts or overwrites object by localId. Unlike th, a key hit reuses the row without calling
     * Table.P, every nullable column or link the source lacks is explicitly set to null or
     * nullified, and lists are reconciled rather than appended to.
     */
    public static long vh(Realm realm, com.welravia.mainapp.amenity.model.Amenity2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).K8().f() != null && ((RealmObjectProxy) object).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).K8().g().getIndex();
        }
        Table table = realm.V0(com.welravia.mainapp.amenity.model.Amenity2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(com.welravia.mainapp.amenity.model.Amenity2.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.b();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The index is cached right after the row is chosen and before links are followed, so a
        // cycle back to object gets this row index.
        cache.put(object, rowIndex);
        String realmGet$remoteId = object.c();
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$remoteId, false);
        } else {
            // Writing null explicitly means an update can erase a stored remoteId; th would leave
            // it as it was.
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.f(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.d(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.Qf(), false);
        String realmGet$name = object.j();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$instructions = object.W0();
        if (realmGet$instructions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$instructions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.k(), false);

        OsList operationalHoursOsList = new OsList(table.u(rowIndex), columnInfo.n);
        RealmList<com.welravia.mainapp.amenity.model.OperationalHours> operationalHoursList = object.Cb();
        if (operationalHoursList != null && operationalHoursList.size() == operationalHoursOsList.K()) {
            // For lists of equal lengths, set each element in place
            int objects = operationalHoursList.size();
            for (int i = 0; i < objects; i++) {
                com.welravia.mainapp.amenity.model.OperationalHours operationalHoursItem = operationalHoursList.get(i);
                Long cacheItemIndexoperationalHours = cache.get(operationalHoursItem);
                if (cacheItemIndexoperationalHours == null) {
                    // Missing row indexes come from t1_2.jh here, not the t1_2.hh used by th.
                    cacheItemIndexoperationalHours = t1_2.jh(realm, operationalHoursItem, cache);
                }
                operationalHoursOsList.I(i, cacheItemIndexoperationalHours);
            }
        } else {
            // Otherwise remove all elements and then add everything again
            operationalHoursOsList.A();
            if (operationalHoursList != null) {
                for (com.welravia.mainapp.amenity.model.OperationalHours operationalHoursItem : operationalHoursList) {
                    Long cacheItemIndexoperationalHours = cache.get(operationalHoursItem);
                    if (cacheItemIndexoperationalHours == null) {
                        cacheItemIndexoperationalHours = t1_2.jh(realm, operationalHoursItem, cache);
                    }
                    operationalHoursOsList.h(cacheItemIndexoperationalHours);
                }
            }
        }

        com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver liabilityWaiverObj = object.X6();
        if (liabilityWaiverObj != null) {
            Long cacheliabilityWaiver = cache.get(liabilityWaiverObj);
            if (cacheliabilityWaiver == null) {
                cacheliabilityWaiver = d1_2.gh(realm, liabilityWaiverObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.o, rowIndex, cacheliabilityWaiver, false);
        } else {
            // nativeNullifyLink clears column o when the source has no waiver, so an update can
            // remove the link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.o, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.Z9(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.Gc(), false);

        // Same reconcile rule for blobs: equal lengths overwrite in place, anything else rebuilds
        // through A and h with r1_2.nh.
        OsList blobsOsList = new OsList(table.u(rowIndex), columnInfo.r);
        RealmList<com.welravia.mainapp.amenity.model.AmenityDocument> blobsList = object.t2();
        if (blobsList != null && blobsList.size() == blobsOsList.K()) {
            // For lists of equal lengths, set each element in place
            int objects = blobsList.size();
            for (int i = 0; i < objects; i++) {
                com.welravia.mainapp.amenity.model.AmenityDocument blobsItem = blobsList.get(i);
                Long cacheItemIndexblobs = cache.get(blobsItem);
                if (cacheItemIndexblobs == null) {
                    cacheItemIndexblobs = r1_2.nh(realm, blobsItem, cache);
                }
                blobsOsList.I(i, cacheItemIndexblobs);
            }
        } else {
            // Otherwise remove all elements and then add everything again
            blobsOsList.A();
            if (blobsList != null) {
                for (com.welravia.mainapp.amenity.model.AmenityDocument blobsItem : blobsList) {
                    Long cacheItemIndexblobs = cache.get(blobsItem);
                    if (cacheItemIndexblobs == null) {
                        cacheItemIndexblobs = r1_2.nh(realm, blobsItem, cache);
                    }
                    blobsOsList.h(cacheItemIndexblobs);
                }
            }
        }

        com.welravia.mainapp.amenity.model.AmenityFee paymentCategoryObj = object.O4();
        if (paymentCategoryObj != null) {
            Long cachepaymentCategory = cache.get(paymentCategoryObj);
            if (cachepaymentCategory == null) {
                cachepaymentCategory = h1_2.kh(realm, paymentCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.s, rowIndex, cachepaymentCategory, false);
        } else {
            // A null paymentCategory removes the stored link in column s, just as it does for the
            // waiver.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.s, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.L6(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.wd(), false);
        String realmGet$checkInTime = object.na();
        if (realmGet$checkInTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$checkInTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        String realmGet$checkOutTime = object.dc();
        if (realmGet$checkOutTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$checkOutTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
        }
        Number realmGet$maxDaysPerReservation = object.kf();
        if (realmGet$maxDaysPerReservation != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, realmGet$maxDaysPerReservation.longValue(), false);
        } else {
            // A null maxDaysPerReservation writes an explicit null, so kf's m test then returns
            // null.
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of vh. It shares uh's setup and cache-skip logic, but per object it writes the
     * explicit nulls, link nullification and list reconciliation of vh.
     */
    public static void wh(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(com.welravia.mainapp.amenity.model.Amenity2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(com.welravia.mainapp.amenity.model.Amenity2.class);
        long pkColumnIndex = columnInfo.f;
        com.welravia.mainapp.amenity.model.Amenity2 object = null;
        while (objects.hasNext()) {
            object = (com.welravia.mainapp.amenity.model.Amenity2) objects.next();
            // Objects already in the cache are skipped before the managed-object test, so repeated
            // entries cost nothing.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).K8().f() != null && ((RealmObjectProxy) object).K8().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).K8().g().getIndex());
                    continue;
                }
                // As in uh, values are read through a k1_2 cast; an object not implementing k1_2
                // fails here with ClassCastException.
                String primaryKeyValue = ((k1_2) object).b();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$remoteId = ((k1_2) object).c();
                if (realmGet$remoteId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$remoteId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, ((k1_2) object).f(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, ((k1_2) object).d(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, ((k1_2) object).Qf(), false);
                String realmGet$name = ((k1_2) object).j();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                String realmGet$instructions = ((k1_2) object).W0();
                if (realmGet$instructions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$instructions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, ((k1_2) object).k(), false);

                OsList operationalHoursOsList = new OsList(table.u(rowIndex), columnInfo.n);
                RealmList<com.welravia.mainapp.amenity.model.OperationalHours> operationalHoursList = ((k1_2) object).Cb();
                // The in-place path is taken only when the counts match; otherwise A runs and the
                // list is rebuilt from the source in order.
                if (operationalHoursList != null && operationalHoursList.size() == operationalHoursOsList.K()) {
                    // For lists of equal lengths, set each element in place
                    int objectCount = operationalHoursList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.welravia.mainapp.amenity.model.OperationalHours operationalHoursItem = operationalHoursList.get(i);
                        Long cacheItemIndexoperationalHours = cache.get(operationalHoursItem);
                        if (cacheItemIndexoperationalHours == null) {
                            cacheItemIndexoperationalHours = t1_2.jh(realm, operationalHoursItem, cache);
                        }
                        operationalHoursOsList.I(i, cacheItemIndexoperationalHours);
                    }
                } else {
                    // Otherwise remove all elements and then add everything again
                    operationalHoursOsList.A();
                    if (operationalHoursList != null) {
                        for (com.welravia.mainapp.amenity.model.OperationalHours operationalHoursItem : operationalHoursList) {
                            Long cacheItemIndexoperationalHours = cache.get(operationalHoursItem);
                            if (cacheItemIndexoperationalHours == null) {
                                cacheItemIndexoperationalHours = t1_2.jh(realm, operationalHoursItem, cache);
                            }
                            operationalHoursOsList.h(cacheItemIndexoperationalHours);
                        }
                    }
                }

                com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver liabilityWaiverObj = ((k1_2) object).X6();
                if (liabilityWaiverObj != null) {
                    Long cacheliabilityWaiver = cache.get(liabilityWaiverObj);
                    if (cacheliabilityWaiver == null) {
                        cacheliabilityWaiver = d1_2.gh(realm, liabilityWaiverObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.o, rowIndex, cacheliabilityWaiver, false);
                } else {
                    // A missing waiver nullifies column o instead of leaving an old link, matching
                    // vh.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.o, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, ((k1_2) object).Z9(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, ((k1_2) object).Gc(), false);

                OsList blobsOsList = new OsList(table.u(rowIndex), columnInfo.r);
                RealmList<com.welravia.mainapp.amenity.model.AmenityDocument> blobsList = ((k1_2) object).t2();
                // blobs reconcile by the same count rule, with row indexes from cache or r1_2.nh.
                if (blobsList != null && blobsList.size() == blobsOsList.K()) {
                    // For lists of equal lengths, set each element in place
                    int objectCount = blobsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.welravia.mainapp.amenity.model.AmenityDocument blobsItem = blobsList.get(i);
                        Long cacheItemIndexblobs = cache.get(blobsItem);
                        if (cacheItemIndexblobs == null) {
                            cacheItemIndexblobs = r1_2.nh(realm, blobsItem, cache);
                        }
                        blobsOsList.I(i, cacheItemIndexblobs);
                    }
                } else {
                    // Otherwise remove all elements and then add everything again
                    blobsOsList.A();
                    if (blobsList != null) {
                        for (com.welravia.mainapp.amenity.model.AmenityDocument blobsItem : blobsList) {
                            Long cacheItemIndexblobs = cache.get(blobsItem);
                            if (cacheItemIndexblobs == null) {
                                cacheItemIndexblobs = r1_2.nh(realm, blobsItem, cache);
                            }
                            blobsOsList.h(cacheItemIndexblobs);
                        }
                    }
                }

                com.welravia.mainapp.amenity.model.AmenityFee paymentCategoryObj = ((k1_2) object).O4();
                if (paymentCategoryObj != null) {
                    Long cachepaymentCategory = cache.get(paymentCategoryObj);
                    if (cachepaymentCategory == null) {
                        cachepaymentCategory = h1_2.kh(realm, paymentCategoryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.s, rowIndex, cachepaymentCategory, false);
                } else {
                    // A missing payment category nullifies column s, as in vh.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.s, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, ((k1_2) object).L6(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, ((k1_2) object).wd(), false);
                String realmGet$checkInTime = ((k1_2) object).na();
                if (realmGet$checkInTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$checkInTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
                }
                String realmGet$checkOutTime = ((k1_2) object).dc();
                if (realmGet$checkOutTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$checkOutTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
                }
                Number realmGet$maxDaysPerReservation = ((k1_2) object).kf();
                if (realmGet$maxDaysPerReservation != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, realmGet$maxDaysPerReservation.longValue(), false);
                } else {
                    // An explicit null keeps the integer column in step with a source whose
                    // maxDaysPerReservation is unset.
                    Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Amenity2 from realmObject, going through links until maxDepth. Both
     * lists are copied here at currentDepth + 1, and both links are handed to other classes with
     * currentDepth + 1. The cache holds, for each source, its copy and the shallowest depth at
     * which that copy was filled.
     */
    public static com.welravia.mainapp.amenity.model.Amenity2 qh(com.welravia.mainapp.amenity.model.Amenity2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or a depth past maxDepth, yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Example: a source first copied at depth 3 and met again at depth 1 is refilled, since 1
        // < 3, and its stored depth drops to 1, so its links are followed further. Met again at
        // depth 3 or deeper, the stored copy is returned unchanged.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.welravia.mainapp.amenity.model.Amenity2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.welravia.mainapp.amenity.model.Amenity2();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (com.welravia.mainapp.amenity.model.Amenity2) cachedObject.b;
            }
            unmanagedObject = (com.welravia.mainapp.amenity.model.Amenity2) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // unmanagedObject is created as a plain Amenity2, not a j1_2, so a and the other setters
        // here are Amenity2's own versions, not this class's overrides; the throwing primary-key
        // override is never reached.
        unmanagedObject.a(((k1_2) realmObject).b());
        unmanagedObject.e(((k1_2) realmObject).c());
        unmanagedObject.g(((k1_2) realmObject).f());
        unmanagedObject.h(((k1_2) realmObject).d());
        unmanagedObject.l6(((k1_2) realmObject).Qf());
        unmanagedObject.i(((k1_2) realmObject).j());
        unmanagedObject.m1(((k1_2) realmObject).W0());
        unmanagedObject.l(((k1_2) realmObject).k());

        // Deep copy of operationalHours
        if (currentDepth == maxDepth) {
            // At currentDepth equal to maxDepth, the list is set to null rather than copied, so
            // with maxDepth 0 the root's lists are null rather than empty.
            unmanagedObject.q4(null);
        } else {
            RealmList<com.welravia.mainapp.amenity.model.OperationalHours> managedoperationalHoursList = ((k1_2) realmObject).Cb();
            RealmList<com.welravia.mainapp.amenity.model.OperationalHours> unmanagedoperationalHoursList = new RealmList<com.welravia.mainapp.amenity.model.OperationalHours>();
            // The new list is attached before it is filled, and each element is added in source
            // order, with copies made at nextDepth by t1_2.eh.
            unmanagedObject.q4(unmanagedoperationalHoursList);
            int nextDepth = currentDepth + 1;
            int size = managedoperationalHoursList.size();
            for (int i = 0; i < size; i++) {
                com.welravia.mainapp.amenity.model.OperationalHours item = t1_2.eh(managedoperationalHoursList.get(i), nextDepth, maxDepth, cache);
                unmanagedoperationalHoursList.add(item);
            }
        }

        // Deep copy of liabilityWaiver
        unmanagedObject.Qe(d1_2.bh(((k1_2) realmObject).X6(), currentDepth + 1, maxDepth, cache));
        // The scalars after a link are copied regardless of depth, so a copy at maxDepth still
        // carries all of its own plain values.
        unmanagedObject.w4(((k1_2) realmObject).Z9());
        unmanagedObject.bd(((k1_2) realmObject).Gc());

        // Deep copy of blobs
        if (currentDepth == maxDepth) {
            // blobs follow the same depth cut as operationalHours: null at maxDepth, otherwise
            // element copies from r1_2.ih at nextDepth.
            unmanagedObject.A3(null);
        } else {
            RealmList<com.welravia.mainapp.amenity.model.AmenityDocument> managedblobsList = ((k1_2) realmObject).t2();
            RealmList<com.welravia.mainapp.amenity.model.AmenityDocument> unmanagedblobsList = new RealmList<com.welravia.mainapp.amenity.model.AmenityDocument>();
            unmanagedObject.A3(unmanagedblobsList);
            int nextDepth = currentDepth + 1;
            int size = managedblobsList.size();
            for (int i = 0; i < size; i++) {
                com.welravia.mainapp.amenity.model.AmenityDocument item = r1_2.ih(managedblobsList.get(i), nextDepth, maxDepth, cache);
                unmanagedblobsList.add(item);
            }
        }

        // Deep copy of paymentCategory
        unmanagedObject.vf(h1_2.fh(((k1_2) realmObject).O4(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.i8(((k1_2) realmObject).L6());
        unmanagedObject.r9(((k1_2) realmObject).wd());
        unmanagedObject.r7(((k1_2) realmObject).na());
        unmanagedObject.l5(((k1_2) realmObject).dc());
        // kf may return null, and B8 then stores null in the plain object instead of unboxing.
        unmanagedObject.B8(((k1_2) realmObject).kf());
        return unmanagedObject;
    }
}
