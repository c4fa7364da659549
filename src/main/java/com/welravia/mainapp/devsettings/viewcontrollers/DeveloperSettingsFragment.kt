/*
 * Drives the developer settings screen: it shows a list through DeveloperSettingsAdapter and
 * handles the view's callbacks for environment, mock mode and branches. Each change is written to
 * DevSettingsStore first. Then Koin is restarted and the new and old network clients are
 * re-initialized from the stored values. Finally refreshEnvironment rebuilds the list from the
 * clients' current environment and the stored branch lists. setEnvironment, setMockMode and
 * selectBranch are synchronized on the fragment instance, so their store, restart and initialize
 * steps run one call at a time.
 */
package com.welravia.mainapp.devsettings.viewcontrollers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.KoinHelper
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.devsettings.ServiceType
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.network.Branch
import com.welravia.mainapp.network.Environment
import com.welravia.mainapp.network.WebConfig
import com.welravia.mainapp.networkold.BLClientOld
import com.welravia.src.R
import settings.DevSettingsStore

class DeveloperSettingsFragment : Fragment(), DevSettingsView {

    /**
     * The adapter is built with the fragment and lives as long as it, so it outlasts any
     * re-created view and is re-attached in onViewCreated.
     */
    private val adapter = DeveloperSettingsAdapter(this)

    companion object {
        fun createFragment(): DeveloperSettingsFragment {
            return DeveloperSettingsFragment()
        }
    }

    /**
     * True only when both clients report LIVE; if the old client has no webservice the safe call
     * yields null and this is false.
     */
    private fun isLive(): Boolean {
        return BLClient.environment == Environment.LIVE && BLClientOld.webservice?.environment == Environment.LIVE
    }

    /**
     * This is LIVE with no branch on the new client and no branch on the old one. It decides
     * whether the first view opens in mock mode.
     */
    private fun isLiveWithoutUser(): Boolean {
        return isLive() && BLClient.branch == null && BLClientOld.webservice?.branch == null
    }

    private fun isUat(): Boolean {
        return BLClient.environment == Environment.UAT && BLClientOld.webservice?.environment == Environment.UAT
    }

    private fun isUatBlkTest(): Boolean {
        return BLClient.environment == Environment.UAT_BLK_TEST && BLClientOld.webservice?.environment == Environment.UAT_BLK_TEST
    }

    private fun isVqa(): Boolean {
        return BLClient.environment == Environment.VQA && BLClientOld.webservice?.environment == Environment.VQA
    }

    private fun refreshEnvironment(isMockMode: Boolean) {

        // Each check needs both clients to agree, so when they differ (say new client LIVE, old
        // client UAT) nothing matches and DEV is shown as selected.
        val selectedEnvironment = when {
            isLive() -> Environment.LIVE
            isVqa() -> Environment.VQA
            isUat() -> Environment.UAT
            isUatBlkTest() -> Environment.UAT_BLK_TEST
            else -> Environment.DEV
        }
        // Branch lists and selections are read fresh from the store on every call, so each path
        // that changes the store must end here to keep the list current.
        adapter.updateItems(isMockMode,
                selectedEnvironment,
                DevSettingsStore.webServiceBranches().get(),
                DevSettingsStore.selectedWebServiceBranch().get(),
                DevSettingsStore.branches().get(),
                DevSettingsStore.selectedBranch().get())
    }

    @Synchronized
    override fun setEnvironment(environment: Environment) {
        DevSettingsStore.environment().set(environment)
        // For VQA and UAT the stored branches are reset before the initialize calls below read the
        // selected branches, so both clients start from whatever resetBranches leaves.
        if (environment == Environment.VQA || environment == Environment.UAT) {
            DevSettingsStore.resetBranches()
        }
        // Koin is restarted before the clients are initialized, and the refresh passes false, so
        // the mock toggle shows off after any environment choice.
        KoinHelper.restartKoin(applicationContext)
        BLClientOld.initialize(WebConfig(environment, DevSettingsStore.selectedWebServiceBranch().get()))
        BLClient.instance.initialize(environment, DevSettingsStore.selectedBranch().get())
        refreshEnvironment(false)
    }

    @Synchronized
    override fun setMockMode(isMockMode: Boolean) {
        // Turning mock mode on wipes the whole store and re-creates both clients with defaults.
        // Turning it off changes no state and only redraws the list with the toggle off.
        if (isMockMode) {
            DevSettingsStore.clear()
            KoinHelper.restartKoin(applicationContext)
            // Reset both clients to their default configuration
            BLClientOld.initialize(WebConfig())
            BLClient.instance.initialize()
        }
        refreshEnvironment(isMockMode)
    }

    override fun throwTestCrash() {
        throw RuntimeException("Test Crash")
    }

    override fun addBranch(branch: Branch, serviceType: ServiceType) {
        // This adds the branch to its service's list, then selects it through selectBranch.
        if (serviceType == ServiceType.WEBSERVICES) DevSettingsStore.webServiceBranches().add(branch) else DevSettingsStore.branches().add(branch)
        selectBranch(branch, serviceType)
    }

    @Synchronized
    override fun selectBranch(branch: Branch, serviceType: ServiceType) {
        if (serviceType == ServiceType.WEBSERVICES) {
            DevSettingsStore.selectedWebServiceBranch().set(branch)
            // The old client keeps its current environment, or LIVE when it has no webservice yet,
            // while the other path takes the environment from the store.
            BLClientOld.initialize(WebConfig(BLClientOld.webservice?.environment ?: Environment.LIVE, branch))
        } else {
            DevSettingsStore.selectedBranch().set(branch)
            BLClient.instance.initialize(DevSettingsStore.environment().get(), branch)
        }
        KoinHelper.restartKoin(applicationContext)
        // Do not reset to Mock mode when updating branch
        refreshEnvironment(false)
    }

    /**
     * Branches are matched by name when deciding whether the removed one was selected, so a
     * different Branch instance with the same name counts as selected.
     */
    override fun removeBranch(branch: Branch, serviceType: ServiceType) {
        if (serviceType == ServiceType.WEBSERVICES) {
            DevSettingsStore.webServiceBranches().remove(branch)
            // When the edited branch is the selected one, the first listed branch is selected
            // instead. selectBranch already refreshes, so this returns early.
            if (DevSettingsStore.selectedWebServiceBranch().get()?.name == branch.name) {
                selectBranch(DevSettingsStore.webServiceBranches().get()[0], serviceType)
                return
            }
        } else {
            DevSettingsStore.branches().remove(branch)
            if (DevSettingsStore.selectedBranch().get()?.name == branch.name) {
                selectBranch(DevSettingsStore.branches().get()[0], serviceType)
                return
            }
        }
        refreshEnvironment(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
        // On first display the mock toggle is on only when both clients are LIVE and neither has a
        // branch.
        refreshEnvironment(isLiveWithoutUser())
    }

}
