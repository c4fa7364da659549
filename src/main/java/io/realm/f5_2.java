/*
 * Binds NotificationContacts to rows of the BLNotificationSettings table, whose four string
 * columns are localId (the primary key), email, numberForSms and numberForVoiceMessages. The
 * static methods move data between plain objects and the table: Zg, ah and kh copy through an
 * OsObjectBuilder, fh, gh, hh and ih write straight to the native table and return or cache row
 * indexes, and ch builds detached copies. Each proxy keeps a ProxyState in r2 and column keys in
 * y, both filled once by Xc from the shared realm context. Its getters and setters read and write
 * the bound row through these two fields.
 */
package io.realm;

import com.welravia.mainapp.profile.model.NotificationContacts;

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
 * Each instance stands for one stored row; every accessor overridden here goes through r2 and y,
 * and equality and hashing use the row's realm path, table name and index.
 */
public class f5_2 extends NotificationContacts
        implements RealmObjectProxy {

    /**
     * Column keys looked up by name in the BLNotificationSettings schema: f, g, h and i hold the
     * keys of localId, email, numberForSms and numberForVoiceMessages, and every accessor and
     * writer below reaches a column only through them.
     */
    static final class a_2 extends ColumnInfo {
        long f;
        long g;
        long h;
        long i;
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            // The 4 matches the four columns looked up below and the four properties declared in
            // dh.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BLNotificationSettings");
            this.f = this.a("localId", "localId", objectSchemaInfo);
            this.g = this.a("email", "email", objectSchemaInfo);
            this.h = this.a("numberForSms", "numberForSms", objectSchemaInfo);
            this.i = this.a("numberForVoiceMessages", "numberForVoiceMessages", objectSchemaInfo);
            // Unlike the others, e is not looked up by column name; Zg and kh pass it to every
            // OsObjectBuilder they create.
            this.e = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.e = src.e;
        }
    }

    /**
     * Built once when the class loads, so eh hands every caller the same instance.
     */
    private static final OsObjectSchemaInfo s2 = dh();
    /**
     * Column keys for this proxy's table, set by Xc; every getter and setter takes its column key
     * from here.
     */
    private a_2 y;
    /**
     * Per-instance ProxyState, null until Xc runs; its f() supplies the realm used for paths and
     * its g() the bound row.
     */
    private ProxyState<NotificationContacts> r2;

    f5_2() {
        r2.n();
    }

    /**
     * Creates a new row from an unmanaged object: the four values go into an OsObjectBuilder, the
     * row it yields is wrapped by jh, and the proxy is cached under the source object so a source
     * already in the cache is returned without a second row.
     */
    public static NotificationContacts Zg(Realm realm, a_2 columnInfo, NotificationContacts object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NotificationContacts) cachedRealmObject;
        }

        Table table = realm.V0(NotificationContacts.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        builder.u(columnInfo.f, object.b());
        builder.u(columnInfo.g, object.g2());
        builder.u(columnInfo.h, object.f7());
        builder.u(columnInfo.i, object.W6());

        // The source is cached only after the proxy exists, so a failure in z or jh leaves no
        // cache entry for it.
        f5_2 realmObject = jh(realm, builder.z());
        cache.put(object, realmObject);

        return realmObject;
    }

    /**
     * Copy-or-update entry point: an object already managed by a realm at the same path is
     * returned unchanged, and otherwise the object is merged into the row with the same localId or
     * copied into a new row.
     */
    public static NotificationContacts ah(Realm realm, a_2 columnInfo, NotificationContacts object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy existingProxy = (RealmObjectProxy) object;
            if (existingProxy.K8().f() != null) {
                BaseRealm otherRealm = existingProxy.K8().f();
                // A differing c on the two realms aborts the copy with IllegalArgumentException
                // before anything is written.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A managed object whose realm has the same path as the target is returned as is;
                // a different path with a matching c falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        // Fetched before the cache check, but only used when an existing row with the key is
        // found.
        BaseRealm.RealmObjectContext realmContext = BaseRealm.u2.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NotificationContacts) cachedRealmObject;
        }

        f5_2 realmObject = null;
        // With update set, the row holding the same localId is looked up; if none exists the flag
        // is cleared so the object is inserted instead, e.g. a localId "k1" absent from the table
        // sends the call to Zg.
        if (update) {
            Table table = realm.V0(NotificationContacts.class);
            long pkColumnIndex = columnInfo.f;
            String value = object.b();
            long rowIndex = table.i(pkColumnIndex, value);
            if (rowIndex != -1L) {
                // The context holds the found row while the proxy is built, and the finally block
                // makes realmContext.a() run even if construction throws.
                try {
                    realmContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new f5_2();
                    cache.put(object, realmObject);
                } finally {
                    realmContext.a();
                }
            } else {
                update = false;
            }
        }

        // From here update is true only when a matching row was found, and realmObject is then the
        // proxy bound to it.
        if (update) {
            return kh(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return Zg(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Each call builds a fresh a_2 by looking up the four column names in the given schema.
     */
    public static a_2 bh(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Detached copy: returns null past maxDepth or for a null input, and uses the cache so each
     * managed object yields one unmanaged copy. A cached copy met again at an equal or greater
     * depth is returned untouched; met at a smaller depth, its recorded depth drops and its fields
     * are refilled. For example, a copy cached at depth 2 and met at depth 1 is recorded as depth
     * 1; met at depth 3, it is returned as is.
     */
    public static NotificationContacts ch(NotificationContacts realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NotificationContacts unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NotificationContacts();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (NotificationContacts) cachedObject.b;
            } else {
                unmanagedObject = (NotificationContacts) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // All four values are copied as plain strings; the class has no links, so depth only
        // affects the cache entries.
        unmanagedObject.a(realmObject.b());
        unmanagedObject.y2(realmObject.g2());
        unmanagedObject.U4(realmObject.f7());
        unmanagedObject.Ad(realmObject.W6());
        return unmanagedObject;
    }

    /**
     * Builds the description held in s2; localId is the only property registered with all three
     * flags true, matching its use as the key column, while the other three have all three false.
     */
    private static OsObjectSchemaInfo dh() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BLNotificationSettings", 4, 0);
        builder.b("localId", RealmFieldType.STRING, true, true, true);
        builder.b("email", RealmFieldType.STRING, false, false, false);
        builder.b("numberForSms", RealmFieldType.STRING, false, false, false);
        builder.b("numberForVoiceMessages", RealmFieldType.STRING, false, false, false);
        return builder.c();
    }

    /**
     * Returns the single instance built by dh, not a new one.
     */
    public static OsObjectSchemaInfo eh() {
        return s2;
    }

    /**
     * Inserts one object without building a proxy and returns its row index. A managed object from
     * a realm at the same path is not written again; its current row index is returned. Otherwise
     * the row is found by localId or created with it, and only non-null strings are written, so a
     * null email leaves that column untouched.
     */
    public static long fh(Realm realm, NotificationContacts object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).K8().f() != null
                && ((RealmObjectProxy) object).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).K8().g().getIndex();
        }
        Table table = realm.V0(NotificationContacts.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(NotificationContacts.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.b();
        long rowIndex = -1L;
        // With a null localId no lookup is done and rowIndex stays -1, so a new row is created
        // with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A row that already holds this localId goes to Table.P instead of a second row being
            // created.
            Table.P(primaryKeyValue);
        }
        // The index is cached before the field writes, so a caller sharing this map finds the
        // object mapped to its row.
        cache.put(object, rowIndex);
        String realmGet$email = object.g2();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$email, false);
        }
        String realmGet$numberForSms = object.f7();
        if (realmGet$numberForSms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$numberForSms, false);
        }
        String realmGet$numberForVoiceMessages = object.W6();
        if (realmGet$numberForVoiceMessages != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$numberForVoiceMessages, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of fh: the table, its native pointer and the column info are fetched once, and
     * any object already in cache, including one repeated in the iterator, is skipped. An object
     * managed by a realm at the same path is only mapped to its existing row index.
     */
    public static void gh(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(NotificationContacts.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(NotificationContacts.class);
        long pkColumnIndex = columnInfo.f;
        while (objects.hasNext()) {
            NotificationContacts object = (NotificationContacts) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).K8().f() != null
                        && ((RealmObjectProxy) object).K8().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).K8().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = object.b();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.P(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$email = object.g2();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$email, false);
                }
                String realmGet$numberForSms = object.f7();
                if (realmGet$numberForSms != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$numberForSms, false);
                }
                String realmGet$numberForVoiceMessages = object.W6();
                if (realmGet$numberForVoiceMessages != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$numberForVoiceMessages, false);
                }
            }
        }
    }

    /**
     * Insert-or-update for one object: an existing row with the same localId is reused, with no
     * Table.P call, and every column is written, nulls included. For example, if the row holds
     * email "x" and the object's email is null, the row's email becomes null.
     */
    public static long hh(Realm realm, NotificationContacts object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).K8().f() != null
                && ((RealmObjectProxy) object).K8().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).K8().g().getIndex();
        }
        Table table = realm.V0(NotificationContacts.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(NotificationContacts.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.b();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$email = object.g2();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$numberForSms = object.f7();
        if (realmGet$numberForSms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$numberForSms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$numberForVoiceMessages = object.W6();
        if (realmGet$numberForVoiceMessages != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$numberForVoiceMessages, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of hh, with the same fetch-once setup, cache skipping and same-path mapping as
     * gh.
     */
    public static void ih(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V0(NotificationContacts.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.I().f(NotificationContacts.class);
        long pkColumnIndex = columnInfo.f;
        while (objects.hasNext()) {
            NotificationContacts object = (NotificationContacts) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).K8().f() != null
                        && ((RealmObjectProxy) object).K8().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).K8().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = object.b();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$email = object.g2();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$numberForSms = object.f7();
                if (realmGet$numberForSms != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$numberForSms, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String realmGet$numberForVoiceMessages = object.W6();
                if (realmGet$numberForVoiceMessages != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$numberForVoiceMessages, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
            }
        }
    }

    /**
     * Wraps a row in a new proxy: the context is given the realm, the row and the
     * NotificationContacts column info, the proxy is constructed, and then realmContext.a() is
     * called.
     */
    private static f5_2 jh(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext realmContext = BaseRealm.u2.get();
        realmContext.g(realm,
                row,
                realm.I().f(NotificationContacts.class),
                false,
                Collections.<String>emptyList());
        f5_2 obj = new f5_2();
        realmContext.a();
        return obj;
    }

    /**
     * Update path: writes all four values of newObject through builder.A(), localId included,
     * which equals the key ah matched on. It returns realmObject, the proxy already bound to that
     * row, rather than a new one.
     */
    static NotificationContacts kh(Realm realm, a_2 columnInfo, NotificationContacts realmObject, NotificationContacts newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V0(NotificationContacts.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.u(columnInfo.f, newObject.b());
        builder.u(columnInfo.g, newObject.g2());
        builder.u(columnInfo.h, newObject.f7());
        builder.u(columnInfo.i, newObject.W6());
        builder.A();
        return realmObject;
    }

    @Override
    public void Ad(String value) {
        if (this.r2.i()) {
            if (!this.r2.d()) {
                return;
            }
            Row row = this.r2.g();
            if (value == null) {
                row.i().M(this.y.i, row.getIndex(), true);
            } else {
                row.i().N(this.y.i, row.getIndex(), value, true);
            }
        } else {
            this.r2.f().e();
            if (value == null) {
                this.r2.g().o(this.y.i);
            } else {
                this.r2.g().d(this.y.i, value);
            }
        }
    }

    @Override
    public ProxyState<?> K8() {
        return this.r2;
    }

    @Override
    public void a(String value) {
        if (this.r2.i()) {
            return;
        }
        this.r2.f().e();
        throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
    }

    @Override
    public void Xc() {
        if (this.r2 != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.u2.get();
        this.y = (a_2) realmContext.c();
        this.r2 = new ProxyState<NotificationContacts>(this);
        this.r2.p(realmContext.e());
        this.r2.q(realmContext.f());
        this.r2.m(realmContext.b());
        this.r2.o(realmContext.d());
    }

    @Override
    public void U4(String value) {
        if (this.r2.i()) {
            if (!this.r2.d()) {
                return;
            }
            Row row = this.r2.g();
            if (value == null) {
                row.i().M(this.y.h, row.getIndex(), true);
            } else {
                row.i().N(this.y.h, row.getIndex(), value, true);
            }
        } else {
            this.r2.f().e();
            if (value == null) {
                this.r2.g().o(this.y.h);
            } else {
                this.r2.g().d(this.y.h, value);
            }
        }
    }

    @Override
    public String W6() {
        this.r2.f().e();
        return this.r2.g().P(this.y.i);
    }

    @Override
    public String b() {
        this.r2.f().e();
        return this.r2.g().P(this.y.f);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class objClass = obj.getClass();
        if (f5_2.class == objClass) {
            f5_2 aBLNotificationSettings = (f5_2) obj;
            final String path = this.r2.f().getPath();
            final String otherPath = aBLNotificationSettings.r2.f().getPath();
            if (path == null ? otherPath != null : !path.equals(otherPath)) {
                return false;
            }

            final String tableName = this.r2.g().i().r();
            final String otherTableName = aBLNotificationSettings.r2.g().i().r();
            if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
                return false;
            }

            return this.r2.g().getIndex() == aBLNotificationSettings.r2.g().getIndex();
        }
        return false;
    }

    @Override
    public String f7() {
        this.r2.f().e();
        return this.r2.g().P(this.y.h);
    }

    @Override
    public String g2() {
        this.r2.f().e();
        return this.r2.g().P(this.y.g);
    }

    @Override
    public int hashCode() {
        String realmName = this.r2.f().getPath();
        String tableName = this.r2.g().i().r();
        long rowIndex = this.r2.g().getIndex();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        if (!RealmObject.Tg(this)) {
            return "Invalid object";
        }
        return "BLNotificationSettings = proxy[" +
                "{" + "localId" + ":" + b() + "}" +
                "," +
                "{" + "email" + ":" + (g2() != null ? g2() : "null") + "}" +
                "," +
                "{" + "numberForSms" + ":" + (f7() != null ? f7() : "null") + "}" +
                "," +
                "{" + "numberForVoiceMessages" + ":" + (W6() != null ? W6() : "null") + "}" +
                "]";
    }

    @Override
    public void y2(String value) {
        if (this.r2.i()) {
            if (!this.r2.d()) {
                return;
            }
            Row row = this.r2.g();
            if (value == null) {
                row.i().M(this.y.g, row.getIndex(), true);
            } else {
                row.i().N(this.y.g, row.getIndex(), value, true);
            }
        } else {
            this.r2.f().e();
            if (value == null) {
                this.r2.g().o(this.y.g);
            } else {
                this.r2.g().d(this.y.g, value);
            }
        }
    }
}
