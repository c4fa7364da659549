package com.welravia.mainapp.home.presenter

import androidx.work.ExistingWorkPolicy
import com.welravia.mainapp.core.model.workers.SyncApplicationVersionControlWorker
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.enqueueUniqueWork
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.home.model.ApplicationVersionControlRepository
import app.navigation.HomeShellView
import mainthread.getMainThread
import workthread.getWorkThread

class ForcedUpdatePresenter(private val repository: ApplicationVersionControlRepository) :
    BasePresenter<HomeShellView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposables(
            repository.observeApplicationVersionControl()
                .subscribeOn(getWorkThread())
                .observeOn(getMainThread())
                .subscribe {
                    // A missing or non-numeric minimumVersion makes no view call at all, so the
                    // current view state stays as it is.
                    it.minimumVersion?.toIntOrNull()?.let { version ->
                        // A required version above 673 means this build has to be updated
                        if (version > 673) {
                            // A required update with no message hides the message instead of
                            // showing an empty one.
                            it.message?.let { message ->
                                getViewState().showMessage(message)
                            } ?: getViewState().hideMessage()
                        } else {
                            getViewState().onVersionUpToDate()
                        }
                    }
                }
        )

        // APPEND chains this sync after any "synchronization" work already queued, so an earlier
        // run is never replaced.
        enqueueUniqueWork(
            appWorkManager,
            "synchronization",
            ExistingWorkPolicy.APPEND,
            SyncApplicationVersionControlWorker.createWork()
        )
    }

    fun onUpdateButtonClicked() {
        viewState.closeApp()
    }

    fun onLaterClicked() {
        viewState.showAppInPlayStore()

    }
}
