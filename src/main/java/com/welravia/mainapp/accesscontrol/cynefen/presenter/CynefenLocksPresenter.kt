/*
 * Loads the Cynefen locks into the access-point list and handles favouriting and opening them. On
 * first attach, the repository's locks are fetched on the io scheduler, stored with
 * setAccessPoints and shown. Later actions look a lock up by id through the repository. Every
 * subscription is handed to addDisposables.
 */
package com.welravia.mainapp.accesscontrol.cynefen.presenter

import accesspoints.AccessPointPresenter
import com.welravia.mainapp.accesscontrol.cynefen.model.CynefenRepository
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.frontdesk.callbacks.AccessPoint
import app.ui.access.SaltoFlowView
import io.reactivex.schedulers.Schedulers

/**
 * Cynefen 锁列表 Presenter
 */
class CynefenLocksPresenter(
    private val cynefenRepository: CynefenRepository
) : AccessPointPresenter<SaltoFlowView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each repository lock becomes an AccessPoint carrying its id, name and favourite
        // flag.
        val cynefenLocksDisposable = cynefenRepository.fetchCynefenLocks()
            .map { it.map { result -> AccessPoint(result.id, result.name, result.isFavourite, false) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Progress is shown when the fetch is subscribed, and hidden in doFinally whether
                // the fetch succeeds, fails or is disposed.
                viewState.showProgress()
            }
            .doFinally {
                viewState.hideProgress()
            }
            .subscribe({ models ->
                setAccessPoints(models)
                viewState?.showAccessPoints(models)
            }, { error ->
                showError(error)
            })
        addDisposables(cynefenLocksDisposable)
    }

    override fun onFavouriteToggled(accessPointId: String) {
        val disposable = cynefenRepository.getCynefenLock(accessPointId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // 更新收藏状态
                val updated = result.copy(isFavourite = !result.isFavourite)
                // The favourite flag is inverted from the fetched lock, so a lock with isFavourite
                // true is passed to updateFavouriteLock with false.
                cynefenRepository.updateFavouriteLock(updated)
            }, { error ->
                showError(error)
            })
        addDisposables(disposable)
    }

    override fun onAccessPointSelected(accessPointId: String) {
        val disposable = cynefenRepository.getCynefenLock(accessPointId)
            .flatMap { result ->
                // 获取 remoteId
                val remoteId = result.remoteId
                // Locks without a remoteId cannot be opened; unlockAccessPoint is called only when one is
                // present, otherwise the generic error is shown.
                if (remoteId != null) {
                    cynefenRepository.unlockAccessPoint(remoteId)
                } else {
                    Single.error<Unit>(NoSuchElementException())
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Marks the access point busy for the length of the unlock request.
                updateAccessPointStatus(accessPointId, true)
            }
            .doFinally {
                // doFinally clears the busy flag after success, error or disposal, so the item is
                // never left marked busy.
                updateAccessPointStatus(accessPointId, false)
            }
            .subscribe({
                // Reached only when unlockAccessPoint succeeds; both a missing remoteId and a
                // failed unlock go to showError instead.
                viewState.showSuccessSnackBar(getStringResource(R.string.open_door_success_message))
            }, { error ->
                showError(error)
            })
        addDisposables(disposable)
    }

    override fun openDigitalKey() {
        // Opens the digital key screen with an empty key; the ?. call does nothing when viewState
        // is null.
        viewState?.openDigitalKeyScreen("")
    }
}
