// Stand-in for io.realm.RealmList: a list field of a model, stored with its owner.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() { }

    @SafeVarargs
    public RealmList(E... items) { super(Arrays.asList(items)); }

    // Deletes the stored objects in the list from their store, then empties the list.
    public boolean deleteAllFromRealm() { return Store.deleteAll(this); }

    // Deletes the stored object at the index from its store and removes it from the list.
    public void deleteFromRealm(int location) { E e = remove(location); if (e instanceof RealmObject) ((RealmObject) e).deleteFromRealm(); }
}
