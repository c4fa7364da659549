/*
 * Displays a disclaimer screen with a continue button, configured by a destination and a toolbar
 * title passed in as fragment arguments. newInstance stores both values in the arguments bundle,
 * and createPresenter reads them back, falling back to OFFERS and an empty title when they are
 * missing. Continue clicks go to the presenter. setTitleAndButtonText and navigateToDestination
 * implement DisclaimerView, and navigation is forwarded to the attached callbacks. Views are
 * looked up by id through a cache that is emptied when the view is destroyed.
 */
package lifestyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.servicesandoffers.presenter.DisclaimerPresenter2
import com.welravia.mainapp.servicesandoffers.view.DisclaimerDestination
import com.welravia.src.R

class LifestyleDisclaimerFragment : BaseMvpFragment<DisclaimerBasePresenter>(), DisclaimerView {

    companion object {
        private val tag = LifestyleDisclaimerFragment::class.java.simpleName
        private const val KEY_DESTINATION = "args_destination"
        private const val KEY_TOOLBAR_TITLE = "args_title"

        val tagName: String get() = tag

        fun newInstance(destination: DisclaimerDestination, title : String): LifestyleDisclaimerFragment {
            return LifestyleDisclaimerFragment().apply {
                // createPresenter reads the destination back from this bundle with getSerializable
                // under the same key.
                arguments = bundleOf(
                        KEY_DESTINATION to destination,
                        KEY_TOOLBAR_TITLE to title
                )
            }
        }
    }

    /**
     * This must be assigned before the continue button is clicked, because reading an unset
     * lateinit throws.
     */
    lateinit var presenter: DisclaimerPresenter2

    override fun getCallbacksClass(): Class<DisclaimerBasePresenter> = DisclaimerBasePresenter::class.java

    fun createPresenter(): DisclaimerPresenter2 {
        // A missing destination argument, or one of another type, falls back to OFFERS instead of
        // failing.
        val destination = arguments?.getSerializable(KEY_DESTINATION) as? DisclaimerDestination
                ?: DisclaimerDestination.OFFERS

        val toolbarTitle = arguments?.getString(KEY_TOOLBAR_TITLE) ?: ""
        return DisclaimerPresenter2(destination, toolbarTitle)
    }

    /**
     * With no callback attached this returns Unit, so the navigation is a no-op.
     */
    override fun navigateToDestination() = getCallbacks()?.navigateToDestination() ?: Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_lifestyle_disclaimer, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache stops the next view's lookups from returning views from the destroyed
        // layout.
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is read only when the button is clicked, so it can be assigned after this
        // method runs.
        findCachedViewById<AppCompatButton>(ViewIds.continueButton).setOnClickListener {
            presenter.onContinueClicked()
        }
    }

    override fun setTitleAndButtonText(title: String, continueButtonText: String) {
        // With no attached activity the title is not set, but the button text still is.
        activity?.title = title
        findCachedViewById<AppCompatButton>(ViewIds.continueButton).text = continueButtonText
    }

    // Views found by id are kept until the fragment's view is destroyed
    private val viewCache = mutableMapOf<Int, View>()
    override fun clearViewCache() = viewCache.clear()
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedViewById(@IdRes resId: Int): T {
        // When the fragment's view is null, for example before onCreateView, nothing is stored and
        // null is returned through the cast.
        return (viewCache[resId] ?: view?.findViewById<View>(resId)?.also { viewCache[resId] = it }) as T
    }
}
