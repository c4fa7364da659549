package navigation;

/** The host-callback marker the smart-home views share. */
public interface AmenityModuleContract extends contract.AmenityModuleContract {
}
