/*
 * Declares accessors over String, Integer, boolean, BuildingCounts and PhotoRecord values. Getters
 * take no argument and setters return void. Its a through h signatures match those in i0_2.
 */
package io.realm;

import com.welravia.mainapp.buildings.model.BuildingCounts;
import com.welravia.mainapp.core.model.PhotoRecord;

public interface i2_2 {
    void A0(String value);
    void B2(String value);
    void B3(Integer value);
    boolean B7();
    void F8(boolean value);
    String G();
    BuildingCounts Ga();
    String Gd();
    void H(String value);
    PhotoRecord I();
    void J8(boolean value);
    void S0(String value);
    Integer T2();
    void U(PhotoRecord value);
    void U9(BuildingCounts value);
    boolean Uf();
    void a(String value);
    String b();
    void b2(String value);
    String b3();
    String c();
    String c0();
    boolean d();
    void e(String value);
    boolean f();
    void g(boolean value);
    void h(boolean value);
    void h0(String value);
    void i(String value);
    String j();
    String j0();
    String k1();
    void kb(String value);
    String l0();
    void n1(String value);
    void of(String value);
    String p3();
    String p9();
}
