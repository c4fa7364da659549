/*
 * Drives the routine editor screen by building or loading one SollarixRoutine, rendering it
 * through the view and keeping the save button in step with its contents. View callbacks either
 * open picker screens or remove a part from the routine. Picker results come back as local
 * broadcasts whose actions are in the filter, and handleBroadcast applies them. Every change ends
 * by re-rendering the whole routine and re-running the save rule, so onBind must set the routine
 * before any of these callbacks touch it.
 */
package com.welravia.mainapp.sollarix.presenter

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Observer
import com.welravia.mainapp.core.presenter.BroadcastReceiverPresenter
import com.welravia.mainapp.core.utils.first
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.sollarix.model.SollarixDevice
import com.welravia.mainapp.sollarix.model.SollarixLabeled
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.model.SollarixRoutine
import com.welravia.mainapp.sollarix.model.SollarixScene
import com.welravia.mainapp.sollarix.view.SollarixRoutinesView
import com.welravia.mainapp.sollarix.view.adapters.RoutineActionListener
import com.welravia.src.R

class SollarixRoutineDetailsPresenter(private val routineId: Long?) : BroadcastReceiverPresenter<SollarixRoutinesView>(),
        RoutineActionListener {

    /**
     * Assigned only in onBind, either at once for a new routine or when the repository emits while
     * editing; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var sollarixRoutine: SollarixRoutine

    private val intentFilter: IntentFilter

    init {
        // handleBroadcast acts only on these three actions, and the trigger action is the one the
        // time trigger presenter sends.
        val intentFilter = IntentFilter("com.welravia.src.sollarix_trigger_picked")
        intentFilter.addAction("com.welravia.src.sollarix_accessories_picked")
        intentFilter.addAction("com.welravia.src.sollarix_scene_picked")
        this.intentFilter = intentFilter
    }

    override fun onBind() {
        super.onBind()
        view.showProgress(true)

        val titleRes = if (routineId == null) R.string.sollarix_new_routine else R.string.sollarix_edit_routine
        view.showTitle(titleRes.getStringResource())
        if (routineId != null) {
            // Save stays hidden until the stored routine arrives and updateSaveEnabled can judge
            // it.
            view.showSaveButton(false)
            SollarixRepository.getRoutine(routineId).first()
                    .observe(this, Observer {
                        // A null result falls back to an empty routine, which is stored but not
                        // passed to showRoutineDetails.
                        sollarixRoutine = it?.let { view.showRoutineDetails(it); it } ?: SollarixRoutine()
                        updateSaveEnabled()
                        view.showProgress(false)
                    })
            return
        }
        val newRoutine = SollarixRoutine()
        view.showRoutineDetails(newRoutine)
        sollarixRoutine = newRoutine
        updateSaveEnabled()
        view.showProgress(false)
    }

    override fun getFilter(): IntentFilter {
        return intentFilter
    }

    override fun onAddAccessoriesClicked() {
        view.openNewAccessoriesScreen(sollarixRoutine.accessories.map { it.id }.toLongArray())
    }

    override fun onChooseTriggerClicked() {
        view.openNewTriggerScreen()
    }

    override fun onChooseSceneClicked() {
        view.openSceneSelectionScreen()
    }

    override fun onSceneRemove() {
        sollarixRoutine.scene = null
        view.showRoutineDetails(sollarixRoutine)
        updateSaveEnabled()
    }

    override fun onTriggerRemove() {
        sollarixRoutine.trigger = null
        view.showRoutineDetails(sollarixRoutine)
        updateSaveEnabled()
    }

    override fun onAccessoryRemove(accessory: SollarixDevice) {
        // Matching is by id, so every entry that shares the removed accessory's id is dropped, not
        // only that instance.
        sollarixRoutine.accessories.removeAll { it.id == accessory.id }
        view.showRoutineDetails(sollarixRoutine)
        updateSaveEnabled()
    }

    override fun handleBroadcast(context: Context?, intent: Intent?) {
        // Any other action still falls through to the re-render below.
        when (intent?.action) {
            "com.welravia.src.sollarix_trigger_picked" -> {
                // An absent extra yields null here and so clears the trigger.
                val trigger = intent?.getParcelableExtra<SollarixLabeled>("key_selected_trigger")
                sollarixRoutine.trigger = trigger
            }
            "com.welravia.src.sollarix_accessories_picked" -> {
                val accessories = intent?.getParcelableArrayListExtra<SollarixDevice>("key_selected_accessories") ?: throw IllegalArgumentException("No selected Accessories")
                // Picked accessories are appended with no duplicate check against those already in
                // the routine.
                sollarixRoutine.accessories.addAll(accessories)
            }
            "com.welravia.src.sollarix_scene_picked" -> {
                val scene = intent?.getParcelableExtra<SollarixScene>("key_selected_scene")
                sollarixRoutine.scene = scene
            }
        }
        view.showRoutineDetails(sollarixRoutine)
        updateSaveEnabled()
    }

    // Saving needs a trigger plus at least one accessory or a scene
    private fun updateSaveEnabled() {
        // For example, a trigger with no accessories and no scene keeps save hidden, and adding a
        // scene shows it.
        view.showSaveButton(sollarixRoutine.trigger != null &&
                (sollarixRoutine.accessories.isNotEmpty() || sollarixRoutine.scene != null))
    }

    fun openRoutineDescription() {
        view.openRoutineDescriptionScreen(sollarixRoutine)
    }

}
