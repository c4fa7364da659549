/*
 * Declares String and primitive long accessors, and the long ones cannot carry null.
 */
package io.realm;

public interface m4_2 {
    void Ef(String value);

    long Q0();

    void Sd(String value);

    void n4(long value);

    String s6();

    String za();
}
