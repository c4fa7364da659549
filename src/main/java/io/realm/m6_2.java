/*
 * Declares String and boolean accessors: the shared a through j signatures plus Pb and o6.
 */
package io.realm;

public interface m6_2 {
    String Pb();

    void a(String value);

    String b();

    String c();

    boolean d();

    void e(String value);

    boolean f();

    void g(boolean value);

    void h(boolean value);

    void i(String value);

    String j();

    void o6(String value);
}
