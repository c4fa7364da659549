// Stand-in for io.realm.RealmObject: the base class of the models; a stored instance is "managed".
package io.realm;

import io.reactivex.Flowable;

public abstract class RealmObject implements RealmModel {
    // Transient, so copies and JSON leave them out.
    transient Store realmStore;
    transient RealmQuery<?> realmSource;
    transient boolean realmGone;

    public final void deleteFromRealm() {
        if (realmStore == null) throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        realmStore.write(() -> realmStore.remove(this));
    }

    public final boolean isValid() { return !realmGone; }

    public final boolean isLoaded() { return true; }

    public boolean isManaged() { return realmStore != null; }

    // Emits this object now and after each commit that changes it; a findFirstAsync placeholder emits
    // the object its query finds once there is one.
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Flowable<E> asFlowable() {
        if (realmStore == null) throw new IllegalArgumentException("Cannot create Observables from unmanaged RealmObjects");
        RealmQuery<?> q = realmSource;
        return realmStore.watch(() -> {
            Object found = q == null ? null : q.findFirst();
            return (E) (found != null ? found : this);
        });
    }
}
