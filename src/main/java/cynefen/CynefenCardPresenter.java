package cynefen;

import app.ui.access.LocationServicesFlowView;
import app.ui.access.LocationServicesViewProxy;
import views.BuildingService;

/**
 * View state of the Cynefen location screen: the location view state plus close().
 */
public class CynefenCardPresenter extends LocationServicesViewProxy implements BuildingService {
    @Override
    public void close() {
        if (views != null) for (LocationServicesFlowView view : views) ((BuildingService) view).close();
    }
}
