/*
 * Declares methods only, with no state: methods returning Date, Integer, String or boolean take no
 * arguments, and void methods take one such value.
 */
package io.realm;

import java.util.Date;

public interface TimestampedRealmProxyInterface {
   Date t();

   void a0(Date value);

   void h(boolean value);

   void a(String value);

   /**
    * Integer is boxed, so this value may be null.
    */
   Integer o2();

   void p4(Integer value);

   boolean d();

   Date Q();

   void B(Date value);

   String c();

   String b();

   void e(String value);

   void g(boolean value);

   boolean f();
}
