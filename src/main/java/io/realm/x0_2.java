/*
 * Stores device model objects as rows of a Realm table and reads them back, keyed by the string
 * primary key localId, with four single-object links alongside strings and booleans. The nested
 * a_2 resolves each stored property's column key from the live schema. A proxy instance keeps
 * those keys in H2 and its Realm and row in I2, and every overridden accessor reads or writes that
 * row. The static helpers move whole objects: qh chooses between ph (new row) and Ah (overwrite of
 * the row found by primary key), sh builds a depth-limited unmanaged copy, vh and wh insert, and
 * xh and yh insert-or-update through native table calls. Each of them fills a shared identity
 * cache before following links, so a repeated reference reuses the row or copy already made.
 */
package io.realm;

import com.welravia.mainapp.accesscontrol.salto.model.BLSaltoLockEasyOfficeModeSchedule;
import com.welravia.mainapp.accesscontrol.salto.model.BLSaltoLockFloor;
import com.welravia.mainapp.accesscontrol.salto.model.BLSaltoLockIq;
import com.welravia.mainapp.accesscontrol.salto.model.BLSaltoLockRepeater;
import com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice;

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
 * Managed view of one table row: every overridden getter and setter redirects to the row held in
 * I2, using column keys from H2. Setters take a separate branch while I2 reports construction in
 * progress; that branch obeys the default-value flag and, for links, the excluded-field set.
 */
