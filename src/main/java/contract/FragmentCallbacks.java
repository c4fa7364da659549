package contract;

/**
 * Marker of a fragment's host callbacks (BaseMvpFragment's T).
 */
public interface FragmentCallbacks {
}
