package x3

import moxy.MvpView

/** The waiver screen: the waiver's texts, its boolean or text input, and submission. */
interface WaiverView : MvpView {
    fun setTitle(title: String)
    fun setInstructions(instructions: String)
    fun setText(text: String)
    fun showBooleanInput()
    fun showTextInput()
    fun setChecked(checked: Boolean)
    fun showSubmitted(entityId: String)
}
