/*
 * Declares methods for NotificationSubscription lists and a NotificationContacts object, alongside
 * the a to h String and boolean signatures that every interface in this package also declares.
 */
package io.realm;

public interface c5_2 {
   /**
    * X8 and ta each accept a RealmList of NotificationSubscription, the same type that Z5 and q5
    * return.
    */
   public void X8(io.realm.RealmList<com.welravia.mainapp.profile.model.NotificationSubscription> value);
   public io.realm.RealmList<com.welravia.mainapp.profile.model.NotificationSubscription> Z5();
   public void a(java.lang.String value);
   public java.lang.String b();
   public java.lang.String c();
   public boolean d();
   public void e(java.lang.String value);
   public boolean f();
   public void g(boolean value);
   public void h(boolean value);
   public com.welravia.mainapp.profile.model.NotificationContacts j4();
   public io.realm.RealmList<com.welravia.mainapp.profile.model.NotificationSubscription> q5();
   public void ta(io.realm.RealmList<com.welravia.mainapp.profile.model.NotificationSubscription> value);
   public void ve(com.welravia.mainapp.profile.model.NotificationContacts value);
}
