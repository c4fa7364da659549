package contract;

/**
 * What a host offers WaiverFragment: the waiver for the entity was accepted.
 */
public interface BackCallbacks extends FragmentCallbacks {
    void onWaiverAccepted(String entityId);
}
