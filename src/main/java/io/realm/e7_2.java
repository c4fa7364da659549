/*
 * Declares ten bodiless accessors over String and boolean values, with the getters taking no
 * argument.
 */
package io.realm;

public interface e7_2 {

    public void a(String value);

    public String b();

    public String c();

    public boolean d();

    public void e(String value);

    public boolean f();

    public void g(boolean value);

    public void h(boolean value);

    public void i(String value);

    public String j();
}
