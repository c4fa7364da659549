/*
 * Declares accessors mostly over Double values, plus one String getter/setter group and one
 * boolean getter/setter group. It has none of the a through h members that most sibling interfaces
 * share.
 */
package io.realm;

public interface i1_2 {
    Double Cg();
    Double Ja();
    void O5(Double value);
    void P3(String value);
    Double P4();
    String Q0();
    void a8(Double value);
    Double fd();
    void i(String value);
    String j();
    boolean k();
    void l(boolean value);
    void p8(Double value);
    void z4(Double value);
}
