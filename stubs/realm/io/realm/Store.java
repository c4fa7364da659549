// Stand-in internals for Realm: the in-memory object store behind one RealmConfiguration.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Supplier;

final class Store {
    static final Map<String, Store> ALL = new ConcurrentHashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    // Rows per table: a model class, or a table name for DynamicRealm rows. Guarded by this.
    private final Map<Object, List<RealmObject>> tables = new LinkedHashMap<>();
    private final ReentrantReadWriteLock writer = new ReentrantReadWriteLock();
    private final List<Runnable> watchers = new CopyOnWriteArrayList<>();
    final RealmSchema schema = new RealmSchema(this);
    long version;

    Store(long version) { this.version = version; }

    static Object table(RealmObject o) { return o instanceof DynamicRealmObject ? ((DynamicRealmObject) o).table : o.getClass(); }

    synchronized List<RealmObject> rows(Object table) { return new ArrayList<>(tables.getOrDefault(table, Collections.emptyList())); }

    synchronized void add(RealmObject o) { o.realmStore = this; tables.computeIfAbsent(table(o), k -> new ArrayList<>()).add(o); }

    synchronized void remove(RealmObject o) {
        List<RealmObject> l = tables.get(table(o));
        if (l != null) l.removeIf(x -> x == o);
        o.realmGone = true;
    }

    synchronized void clear(Object table) {
        for (RealmObject o : table == null ? all() : rows(table)) o.realmGone = true;
        if (table == null) tables.clear(); else tables.remove(table);
    }

    private List<RealmObject> all() { List<RealmObject> l = new ArrayList<>(); tables.values().forEach(l::addAll); return l; }

    // Writes are serialized; the outermost commit drops links to deleted rows, takes in unmanaged objects
    // that managed ones now point at, and then lets the watchers re-run.
    void begin() { writer.writeLock().lock(); }

    void commit() {
        // Nested writes on one thread reenter the lock, and only the outermost one commits,
        // whereas Realm throws when a transaction begins inside another.
        boolean outer = writer.getWriteHoldCount() == 1;
        try { if (outer) sweep(); } finally { writer.writeLock().unlock(); }
        if (outer) watchers.forEach(Runnable::run);
    }

    void write(Runnable r) { begin(); try { r.run(); } finally { commit(); } }

    @SuppressWarnings("unchecked")
    private void sweep() {
        Map<Object, RealmObject> seen = new IdentityHashMap<>();
        List<RealmObject> rows;
        synchronized (this) { rows = all(); }
        for (RealmObject o : rows) {
            if (o instanceof DynamicRealmObject) continue;
            for (Field f : fields(o.getClass())) {
                Object v = get(f, o);
                // An unmanaged object put into a managed object's link is copied in only at the
                // outermost commit here, whereas Realm copies it in at the assignment itself.
                if (v instanceof RealmObject) set(f, o, isGone(v) ? null : copyIn((RealmObject) v, true, seen));
                else if (v instanceof List) for (ListIterator<Object> it = ((List<Object>) v).listIterator(); it.hasNext(); ) {
                    Object e = it.next();
                    // Links to deleted rows are dropped only at the outermost commit here, whereas
                    // Realm removes a deleted object from its lists and links at once.
                    if (isGone(e)) it.remove();
                    else if (e instanceof RealmObject) it.set(copyIn((RealmObject) e, true, seen));
                }
            }
        }
    }

    private boolean isGone(Object v) { return v instanceof RealmObject && ((RealmObject) v).realmStore == this && ((RealmObject) v).realmGone; }

    // Stores a copy of o (and of the objects it links to), or updates the row with the same key.
    RealmObject copyIn(RealmObject o, boolean update, Map<Object, RealmObject> seen) {
        if (o.realmStore == this && !o.realmGone) return o;
        RealmObject t = seen.get(o);
        if (t != null) return t;
        Class<?> c = o.getClass();
        Field k = key(c);
        if (k != null && (update || k.isAnnotationPresent(PrimaryKey.class))) {
            Object kv = get(k, o);
            for (RealmObject r : rows(c)) if (Objects.equals(get(k, r), kv)) t = r;
            if (t != null && !update) throw new IllegalArgumentException("Primary key value already exists: " + kv);
        }
        if (t == null) add(t = (RealmObject) make(c));
        seen.put(o, t);
        for (Field f : fields(c)) {
            Object v = get(f, o);
            if (v instanceof RealmObject) v = copyIn((RealmObject) v, update, seen);
            else if (v instanceof RealmList) {
                RealmList<Object> l = new RealmList<>();
                for (Object e : (List<?>) v) l.add(e instanceof RealmObject ? copyIn((RealmObject) e, update, seen) : e);
                v = l;
            }
            set(f, t, v);
        }
        return t;
    }

