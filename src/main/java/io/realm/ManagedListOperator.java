/*
 * Wraps an OsList together with the realm and element class that subclasses work with. The public
 * write methods a, h and o first pass the element to d, then send a null element to base methods
 * that call OsList directly (b, i, p) and a non-null one to the abstract hooks c, j and q. o reads
 * the old element with get before writing and returns it.
 */
package io.realm;

import io.realm.internal.OsList;

abstract class ManagedListOperator<T> {

    final BaseRealm realm;
    final Class<T> clazz;
    final OsList osList;

    ManagedListOperator(BaseRealm realm, OsList osList, Class<T> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.osList = osList;
    }

    protected abstract void d(Object element);

    public abstract T get(int location);

    protected abstract void j(int location, Object element);

    protected void i(int location) {
        osList.u(location);
    }

    protected abstract void q(int location, Object element);

    protected void p(int location) {
        osList.H(location);
    }

    protected abstract void c(Object element);

    private void b() {
        osList.g();
    }

    final void e(int index) {
        osList.j(index);
    }

    final void f() {
        osList.k();
    }

    public final int size() {
        // The native count is clamped to the int range
        long size = osList.K();
        // Clamps the native long count to int: 3000000000 becomes Integer.MAX_VALUE, while smaller
        // counts pass unchanged.
        return (size < Integer.MAX_VALUE) ? (int) size : Integer.MAX_VALUE;
    }

    public final void a(Object element) {
        d(element);
        if (element == null) {
            b();
        } else {
            c(element);
        }
    }

    public final void h(int location, Object object) {
        d(object);
        if (object == null) {
            i(location);
        } else {
            j(location, object);
        }
    }

    public final T o(int location, Object object) {
        d(object);
        T oldValue = get(location);
        if (object == null) {
            p(location);
        } else {
            q(location, object);
        }
        return oldValue;
    }

    public final boolean k() {
        return osList.x();
    }

    public final boolean l() {
        return osList.y();
    }

    final void n() {
        osList.A();
    }

    final void m(int index) {
        osList.z(index);
    }
}
