package lifestyle

import com.welravia.mainapp.modules.model.Module
import contract.FragmentCallbacks

/** Host of the lifestyle screens (HomeActivity): a tapped module is opened as a web page or a custom module, a selected one as its screen. */
interface LifestyleBasePresenter : FragmentCallbacks {
    fun onModuleClicked(module: Module)
    fun onModuleSelected(module: Module)
}
