/*
 * Declares bodiless accessors over boolean and String values, plus a RealmList of PropertyProvider
 * and a single OfferRecord from the servicesandoffers model package; no-argument methods return a
 * value and the void methods take one.
 */
package io.realm;

public interface e6_2 {

    public RealmList<com.welravia.mainapp.servicesandoffers.model.PropertyProvider> D3();

    public void I1(RealmList<com.welravia.mainapp.servicesandoffers.model.PropertyProvider> value);

    public void L9(boolean value);

    public boolean M8();

    public boolean Wb();

    public void X1(com.welravia.mainapp.servicesandoffers.model.OfferRecord value);

    public void a(String value);

    public com.welravia.mainapp.servicesandoffers.model.OfferRecord a1();

    public String b();

    public String c();

    public boolean d();

    public void e(String value);

    public boolean f();

    public void g(boolean value);

    public void h(boolean value);

    public void i(String value);

    public String j();

    public void rb(boolean value);
}
