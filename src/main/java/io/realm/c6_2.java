/*
 * Declares methods over String, boolean and Integer values plus one BLProvider reference, imported
 * from the servicesandoffers model package so it can be named without qualification.
 */
package io.realm;

import com.welravia.mainapp.servicesandoffers.model.BLProvider;

public interface c6_2 {
   public void C(java.lang.String value);
   public java.lang.Integer Me();
   public boolean Ya();
   /**
    * Z returns and q0 takes a BLProvider; Me and o7 are the only members that use a boxed Integer.
    */
   public BLProvider Z();
   public void a(java.lang.String value);
   public java.lang.String b();
   public java.lang.String c();
   public boolean d();
   public void e(java.lang.String value);
   public boolean f();
   public void g(boolean value);
   public void g0(java.lang.String value);
   public void h(boolean value);
   public boolean k();
   public void l(boolean value);
   public java.lang.String o0();
   public void o7(java.lang.Integer value);
   public void og(boolean value);
   public void q0(BLProvider value);
   public java.lang.String v();
}
