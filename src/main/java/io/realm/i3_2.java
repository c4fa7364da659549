/*
 * Declares accessors over String, Integer and boolean values, plus one list-like w_2 of
 * EventOccurrence.
 */
package io.realm;

import com.welravia.mainapp.calendar.model.EventOccurrence;

public interface i3_2 {
    String A();
    void E2(boolean value);
    void Eg(boolean value);
    void Md(boolean value);
    boolean Rf();
    boolean Yb();
    void a(String value);
    String b();
    String c();
    String c1();
    boolean d();
    void e(String value);
    boolean f();
    void f0(boolean value);
    void g(boolean value);
    void h(boolean value);
    void l1(String value);
    boolean m0();
    void ne(Integer value);
    Integer o5();
    /**
     * qb returns and x6 takes the same w_2<EventOccurrence> type. They are the only generic
     * members in this interface.
     */
    w_2<EventOccurrence> qb();
    void r(String value);
    String s();
    void u0(String value);
    String w0();
    void x6(w_2<EventOccurrence> value);
    void z(String value);
    boolean z3();
}
