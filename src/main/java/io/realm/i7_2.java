/*
 * Declares the largest accessor set among these interfaces, fifty methods. Most are String
 * members, alongside boolean, Integer and PhotoRecord members and one w_2 of UnitPhoneNumber.
 */
package io.realm;

import com.welravia.mainapp.core.model.PhotoRecord;
import com.welravia.mainapp.unitlookup.model.UnitPhoneNumber;

public interface i7_2 {
    boolean Be();
    String Fc();
    String H0();
    PhotoRecord I();
    void Ia(String value);
    /**
     * K4 returns and La takes w_2<UnitPhoneNumber>, the only generic type in this interface.
     */
    w_2<UnitPhoneNumber> K4();
    String L();
    void L7(String value);
    void La(w_2<UnitPhoneNumber> value);
    String M3();
    void N3(boolean value);
    void N8(String value);
    void O(String value);
    void O0(String value);
    String O2();
    boolean O3();
    void Q3(String value);
    void Q8(String value);
    String Sa();
    void T(String value);
    void U(PhotoRecord value);
    String V();
    String W3();
    String X0();
    void Z0(String value);
    void a(String value);
    String b();
    String c();
    boolean d();
    /**
     * d2 and m2 are the only Integer members here, one setter and one getter.
     */
    void d2(Integer value);
    void e(String value);
    String e0();
    boolean f();
    String fb();
    void g(boolean value);
    void h(boolean value);
    String h1();
    void hc(String value);
    void j1(String value);
    String kc();
    String lg();
    Integer m2();
    void p6(String value);
    void v0(String value);
    String v1();
    void vb(boolean value);
    void x3(String value);
    String xf();
    void y1(String value);
    void z1(String value);
}
