package contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The waiver screen: the waiver's texts, a check box or a text answer, and the submit state. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface WaiverView : MvpView {
    fun setTitle(title: String)
    fun setInstructions(title: String)
    fun setText(text: String)
    fun showBooleanInput()
    fun showTextInput()
    fun setChecked(visible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSubmitted(entityId: String)
}
