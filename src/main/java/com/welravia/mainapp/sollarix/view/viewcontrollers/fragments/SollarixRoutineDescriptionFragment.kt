/*
 * Edits a routine's name and description and saves them through a RoutineEditPresenter. The
 * routine arrives as a Parcelable argument set by newInstance, and createPresenter throws if it is
 * missing. The presenter fills the fields through showSollarixDescription and gets every edit back
 * from text watchers. Tapping the save menu item calls the presenter, which answers with a
 * progress dialog, an error toast or a return to the routines list through the listener. Views are
 * cached by id in the same way as the guest screen and cleared in onDestroyView.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ProgressDialogFragment
import com.welravia.mainapp.sollarix.model.SollarixRoutine
import com.welravia.mainapp.sollarix.presenter.RoutineEditPresenter
import com.welravia.mainapp.sollarix.view.SollarixDescriptionView
import com.welravia.mainapp.sollarix.view.SollarixModuleView
import com.welravia.src.R

class SollarixRoutineDescriptionFragment : BaseMvpFragment<SollarixModuleView>(), SollarixDescriptionView {

    override fun getCallbacksClass(): Class<SollarixModuleView> {
        return SollarixModuleView::class.java
    }

    private val viewCache = HashMap<Int, View>()
    /**
     * Memoizes each view by id; null lookups are not cached, so they are retried on the next call.
     */
    private fun findViewCached(viewId: Int): View? {
        var view: View? = viewCache[viewId]
        if (view == null) {
            view = this.view?.findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views after the hierarchy is destroyed so a new hierarchy is not served
        // stale references.
        clearViewCache()
    }

    override fun showSollarixDescription(name: String, description: String?) {
        val nameEditText = findViewCached(ViewIds.routineName) as EditText
        // setText triggers the watchers added in onViewCreated, so the presenter's setName and
        // setDescription receive these values too; a null description shows as an empty field.
        nameEditText.setText(name)

        val descriptionEditText = findViewCached(ViewIds.routineDescription) as EditText
        descriptionEditText.setText(description)
    }

    fun createPresenter(): RoutineEditPresenter {
        val routine = arguments?.getParcelable<SollarixRoutine>(ROUTINE_ARG)
        if (routine != null) {
            return RoutineEditPresenter(routine)
        } else {
            // Fails fast, because the presenter cannot be built without the routine passed to
            // newInstance.
            throw IllegalArgumentException("Routine cannot be null")
        }
    }

    override fun backToRoutinesList() {
        listener?.backToRoutinesList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val nameEditText = findViewCached(ViewIds.routineName) as EditText
        nameEditText.addTextChangedListener(TextWatcherAdapter {
            // A null Editable is mapped to an empty name, so the presenter only ever gets non-null
            // strings.
            presenter.setName(it?.toString() ?: "")
        })

        val editText = findViewCached(ViewIds.routineDescription) as EditText
        editText.addTextChangedListener(TextWatcherAdapter {
            presenter.setDescription(it?.toString() ?: "")
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets a fixed title once the host activity exists.
        activity?.setTitle(R.string.sollarix_routine_name_routine)
    }

    override fun showSaveButton(show: Boolean) {
        // setMenuVisibility hides or shows every menu item this fragment adds, not just the save
        // item.
        setMenuVisibility(show)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun showError(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    lateinit var presenter: RoutineEditPresenter
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_save) {
            // Only the save item is consumed; other items fall through to the default handling.
            presenter.save()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun showProgressIndicator(progressMessage: String) {
        // The dialog is found by tag in the child fragment manager, so repeated calls reuse one
        // dialog instead of stacking copies.
        val dialog = childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG)
        if (dialog is DialogFragment) {
            return
        }

        val progressDialog = ProgressDialogFragment.newInstance(progressMessage)
        // Back presses and outside taps cannot close it, so only hideProgressIndicator removes the
        // dialog.
        progressDialog.isCancelable = false
        progressDialog.show(childFragmentManager, PROGRESS_DIALOG_TAG)
    }

    override fun hideProgressIndicator() {
        // Does nothing when no progress dialog is showing.
        val dialog = childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG)
        if (dialog is DialogFragment) {
            dialog.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sollarix_routine_description, container, false)
    }

    companion object {

        val TAG: String = SollarixRoutineDescriptionFragment::class.java.simpleName
        private const val ROUTINE_ARG = "routine_arg"
        private const val PROGRESS_DIALOG_TAG = "ProgressDialogFragment"

        fun newInstance(routine: SollarixRoutine): SollarixRoutineDescriptionFragment {
            return SollarixRoutineDescriptionFragment().apply {
                // The routine is stored as a Parcelable, which is the key createPresenter reads
                // back.
                arguments = bundleOf(ROUTINE_ARG to routine)
            }
        }
    }
}
