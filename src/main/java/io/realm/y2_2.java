package io.realm;

/**
 * Local and remote ids, created and updated flags, customer reference, display name, active flag
 * and sort order.
 */
public interface y2_2 {
    public void Lb(String displayName);
    public String Wa(); // display name
    public void a(String id);
    public String b(); // local id
    public String c(); // remote id
    public boolean d(); // created flag
    public void e(String remoteId);
    public boolean f(); // updated flag
    public void g(boolean updated);
    public void h(boolean created);
    public void i(String customerReference);
    public String j(); // customer reference
    public boolean k(); // active flag
    public void l(boolean active);
    /**
     * sortOrder is boxed, so null is allowed.
     */
    public void x(Integer sortOrder);
    public Integer y(); // sort order
}
