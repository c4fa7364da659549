/*
 * Signs in in the background: it logs in with the stored username and password, then through the
 * older client. When the user has a parent account and a building is authorized, it logs in again
 * as that building's user. Any error along the chain ends the work as failed, with the error
 * message in the output.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Single

class LoginWorker(appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        fun successResult(value: Any?): Single<Result> {
            return Single.just(Result.success())
        }

        fun failureResult(throwable: Throwable): Result {
            val output = Data.Builder()
                    .putString(ErrorMessageKey, throwable.localizedMessage)
                    .build()

            return Result.failure(output)
        }

        // A missing stored username or password is passed on as an empty string rather than
        // skipping the login.
        val username = ModelRegistry.INSTANCE.usernameStore.get() ?: ""
        val password = ModelRegistry.INSTANCE.passwordStore.get() ?: ""

        return BLClient.loginWithCredentials(username, password)
                .flatMap { BLClientOld.login() }
                .flatMap { userProfile ->
                    val buildingId = BuildingRepository.authorizedBuilding?.userId

                    // Both ids are needed to switch; otherwise the profile from the older client
                    // is passed through unchanged.
                    if (buildingId == null || userProfile.parentUserId == null) {
                        return@flatMap Single.just(userProfile)
                    } else {
                        // Re-login to the authorized building
                        return@flatMap BLClient.loginWithUserId(buildingId)
                    }
                }.flatMap {
                    return@flatMap successResult(it)
                }.onErrorReturn { error ->
                    return@onErrorReturn failureResult(error)
                }
    }

    companion object {

        val workTag: String
            get() = tag

        private val tag = LoginWorker::class.java.simpleName

        /**
         * Output key for the error message, formed from the class's simple name, which is also the
         * tag on built requests.
         */
        private val ErrorMessageKey = "$tag.error"

        fun buildWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(LoginWorker::class.java)
                    .addTag(workTag)
                    .build()
        }
    }
}
