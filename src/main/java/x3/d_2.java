package x3;

/** A view contract marker (profile navigation host). */
public interface d_2 extends moxy.MvpView {
}
