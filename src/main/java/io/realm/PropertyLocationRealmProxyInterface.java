/*
 * Declares methods only, with no state: methods returning boolean, String or PropertyLocation take
 * no arguments, and void methods take one such value.
 */
package io.realm;

import com.welravia.mainapp.servicesandoffers.model.PropertyLocation;

public interface PropertyLocationRealmProxyInterface {
   void h(boolean value);

   boolean d();

   void e(String value);

   String c();

   PropertyLocation ee();

   boolean f();

   void S7(PropertyLocation value);

   void g(boolean value);

   String b();

   void a(String value);
}
