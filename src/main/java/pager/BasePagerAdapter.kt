package pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A PagerAdapter whose pages are plain views: subclasses make a page's view and give the count.
 */
abstract class BasePagerAdapter : PagerAdapter() {
    abstract fun createItemView(container: ViewGroup, position: Int): View
    abstract fun itemCount(): Int

    override fun instantiateItem(container: ViewGroup, position: Int): Any = createItemView(container, position)
    override fun getCount(): Int = itemCount()
}
