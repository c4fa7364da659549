// Stand-in for io.realm.RealmResults: the objects a query found, always loaded.
package io.realm;

import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {
    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query, Collection<E> items) {
        super(items);
        this.query = query;
    }

    public boolean isLoaded() { return true; }

    public RealmResults<E> sort(String field, Sort sort) { return query.sort(field, sort).findAll(); }

    public boolean deleteAllFromRealm() {
        boolean[] any = new boolean[1];
        query.store.write(() -> any[0] = Store.deleteAll(this));
        return any[0];
    }

    // Emits the results now and again, re-run, after each commit that changes them.
    public Flowable<RealmResults<E>> asFlowable() { return query.store.watch(query::findAll); }
}
