/*
 * Declares accessors: getters with no argument that return String, Integer or boolean, and void
 * setters that take one value.
 */
package io.realm;

public interface i0_2 {
    void G6(Integer value);
    void a(String value);
    String b();
    String c();
    boolean d();
    void e(String value);
    boolean f();
    void g(boolean value);
    void h(boolean value);
    Integer z9();
}
