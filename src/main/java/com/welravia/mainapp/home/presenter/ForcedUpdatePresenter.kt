/*
 * Watches the application version-control record from the repository and steers the view: it shows
 * or hides an update message, or opens the home screen. The repository stream is subscribed on the
 * IO scheduler and delivered on the main thread, and its disposable goes to the base presenter.
 * After subscribing, it queues a unique background work request. The update and later buttons
 * route to the Play Store or close the app.
 */
package com.welravia.mainapp.home.presenter

import androidx.work.ExistingWorkPolicy
import com.welravia.mainapp.core.model.workers.SyncApplicationVersionControlWorker
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.home.model.ApplicationVersionControlRepository
import app.navigation.HomeShellView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ForcedUpdatePresenter(private val repository: ApplicationVersionControlRepository) :
    BasePresenter<HomeShellView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposables(
            repository.observeApplicationVersionControl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A minimumVersion that is missing or not numeric, such as "abc", emits
                    // nothing to the view. "700" takes the update branch, and "600" opens the home
                    // screen.
                    it.minimumVersion?.toIntOrNull()?.let { version ->
                        // A required version above 673 means this build has to be updated
                        if (version > 673) {
                            // In the update branch, a null message hides any message already
                            // shown.
                            it.message?.let { message ->
                                viewState.showMessage(message)
                            } ?: viewState.hideMessage()
                        } else {
                            viewState.openHomeScreen()
                        }
                    }
                }
        )

        // With APPEND, a request queued while earlier "synchronization" work is still pending is
        // chained after that work rather than replacing it.
        appWorkManager.enqueueUniqueWork(
            "synchronization",
            ExistingWorkPolicy.APPEND,
            SyncApplicationVersionControlWorker.createRequest()
        )
    }

    fun onUpdateButtonClicked() {
        viewState.showAppInPlayStore()
    }

    fun onLaterClicked() {
        viewState.closeApp()

    }
}
