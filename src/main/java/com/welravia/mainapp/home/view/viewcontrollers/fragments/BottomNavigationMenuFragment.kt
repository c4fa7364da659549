/*
 * Shows an animated bottom menu of dashboard items and relays the menu presenter's navigation,
 * lock and progress requests outward. onViewCreated fades in the background, slides up the
 * container and routes background taps to the presenter. setMenuItems feeds the adapter, and
 * onDestroyView detaches that adapter from the list. Errors and messages appear as a
 * MessageDialogFragment in the child fragment manager, while a snackbar also hides progress. The
 * presenter field is lateinit, and createPresenter builds a new presenter from four Koin-resolved
 * repositories without assigning that field.
 */
package com.welravia.mainapp.home.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.welravia.mainapp.accesscontrol.base.model.AccessControlRepository
import com.welravia.mainapp.accesscontrol.cynefen.model.CynefenRepository
import com.welravia.mainapp.accesscontrol.salto.model.SaltoRepository
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.getDimensionPixelSize
import com.welravia.mainapp.core.utils.showSuccessSnackbar
import com.welravia.mainapp.core.view.listeners.AnimationEndListener
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.home.presenter.BottomNavigationMenuPresenter
import com.welravia.mainapp.home.view.adapters.BottomNavigationMenuAdapter
import com.welravia.mainapp.home.view.adapters.DashboardListItem
import com.welravia.mainapp.instructions.model.FrontDeskInstructionTypesRepository
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_bottom_navigation_menu.*
import app.navigation.BottomNavigationMenuPresenterView
import app.navigation.BottomNavigationMenuView
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * The menu's view callbacks are forwarded to the object from getCallbacks(); when that is
 * null, the call is dropped.
 */
