/*
 * Runs the front-desk instruction flow in a single fragment container, moving between a type
 * picker, the edit form, a waiver screen and a confirmation screen. onCreate chooses the first
 * screen from the intent. With no instruction id it starts at the type picker, and with an id it
 * opens the form for that instruction. The hosted fragments report back through the editor,
 * picker, back and confirmation interfaces, and the activity responds by pushing the next
 * fragment. The quick-add flag is read from the intent again each time a form or waiver is built,
 * and confirming finishes the activity.
 */
package com.welravia.mainapp.instructions.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.core.view.viewcontrollers.fragments.FrontDeskInstructionConfirmationFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.WaiverFragment
import com.welravia.mainapp.instructions.model.FrontDeskInstruction2
import com.welravia.mainapp.instructions.view.viewcontrollers.fragments.FrontDeskInstructionFragment
import com.welravia.mainapp.instructions.view.viewcontrollers.fragments.FrontDeskInstructionTypesFragment
import com.welravia.src.R
import frontdesk.InstructionEditView
import frontdesk.InstructionPickerView
import contract.BackCallbacks
import mvp.ConfirmationListener

class FrontDeskInstructionActivity : BaseMvpActivity(),
    InstructionEditView,
    InstructionPickerView,
    BackCallbacks,
    ConfirmationListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        // On recreation the fragment manager restores the existing fragments, so adding the first
        // screen again would stack a duplicate on top.
        if (savedInstanceState != null) {
            return
        }
        val instructionId = intent.extras?.getString(EXTRA_INSTRUCTION_ID)
        // A null id and an empty id both count as a new instruction.
        if (instructionId.isNullOrEmpty()) {
            openTypePicker(null)
        } else {
            // This tag check keeps a second form from being added when one with the same tag is
            // already present.
            val fragment = supportFragmentManager.findFragmentByTag(FORM_FRAGMENT_TAG)
            if (fragment == null) {
                showFormFragment(instructionId, null)
            }
        }
    }

    /**
     * While the confirmation fragment can be found by its tag, the Up arrow is hidden so that
     * confirming is the way out; in every other state the base behaviour applies.
     */
    override fun updateActionBarNavigation() {
        val entityFragment = supportFragmentManager.findFragmentByTag(FrontDeskInstructionConfirmationFragment.tag())
        when {
            entityFragment != null -> {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
            else -> super.updateActionBarNavigation()
        }
    }

    override fun onInstructionSaved(instructionId: String) {
        changeFragment(
            FrontDeskInstructionConfirmationFragment.newInstance(instructionId),
            replaceFragment = false,
            addToBackStack = true,
            tag = FrontDeskInstructionConfirmationFragment.tag()
        )
    }

    /**
     * A null typeId is the startup case: the picker is neither replaced nor back-stacked, so Back
     * leaves the activity. A non-null typeId means the type is being changed from the form, so the
     * picker replaces it and is back-stacked, and Back returns to the form.
     */
    override fun openTypePicker(typeId: String?) {
        val enabledBackButton = typeId != null
        changeFragment(
            FrontDeskInstructionTypesFragment.newInstance(typeId),
            replaceFragment = enabledBackButton,
            addToBackStack = enabledBackButton,
            tag = TYPE_PICKER_FRAGMENT_TAG
        )
    }

    /**
     * From quick add, the chosen type goes straight into a new form. Otherwise the picker sits on
     * top of a form, so popping it returns there.
     */
    override fun onTypePicked(typeId: String?, fromQuickAdd: Boolean) {
        if (fromQuickAdd) {
            showFormFragment(null, typeId)
        } else {
            onBackPressed()
        }
    }

    override fun onConfirmed() {
        finish()
    }

    /**
     * The waiver is replaced without a back-stack entry, so Back cannot reopen it from the
     * confirmation. The shared tag lets updateActionBarNavigation find the confirmation.
     */
    override fun onWaiverAccepted(entityId: String) {
        val fragment = FrontDeskInstructionConfirmationFragment.newInstance(entityId)
        val entityFragmentTag = FrontDeskInstructionConfirmationFragment.tag()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.fragment_enter,
                R.anim.fragment_exit
            )
            .replace(R.id.fragment, fragment, entityFragmentTag)
            .commit()
    }

    private fun showFormFragment(instructionId: String?, typeId: String?) {
        // A form reached from the picker (for example showFormFragment(null, "t1")) is
        // back-stacked so Back returns to the picker. A form opened directly with an id
        // (showFormFragment("42", null)) is not back-stacked.
        val enabledBackButton = !typeId.isNullOrEmpty()
        changeFragment(
            FrontDeskInstructionFragment.newInstance(
                instructionId,
                typeId,
                intent.extras?.getBoolean(EXTRA_FROM_QUICK_ADD_SCREEN) ?: false
            ),
            replaceFragment = false,
            addToBackStack = enabledBackButton,
            tag = FORM_FRAGMENT_TAG
        )
    }

    override fun openWaiverScreen(instruction: FrontDeskInstruction2, isNew: Boolean) {
        // When the extra is missing, the flag defaults to false.
        val fromQuickAdd = intent?.extras?.getBoolean(EXTRA_FROM_QUICK_ADD_SCREEN) ?: false
        val fragment =
            WaiverFragment(instruction, isNew, fromQuickAdd)
        changeFragment(fragment, replaceFragment = true, addToBackStack = true, tag = WAIVER_FRAGMENT_TAG)
    }

    companion object {
        private const val EXTRA_INSTRUCTION_ID = "key_instruction_id"
        private const val EXTRA_FROM_QUICK_ADD_SCREEN = "is_from_quick_add_screen_extra"
        private const val FORM_FRAGMENT_TAG = "form_fragment"
        private const val TYPE_PICKER_FRAGMENT_TAG = "type_picker_fragment"
        private const val WAIVER_FRAGMENT_TAG = "waiver_fragment_tag"
        /**
         * A null instructionId starts a new instruction at the type picker.
         */
        fun newIntent(
            context: Context,
            instructionId: String?,
            isFromQuickAddScreen: Boolean = false
        ) =
            Intent(context, FrontDeskInstructionActivity::class.java).apply {
                putExtra(EXTRA_INSTRUCTION_ID, instructionId)
                putExtra(EXTRA_FROM_QUICK_ADD_SCREEN, isFromQuickAddScreen)
            }
    }
}
