/*
 * Static helper that assigns a PagerAdapter to a ViewPager.
 */
package app.view.spinner

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

object ViewPagerUtils {
    fun setAdapter(viewPager: ViewPager, adapter: PagerAdapter) {
        viewPager.adapter = adapter
    }
}
