/*
 * Plays a View's built-in haptic feedback for the codes that HapticUtils exposes.
 */
package haptics

import android.view.HapticFeedbackConstants
import android.view.View

class ViewHapticFeedback(
    private val view: View
) : HapticPerformer {
  override fun perform(type: Int) {
    // run makes longPress and textHandleMove resolve on the companion. The long-press check comes
    // first, and any other code produces no feedback.
    HapticUtils.Constants.run {
      when {
        HapticUtils.isEqual(type, longPress()) ->
          view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        HapticUtils.isEqual(type, textHandleMove()) ->
          view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
        else -> Unit
      }
    }
  }
}