class BottomNavigationMenuFragment :
    BaseMvpFragment<BottomNavigationMenuPresenterView>(),
    BottomNavigationMenuView,
    KoinComponent {

    companion object {
        /**
         * Takes no arguments, so the fragment gets no argument Bundle.
         */
        fun newInstance(): BottomNavigationMenuFragment {
            return BottomNavigationMenuFragment()
        }
    }

    /**
     * Read by onCloseClicked, so it has to be assigned before the first background tap, or that
     * tap throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: BottomNavigationMenuPresenter

    /**
     * Created once per fragment instance, so it outlives a destroyed view and is attached again to
     * each new list in onViewCreated.
     */
    private val adapter: BottomNavigationMenuAdapter =
        BottomNavigationMenuAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bottom_navigation_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both entry animations start on every view creation, including after the view is
        // recreated.
        menuBackground.startAnimation(AnimationUtils.loadAnimation(context, R.anim.appear))
        menuContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
        // A tap on the dimmed background is sent to the presenter instead of closing the menu
        // here.
        menuBackground.setOnClickListener(::onCloseClicked)
        // The gap between items is the padding_x1 dimension converted to pixels.
        menuList.addItemDecoration(SpacingItemDecoration(getDimensionPixelSize(R.dimen.padding_x1)))
        menuList.adapter = adapter
    }

    override fun onDestroyView() {
        // Clearing the adapter before super makes the list unregister from the long-lived adapter,
        // so that adapter does not keep the destroyed view reachable.
        menuList.adapter = null
        super.onDestroyView()
    }

    override fun setMenuItems(listItems: List<DashboardListItem>) {
        adapter.submitList(listItems)
    }

    // Without a context or a background view to animate, the action runs right away.
    fun startMenuFragmentDismissAnimation(onDismissAnimationEndAction: () -> Unit) {
        context?.run {
            // The end listener sits only on the background fade-out, so the action runs when that
            // fade ends, not when the container slide ends.
            val animation = AnimationUtils.loadAnimation(this, R.anim.disappear).apply {
                setAnimationListener(AnimationEndListener { onDismissAnimationEndAction() })
            }
            // A null menuContainer only skips the slide. The run block's value comes from its last
            // line, so only a null menuBackground gives null and reaches the elvis branch.
            menuContainer?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_down))
            menuBackground?.startAnimation(animation)
        }
            ?: onDismissAnimationEndAction()
    }

    /**
     * Takes the tapped view only to fit the click listener signature, so the function reference
     * can be passed in onViewCreated.
     */
    private fun onCloseClicked(view: View) {
        presenter.onMenuBackgroundClicked()
    }

    override fun getCallbacksClass(): Class<BottomNavigationMenuPresenterView> {
        // Matches the type argument given to BaseMvpFragment.
        return BottomNavigationMenuPresenterView::class.java
    }

    /**
     * Each call builds a fresh presenter, and Koin's get throws if any of the four repository
     * types has no definition.
     */
    fun createPresenter(): BottomNavigationMenuPresenter {
        return BottomNavigationMenuPresenter(
            get<AccessControlRepository>(),
            get<CynefenRepository>(),
            get<SaltoRepository>(),
            get<FrontDeskInstructionTypesRepository>()
        )
    }

    override fun openLock(lockId: String) {
        getCallbacks()?.openLock(lockId)
    }

    override fun onRetry() {
        getCallbacks()?.onRetry()
    }

    override fun showProgress() {
        getCallbacks()?.showProgress()
    }

    override fun hideProgress() {
        getCallbacks()?.hideProgress()
    }

    override fun onLockListLoaded() {
        getCallbacks()?.onLockListLoaded()
    }

    override fun setRefreshing(refreshing: Boolean) {
        getCallbacks()?.setRefreshing(refreshing)
    }

    override fun setMenuEnabled(enabled: Boolean) {
        getCallbacks()?.setMenuEnabled(enabled)
    }

    override fun showEmptyState() {
        getCallbacks()?.showEmptyState()
    }

    override fun setLoadingVisible(loading: Boolean) {
        getCallbacks()?.setLoadingVisible(loading)
    }

    override fun showError(errorMessage: String) {
        // Shown in the child fragment manager, so the dialog belongs to this fragment and goes
        // away with it.
        MessageDialogFragment.newInstance(errorMessage).show(
            childFragmentManager, MessageDialogFragment.tag()
        )
    }


    override fun showMessage(message: String) {
        // Follows the same dialog path as showError, differing only in the text.
        MessageDialogFragment.newInstance(message).show(
            childFragmentManager, MessageDialogFragment.tag()
        )
    }


    override fun showSnackbar(message: String) {
        menuContainer.showSuccessSnackbar(message)
        // Runs after the snackbar is shown. It forwards to the callbacks, so nothing is hidden
        // when they are null.
        hideProgress()
    }

    /**
     * Each one-line override from here on only forwards its argument and touches none of this
     * fragment's views.
     */
    override fun openReserveAnAmenityScreen() { getCallbacks()?.openReserveAnAmenityScreen() }
    override fun openNewBulletinBoardItem(isQuickAdd: Boolean) { getCallbacks()?.openNewBulletinBoardItem(isQuickAdd) }
    override fun openNewFrontDeskInstruction(isQuickAdd: Boolean) { getCallbacks()?.openNewFrontDeskInstruction(isQuickAdd) }
    override fun openNewRepairRequest(isQuickAdd: Boolean) { getCallbacks()?.openNewRepairRequest(isQuickAdd) }
    override fun openPinRequestScreen(lockId: String) { getCallbacks()?.openPinRequestScreen(lockId) }
    override fun openSaltoLocksScreen() { getCallbacks()?.openSaltoLocksScreen() }
    override fun openCynefenLocksScreen() { getCallbacks()?.openCynefenLocksScreen() }
    override fun openTljDigitalKeyScreen() { getCallbacks()?.openTljDigitalKeyScreen() }
    override fun closeMenu() { getCallbacks()?.closeMenu() }
}
