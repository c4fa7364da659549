/*
 * Gathers app-wide helpers that reach the application context and services through BLApplication's
 * static members: resource and color lookups, date parsing, truncation and locale formatting, URI
 * file names, WorkManager and Realm shortcuts, fragment swapping in the activity's R.id.fragment
 * container, and small Kotlin scope helpers. Nearly every function reads BLApplication.appContext
 * again on each call and keeps no state of its own. The fragment helpers share the back-stack name
 * main_back_stack: changeFragmentWithTransaction adds entries under it and clears them, and
 * popMainBackStack pops them.
 */
@file:JvmName("UtilsKt")
package com.welravia.mainapp.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Html
import android.text.format.DateUtils
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.webkit.MimeTypeMap

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkManager

import com.welravia.authorization.ContextProvider
import com.welravia.mainapp.BLApplication
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.model.ValueHolder
import com.welravia.src.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.sollarix.core.external.SollarixCore

import id.KeyService

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmQuery

import java.io.File
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Formatter
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Each of these getters reads BLApplication again on every access and keeps no copy here.
 */
public val applicationContext: Context
    get() = BLApplication.appContext

public val keyService: KeyService
    get() = BLApplication.keyService

public val sollarixCore: SollarixCore
    get() = BLApplication.sollarixCore

public val notificationHelper: NotificationHelper
    get() = BLApplication.notificationHelper

public val analytics: FirebaseAnalytics
    get() = BLApplication.analytics

public fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(BLApplication.appContext, id)

/**
 * The hex digits come without a leading '#', which is added here; for example "FF0000" gives
 * opaque red. Text that Color.parseColor cannot read makes it throw IllegalArgumentException.
 */
public fun toColorDrawable(hexColor: String): ColorDrawable {
    return ColorDrawable(Color.parseColor("#$hexColor"))
}

public fun getColorStateList(@ColorRes id: Int): ColorStateList? =
    ContextCompat.getColorStateList(applicationContext, id)

public fun String.ensureHttpsUrl(): String {
    return if (startsWith("http://") || startsWith("https://")) this else "https://$this"
}


/**
 * Builds a new RealmList that holds the same elements in the same order.
 */
public fun <T> List<T>.toRealmList(): RealmList<T> {
    val l = RealmList<T>()
    l.addAll(this)
    return l
}

/**
 * Items are grouped by `primary`, and those with a null `primary` are the roots. Breadth-first,
 * each polled item takes the group whose `primary` equals its `fallback`. Only items that end up
 * with children get `setEnabled(true)`; it is never cleared.
 */
public fun <T, E : ValueHolder<T>> List<E>.sortParentsBeforeChildren(): List<E> {
    val rv = mutableListOf<E>()
    // The fold fills a LinkedHashMap, so groups and the items within them keep their input order,
    // and that order carries into the result.
    val childrenMap = mutableMapOf<T?, MutableList<E>>()
        .apply {
            this@sortParentsBeforeChildren.fold(this) { map, item ->
                map.apply {
                    getOrPut(item.primary) { mutableListOf() }.add(item)
                }
            }
        }
    val todo = LinkedList<E>()
        .apply {
            // The root group is taken out first. An item whose fallback is null therefore finds no
            // group later and gets no children.
            childrenMap.remove(null)
                ?.run { this@apply.addAll(this) }
        }
    while (todo.isNotEmpty()) {
        val next = todo.poll()
        // remove, not get, lets each group be claimed once. If two items share a fallback, only
        // the first polled takes the children. Example: A(primary null, fallback 1), B(primary 1,
        // fallback 2), C(primary 2) give [A, B, C], and A and B are enabled.
        childrenMap.remove(next.fallback)
            ?.run {
                next.setEnabled(true)
                todo.addAll(this)
            }
        rv.add(next)
    }

    // Groups that no polled item claimed, such as items whose primary matches no fallback, go at
    // the end in map order and are not enabled.
    childrenMap.forEach { entry ->
        if (entry.value.isNotEmpty()) {
            rv.addAll(entry.value)
        }
    }
    return rv
}


/**
 * Splits on ';' and ',' and checks each trimmed part. An empty part, such as the one after a
 * trailing separator, fails the pattern and rejects the whole string. Because the function is
 * inline, the return inside forEach leaves the function itself. The pattern is compiled again for
 * each part.
 */
