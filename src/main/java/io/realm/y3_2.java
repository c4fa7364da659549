package io.realm;

/**
 * Title, subtitle and boxed order, with local and remote ids and created and updated flags.
 */
public interface y3_2 {
	public String L(); // title
	public void O(String title);
	public void T(String subtitle);
	public String V(); // subtitle
	public void a(String id);
	public String b(); // local id
	public String c(); // remote id
	public boolean d(); // created flag
	public void e(String remoteId);
	public boolean f(); // updated flag
	public void g(boolean updated);
	public void h(boolean created);
	public void i1(Integer order);
	public Integer p(); // order

}
