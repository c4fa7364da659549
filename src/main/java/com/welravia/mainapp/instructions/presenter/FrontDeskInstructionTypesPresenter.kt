/*
 * Lists the active front desk instruction types and passes on the one the user picks. On first
 * attach it sets the title and subscribes to the types repository, and each emission is filtered
 * to active types and shown on the main thread. Selecting a type broadcasts its id locally and
 * then sends the view back to the instruction with that id.
 */
package com.welravia.mainapp.instructions.presenter

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.instructions.model.FrontDeskInstructionType
import com.welravia.mainapp.instructions.model.FrontDeskInstructionTypesRepository
import frontdesk.FrontDeskInstructionListener
import io.reactivex.android.schedulers.AndroidSchedulers

class FrontDeskInstructionTypesPresenter(
    private val frontDeskInstructionTypesRepository: FrontDeskInstructionTypesRepository
) : BasePresenter<FrontDeskInstructionListener>() {

    private fun loadData() {
        // The subscription stays open, so any later change to the types shows a freshly filtered
        // list.
        val subscription = frontDeskInstructionTypesRepository.observeFrontDeskInstructionTypes()
            .map { types ->
                types.filter { it.isActive }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewState.show(it)
            }
        addDisposables(
            subscription
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTitle()
        loadData()
    }

    fun onTypeSelected(type: FrontDeskInstructionType) {
        // Receivers registered for this action get the selected type id under the key
        // key_front_desk_type.
        LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(Intent("com.welravia.src.front_desk_type").apply {
                putExtra(
                    "key_front_desk_type",
                    type.id
                )
            })
        viewState.backToInstruction(type.id)
    }
}
