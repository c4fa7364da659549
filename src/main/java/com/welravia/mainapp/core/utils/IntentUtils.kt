/*
 * Builds ready-made Intents for calls, dialing, camera, calendar, login, map directions, store
 * pages, image picking, email, SMS and web links. It also adds a resolveActivity extension that
 * checks whether an installed app can handle an Intent before the caller acts on it. None of the
 * builders starts an activity; launching is left to the caller.
 */
package com.welravia.mainapp.core.utils

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.provider.MediaStore
import android.widget.Toast
import com.welravia.mainapp.login.view.viewcontrollers.activities.LoginActivity
import com.welravia.src.R
import java.net.URLEncoder

/**
 * ACTION_CALL places the call at once, unlike makeDialIntent, and needs the CALL_PHONE permission;
 * the number goes into the tel: URI unencoded.
 */
fun makeCallIntent(number: String) = Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))

fun makeImageCaptureIntent() = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

fun makeDialIntent(number: String) = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))

fun makePlayStoreIntent(packageName: String) = Intent(
    Intent.ACTION_VIEW,
    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
)

fun makeCalendarEventIntent() =
    Intent(Intent.ACTION_INSERT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .setType("vnd.android.cursor.item/event")

/**
 * CLEAR_TASK combined with NEW_TASK empties the existing task before LoginActivity starts, so Back
 * cannot return to earlier screens.
 */
fun makeLoginIntent() =
    Intent(applicationContext, LoginActivity::class.java)
        .addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        )

fun makeMapDirectionsIntent(directions: String) =
    // URL encode to keep the URI valid; a special character such as "#" could otherwise make it incorrect
    URLEncoder.encode(directions, "UTF-8")
        .let { encodedDirections ->
            val uri = Uri.parse(getFormattedString(R.string.directions_dialog_map_base_uri, encodedDirections))
            // The encoded text fills the directions_dialog_map_base_uri format resource; for
            // example, "Main St #5" becomes "Main+St+%235".
            Intent(Intent.ACTION_VIEW, uri)
        }

/**
 * The market: scheme is handled by an installed store app, whereas the https URL in
 * makePlayStoreIntent can also open in a browser.
 */
fun makeMarketIntent(packageName: String) = Intent(
    Intent.ACTION_VIEW,
    Uri.parse("market://details?id=$packageName")
)

fun makePickImageIntent(): Intent {
    val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")
    // The chooser is created with an empty title.
    return Intent.createChooser(galleryIntent, "")
}

/**
 * ACTION_SENDTO with a mailto: URI limits the handlers to email apps.
 */
fun makeEmailIntent(emailAddress: String) = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$emailAddress"))

fun makeSmsIntent(number: String) = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$number"))

fun makeViewLinkIntent(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link.ensureHttpsUrl()))

// Runs onComponentFound when an activity can handle this intent, otherwise shows toastMessage if given
inline fun Intent.resolveActivity(
    toastMessage: String? = getStringResource(R.string.error_no_app_found),
    onComponentFound: (Intent) -> Unit = {}
): ComponentName? = resolveActivity(applicationContext.packageManager)
    .also { componentName ->
        if (componentName != null) {
            // The inner resolveActivity call is Intent's own member that takes a PackageManager,
            // so this is not recursion; the resolved ComponentName is returned whether or not the
            // callback runs.
            onComponentFound(this)
        } else if (toastMessage != null) {
            // Passing null as toastMessage suppresses the message; the function still returns
            // null.
            Toast.makeText(applicationContext, toastMessage, Toast.LENGTH_SHORT).show()
        }
    }
