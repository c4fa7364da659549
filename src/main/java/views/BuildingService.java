package views;

/**
 * The Cynefen "turn location services on" screen, which can also be closed.
 */
public interface BuildingService extends app.ui.access.LocationServicesFlowView {
    void close();
}
