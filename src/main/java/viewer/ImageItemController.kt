package viewer

import com.alexvasilkov.gestures.views.GestureImageView

/**
 * One page of the image viewer: opens its image from the tapped view's position, reports the
 * open/close progress as an alpha to its listeners, and resets or closes the image.
 */
class ImageItemController(private val imageView: GestureImageView) {
    interface Listener {
        /** alpha runs from 0 (closed) to 1 (open); userInput is true while the image is closing. */
        fun onAlphaChanged(alpha: Float, userInput: Boolean)
    }

    private val listeners = mutableListOf<Listener>()

    init {
        imageView.positionAnimator.addPositionUpdateListener { position, isLeaving ->
            listeners.forEach { it.onAlphaChanged(position, isLeaving) }
        }
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    /** The first image opens with an animation from [position], the others open in place. */
    fun setup(position: ViewHelper, animate: Boolean) {
        if (animate) imageView.positionAnimator.enter(position.viewPosition, true)
        else imageView.positionAnimator.enter(false)
    }

    val isBusy: Boolean get() = imageView.positionAnimator.isAnimating || imageView.controller.isAnimatingState

    /** How far the image is zoomed beyond its fitted size (0 when it fits). */
    val currentScale: Float
        get() = imageView.controller.state.let { it.zoom - imageView.controller.stateController.getFitZoom(it) }

    /** Back to the fitted size, animated or at once. */
    fun resetZoom(animate: Boolean) {
        val controller = imageView.controller
        if (!animate) return controller.resetState()
        controller.animateStateTo(controller.state.copy().apply { zoomTo(controller.stateController.getFitZoom(this), 0f, 0f) })
    }

    /** Closes the image at once; the arguments of the old animated close are not used. */
    fun close(alpha: Float, animate: Boolean, userInput: Boolean) {
        imageView.positionAnimator.exit(animate)
    }
}
