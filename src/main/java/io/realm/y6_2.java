/*
 * Declares getters and setters for a record holding several text fields, two dates, two Integer
 * limits, one BLProvider and four RealmList relations. The text fields are title, description,
 * code, location and image URL. It also declares local id, remote id and created and updated flags
 * as a to h, and the customer reference as i and j, under the same names as y2_2 and y4_2.
 */
package io.realm;

import com.welravia.mainapp.servicesandoffers.model.BLProvider;
import com.welravia.mainapp.servicesandoffers.model.ServiceOffer2;
import com.welravia.mainapp.servicesandoffers.model.ServiceOffering;
import com.welravia.mainapp.servicesandoffers.model.ServicePrompt;
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm;

import java.util.Date;

public interface y6_2 {
	public void C0(String title);

	public void C3(Integer capacity);

	/**
	 * The four list setters Dg, E8, Lc and cc match the getters Xb, g7, pe and j7 by element type:
	 * ServiceOffer2, ServiceRequestRealm, ServiceOffering and ServicePrompt.
	 */
	public void Dg(RealmList<ServiceOffer2> services);

	public void E8(RealmList<ServiceRequestRealm> offers);

	public void F3(String description);

	public Date K(); // start date

	public void Lc(RealmList<ServiceOffering> serviceOfferings);

	public void P(Date date);

	public String R3(); // description

	public RealmList<ServiceOffer2> Xb(); // services

	public BLProvider Z(); // provider

	public void a(String id);

	public String b(); // local id

	public void bf(Integer maxCount);

	public String c(); // remote id

	public void cc(RealmList<ServicePrompt> tags);

	public boolean d(); // created flag

	public void e(String remoteId);

	public boolean f(); // updated flag

	public Integer f8(); // max count

	public void g(boolean updated);

	public void g0(String imageUrl);

	public RealmList<ServiceRequestRealm> g7(); // offers

	public void h(boolean created);

	public String h6(); // image url

	public void i(String customerReference);

	public String j(); // customer reference

	public RealmList<ServicePrompt> j7(); // tags

	public Integer n2(); // capacity

	public void o(Date date);

	public String o0(); // code

	public RealmList<ServiceOffering> pe(); // amenities

	public Date q(); // end date

	public void q0(BLProvider provider);

	public String r1(); // location

	public void u(String location);

	public String w(); // title

	public void xd(String code);

}
