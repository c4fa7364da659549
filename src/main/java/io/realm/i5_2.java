/*
 * Declares accessors over String, Integer, Float and java.util.Date values. Among these
 * interfaces, only this one has Date or Float members.
 */
package io.realm;

import java.util.Date;

public interface i5_2 {
    String D0();
    void H6(Integer value);
    Integer J();
    Integer Le();
    void N(String value);
    /**
     * P5 and b0 are the only Float members, the same element type h_2 stores.
     */
    void P5(Float value);
    String Pe();
    void Q7(String value);
    String S();
    void S1(Integer value);
    Integer Sc();
    String Wc();
    void X3(String value);
    Date Xf();
    void Y5(Integer value);
    void a(String value);
    void a9(String value);
    String b();
    Float b0();
    String b9();
    String c();
    boolean d();
    void e(String value);
    String e2();
    void ea(String value);
    boolean f();
    void g(boolean value);
    void g3(String value);
    void h(boolean value);
    void rg(Date value);
}
