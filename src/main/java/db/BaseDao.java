package db;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the Room DAOs. Each generated Impl overrides one of the insert names and one of the
 * list-insert names; the others hand on to it. Inserts are INSERT OR IGNORE (-1 when the key
 * exists), so the upsert family inserts and updates the rows that were already there.
 */
public abstract class BaseDao<T> {
    public long insert(T obj) { return insertAndReturnId(obj); }

    public long insertAndReturnId(T obj) { return insertAndGetId(obj); }

    public long insertAndGetId(T obj) { return insert(obj); }

    public List<Long> insertAll(List<? extends T> list) { return insertAndReturnIds(list); }

    public List<Long> insert(List<? extends T> list) { return insertAll(list); }

    public List<Long> insertAndReturnIds(List<? extends T> list) { return insertAndReturnIdsList(list); }

    public List<Long> insertAndReturnIdsList(List<? extends T> list) { return insertAllAndGetIds(list); }

    public List<Long> insertAllAndGetIds(List<? extends T> list) {
        List<Long> ids = new ArrayList<>();
        for (T obj : list) ids.add(insert(obj));
        return ids;
    }

    public abstract void update(T obj);

    public void updateAll(List<? extends T> list) { for (T obj : list) update(obj); }

    public void update(List<? extends T> list) { updateAll(list); }

    public void upsert(T obj) {
        if (insert(obj) == -1L) update(obj);
    }

    public void upsertAll(List<? extends T> list) {
        List<Long> ids = insertAll(list);
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i) == -1L) update(list.get(i));
        }
    }

    public void replace(T obj) { upsert(obj); }

    public void replaceAll(List<? extends T> list) { upsertAll(list); }

    public void insertOrUpdate(T obj) { upsert(obj); }

    public void insertOrUpdateAll(List<? extends T> list) { upsertAll(list); }

    public void insertOrUpdate(List<? extends T> list) { upsertAll(list); }
}
