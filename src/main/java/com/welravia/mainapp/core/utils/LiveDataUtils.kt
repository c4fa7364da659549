/*
 * Provides LiveData helpers: seeding a MutableLiveData with a value, map and switchMap shorthands,
 * combiners that emit only after every source holds a non-null value, and first(). The combiners
 * keep each source's latest value in local state captured by MediatorLiveData callbacks, which run
 * only while the result has active observers.
 */
package com.welravia.mainapp.core.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

/**
 * Assigning value goes through setValue, so this must run on the main thread.
 */
fun <T> liveDataOf(data: T) = MutableLiveData<T>().apply { value = data }

fun <A, B> LiveData<A>.mapLiveData(function: (A) -> B): LiveData<B> = Transformations.map(this, function)

fun <A, B> LiveData<A>.switchMapLiveData(function: (A) -> LiveData<B>): LiveData<B> = Transformations.switchMap(this, function)

fun <A, B> combineLatestLiveData(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
    var lastA: A? = null
    var lastB: B? = null
    val result = MediatorLiveData<Pair<A, B>>()

    // Emits only once both sources have provided a non-null value
    @Synchronized
    fun set() {
        val a: A? = lastA
        val b: B? = lastB
        if (a != null && b != null) {
            result.value = Pair(a, b)
        }
    }

    result.addSource(a) {
        // A later null from this source clears lastA and stops emissions until a non-null value
        // arrives again.
        lastA = it
        set()
    }

    result.addSource(b) {
        lastB = it
        set()
    }
    return result
}

fun combineLatestLiveData(vararg array: LiveData<*>): LiveData<Array<Any>> {
    val results = arrayOfNulls<Any>(array.size)

    val result = MediatorLiveData<Array<Any>>()

    fun emit() {
        // Example: with three sources, values at indexes 0 and 2 emit nothing; once index 1
        // arrives, all three are emitted, and every later change re-emits.
        if (results.all { it != null }) {
            result.value = results.requireNoNulls()
        }
    }

    array.forEachIndexed { index, liveData ->
        result.addSource(liveData) {
            results[index] = it
            emit()
        }
    }
    return result
}

fun <T> LiveData<T>.first(): LiveData<T> {
    val result = SingleLiveEvent<T>()

    // Forwards this source's values through a SingleLiveEvent
    result.addSource(this) {
        result.value = it
    }
    return result
}
