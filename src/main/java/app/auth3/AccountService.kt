/*
 * Forwards password-reset requests unchanged to BLClientOld.apiService and returns its Single
 * without added scheduling or error handling.
 */
package app.auth3

import io.reactivex.Single
import com.welravia.mainapp.networkold.BLClientOld

object AccountService {
    fun sendResetEmail(email: String): Single<Boolean> = BLClientOld.apiService.forgotPassword(email)

    fun confirmPasswordReset(token: String, newPassword: String): Single<Boolean> =
        BLClientOld.apiService.resetPassword(token, newPassword)
}
