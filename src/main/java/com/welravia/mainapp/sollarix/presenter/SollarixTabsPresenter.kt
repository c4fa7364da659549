/*
 * Runs the Sollarix tab screen. It shows a bar while the network is down, and it ties its data
 * subscriptions to the login state from SollarixRepository. On login it observes feature updates
 * and a combined residencies-plus-current-unit stream, which fill the unit name and the unit
 * switch. On logout it drops both subscriptions and refreshes the screen. The menu and residency
 * pickers map view indices back onto the MenuOptions values and the cached residencies.
 */
package com.welravia.mainapp.sollarix.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.NetworkMonitor
import com.welravia.mainapp.core.utils.combineLatest
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.view.SollarixMenuView
import com.welravia.src.R
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.residency.Residency
import com.sollarix.core.model.unit.Unit
import com.sollarix.core.model.unit.UnitWithHubs
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.Pair

class SollarixTabsPresenter : BasePresenter<SollarixMenuView>() {

    /**
     * Kept, like residencyAndUnitData, so repeated logged-in emissions can check hasObservers and
     * avoid subscribing twice.
     */
    private var connectionData: LiveData<Resource<kotlin.Unit>>? = null
    private var residencyAndUnitData: LiveData<Pair<Resource<List<Residency>>, Resource<UnitWithHubs>>>? = null
    private var unit: Unit? = null
    /**
     * Tracks login state, not network state; isConnected returns it.
     */
    private var connected = false
    private var residencies = emptyList<Residency>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposables(
            NetworkMonitor.getNetworkFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The bar is shown when the monitor emits false.
                    viewState.showConnectionBar(!it)
                }
        )
        SollarixRepository.isLoggedIn().observe(this, Observer {
            applyConnected(it)
            if (it) {
                // True after logout removed the observers, so the next login subscribes afresh.
                if (connectionData?.hasObservers() != true) {
                    connectionData = SollarixRepository.subscribeToFeatureUpdates().apply {
                        // An empty observer keeps the LiveData active; its values are not used.
                        observe(this@SollarixTabsPresenter, Observer {})
                    }
                }
                if (residencyAndUnitData?.hasObservers() != true) {
                    residencyAndUnitData = combineLatest(SollarixRepository.getResidencies(), SollarixRepository.getCurrentUnit()).apply {
                        observe(this@SollarixTabsPresenter, Observer {
                            unit = it.second.data?.unit
                            residencies = it.first.data.orEmpty()

                            // Either a missing unit or an empty residency list hides the name,
                            // whatever the statuses.
                            when {
                                unit == null -> viewState.hideCurrentUnitName()
                                residencies.isEmpty() -> viewState.hideCurrentUnitName()
                            }

                            // Both sources must be SUCCESS; e.g. 2 residencies enable the switch,
                            // 1 disables it.
                            if (it.first.status == Status.SUCCESS && it.second.status == Status.SUCCESS) {
                                unit?.name?.let { viewState.showCurrentUnitName(it) }
                                viewState.enableUnitSwitch(residencies.size > 1)
                            }
                        })
                    }
                }
            } else {
                // Removing the observers makes the hasObservers checks false, so a later login
                // re-creates both streams.
                connectionData?.removeObservers(this)
                residencyAndUnitData?.removeObservers(this)
                viewState.refreshScreen()
            }
        })
    }

    private fun applyConnected(connected: Boolean) {
        this.connected = connected
        viewState.updateMenu()
    }

    fun isConnected(): Boolean = connected

    fun showMenuOptions() {
        viewState.showMenuOptions(MenuOptions.values().map {
            it.optionName
        })
    }

    private enum class MenuOptions(val optionName: String) {
        /**
         * The label is read through getStringResource when the enum is first initialised.
         */
        LOGOUT(getStringResource(R.string.sollarix_log_out))
    }

    fun onMenuOptionSelected(option: Int) {
        // The option index is taken as a position in values(), so 0 is LOGOUT; an index outside it
        // throws.
        when (MenuOptions.values()[option]) {
            MenuOptions.LOGOUT -> {
                viewState.dismissMenuOptions()
                SollarixRepository.logout()
            }
        }
    }

    fun showResidencyList() {
        // Names are listed in residencies order, so the index that comes back to
        // onResidencySelected points at the same item.
        viewState.showUnitList(residencies.map { it.unitName })
    }

    fun onResidencySelected(option: Int) {
        // Unlike onMenuOptionSelected, an out-of-range index is ignored.
        val item = residencies.getOrNull(option)
        item?.let {
            viewState.dismissMenuOptions()
            // Selecting the unit that is already current sends no request.
            if (unit == null || it.unit != unit!!.id) {
                SollarixRepository.selectCurrentUnit(it.unit).observe(this, Observer {})
            }
        }
    }
}
