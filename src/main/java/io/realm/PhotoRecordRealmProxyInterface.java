/*
 * Declares methods only, with no state: those that return a Date, String, boolean or PhotoRecord
 * take no arguments, and those that take one argument of these types return void.
 */
package io.realm;

import com.welravia.mainapp.core.model.PhotoRecord;
import java.util.Date;

/**
 * Any non-abstract implementing class must define every method listed here, including the pairs
 * typed with PhotoRecord.
 */
public interface PhotoRecordRealmProxyInterface {
   Date t();

   void B(Date value);

   String b();

   void n(String value);

   void g(boolean value);

   Date d1();

   void D(String value);

   void o(Date value);

   String x0();

   String p1();

   void a(String value);

   void e(String value);

   PhotoRecord c2();

   String c();

   boolean d();

   void B0(String value);

   void U(PhotoRecord value);

   String i3();

   Date q();

   String m();

   boolean f();

   void J0(String value);

   void h(boolean value);

   void Qd(PhotoRecord value);

   void Z1(String value);

   String p();

   void f1(Date value);

   PhotoRecord I();
}
