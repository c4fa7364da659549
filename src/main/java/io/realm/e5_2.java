/*
 * Declares bodiless accessors over String and boolean values; the methods with no argument return
 * a value and each void method takes one value.
 */
package io.realm;

public interface e5_2 {

    public void Fa(boolean value);

    public void Hf(String value);

    public void M1(String value);

    public String O6();

    public void Qa(boolean value);

    public void R6(String value);

    public boolean S4();

    public void a(String value);

    public String b();

    public String e8();

    public void f5(String value);

    public boolean k();

    public void l(boolean value);

    public boolean p7();

    public String u2();

    public String w6();
}
