/*
 * Declares zero-argument methods that return String, Integer, Long or boolean values, and
 * single-argument void methods that accept those same types. Nothing here holds state or fixes an
 * order of calls, but any implementing class must supply every method. The boxed Integer, Long and
 * String types can carry null, while the boolean members use the primitive type and cannot.
 */
package io.realm;

public interface c1_2 {
   public void Af(java.lang.String value);
   public void Bc(java.lang.String value);
   public java.lang.Integer C6();
   public void C8(java.lang.Integer value);
   public void D8(java.lang.String value);
   public void E6(java.lang.Long value);
   public void F4(java.lang.Long value);
   public java.lang.Integer Fb();
   public java.lang.Integer Hg();
   public void Ie(java.lang.Integer value);
   public void If(java.lang.String value);
   public void Lf(java.lang.Integer value);
   public void M5(java.lang.Integer value);
   public java.lang.String Pd();
   public java.lang.Integer R4();
   public java.lang.Integer Rd();
   public java.lang.String Sb();
   public java.lang.String U5();
   public void Ua(java.lang.Integer value);
   public java.lang.String V4();
   public void V8(java.lang.String value);
   public void W7(java.lang.String value);
   public java.lang.Integer Xd();
   public java.lang.Long Y3();
   public void Yd(java.lang.Integer value);
   public void Z6(java.lang.String value);
   public void a(java.lang.String value);
   public java.lang.String b();
   public java.lang.String bg();
   public java.lang.String c();
   /**
    * d and f return a primitive boolean, so an implementation has no null result here, unlike the
    * boxed Integer and Long returns; g and h take a primitive boolean for the same reason.
    */
   public boolean d();
   public void e(java.lang.String value);
   public void e9(java.lang.Integer value);
   public java.lang.Integer ef();
   public boolean f();
   public java.lang.String fe();
   public void g(boolean value);
   public void h(boolean value);
   public java.lang.Integer ie();
   public java.lang.Integer ja();
   public void jc(java.lang.String value);
   public java.lang.Integer l9();
   public java.lang.String n6();
   public void q6(java.lang.Integer value);
   public void q8(java.lang.Integer value);
   public java.lang.String qe();
   public java.lang.String qf();
   public void r8(java.lang.Integer value);
   public void s7(java.lang.Integer value);
   public java.lang.String se();
   public java.lang.Long t9();
   public void ug(java.lang.String value);
   public void x7(java.lang.String value);
   public java.lang.Integer x9();
}
