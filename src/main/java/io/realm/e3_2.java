/*
 * Declares bodiless accessors over String and boolean values: methods without arguments return
 * one, and one-argument methods take one, leaving storage to implementers.
 */
package io.realm;

public interface e3_2 {

    public String A6();

    public void Dd(String value);

    public void K9(String value);

    public void a(String value);

    public String b();

    public String c();

    public boolean d();

    public void e(String value);

    public boolean f();

    public void g(boolean value);

    public void h(boolean value);

    public String he();

    public void i(String value);

    public String i0();

    public String j();

    public void k0(String value);
}
