/*
 * Passes each WaiverView call on to the attached views while recording it as a Moxy view command.
 * A recreated view therefore gets the texts, the input kind and the check state back, while
 * showSubmitted is delivered only once.
 */
package coreviews

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import contract.WaiverView

/** View state of WaiverPresenter: texts and input kind are kept, the submission runs once. */
class MainPresenter : MvpViewState<WaiverView>(), WaiverView {
    override fun setTitle(title: String) = keep("setTitle") { it.setTitle(title) }
    override fun setInstructions(instructions: String) = keep("setInstructions") { it.setInstructions(instructions) }
    override fun setText(text: String) = keep("setText") { it.setText(text) }
    override fun showBooleanInput() = keep("showInput") { it.showBooleanInput() }
    /**
     * Shares the showInput tag with showBooleanInput, so only the latest input kind is kept:
     * showBooleanInput followed by showTextInput replays just the text input.
     */
    override fun showTextInput() = keep("showInput") { it.showTextInput() }
    override fun setChecked(checked: Boolean) = keep("setChecked") { it.setChecked(checked) }
    override fun showSubmitted(entityId: String) = relay("showSubmitted", OneExecutionStateStrategy::class.java) { it.showSubmitted(entityId) }

    private fun keep(tag: String, call: (WaiverView) -> Unit) = relay(tag, AddToEndSingleStrategy::class.java, call)

    private fun relay(tag: String, strategy: Class<out StateStrategy>, call: (WaiverView) -> Unit) {
        val command = object : ViewCommand<WaiverView>(tag, strategy) {
            override fun apply(view: WaiverView) = call(view)
        }
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped, so the command stays queued and reaches
        // the next view that attaches, even a one-shot showSubmitted.
        if (views.isNullOrEmpty()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }
}
