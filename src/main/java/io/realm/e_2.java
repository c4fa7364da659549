/*
 * Stores Double elements in an OsList: values arrive as any Number and are converted with
 * doubleValue() before reaching osList, reads are cast back to Double, and d rejects non-Number
 * values while letting null through.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * List operator for {@code Double} elements stored in an {@link OsList}.
 */
final class e_2 extends ManagedListOperator<Double> {

    e_2(BaseRealm realm, OsList osList, Class<Double> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void c(Object value) {
        // An Integer 3 is passed on as 3.0; a null value fails here with NullPointerException.
        osList.d(((Number) value).doubleValue());
    }

    @Override
    protected void d(Object object) {
        if (object == null) {
            return;
        }

        if (!(object instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    Number.class.getName(),
                    object.getClass().getName()));
        }
    }

    @Override
    public void j(int index, Object value) {
        osList.r(index, ((Number) value).doubleValue());
    }

    @Override
    protected void q(int index, Object object) {
        osList.E(index, ((Number) object).doubleValue());
    }

    @Override
    public Double g(int index) {
        return (Double) osList.n(index);
    }
}
