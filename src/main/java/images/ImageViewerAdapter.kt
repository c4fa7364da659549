package images

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.view.spinner.AttachmentItem
import app.view.spinner.BaseViewHolder
import com.alexvasilkov.gestures.views.GestureImageView
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.src.R

/** The image viewer's pages: each shows one attachment's image, zoomable, with its caption. */
class ImageViewerAdapter(
    private val viewPager: ViewPager,
    private val items: List<AttachmentItem>,
    private val listener: ImageViewListener
) : PagerAdapter() {
    class Holder(view: View) : BaseViewHolder(view)

    private val holders = mutableMapOf<Int, Holder>()

    fun holderAt(position: Int): Holder? = holders[position]

    override fun getCount() = items.size

    override fun isViewFromObject(view: View, item: Any) = (item as Holder).containerView === view

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = Holder(LayoutInflater.from(container.context).inflate(R.layout.item_image_viewer_page, container, false))
        val imageView = holder.containerView.findViewById<GestureImageView>(R.id.imageView)
        imageView.controller.enableScrollInViewPager(viewPager)
        imageView.loadImage(items[position].url, centerCrop = false)
        holder.containerView.findViewById<TextView>(R.id.imageTitle).text = items[position].caption.orEmpty()
        container.addView(holder.containerView)
        holders[position] = holder
        listener.onViewCreated(position, imageView)
        return holder
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView((item as Holder).containerView)
        holders.remove(position)
    }
}
