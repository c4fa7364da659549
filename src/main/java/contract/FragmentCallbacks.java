package contract;

/**
 * What a host activity or parent fragment offers its fragment (BaseMvpFragment's callbacks type).
 */
public interface FragmentCallbacks {
}
