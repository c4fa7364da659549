/*
 * Serves the directions dialog by copying an address to the system clipboard, or by asking the
 * view to open a map for it.
 */
package com.welravia.mainapp.contacts.presenter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.contacts.view.DirectionView

class DirectionPresenter : BasePresenter<DirectionView>() {


    fun copyAddress(address: String?) {
        // A null address leaves the clipboard untouched, while an empty or blank one is still
        // copied.
        if (address != null) {
            val clipboard = applicationContext.getSystemService(
                    Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("address", address)
            clipboard.setPrimaryClip(clip)

        }
    }

    fun openMap(address: String?) {
        viewState.startMapActivity(address)
    }
}
