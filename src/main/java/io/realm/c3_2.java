/*
 * Declares methods that return or accept Strings, primitive booleans, java.util.Date values and
 * two RealmList types, one holding PhotoRecord objects and one holding BulletinBoardPost objects.
 * An implementing class must provide each method, and the interface holds no state and fixes no
 * order of calls.
 */
package io.realm;

import java.util.Date;

public interface c3_2 {
   public java.lang.String A();
   /**
    * B9 takes and Ob returns a RealmList of PhotoRecord, so the collection type is Realm's own
    * list rather than java.util.List.
    */
   public void B9(io.realm.RealmList<com.welravia.mainapp.core.model.PhotoRecord> value);
   public void E(boolean value);
   public void E0(boolean value);
   public boolean F();
   public void G2(java.lang.String value);
   /**
    * Jf and x1 use a RealmList of BulletinBoardPost, the second list type in this interface.
    */
   public void Jf(io.realm.RealmList<com.welravia.mainapp.bulletinboard.model.BulletinBoardPost> value);
   /**
    * Date is java.util.Date through the import; M2, m3 and v2 take one, and T1, V1 and h2 return
    * one.
    */
   public void M2(Date value);
   public void N(java.lang.String value);
   public io.realm.RealmList<com.welravia.mainapp.core.model.PhotoRecord> Ob();
   public java.lang.String S();
   public boolean T0();
   public Date T1();
   public Date V1();
   public boolean W1();
   public void W2(java.lang.String value);
   public void X2(boolean value);
   public java.lang.String X7();
   public void Y9(java.lang.String value);
   public void a(java.lang.String value);
   public java.lang.String b();
   public java.lang.String c();
   public java.lang.String c1();
   public boolean d();
   public java.lang.String d3();
   public void e(java.lang.String value);
   public java.lang.String e3();
   public boolean f();
   public java.lang.String f2();
   public void g(boolean value);
   public void h(boolean value);
   public Date h2();
   public void jb(boolean value);
   public void k3(java.lang.String value);
   public void l1(java.lang.String value);
   public java.lang.String m();
   public void m3(Date value);
   public void n(java.lang.String value);
   public void oe(boolean value);
   public boolean q9();
   public void u0(java.lang.String value);
   public void v2(Date value);
   public boolean v9();
   public java.lang.String w0();
   public io.realm.RealmList<com.welravia.mainapp.bulletinboard.model.BulletinBoardPost> x1();
   public void z(java.lang.String value);
}
