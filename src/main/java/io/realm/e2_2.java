/*
 * Declares accessors with no bodies, where the no-argument methods return a String, Integer or
 * boolean and the one-argument methods take one. The Integer methods use the boxed type, so they
 * can carry null, unlike the primitive boolean ones.
 */
package io.realm;

public interface e2_2 {

    public String G();

    public void H(String value);

    public void I2(Integer value);

    public void L3(String value);

    public Integer M0();

    public String O1();

    public void P0(String value);

    public String V0();

    public void Y(String value);

    public void a(String value);

    public String b();

    public String c();

    public boolean d();

    public void e(String value);

    public boolean f();

    public void g(boolean value);

    public String g1();

    public void h(boolean value);

    public void h0(String value);

    public void i(String value);

    public String j();

    public String l0();

    public void o1(String value);

    public String r0();

    public String s1();

    public void z0(String value);
}
