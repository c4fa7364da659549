/*
 * Hosts a two-page tab screen, with a profile page and a login-and-password page, in a ViewPager
 * linked to a TabLayout, and sets the activity title. onViewCreated builds the page fragments and
 * hands them to a pager adapter backed by the child fragment manager. It then links the tabs to
 * that pager. Back presses are offered to the child fragments before the base class handles them.
 */
package com.welravia.mainapp.profile.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.src.R
import com.google.android.material.tabs.TabLayout
import contract.AmenityModuleContract

class ProfileTabsFragment : BaseMvpFragment<AmenityModuleContract>() {

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // Only the fragment of the current page is resumed
    private class TabsPagerAdapter(
        private val tabFragments: List<BaseMvpFragment<out AmenityModuleContract>>,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        // Hands out the prebuilt instance for the position, so the list order from
        // createTabFragments fixes which page is which.
        override fun getItem(position: Int): BaseMvpFragment<out AmenityModuleContract> {
            return tabFragments[position]
        }

        override fun getCount(): Int = tabFragments.size

        override fun getPageTitle(position: Int): String? {
            // Titles are chosen by type, not position: a ProfileFragment gets the profile tab
            // title, and any other page gets the login-and-password title, here the login page at
            // position 1.
            return if (tabFragments[position] is ProfileFragment)
                getStringResource(R.string.my_profile_tab_title)
            else
                getStringResource(R.string.login_and_password_title)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_base_tabs, container, false)
    }

    override fun onDestroyView() {
        super<BaseMvpFragment>.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    // Looks a view up in the fragment's root once and keeps it until the view is destroyed
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    override fun getCallbacksClass(): Class<AmenityModuleContract> {
        return AmenityModuleContract::class.java
    }

    override fun popChildFragment(): Boolean {
        // map runs on every child before any checks the results, so each child gets a pop call
        // even after one returns true; with two children, the first popping still lets the second
        // pop too.
        val anyPopped = childFragmentManager.fragments.map {
            if (it is BaseMvpFragment<*>) it.popChildFragment() else false
        }.any { it }
        // The base class handles it only when no child popped.
        return if (anyPopped) true else super.popChildFragment()
    }

    private fun createTabFragments(): List<BaseMvpFragment<out AmenityModuleContract>> {
        return listOf(
            ProfileFragment.newInstance(),
            LoginAndPasswordFragment.create()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseMvpFragment>.onViewCreated(view, savedInstanceState)

        activity?.run {
            // A missing bundle, a missing key or a null title, as stored by newInstance(null), all
            // fall back to the default title.
            title = arguments?.getString(KEY_PROFILE_TITLE) ?: getString(R.string.my_profile_title)
        }

        val tabFragments = createTabFragments()
        (findCachedViewById(ViewIds.TABS_VIEW_PAGER) as ViewPager).run {
            adapter = TabsPagerAdapter(
                tabFragments,
                childFragmentManager
            )
            // Equals the page count, two here, so the page that is not shown stays alive while the
            // user switches tabs.
            offscreenPageLimit = tabFragments.size
        }
        (findCachedViewById(ViewIds.TABS_LAYOUT) as TabLayout)
            .setupWithViewPager(findCachedViewById(ViewIds.TABS_VIEW_PAGER) as ViewPager)
    }

    companion object {

        private const val KEY_PROFILE_TITLE = "key_profile_title"

        fun newInstance(title: String?) = ProfileTabsFragment().apply {
            arguments = bundleOf(KEY_PROFILE_TITLE to title)
        }
    }
}
