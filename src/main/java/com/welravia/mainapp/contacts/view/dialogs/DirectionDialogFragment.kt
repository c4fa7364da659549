/*
 * Shows a dialog with a label and three buttons that open map directions, copy the address or just
 * close it. Both strings travel in the fragment arguments that newInstance sets under the keys
 * "requisites" and "address". Each button handler reads the address from there, passes it to the
 * presenter and then dismisses the dialog. The presenter calls back startMapActivity, which builds
 * a directions intent and starts it through the onComponentFound callback of resolveActivity.
 */
package com.welravia.mainapp.contacts.view.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.contacts.presenter.DirectionPresenter
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.makeMapDirectionsIntent
import com.welravia.mainapp.core.utils.resolveActivity
import com.welravia.src.R
import moxy.presenter.InjectPresenter
import com.welravia.mainapp.contacts.view.DirectionView
import moxy.MvpAppCompatDialogFragment

class DirectionDialogFragment : MvpAppCompatDialogFragment(), DirectionView {

    @InjectPresenter
    lateinit var presenter: DirectionPresenter


    private fun onDirectionsClicked(view: View) {
        presenter.openMap(arguments?.getString("address"))
        dialog?.dismiss()
    }

    private fun onCopyClicked(view: View) {
        presenter.copyAddress(arguments?.getString("address"))
        dialog?.dismiss()
    }

    private fun onCancelClicked(view: View) {
        dialog?.dismiss()
    }

    override fun startMapActivity(address: String?) {
        // A null address starts nothing, and ifNotBlank filters out the blank case before any
        // intent is built.
        address?.let {
            it.ifNotBlank { address ->
                makeMapDirectionsIntent(address).resolveActivity(onComponentFound = { intent ->
                    startActivity(intent)
                })
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requires an attached fragment, because both context!! calls throw otherwise.
        val builder = AlertDialog.Builder(context!!)
        val layoutInflaterService = (context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val view = layoutInflaterService.inflate(R.layout.fragment_dialog_direction, null, false)
        builder.setView(view)
        val requisites: TextView = view.findViewById(ViewIds.requisitesText)
        // A missing or null "requisites" argument is shown as empty text.
        val reqText = arguments?.getString("requisites") ?: ""
        requisites.text = reqText
        view.findViewById<Button>(ViewIds.directionsButton).setOnClickListener(::onDirectionsClicked)
        view.findViewById<Button>(ViewIds.copyAddressButton).setOnClickListener(::onCopyClicked)
        view.findViewById<Button>(ViewIds.cancelButton).setOnClickListener(::onCancelClicked)
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Either value may be null. bundleOf stores the null as given, and the getString reads
         * above then return null for it.
         */
        fun newInstance(requisites: String?, address: String?) = DirectionDialogFragment().apply {
            arguments = bundleOf("requisites" to requisites, "address" to address)
        }
    }
}
