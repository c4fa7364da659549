/*
 * Declares methods over String, primitive boolean and java.util.Date values; Vc takes a Date and
 * xa returns one, and every other member uses String or boolean.
 */
package io.realm;

import java.util.Date;

public interface c4_2 {
   public java.lang.String D7();
   public void J1(java.lang.String value);
   public void Oe(java.lang.String value);
   public void Vc(Date value);
   public void a(java.lang.String value);
   public java.lang.String b();
   public java.lang.String c();
   public boolean d();
   public void e(java.lang.String value);
   public boolean f();
   public boolean fc();
   public void g(boolean value);
   public void h(boolean value);
   public java.lang.String k6();
   public void lc(boolean value);
   public void n5(java.lang.String value);
   public Date xa();
   public java.lang.String z2();
}
