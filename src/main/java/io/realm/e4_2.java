/*
 * Declares bodiless accessors over String, Integer and boolean values, where no-argument methods
 * return a value and one-argument methods take one. The Integer methods use the boxed type, so
 * they can carry null.
 */
package io.realm;

public interface e4_2 {

    public String A2();

    public void C(String value);

    public void C5(String value);

    public String H8();

    public void J3(String value);

    public void Y2(String value);

    public void a(String value);

    public String b();

    public String c();

    public boolean d();

    public Integer d6();

    public void e(String value);

    public boolean f();

    public String f3();

    public void g(boolean value);

    public void h(boolean value);

    public String j5();

    public boolean k();

    public void l(boolean value);

    public void r(String value);

    public String s();

    public void t8(String value);

    public String v();

    public void v5(Integer value);
}
