package com.welravia.mainapp.core.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

open class BasePresenter<View: MvpView>: MvpPresenter<View>(), LifecycleOwner {

    /**
     * Lazy, so the registry is created on first use rather than during construction.
     */
    private val lifecycleRegistryLazy = lazy { LifecycleRegistry(this) }
    private val disposables = CompositeDisposable()

    override fun attachView(view: View) {
        super.attachView(view)
        getLifecycleRegistry().setCurrentState(Lifecycle.State.STARTED)
    }

    override fun detachView(view: View) {
        super.detachView(view)
        getLifecycleRegistry().setCurrentState(Lifecycle.State.CREATED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If no state was ever set, the registry is left in INITIALIZED rather than moved straight
        // to DESTROYED.
        if (getLifecycleRegistry().currentState != Lifecycle.State.INITIALIZED) {
            getLifecycleRegistry().setCurrentState(Lifecycle.State.DESTROYED)
        }
        disposables.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getLifecycleRegistry().setCurrentState(Lifecycle.State.CREATED)
        onBind()
        onAttach()
    }

    /** The view state, by the name presenters read it. */
    val view: View get() = viewState

    /** Hooks run once, when the first view attaches. */
    open fun onBind() {}
    open fun onAttach() {}

    /**
     * Everything added here is held in one CompositeDisposable, which onDestroy() acts on.
     */
    protected fun addDisposables(vararg d: Disposable) {
        disposables.addAll(*d)
    }
    protected fun addDisposables(d: Disposable) { disposables.add(d) }
    /** Ends every subscription added so far; later ones can still be added. */
    protected fun clearDisposables() = disposables.clear()

    override fun getLifecycle(): LifecycleRegistry = getLifecycleRegistry()

    private fun getLifecycleRegistry(): LifecycleRegistry {
        return lifecycleRegistryLazy.value
    }

}
