// Stand-in for io.realm.DynamicRealmObject: one row as field name -> value.
package io.realm;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class DynamicRealmObject extends RealmObject {
    final String table;
    final Map<String, Object> values = new HashMap<>();

    DynamicRealmObject(String table) { this.table = table; }

    public <T> T get(String field) { return (T) values.get(field); }

    public String getString(String field) { return (String) values.get(field); }

    /**
     * Any field name is stored here, whereas Realm throws for one the schema lacks.
     */
    public void setString(String field, String value) { values.put(field, value); }

    public void setBoolean(String field, boolean value) { values.put(field, value); }

    public RealmList<DynamicRealmObject> getList(String field) {
        return (RealmList<DynamicRealmObject>) values.computeIfAbsent(field, k -> new RealmList<DynamicRealmObject>());
    }
}
