/*
 * Hosts a tabbed screen: it inflates a shared tabs layout, fills a ViewPager with the fragments
 * the subclass returns from tabFragments, and links a TabLayout to that pager so each tab gets a
 * title from its fragment. Page changes go from the pager's listener into a private
 * MutableLiveData, which subclasses observe through the read-only pageSelected.
 */
package com.welravia.mainapp.core.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import com.google.android.material.tabs.TabLayout
import contract.AmenityModuleContract

/**
 * Abstract fragment with tabs that are provided by the subclass.
 */
abstract class BaseModelFragment<T : AmenityModuleContract> : BaseMvpFragment<T>() {

  /**
   * Starts with no value and is written only from onPageSelected, so observers see nothing until
   * the page first changes.
   */
  private val selectedPage = MutableLiveData<Int>()

  protected val pageSelected: LiveData<Int> = selectedPage

  abstract fun tabFragments(): List<BaseFragment<out AmenityModuleContract>>

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(
      R.layout.fragment_base_tabs,
      container,
      false
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val fragments = tabFragments()
    requireView().findViewById<ViewPager>(ViewIds.viewPager).apply {
      adapter = TabPagerAdapter(fragments, childFragmentManager)
      // Setting the limit to the tab count keeps each tab's page alive instead of rebuilding it
      // after a swipe; with three tabs, all three stay created.
      offscreenPageLimit = fragments.size
      addOnPageChangeListener(
        object : ViewPager.SimpleOnPageChangeListener() {
          override fun onPageSelected(position: Int) {
            selectedPage.value = position
          }
        }
      )
    }.also { requireView().findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(it) }
  }

  /**
   * Serves the list it was given as it stands: getItem returns the stored instance for a position
   * and getCount the list size.
   */
  private class TabPagerAdapter(
    private val fragments: List<BaseFragment<out AmenityModuleContract>>,
    fm: FragmentManager
  ) : FragmentPagerAdapter(fm, 1) { // 1: only the current fragment is resumed
    override fun getItem(position: Int): BaseFragment<out AmenityModuleContract> = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? =
      fragments[position].layoutId.getStringResource()

    override fun getCount(): Int = fragments.size
  }
}
