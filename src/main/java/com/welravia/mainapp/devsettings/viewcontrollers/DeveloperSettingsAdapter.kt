/*
 * Drives the developer settings list. updateItems builds a flat list of row models from the mock
 * flag, the environment and the branch lists, then submits it for diffing. Each model maps to a
 * layout id that also serves as its view type. Click listeners are attached once per holder, find
 * their item by adapter position at click time, and forward the action to the DevSettingsView
 * listener.
 */
package com.welravia.mainapp.devsettings.viewcontrollers

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.devsettings.ServiceType
import com.welravia.mainapp.network.Branch
import com.welravia.mainapp.network.CustomBranch
import com.welravia.mainapp.network.Environment
import com.welravia.src.R

class DeveloperSettingsAdapter(val listener: DevSettingsView) : ListAdapter<DevSettingsItem, BaseViewHolder>(DevSettingsDiffCallback()) {

    /**
     * Returning layout ids as view types lets onCreateViewHolder inflate straight from viewType. A
     * model of any other subclass throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ToggleState -> R.layout.list_item_dev_prod_switch
            // The crash button row is matched by equality with the single shared instance, not by
            // type.
            DefaultDevSettingsState.instance -> R.layout.list_item_dev_crash_button
            is TitleItem -> R.layout.list_item_section
            is EnvironmentItem -> R.layout.list_item_dev_environment
            is DevBranchItem -> R.layout.list_item_dev_branch
            is DevCustomBranchItem -> R.layout.list_item_dev_custom_branch
            else -> throw IllegalArgumentException("Unknown item")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Crash button and custom branch holders are left out because they have nothing to bind
        // per item.
        when (holder) {
            is TitleViewHolder -> holder.bind(getItem(position) as TitleItem)
            is SwitchViewHolder -> holder.bind(getItem(position) as ToggleState)
            is EnvironmentViewHolder -> holder.bind(getItem(position) as EnvironmentItem)
            is DevBranchViewHolder -> holder.bind(getItem(position) as DevBranchItem)
        }
    }

    /**
     * Listeners are set here rather than in onBindViewHolder, so a rebind never registers them
     * again. Each listener resolves its item when the click happens, so it always acts on the row
     * currently shown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            R.layout.list_item_section -> TitleViewHolder(parent.inflate2(viewType))
            R.layout.list_item_dev_crash_button -> DevCrashButtonViewHolder(parent.inflate2(viewType)).apply {
                itemView.findViewById<TextView>(ViewIds.crashButton).setOnClickListener(::onCrashButtonClicked)
            }
            R.layout.list_item_dev_prod_switch -> SwitchViewHolder(parent.inflate2(viewType)).apply {
                itemView.findViewById<Switch>(ViewIds.toggleSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
                    onProdSwitchChanged(this, buttonView, isChecked)
                }
            }
            R.layout.list_item_dev_environment -> EnvironmentViewHolder(parent.inflate2(viewType)).apply {
                itemView.findViewById<View>(ViewIds.environmentRow).setOnClickListener { view ->
                    onEnvironmentClicked(this, view)
                }
            }
            R.layout.list_item_dev_branch -> DevBranchViewHolder(parent.inflate2(viewType)).apply {
                itemView.findViewById<View>(ViewIds.branchRow).setOnClickListener { view ->
                    onBranchClicked(this, view)
                }
                itemView.findViewById<View>(ViewIds.deleteBranchButton).setOnClickListener { view ->
                    onBranchDeleteClicked(this, view)
                }
            }
            R.layout.list_item_dev_custom_branch -> DevCustomBranchViewHolder(parent.inflate2(viewType)).apply {
                itemView.findViewById<View>(ViewIds.customBranchSaveButton).setOnClickListener { view ->
                    onCustomBranchSaveClicked(this, view)
                }
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    /**
     * Row order: crash button, mock toggle, then, outside mock mode only, a title and five
     * environment rows. If the selected environment manages branches, a webservices section and an
     * API section follow, each made of a title, its branches and a custom entry row. With mockMode
     * true the list has just two rows; with two webservice and three API branches on a managing
     * environment it has 2 + 6 + (1+2+1) + (1+3+1) = 17.
     */
    fun updateItems(
        mockMode: Boolean,
        selectedEnvironment: Environment,
        webserviceBranches: List<Branch>,
        selectedWebserviceBranch: Branch?,
        apiBranches: List<Branch>,
        selectedApiBranch: Branch?) {
        submitList(mutableListOf<DevSettingsItem>().apply {
            add(DefaultDevSettingsState.instance)
            add(ToggleState(mockMode))

            if (!mockMode) {
                add(TitleItem(getStringResource(R.string.choose_environment)))
                add(EnvironmentItem(Environment.LIVE, selectedEnvironment == Environment.LIVE))
                add(EnvironmentItem(Environment.DEV, selectedEnvironment == Environment.DEV))
                add(EnvironmentItem(Environment.VQA, selectedEnvironment == Environment.VQA))
                add(EnvironmentItem(Environment.UAT, selectedEnvironment == Environment.UAT))
                add(EnvironmentItem(Environment.UAT_BLK_TEST, selectedEnvironment == Environment.UAT_BLK_TEST))

                if (selectedEnvironment.manageBranches) {
                    add(TitleItem(getStringResource(R.string.select_webservices_branch)))
                    // Selection is matched by branch name, not identity. With a null selected
                    // branch, no row is checked.
                    addAll(webserviceBranches.map { DevBranchItem(it, ServiceType.WEBSERVICES, it.name == selectedWebserviceBranch?.name) })
                    add(DevCustomBranchItem(ServiceType.WEBSERVICES))

                    add(TitleItem(getStringResource(R.string.select_api_branch)))
                    addAll(apiBranches.map { DevBranchItem(it, ServiceType.API, it.name == selectedApiBranch?.name) })
                    add(DevCustomBranchItem(ServiceType.API))
                }
            }
        })
    }

