package haptics

import android.view.HapticFeedbackConstants

/** The feedback types ViewHapticFeedback tells apart, as the view's haptic constants. */
object AssortmentService {
    fun longPress() = HapticFeedbackConstants.LONG_PRESS

    fun textHandleMove() = HapticFeedbackConstants.TEXT_HANDLE_MOVE
}