public inline fun String.isValidEmailOrEmails(): Boolean {
    this
        .splitToSequence(";", ",")
        .map { it.trim() }
        .forEach { mail ->
            val pattern: Pattern = Pattern.compile("^(([a-zA-Z0-9_\\-\\.\\'\\+]+)@([a-zA-Z0-9_\\-\\.]+)\\.([a-zA-Z]{2,5}){1,25})$")
            val matcher: Matcher = pattern.matcher(mail)
            if (!matcher.matches()) {
                return false
            }
        }
    return true
}

/**
 * Null or blank input returns null without parsing. Any other text that does not match dateFormat
 * makes SimpleDateFormat.parse throw ParseException. A new formatter is made on each call, so none
 * is shared between threads.
 */
public fun parseDate(dateFormat: String, value: String?, timeZone: TimeZone = TimeZone.getDefault()): Date? {
    val formatter = SimpleDateFormat(dateFormat, Locale.getDefault()).apply { this.timeZone = timeZone }
    return if (!value.isNullOrBlank()) formatter.parse(value) else null
}

public fun daysBetween(expireDate: Date, postDate: Date): Int {
    // Both dates are moved to UTC midnight before subtracting, so the time of day has no effect.
    // Day 10 at 08:00 and day 7 at 23:00 become day 10 and day 7, which gives 3. The result is
    // negative when expireDate is earlier than postDate.
    return (expireDate.startOfDay().time - postDate.startOfDay().time)
        .let { TimeUnit.DAYS.convert(it, TimeUnit.MILLISECONDS).toInt() }
}

public fun daysBetweenText(expireDate: Date, postDate: Date): String {
    return daysBetween(expireDate, postDate).toString()
}


/**
 * Zeroes the time of day in `timeZone`, which defaults to `CalendarUtils.utcTimeZone`.
 */
public fun Date.startOfDay(timeZone: TimeZone = CalendarUtils.utcTimeZone): Date {
    return Calendar.getInstance(timeZone).run {
        time = this@startOfDay
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        time
    }
}

/**
 * Walks the fields from smallest to largest and sets each to 0 until it reaches `field`, which it
 * keeps. With HOUR_OF_DAY, milliseconds, seconds and minutes are cleared. If `field` is not in the
 * list, all seven fields are set to 0. Uses the default time zone.
 */
private fun Date.truncateToField(field: Int): Date {
    return Calendar.getInstance().run {
        time = this@truncateToField
        listOf(
            Calendar.MILLISECOND,
            Calendar.SECOND,
            Calendar.MINUTE,
            Calendar.HOUR_OF_DAY,
            Calendar.DAY_OF_MONTH,
            Calendar.MONTH,
            Calendar.YEAR
        ).forEach {
            if (field == it) {
                return@run time
            } else {
                set(it, 0)
            }
        }
        time
    }
}

internal fun getDimension(@DimenRes id: Int): Float = applicationContext.resources.getDimension(id)

internal fun getDimensionPixelSize(@DimenRes id: Int): Int = applicationContext.resources.getDimensionPixelSize(id)

/**
 * Looks the name up among the platform's "android" dimens, not the app's. getIdentifier returns 0
 * when the name is unknown, and the result is then 0 pixels.
 */
internal fun getDimensionPixelSizeByName(key: String): Int {
    val resourceId: Int = applicationContext.resources.getIdentifier(key, "dimen", "android")
    if (resourceId > 0) {
        return applicationContext.resources.getDimensionPixelSize(resourceId)
    }
    return 0
}

/**
 * Turns an unknown resource id into null instead of letting Resources.NotFoundException escape.
 */
internal fun getDrawableOrNull(@DrawableRes drawableId: Int): Drawable? {
    return try {
        ContextCompat.getDrawable(applicationContext, drawableId)
    } catch (e: Resources.NotFoundException) {
        null
    }
}

/**
 * No default type is passed, so resourceName must carry its type, as in "drawable/name". When
 * nothing matches, the result is 0.
 */
inline fun getResourceIdByName(resourceName: String): Int {
    return applicationContext.resources.getIdentifier(resourceName, null, applicationContext.packageName)
}

