/*
 * Moxy view states for the contacts screens. Each view method wraps its call in a Call command
 * tagged with the method name and passes it to send, which records it in viewCommands and then
 * applies it to every attached view. State calls use AddToEndSingleStrategy, so the latest one per
 * tag is kept and replayed to a view that attaches later. Action calls use
 * OneExecutionStateStrategy, so they are delivered once.
 */
package com.welravia.mainapp.contacts.view

import com.welravia.mainapp.buildings.model.BuildingContact
import com.welravia.mainapp.contacts.model.BuildingContactInfo
import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** A view command that replays one call on a view: state calls keep their latest, actions run once. */
internal class Call<V : MvpView>(tag: String, strategy: Class<out StateStrategy>, private val call: (V) -> Unit) :
    ViewCommand<V>(tag, strategy) {
    /**
     * Replaying a command just invokes the stored lambda on the given view.
     */
    override fun apply(view: V) = call(view)
}

/** Records each call and hands it to the attached views. */
internal fun <V : MvpView> MvpViewState<V>.send(views: Set<V>?, command: Call<V>, commands: moxy.viewstate.ViewCommands<V>) {
    // Recording comes first and happens even with no view attached, so a view that attaches later
    // can still receive the command.
    commands.beforeApply(command)
    // With a null or empty view set, afterApply is not run, so the command stays recorded as not
    // yet delivered.
    if (views.isNullOrEmpty()) return
    views.forEach(command::apply)
    // Runs only after every attached view has received the command.
    commands.afterApply(command)
}

class BuildingContactsViewState : MvpViewState<BuildingContactsView>(), BuildingContactsView {
    /**
     * state true gives AddToEndSingleStrategy, keeping the latest call per tag for replay; false
     * gives OneExecutionStateStrategy.
     */
    private fun run(tag: String, state: Boolean, call: (BuildingContactsView) -> Unit) =
        send(views, Call(tag, if (state) AddToEndSingleStrategy::class.java else OneExecutionStateStrategy::class.java, call), viewCommands)
    override fun updateTitle() = run("updateTitle", true) { it.updateTitle() }
    /**
     * A state call, so a view that attaches later is redrawn with the last contacts sent, nulls
     * included.
     */
    override fun showContacts(buildingInfo: BuildingContactInfo?, managementInfo: BuildingContactInfo?, buildingContacts: List<BuildingContact>?) =
        run("showContacts", true) { it.showContacts(buildingInfo, managementInfo, buildingContacts) }
    /**
     * A one-shot action, so recreating the view does not place the call again.
     */
    override fun startCallActivity(phoneNumber: String?) = run("startCallActivity", false) { it.startCallActivity(phoneNumber) }
    override fun onContactIdSelected(contactId: String) = run("onContactIdSelected", false) { it.onContactIdSelected(contactId) }
    override fun showDirections(name: String?, address: String?) = run("showDirections", false) { it.showDirections(name, address) }
}

/**
 * Follows the same rule as BuildingContactsViewState: only the shown contact is state, and dialer,
 * email and add-contact actions run once.
 */
class BuildingContactDetailsViewState : MvpViewState<BuildingContactDetailsView>(), BuildingContactDetailsView {
    private fun run(tag: String, state: Boolean, call: (BuildingContactDetailsView) -> Unit) =
        send(views, Call(tag, if (state) AddToEndSingleStrategy::class.java else OneExecutionStateStrategy::class.java, call), viewCommands)
    override fun showBuildingContactInfo(contact: BuildingContact?) = run("showBuildingContactInfo", true) { it.showBuildingContactInfo(contact) }
    override fun openDialer(phone: String?) = run("openDialer", false) { it.openDialer(phone) }
    override fun openEmailSender(email: String?) = run("openEmailSender", false) { it.openEmailSender(email) }
    override fun openAddToContactsScreen(contact: BuildingContact?) = run("openAddToContactsScreen", false) { it.openAddToContactsScreen(contact) }
}

/**
 * Its single method is always a one-shot action.
 */
class DirectionViewState : MvpViewState<DirectionView>(), DirectionView {
    override fun startMapActivity(address: String?) =
        send(views, Call("startMapActivity", OneExecutionStateStrategy::class.java) { it.startMapActivity(address) }, viewCommands)
}
