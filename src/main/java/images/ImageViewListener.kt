package images

import com.alexvasilkov.gestures.views.GestureImageView

/** Told when the image viewer has made the image view of a page. */
interface ImageViewListener {
    fun onViewCreated(itemPosition: Int, imageView: GestureImageView)
}
