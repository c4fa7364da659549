/*
 * Shows an occupant's login details in a list and routes the password action between the list, the
 * presenter and the host. The presenter pushes data in through showLoginInfo, which is handed to
 * the adapter. A tap in the list comes back through onPasswordClick to the presenter, which may
 * then call openChangePasswordScreen to ask the host callbacks to navigate. The presenter has to
 * be assigned from outside before any tap.
 */
package com.welravia.mainapp.profile.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.profile.presenter.ProfilePresenter2
import com.welravia.mainapp.profile.view.LoginInfoView
import com.welravia.mainapp.profile.view.PasswordNavigationView
import com.welravia.mainapp.profile.view.adapters.LoginAndPasswordAdapter
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterListener
import com.welravia.mainapp.unitlookup.model.Occupant
import com.welravia.src.R

class LoginAndPasswordFragment : BaseMvpFragment<PasswordNavigationView>(),
    LoginInfoView,
    ProfileAdapterListener {

    lateinit var presenter: ProfilePresenter2

    /**
     * Built with the fragment rather than its view, so the same adapter and its data outlive view
     * recreation and are reattached in onViewCreated.
     */
    private val adapter = LoginAndPasswordAdapter(this)

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun getCallbacksClass(): Class<PasswordNavigationView> {
        return PasswordNavigationView::class.java
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    // Looks a view up in the fragment's root once and keeps it until the view is destroyed
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // When there is no view yet, or no longer one, nothing is cached and null is returned,
            // so a later call looks the id up again.
            view = getView()?.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login_and_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast below throws if the layout has no view with this id.
        super<BaseMvpFragment>.onViewCreated(view, savedInstanceState)
        (findCachedViewById(ViewIds.LOGIN_AND_PASSWORD_RECYCLER_VIEW) as RecyclerView).adapter = adapter
    }

    override fun onDestroyView() {
        super<BaseMvpFragment>.onDestroyView()
        // Cached views belong to the destroyed hierarchy; without this, findCachedViewById would
        // hand the next view stale ones.
        clearViewCache()
    }

    override fun showLoginInfo(occupant: Occupant) {
        adapter.showOccupantInfo(occupant)
    }

    override fun openChangePasswordScreen() {
        // Does nothing when no callbacks are attached.
        getCallbacks()?.openChangePasswordScreen()
    }

    override fun onPasswordClick() {
        // Throws if presenter was not assigned before the first tap, since it is lateinit.
        presenter.onPasswordClick()
    }

    companion object {
        fun create() = LoginAndPasswordFragment()
    }
}
