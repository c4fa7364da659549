/*
 * Forwards the names the smart-home screens use to helpers defined elsewhere. Only filter and
 * formatDateRangeWithTime add logic of their own. filter drops values that fail the predicate, so
 * the result keeps its last accepted value. formatDateRangeWithTime passes the same instant as
 * start and end, so one date and time is shown in the given zone.
 */
package com.welravia.mainapp.core.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

/* The names the smart-home screens call the helpers of LiveDataUtils.kt and ViewUtilsKt.kt by. */

fun <A, B> combineLatest(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> = combineLatestLiveData(a, b)

/**
 * The unchecked casts turn out-projected LiveData into the invariant types combineLatestLiveData
 * takes. JvmName is needed because this extension and the top-level combineLatest erase to the
 * same JVM signature.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("combineLatestWith")
fun <A, B> LiveData<out A>.combineLatest(b: LiveData<out B>): LiveData<Pair<A, B>> = combineLatestLiveData(this as LiveData<A>, b as LiveData<B>)

/**
 * The result of the vararg combine is cast unchecked to an array of nullable values.
 */
@Suppress("UNCHECKED_CAST")
fun combineLatestArray(vararg array: LiveData<*>): LiveData<Array<Any?>> = combineLatestLiveData(*array) as LiveData<Array<Any?>>

/**
 * The receiver becomes the argument of the one-argument liveDataOf.
 */
fun <T> T.liveDataOf(): LiveData<T> = liveDataOf(this)

fun <A, B> mapLiveData(source: LiveData<A>, function: (A) -> B): LiveData<B> = source.mapLiveData(function)

/** Passes on only the values the predicate accepts. */
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> = MediatorLiveData<T>().also { result ->
    result.addSource(this) { if (predicate(it)) result.value = it }
}

/**
 * Adapts the four-argument callback to the named onItemSelected parameter of
 * setOnItemSelectedListener.
 */
inline fun Spinner.setOnItemSelected(crossinline onSelect: (AdapterView<*>, View, Int, Long) -> Unit) =
    setOnItemSelectedListener(onItemSelected = { parent, view, position, id -> onSelect(parent, view, position, id) })

fun android.view.ViewGroup.inflateItem(layoutRes: Int) = inflate2(layoutRes)

/**
 * Same call as inflateItem; both names inflate through inflate2.
 */
fun android.view.ViewGroup.inflateView(layoutRes: Int) = inflate2(layoutRes)

/** The date and time of day, e.g. when a guest's access ends. */
fun java.util.Date.formatDateRangeWithTime(zone: java.util.TimeZone = java.util.TimeZone.getDefault()): String =
    android.text.format.DateUtils.formatDateRange(applicationContext, java.util.Formatter(StringBuilder(50), java.util.Locale.getDefault()),
        time, time, android.text.format.DateUtils.FORMAT_SHOW_DATE or android.text.format.DateUtils.FORMAT_SHOW_TIME, zone.id).toString()
