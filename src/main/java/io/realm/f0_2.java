/*
 * Adapts a RealmSchema to FieldResolver.SchemaSource, forwarding each of the three calls to the
 * wrapped schema; getNativeTablePtr returns getNativePtr of the object a.k gives.
 */
package io.realm;

import fields.FieldResolver;
import io.realm.internal.ColumnInfo;

class f0_2 implements FieldResolver.SchemaSource {
    private final RealmSchema a;

    public f0_2(RealmSchema schema) {
        this.a = schema;
    }

    @Override
    public ColumnInfo getColumnInfo(String aClass) {
        return a.g(aClass);
    }

    @Override
    public boolean hasColumnInfo() {
        return a.l();
    }

    @Override
    public long getNativeTablePtr(String aClass) {
        return a.k(aClass).getNativePtr();
    }
}
