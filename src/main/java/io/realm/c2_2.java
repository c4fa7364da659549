/*
 * Declares methods that mostly return or accept Strings, plus two boolean returns, two boolean
 * parameters and one Integer pair, all of which an implementing class must provide.
 */
package io.realm;

public interface c2_2 {
   public java.lang.String G();
   public void H(java.lang.String value);
   /**
    * I2 and M0 are the only members here that use a boxed Integer, which admits null.
    */
   public void I2(java.lang.Integer value);
   public void L3(java.lang.String value);
   public java.lang.Integer M0();
   public java.lang.String O1();
   public void P0(java.lang.String value);
   public java.lang.String V0();
   public void Y(java.lang.String value);
   public void a(java.lang.String value);
   public java.lang.String b();
   public java.lang.String c();
   public boolean d();
   public void e(java.lang.String value);
   public boolean f();
   public void g(boolean value);
   public java.lang.String g1();
   public void h(boolean value);
   public void h0(java.lang.String value);
   public void i(java.lang.String value);
   public java.lang.String j();
   public java.lang.String l0();
   public void o1(java.lang.String value);
   public java.lang.String r0();
   public java.lang.String s1();
   public void z0(java.lang.String value);
}
