/*
 * Offers an app update in a dialog whose text comes from the argument bundle set by newInstance.
 * Tapping update opens this app's store page through a market intent. If that intent is not
 * opened, it falls back to a Play Store intent. The remind-later button has no listener, so it
 * only dismisses the dialog.
 */
package com.welravia.mainapp.home.view.viewcontrollers.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.makeMarketIntent
import com.welravia.mainapp.core.utils.makePlayStoreIntent
import com.welravia.mainapp.core.utils.resolveActivity
import com.welravia.src.R

class UpdateAvailableDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_UPDATE_MESSAGE = "key_update_message"
        fun newInstance(message: String): UpdateAvailableDialogFragment {
            return UpdateAvailableDialogFragment().apply {
                arguments = bundleOf(
                    KEY_UPDATE_MESSAGE to message
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws if the fragment is not attached when the dialog is built.
        val builder = AlertDialog.Builder(context!!)
        // A missing argument gives a null message, so the dialog shows buttons with no text.
        return builder.setMessage(arguments?.getString(KEY_UPDATE_MESSAGE))
            .setPositiveButton(R.string.update_available_update_now, ::onUpdateClicked)
            .setNegativeButton(R.string.update_available_remind_me_later, null).create()
    }

    private fun onUpdateClicked(dialog: DialogInterface, which: Int) {
        // Looks up the package info of this app's own package and reads its name back, so it
        // yields applicationContext.packageName.
        val packageName =
            applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
                .packageName

        val marketIntent = makeMarketIntent(packageName)
        val marketOpened = marketIntent.resolveActivity {
            startActivity(it)
        }
        // A null result is taken to mean the market intent was not opened, which triggers the Play
        // Store fallback. If that fallback also fails to open, the tap does nothing.
        if (marketOpened == null) {
            makePlayStoreIntent(packageName).resolveActivity {
                startActivity(it)
            }
        }
    }

}
