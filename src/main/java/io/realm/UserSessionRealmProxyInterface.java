/*
 * Declares methods only, with no state or call order: every method returning a String or boolean
 * takes no arguments, and every void method takes one String or boolean.
 */
package io.realm;

public interface UserSessionRealmProxyInterface {
   boolean f();

   void g(boolean value);

   void S0(String value);

   String b3();

   void b2(String value);

   void H(String value);

   void i(String value);

   void h(boolean value);

   boolean d();

   String s0();

   String b();

   void n1(String value);

   String G();

   String j0();

   void X(String value);

   String c();

   String k1();

   void a(String value);

   String j();

   void e(String value);
}
