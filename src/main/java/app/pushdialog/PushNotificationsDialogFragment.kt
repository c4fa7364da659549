/*
 * Shows a cancelable alert asking the user to turn on push notifications. Cancel turns
 * notifications off. OK turns them on, except on API 33 or later while the notification permission
 * is missing, when the fallback given to setPermissionFallback runs instead. The fallback lives
 * only in this instance, so after the fragment is recreated it is null until it is set again.
 */
package app.pushdialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.welravia.mainapp.fcm.BLPushNotifications
import com.welravia.src.R

class PushNotificationsDialogFragment : DialogFragment() {

    private var permissionFallback: (() -> Unit)? = null

    companion object {
        val TAG: String = PushNotificationsDialogFragment::class.java.simpleName

        fun create(): PushNotificationsDialogFragment = PushNotificationsDialogFragment()

        private fun onCancelClicked(di: DialogInterface, i: Int) {
            BLPushNotifications.enableNotifications(false)
        }

        private fun onOkClicked(fragment: PushNotificationsDialogFragment, di: DialogInterface, i: Int) {
            // On Android 13+ the fallback runs instead while the notification permission is missing
            if (Build.VERSION.SDK_INT >= 33) {
                val permission = "android.permission.POST_NOTIFICATIONS"
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != 0) {
                    // The return skips enabling, so with no fallback set, tapping OK only closes
                    // the dialog.
                    fragment.permissionFallback?.invoke()
                    return
                }
            }
            BLPushNotifications.enableNotifications(true)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Because the dialog is cancelable, dismissing it with back or an outside tap runs neither
        // handler and leaves the notification setting unchanged.
        return AlertDialog.Builder(requireContext())
            .setCancelable(true)
            .setTitle(R.string.push_notifications_title)
            .setMessage(R.string.push_notifications_message)
            .setNegativeButton(R.string.push_notifications_cancel) { di: DialogInterface, i: Int ->
                onCancelClicked(di, i)
            }
            .setPositiveButton(R.string.push_notifications_ok) { di: DialogInterface, i: Int ->
                onOkClicked(this, di, i)
            }
            .create()
    }

    fun setPermissionFallback(fallback: () -> Unit) {
        permissionFallback = fallback
    }
}
