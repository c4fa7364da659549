/*
 * Declares getters and void setters over String, boolean, Integer and java.util.Date, and shares
 * the a through h signatures with m2_2.
 */
package io.realm;

import java.util.Date;

public interface m3_2 {
    Date F2();

    void J1(String value);

    void Je(String value);

    void S2(Date value);

    void a(String value);

    String b();

    String c();

    Integer c0();

    boolean d();

    void e(String value);

    boolean f();

    void g(boolean value);

    void h(boolean value);

    String o2();

    void v7(Integer value);

    String z2();
}
