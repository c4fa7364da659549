package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

// Boolean element access for a managed list backed by an OsList.
final class c_2 extends ManagedListOperator<Boolean> {


    c_2(BaseRealm baseRealm, OsList osList, Class<Boolean> valueClass) {
        super(baseRealm, osList, valueClass);
    }

    /**
     * Casting null to Boolean succeeds, so null passes through to b unchanged. Any other
     * non-Boolean throws ClassCastException here, because this method does not call d first.
     */
    @Override
    public void c(Object object) {
        b.b((Boolean) object);
    }

    // Null passes this check; only the element type is validated here.
    @Override
    protected void d(Object object) {
        if (object == null)
            return;

        if (!(object instanceof Boolean)) {
            String actualClzName = object.getClass().getName();
            // Locale.ENGLISH keeps the message formatting the same whatever the device's default
            // locale is.
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.Boolean", actualClzName));
        }
    }

    @Override
    public void j(int index, Object value) {
        b.p(index, (Boolean) value);
    }

    @Override
    protected void q(int index, Object value) {
        b.C(index, (Boolean) value);
    }

    /**
     * The cast throws ClassCastException if the stored element is not a Boolean. A null element
     * comes back as null.
     */
    @Override
    public Boolean g(int location) {
        return (Boolean) b.n(location);
    }


}
