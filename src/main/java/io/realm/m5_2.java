/*
 * Declares getters and void setters over String, boolean and Integer, with the a through h, i and
 * j signatures that m2_2 and m6_2 also have.
 */
package io.realm;

public interface m5_2 {
    String G0();

    void R0(Integer value);

    boolean Tf();

    String U0();

    String W0();

    void a(String value);

    String b();

    void b1(String value);

    String c();

    boolean d();

    void e(String value);

    boolean f();

    void g(boolean value);

    void h(boolean value);

    void i(String value);

    String j();

    void m1(String value);

    void ng(boolean value);

    void q1(String value);

    String t1();

    String uf();

    Integer w1();

    void y0(String value);

    void y9(String value);
}
