// Stand-in for io.realm.RealmObjectSchema: one table's fields (name -> type), changed by migrations.
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final Store store;
    private final String name;
    final Map<String, Object> fields = new LinkedHashMap<>();
    String primaryKey;

    RealmObjectSchema(Store store, String name) {
        this.store = store;
        this.name = name;
    }

    /**
     * An existing field of the same name is replaced here, whereas Realm throws for it.
     */
    public RealmObjectSchema addField(String field, Class<?> type, FieldAttribute... attributes) {
        fields.put(field, type);
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) primaryKey = field;
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String field, RealmObjectSchema target) { fields.put(field, target); return this; }

    public RealmObjectSchema addRealmListField(String field, RealmObjectSchema target) { fields.put(field, Arrays.asList(target)); return this; }

    /**
     * Removing a field that does not exist is a silent no-op here, whereas Realm throws.
     */
    public RealmObjectSchema removeField(String field) {
        fields.remove(field);
        if (field.equals(primaryKey)) primaryKey = null;
        transform(o -> o.values.remove(field));
        return this;
    }

    public RealmObjectSchema renameField(String from, String to) {
        if (fields.containsKey(from)) fields.put(to, fields.remove(from));
        if (from.equals(primaryKey)) primaryKey = to;
        transform(o -> { if (o.values.containsKey(from)) o.values.put(to, o.values.remove(from)); });
        return this;
    }

    // Nullability and indexes do not change how the in-memory rows are kept.
    public RealmObjectSchema setNullable(String field, boolean nullable) { return this; }

    public RealmObjectSchema addIndex(String field) { return this; }

    public RealmObjectSchema transform(Function function) {
        for (RealmObject o : store.rows(name)) function.apply((DynamicRealmObject) o);
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
