/*
 * Adapts a list to Float elements. d checks each incoming element, the write methods j, c and q
 * narrow any Number to float before passing it to b, and g casts what b.n returns back to Float.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

// List operations for Float values; accepts any Number and stores it as a float.
final class h_2 extends l_2<Float> {

    h_2(a_2 realm, OsList osList, Class<Float> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    protected void d(Object element) {
        if (element == null) {
            return;
        }
        if (!(element instanceof Number)) {
            throw new IllegalArgumentException(
                    String.format(Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", Number.class.getName(), element.getClass()
                                    .getName()));
        }
    }

    @Override
    public void j(int pos, Object val) {
        // floatValue narrows the value, so a Long of 16777217 is written as 16777216f.
        b.s(pos, ((Number) val).floatValue());
    }

    @Override
    public void c(Object val) {
        b.e(((Number) val).floatValue());
    }

    @Override
    protected void q(int pos, Object val) {
        b.F(pos, ((Number) val).floatValue());
    }

    @Override
    public Float g(int index) {
        // The cast throws ClassCastException if b.n yields anything other than a Float or null.
        return (Float) b.n(index);
    }

}
