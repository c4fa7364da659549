// Stand-in for io.realm.RealmQuery: conditions evaluated on the stored objects' fields.
package io.realm;

import java.util.*;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

@SuppressWarnings("unchecked")
public class RealmQuery<E extends RealmModel> {
    final Store store;
    private final Object table;
    // Each group is an OR of AND-lists; or() starts a new AND-list, beginGroup() a nested group.
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private final List<UnaryOperator<List<E>>> order = new ArrayList<>();

    RealmQuery(Store store, Object table) {
        this.store = store;
        this.table = table;
        beginGroup();
    }

    private RealmQuery<E> add(Predicate<Object> p) {
        List<List<Predicate<Object>>> g = groups.peek();
        g.get(g.size() - 1).add(p);
        return this;
    }

    // A field path may run through links and lists ("notes.isCreated"): any value reached may match.
    private RealmQuery<E> on(String path, Predicate<Object> p) {
        String[] names = path.split("\\.");
        // An unknown field name throws only when the query runs, from Store.value, whereas Realm
        // rejects it when the condition is added.
        return add(o -> { List<Object> out = new ArrayList<>(); collect(o, names, 0, out); return out.stream().anyMatch(p); });
    }

    private static void collect(Object o, String[] names, int i, List<Object> out) {
        if (i == names.length || o == null) out.add(o);
        else if (o instanceof List) for (Object e : (List<?>) o) collect(e, names, i, out);
        else collect(Store.value(o, names[i]), names, i + 1, out);
    }

    private static boolean matches(List<List<Predicate<Object>>> g, Object o) {
        return g.stream().anyMatch(and -> and.stream().allMatch(p -> p.test(o)));
    }

    static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number ? compare(a, b) == 0 : Objects.equals(a, b);
    }

    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Date) a = ((Date) a).getTime();
        if (b instanceof Date) b = ((Date) b).getTime();
        if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float)
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Number) return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        return ((Comparable<Object>) a).compareTo(b);
    }

    public RealmQuery<E> equalTo(String field, String value) { return on(field, v -> same(v, value)); }

    public RealmQuery<E> equalTo(String field, Boolean value) { return on(field, v -> same(v, value)); }

    public RealmQuery<E> equalTo(String field, Integer value) { return on(field, v -> same(v, value)); }

    public RealmQuery<E> equalTo(String field, Long value) { return on(field, v -> same(v, value)); }

    public RealmQuery<E> notEqualTo(String field, String value) { return on(field, v -> !same(v, value)); }

    public RealmQuery<E> notEqualTo(String field, Integer value) { return on(field, v -> !same(v, value)); }

    public RealmQuery<E> in(String field, String[] values) { return on(field, v -> Arrays.asList(values).contains(v)); }

    public RealmQuery<E> isNull(String field) { return on(field, Objects::isNull); }

    public RealmQuery<E> isNotNull(String field) { return on(field, Objects::nonNull); }

    public RealmQuery<E> greaterThan(String field, Date value) { return on(field, v -> v != null && compare(v, value) > 0); }

    public RealmQuery<E> greaterThan(String field, long value) { return on(field, v -> v != null && compare(v, value) > 0); }

    public RealmQuery<E> greaterThanOrEqualTo(String field, Date value) { return on(field, v -> v != null && compare(v, value) >= 0); }

    public RealmQuery<E> alwaysFalse() { return add(o -> false); }

    public RealmQuery<E> and() { return this; }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new ArrayList<>(Collections.singletonList(new ArrayList<>())));
        return this;
    }

    public RealmQuery<E> endGroup() {
        List<List<Predicate<Object>>> g = groups.pop();
        return add(o -> matches(g, o));
    }

    public RealmQuery<E> sort(String field) { return sort(field, Sort.ASCENDING); }

    public RealmQuery<E> sort(String field, Sort sort) { return sort(new String[]{field}, new Sort[]{sort}); }

    public RealmQuery<E> sort(String field1, Sort sort1, String field2, Sort sort2) { return sort(new String[]{field1, field2}, new Sort[]{sort1, sort2}); }

    private RealmQuery<E> sort(String[] fields, Sort[] sorts) {
        order.add(l -> {
            l.sort((a, b) -> {
                for (int i = 0; i < fields.length; i++) {
                    int c = compare(Store.value(a, fields[i]), Store.value(b, fields[i]));
                    if (c != 0) return sorts[i] == Sort.ASCENDING ? c : -c;
                }
                return 0;
            });
            return l;
        });
        return this;
    }

    // Keeps the first object of each value of the field.
    public RealmQuery<E> distinct(String field) {
        order.add(l -> { Set<Object> seen = new HashSet<>(); l.removeIf(o -> !seen.add(Store.value(o, field))); return l; });
        return this;
    }

    private List<E> run() {
        List<List<Predicate<Object>>> root = groups.peekLast();
        List<E> out = new ArrayList<>();
        for (RealmObject o : store.rows(table)) if (matches(root, o)) out.add((E) o);
        for (UnaryOperator<List<E>> op : order) out = op.apply(out);
        return out;
    }

    public long count() { return run().size(); }

    /**
     * The result is a snapshot that later writes leave unchanged, unlike Realm's live,
     * auto-updating results.
     */
    public RealmResults<E> findAll() { return new RealmResults<>(this, run()); }

    /**
     * The results are already loaded on return, whereas Realm's async results start unloaded and
     * fill in later.
     */
    public RealmResults<E> findAllAsync() { return findAll(); }

    public E findFirst() {
        List<E> l = run();
        return l.isEmpty() ? null : l.get(0);
    }

    // With no match yet, an invalid placeholder that emits the match once a commit brings one.
    public E findFirstAsync() {
        E found = findFirst();
        if (found != null) return found;
        RealmObject p = (RealmObject) Store.make((Class<?>) table);
        p.realmStore = store;
        p.realmSource = this;
        // The placeholder's isLoaded() is true from the start, whereas Realm's stays false until
        // the async query finishes.
        p.realmGone = true;
        return (E) p;
    }
}
