package accesspoints

import com.welravia.mainapp.core.presenter.BasePresenter
import io.reactivex.disposables.Disposable
import moxy.MvpView

/**
 * Presenter of a "turn Bluetooth on" screen: start(), called once Bluetooth is on, runs the subclass's proceed().
 */
abstract class BaseLockSettingsPresenter<V : MvpView> : BasePresenter<V>() {

    open fun proceed() {}

    fun start() = proceed()

    protected fun addDisposable(disposable: Disposable) = addDisposables(disposable)
}
