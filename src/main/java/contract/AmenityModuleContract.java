package contract;

/**
 * The host-callback interface the module views and fragments share; each view adds its own calls.
 */
public interface AmenityModuleContract extends FragmentCallbacks {
}