/**
 * The receiver becomes the suffix of the drawable name. A null receiver looks up
 * "calendar_event_null", and the result is 0 when no such drawable exists.
 */
internal fun String?.toResourceId(): Int {
    return applicationContext.resources.getIdentifier(
        /* name = */ "calendar_event_$this",
        /* defType = */ "drawable",
        /* defPackage = */ BLApplication.appContext.packageName
    )
}

/**
 * A null receiver gives an empty string. From API 24 the legacy mode flag is passed explicitly,
 * and older devices use the single-argument form.
 */
internal fun String?.toSpannedFromHtml(): CharSequence {
    return this
        ?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(it)
            }
        } ?: ""
}

/**
 * Moves back one day in CalendarUtils.getTimeZone() and sets 23:59:00 there. Milliseconds are not
 * set.
 */
fun getYesterdayEndTime(): Date {
    return Calendar.getInstance(CalendarUtils.getTimeZone()).let {
        it.add(Calendar.DATE, -1)
        it[Calendar.HOUR_OF_DAY] = 23
        it[Calendar.MINUTE] = 59
        it[Calendar.SECOND] = 0
        it.time
    }
}

/**
 * Both sides are truncated at the same field first. With MINUTE, 10:05:59 is before 10:06:00, but
 * 10:05:10 is not before 10:05:50.
 */
fun Date.isBeforeByField(date: Date, field: Int): Boolean = truncateToField(field).before(date.truncateToField(field))

/**
 * For content URIs the resolver's display name is used. Any other scheme takes the last path
 * segment through File.name, and a URI with no path gives null.
 */
public fun Uri.getFileName(): String? {
    return when (scheme) {
        "content" -> queryDisplayName(this)
        else -> path?.let { File(it).name }
    }
}

private fun queryDisplayName(uri: Uri): String? {
    // Any failure turns into null. This includes an empty cursor, where getString throws because
    // moveToFirst's result is ignored, and a missing DISPLAY_NAME column. A null cursor also gives
    // null.
    return runCatching {
        applicationContext.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            cursor.getString(columnIndex)
        }
    }.getOrNull()
}

public inline fun Uri.getMimeType(): String? {
    // The extension is the text after the last dot, so "report.final.pdf" gives "pdf". A name
    // without a dot is passed whole as the extension.
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileName()?.split(".")?.last())
}

public fun getIntegerResource(@IntegerRes id: Int): Int = applicationContext.resources.getInteger(id)

public fun getIntArrayResource(@ArrayRes arrayId: Int): IntArray = applicationContext.resources.getIntArray(arrayId)


public fun getStringResource(@StringRes stringId: Int): String {
    return applicationContext.getString(stringId)
}

public fun getFormattedString(@StringRes stringId: Int, vararg formatParams: Any): String {
    return applicationContext.getString(stringId, *formatParams)
}
@JvmName("stringResourceOf")
fun @receiver:StringRes Int.getStringResource(): String = getStringResource(this)
@JvmName("formattedStringOf")
fun @receiver:StringRes Int.getFormattedString(vararg formatParams: Any): String = applicationContext.getString(this, *formatParams)

fun getQuantityStringFormatted(@PluralsRes resId: Int, count: Int, vararg formatParams: Any): String =
    applicationContext.resources.getQuantityString(resId, count, *formatParams)

/**
 * The fold fills an IntArray as long as the typed array, and entries that are not resource
 * references become 0. The typed array is recycled only after every id has been read.
 */
public fun getTypedArrayResourceIds(@ArrayRes arrayId: Int): IntArray {
    return applicationContext.resources.obtainTypedArray(arrayId).run {
        (0 until length()).fold(IntArray(length())) { rv, x ->
            rv[x] = getResourceId(x, 0)
            rv
        }
            .also { recycle() }
    }
}

public val appWorkManager: WorkManager
    get() = WorkManager.getInstance(applicationContext)

/**
 * The lint check is silenced because the returned WorkContinuation does nothing until the caller
 * enqueues it.
 */
@SuppressLint("EnqueueWork")
public inline fun WorkManager.beginUniqueWorkChain(
    uniqueWorkName: String,
    workPolicy: ExistingWorkPolicy,
    uniqueWork: OneTimeWorkRequest
): WorkContinuation = beginUniqueWork(
    uniqueWorkName,
    workPolicy,
    uniqueWork
)