    private fun onBranchClicked(holder: DevBranchViewHolder, view: View) {
        // NO_POSITION means the row is being removed or the list is awaiting layout; such clicks
        // are ignored.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        val devBranchItem = getItem(holder.adapterPosition) as DevBranchItem
        listener.selectBranch(devBranchItem.branch, devBranchItem.serviceType)
    }

    private fun onBranchDeleteClicked(holder: DevBranchViewHolder, view: View) {
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        val devBranchItem = getItem(holder.adapterPosition) as DevBranchItem
        listener.removeBranch(devBranchItem.branch, devBranchItem.serviceType)
    }

    private fun onCustomBranchSaveClicked(holder: DevCustomBranchViewHolder, view: View) {
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        val devCustomBranchItem = getItem(holder.adapterPosition) as DevCustomBranchItem
        // The text goes through ifNotBlank; when its block runs, the text becomes a CustomBranch
        // for this row's service type, and then the field is cleared.
        holder.itemView.findViewById<EditText>(ViewIds.customBranchInput).text.toString().ifNotBlank { name ->
            listener.addBranch(CustomBranch(name), devCustomBranchItem.serviceType)
            holder.itemView.findViewById<EditText>(ViewIds.customBranchInput).setText(null)
        }
    }

    /**
     * Needs no item lookup; it only forwards to the listener.
     */
    private fun onCrashButtonClicked(view: View) {
        listener.throwTestCrash()
    }

    private fun onProdSwitchChanged(holder: SwitchViewHolder, view: CompoundButton, checked: Boolean) {
        val prodSwitchItem = getItem(holder.adapterPosition) as ToggleState
        // The stored model is updated in place before the listener is told, so the list data
        // matches the switch.
        prodSwitchItem.isEnabled = checked
        listener.setMockMode(checked)
    }

    /**
     * Each environment row passes its own Environment; the row's selected flag comes from the list
     * rebuilt by updateItems.
     */
    private fun onEnvironmentClicked(holder: EnvironmentViewHolder, view: View) {
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        val devEnvironmentItem = getItem(holder.adapterPosition) as EnvironmentItem
        listener.setEnvironment(devEnvironmentItem.environment)
    }
}
