/*
 * Declares String and boolean accessors and reuses the a through h signatures of the sibling
 * interfaces, but not i or j.
 */
package io.realm;

public interface m7_2 {
    void D(String value);

    String D0();

    void E(boolean value);

    /**
     * F and E are the only boolean members outside the shared a through h set.
     */
    boolean F();

    void Gf(String value);

    void J0(String value);

    String V0();

    void X(String value);

    void Y7(String value);

    void a(String value);

    String b();

    String bb();

    String c();

    boolean d();

    void e(String value);

    boolean f();

    void g(boolean value);

    void g3(String value);

    String g9();

    void h(boolean value);

    void o1(String value);

    String p();

    String s0();

    String x0();
}
