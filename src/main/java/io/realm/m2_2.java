/*
 * Declares the accessors for one record type: getters with no arguments that return String,
 * boolean, Integer, a photo record, a management company or a Realm list of module records, and
 * void setters that take one value of those types.
 */
package io.realm;

import com.welravia.mainapp.buildings.model.ManagementCompany2;
import com.welravia.mainapp.core.model.PhotoRecord;
import com.welravia.mainapp.modules.model.ModuleRecord;

public interface m2_2 {
    void B2(String value);

    void B6(boolean value);

    void C4(boolean value);

    boolean Eb();

    boolean F7();

    String G();

    String Gb();

    void H(String value);

    PhotoRecord I();

    boolean I5();

    void Ib(boolean value);

    ManagementCompany2 L1();

    void L5(String value);

    void L8(String value);

    boolean Nb();

    boolean Od();

    boolean Ra();

    void S0(String value);

    void U(PhotoRecord value);

    void U6(String value);

    void V9(boolean value);

    String Va();

    boolean Wd();

    void X(String value);

    String Xa();

    void Y(String value);

    /**
     * a, b, c, d, e, f, g and h have the same names and signatures in m3_2, m5_2, m6_2 and m7_2.
     */
    void a(String value);

    void a6(boolean value);

    String b();

    void b5(boolean value);

    RealmList<ModuleRecord> b8();

    String c();

    boolean d();

    void d5(ManagementCompany2 value);

    void e(String value);

    boolean e4();

    boolean e5();

    boolean f();

    void g(boolean value);

    void gd(boolean value);

    void h(boolean value);

    void h8(boolean value);

    void h9(boolean value);

    void i(String value);

    String j();

    String j0();

    String k1();

    /**
     * la and mf are the only Integer members, and as boxed values they can carry null, unlike the
     * primitive boolean members.
     */
    void la(Integer value);

    boolean m9();

    Integer mf();

    void n1(String value);

    void ob(String value);

    String p3();

    void pd(String value);

    String r0();

    String rf();

    String s0();

    String tc();

    void u5(boolean value);

    String ua();

    void wa(String value);

    boolean wg();

    void z8(RealmList<ModuleRecord> value);

    void zc(boolean value);
}
