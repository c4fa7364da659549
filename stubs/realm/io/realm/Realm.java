// Stand-in for io.realm.Realm: a handle on the in-memory store of one configuration.
package io.realm;

import android.content.Context;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm implements Closeable {
    private static RealmConfiguration defaultConfiguration;
    final Store store;

    Realm(Store store) { this.store = store; }

    // The store lives in memory only, so a new application start begins with empty stores.
    public static synchronized void init(Context context) {
        // Emptied in place: streams that outlive a start (process-wide repositories) keep following their store.
        for (Store s : Store.ALL.values()) s.clear(null);
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) { defaultConfiguration = configuration; }

    public static Realm getDefaultInstance() {
        RealmConfiguration c;
        synchronized (Realm.class) {
            // Without init having run, a default configuration is made here, whereas Realm throws
            // until init has run.
            if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
            c = defaultConfiguration;
        }
        return getInstance(c);
    }

    // A store whose schema version is older than the configuration's is migrated (or emptied) first.
    public static Realm getInstance(RealmConfiguration c) {
        Store s = Store.ALL.computeIfAbsent(c.name, n -> new Store(c.schemaVersion));
        synchronized (s) {
            // A configuration version lower than the store's opens here without error, whereas
            // Realm throws on such a downgrade.
            if (s.version < c.schemaVersion) {
                if (c.migration != null) s.write(() -> c.migration.migrate(new DynamicRealm(s), s.version, c.schemaVersion));
                else if (c.deleteRealmIfMigrationNeeded) s.clear(null);
                else throw new IllegalStateException("Migration is required for " + c.name);
                s.version = c.schemaVersion;
            }
        }
        return new Realm(s);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) { return new RealmQuery<>(store, clazz); }

    public void executeTransaction(Transaction transaction) {
        store.begin();
        // A throwing transaction still commits its partial writes here, whereas Realm cancels the
        // transaction and rolls them back.
        try { transaction.execute(this); } finally { store.commit(); }
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    // The write runs at once; the callback is posted to the caller's Looper as Realm does.
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        Realm background = new Realm(store);
        try {
            // The write runs on the calling thread before the method returns, whereas Realm runs
            // it on a background thread.
            background.executeTransaction(transaction);
        } catch (RuntimeException | Error e) {
            Store.post(() -> { if (onError != null) onError.onError(e); else throw e; });
            return;
        } finally {
            background.close();
        }
        if (onSuccess != null) Store.post(onSuccess::onSuccess);
    }

    public void insert(RealmModel object) { copy(object, false); }

    public void insertOrUpdate(RealmModel object) { copy(object, true); }

    public <E extends RealmModel> E copyToRealm(E object) { return copy(object, false); }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) { return copyAll(objects, false); }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) { return copy(object, true); }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) { return copyAll(objects, true); }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        Object[] out = new Object[1];
        store.write(() -> out[0] = store.copyIn((RealmObject) object, update, new IdentityHashMap<>()));
        return (E) out[0];
    }

    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        List<E> out = new ArrayList<>();
        store.write(() -> { for (E o : objects) out.add(copy(o, update)); });
        return out;
    }

    /**
     * Unmanaged objects are deep-copied here too, whereas Realm throws for them.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) { return (E) Store.detach(object, new IdentityHashMap<>()); }

    public void delete(Class<? extends RealmModel> clazz) { store.write(() -> store.clear(clazz)); }

    public void deleteAll() { store.write(() -> store.clear(null)); }

    // Nothing to release: the store stays in memory for other handles.
    @Override
    public void close() { }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
