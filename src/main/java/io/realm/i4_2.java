/*
 * Declares only String, Integer and boolean accessors, with no object or generic types. Each of
 * these types has as many no-argument getters as one-argument setters: eleven String, two Integer
 * and ten boolean of each.
 */
package io.realm;

public interface i4_2 {
    String A2();
    void Ab(boolean value);
    void C(String value);
    void C3(Integer value);
    boolean D6();
    boolean Db();
    void De(boolean value);
    String H4();
    void J3(String value);
    void Jb(Integer value);
    void K6(boolean value);
    void Pa(String value);
    void U7(String value);
    boolean Uc();
    void Y2(String value);
    void a(String value);
    String b();
    void ba(String value);
    String c();
    void c6(boolean value);
    boolean cd();
    boolean d();
    void e(String value);
    void ed(boolean value);
    boolean f();
    String f3();
    void g(boolean value);
    String gb();
    void h(boolean value);
    void h7(boolean value);
    String ha();
    String i0();
    boolean j6();
    /**
     * k and l have the same boolean signatures as in i1_2, just as C and v match the String ones
     * in i6_2.
     */
    boolean k();
    void k0(String value);
    String kd();
    void l(boolean value);
    Integer n2();
    boolean nd();
    void te(boolean value);
    void tf(String value);
    void u4(String value);
    boolean u9();
    String v();
    Integer va();
    String wb();
}
