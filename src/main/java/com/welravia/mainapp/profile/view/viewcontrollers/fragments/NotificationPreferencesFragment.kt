/*
 * Shows notification preferences as a list in a RecyclerView and turns user edits into presenter
 * calls. onViewCreated installs a NotificationPreferencesAdapter wired with four private handlers,
 * and each handler passes its arguments unchanged to the lateinit presenter. The presenter sends
 * data back through showNotificationPreferences, which submits it to that same adapter. The
 * presenter must be assigned and the view created before either direction is used.
 */
package com.welravia.mainapp.profile.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.profile.model.NotificationDeliveryFrequency
import com.welravia.mainapp.profile.model.NotificationPreference
import com.welravia.mainapp.profile.model.NotificationPreferencesRepository
import com.welravia.mainapp.profile.presenter.NotificationPreferencesPresenter
import com.welravia.mainapp.profile.view.NotificationPreferencesView
import com.welravia.mainapp.profile.view.adapters.NotificationPreferencesAdapter
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterMarker
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.PhoneNumberType
import com.welravia.src.R
import contract.AmenityModuleContract
import kotlinx.android.synthetic.main.fragment_list.recyclerView
import org.koin.core.KoinComponent
import org.koin.core.get

class NotificationPreferencesFragment : BaseMvpFragment<AmenityModuleContract>(), NotificationPreferencesView,
    KoinComponent {

    companion object {
        fun newInstance(): NotificationPreferencesFragment {
            return NotificationPreferencesFragment()
        }

        /**
         * simpleName gives the class's own unqualified name, so this is
         * NotificationPreferencesFragment.
         */
        val tag: String = NotificationPreferencesFragment::class.java.simpleName
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, for example
     * when an adapter callback fires first.
     */
    lateinit var presenter: NotificationPreferencesPresenter

    override fun getCallbacksClass(): Class<AmenityModuleContract> {
        return AmenityModuleContract::class.java
    }

    // Builds the presenter with the repository resolved from Koin.
    fun createPresenter(): NotificationPreferencesPresenter {
        return NotificationPreferencesPresenter(get<NotificationPreferencesRepository>())
    }

    /**
     * The cast assumes onViewCreated has already set the adapter; if this is called earlier, the
     * synthetic recyclerView lookup or the cast fails.
     */
    override fun showNotificationPreferences(prefs: List<ProfileAdapterMarker>) {
        (recyclerView.adapter as NotificationPreferencesAdapter)
            .submitList(prefs)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(R.string.my_profile_notification_prefs_title)

        recyclerView.addItemDecoration(SpacingItemDecoration())
        // The four function references are positional, so their order must match the adapter's
        // constructor: email, phone number, enabled toggle, then delivery frequency.
        recyclerView.adapter = NotificationPreferencesAdapter(
            ::onEmailChanged,
            ::onPhoneNumberChanged,
            ::onPreferenceChanged,
            ::onPreferenceFrequencyChanged)
    }

    private fun onPhoneNumberChanged(type:PhoneNumberType, number:String){
        presenter.updatePhoneNumber(type,number)
    }

    private fun onPreferenceChanged(preference: NotificationPreference, isEnabled: Boolean) {
        presenter.setNotificationEnabled(preference, isEnabled)
    }

    private fun onPreferenceFrequencyChanged(preference: NotificationPreference, frequency: NotificationDeliveryFrequency) {
        presenter.setNotificationFrequency(preference, frequency)
    }

    private fun onEmailChanged(email: String) {
        presenter.updateEmail(email)
    }

}
