/*
 * Maps SaltoCustomerEntity objects onto a Realm table named BLSaltoLockRepeater with five columns:
 * localId as primary key, remoteId, isUpdated, isCreated and customerReference. bh builds the
 * table schema once, a_2 resolves each field's column key, and a z0_2 instance is a proxy whose
 * getters and setters read and write one row through its ProxyState. Yg and hh place a
 * RealmContext in the thread-local BaseRealm.u2 before constructing a proxy, Xc binds from it, and
 * the context is cleared afterwards. The static methods copy unmanaged objects in (Yg, Xg, ih),
 * insert them by primary key (dh, eh, fh, gh) or copy rows back out (ah).
 */
package io.realm;

import com.welravia.mainapp.accesscontrol.salto.model.SaltoCustomerEntity;

import io.realm.exceptions.RealmException;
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

/**
 * Extends SaltoCustomerEntity so a row-backed proxy can be used wherever the entity type is
 * expected; each accessor override reads or writes the bound row.
 */
public class z0_2 extends SaltoCustomerEntity
		implements RealmObjectProxy {

	/**
	 * Built once when the class loads and returned by ch, so every caller shares the same schema
	 * object.
	 */
	private static final OsObjectSchemaInfo t2 = bh();

	/**
	 * Null until Xc runs; holds the realm and row that every accessor goes through.
	 */
	private ProxyState<SaltoCustomerEntity> s2;
	/**
	 * Column keys for this proxy, taken from the RealmContext in Xc; accessors index the row with
	 * its fields.
	 */
	private z0_2.a_2 r2;



	/**
	 * Holds the column key of each of the five persisted fields, resolved by name from the realm's
	 * schema, so accessors never look names up again.
	 */
	static final class a_2 extends io.realm.internal.ColumnInfo {
		long f; // "localId"
		long g; // "remoteId"
		long h; // "isUpdated"
		long i; // "isCreated"
		long j; // "customerReference"
		long e; // maximum column index

		a_2(OsSchemaInfo schemaInfo) {
			// The 5 here equals the field count declared in bh and the five keys set below.
			super(5);
			// Looks the entry up by the name BLSaltoLockRepeater, the same name bh builds the
			// schema under.
			OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BLSaltoLockRepeater");
			this.f = this.a("localId", "localId", objectSchemaInfo);
			this.g = this.a("remoteId", "remoteId", objectSchemaInfo);
			this.h = this.a("isUpdated", "isUpdated", objectSchemaInfo);
			this.i = this.a("isCreated", "isCreated", objectSchemaInfo);
			this.j = this.a("customerReference", "customerReference", objectSchemaInfo);
			// e is read from the schema after the keys and is later passed to OsObjectBuilder in
			// Xg and ih.
			this.e = objectSchemaInfo.c();
		}

		// Copies all column keys from src into dst.
		@Override
		protected final void b(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
			// Both arguments are cast to a_2, so passing any other ColumnInfo subclass throws
			// ClassCastException.
			z0_2.a_2 srcInfo = (z0_2.a_2)src;
			z0_2.a_2 dstInfo = (z0_2.a_2)dst;
			dstInfo.f = srcInfo.f;
			dstInfo.g = srcInfo.g;
			dstInfo.h = srcInfo.h;
			dstInfo.i = srcInfo.i;
			dstInfo.j = srcInfo.j;
			dstInfo.e = srcInfo.e;
		}

	}

	z0_2() {
		// s2 is used without a null check, so Xc must already have bound it from the thread's
		// RealmContext before this body runs; Yg and hh set that context before calling new
		// z0_2().
		this.s2.n();
	}

	@Override
	public ProxyState<?> K8() {
		return s2;
	}

	// Binds the proxy state and column keys from the current object context.
	@Override
	public void Xc() {
		// Returns early once bound, so a repeated call keeps the first realm and row.
		if (this.s2 != null) {
			return;
		} else {
			// Reads the thread-local context that Yg and hh fill with g(...) just before
			// constructing a proxy; it carries the realm, row and column info.
			io.realm.BaseRealm.RealmContext context = BaseRealm.u2.get();
			this.r2 = (z0_2.a_2)context.c();
			this.s2 = new ProxyState(this);
			this.s2.p(context.e());
			this.s2.q(context.f());
			this.s2.m(context.b());
			this.s2.o(context.d());
		}
	}



	@Override
	public void a(String value) {
		// localId is the primary key: when s2.i() is true the call does nothing, otherwise it runs
		// e() on the realm and then always throws RealmException, so an existing row's key cannot
		// be rewritten.
		if (!this.s2.i()) {
			this.s2.f().e();
			throw new RealmException("Primary key field \'localId\' cannot be changed after object was created.");
		}
	}

	@Override
	public String b() {
		// Like every getter here, calls e() on the realm before reading the row; b reads the
		// string in the localId column f.
		this.s2.f().e();
		return this.s2.g().P(this.r2.f);
	}

	@Override
	public String c() {
		this.s2.f().e();
		return this.s2.g().P(this.r2.g);
	}

	@Override
	public boolean d() {
		this.s2.f().e();
		// d reads column i (isCreated), the column h(boolean) writes, while f and g share column h
		// (isUpdated), so the letter of a method does not match its column key.
		return this.s2.g().B(this.r2.i);
	}

	@Override
	public void d0(String value) {
		// Writes customerReference (column j). When s2.i() is true, the write happens only if
		// s2.d() is also true and goes through the row's table with the row index, using M for
		// null and N for text. Otherwise e() runs first and the row itself is set, using o for
		// null and d for text.
		if (this.s2.i()) {
			if (!this.s2.d()) {
				return;
			}

			io.realm.internal.Row row = this.s2.g();
			if (value == null)
				row.i().M(this.r2.j, row.getIndex(), true);
			else {
				row.i().N(this.r2.j, row.getIndex(), value, true);
			}
		} else {
			this.s2.f().e();
			if (value == null)
				this.s2.g().o(this.r2.j);
			else {
				this.s2.g().d(this.r2.j, value);
			}
		}
	}

	@Override
	public void e(String value) {
		// Same two-path write as d0, applied to the remoteId column g.
		if (this.s2.i()) {
			if (!this.s2.d()) {
				return;
			}

			io.realm.internal.Row row = this.s2.g();
			if (value == null)
				row.i().M(this.r2.g, row.getIndex(), true);
			else {
				row.i().N(this.r2.g, row.getIndex(), value, true);
			}
		} else {
			this.s2.f().e();
			if (value == null)
				this.s2.g().o(this.r2.g);
			else {
				this.s2.g().d(this.r2.g, value);
			}
		}
	}

	@Override
	public boolean f() {
		this.s2.f().e();
		return this.s2.g().B(this.r2.h);
	}

	@Override
	public void g(boolean value) {
		// Same two-path write as d0 for a boolean: G on the table or A on the row, into column h,
		// which f reads back.
		if (this.s2.i()) {
			if (!this.s2.d()) {
				return;
			}

			io.realm.internal.Row row = this.s2.g();
			row.i().G(this.r2.h, row.getIndex(), value, true);
		} else {
			this.s2.f().e();
			this.s2.g().A(this.r2.h, value);
		}
	}

	@Override
	public void h(boolean value) {
		// Writes column i, which d reads back.
		if (this.s2.i()) {
			if (!this.s2.d()) {
				return;
			}

			io.realm.internal.Row row = this.s2.g();
			row.i().G(this.r2.i, row.getIndex(), value, true);
		} else {
			this.s2.f().e();
			this.s2.g().A(this.r2.i, value);
		}
	}

	// Schema of the BLSaltoLockRepeater table.
	private static OsObjectSchemaInfo bh() {
		// Declares 5 persisted fields and 0 computed ones. The three flags after each type are all
		// true only for localId. The last flag is true for localId and the two booleans, but false
		// for remoteId and customerReference, the two columns whose setters accept null.
		OsObjectSchemaInfo.Builder schemaBuilder = new OsObjectSchemaInfo.Builder("BLSaltoLockRepeater", 5, 0);
		schemaBuilder.b("localId", RealmFieldType.STRING, true, true, true);
		schemaBuilder.b("remoteId", RealmFieldType.STRING, false, false, false);
		schemaBuilder.b("isUpdated", RealmFieldType.BOOLEAN, false, false, true);
		schemaBuilder.b("isCreated", RealmFieldType.BOOLEAN, false, false, true);
		schemaBuilder.b("customerReference", RealmFieldType.STRING, false, false, false);
		return schemaBuilder.c();
	}

	public static OsObjectSchemaInfo ch() {
		return t2;
	}

	/**
	 * Creates a new a_2 on each call, resolving keys from the given schema rather than reusing an
	 * earlier instance.
	 */
	public static z0_2.a_2 Zg(OsSchemaInfo schemaInfo) {
		return new z0_2.a_2(schemaInfo);
	}

	// Returns a managed copy; with update set, an existing row with the same localId is overwritten.
	public static SaltoCustomerEntity Yg(Realm realm, z0_2.a_2 columnInfo, SaltoCustomerEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
		// An object already bound to a realm is either rejected or returned unchanged; an
		// unmanaged one, or one bound to a realm at another path, falls through and is copied.
		if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null) {
			BaseRealm otherRealm = ((RealmObjectProxy)object).K8().f();
			// Compares the c field of the two realms and throws IllegalArgumentException when they
			// differ, which the message ties to realms of other threads.
			if (otherRealm.c != realm.c) {
				throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
			}

			// Same realm path means the object is already stored here, so no copy is made.
			if (otherRealm.getPath().equals(realm.getPath())) {
				return object;
			}
		}

		BaseRealm.RealmContext objectContext = BaseRealm.u2.get();
		// The cache maps each source object to its managed copy, so an object met twice during one
		// copy yields the same proxy.
		Object realmObject = cache.get(object);
		if (realmObject != null) {
			return (SaltoCustomerEntity)realmObject;
		} else {
			z0_2 realmObjectCopy = null;
			if (update) {
				Table table = realm.V0(SaltoCustomerEntity.class);
				// Looks up the row whose localId column holds object.b(); -1 means no such row
				// exists.
				long rowIndex = table.i(columnInfo.f, object.b());
				if (rowIndex != -1L) {
					try {
						// Binds the found row so the proxy built next picks it up in Xc; the
						// finally clears the context even if construction throws.
						objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.emptyList());
						realmObjectCopy = new z0_2();
						cache.put(object, (RealmObjectProxy)realmObjectCopy);
					} finally {
						objectContext.a();
					}
				} else {
					// No row has this key, so update is switched off and the object is inserted as
					// a new row instead; for example, update=true with an unseen localId ends in
					// Xg.
					update = false;
				}
			}

			// ih overwrites the found row behind realmObjectCopy, while Xg builds a fresh row.
			return (SaltoCustomerEntity)(update ? ih(realm, columnInfo, realmObjectCopy, object, cache, flags) : Xg(realm, columnInfo, object, update, cache, flags));
		}
	}

	// Creates a new row from an unmanaged object.
	public static SaltoCustomerEntity Xg(Realm realm, z0_2.a_2 columnInfo, SaltoCustomerEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
		// A cached copy means this object was already inserted in this pass, so it is returned
		// instead of adding a second row.
		RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
		if (cachedRealmObject != null) {
			return (SaltoCustomerEntity)cachedRealmObject;
		} else {
			Table table = realm.V0(SaltoCustomerEntity.class);
			// All five values are collected first, and z() then creates the row with them in one
			// step; hh wraps that row in a proxy, which is cached against the source object.
			OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
			builder.u(columnInfo.f, newObject.b());
			builder.u(columnInfo.g, newObject.c());
			builder.c(columnInfo.h, newObject.f());
			builder.c(columnInfo.i, newObject.d());
			builder.u(columnInfo.j, newObject.p0());
			z0_2 realmObjectCopy = hh(realm, builder.z());
			cache.put(newObject, realmObjectCopy);
			return realmObjectCopy;
		}
	}


	// Inserts the object into the row keyed by its localId; null strings are left unset.
	public static long dh(Realm realm, SaltoCustomerEntity object, Map<RealmModel, Long> cache) {
		// An object already stored in this realm is not rewritten; its existing row index is
		// returned.
		if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
			return ((RealmObjectProxy)object).K8().g().getIndex();
		} else {
			Table table = realm.V0(SaltoCustomerEntity.class);
			long tableNativePtr = table.getNativePtr();
			// Column keys come from the realm's schema entry for SaltoCustomerEntity, cast to a_2.
			z0_2.a_2 columnInfo = (z0_2.a_2)realm.I().f(SaltoCustomerEntity.class);
			long pkColumnIndex = columnInfo.f;
			String primaryKeyValue = object.b();
			long rowIndex = -1L;
			// A null localId skips the search, so rowIndex stays -1 and a row is created with a
			// null key.
			if (primaryKeyValue != null) {
				rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
			}

			if (rowIndex == -1L) {
				rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
			} else {
				// A row with this localId already exists: the key is passed to Table.P, a call fh
				// and gh never make; if it returns, the fields below are written into that found
				// row.
				Table.P(primaryKeyValue);
			}

			// The caller's cache receives the row index before any field is written.
			cache.put(object, rowIndex);
			String realmGet$remoteId = object.c();
			if (realmGet$remoteId != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$remoteId, false);
			}

			// Booleans are always written; strings are written only when non-null, so a null
			// leaves whatever the row already held.
			Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.f(), false);
			Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.d(), false);
			String realmGet$customerReference = object.p0();
			if (realmGet$customerReference != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$customerReference, false);
			}

			return rowIndex;
		}
	}

	// Bulk variant of dh.
	public static void eh(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
		// The table, its pointer and the column keys are resolved once for the whole batch rather
		// than per object.
		Table table = realm.V0(SaltoCustomerEntity.class);
		long tableNativePtr = table.getNativePtr();
		z0_2.a_2 columnInfo = (z0_2.a_2)realm.I().f(SaltoCustomerEntity.class);
		long pkColumnIndex = columnInfo.f;

		while(objects.hasNext()) {
			SaltoCustomerEntity object = (SaltoCustomerEntity)objects.next();
			// Objects already in the cache are skipped, so each distinct object is written at most
			// once per cache even if the iterator repeats it.
			if (!cache.containsKey(object)) {
				if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
					cache.put(object, ((RealmObjectProxy)object).K8().g().getIndex());
				} else {
					// From here each object goes through the same steps as dh.
					String primaryKeyValue = object.b();
					long rowIndex = -1L;
					if (primaryKeyValue != null) {
						rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
					}

					if (rowIndex == -1L) {
						rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
					} else {
						Table.P(primaryKeyValue);
					}

					cache.put(object, rowIndex);
					String realmGet$remoteId = object.c();
					if (realmGet$remoteId != null) {
						Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$remoteId, false);
					}

					Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.f(), false);
					Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.d(), false);
					String realmGet$customerReference = object.p0();
					if (realmGet$customerReference != null) {
						Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$customerReference, false);
					}
				}
			}
		}

	}

	// Inserts or overwrites the row keyed by its localId; null strings are written as null.
	public static long fh(Realm realm, SaltoCustomerEntity object, Map<RealmModel, Long> cache) {
		if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
			return ((RealmObjectProxy)object).K8().g().getIndex();
		} else {
			Table table = realm.V0(SaltoCustomerEntity.class);
			long tableNativePtr = table.getNativePtr();
			z0_2.a_2 columnInfo = (z0_2.a_2)realm.I().f(SaltoCustomerEntity.class);
			long pkColumnIndex = columnInfo.f;
			String primaryKeyValue = object.b();
			long rowIndex = -1L;
			if (primaryKeyValue != null) {
				rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
			}

			// Unlike dh, an existing row is reused without calling Table.P, so this path
			// overwrites rather than inserts.
			if (rowIndex == -1L) {
				rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
			}

			cache.put(object, rowIndex);
			String realmGet$remoteId = object.c();
			long columnIndex = columnInfo.g;
			if (realmGet$remoteId != null) {
				Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, realmGet$remoteId, false);
			} else {
				// A null remoteId is stored as null, clearing any earlier value, where dh would
				// leave the old one.
				Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
			}

			Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.f(), false);
			Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.d(), false);
			String realmGet$customerReference = object.p0();
			columnIndex = columnInfo.j;
			if (realmGet$customerReference != null) {
				Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, realmGet$customerReference, false);
			} else {
				Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
			}

			return rowIndex;
		}
	}

	// Bulk variant of fh.
	public static void gh(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
		// Follows the per-object steps of fh, with the one-time setup and cache skip of eh.
		Table table = realm.V0(SaltoCustomerEntity.class);
		long tableNativePtr = table.getNativePtr();
		z0_2.a_2 columnInfo = (z0_2.a_2)realm.I().f(SaltoCustomerEntity.class);
		long pkColumnIndex = columnInfo.f;

		while(objects.hasNext()) {
			SaltoCustomerEntity object = (SaltoCustomerEntity)objects.next();
			if (!cache.containsKey(object)) {
				if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).K8().f() != null && ((RealmObjectProxy)object).K8().f().getPath().equals(realm.getPath())) {
					cache.put(object, ((RealmObjectProxy)object).K8().g().getIndex());
				} else {
					String primaryKeyValue = object.b();
					long rowIndex = -1L;
					if (primaryKeyValue != null) {
						rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
					}

					if (rowIndex == -1L) {
						rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
					}

					cache.put(object, rowIndex);
					String realmGet$remoteId = object.c();
					long columnIndex = columnInfo.g;
					if (realmGet$remoteId != null) {
						Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, realmGet$remoteId, false);
					} else {
						Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
					}

					Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.f(), false);
					Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.d(), false);
					String realmGet$customerReference = object.p0();
					columnIndex = columnInfo.j;
					if (realmGet$customerReference != null) {
						Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, realmGet$customerReference, false);
					} else {
						Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
					}
				}
			}
		}

	}


	// Builds an unmanaged copy, reusing cached copies found at a shallower depth.
	public static SaltoCustomerEntity ah(SaltoCustomerEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
		// Returns null past maxDepth or for a null input; for example, maxDepth 0 copies only a
		// call made at depth 0.
		if (currentDepth <= maxDepth && realmObject != null) {
			RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
			SaltoCustomerEntity unmanagedObject;
			// On the first visit a new unmanaged entity is cached together with the depth it was
			// reached at.
			if (cachedObject == null) {
				unmanagedObject = new SaltoCustomerEntity();
				cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, (RealmModel)unmanagedObject));
			} else {
				// A copy seen before at the same or a shallower depth is returned as is. For
				// example, a copy cached at depth 2 is returned unchanged to a call at depth 3,
				// while a call at depth 1 refills it and lowers its depth to 1.
				if (currentDepth >= cachedObject.a) {
					return (SaltoCustomerEntity)cachedObject.b;
				}

				unmanagedObject = (SaltoCustomerEntity)cachedObject.b;
				cachedObject.a = currentDepth;
			}

			// Copies all five fields through the entity's setters, localId included via a.
			unmanagedObject.a(realmObject.b());
			unmanagedObject.e(realmObject.c());
			unmanagedObject.g(realmObject.f());
			unmanagedObject.h(realmObject.d());
			unmanagedObject.d0(realmObject.p0());
			return unmanagedObject;
		} else {
			return null;
		}
	}

	// Wraps an existing row in a new proxy.
	private static z0_2 hh(BaseRealm realm, io.realm.internal.Row row) {
		// The context must be set before new z0_2() so Xc binds to row, and a() clears it
		// afterwards.
		BaseRealm.RealmContext objectContext = BaseRealm.u2.get();
		objectContext.g(realm, row, realm.I().f(SaltoCustomerEntity.class), false, Collections.emptyList());
		z0_2 proxy = new z0_2();
		objectContext.a();
		return proxy;
	}

	// Writes all fields of newObject into the row of realmObject.
	static SaltoCustomerEntity ih(Realm realm, z0_2.a_2 columnInfo, SaltoCustomerEntity realmObject, SaltoCustomerEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
		// All five values, localId included, are gathered in column order and applied with A();
		// realmObject is returned without being re-read.
		Table table = realm.V0(SaltoCustomerEntity.class);
		OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
		builder.u(columnInfo.f, newObject.b());
		builder.u(columnInfo.g, newObject.c());
		builder.c(columnInfo.h, newObject.f());
		builder.c(columnInfo.i, newObject.d());
		builder.u(columnInfo.j, newObject.p0());
		builder.A();
		return realmObject;
	}

	@Override
	public String toString() {
		// When a0_2.Tg(this) is false, no field is read and the fixed text Invalid object is
		// returned.
		if (!a0_2.Tg(this)) {
			return "Invalid object";
		} else {
			// Produces text such as BLSaltoLockRepeater =
			// proxy[{localId:A},{remoteId:null},{isUpdated:false},{isCreated:true},{customerReference:null}],
			// with null strings printed as null.
			StringBuilder stringBuilder = new StringBuilder("BLSaltoLockRepeater = proxy[");
			stringBuilder.append("{localId:");
			stringBuilder.append(this.b());
			stringBuilder.append("}");
			stringBuilder.append(",");
			stringBuilder.append("{remoteId:");
			stringBuilder.append(this.c() != null ? this.c() : "null");
			stringBuilder.append("}");
			stringBuilder.append(",");
			stringBuilder.append("{isUpdated:");
			stringBuilder.append(this.f());
			stringBuilder.append("}");
			stringBuilder.append(",");
			stringBuilder.append("{isCreated:");
			stringBuilder.append(this.d());
			stringBuilder.append("}");
			stringBuilder.append(",");
			stringBuilder.append("{customerReference:");
			stringBuilder.append(this.p0() != null ? this.p0() : "null");
			stringBuilder.append("}");
			stringBuilder.append("]");
			return stringBuilder.toString();
		}
	}

	@Override
	public int hashCode() {
		// Built from the realm path, table name and row index, the same three values equals
		// compares, so equal proxies hash alike.
		String realmName = this.s2.f().getPath();
		String tableName = this.s2.g().i().r();
		long rowIndex = this.s2.g().getIndex();
		// Starts at 17 and multiplies by 31 before adding each part; a null path or table name
		// adds 0.
		int result = 17;
		result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
		result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
		// Folds the 64-bit index into an int by XOR of its high and low halves: index 5 gives 5,
		// and index 2^32 gives 1.
		result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o != null && z0_2.class == o.getClass()) {
			z0_2 aSaltoCustomerEntity = (z0_2)o;
			String path = this.s2.f().getPath();
			String otherPath = aSaltoCustomerEntity.s2.f().getPath();
			// A null path matches only another null path; table names below follow the same rule.
			if (path != null) {
				if (!path.equals(otherPath)) {
					return false;
				}
			} else if (otherPath != null) {
				return false;
			}

			String tableName = this.s2.g().i().r();
			String otherTableName = aSaltoCustomerEntity.s2.g().i().r();
			if (tableName != null) {
				if (!tableName.equals(otherTableName)) {
					return false;
				}
			} else if (otherTableName != null) {
				return false;
			}

			// With the same realm and table, two proxies are equal exactly when they point at the
			// same row index, whatever their field values.
			if (this.s2.g().getIndex() != aSaltoCustomerEntity.s2.g().getIndex()) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

@Override
public String p0() {
      // Reads customerReference from column j, the column d0 writes.
      s2.f().e();
      return s2.g().P(r2.j);
  }

}
