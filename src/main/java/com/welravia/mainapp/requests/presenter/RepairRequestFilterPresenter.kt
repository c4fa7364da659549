/*
 * Gives the status picker a fixed list of three statuses (Open, On Hold, Closed) when the view
 * first attaches. When the user picks one, it sends the status value inside a local broadcast and
 * then tells the view the pick is done.
 */
package com.welravia.mainapp.requests.presenter

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.requests.model.RequestStatus
import app.requests.ui.StatusPickerView

class RepairRequestFilterPresenter : BasePresenter<StatusPickerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val list = listOf<RequestStatus>(
            RequestStatus.Open,
            RequestStatus.OnHold,
            RequestStatus.Closed
        )
        view.showStatusList(list)
    }

    fun applyStatusFilter(status: RequestStatus) {
        val broadcast = Intent("com.welravia.src.filter_repair_request_status")
        with(broadcast) {
            putExtra("key_request_status", status.value)
        }
        // Local broadcasts reach only receivers in this process that registered for the same
        // action string, and they read the value under the same extra key.
        LocalBroadcastManager
            .getInstance(applicationContext)
            .sendBroadcast(broadcast)
        view.statusPicked()
    }
}
