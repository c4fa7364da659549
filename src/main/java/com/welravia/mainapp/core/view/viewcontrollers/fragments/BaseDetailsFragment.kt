/*
 * Base for detail fragments with a save menu item, whose taps are pushed into a subject and
 * debounced so that a burst of taps calls onDelayedStart once. The debounce subscription lives
 * from onStart to onStop, and the subject keeps no past events, so taps made while stopped are
 * lost. The view cache is cleared when the view is destroyed.
 */
package com.welravia.mainapp.core.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.welravia.src.R
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import contract.AmenityModuleContract

abstract class BaseDetailsFragment<T : AmenityModuleContract> : BaseMvpFragment<T>() {

    private var subscription: Disposable? = null

    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Receives one event per save tap and feeds the debounced stream built in onStart.
     */
    private val saveRequests = PublishSubject.create<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_save) {
            saveRequests.onNext(Unit)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()

        // Emits only after one second with no further taps, on the main thread, e.g. taps at 0 s
        // and 0.5 s give one call near 1.5 s.
        subscription = saveRequests.debounce(1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    onDelayedStart()
                }
    }

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Does nothing by default; subclasses override it to act on a debounced save.
     */
    open fun onDelayedStart() {

    }

}
