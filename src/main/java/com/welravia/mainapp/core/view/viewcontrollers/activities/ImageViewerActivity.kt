/*
 * Shows a swipeable pager of image attachments passed in through an Intent, and fades its
 * background, toolbar and page title as each image's gesture controller reports an alpha.
 * Starter.start packs a ViewHelper position and the item list into extras, and onCreate unpacks
 * them, sets an "n/total" title and attaches the ImageViewerAdapter. The adapter calls
 * onViewCreated for each page, which wraps the page's GestureImageView in an ImageItemController,
 * registers this activity as its listener and stores it in viewers at that page's index.
 * onAlphaChanged and onBackPressed then pick the controller by the pager's current item. Views are
 * looked up through findCachedView and kept in viewCache.
 */
package com.welravia.mainapp.core.view.viewcontrollers.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.alexvasilkov.gestures.views.GestureImageView
import com.welravia.mainapp.ViewIds
import com.welravia.src.R
import app.view.spinner.AttachmentItem
import images.ImageViewListener
import images.ImageViewerAdapter
import viewer.ImageItemController
import viewer.ViewHelper

class ImageViewerActivity : BaseMvpActivity(), ImageItemController.Listener, ImageViewListener {

    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById.
     */
    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private val viewers = ArrayList<ImageItemController>()

    /**
     * Replaced in onCreate by the position unpacked from the launching Intent, before any page
     * view is created.
     */
    private var position = ViewHelper.newInstance()

    override fun isPortraitOnly(): Boolean {
        // Portrait-only applies just when the app's target SDK is below 26.
        return applicationContext.applicationInfo.targetSdkVersion < 26
    }

    // Looks a view up once and keeps it for later calls
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // Only non-null results are stored, so an id that is not found is searched for again
            // on each call.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onAlphaChanged(alpha: Float, userInput: Boolean) {
        findCachedView(ViewIds.backgroundView)!!.run {
            visibility = if (alpha == 0f) View.INVISIBLE else View.VISIBLE
        }
        // Maps the 0..1 alpha onto the drawable's 0..255 range, e.g. 0.5 gives 127 after toInt
        // truncates 127.5.
        findCachedView(ViewIds.backgroundView)!!.background.alpha = (255 * alpha).toInt()
        (findCachedView(ViewIds.toolbar) as Toolbar).run {
            visibility = if (alpha == 0f) View.INVISIBLE else View.VISIBLE
            setAlpha(alpha)
        }

        (findCachedView(ViewIds.viewPager) as ViewPager).run {
            val adapter = (this.adapter as ImageViewerAdapter)
            // The holder may be null, and then the title steps below are skipped.
            val holder = adapter.holderAt(currentItem) as ImageViewerAdapter.Holder?
            holder?.containerView?.findViewById<TextView>(R.id.imageTitle)?.run {
                setVisibility(if (alpha == 0f) View.INVISIBLE else View.VISIBLE)
            }
            holder?.containerView?.findViewById<TextView>(R.id.imageTitle)?.setAlpha(alpha)
            // Only a fade to zero caused by user input closes the viewer; it closes the current
            // controller and finishes with no exit animation.
            if (userInput && alpha == 0f) {
                viewers[currentItem].close(0f, false, false)
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    override fun onViewCreated(itemPosition: Int, imageView: GestureImageView) {
        val viewer = ImageItemController(imageView)
        viewer.addListener(this)
        // The second argument is true only for the first controller created while the list is
        // still empty.
        viewer.setup(position, viewers.isEmpty())
        // An existing entry at this index is replaced, e.g. size 2 and index 1 removes then
        // inserts at 1. When the index equals the size it is appended, and when it is larger the
        // controller is not stored.
        if (viewers.size > itemPosition) {
            viewers.removeAt(itemPosition)
        }
        if (viewers.size >= itemPosition) {
            viewers.add(itemPosition, viewer)
        }
    }

    override fun onBackPressed() {
        if (viewers.size > 0) {
            val vPager = (findCachedView(ViewIds.viewPager) as ViewPager)
            // Back first resets zoom on an idle current controller whose scale is above zero, and
            // only otherwise does the default back handling.
            if (vPager.currentItem < viewers.size && !viewers.get(vPager.currentItem).isBusy) {
                if (viewers.get(vPager.currentItem).currentScale > 0f) {
                    viewers.get(vPager.currentItem).resetZoom(true)
                    return
                }
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)

        val items = intent.getParcelableArrayListExtra<AttachmentItem>(EXTRA_IMAGE_ITEMS)
                ?: throw IllegalArgumentException("No items to view")
        position = ViewHelper.unpack(intent.getStringExtra(EXTRA_POSITION))

        val toolbar = findCachedView(ViewIds.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        // A single item gets no up arrow and no counter; otherwise the title starts at "1/N".
        if (items.size <= 1) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        } else {
            title = "1/${items.size}"
        }

        (findCachedView(ViewIds.viewPager) as ViewPager).run {
            this.adapter = ImageViewerAdapter(this, items, this@ImageViewerActivity)

            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // The page index is zero-based, so index 2 of 5 items shows "3/5".
                override fun onPageSelected(position: Int) {
                    if (items.size > 1) {
                        title = "${position + 1}/" + items.size
                    }
                }
            })
        }
    }

    companion object Starter {
        private const val EXTRA_IMAGE_ITEMS = "extra_image_items"
        private const val EXTRA_POSITION = "extra_position"

        fun start(host: Activity, position: ViewHelper, items: MutableList<AttachmentItem>) {
            Intent(host, ImageViewerActivity::class.java).apply {
                putExtra(EXTRA_POSITION, position.pack())
                // The list is copied into an ArrayList because the Intent extra needs that type.
                putParcelableArrayListExtra(EXTRA_IMAGE_ITEMS, ArrayList(items))
                host.startActivity(this)
            }
            host.overridePendingTransition(0, 0)
        }
    }
}
