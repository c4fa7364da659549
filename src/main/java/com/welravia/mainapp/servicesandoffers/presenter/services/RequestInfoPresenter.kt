/*
 * Loads one service request by id on the io scheduler when the view first attaches and passes it
 * to showDetails on the main thread; load errors are ignored, and the subscription is handed to
 * addDisposables.
 */
package com.welravia.mainapp.servicesandoffers.presenter.services

import app.servicerequest.view.ServiceDetailView
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import io.reactivex.schedulers.Schedulers

class RequestInfoPresenter(
    private val serviceRequestId: String,
) : BasePresenter<ServiceDetailView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val disposable = ServicesAndOffersRepository.getServiceRequest(serviceRequestId)
            .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(viewState::showDetails, {})
        addDisposables(disposable)
    }

}