public class x0_2 extends SaltoDevice
        implements RealmObjectProxy {

    /**
     * Column keys for the 21 stored properties plus the extra value e, looked up by property name
     * from the object schema, so accessors and helpers do not depend on column order. An instance
     * travels through the static helpers as columnInfo and has to match the schema of the table
     * being written, because its keys index that table directly.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Key of the localId column, which is also the primary-key column searched by qh, vh, wh,
         * xh and yh; each following field through z holds the key of the property named in the
         * matching addColumnDetails call in the constructor.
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
        long y;
        long z;
        /**
         * Set from the object schema's c() after all columns are registered; ph and Ah pass it as
         * the second argument of every OsObjectBuilder they create.
         */
        long e;

        /**
         * Passes the property count, 21, to the base class and resolves one key per property,
         * using the same name on both sides of each addColumnDetails call. A property added to th
         * needs a matching field and call here and a matching line in copy, or its key stays
         * unset.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(21);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BLSaltoLock");
            this.f = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.g = addColumnDetails("remoteId", "remoteId", objectSchemaInfo);
            this.h = addColumnDetails("isUpdated", "isUpdated", objectSchemaInfo);
            this.i = addColumnDetails("isCreated", "isCreated", objectSchemaInfo);
            this.j = addColumnDetails("customerReference", "customerReference", objectSchemaInfo);
            this.k = addColumnDetails("mac", "mac", objectSchemaInfo);
            this.l = addColumnDetails("floor", "floor", objectSchemaInfo);
            this.m = addColumnDetails("lockedState", "lockedState", objectSchemaInfo);
            this.n = addColumnDetails("lockType", "lockType", objectSchemaInfo);
            this.o = addColumnDetails("online", "online", objectSchemaInfo);
            this.p = addColumnDetails("iqLinkState", "iqLinkState", objectSchemaInfo);
            this.q = addColumnDetails("tagRegistrationState", "tagRegistrationState", objectSchemaInfo);
            this.r = addColumnDetails("batteryLevel", "batteryLevel", objectSchemaInfo);
            this.s = addColumnDetails("leftOpenAlarm", "leftOpenAlarm", objectSchemaInfo);
            this.t = addColumnDetails("intrusionAlarm", "intrusionAlarm", objectSchemaInfo);
            this.u = addColumnDetails("easyOfficeModeSchedule", "easyOfficeModeSchedule", objectSchemaInfo);
            this.v = addColumnDetails("iq", "iq", objectSchemaInfo);
            this.w = addColumnDetails("repeater", "repeater", objectSchemaInfo);
            this.x = addColumnDetails("privacyMode", "privacyMode", objectSchemaInfo);
            this.y = addColumnDetails("communicationType", "communicationType", objectSchemaInfo);
            this.z = addColumnDetails("isFavourite", "isFavourite", objectSchemaInfo);
            // Read only after all 21 columns have been registered.
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies every key from src to dst field by field, e included. Both arguments are cast to
         * a_2 without a check, so they must both be a_2; a field left out here would keep its
         * previous value in dst.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final x0_2.a_2 srcInfo = (x0_2.a_2) src;
            final x0_2.a_2 dstInfo = (x0_2.a_2) dst;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
            dstInfo.t = srcInfo.t;
            dstInfo.u = srcInfo.u;
            dstInfo.v = srcInfo.v;
            dstInfo.w = srcInfo.w;
            dstInfo.x = srcInfo.x;
            dstInfo.y = srcInfo.y;
            dstInfo.z = srcInfo.z;
            dstInfo.e = srcInfo.e;
        }
    }

    /**
     * Built once when the class initializes; uh returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo J2 = th();

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext; every getter and setter indexes the row with these.
     */
    private x0_2.a_2 H2;
    /**
     * Realm, row, construction flag, default-value flag and excluded field names for this proxy;
     * null until realm$injectObjectContext runs, which uses the null check to do its work once.
     */
    private ProxyState<SaltoDevice> I2;

    /**
     * Marks construction as finished, after which setters take their managed branch with validity
     * checks. I2 has to be non-null here; in the shown code it is assigned by
     * realm$injectObjectContext from the per-thread context that qh and zh fill before calling
     * this constructor.
     */
    x0_2() {
        I2.setConstructionFinished();
    }

    /**
     * Copies Realm, row, column info, default-value flag and excluded fields from
     * BaseRealm.objectContext, a per-thread holder the caller must fill first and clear
     * afterwards, as qh and zh do. A second call returns at the null check and leaves the existing
     * state in place.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.I2 != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        H2 = (x0_2.a_2) context.getColumnInfo();
        I2 = new ProxyState<>(this);
        I2.setRealm$realm(context.getRealm());
        I2.setRow$realm(context.getRow());
        I2.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        I2.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads localId, the required string primary key. The Realm is checked before the row is
     * touched, so a read through a closed Realm throws instead of reaching the row; every getter
     * below follows the same order.
     */
    @Override
    public String b() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getString(H2.f);
    }

    @Override
    public void a(String value) {
        if (I2.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked before the primary-key error, so an unusable Realm reports that
        // condition first; localId values reach the row through the static helpers, which pass
        // them to OsObjectBuilder or createRowWithPrimaryKey.
        I2.getRealm$realm().checkIfValid();
        // Primary key fields are not allowed to be changed after they have been set.
        throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
    }

    /**
     * Reads remoteId, which th declares optional, so null is a normal result.
     */
    @Override
    public String c() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getString(H2.g);
    }

    /**
     * Pattern shared by every string setter below. During construction the value is written only
     * when default values are accepted, through the table with the row's index and the trailing
     * flag true; afterwards it goes to the row after checkIfValid. A null value becomes setNull on
     * the column, since these string columns are nullable.
     */
    @Override
    public void e(String value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            // This branch runs no checkIfValid and writes through the row's table with the row
            // index rather than through the Row setters.
            final Row row = I2.getRow$realm();
            if (value == null) {
                row.getTable().setNull(H2.g, row.getIndex(), true);
                return;
            }
            row.getTable().setString(H2.g, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        if (value == null) {
            I2.getRow$realm().setNull(H2.g);
            return;
        }
        I2.getRow$realm().setString(H2.g, value);
    }

    /**
     * Reads isUpdated, declared required in th, so the column holds no null and a plain boolean
     * comes back.
     */
    @Override
    public boolean f() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getBoolean(H2.h);
    }

    /**
     * Boolean setters have no null case: during construction the write happens only when defaults
     * are accepted, otherwise it goes straight to the row after the validity check.
     */
    @Override
    public void g(boolean value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = I2.getRow$realm();
            row.getTable().setBoolean(H2.h, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        I2.getRow$realm().setBoolean(H2.h, value);
    }

    /**
     * Reads isCreated, a required boolean column.
     */
    @Override
    public boolean d() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getBoolean(H2.i);
    }

    /**
     * Writes isCreated; same construction rule as g.
     */
    @Override
    public void h(boolean value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = I2.getRow$realm();
            row.getTable().setBoolean(H2.i, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        I2.getRow$realm().setBoolean(H2.i, value);
    }

    /**
     * Reads customerReference; may return null.
     */
    @Override
    public String p0() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getString(H2.j);
    }

    /**
     * Writes customerReference with the same string pattern as e; null clears the column.
     */
    @Override
    public void d0(String value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = I2.getRow$realm();
            if (value == null) {
                row.getTable().setNull(H2.j, row.getIndex(), true);
                return;
            }
            row.getTable().setString(H2.j, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        if (value == null) {
            I2.getRow$realm().setNull(H2.j);
            return;
        }
        I2.getRow$realm().setString(H2.j, value);
    }

    /**
     * Reads mac, an optional string; null when never set or cleared.
     */
    @Override
    public String Te() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getString(H2.k);
    }

    /**
     * Writes mac; null clears the column, and during construction the write is dropped unless
     * default values are accepted.
     */
    @Override
    public void N5(String value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = I2.getRow$realm();
            if (value == null) {
                row.getTable().setNull(H2.k, row.getIndex(), true);
                return;
            }
            row.getTable().setString(H2.k, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        if (value == null) {
            I2.getRow$realm().setNull(H2.k);
            return;
        }
        I2.getRow$realm().setString(H2.k, value);
    }

    /**
     * Follows the floor link: an empty link returns null, otherwise realm.get builds a managed
     * object for the linked row key, passing false and an empty list as its default-value and
     * excluded-field arguments.
     */
    @Override
    public BLSaltoLockFloor Vb() {
        I2.getRealm$realm().checkIfValid();
        if (I2.getRow$realm().isNullLink(H2.l)) {
            return null;
        }
        return I2.getRealm$realm().get(BLSaltoLockFloor.class, I2.getRow$realm().getLink(H2.l), false, Collections.<String>emptyList());
    }

    /**
     * Link setter pattern shared with E5, E4 and i9. During construction it respects the
     * default-value flag and the excluded-field set, and copies an unmanaged value into the Realm
     * before linking, so the link points at a stored row. Outside construction there is no copy
     * and the value is cast to RealmObjectProxy, so it must already be managed.
     */
    @Override
    public void z6(BLSaltoLockFloor value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            if (I2.getExcludeFields$realm().contains("floor")) {
                return;
            }
            // Example: an unmanaged floor object passed here is replaced by its managed copy from
            // copyToRealm, and the link targets that copy's row rather than the caller's instance.
            // The cast to Realm means this branch expects a Realm as I2's owner.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) I2.getRealm$realm()).copyToRealm(value);
            }

            final Row row = I2.getRow$realm();
            if (value == null) {
                row.nullifyLink(H2.l);
            } else {
                // The target is registered with addRelatedObject, then the link stores the
                // target's row index read from its own proxy state.
                I2.addRelatedObject(value);
                row.getTable().setLink(H2.l, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Outside construction, null clears the link on this row; the previously linked row itself
        // is left in place.
        I2.getRealm$realm().checkIfValid();
        if (value == null) {
            I2.getRow$realm().nullifyLink(H2.l);
            return;
        }
        I2.addRelatedObject(value);
        I2.getRow$realm().setLink(H2.l, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads lockedState, an optional string.
     */
    @Override
    public String t4() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getString(H2.m);
    }

    /**
     * Writes lockedState with the shared string pattern; null clears the column.
     */
    @Override
    public void i7(String value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = I2.getRow$realm();
            if (value == null) {
                row.getTable().setNull(H2.m, row.getIndex(), true);
                return;
            }
            row.getTable().setString(H2.m, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        if (value == null) {
            I2.getRow$realm().setNull(H2.m);
            return;
        }
        I2.getRow$realm().setString(H2.m, value);
    }

    /**
     * Reads lockType, an optional string.
     */
    @Override
    public String k9() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getString(H2.n);
    }

    /**
     * Writes lockType; during construction the write is skipped unless default values are
     * accepted.
     */
    @Override
    public void Kb(String value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = I2.getRow$realm();
            if (value == null) {
                row.getTable().setNull(H2.n, row.getIndex(), true);
                return;
            }
            row.getTable().setString(H2.n, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        if (value == null) {
            I2.getRow$realm().setNull(H2.n);
            return;
        }
        I2.getRow$realm().setString(H2.n, value);
    }

    /**
     * Reads online, a required boolean.
     */
    @Override
    public boolean S8() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getBoolean(H2.o);
    }

    /**
     * Writes online; same construction rule as g.
     */
    @Override
    public void ke(boolean value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = I2.getRow$realm();
            row.getTable().setBoolean(H2.o, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        I2.getRow$realm().setBoolean(H2.o, value);
    }

    /**
     * Reads iqLinkState, an optional string.
     */
    @Override
    public String ib() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getString(H2.p);
    }

    /**
     * Writes iqLinkState; null clears the column.
     */
    @Override
    public void z7(String value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = I2.getRow$realm();
            if (value == null) {
                row.getTable().setNull(H2.p, row.getIndex(), true);
                return;
            }
            row.getTable().setString(H2.p, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        if (value == null) {
            I2.getRow$realm().setNull(H2.p);
            return;
        }
        I2.getRow$realm().setString(H2.p, value);
    }

    /**
     * Reads tagRegistrationState, an optional string.
     */
    @Override
    public String y8() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getString(H2.q);
    }

    /**
     * Writes tagRegistrationState with the shared string pattern.
     */
    @Override
    public void Zb(String value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = I2.getRow$realm();
            if (value == null) {
                row.getTable().setNull(H2.q, row.getIndex(), true);
                return;
            }
            row.getTable().setString(H2.q, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        if (value == null) {
            I2.getRow$realm().setNull(H2.q);
            return;
        }
        I2.getRow$realm().setString(H2.q, value);
    }

    /**
     * Reads batteryLevel, which th stores as an optional string rather than a number, so it may
     * come back null.
     */
    @Override
    public String u7() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getString(H2.r);
    }

    /**
     * Writes batteryLevel as text exactly as given; no conversion or range check happens here.
     */
    @Override
    public void ka(String value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = I2.getRow$realm();
            if (value == null) {
                row.getTable().setNull(H2.r, row.getIndex(), true);
                return;
            }
            row.getTable().setString(H2.r, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        if (value == null) {
            I2.getRow$realm().setNull(H2.r);
            return;
        }
        I2.getRow$realm().setString(H2.r, value);
    }

    /**
     * Reads leftOpenAlarm, a required boolean.
     */
    @Override
    public boolean ye() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getBoolean(H2.s);
    }

    /**
     * Writes leftOpenAlarm; same construction rule as g.
     */
    @Override
    public void kg(boolean value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = I2.getRow$realm();
            row.getTable().setBoolean(H2.s, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        I2.getRow$realm().setBoolean(H2.s, value);
    }

    /**
     * Reads intrusionAlarm, a required boolean.
     */
    @Override
    public boolean h5() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getBoolean(H2.t);
    }

    /**
     * Writes intrusionAlarm; same construction rule as g.
     */
    @Override
    public void i4(boolean value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = I2.getRow$realm();
            row.getTable().setBoolean(H2.t, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        I2.getRow$realm().setBoolean(H2.t, value);
    }

    /**
     * Follows the easyOfficeModeSchedule link the same way Vb follows floor; null when the link is
     * empty.
     */
    @Override
    public BLSaltoLockEasyOfficeModeSchedule Mf() {
        I2.getRealm$realm().checkIfValid();
        if (I2.getRow$realm().isNullLink(H2.u)) {
            return null;
        }
        return I2.getRealm$realm().get(BLSaltoLockEasyOfficeModeSchedule.class, I2.getRow$realm().getLink(H2.u), false, Collections.<String>emptyList());
    }

    /**
     * Same link setter pattern as z6, for the easyOfficeModeSchedule column.
     */
    @Override
    public void E5(BLSaltoLockEasyOfficeModeSchedule value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            // Entries in the excluded set are matched against the stored property name, here
            // easyOfficeModeSchedule, not against the accessor name.
            if (I2.getExcludeFields$realm().contains("easyOfficeModeSchedule")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) I2.getRealm$realm()).copyToRealm(value);
            }

            final Row row = I2.getRow$realm();
            if (value == null) {
                row.nullifyLink(H2.u);
            } else {
                I2.addRelatedObject(value);
                row.getTable().setLink(H2.u, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        I2.getRealm$realm().checkIfValid();
        if (value == null) {
            I2.getRow$realm().nullifyLink(H2.u);
            return;
        }
        I2.addRelatedObject(value);
        I2.getRow$realm().setLink(H2.u, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Follows the iq link; null when the link is empty.
     */
    @Override
    public BLSaltoLockIq Bb() {
        I2.getRealm$realm().checkIfValid();
        if (I2.getRow$realm().isNullLink(H2.v)) {
            return null;
        }
        return I2.getRealm$realm().get(BLSaltoLockIq.class, I2.getRow$realm().getLink(H2.v), false, Collections.<String>emptyList());
    }

    /**
     * Same link setter pattern as z6, for the iq column; the excluded-field check uses the name
     * iq.
     */
    @Override
    public void E4(BLSaltoLockIq value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            if (I2.getExcludeFields$realm().contains("iq")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) I2.getRealm$realm()).copyToRealm(value);
            }

            final Row row = I2.getRow$realm();
            if (value == null) {
                row.nullifyLink(H2.v);
            } else {
                I2.addRelatedObject(value);
                row.getTable().setLink(H2.v, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        I2.getRealm$realm().checkIfValid();
        if (value == null) {
            I2.getRow$realm().nullifyLink(H2.v);
            return;
        }
        I2.addRelatedObject(value);
        I2.getRow$realm().setLink(H2.v, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Follows the repeater link; null when the link is empty.
     */
    @Override
    public BLSaltoLockRepeater w7() {
        I2.getRealm$realm().checkIfValid();
        if (I2.getRow$realm().isNullLink(H2.w)) {
            return null;
        }
        return I2.getRealm$realm().get(BLSaltoLockRepeater.class, I2.getRow$realm().getLink(H2.w), false, Collections.<String>emptyList());
    }

    /**
     * Same link setter pattern as z6, for the repeater column; the excluded-field check uses the
     * name repeater.
     */
    @Override
    public void i9(BLSaltoLockRepeater value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            if (I2.getExcludeFields$realm().contains("repeater")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) I2.getRealm$realm()).copyToRealm(value);
            }

            final Row row = I2.getRow$realm();
            if (value == null) {
                row.nullifyLink(H2.w);
            } else {
                I2.addRelatedObject(value);
                row.getTable().setLink(H2.w, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        I2.getRealm$realm().checkIfValid();
        if (value == null) {
            I2.getRow$realm().nullifyLink(H2.w);
            return;
        }
        I2.addRelatedObject(value);
        I2.getRow$realm().setLink(H2.w, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads privacyMode, a required boolean.
     */
    @Override
    public boolean Id() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getBoolean(H2.x);
    }

    /**
     * Writes privacyMode; same construction rule as g.
     */
    @Override
    public void X5(boolean value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = I2.getRow$realm();
            row.getTable().setBoolean(H2.x, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        I2.getRow$realm().setBoolean(H2.x, value);
    }

    /**
     * Reads communicationType, an optional string.
     */
    @Override
    public String vd() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getString(H2.y);
    }

    /**
     * Writes communicationType; null clears the column.
     */
    @Override
    public void we(String value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = I2.getRow$realm();
            if (value == null) {
                row.getTable().setNull(H2.y, row.getIndex(), true);
                return;
            }
            row.getTable().setString(H2.y, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        if (value == null) {
            I2.getRow$realm().setNull(H2.y);
            return;
        }
        I2.getRow$realm().setString(H2.y, value);
    }

    /**
     * Reads isFavourite, a required boolean.
     */
    @Override
    public boolean i2() {
        I2.getRealm$realm().checkIfValid();
        return I2.getRow$realm().getBoolean(H2.z);
    }

    /**
     * Writes isFavourite; same construction rule as g.
     */
    @Override
    public void D1(boolean value) {
        if (I2.isUnderConstruction()) {
            if (!I2.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = I2.getRow$realm();
            row.getTable().setBoolean(H2.z, row.getIndex(), value, true);
            return;
        }

        I2.getRealm$realm().checkIfValid();
        I2.getRow$realm().setBoolean(H2.z, value);
    }

    /**
     * Describes the table: its class name, room for 21 stored and 0 computed properties, then one
     * entry per property in the same order as a_2's fields. The flags after the type are primary
     * key, indexed and required: localId sets all three, booleans are required, other strings are
     * optional, and the four links are OBJECT links naming their target class.
     */
    private static OsObjectSchemaInfo th() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLSaltoLock", 21, 0);
        builder.addPersistedProperty("localId", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("remoteId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isUpdated", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isCreated", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("customerReference", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mac", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("floor", RealmFieldType.OBJECT, "BLSaltoLockFloor");
        builder.addPersistedProperty("lockedState", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lockType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("online", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("iqLinkState", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tagRegistrationState", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("batteryLevel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("leftOpenAlarm", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("intrusionAlarm", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("easyOfficeModeSchedule", RealmFieldType.OBJECT, "BLSaltoLockEasyOfficeModeSchedule");
        builder.addPersistedLinkProperty("iq", RealmFieldType.OBJECT, "BLSaltoLockIq");
        builder.addPersistedLinkProperty("repeater", RealmFieldType.OBJECT, "BLSaltoLockRepeater");
        builder.addPersistedProperty("privacyMode", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("communicationType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isFavourite", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema description built by th when the class initialized.
     */
    public static OsObjectSchemaInfo uh() {
        return J2;
    }

    /**
     * Creates a new a_2 each call by resolving every column key in the given schema; nothing is
     * cached here.
     */
    public static x0_2.a_2 rh(OsSchemaInfo schemaInfo) {
        return new x0_2.a_2(schemaInfo);
    }

    /**
     * Builds an unmanaged copy of realmObject and of linked objects up to maxDepth, using cache to
     * map each source object to its copy and the shallowest depth at which it was filled.
     */
    public static SaltoDevice sh(SaltoDevice realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null source or when the depth limit is passed. Example: sh(obj, 2, 1,
        // cache) returns null at once; sh(obj, 0, 1, cache) copies obj and asks for its links at
        // depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SaltoDevice unmanagedObject;
        // The new copy is cached before any value is filled, so a later lookup of the same source
        // object through this cache returns this instance instead of copying again.
        if (cachedObject == null) {
            unmanagedObject = new SaltoDevice();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SaltoDevice) cachedObject.object;
            }
            // Reached at a smaller depth than before: the cached copy is refilled in place and
            // minDepth lowered, so links cut off at the deeper visit are copied now. Example:
            // first met at depth 3 with maxDepth 3, its links were requested at depth 4; met again
            // at depth 1, they are requested at depth 2.
            unmanagedObject = (SaltoDevice) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Values move through the same accessor pairs the proxy overrides; each link value is
        // first turned into a copy one level deeper by a nested call sharing this cache.
        unmanagedObject.a(realmObject.b());
        unmanagedObject.e(realmObject.c());
        unmanagedObject.g(realmObject.f());
        unmanagedObject.h(realmObject.d());
        unmanagedObject.d0(realmObject.p0());
        unmanagedObject.N5(realmObject.Te());
        unmanagedObject.z6(t0_2.ch(realmObject.Vb(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.i7(realmObject.t4());
        unmanagedObject.Kb(realmObject.k9());
        unmanagedObject.ke(realmObject.S8());
        unmanagedObject.z7(realmObject.ib());
        unmanagedObject.Zb(realmObject.y8());
        unmanagedObject.ka(realmObject.u7());
        unmanagedObject.kg(realmObject.ye());
        unmanagedObject.i4(realmObject.h5());
        unmanagedObject.E5(r0_2.kh(realmObject.Mf(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.E4(v0_2.dh(realmObject.Bb(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.i9(z0_2.ah(realmObject.w7(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.X5(realmObject.Id());
        unmanagedObject.we(realmObject.vd());
        unmanagedObject.D1(realmObject.i2());
        return unmanagedObject;
    }

    /**
     * Creates a new row for an unmanaged object. Scalar columns go into one OsObjectBuilder that
     * creates the row including localId; the four links are left out of the builder and set
     * afterwards through the new proxy's setters, each target reused from the cache or copied by a
     * nested call with the same update flag, cache and flags.
     */
    public static SaltoDevice ph(Realm realm, x0_2.a_2 columnInfo, SaltoDevice newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already copied in this run returns its earlier proxy, so two references to one
        // unmanaged instance yield one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SaltoDevice) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(SaltoDevice.class), columnInfo.e, flags);
        builder.addString(columnInfo.f, newObject.b());
        builder.addString(columnInfo.g, newObject.c());
        builder.addBoolean(columnInfo.h, newObject.f());
        builder.addBoolean(columnInfo.i, newObject.d());
        builder.addString(columnInfo.j, newObject.p0());
        builder.addString(columnInfo.k, newObject.Te());
        builder.addString(columnInfo.m, newObject.t4());
        builder.addString(columnInfo.n, newObject.k9());
        builder.addBoolean(columnInfo.o, newObject.S8());
        builder.addString(columnInfo.p, newObject.ib());
        builder.addString(columnInfo.q, newObject.y8());
        builder.addString(columnInfo.r, newObject.u7());
        builder.addBoolean(columnInfo.s, newObject.ye());
        builder.addBoolean(columnInfo.t, newObject.h5());
        builder.addBoolean(columnInfo.x, newObject.Id());
        builder.addString(columnInfo.y, newObject.vd());
        builder.addBoolean(columnInfo.z, newObject.i2());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        x0_2 realmObject = zh(realm, row);
        cache.put(newObject, realmObject);

        // The proxy from zh has finished construction, so z6 takes its managed branch here: null
        // clears the link, and a non-null target must be a proxy, which both branches below
        // supply.
        BLSaltoLockFloor floorObj = newObject.Vb();
        if (floorObj == null) {
            realmObject.z6(null);
        } else {
            // Cache keys are the source objects, so a floor object shared by several devices in
            // one call is copied once and linked from each.
            BLSaltoLockFloor cachefloor = (BLSaltoLockFloor) cache.get(floorObj);
            if (cachefloor != null) {
                realmObject.z6(cachefloor);
            } else {
                realmObject.z6(t0_2.ah(realm, (t0_2.a_2) realm.getSchema().getColumnInfo(BLSaltoLockFloor.class), floorObj, update, cache, flags));
            }
        }

        // Same lookup order as for floor: null, then cache, then a nested copy.
        BLSaltoLockEasyOfficeModeSchedule easyOfficeModeScheduleObj = newObject.Mf();
        if (easyOfficeModeScheduleObj == null) {
            realmObject.E5(null);
        } else {
            BLSaltoLockEasyOfficeModeSchedule cacheeasyOfficeModeSchedule = (BLSaltoLockEasyOfficeModeSchedule) cache.get(easyOfficeModeScheduleObj);
            if (cacheeasyOfficeModeSchedule != null) {
                realmObject.E5(cacheeasyOfficeModeSchedule);
            } else {
                realmObject.E5(r0_2.ih(realm, (r0_2.a_2) realm.getSchema().getColumnInfo(BLSaltoLockEasyOfficeModeSchedule.class), easyOfficeModeScheduleObj, update, cache, flags));
            }
        }

        BLSaltoLockIq iqObj = newObject.Bb();
        if (iqObj == null) {
            realmObject.E4(null);
        } else {
            BLSaltoLockIq cacheiq = (BLSaltoLockIq) cache.get(iqObj);
            if (cacheiq != null) {
                realmObject.E4(cacheiq);
            } else {
                realmObject.E4(v0_2.bh(realm, (v0_2.a_2) realm.getSchema().getColumnInfo(BLSaltoLockIq.class), iqObj, update, cache, flags));
            }
        }

        BLSaltoLockRepeater repeaterObj = newObject.w7();
        if (repeaterObj == null) {
            realmObject.i9(null);
        } else {
            BLSaltoLockRepeater cacherepeater = (BLSaltoLockRepeater) cache.get(repeaterObj);
            if (cacherepeater != null) {
                realmObject.i9(cacherepeater);
            } else {
                realmObject.i9(z0_2.Yg(realm, (z0_2.a_2) realm.getSchema().getColumnInfo(BLSaltoLockRepeater.class), repeaterObj, update, cache, flags));
            }
        }

        // Returns the new proxy, not newObject; newObject stays unmanaged.
        return realmObject;
    }

    /**
     * Entry point for copying an object into realm, optionally overwriting an existing row with
     * the same primary key.
     */
    public static SaltoDevice qh(Realm realm, x0_2.a_2 columnInfo, SaltoDevice object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a Realm at the same path is returned unchanged; one managed
        // on another thread is refused; one from a Realm at a different path falls through and is
        // copied like unmanaged data.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Checked after the managed-object test, so a source met earlier in this run returns the
        // proxy already made for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SaltoDevice) cachedRealmObject;
        }

        x0_2 realmObject = null;
        boolean canUpdate;
        // With update set, the primary key picks the path. Example: if a row whose localId equals
        // object.b() exists, a proxy for it is made and Ah overwrites its columns; if none exists,
        // canUpdate becomes false and ph inserts a new row.
        if (update) {
            Table table = realm.getTable(SaltoDevice.class);
            long objKey = table.findFirstString(columnInfo.f, object.b());
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The context is cleared in finally, so a failure in the constructor does not
                // leave it filled for later object creation on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new x0_2();
                    // Cached before Ah runs, so a nested copy that meets the same source object
                    // gets this proxy instead of another row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        return canUpdate ? Ah(realm, columnInfo, realmObject, object, cache, flags) : ph(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Rewrites every column of the row behind realmObject from newObject in one builder pass,
     * including localId with the value it was found by. Unlike ph, links go into the builder: null
     * becomes addNull, a cached target is reused, otherwise the target is copied with update
     * forced to true. updateExistingObject applies the values, and the proxy passed in is
     * returned.
     */
    static SaltoDevice Ah(Realm realm, x0_2.a_2 columnInfo, SaltoDevice realmObject, SaltoDevice newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(SaltoDevice.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.addString(columnInfo.f, newObject.b());
        builder.addString(columnInfo.g, newObject.c());
        builder.addBoolean(columnInfo.h, newObject.f());
        builder.addBoolean(columnInfo.i, newObject.d());
        builder.addString(columnInfo.j, newObject.p0());
        builder.addString(columnInfo.k, newObject.Te());

        // Builder order follows a_2's fields, with each link resolved in place between the scalar
        // columns.
        BLSaltoLockFloor floorObj = newObject.Vb();
        if (floorObj == null) {
            builder.addNull(columnInfo.l);
        } else {
            BLSaltoLockFloor cachefloor = (BLSaltoLockFloor) cache.get(floorObj);
            if (cachefloor != null) {
                builder.addObject(columnInfo.l, cachefloor);
            } else {
                builder.addObject(columnInfo.l, t0_2.ah(realm, (t0_2.a_2) realm.getSchema().getColumnInfo(BLSaltoLockFloor.class), floorObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.m, newObject.t4());
        builder.addString(columnInfo.n, newObject.k9());
        builder.addBoolean(columnInfo.o, newObject.S8());
        builder.addString(columnInfo.p, newObject.ib());
        builder.addString(columnInfo.q, newObject.y8());
        builder.addString(columnInfo.r, newObject.u7());
        builder.addBoolean(columnInfo.s, newObject.ye());
        builder.addBoolean(columnInfo.t, newObject.h5());

        BLSaltoLockEasyOfficeModeSchedule easyOfficeModeScheduleObj = newObject.Mf();
        if (easyOfficeModeScheduleObj == null) {
            builder.addNull(columnInfo.u);
        } else {
            BLSaltoLockEasyOfficeModeSchedule cacheeasyOfficeModeSchedule = (BLSaltoLockEasyOfficeModeSchedule) cache.get(easyOfficeModeScheduleObj);
            if (cacheeasyOfficeModeSchedule != null) {
                builder.addObject(columnInfo.u, cacheeasyOfficeModeSchedule);
            } else {
                builder.addObject(columnInfo.u, r0_2.ih(realm, (r0_2.a_2) realm.getSchema().getColumnInfo(BLSaltoLockEasyOfficeModeSchedule.class), easyOfficeModeScheduleObj, true, cache, flags));
            }
        }

        BLSaltoLockIq iqObj = newObject.Bb();
        if (iqObj == null) {
            builder.addNull(columnInfo.v);
        } else {
            BLSaltoLockIq cacheiq = (BLSaltoLockIq) cache.get(iqObj);
            if (cacheiq != null) {
                builder.addObject(columnInfo.v, cacheiq);
            } else {
                builder.addObject(columnInfo.v, v0_2.bh(realm, (v0_2.a_2) realm.getSchema().getColumnInfo(BLSaltoLockIq.class), iqObj, true, cache, flags));
            }
        }

        BLSaltoLockRepeater repeaterObj = newObject.w7();
        if (repeaterObj == null) {
            builder.addNull(columnInfo.w);
        } else {
            BLSaltoLockRepeater cacherepeater = (BLSaltoLockRepeater) cache.get(repeaterObj);
            if (cacherepeater != null) {
                builder.addObject(columnInfo.w, cacherepeater);
            } else {
                builder.addObject(columnInfo.w, z0_2.Yg(realm, (z0_2.a_2) realm.getSchema().getColumnInfo(BLSaltoLockRepeater.class), repeaterObj, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo.x, newObject.Id());
        builder.addString(columnInfo.y, newObject.vd());
        builder.addBoolean(columnInfo.z, newObject.i2());

        // Nothing reaches the row until this call; every value above is only collected in the
        // builder.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Inserts one object with native table calls, without creating proxies, and returns its row
     * key. A managed object of a Realm at the same path returns its row index at once and is not
     * cached. Otherwise an existing row with the same localId raises a duplicate-key error.
     */
    public static long vh(Realm realm, SaltoDevice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table handle, native pointer and column info are looked up once per call and reused for
        // every write below.
        Table table = realm.getTable(SaltoDevice.class);
        long tableNativePtr = table.getNativePtr();
        x0_2.a_2 columnInfo = (x0_2.a_2) realm.getSchema().getColumnInfo(SaltoDevice.class);
        long primaryKeyColumnIndex = columnInfo.f;
        String primaryKeyValue = object.b();
        long objKey;
        // A null localId is not looked up; it counts as no match and goes to row creation with a
        // null key.
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            objKey = Table.NO_MATCH;
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached right after the row exists and before any link is written, so a nested insert
        // that reaches this object again gets this key instead of inserting a second row.
        cache.put(object, objKey);
        // Null strings are skipped and leave the new row's own value in place; booleans are always
        // written.
        String realmGet$remoteId = object.c();
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$remoteId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, object.f(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objKey, object.d(), false);
        String realmGet$customerReference = object.p0();
        if (realmGet$customerReference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$customerReference, false);
        }
        String realmGet$mac = object.Te();
        if (realmGet$mac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$mac, false);
        }

        // A null floor writes nothing; a target not yet in the cache is handled by a nested call
        // with this cache, and its returned key becomes the link.
        BLSaltoLockFloor floorObj = object.Vb();
        if (floorObj != null) {
            Long cachefloor = cache.get(floorObj);
            if (cachefloor == null) {
                cachefloor = t0_2.fh(realm, floorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.l, objKey, cachefloor, false);
        }

        String realmGet$lockedState = object.t4();
        if (realmGet$lockedState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$lockedState, false);
        }
        String realmGet$lockType = object.k9();
        if (realmGet$lockType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$lockType, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, objKey, object.S8(), false);
        String realmGet$iqLinkState = object.ib();
        if (realmGet$iqLinkState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, realmGet$iqLinkState, false);
        }
        String realmGet$tagRegistrationState = object.y8();
        if (realmGet$tagRegistrationState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$tagRegistrationState, false);
        }
        String realmGet$batteryLevel = object.u7();
        if (realmGet$batteryLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, objKey, realmGet$batteryLevel, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, objKey, object.ye(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.t, objKey, object.h5(), false);

        // Same order as for floor: cache first, nested call second, then the link.
        BLSaltoLockEasyOfficeModeSchedule easyOfficeModeScheduleObj = object.Mf();
        if (easyOfficeModeScheduleObj != null) {
            Long cacheeasyOfficeModeSchedule = cache.get(easyOfficeModeScheduleObj);
            if (cacheeasyOfficeModeSchedule == null) {
                cacheeasyOfficeModeSchedule = r0_2.nh(realm, easyOfficeModeScheduleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.u, objKey, cacheeasyOfficeModeSchedule, false);
        }

        BLSaltoLockIq iqObj = object.Bb();
        if (iqObj != null) {
            Long cacheiq = cache.get(iqObj);
            if (cacheiq == null) {
                cacheiq = v0_2.gh(realm, iqObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.v, objKey, cacheiq, false);
        }

        BLSaltoLockRepeater repeaterObj = object.w7();
        if (repeaterObj != null) {
            Long cacherepeater = cache.get(repeaterObj);
            if (cacherepeater == null) {
                cacherepeater = z0_2.dh(realm, repeaterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.w, objKey, cacherepeater, false);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.x, objKey, object.Id(), false);
        String realmGet$communicationType = object.vd();
        if (realmGet$communicationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, objKey, realmGet$communicationType, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, objKey, object.i2(), false);
        return objKey;
    }

    /**
     * Bulk form of vh sharing one table handle, column info and cache across the iterator.
     * Elements already cached are skipped, so an instance repeated in the iterator is inserted
     * once; a managed object of the same Realm only records its row index. Each remaining element
     * follows vh, duplicate-key error included, except that links are set through table.setLink.
     */
    public static void wh(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SaltoDevice.class);
        long tableNativePtr = table.getNativePtr();
        x0_2.a_2 columnInfo = (x0_2.a_2) realm.getSchema().getColumnInfo(SaltoDevice.class);
        long primaryKeyColumnIndex = columnInfo.f;
        while (objects.hasNext()) {
            SaltoDevice object = (SaltoDevice) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = object.b();
                long objKey;
                if (primaryKeyValue != null) {
                    objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
                } else {
                    objKey = Table.NO_MATCH;
                }
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                } else {
                    // Example: two distinct objects both with localId A: the first creates and
                    // fills its row, the second finds that row and throws here, after the first
                    // row's values are already written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, objKey);
                String realmGet$remoteId = object.c();
                if (realmGet$remoteId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$remoteId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, object.f(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objKey, object.d(), false);
                String realmGet$customerReference = object.p0();
                if (realmGet$customerReference != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$customerReference, false);
                }
                String realmGet$mac = object.Te();
                if (realmGet$mac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$mac, false);
                }

                BLSaltoLockFloor floorObj = object.Vb();
                if (floorObj != null) {
                    Long cachefloor = cache.get(floorObj);
                    if (cachefloor == null) {
                        cachefloor = t0_2.fh(realm, floorObj, cache);
                    }
                    // Links here go through the Table instance rather than the static native call
                    // vh uses.
                    table.setLink(columnInfo.l, objKey, cachefloor, false);
                }

                String realmGet$lockedState = object.t4();
                if (realmGet$lockedState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$lockedState, false);
                }
                String realmGet$lockType = object.k9();
                if (realmGet$lockType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$lockType, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.o, objKey, object.S8(), false);
                String realmGet$iqLinkState = object.ib();
                if (realmGet$iqLinkState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, realmGet$iqLinkState, false);
                }
                String realmGet$tagRegistrationState = object.y8();
                if (realmGet$tagRegistrationState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$tagRegistrationState, false);
                }
                String realmGet$batteryLevel = object.u7();
                if (realmGet$batteryLevel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, objKey, realmGet$batteryLevel, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.s, objKey, object.ye(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.t, objKey, object.h5(), false);

                BLSaltoLockEasyOfficeModeSchedule easyOfficeModeScheduleObj = object.Mf();
                if (easyOfficeModeScheduleObj != null) {
                    Long cacheeasyOfficeModeSchedule = cache.get(easyOfficeModeScheduleObj);
                    if (cacheeasyOfficeModeSchedule == null) {
                        cacheeasyOfficeModeSchedule = r0_2.nh(realm, easyOfficeModeScheduleObj, cache);
                    }
                    table.setLink(columnInfo.u, objKey, cacheeasyOfficeModeSchedule, false);
                }

                BLSaltoLockIq iqObj = object.Bb();
                if (iqObj != null) {
                    Long cacheiq = cache.get(iqObj);
                    if (cacheiq == null) {
                        cacheiq = v0_2.gh(realm, iqObj, cache);
                    }
                    table.setLink(columnInfo.v, objKey, cacheiq, false);
                }

                BLSaltoLockRepeater repeaterObj = object.w7();
                if (repeaterObj != null) {
                    Long cacherepeater = cache.get(repeaterObj);
                    if (cacherepeater == null) {
                        cacherepeater = z0_2.dh(realm, repeaterObj, cache);
                    }
                    table.setLink(columnInfo.w, objKey, cacherepeater, false);
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.x, objKey, object.Id(), false);
                String realmGet$communicationType = object.vd();
                if (realmGet$communicationType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.y, objKey, realmGet$communicationType, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.z, objKey, object.i2(), false);
            }
        }
    }

    /**
     * Insert-or-update: a row with the same localId is reused instead of raising an error, and
     * every column except the key is written, with null strings set to null and null links
     * cleared. Example: a stored row with mac set and an object whose Te() is null ends with mac
     * null, where vh would never reach an existing row.
     */
    public static long xh(Realm realm, SaltoDevice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SaltoDevice.class);
        long tableNativePtr = table.getNativePtr();
        x0_2.a_2 columnInfo = (x0_2.a_2) realm.getSchema().getColumnInfo(SaltoDevice.class);
        long primaryKeyColumnIndex = columnInfo.f;
        String primaryKeyValue = object.b();
        long objKey;
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            objKey = Table.NO_MATCH;
        }
        // No duplicate-key error here; a found row key is used as is.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Cached before links are written, as in vh, so a nested call that reaches this object
        // again reuses this key.
        cache.put(object, objKey);
        String realmGet$remoteId = object.c();
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$remoteId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, object.f(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objKey, object.d(), false);
        String realmGet$customerReference = object.p0();
        if (realmGet$customerReference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$customerReference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
        }
        String realmGet$mac = object.Te();
        if (realmGet$mac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$mac, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
        }

        // A target missing from the cache is handled by a nested call with this cache, and its
        // returned key is linked.
        BLSaltoLockFloor floorObj = object.Vb();
        if (floorObj != null) {
            Long cachefloor = cache.get(floorObj);
            if (cachefloor == null) {
                cachefloor = t0_2.hh(realm, floorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.l, objKey, cachefloor, false);
        } else {
            // Clearing a null link matters when the reused row already pointed at a floor.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.l, objKey);
        }

        String realmGet$lockedState = object.t4();
        if (realmGet$lockedState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$lockedState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, objKey, false);
        }
        String realmGet$lockType = object.k9();
        if (realmGet$lockType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$lockType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, objKey, object.S8(), false);
        String realmGet$iqLinkState = object.ib();
        if (realmGet$iqLinkState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, realmGet$iqLinkState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, objKey, false);
        }
        String realmGet$tagRegistrationState = object.y8();
        if (realmGet$tagRegistrationState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$tagRegistrationState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, objKey, false);
        }
        String realmGet$batteryLevel = object.u7();
        if (realmGet$batteryLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, objKey, realmGet$batteryLevel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, objKey, object.ye(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.t, objKey, object.h5(), false);

        // Same handling as floor: link when present, clear when null.
        BLSaltoLockEasyOfficeModeSchedule easyOfficeModeScheduleObj = object.Mf();
        if (easyOfficeModeScheduleObj != null) {
            Long cacheeasyOfficeModeSchedule = cache.get(easyOfficeModeScheduleObj);
            if (cacheeasyOfficeModeSchedule == null) {
                cacheeasyOfficeModeSchedule = r0_2.ph(realm, easyOfficeModeScheduleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.u, objKey, cacheeasyOfficeModeSchedule, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.u, objKey);
        }

        BLSaltoLockIq iqObj = object.Bb();
        if (iqObj != null) {
            Long cacheiq = cache.get(iqObj);
            if (cacheiq == null) {
                cacheiq = v0_2.ih(realm, iqObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.v, objKey, cacheiq, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.v, objKey);
        }

        BLSaltoLockRepeater repeaterObj = object.w7();
        if (repeaterObj != null) {
            Long cacherepeater = cache.get(repeaterObj);
            if (cacherepeater == null) {
                cacherepeater = z0_2.fh(realm, repeaterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.w, objKey, cacherepeater, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.w, objKey);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.x, objKey, object.Id(), false);
        String realmGet$communicationType = object.vd();
        if (realmGet$communicationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, objKey, realmGet$communicationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, objKey, object.i2(), false);
        return objKey;
    }

    /**
     * Bulk form of xh sharing one table handle, column info and cache. Elements already cached are
     * skipped, and a managed object of the same Realm only records its row index. Each remaining
     * element is written column by column as in xh, with nulls clearing strings and links.
     */
    public static void yh(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SaltoDevice.class);
        long tableNativePtr = table.getNativePtr();
        x0_2.a_2 columnInfo = (x0_2.a_2) realm.getSchema().getColumnInfo(SaltoDevice.class);
        long primaryKeyColumnIndex = columnInfo.f;
        while (objects.hasNext()) {
            SaltoDevice object = (SaltoDevice) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = object.b();
                long objKey;
                if (primaryKeyValue != null) {
                    objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
                } else {
                    objKey = Table.NO_MATCH;
                }
                // A found row is reused without error, so two distinct elements with the same
                // localId both write to one row and the later element's values remain.
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                }
                cache.put(object, objKey);
                String realmGet$remoteId = object.c();
                if (realmGet$remoteId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$remoteId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, object.f(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objKey, object.d(), false);
                String realmGet$customerReference = object.p0();
                if (realmGet$customerReference != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$customerReference, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
                }
                String realmGet$mac = object.Te();
                if (realmGet$mac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$mac, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
                }

                BLSaltoLockFloor floorObj = object.Vb();
                if (floorObj != null) {
                    Long cachefloor = cache.get(floorObj);
                    if (cachefloor == null) {
                        cachefloor = t0_2.hh(realm, floorObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.l, objKey, cachefloor, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.l, objKey);
                }

                String realmGet$lockedState = object.t4();
                if (realmGet$lockedState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$lockedState, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, objKey, false);
                }
                String realmGet$lockType = object.k9();
                if (realmGet$lockType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$lockType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.o, objKey, object.S8(), false);
                String realmGet$iqLinkState = object.ib();
                if (realmGet$iqLinkState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, realmGet$iqLinkState, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p, objKey, false);
                }
                String realmGet$tagRegistrationState = object.y8();
                if (realmGet$tagRegistrationState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$tagRegistrationState, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.q, objKey, false);
                }
                String realmGet$batteryLevel = object.u7();
                if (realmGet$batteryLevel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, objKey, realmGet$batteryLevel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.r, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.s, objKey, object.ye(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.t, objKey, object.h5(), false);

                BLSaltoLockEasyOfficeModeSchedule easyOfficeModeScheduleObj = object.Mf();
                if (easyOfficeModeScheduleObj != null) {
                    Long cacheeasyOfficeModeSchedule = cache.get(easyOfficeModeScheduleObj);
                    if (cacheeasyOfficeModeSchedule == null) {
                        cacheeasyOfficeModeSchedule = r0_2.ph(realm, easyOfficeModeScheduleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.u, objKey, cacheeasyOfficeModeSchedule, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.u, objKey);
                }

                BLSaltoLockIq iqObj = object.Bb();
                if (iqObj != null) {
                    Long cacheiq = cache.get(iqObj);
                    if (cacheiq == null) {
                        cacheiq = v0_2.ih(realm, iqObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.v, objKey, cacheiq, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.v, objKey);
                }

                BLSaltoLockRepeater repeaterObj = object.w7();
                if (repeaterObj != null) {
                    Long cacherepeater = cache.get(repeaterObj);
                    if (cacherepeater == null) {
                        cacherepeater = z0_2.fh(realm, repeaterObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.w, objKey, cacherepeater, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.w, objKey);
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.x, objKey, object.Id(), false);
                String realmGet$communicationType = object.vd();
                if (realmGet$communicationType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.y, objKey, realmGet$communicationType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.y, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.z, objKey, object.i2(), false);
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy by filling the per-thread object context with this
     * table's column info from the Realm's schema, default-value flag false and no excluded
     * fields, running the constructor, then clearing the context.
     */
    private static x0_2 zh(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SaltoDevice.class), false, Collections.<String>emptyList());
        x0_2 obj = new x0_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns I2 itself; the static helpers reach a target's Realm and row index through this
     * after casting to RealmObjectProxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return I2;
    }

    /**
     * Combines Realm path, table name and row index with the 17 and 31 scheme, folding the 64-bit
     * index by XOR of its halves. Example: index 5 contributes 5, and index 2^32 folds to 1. It
     * agrees with equals, which compares the same three values.
     */
    @Override
    public int hashCode() {
        String realmName = I2.getRealm$realm().getPath();
        String tableName = I2.getRow$realm().getTable().getName();
        long rowIndex = I2.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same class, same Realm path, same
     * table name and same row index, whatever their object identity. An unmanaged instance of the
     * model class never equals a proxy, since the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        x0_2 other = (x0_2) o;

        String path = I2.getRealm$realm().getPath();
        String otherPath = other.I2.getRealm$realm().getPath();
        // Null paths on both sides count as equal; a null on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = I2.getRow$realm().getTable().getName();
        String otherTableName = other.I2.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (I2.getRow$realm().getIndex() != other.I2.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns a placeholder for an invalid object instead of reading its row. Null strings print
     * as null, and each link prints only its target class name or null, so the text never recurses
     * into linked objects.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return new StringBuilder("BLSaltoLock = proxy[").append("{localId:").append(b()).append("}").append(",")
                .append("{remoteId:").append(c() != null ? c() : "null").append("}").append(",").append("{isUpdated:")
                .append(f()).append("}").append(",").append("{isCreated:").append(d()).append("}").append(",")
                .append("{customerReference:").append(p0() != null ? p0() : "null").append("}").append(",")
                .append("{mac:").append(Te() != null ? Te() : "null").append("}").append(",").append("{floor:")
                .append(Vb() != null ? "BLSaltoLockFloor" : "null").append("}").append(",").append("{lockedState:")
                .append(t4() != null ? t4() : "null").append("}").append(",").append("{lockType:")
                .append(k9() != null ? k9() : "null").append("}").append(",").append("{online:").append(S8())
                .append("}").append(",").append("{iqLinkState:").append(ib() != null ? ib() : "null").append("}")
                .append(",").append("{tagRegistrationState:").append(y8() != null ? y8() : "null").append("}")
                .append(",").append("{batteryLevel:").append(u7() != null ? u7() : "null").append("}").append(",")
                .append("{leftOpenAlarm:").append(ye()).append("}").append(",").append("{intrusionAlarm:").append(h5())
                .append("}").append(",").append("{easyOfficeModeSchedule:")
                .append(Mf() != null ? "BLSaltoLockEasyOfficeModeSchedule" : "null").append("}").append(",")
                .append("{iq:").append(Bb() != null ? "BLSaltoLockIq" : "null").append("}").append(",")
                .append("{repeater:").append(w7() != null ? "BLSaltoLockRepeater" : "null").append("}").append(",")
                .append("{privacyMode:").append(Id()).append("}").append(",").append("{communicationType:")
                .append(vd() != null ? vd() : "null").append("}").append(",").append("{isFavourite:").append(i2())
                .append("}").append("]").toString();
    }

}
