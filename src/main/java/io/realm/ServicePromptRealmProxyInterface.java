/*
 * Declares methods only, with no state: methods returning String, boolean, Double or ServicePrompt
 * take no arguments, and void methods take one such value.
 */
package io.realm;

import com.welravia.mainapp.servicesandoffers.model.ServicePrompt;

public interface ServicePromptRealmProxyInterface {
   void ff(ServicePrompt value);

   String H7();

   String m();

   void F5(String value);

   void e(String value);

   void h(boolean value);

   boolean d();

   void n(String value);

   String c();

   boolean f();

   ServicePrompt sg();

   void g(boolean value);

   /**
    * Double is boxed, so unlike the primitive boolean members these values can be null.
    */
   Double b0();

   void e1(Double value);

   String b();

   void a(String value);
}
