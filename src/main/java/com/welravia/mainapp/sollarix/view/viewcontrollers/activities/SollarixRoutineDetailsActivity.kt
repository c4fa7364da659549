/*
 * Hosts the routine editor and the screens it opens in one fragment container. onCreate turns the
 * routine id extra into null for a new routine, sets the title to match and, on a fresh start,
 * shows the details fragment. Trigger screens go through replaceFragment, which records each one
 * under a single back stack name so goBackByTriggerStack can drop them together. The accessory,
 * scene and description screens are pushed with changeFragment instead. Finishing the activity
 * returns to the routine list.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.sollarix.model.SollarixRoutine
import com.welravia.mainapp.sollarix.model.SollarixTimeTrigger
import com.welravia.mainapp.sollarix.view.BackNavigable
import com.welravia.mainapp.sollarix.view.SollarixBasicView
import com.welravia.mainapp.sollarix.view.SollarixModuleView
import com.welravia.mainapp.sollarix.view.SollarixTriggersView
import com.welravia.mainapp.sollarix.view.TriggerScreenView
import com.welravia.mainapp.sollarix.view.TriggerStackView
import com.welravia.mainapp.sollarix.view.TriggersView
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixAccessoriesFragment
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixRoutineDescriptionFragment
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixRoutineDetailsFragment
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixRoutineScenesFragment
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixRoutineSensorTriggersFragment
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixRoutineTimeTriggerFragment
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixTriggerTypesFragment
import com.welravia.src.R

class SollarixRoutineDetailsActivity : BaseMvpActivity(),
        SollarixTriggersView,
        BackNavigable,
        SollarixModuleView,
        TriggersView,
        TriggerStackView,
        TriggerScreenView,
        SollarixBasicView{


    companion object intentFactory{
        fun createIntent(context : Context,
                         routineId : Long? = null) =
                Intent(context,SollarixRoutineDetailsActivity::class.java)
                        .putExtra(EXTRA_ROUTINE_ID,routineId)

        /**
         * Key shared by createIntent and onCreate for the routine id.
         */
        private const val EXTRA_ROUTINE_ID = "routine_id_extra"
        /**
         * Back stack name given to every trigger screen entry; goBackByTriggerStack pops by this
         * name.
         */
        private const val TRIGGER_STACK_TAG = "trigger_back_stack"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        // -1 stands for no id: an intent made with no routine id reads back as -1 and becomes null
        // here. A stored id of -1 would be read the same way.
        val routineId = intent.getLongExtra(
                EXTRA_ROUTINE_ID,-1L).let {
            if (it == -1L) null else it
        }

        // A null id means a new routine is being created; otherwise an existing one is being
        // edited.
        if(routineId == null){
            
            setTitle(R.string.sollarix_new_routine)
        }
        else{
            
            setTitle(R.string.sollarix_edit_routine)
        }

        // Only on a fresh start, since after recreation the restored fragment is kept; the title
        // above, by contrast, is set every time.
        if(savedInstanceState == null){

            changeFragment(SollarixRoutineDetailsFragment.newInstance(routineId),
                    tag = SollarixRoutineDetailsFragment.tag)
        }
    }


    //*****************************************************
    //********************* Implements ********************
    //*****************************************************

    override fun openNewAccessoriesScreen(excludedDevices: LongArray) {

        // Pushed with a tag so the picker can be found later; the excluded device ids are handed
        // to it.
        changeFragment(SollarixAccessoriesFragment.newInstance(excludedDevices),
                animate = true,
                addToBackStack = true,
                tag = SollarixAccessoriesFragment.getTagName())
    }
    
    override fun openSensorTriggers() {

        // Joins the trigger back stack, so goBackByTriggerStack removes it along with the other
        // trigger screens.
        replaceFragment(SollarixRoutineSensorTriggersFragment.newInstance(),
                SollarixRoutineSensorTriggersFragment.getTag())
    }

    override fun goBackByTriggerStack() {

        // With POP_BACK_STACK_INCLUSIVE the named entry is popped too, and adjacent entries of the
        // same name go with it. So a run such as trigger types then sensor triggers is left in one
        // step, back to the screen shown before the first trigger screen.
        supportFragmentManager.popBackStack(TRIGGER_STACK_TAG,
                FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun openNewTriggerScreen() {

        // Usually the first trigger screen, and therefore the entry the trigger stack pops back
        // through.
        replaceFragment(SollarixTriggerTypesFragment.newInstance(),
                SollarixTriggerTypesFragment.tag)
    }

    override fun openDeviceTriggers() {
    }

    override fun showOpenTimeTrigger(trigger: SollarixTimeTrigger) {
        
        // The trigger being edited is handed to the fragment, and the screen joins the trigger
        // back stack.
        replaceFragment(SollarixRoutineTimeTriggerFragment
                .newInstance(trigger),
                SollarixRoutineTimeTriggerFragment.TAG)
    }

    override fun openSceneSelectionScreen() {

        // Pushed on the ordinary back stack, not the trigger one, so goBackByTriggerStack does not
        // target it by name.
        changeFragment(SollarixRoutineScenesFragment.newInstance(),
                animate = true,
                addToBackStack = true,
                tag = SollarixRoutineScenesFragment.tag)
    }

    override fun openRoutineDescriptionScreen(sollarixRoutine: SollarixRoutine) {
        
        // The routine being built is passed in whole, so the description screen works on that
        // object rather than reloading by id.
        changeFragment(SollarixRoutineDescriptionFragment.newInstance(sollarixRoutine),
                animate = true,
                addToBackStack = true,
                tag = SollarixRoutineDescriptionFragment.TAG)
    }

    override fun backToRoutinesList() {

        // Ends the activity outright, dropping every fragment entry at once.
        finish()
    }

    override fun goBack() {

        // Takes the same path as the back button rather than finishing directly.
        onBackPressed()
    }

    /**
     * Replaces whatever sits in R.id.fragment and records the change under TRIGGER_STACK_TAG,
     * unlike the changeFragment calls in this class.
     */
    private fun replaceFragment(fragment : Fragment,
                                tag : String){

        supportFragmentManager.
                beginTransaction().
                setCustomAnimations(
                        R.anim.fragment_enter,
                        R.anim.fragment_exit,
                        R.anim.fragment_pop_enter,
                        R.anim.fragment_pop_exit).
                addToBackStack(TRIGGER_STACK_TAG).
                replace(R.id.fragment,
                        fragment,
                        tag).
                commit()
    }
}
