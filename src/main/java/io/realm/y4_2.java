package io.realm;

/**
 * Enabled flag, note, description and boxed priority, plus ids, created and updated flags, and
 * customer reference.
 */
public interface y4_2 {
	public void E1(boolean enabled);

	public void Mb(String note);

	public boolean P2(); // enabled flag

	public void a(String id);

	public String b(); // local id

	public String c(); // remote id

	public boolean d(); // created flag

	public void e(String remoteId);

	public String ec(); // note

	public boolean f(); // updated flag

	public void f4(String description);

	public void g(boolean updated);

	public void h(boolean created);

	public void i(String customerReference);

	public String j(); // customer reference

	public String u6(); // description

	/**
	 * The Integer type lets priority be null.
	 */
	public void x(Integer priority);

	public Integer y(); // priority
}
