/*
 * Declares getters and setters for a record with a title, description, start date, deleted flag
 * and links to one Offer2 and one BLServiceFormProperty. It also declares local id, remote id and
 * created and updated flags under the names a to h, as y2_2, y3_2, y4_2 and y6_2 do.
 */
package io.realm;

import com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty;
import com.welravia.mainapp.servicesandoffers.model.Offer2;

import java.util.Date;

public interface y5_2 {
	public Offer2 Bg(); // category
	public void C(String title);
	public void E0(boolean deleted);
	public Date K(); // start date
	public void K0(BLServiceFormProperty vendor);
	public String Ke(); // title
	public BLServiceFormProperty L0(); // vendor
	public void O7(Offer2 category);
	public void P(Date date);
	public boolean T0(); // deleted flag
	public void a(String id);
	public String b(); // local id
	public String c(); // remote id
	public boolean d(); // created flag
	public void e(String remoteId);
	public boolean f(); // updated flag
	public void g(boolean updated);
	public void h(boolean created);
	public void l4(String description);
	public String v(); // description
}
