/*
 * Empty marker that joins MvpView with the module contract for detail screens.
 */
package amenities;

import moxy.MvpView;
import contract.AmenityModuleContract;

public interface AmenityDetailsView extends MvpView, AmenityModuleContract {

}
