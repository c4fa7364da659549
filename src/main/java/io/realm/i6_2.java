/*
 * Declares String and boolean accessors, plus a getter and a setter for a BLProvider reference and
 * for a BLServiceFormProperty reference.
 */
package io.realm;

import com.welravia.mainapp.servicesandoffers.model.BLProvider;
import com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty;

public interface i6_2 {
    void C(String value);
    /**
     * K0 sets and L0 returns the form-property type, while q0 and Z are the setter and getter for
     * BLProvider.
     */
    void K0(BLServiceFormProperty value);
    BLServiceFormProperty L0();
    BLProvider Z();
    void a(String value);
    String b();
    String c();
    boolean d();
    void e(String value);
    boolean f();
    void g(boolean value);
    void g0(String value);
    void h(boolean value);
    String o0();
    void q0(BLProvider value);
    String v();
}