public inline fun WorkManager.enqueueUniqueWork(
    uniqueWorkName: String,
    workPolicy: ExistingWorkPolicy,
    uniqueWork: OneTimeWorkRequest
) {
    // Inside this extension, the call resolves to WorkManager's own enqueueUniqueWork, because
    // member functions take precedence over extensions with the same signature.
    enqueueUniqueWork(
        uniqueWorkName,
        workPolicy,
        uniqueWork
    )
}

/**
 * beginGroup and endGroup wrap whatever the block adds in one parenthesised condition, for example
 * group { equalTo(a).or().equalTo(b) }. The block must return with the query in a state where
 * endGroup is valid.
 */
public fun <T : RealmModel> RealmQuery<T>.group(groupContent: RealmQuery<T>.() -> Unit): RealmQuery<T> {
    beginGroup()
    groupContent()
    endGroup()
    return this
}

fun FragmentActivity.changeFragmentWithTransaction(
    fragment: Fragment,
    addToBackStack: Boolean = false,
    tag: String? = null,
    replaceFragment: Boolean = true,
    removeBackStack: Boolean = !addToBackStack,
    allowStateLoss: Boolean = false,
    transactionBlock: FragmentTransaction.() -> Unit = {}
) {
    // Returns before any transaction is begun, so nothing is committed to an activity that is
    // finishing.
    if (isFinishing) {
        // activity finishing, nothing to change
        return
    }
    // `transactionBlock` runs before the add or replace below, so animations set there apply to it.
    supportFragmentManager.beginTransaction().apply { transactionBlock() }.also {
        if (addToBackStack) {
            // Every main-screen entry uses the same name, so popMainBackStack and the pop below
            // can find them.
            it.addToBackStack("main_back_stack")
        }
        if (removeBackStack) {
            // Fragments in this app have their own back stack, we need to pop it on any main screen change
            val mainFragment = supportFragmentManager.findFragmentById(R.id.fragment)
            mainFragment?.apply { (childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)) }
            // popBackStack is queued, not run at once. It is requested before the commit below, so
            // the old entries go before the new fragment is added.
            supportFragmentManager.popBackStack("main_back_stack", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // replaceFragment false adds the fragment over the current one; allowStateLoss commits even after the state is saved
        if (replaceFragment) it.replace(R.id.fragment, fragment, tag) else it.add(R.id.fragment, fragment, tag)
        if (allowStateLoss) it.commitAllowingStateLoss() else it.commit()
    }
}

inline fun FragmentActivity.changeFragment(
    fragment: Fragment,
    addToBackStack: Boolean = false,
    animate: Boolean = false,
    tag: String? = null,
    replaceFragment: Boolean = true,
    removeBackStack: Boolean = !addToBackStack,
    allowStateLoss: Boolean = false
) {
    // The animation is set inside the transaction block, so it applies to both the add or replace
    // and its later pop.
    changeFragmentWithTransaction(fragment, addToBackStack, tag, replaceFragment, removeBackStack, allowStateLoss) {
        if (animate)
            setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit)
    }
}

