package amenities;

import app.presenter.registry.AmenityModuleTabView;
import contract.AmenityModuleContract;

/**
 * Combines the tab view and the amenity module contract and adds no methods.
 */
public interface AmenityDetailsView extends AmenityModuleTabView, AmenityModuleContract {

}
