package app.auth3

import clay.callbacks.Callback
import com.welravia.mainapp.networkold.BLClientOld

/**
 * Thin pass-through to BLClientOld; email, token and password are sent unvalidated.
 */
object AccountService {
    fun sendResetEmail(email: String): Callback<Boolean> = BLClientOld.apiService.sendResetEmail(email)

    fun confirmPasswordReset(token: String, newPassword: String): Callback<Boolean> =
        BLClientOld.apiService.resetPassword(token, newPassword)
}
