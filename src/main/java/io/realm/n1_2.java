/*
 * Backs AmenityCalendarEvent with a row of the "BLAmenityReservationV2" table. Each overridden
 * getter and setter reads or writes one column of the row held by the ProxyState in D2, at the
 * column value stored for it in the a_2 instance C2. Both fields are filled only by Xc, from the
 * BaseRealm.u2 context that ph and gh set with objectContext.g before constructing a proxy. The
 * static methods handle the other work: jh builds the expected schema (kept in E2), hh creates
 * column info, ih copies managed objects out to plain instances, and gh, fh, qh and ph copy plain
 * objects in through OsObjectBuilder. nh, oh, lh and mh write rows directly through native Table
 * calls, while equals and hashCode rest on the realm path, the r() string of the row's table and
 * the row index.
 */
package io.realm;

import com.welravia.mainapp.amenity.model.AmenityCalendarEvent;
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
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Overrides every accessor of the plain model with a row access, so a managed instance can be used
 * wherever an AmenityCalendarEvent is expected.
 */
public class n1_2 extends AmenityCalendarEvent
    implements RealmObjectProxy {

    /**
     * Holds one long per column, looked up by name at construction: f=localId, g=remoteId,
     * h=isUpdated, i=isCreated, j=amenityId, k=amenityName, l=amenityThumbnailUrl, m=description,
     * n=startDate, o=endDate, p=isAllDay, q=recurrenceState, r=statusId, s=sourceBuildingName,
     * t=isSourceShare, u=isTargetShare; e keeps the value of objectSchemaInfo.c().
     */
    static final class a_2 extends ColumnInfo {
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
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            // 16 equals the number of named column lookups below; e is not one of them.
            super(16);
            // Every lookup below goes through this one schema entry, and jh builds its schema
            // under the same table name, so a rename has to change both places together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BLAmenityReservationV2");
            // Several Java property names differ from the column names: remoteId backs
            // getServerId, isUpdated backs isPending, isCreated backs isDirty, and startDate and
            // endDate back getStarts and getEnds. Keep these pairs in mind when editing accessors.
            this.f = this.a("localId", "localId", objectSchemaInfo);
            this.g = this.a("remoteId", "remoteId", objectSchemaInfo);
            this.h = this.a("isUpdated", "isUpdated", objectSchemaInfo);
            this.i = this.a("isCreated", "isCreated", objectSchemaInfo);
            this.j = this.a("amenityId", "amenityId", objectSchemaInfo);
            this.k = this.a("amenityName", "amenityName", objectSchemaInfo);
            this.l = this.a("amenityThumbnailUrl", "amenityThumbnailUrl", objectSchemaInfo);
            this.m = this.a("description", "description", objectSchemaInfo);
            this.n = this.a("startDate", "startDate", objectSchemaInfo);
            this.o = this.a("endDate", "endDate", objectSchemaInfo);
            this.p = this.a("isAllDay", "isAllDay", objectSchemaInfo);
            this.q = this.a("recurrenceState", "recurrenceState", objectSchemaInfo);
            this.r = this.a("statusId", "statusId", objectSchemaInfo);
            this.s = this.a("sourceBuildingName", "sourceBuildingName", objectSchemaInfo);
            this.t = this.a("isSourceShare", "isSourceShare", objectSchemaInfo);
            this.u = this.a("isTargetShare", "isTargetShare", objectSchemaInfo);
            // e comes from the schema entry itself rather than from a column name, and fh and qh
            // pass it to OsObjectBuilder.
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies all seventeen longs from src into dest. Both arguments must be a_2 instances, or
         * the casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dest) {
            a_2 value = (a_2) src;
            a_2 dst = (a_2) dest;
            dst.f = value.f;
            dst.g = value.g;
            dst.h = value.h;
            dst.i = value.i;
            dst.j = value.j;
            dst.k = value.k;
            dst.l = value.l;
            dst.m = value.m;
            dst.n = value.n;
            dst.o = value.o;
            dst.p = value.p;
            dst.q = value.q;
            dst.r = value.r;
            dst.s = value.s;
            dst.t = value.t;
            dst.u = value.u;
            dst.e = value.e;
        }
    }
    /**
     * Built once at class initialization, so every call to kh returns this same instance.
     */
    private static final OsObjectSchemaInfo E2 = jh();
    /**
     * Assigned only in Xc, so each accessor depends on Xc having run for this proxy.
     */
    private a_2 C2;
    /**
     * Null until Xc runs; Xc uses that null check to do its setup only once per proxy.
     */
    private ProxyState<AmenityCalendarEvent> D2;

    n1_2() {
        this.D2.n();
    }

    /**
     * Returns at once when D2 is already set, so repeated calls keep the first setup. Otherwise it
     * reads the current BaseRealm.u2 context, casts its c() to a_2 for C2, and copies the
     * context's e(), f(), b() and d() values into a new ProxyState through p, q, m and o, in that
     * order.
     */
    @Override
    public void Xc() {
        if (this.D2 != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.u2.get();
        // The cast throws ClassCastException if the context holds column info for another class,
        // so the context has to be set up with the AmenityCalendarEvent column info, as ph does
        // through realm.I().f(AmenityCalendarEvent.class).
        this.C2 = (a_2)context.c();
        this.D2 = new ProxyState(this);
        this.D2.p(context.e());
        this.D2.q(context.f());
        this.D2.m(context.b());
        this.D2.o(context.d());
    }

    /**
     * Returns null on a proxy whose Xc has not run. gh, nh, oh, lh and mh call f() on this result
     * for any RealmObjectProxy they receive.
     */
    @Override
    public ProxyState<?> K8() {
        return this.D2;
    }

    /**
     * Every getter in this class calls D2.f().e() first, then reads the row from D2.g() at the
     * column stored in C2; here P reads the string at column f ("localId").
     */
    @Override
    public String getLocalId() {
        this.D2.f().e();
        return this.D2.g().P(this.C2.f);
    }

    /**
     * The value argument is never stored. When D2.i() is true the method returns with no effect;
     * otherwise it calls D2.f().e() and then throws RealmException. localId values reach the row
     * through the builder and row-creation calls in the static methods instead.
     */
    @Override
    public void setLocalId(String value) {
        // The primary key can only be assigned while the object is still being built.
        if(!this.D2.i()) {
            this.D2.f().e();
            throw new RealmException("Primary key field \'localId\' cannot be changed after object was created.");
        }
    }

    /**
     * Reads column g, which the schema and toString call "remoteId", not "serverId".
     */
    @Override
    public String getServerId() {
        this.D2.f().e();
        return this.D2.g().P(this.C2.g);
    }

    /**
     * Setters share one shape. When D2.i() is true, the write happens only if D2.d() is also true,
     * going through the row's i() with the row index and a trailing true; if D2.d() is false the
     * value is dropped without error. When D2.i() is false, D2.f().e() runs first and the value is
     * written on the row itself. A null value takes M or o instead of the typed write.
     */
    @Override
    public void setServerId(String value) {
        if(this.D2.i()) {
            if(this.D2.d()) {
                Row row = this.D2.g();
                if(value == null) {
                    row.i().M(this.C2.g, row.getIndex(), true);
                } else {
                    row.i().N(this.C2.g, row.getIndex(), value, true);
                }
            }
        } else {
            this.D2.f().e();
            if(value == null) {
                this.D2.g().o(this.C2.g);
            } else {
                this.D2.g().d(this.C2.g, value);
            }
        }

    }

    /**
     * Reads column h, which the schema and toString call "isUpdated". B yields a primitive, so
     * boolean getters have no null check.
     */
    @Override
    public boolean isPending() {
        this.D2.f().e();
        return this.D2.g().B(this.C2.h);
    }

    /**
     * Boolean setters take a primitive, so unlike the String, Integer and Date setters they have
     * no null branch. The table path writes with G and the row path with A.
     */
    @Override
    public void setPending(boolean value) {
        if(this.D2.i()) {
            if(this.D2.d()) {
                Row row = this.D2.g();
                row.i().G(this.C2.h, row.getIndex(), value, true);
            }
        } else {
            this.D2.f().e();
            this.D2.g().A(this.C2.h, value);
        }

    }

    /**
     * Reads column i, which the schema and toString call "isCreated".
     */
    @Override
    public boolean isDirty() {
        this.D2.f().e();
        return this.D2.g().B(this.C2.i);
    }

    /**
     * Writes column i ("isCreated") through the same two paths as setPending.
     */
    @Override
    public void setDirty(boolean value) {
        if(this.D2.i()) {
            if(this.D2.d()) {
                Row row = this.D2.g();
                row.i().G(this.C2.i, row.getIndex(), value, true);
            }
        } else {
            this.D2.f().e();
            this.D2.g().A(this.C2.i, value);
        }

    }

    /**
     * Returns null when m reports the column j cell as null. Otherwise F's long is narrowed to
     * int, which keeps only the low 32 bits, so a stored 4294967297 would come back as 1. Values
     * written through setAmenityId start as int and round-trip unchanged.
     */
    @Override
    public Integer getAmenityId() {
        this.D2.f().e();
        return this.D2.g().m(this.C2.j)?null:Integer.valueOf((int)this.D2.g().F(this.C2.j));
    }

    /**
     * Widens the Integer to long before writing, through L on the table path and l on the row
     * path; null goes through M or o, as in the string setters.
     */
    @Override
    public void setAmenityId(Integer value) {
        if(this.D2.i()) {
            if(this.D2.d()) {
                Row row = this.D2.g();
                if(value == null) {
                    row.i().M(this.C2.j, row.getIndex(), true);
                } else {
                    row.i().L(this.C2.j, row.getIndex(), (long)value.intValue(), true);
                }
            }
        } else {
            this.D2.f().e();
            Row row = this.D2.g();
            if(value == null) {
                row.o(this.C2.j);
            } else {
                row.l(this.C2.j, (long)value.intValue());
            }
        }

    }

    /**
     * The string getters return P's result directly, with no null check of their own; this one
     * reads column k ("amenityName").
     */
    @Override
    public String getAmenityName() {
        this.D2.f().e();
        return this.D2.g().P(this.C2.k);
    }

    /**
     * Same string pattern as setServerId, applied to column k.
     */
    @Override
    public void setAmenityName(String value) {
        if(this.D2.i()) {
            if(this.D2.d()) {
                Row row = this.D2.g();
                if(value == null) {
                    row.i().M(this.C2.k, row.getIndex(), true);
                } else {
                    row.i().N(this.C2.k, row.getIndex(), value, true);
                }
            }
        } else {
            this.D2.f().e();
            if(value == null) {
                this.D2.g().o(this.C2.k);
            } else {
                this.D2.g().d(this.C2.k, value);
            }
        }

    }

    /**
     * Reads column l, named "amenityThumbnailUrl" in both the schema and toString.
     */
    @Override
    public String getAmenityThumbnailUrl() {
        this.D2.f().e();
        return this.D2.g().P(this.C2.l);
    }

    /**
     * Same string pattern as setServerId, applied to column l.
     */
    @Override
    public void setAmenityThumbnailUrl(String value) {
        if(this.D2.i()) {
            if(this.D2.d()) {
                Row row = this.D2.g();
                if(value == null) {
                    row.i().M(this.C2.l, row.getIndex(), true);
                } else {
                    row.i().N(this.C2.l, row.getIndex(), value, true);
                }
            }
        } else {
            this.D2.f().e();
            if(value == null) {
                this.D2.g().o(this.C2.l);
            } else {
                this.D2.g().d(this.C2.l, value);
            }
        }

    }

    /**
     * Reads column m ("description") with the same P call as the other string getters.
     */
    @Override
    public String getDescription() {
        this.D2.f().e();
        return this.D2.g().P(this.C2.m);
    }

    /**
     * Same string pattern as setServerId, applied to column m.
     */
    @Override
    public void setDescription(String value) {
        if(this.D2.i()) {
            if(this.D2.d()) {
                Row row = this.D2.g();
                if(value == null) {
                    row.i().M(this.C2.m, row.getIndex(), true);
                } else {
                    row.i().N(this.C2.m, row.getIndex(), value, true);
                }
            }
        } else {
            this.D2.f().e();
            if(value == null) {
                this.D2.g().o(this.C2.m);
            } else {
                this.D2.g().d(this.C2.m, value);
            }
        }

    }

    /**
     * Checks m before calling H, so a null cell yields null instead of a Date. The column is named
     * "startDate" in the schema.
     */
    @Override
    public Date getStarts() {
        this.D2.f().e();
        return this.D2.g().m(this.C2.n)?null:this.D2.g().H(this.C2.n);
    }

    /**
     * Dates are written with H on the table path and z on the row path. This H belongs to the
     * table returned by row.i(), not to the row's H that getStarts reads with.
     */
    @Override
    public void setStarts(Date value) {
        if(this.D2.i()) {
            if(this.D2.d()) {
                Row row = this.D2.g();
                if(value == null) {
                    row.i().M(this.C2.n, row.getIndex(), true);
                } else {
                    row.i().H(this.C2.n, row.getIndex(), value, true);
                }
            }
        } else {
            this.D2.f().e();
            if(value == null) {
                this.D2.g().o(this.C2.n);
            } else {
                this.D2.g().z(this.C2.n, value);
            }
        }

    }

    /**
     * Reads column o ("endDate") with the same null check as getStarts.
     */
    @Override
    public Date getEnds() {
        this.D2.f().e();
        return this.D2.g().m(this.C2.o)?null:this.D2.g().H(this.C2.o);
    }

    /**
     * Same Date pattern as setStarts, applied to column o ("endDate").
     */
    @Override
    public void setEnds(Date value) {
        if(this.D2.i()) {
            if(this.D2.d()) {
                Row row = this.D2.g();
                if(value == null) {
                    row.i().M(this.C2.o, row.getIndex(), true);
                } else {
                    row.i().H(this.C2.o, row.getIndex(), value, true);
                }
            }
        } else {
            this.D2.f().e();
            if(value == null) {
                this.D2.g().o(this.C2.o);
            } else {
                this.D2.g().z(this.C2.o, value);
            }
        }

    }

    /**
     * Reads column p with B, as the other boolean getters do.
     */
    @Override
    public boolean isAllDay() {
        this.D2.f().e();
        return this.D2.g().B(this.C2.p);
    }

    /**
     * Same primitive pattern as setPending, applied to column p.
     */
    @Override
    public void setAllDay(boolean value) {
        if(this.D2.i()) {
            if(this.D2.d()) {
                Row row = this.D2.g();
                row.i().G(this.C2.p, row.getIndex(), value, true);
            }
        } else {
            this.D2.f().e();
            this.D2.g().A(this.C2.p, value);
        }

    }

    /**
     * Reads column q ("recurrenceState") as a string that may be null.
     */
    @Override
    public String getRecurrenceState() {
        this.D2.f().e();
        return this.D2.g().P(this.C2.q);
    }

    /**
     * Same string pattern as setServerId, applied to column q.
     */
    @Override
    public void setRecurrenceState(String value) {
        if(this.D2.i()) {
            if(this.D2.d()) {
                Row row = this.D2.g();
                if(value == null) {
                    row.i().M(this.C2.q, row.getIndex(), true);
                } else {
                    row.i().N(this.C2.q, row.getIndex(), value, true);
                }
            }
        } else {
            this.D2.f().e();
            if(value == null) {
                this.D2.g().o(this.C2.q);
            } else {
                this.D2.g().d(this.C2.q, value);
            }
        }

    }

    /**
     * Same null check and int narrowing as getAmenityId, applied to column r ("statusId").
     */
    @Override
    public Integer getStatusId() {
        this.D2.f().e();
        return this.D2.g().m(this.C2.r)?null:Integer.valueOf((int)this.D2.g().F(this.C2.r));
    }

    /**
     * Same Integer pattern as setAmenityId, applied to column r.
     */
    @Override
    public void setStatusId(Integer value) {
        if(this.D2.i()) {
            if(this.D2.d()) {
                Row row = this.D2.g();
                if(value == null) {
                    row.i().M(this.C2.r, row.getIndex(), true);
                } else {
                    row.i().L(this.C2.r, row.getIndex(), (long)value.intValue(), true);
                }
            }
        } else {
            this.D2.f().e();
            Row row = this.D2.g();
            if(value == null) {
                row.o(this.C2.r);
            } else {
                row.l(this.C2.r, (long)value.intValue());
            }
        }

    }

    /**
     * Reads column s ("sourceBuildingName") as a string that may be null.
     */
    @Override
    public String getSourceBuildingName() {
        this.D2.f().e();
        return this.D2.g().P(this.C2.s);
    }

    /**
     * Same string pattern as setServerId, applied to column s.
     */
    @Override
    public void setSourceBuildingName(String value) {
        if(this.D2.i()) {
            if(this.D2.d()) {
                Row row = this.D2.g();
                if(value == null) {
                    row.i().M(this.C2.s, row.getIndex(), true);
                } else {
                    row.i().N(this.C2.s, row.getIndex(), value, true);
                }
            }
        } else {
            this.D2.f().e();
            if(value == null) {
                this.D2.g().o(this.C2.s);
            } else {
                this.D2.g().d(this.C2.s, value);
            }
        }

    }

    /**
     * Reads column t ("isSourceShare") with B.
     */
    @Override
    public boolean isSourceShare() {
        this.D2.f().e();
        return this.D2.g().B(this.C2.t);
    }

    /**
     * Same primitive pattern as setPending, applied to column t.
     */
    @Override
    public void setSourceShare(boolean value) {
        if(this.D2.i()) {
            if(this.D2.d()) {
                Row row = this.D2.g();
                row.i().G(this.C2.t, row.getIndex(), value, true);
            }
        } else {
            this.D2.f().e();
            this.D2.g().A(this.C2.t, value);
        }

    }

    /**
     * Reads column u ("isTargetShare") with B.
     */
    @Override
    public boolean isTargetShare() {
        this.D2.f().e();
        return this.D2.g().B(this.C2.u);
    }

    /**
     * Same primitive pattern as setPending, applied to column u.
     */
    @Override
    public void setTargetShare(boolean value) {
        if(this.D2.i()) {
            if(this.D2.d()) {
                Row row = this.D2.g();
                row.i().G(this.C2.u, row.getIndex(), value, true);
            }
        } else {
            this.D2.f().e();
            this.D2.g().A(this.C2.u, value);
        }

    }

    /**
     * Returns the shared schema held in E2 rather than building a new one, so every caller gets
     * the same instance.
     */
    public static OsObjectSchemaInfo kh() {
        return E2;
    }

    /**
     * Creates a fresh a_2 on each call, so its name lookups run against the schemaInfo passed in.
     */
    public static a_2 hh(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Schema of the "BLAmenityReservationV2" table as this class expects it.
    private static OsObjectSchemaInfo jh() {
        // 16 is the number of b calls that follow. The column order here matches the lookup order
        // in a_2 and the write order in fh, qh and the four insert methods.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLAmenityReservationV2", 16, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        // localId is the only column with its first two flags true. The last flag is true for
        // localId and the five boolean columns and false for the ten String, Integer and Date
        // columns. nh, oh, lh and mh search column f, so they depend on localId staying the column
        // they look up by.
        builder.b("localId", stringType, true, true, true);
        builder.b("remoteId", stringType, false, false, false);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.b("isUpdated", booleanType, false, false, true);
        builder.b("isCreated", booleanType, false, false, true);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.b("amenityId", integerType, false, false, false);
        builder.b("amenityName", stringType, false, false, false);
        builder.b("amenityThumbnailUrl", stringType, false, false, false);
        builder.b("description", stringType, false, false, false);
        RealmFieldType dateType = RealmFieldType.DATE;
        builder.b("startDate", dateType, false, false, false);
        builder.b("endDate", dateType, false, false, false);
        builder.b("isAllDay", booleanType, false, false, true);
        builder.b("recurrenceState", stringType, false, false, false);
        builder.b("statusId", integerType, false, false, false);
        builder.b("sourceBuildingName", stringType, false, false, false);
        builder.b("isSourceShare", booleanType, false, false, true);
        builder.b("isTargetShare", booleanType, false, false, true);
        return builder.c();
    }

    /**
     * Copies a managed object into a new plain AmenityCalendarEvent, or returns null when
     * realmobject is null or currentDepth is above maxDepth. When cached.a is at most
     * currentDepth, the existing copy in cached.b is returned unchanged. When the new call is
     * shallower (say cached.a is 2 and currentDepth is 1), the same copy is reused, cached.a is
     * lowered to 1 and all fields are copied again.
     */
    public static AmenityCalendarEvent ih(AmenityCalendarEvent realmobject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmobject != null) {
            RealmObjectProxy.CacheData cached = cache.get(realmobject);
            AmenityCalendarEvent unmanagedObject;
            if (cached == null) {
                unmanagedObject = new AmenityCalendarEvent();
                cache.put(realmobject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                if (currentDepth >= cached.a) {
                    return (AmenityCalendarEvent)cached.b;
                }

                unmanagedObject = (AmenityCalendarEvent)cached.b;
                cached.a = currentDepth;
            }

            // The target is a plain AmenityCalendarEvent, not a proxy, so the primary-key check in
            // this class's setLocalId does not apply here.
            unmanagedObject.setLocalId(realmobject.getLocalId());
            unmanagedObject.setServerId(realmobject.getServerId());
            unmanagedObject.setPending(realmobject.isPending());
            unmanagedObject.setDirty(realmobject.isDirty());
            unmanagedObject.setAmenityId(realmobject.getAmenityId());
            unmanagedObject.setAmenityName(realmobject.getAmenityName());
            unmanagedObject.setAmenityThumbnailUrl(realmobject.getAmenityThumbnailUrl());
            unmanagedObject.setDescription(realmobject.getDescription());
            unmanagedObject.setStarts(realmobject.getStarts());
            unmanagedObject.setEnds(realmobject.getEnds());
            unmanagedObject.setAllDay(realmobject.isAllDay());
            unmanagedObject.setRecurrenceState(realmobject.getRecurrenceState());
            unmanagedObject.setStatusId(realmobject.getStatusId());
            unmanagedObject.setSourceBuildingName(realmobject.getSourceBuildingName());
            unmanagedObject.setSourceShare(realmobject.isSourceShare());
            unmanagedObject.setTargetShare(realmobject.isTargetShare());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Returns cachedRealmObject as is when it is bound to a realm with the same c value and the
     * same path; a different c value throws IllegalArgumentException, and a bound object from
     * another path is copied. A cache hit returns the earlier proxy. With update true and a row
     * whose localId matches, a proxy for that row is made and cached, and qh then overwrites its
     * columns; every other case goes to fh, which creates a row.
     */
    public static AmenityCalendarEvent gh(Realm realm, a_2 columnInfo, AmenityCalendarEvent cachedRealmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedProxy;
        if(cachedRealmObject instanceof RealmObjectProxy && ((RealmObjectProxy)cachedRealmObject).K8().f() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy)cachedRealmObject).K8().f();
            if(otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }

            if(otherRealm.getPath().equals(realm.getPath())) {
                return cachedRealmObject;
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
        // canUpdate becomes true only when update is true and the lookup finds a row, and it
        // decides whether the final call goes to qh or fh.
        boolean canUpdate = false;
        cachedProxy = cache.get(cachedRealmObject);
        if(cachedProxy != null) {
            return (AmenityCalendarEvent)cachedProxy;
        } else {
            n1_2 realmObject = null;
            if(update) {
                Table table = realm.V0(AmenityCalendarEvent.class);
                // table.i searches column f for the localId; -1 means no row holds it, so fh is
                // used instead.
                long rowIndex = table.i(columnInfo.f, cachedRealmObject.getLocalId());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // g and a are paired in try/finally, so a() runs even if constructing the
                        // proxy throws. The proxy is cached under the source object before qh is
                        // called.
                        objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String>emptyList());
                        realmObject = new n1_2();
                        cache.put(cachedRealmObject, realmObject);
                    } finally {
                        objectContext.a();
                    }

                    canUpdate = update;
                }
            } else {
                canUpdate = update;
            }

            return canUpdate?qh(realm, columnInfo, realmObject, cachedRealmObject, cache, flags):fh(realm, columnInfo, cachedRealmObject, update, cache, flags);
        }
    }

    /**
     * A cache hit returns the earlier proxy without writing anything. Otherwise the sixteen values
     * of newObject go into an OsObjectBuilder made with columnInfo.e and the import flags,
     * builder.z() yields the row, and ph wraps it in a proxy. The proxy is cached under newObject,
     * so later copies of the same object return it.
     */
    public static AmenityCalendarEvent fh(Realm realm, a_2 columnInfo, AmenityCalendarEvent newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if(cachedProxy != null) {
            return (AmenityCalendarEvent)cachedProxy;
        } else {
            Table table = realm.V0(AmenityCalendarEvent.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
            // Strings use u, booleans c, integers g and dates d. Each value goes to the column of
            // its getter, so getServerId lands in g ("remoteId") and isPending in h ("isUpdated").
            builder.u(columnInfo.f, newObject.getLocalId());
            builder.u(columnInfo.g, newObject.getServerId());
            builder.c(columnInfo.h, newObject.isPending());
            builder.c(columnInfo.i, newObject.isDirty());
            builder.g(columnInfo.j, newObject.getAmenityId());
            builder.u(columnInfo.k, newObject.getAmenityName());
            builder.u(columnInfo.l, newObject.getAmenityThumbnailUrl());
            builder.u(columnInfo.m, newObject.getDescription());
            builder.d(columnInfo.n, newObject.getStarts());
            builder.d(columnInfo.o, newObject.getEnds());
            builder.c(columnInfo.p, newObject.isAllDay());
            builder.u(columnInfo.q, newObject.getRecurrenceState());
            builder.g(columnInfo.r, newObject.getStatusId());
            builder.u(columnInfo.s, newObject.getSourceBuildingName());
            builder.c(columnInfo.t, newObject.isSourceShare());
            builder.c(columnInfo.u, newObject.isTargetShare());
            n1_2 proxy = ph(realm, builder.z());
            cache.put(newObject, proxy);
            return proxy;
        }
    }

    /**
     * Fills the builder with every value of newObject in the same order as fh, but finishes with
     * A() instead of z(). It returns realmObject, the proxy gh already created and cached for the
     * matching row, and adds nothing to the cache itself.
     */
    static AmenityCalendarEvent qh(Realm realm, a_2 columnInfo, AmenityCalendarEvent realmObject, AmenityCalendarEvent newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V0(AmenityCalendarEvent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.u(columnInfo.f, newObject.getLocalId());
        builder.u(columnInfo.g, newObject.getServerId());
        builder.c(columnInfo.h, newObject.isPending());
        builder.c(columnInfo.i, newObject.isDirty());
        builder.g(columnInfo.j, newObject.getAmenityId());
        builder.u(columnInfo.k, newObject.getAmenityName());
        builder.u(columnInfo.l, newObject.getAmenityThumbnailUrl());
        builder.u(columnInfo.m, newObject.getDescription());
        builder.d(columnInfo.n, newObject.getStarts());
        builder.d(columnInfo.o, newObject.getEnds());
        builder.c(columnInfo.p, newObject.isAllDay());
        builder.u(columnInfo.q, newObject.getRecurrenceState());
        builder.g(columnInfo.r, newObject.getStatusId());
        builder.u(columnInfo.s, newObject.getSourceBuildingName());
        builder.c(columnInfo.t, newObject.isSourceShare());
        builder.c(columnInfo.u, newObject.isTargetShare());
        // This call is the only step that differs from fh; no row comes back, so the caller's
        // existing proxy is the result.
        builder.A();
        return realmObject;
    }

    /**
     * Sets the BaseRealm.u2 context with the realm, row and AmenityCalendarEvent's column info
     * from realm.I(), constructs a proxy, and then calls a() on the context before returning the
     * proxy.
     */
    private static n1_2 ph(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.u2.get();
        objectContext.g(realm, row, realm.I().f(AmenityCalendarEvent.class), false, Collections.<String>emptyList());
        n1_2 proxy = new n1_2();
        objectContext.a();
        return proxy;
    }

    /**
     * Returns the row index for one object. A proxy in a realm with the same path returns its own
     * index with no writes. Otherwise the row is found by searching column f for localId, or
     * created with that key when the search yields -1. The index is cached under the object, and
     * then every column is written with nulls written as nulls, so each nullable cell ends up
     * matching the object even if the row held an older value.
     */
    public static long nh(Realm realm, AmenityCalendarEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).K8().g().getIndex();
        }
        Table table = realm.V0(AmenityCalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.I().f(AmenityCalendarEvent.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.getLocalId();
        long foundRowIndex;
        if(primaryKeyValue != null) {
            foundRowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        } else {
            // A null key skips the search, so a null localId always leads to
            // createRowWithPrimaryKey with null.
            foundRowIndex = -1L;
        }

        long rowIndex = foundRowIndex;
        if(foundRowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }

        cache.put(object, Long.valueOf(rowIndex));
        String serverId = object.getServerId();
        long columnIndex;
        if(serverId != null) {
            // columnIndex is set in both branches and then reused as scratch for each nullable
            // column below.
            columnIndex = columnInfo.g;
            Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, serverId, false);
        } else {
            columnIndex = columnInfo.g;
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }

        // Booleans are primitives, so they are written unconditionally. The trailing false is
        // passed on every native set call in this method.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.isPending(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.isDirty(), false);
        Integer numberValue = object.getAmenityId();
        columnIndex = columnInfo.j;
        if(numberValue != null) {
            Table.nativeSetLong(tableNativePtr, columnIndex, rowIndex, numberValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }

        String stringValue = object.getAmenityName();
        columnIndex = columnInfo.k;
        if(stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, stringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }

        stringValue = object.getAmenityThumbnailUrl();
        columnIndex = columnInfo.l;
        if(stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, stringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }

        stringValue = object.getDescription();
        columnIndex = columnInfo.m;
        if(stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, stringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }

        Date dateValue = object.getStarts();
        columnIndex = columnInfo.n;
        if(dateValue != null) {
            // Dates are stored as getTime() milliseconds since the epoch; a Date one second after
            // the epoch is written as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnIndex, rowIndex, dateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }

        dateValue = object.getEnds();
        columnIndex = columnInfo.o;
        if(dateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnIndex, rowIndex, dateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.isAllDay(), false);
        stringValue = object.getRecurrenceState();
        columnIndex = columnInfo.q;
        if(stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, stringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }

        numberValue = object.getStatusId();
        columnIndex = columnInfo.r;
        if(numberValue != null) {
            Table.nativeSetLong(tableNativePtr, columnIndex, rowIndex, numberValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }

        stringValue = object.getSourceBuildingName();
        columnIndex = columnInfo.s;
        if(stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, stringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.isSourceShare(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.isTargetShare(), false);
        return rowIndex;
    }

    /**
     * Batch form of nh that records each object's row index in cache and returns nothing. Table,
     * column info and native pointer are fetched once before the loop. An object already in cache
     * is skipped, so an object listed twice is written once. Two distinct objects with the same
     * localId both reach the lookup, and the second finds the row made by the first and overwrites
     * its columns.
     */
    public static void oh(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.V0(AmenityCalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.I().f(AmenityCalendarEvent.class);
        long pkColumnIndex = columnInfo.f;

        while (iterator.hasNext()) {
            // The cast throws ClassCastException if the iterator yields any other model type.
            AmenityCalendarEvent object = (AmenityCalendarEvent)iterator.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this Realm only need their row index recorded.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).K8().g().getIndex());
                continue;
            }

            String primaryKeyValue = object.getLocalId();
            long foundRowIndex;
            if (primaryKeyValue != null) {
                foundRowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            } else {
                foundRowIndex = -1L;
            }

            // Same find-or-create step as nh, including the null-key case.
            long rowIndex = foundRowIndex;
            if (foundRowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }

            cache.put(object, rowIndex);
            long columnIndex;
            // From here on the writes match nh column for column, nulls included.
            String stringValue = object.getServerId();
            if (stringValue != null) {
                columnIndex = columnInfo.g;
                Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, stringValue, false);
            } else {
                columnIndex = columnInfo.g;
                Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.isPending(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.isDirty(), false);
            Integer numberValue = object.getAmenityId();
            columnIndex = columnInfo.j;
            if (numberValue != null) {
                Table.nativeSetLong(tableNativePtr, columnIndex, rowIndex, numberValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
            }

            stringValue = object.getAmenityName();
            columnIndex = columnInfo.k;
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, stringValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
            }

            stringValue = object.getAmenityThumbnailUrl();
            columnIndex = columnInfo.l;
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, stringValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
            }

            stringValue = object.getDescription();
            columnIndex = columnInfo.m;
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, stringValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
            }

            Date dateValue = object.getStarts();
            columnIndex = columnInfo.n;
            if (dateValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnIndex, rowIndex, dateValue.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
            }

            dateValue = object.getEnds();
            columnIndex = columnInfo.o;
            if (dateValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnIndex, rowIndex, dateValue.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.isAllDay(), false);
            stringValue = object.getRecurrenceState();
            columnIndex = columnInfo.q;
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, stringValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
            }

            numberValue = object.getStatusId();
            columnIndex = columnInfo.r;
            if (numberValue != null) {
                Table.nativeSetLong(tableNativePtr, columnIndex, rowIndex, numberValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
            }

            stringValue = object.getSourceBuildingName();
            columnIndex = columnInfo.s;
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, stringValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.isSourceShare(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.isTargetShare(), false);
        }
    }

    /**
     * Like nh, but a null field is skipped instead of written as null, so that cell keeps whatever
     * the row held before. When the search finds an existing row, Table.P is called with the key
     * before any column is written. Boolean columns are still written every time.
     */
    public static long lh(Realm realm, AmenityCalendarEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).K8().g().getIndex();
        }
        Table table = realm.V0(AmenityCalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.I().f(AmenityCalendarEvent.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.getLocalId();
        long foundRowIndex;
        if(primaryKeyValue != null) {
            foundRowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        } else {
            foundRowIndex = -1L;
        }

        long rowIndex = foundRowIndex;
        if(foundRowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // P receives the key only on the found-row path; a newly created row never reaches it.
            Table.P(primaryKeyValue);
        }

        cache.put(object, Long.valueOf(rowIndex));
        String stringValue = object.getServerId();
        // Typed as Number so it can hold the Integer results of both getAmenityId and getStatusId;
        // longValue() widens them exactly.
        Number numberValue;
        if(stringValue != null) {
            // There is no else branch, so a null serverId leaves column g as it was.
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, stringValue, false);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.isPending(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.isDirty(), false);
        numberValue = object.getAmenityId();
        if(numberValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, numberValue.longValue(), false);
        }

        stringValue = object.getAmenityName();
        if(stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, stringValue, false);
        }

        stringValue = object.getAmenityThumbnailUrl();
        if(stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, stringValue, false);
        }

        stringValue = object.getDescription();
        if(stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, stringValue, false);
        }

        Date dateValue = object.getStarts();
        if(dateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.n, rowIndex, dateValue.getTime(), false);
        }

        dateValue = object.getEnds();
        if(dateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.o, rowIndex, dateValue.getTime(), false);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.isAllDay(), false);
        stringValue = object.getRecurrenceState();
        if(stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, stringValue, false);
        }

        numberValue = object.getStatusId();
        if(numberValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, numberValue.longValue(), false);
        }

        stringValue = object.getSourceBuildingName();
        if(stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, stringValue, false);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.isSourceShare(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.isTargetShare(), false);
        return rowIndex;
    }

    /**
     * Batch form of lh. It skips objects as oh does and applies lh's rules to each one: Table.P on
     * a key that is found, and no write for a null field.
     */
    public static void mh(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.V0(AmenityCalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.I().f(AmenityCalendarEvent.class);
        long pkColumnIndex = columnInfo.f;

        while (iterator.hasNext()) {
            AmenityCalendarEvent object = (AmenityCalendarEvent)iterator.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this Realm only need their row index recorded.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).K8().g().getIndex());
                continue;
            }

            // stringValue first holds the key and is then reused for each string column.
            String stringValue = object.getLocalId();
            long foundRowIndex;
            if (stringValue != null) {
                foundRowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, stringValue);
            } else {
                foundRowIndex = -1L;
            }

            long rowIndex = foundRowIndex;
            if (foundRowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, stringValue);
            } else {
                Table.P(stringValue);
            }

            cache.put(object, Long.valueOf(rowIndex));
            stringValue = object.getServerId();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, stringValue, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.isPending(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.isDirty(), false);
            Number numberValue = object.getAmenityId();
            if (numberValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, numberValue.longValue(), false);
            }

            stringValue = object.getAmenityName();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, stringValue, false);
            }

            stringValue = object.getAmenityThumbnailUrl();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, stringValue, false);
            }

            stringValue = object.getDescription();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, stringValue, false);
            }

            Date dateValue = object.getStarts();
            if (dateValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.n, rowIndex, dateValue.getTime(), false);
            }

            dateValue = object.getEnds();
            if (dateValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.o, rowIndex, dateValue.getTime(), false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.isAllDay(), false);
            stringValue = object.getRecurrenceState();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, stringValue, false);
            }

            numberValue = object.getStatusId();
            if (numberValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, numberValue.longValue(), false);
            }

            stringValue = object.getSourceBuildingName();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, stringValue, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.isSourceShare(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.isTargetShare(), false);
        }
    }

    /**
     * Combines the realm path, the r() string of the row's table and the row index, with a null
     * string counting as 0. With both strings null and row index 5: result = (0 + 527) * 31 + 0 =
     * 16337, the index part is (int)(0 ^ 5) = 5, and the hash is 16337 * 31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmPath = this.D2.f().getPath();
        String tableName = this.D2.g().i().r();
        long rowIndex = this.D2.g().getIndex();
        int result;
        if(realmPath != null) {
            result = realmPath.hashCode();
        } else {
            result = 0;
        }

        int part;
        if(tableName != null) {
            part = tableName.hashCode();
        } else {
            part = 0;
        }

        result = (result + 527) * 31 + part;
        part = 0;
        // The index is folded by XOR of its high and low 32 bits. The zero test only skips work,
        // because index 0 would fold to 0 anyway.
        if(rowIndex != 0L) {
            part = (int)(rowIndex >>> 32 ^ rowIndex);
        }

        return result * 31 + part;
    }

    /**
     * Requires the exact class n1_2, so a plain AmenityCalendarEvent is never equal to a proxy.
     * Two proxies are equal when their paths match, their r() strings match and their row indices
     * are the same. These are the three inputs hashCode uses, so equal proxies hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null || n1_2.class != obj.getClass()) {
            return false;
        }
        n1_2 other = (n1_2)obj;
        String path = this.D2.f().getPath();
        String otherPath = other.D2.f().getPath();
        // Null-safe comparison: two null paths count as equal, one null and one non-null do not.
        if(path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = this.D2.g().i().r();
        String otherTableName = other.D2.g().i().r();
        if(tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return this.D2.g().getIndex() == other.D2.g().getIndex();
    }

    /**
     * Returns "Invalid object" when RealmObject.Tg(this) is false. Otherwise it lists every column
     * under its schema name in jh's order, for example BLAmenityReservationV2 =
     * proxy[{localId:a1},{remoteId:null},{isUpdated:false},...]. Because the labels are schema
     * names, isPending shows as isUpdated and getStarts as startDate.
     */
    @Override
    public String toString() {
        if(!RealmObject.Tg(this)) {
            return "Invalid object";
        } else {
            StringBuilder builder = new StringBuilder("BLAmenityReservationV2");
            builder.append(" = proxy[").append("{localId:").append(this.getLocalId()).append("}");
            builder.append(",");
            builder.append("{remoteId:");
            String text;
            // Each nullable getter is called twice, once for the test and once for the value, and
            // a null is shown as the text null.
            if(this.getServerId() != null) {
                text = this.getServerId();
            } else {
                text = "null";
            }

            builder.append(text).append("}");
            builder.append(",");
            builder.append("{isUpdated:").append(this.isPending()).append("}");
            builder.append(",");
            builder.append("{isCreated:").append(this.isDirty()).append("}");
            builder.append(",");
            builder.append("{amenityId:");
            Object value;
            if(this.getAmenityId() != null) {
                value = this.getAmenityId();
            } else {
                value = "null";
            }

            builder.append(value).append("}");
            builder.append(",");
            builder.append("{amenityName:");
            if(this.getAmenityName() != null) {
                text = this.getAmenityName();
            } else {
                text = "null";
            }

            builder.append(text).append("}");
            builder.append(",");
            builder.append("{amenityThumbnailUrl:");
            if(this.getAmenityThumbnailUrl() != null) {
                text = this.getAmenityThumbnailUrl();
            } else {
                text = "null";
            }

            builder.append(text).append("}");
            builder.append(",");
            builder.append("{description:");
            if(this.getDescription() != null) {
                text = this.getDescription();
            } else {
                text = "null";
            }

            builder.append(text).append("}");
            builder.append(",");
            builder.append("{startDate:");
            // Dates are appended through Date.toString, so the text follows the default time zone.
            if(this.getStarts() != null) {
                value = this.getStarts();
            } else {
                value = "null";
            }

            builder.append(value).append("}");
            builder.append(",");
            builder.append("{endDate:");
            if(this.getEnds() != null) {
                value = this.getEnds();
            } else {
                value = "null";
            }

            builder.append(value).append("}");
            builder.append(",");
            builder.append("{isAllDay:").append(this.isAllDay()).append("}");
            builder.append(",");
            builder.append("{recurrenceState:");
            if(this.getRecurrenceState() != null) {
                text = this.getRecurrenceState();
            } else {
                text = "null";
            }

            builder.append(text).append("}");
            builder.append(",");
            builder.append("{statusId:");
            if(this.getStatusId() != null) {
                value = this.getStatusId();
            } else {
                value = "null";
            }

            builder.append(value).append("}");
            builder.append(",");
            builder.append("{sourceBuildingName:");
            if(this.getSourceBuildingName() != null) {
                text = this.getSourceBuildingName();
            } else {
                text = "null";
            }

            builder.append(text).append("}");
            builder.append(",");
            builder.append("{isSourceShare:").append(this.isSourceShare()).append("}");
            builder.append(",");
            builder.append("{isTargetShare:").append(this.isTargetShare()).append("}");
            // The closing bracket ends the list; no comma follows the last entry.
            builder.append("]");
            return builder.toString();
        }
    }

}
