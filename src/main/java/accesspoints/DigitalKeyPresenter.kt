package accesspoints

import com.welravia.mainapp.core.presenter.BasePresenter
import contract.DigitalKeyView
import io.reactivex.disposables.Disposable

/**
 * Presenter of a phone-key screen: start() opens the door through the subclass's openDoor(), on the
 * first attach of the view and again from the retry card.
 */
abstract class DigitalKeyPresenter : BasePresenter<DigitalKeyView>() {

    abstract fun openDoor()

    fun start() = openDoor()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        start()
    }

    protected fun addDisposable(disposable: Disposable) = addDisposables(disposable)
}
