/*
 * Declares methods over Strings, boxed Boolean and Integer values, java.util.Date values, and
 * references to ServiceStatus, OccupantAccount and ServiceOffer3 objects. It also declares two
 * RealmList types, one of ServiceRequestNote2 and one of ServiceRequestFormPrompt2. An
 * implementing class must provide every method, and nothing here holds state or orders calls.
 */
package io.realm;

import java.util.Date;

public interface c7_2 {
   public void A0(java.lang.String value);
   public void B1(java.lang.String value);
   public java.lang.String C2();
   /**
    * C7, T7 and y5 return a boxed Boolean, which can be null, unlike the primitive boolean of d
    * and f; fg, jg and nc take a boxed Boolean.
    */
   public java.lang.Boolean C7();
   /**
    * D0 returns and R9 takes a RealmList of ServiceRequestNote2, while gf and Of do the same for
    * ServiceRequestFormPrompt2.
    */
   public io.realm.RealmList<com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2> D0();
   public java.lang.String D2();
   public java.lang.Integer Ea();
   public com.welravia.mainapp.servicesandoffers.model.ServiceStatus H1();
   public java.lang.String I0();
   public void J2(java.lang.String value);
   public java.lang.String K2();
   public void N6(com.welravia.mainapp.servicesandoffers.model.OccupantAccount value);
   public com.welravia.mainapp.servicesandoffers.model.OccupantAccount Nd();
   public void Of(io.realm.RealmList<com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2> value);
   public void R9(io.realm.RealmList<com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2> value);
   public void Re(java.lang.String value);
   public java.lang.Boolean T7();
   public java.lang.String W();
   public void Ze(com.welravia.mainapp.servicesandoffers.model.ServiceStatus value);
   public void a(java.lang.String value);
   public java.lang.String b();
   public java.lang.String c();
   public java.lang.String c0();
   /**
    * cf, pg and q return a Date, while dg, o and pa take one.
    */
   public Date cf();
   public boolean d();
   public void dg(Date value);
   public void e(java.lang.String value);
   public boolean f();
   public void fg(java.lang.Boolean value);
   public void g(boolean value);
   public void ga(java.lang.Integer value);
   public io.realm.RealmList<com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2> gf();
   public void h(boolean value);
   public java.lang.String ic();
   public void jg(java.lang.Boolean value);
   public void l8(java.lang.String value);
   public void mg(com.welravia.mainapp.servicesandoffers.model.ServiceOffer3 value);
   public com.welravia.mainapp.servicesandoffers.model.ServiceOffer3 nb();
   public void nc(java.lang.Boolean value);
   public void o(Date value);
   public void pa(Date value);
   public Date pg();
   public Date q();
   public void q2(java.lang.String value);
   public void r2(java.lang.String value);
   public void t0(java.lang.String value);
   public void u(java.lang.String value);
   public java.lang.String w();
   public java.lang.String w8();
   public java.lang.Boolean y5();
}