fun FragmentActivity.popMainBackStack() {
    // Runs the pop at once, unlike the queued pop in changeFragmentWithTransaction, so the back
    // stack has already changed when this returns.
    supportFragmentManager.popBackStackImmediate("main_back_stack", FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

internal fun getNavigationBarHeight(): Int {
    // Only devices without hardware menu and back keys have a navigation bar
    val hasMenuKey = ViewConfiguration.get(applicationContext).hasPermanentMenuKey()
    val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
    // The platform dimen is picked by orientation. Portrait always uses navigation_bar_height.
    // Landscape uses the landscape value only on large screens, and small landscape screens get 0.
    return if (!hasMenuKey && !hasBackKey) {
        applicationContext.resources.configuration.let { conf ->
            val isPortrait = conf.orientation == Configuration.ORIENTATION_PORTRAIT
            val isLarge = (conf.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
            return@let when {
                isPortrait -> "navigation_bar_height"
                isLarge -> "navigation_bar_height_landscape"
                else -> null
            }?.let {
                getDimensionPixelSizeByName(it)
            } ?: 0
        }
    } else {
        return 0
    }
}

fun isPlayServicesAvailable(): Boolean {
    val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext)
    // Any result other than SUCCESS counts as unavailable, including states where an update or
    // user action could fix it.
    return result == ConnectionResult.SUCCESS
}


internal fun Date.formatDateOnly(zone: TimeZone = TimeZone.getDefault(), loc: Locale = Locale.getDefault()): String {
    val formatter = DateFormat.getDateInstance(DateFormat.SHORT, loc).apply { timeZone = zone }
    return formatter.format(this)
}

internal fun Date.formatDateTime(zone: TimeZone = TimeZone.getDefault(), loc: Locale = Locale.getDefault()): String {
    val formatter = DateFormat.getDateTimeInstance(
        DateFormat.SHORT,
        DateFormat.SHORT, loc
    ).apply {
        timeZone = zone
    }
    return formatter.format(this)
}

internal fun Date.formatTimeOnly(zone: TimeZone = TimeZone.getDefault(), loc: Locale = Locale.getDefault()): String {
    val formatter = DateFormat.getTimeInstance(DateFormat.SHORT, loc).apply { timeZone = zone }
    return formatter.format(this)
}

internal fun Date.formatDateWithPattern(
    dateFormat: String,
    zone: TimeZone = TimeZone.getDefault(),
    loc: Locale = Locale.getDefault()
): String {
    val formatter = SimpleDateFormat(dateFormat, loc).apply { timeZone = zone }
    return formatter.format(this)
}

internal fun Date.formatDateWithResourcePattern(
    @StringRes format: Int,
    zone: TimeZone = TimeZone.getDefault(),
    loc: Locale = Locale.getDefault()
): String {
    return formatDateWithPattern(getStringResource(format), zone, loc)
}

internal fun Date.formatDateRangeNumeric(
    zone: TimeZone = TimeZone.getDefault(),
    loc: Locale = Locale.getDefault()
): String {
    val fullFlags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_YEAR
    // Each call creates its own Formatter. Passing the same time as start and end makes
    // formatDateRange write a single date instead of a range.
    val formatter = Formatter(StringBuilder(50), loc)
    return DateUtils.formatDateRange(applicationContext, formatter, this.time, this.time, fullFlags, zone.id).toString()
}

internal fun Date.formatDateRangeMedium(
    zone: TimeZone = TimeZone.getDefault(),
    loc: Locale = Locale.getDefault()
): String {
    val fullFlags = DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH
    val formatter = Formatter(StringBuilder(50), loc)
    return DateUtils.formatDateRange(applicationContext, formatter, this.time, this.time, fullFlags, zone.id).toString()
}

internal fun Date.formatDateRangeCompact(
    zone: TimeZone = TimeZone.getDefault(),
    loc: Locale = Locale.getDefault()
): String {
    val fullFlags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_WEEKDAY
    val formatter = Formatter(StringBuilder(50), loc)
    return DateUtils.formatDateRange(applicationContext, formatter, this.time, this.time, fullFlags, zone.id).toString()
}

internal fun Date.formatDateRangeAbbrev(
    zone: TimeZone = TimeZone.getDefault(),
    loc: Locale = Locale.getDefault()
): String {
    val fullFlags =
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
    val formatter = Formatter(StringBuilder(50), loc)
    return DateUtils.formatDateRange(applicationContext, formatter, this.time, this.time, fullFlags, zone.id).toString()
}

internal fun Date.formatDateRangeMonthYear(
    zone: TimeZone = TimeZone.getDefault(),
    loc: Locale = Locale.getDefault()
): String {
    // FORMAT_NO_MONTH_DAY leaves the day out, so only the month and the year are shown.
    val fullFlags = DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
    val formatter = Formatter(StringBuilder(50), loc)
    return DateUtils.formatDateRange(applicationContext, formatter, this.time, this.time, fullFlags, zone.id).toString()
}

internal fun Date.formatFullDate(
    zone: TimeZone = TimeZone.getDefault(),
    loc: Locale = Locale.getDefault()
): String {
    val flags = DateUtils.FORMAT_SHOW_YEAR or
            DateUtils.FORMAT_SHOW_DATE or
            DateUtils.FORMAT_SHOW_WEEKDAY or
            DateUtils.FORMAT_ABBREV_MONTH
    val formatter = Formatter(StringBuilder(50), loc)
    return DateUtils.formatDateRange(applicationContext, formatter, this.time, this.time, flags, zone.id).toString()
}

internal fun formatPriceInBuildingCurrency(amount: Double): String {
    // There is no result when there is no building, no currency code, or a code that
    // Currency.getInstance rejects. In all three cases the function returns an empty string.
    val buildingCurrency = BuildingRepository.building?.currencyCode?.let {
        try {
            Currency.getInstance(it)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
    return buildingCurrency?.let {
        // The number style comes from the default locale, and only the currency is swapped for the
        // building's, with at most two fraction digits.
        val formatter = NumberFormat.getCurrencyInstance()
            .apply {
                maximumFractionDigits = 2
                currency = it
            }
        formatter.format(amount)
    } ?: ""
}

fun formatDurationMinutes(duration: Int): String {
    // Example: 135 minutes splits into 2 hours and 15 minutes and uses the hours-and-minutes
    // string. 60 uses the one-hour string, 75 the one-hour-and-minutes string, and 45 the
    // minutes-only string.
    val minutes = duration % 60
    val hours = duration / 60
    return when {
        hours == 0 -> getFormattedString(R.string.amenity_reservations_duration_minutes, minutes)
        hours == 1 && minutes == 0 -> getStringResource(R.string.amenity_reservations_duration_one_hour)
        hours == 1 && minutes > 0 -> getFormattedString(R.string.amenity_reservations_duration_one_hour_and_minutes, minutes)
        hours > 1 && minutes == 0 -> getFormattedString(R.string.amenity_reservations_duration_hours, hours)
        else -> getFormattedString(R.string.amenity_reservations_duration_hours_and_minutes, hours, minutes)
    }
}

public fun parsePointToLatLng(point: String): LatLng? {
    if (!point.contains("POINT")) {
        return null
    }

    // Takes the text between the first '(' and the first ')'. Input like "POINT(10.5 20.25)" lists
    // longitude first, so it gives lat 20.25 and lng 10.5. Anything other than one space between
    // the numbers, or text that is not a number, makes this throw.
    val coords = point.substring(point.indexOf("(") + 1, point.indexOf(")"))
    val latLng = coords.split(" ")

    val lat = latLng[1].toDouble()
    val lng = latLng[0].toDouble()

    return LatLng(lat, lng)
}

public fun metersToMiles(meters: Float): Float {
    // Multiplies by miles per meter, so 1000 m gives about 0.621 miles.
    return meters * 0.0006213712f
}

/**
 * Two null dates count as the same day, and one null date against a real one does not. Two real
 * dates are compared by CalendarUtils.isSameDay.
 */
internal fun Date?.isSameDay(other: Date?): Boolean = when {
    this == null && other == null -> true
    this == null || other == null -> false
    else -> CalendarUtils.isSameDay(this.time, other.time)
}

inline fun FirebaseAnalytics.logAnalyticsEvent(event: String, params: Bundle? = null) {
    logEvent(event, params)
}

/**
 * A null or empty list skips the block and gives null. A block that itself returns null gives the
 * same result.
 */
inline fun <E, R> List<E>?.ifNotEmpty(block: (List<E>) -> R): R? = if (!isNullOrEmpty()) {
    block(this)
} else {
    null
}

/**
 * Null, empty and whitespace-only strings all skip the block and give null.
 */
inline fun <R> String?.ifNotBlank(block: (String) -> R): R? = this?.takeIf(String::isNotBlank)?.let { block(it) }

@JvmName("ifValueNotBlank")
inline fun <R> ifNotBlank(value: String?, block: (String) -> R): R? = value.ifNotBlank(block)

inline fun <T> observableDidSet(
    initialValue: T,
    crossinline didSet: () -> Unit
): ObservableProperty<T> = object : ObservableProperty<T>(initialValue) {
    // afterChange runs after every assignment, including one that sets the same value again,
    // because beforeChange is not overridden.
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = didSet()
}

inline fun <T> observableDidSetWithValues(
    initialValue: T,
    crossinline didSet: (T, T) -> Unit
): ObservableProperty<T> = object : ObservableProperty<T>(initialValue) {
    // The old and new values are passed to didSet in that order.
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) =
        didSet(oldValue, newValue)
}
