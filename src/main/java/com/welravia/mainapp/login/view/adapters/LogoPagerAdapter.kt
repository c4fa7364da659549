/*
 * Pages through a fixed array of drawable resources, one full-size stretched ImageView per page.
 */
package com.welravia.mainapp.login.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import pager.BasePagerAdapter

class LogoPagerAdapter(private val logoResources: IntArray): BasePagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // createItemView returns the page view itself as the page key, so an identity check is
        // enough.
        return view === `object`
    }

    override fun createItemView(container: ViewGroup, position: Int): ImageView {
        val imageView = ImageView(container.context)
        imageView.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_XY
            // position must be a valid index into logoResources, which itemCount keeps as the page
            // count.
            setImageResource(logoResources[position])
        }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // A key that is not a View is passed on as null.
        container.removeView(`object` as? View)
    }

    override fun itemCount() = logoResources.size

}
