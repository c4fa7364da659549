/*
 * Moxy contracts for the lifestyle tab and the disclaimer, plus a hand-written view state for
 * each. Every view-state override builds a Call with a tag, a strategy class and the view call. It
 * then gives that Call, the attached views and the command queue to send. showModules and
 * setTitleAndButtonText are tagged AddToEndSingleStrategy; the message, module selection and
 * navigation calls are tagged OneExecutionStateStrategy.
 */
package lifestyle

import com.welravia.mainapp.contacts.view.Call
import com.welravia.mainapp.contacts.view.send
import com.welravia.mainapp.modules.model.Module
import contract.FragmentCallbacks
import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/** The lifestyle tab: its modules, a message, and a chosen module. */
interface LifestyleView : MvpView {
    fun showModules(modules: List<Module>)
    fun showMessage(message: String)
    fun onModuleSelected(module: Module)
}

/** The offers/businesses disclaimer: its texts, and going on once accepted. */
interface DisclaimerView : MvpView {
    fun setTitleAndButtonText(title: String, continueButtonText: String)
    fun navigateToDestination()
}

/**
 * Receives the one module the user tapped.
 */
interface ModuleClickListener {
    fun onModuleClicked(module: Module)
}

/** The disclaimer's host (Offers/ProvidersActivity), which shows the offers or businesses once accepted. */
interface DisclaimerBasePresenter : FragmentCallbacks {
    /**
     * Called on the host to show the offers or businesses after the user accepts.
     */
    fun navigateToDestination()
}

/**
 * View state for LifestyleView: each call is tagged with its method name and given the views and
 * viewCommands of this state.
 */
class LifestyleViewState : MvpViewState<LifestyleView>(), LifestyleView {
    /**
     * The module list is the one call of this state under AddToEndSingleStrategy.
     */
    override fun showModules(modules: List<Module>) =
        send(views, Call("showModules", AddToEndSingleStrategy::class.java) { it.showModules(modules) }, viewCommands)
    override fun showMessage(message: String) =
        send(views, Call("showMessage", OneExecutionStateStrategy::class.java) { it.showMessage(message) }, viewCommands)
    /**
     * A selection is one-shot, so it is tagged OneExecutionStateStrategy.
     */
    override fun onModuleSelected(module: Module) =
        send(views, Call("onModuleSelected", OneExecutionStateStrategy::class.java) { it.onModuleSelected(module) }, viewCommands)
}

/**
 * View state for DisclaimerView, built the same way as LifestyleViewState.
 */
class DisclaimerViewState : MvpViewState<DisclaimerView>(), DisclaimerView {
    override fun setTitleAndButtonText(title: String, continueButtonText: String) =
        send(views, Call("setTitleAndButtonText", AddToEndSingleStrategy::class.java) { it.setTitleAndButtonText(title, continueButtonText) }, viewCommands)
    /**
     * Navigation is tagged OneExecutionStateStrategy, unlike the title and button texts, which use
     * AddToEndSingleStrategy.
     */
    override fun navigateToDestination() = send(views, Call("navigateToDestination", OneExecutionStateStrategy::class.java) { it.navigateToDestination() }, viewCommands)
}