    // A deep copy that no store holds.
    static Object detach(Object o, Map<Object, Object> seen) {
        if (o instanceof RealmList) {
            RealmList<Object> l = new RealmList<>();
            for (Object e : (List<?>) o) l.add(detach(e, seen));
            return l;
        }
        if (!(o instanceof RealmObject) || o instanceof DynamicRealmObject) return o;
        Object t = seen.get(o);
        if (t != null) return t;
        seen.put(o, t = make(o.getClass()));
        for (Field f : fields(o.getClass())) set(f, t, detach(get(f, o), seen));
        return t;
    }

    static boolean deleteAll(List<?> l) {
        List<Object> items = new ArrayList<>(l);
        for (Object e : items) if (e instanceof RealmObject && ((RealmObject) e).realmStore != null) ((RealmObject) e).deleteFromRealm();
        l.clear();
        return !items.isEmpty();
    }

    // The primary key: the @PrimaryKey field, else localId, id or betaId.
    static Field key(Class<?> c) {
        for (Field f : fields(c)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        // Without @PrimaryKey, a field named localId, id or betaId serves as the key for updates
        // here, whereas Realm requires @PrimaryKey, and its copyToRealmOrUpdate throws for a class
        // without one.
        for (String n : new String[]{"localId", "id", "betaId"}) for (Field f : fields(c)) if (f.getName().equals(n)) return f;
        return null;
    }

    static List<Field> fields(Class<?> c) {
        return FIELDS.computeIfAbsent(c, k -> {
            List<Field> l = new ArrayList<>();
            // Fields of superclasses below RealmObject are included here, whereas Realm does not
            // support model classes that extend other models.
            for (Class<?> x = k; x != null && x != RealmObject.class && x != Object.class; x = x.getSuperclass())
                for (Field f : x.getDeclaredFields())
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()) { f.setAccessible(true); l.add(f); }
            return l;
        });
    }

    static Object value(Object o, String name) {
        if (o instanceof DynamicRealmObject) return ((DynamicRealmObject) o).values.get(name);
        for (Field f : fields(o.getClass())) if (f.getName().equals(name)) return get(f, o);
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + o.getClass().getSimpleName());
    }

    static Object get(Field f, Object o) {
        try { return f.get(o); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }

    static void set(Field f, Object o, Object v) {
        try { f.set(o, v); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }

    static Object make(Class<?> c) {
        try {
            try { java.lang.reflect.Constructor<?> k = c.getDeclaredConstructor(); k.setAccessible(true); return k.newInstance(); }
            catch (NoSuchMethodException e) {
                // A class with no no-argument constructor is still made here, through Unsafe,
                // without running any constructor or field initializer, whereas Realm requires
                // model classes to declare such a constructor.
                Field u = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
                u.setAccessible(true);
                Object unsafe = u.get(null);
                return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, c);
            }
        } catch (ReflectiveOperationException e) { throw new IllegalStateException("Cannot create " + c, e); }
    }

    // Emits now, then again after each commit that changes what `now` yields. Later emissions run on the
    // subscriber's Looper when it has one. Rows are read only while no other thread writes: a write under
    // way skips the read, and its commit runs the watchers again.
    <T> Flowable<T> watch(Supplier<T> now) {
        return Flowable.create(em -> {
            Looper looper = Looper.myLooper();
            Object[] last = {new Object()};
            Runnable check = () -> {
                synchronized (last) {
                    if (!writer.readLock().tryLock()) return;
                    T v;
                    Object f;
                    try { v = now.get(); f = print(v, new IdentityHashMap<>()); } finally { writer.readLock().unlock(); }
                    if (!f.equals(last[0])) { last[0] = f; em.onNext(v); }
                }
            };
            Runnable w = looper == null ? check : () -> new Handler(looper).post(check);
            watchers.add(w);
            check.run();
            em.setCancellable(() -> watchers.remove(w));
        }, BackpressureStrategy.LATEST);
    }

    // The contents of an object graph, to tell whether a commit changed it.
    private static Object print(Object o, Map<Object, Object> seen) {
        if (o instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object e : (Collection<?>) o) l.add(print(e, seen));
            return l;
        }
        if (o instanceof Date) return ((Date) o).getTime();
        if (!(o instanceof RealmObject)) return o == null ? "" : o;
        List<Object> l = new ArrayList<>(Arrays.asList(System.identityHashCode(o), ((RealmObject) o).isValid()));
        if (seen.put(o, o) == null) {
            if (o instanceof DynamicRealmObject) l.add(print(((DynamicRealmObject) o).values.values(), seen));
            else for (Field f : fields(o.getClass())) l.add(print(get(f, o), seen));
        }
        return l;
    }

    // Runs a callback on the caller's Looper (else the main one), as Realm delivers async results.
    static void post(Runnable r) {
        Looper l = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        if (l == null) r.run(); else new Handler(l).post(r);
    }
}
