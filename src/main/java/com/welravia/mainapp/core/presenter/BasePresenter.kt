package com.welravia.mainapp.core.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.presenter.registry.d_2
import app.presenter.registry.g_2

open class BasePresenter<View: g_2>: d_2<View>(), LifecycleOwner {

    /**
     * Lazy, so the registry is created on first use rather than during construction.
     */
    private val lifecycleRegistryLazy = lazy { LifecycleRegistry(this) }
    private val disposables = CompositeDisposable()

    override fun J(view: View) {
        super.J(view)
        getLifecycleRegistry().setCurrentState(Lifecycle.State.STARTED)
    }

    override fun M(view: View) {
        super.M(view)
        getLifecycleRegistry().setCurrentState(Lifecycle.State.CREATED)
    }

    override fun R() {
        super.R()
        // If no state was ever set, the registry is left in INITIALIZED rather than moved straight
        // to DESTROYED.
        if (getLifecycleRegistry().currentState != Lifecycle.State.INITIALIZED) {
            getLifecycleRegistry().setCurrentState(Lifecycle.State.DESTROYED)
        }
        disposables.dispose()
    }

    override fun S() {
        super.S()
        getLifecycleRegistry().setCurrentState(Lifecycle.State.CREATED)
    }

    /**
     * Everything added here is held in one CompositeDisposable, which R() acts on.
     */
    protected fun addDisposables(vararg d: Disposable) {
        disposables.addAll(*d)
    }

    override fun getLifecycle(): LifecycleRegistry = getLifecycleRegistry()

    private fun getLifecycleRegistry(): LifecycleRegistry {
        return lifecycleRegistryLazy.value
    }

}
