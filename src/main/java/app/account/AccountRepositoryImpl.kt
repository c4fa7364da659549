/*
 * Provides the account repository: it reads and updates the signed-in account, its residencies,
 * tokens, password and feedback through AccountService, and mirrors account and residency data
 * into the local DAOs. Reads built on NetworkBoundResource pair a DAO query with a service call,
 * and chained reads use Transformations.switchMap so each step waits on the one before it: the
 * account, then its residencies, then one residency. Write methods either map a LiveData
 * ApiResponse into a Resource, or run a blocking Retrofit-style execute() on the networkIO
 * executor and publish the result with postValue. On success, update responses are saved with
 * cacheAccount, so observers of the stored account see the change.
 */
package app.account

import dao.BuildingDao as AccountDao
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import network.NetworkBoundResource
import executor.ExecutorProvider
import integration.IntegrationDao
import app.residency.ResidencyDao
import api.AccountService

import com.sollarix.core.livedata.api.ApiEmptyResponse
import com.sollarix.core.livedata.api.ApiErrorResponse
import com.sollarix.core.livedata.api.ApiResponse
import com.sollarix.core.livedata.api.ApiSuccessResponse
import com.sollarix.core.livedata.api.SollarixErrorCode
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.account.Account
import com.sollarix.core.model.residency.Residency
import com.sollarix.core.repository.account.AccountRepository
import com.sollarix.core.repository.auth.AuthRepository
import com.sollarix.core.service.request.AccountBody
import com.sollarix.core.service.request.FeedbackBody
import com.sollarix.core.service.request.ResetPasswordBody
import com.sollarix.core.service.response.AccountResponse
import com.sollarix.core.service.response.ResidencyResponse

import timber.log.Timber

class AccountRepositoryImpl(
        //region Constructor
        private val accountDao: AccountDao,
        private val integrationDao: IntegrationDao,
        private val residencyDao: ResidencyDao,
        private val accountService: AccountService,
        private val authRepository: AuthRepository,
        private val executorProvider: ExecutorProvider
        //endregion
) : AccountRepository {

    //region Account Utilities
    private fun cacheAccount(response: AccountResponse) {
        // Turns the network response into the stored model and inserts it, so LiveData from
        // accountDao.observeAccount can emit the new state.
        val account = Account(response)
        accountDao.insert(account)
    }
    //endregion

    //region Residency Utilities
    private fun replaceResidencies(residencies: List<ResidencyResponse>) {
        // The stored residencies are cleared before the new list is inserted, so rows missing from
        // the latest response do not stay in the cache.
        residencyDao.deleteAll()
        val savedResidencies = residencies.map {
            Residency(it)
        }
        residencyDao.insert(savedResidencies)
    }

    private fun getResidenciesForAccount(accountId: Long): LiveData<Resource<List<Residency>>> {
        return object : NetworkBoundResource<List<Residency>, List<ResidencyResponse>>(executorProvider) {
            override fun saveCallResult(item: List<ResidencyResponse>) = replaceResidencies(item)
            /**
             * Answers true whatever the cached data is, so a residency request always makes the
             * network call for accountId.
             */
            override fun shouldFetch(data: List<Residency>?): Boolean = true
            override fun createCall(): LiveData<ApiResponse<List<ResidencyResponse>>> = accountService.getResidencies(accountId)
            override fun loadFromDb(): LiveData<List<Residency>> = residencyDao.getAllByAccountId(accountId)
        }.asLiveData()
    }
    //endregion

    //region DELETE
    override fun deleteClientToken(clientId: String): LiveData<Resource<Boolean>> {
        val deleteClientTokenSuccessLiveData = MutableLiveData<Resource<Boolean>>()

        // The call is created once per invocation; switchMap only reacts to what this LiveData
        // emits.
        val tokenDeletionCallStatus = accountService.deleteToken(clientId)
        return Transformations.switchMap(tokenDeletionCallStatus) {
            when (it) {
                is ApiEmptyResponse -> {
                    // Successfully deleted the token
                    executorProvider.diskIO().execute {
                        // The local integrations for this client are removed on the disk executor,
                        // off the main thread, and the success below is set without waiting for
                        // that delete to finish.
                        integrationDao.deleteIntegrationsForClientId(clientId)
                    }

                    deleteClientTokenSuccessLiveData.value = Resource.success(true)
                }
                is ApiErrorResponse -> {
                    // Failed to delete the token
                    deleteClientTokenSuccessLiveData.value = Resource.error(
                            errorMsg = it.errorMessage,
                            data = false,
                            errorCode = it.errorCode
                    )
                }
            }
            // Each branch fills the same holder, and that holder is returned for every emission of
            // the call.
            deleteClientTokenSuccessLiveData
        }
    }
    //endregion

    //region Residencies
    override fun getAccountResidencies(): LiveData<Resource<List<Residency>>> {
        val accountResidencyLiveData = MutableLiveData<Resource<List<Residency>>>()

        // Passing false means a cached account is used as is, with no fetch. Each time the account
        // resource emits, the residency source is swapped for the new account.
        return Transformations.switchMap(getMyAccount(false)) { accountResource ->
            val account = accountResource.data
            // An account error becomes a residency error with an empty list. A missing code falls
            // back to UNKNOWN_ERROR_CODE.
            if (accountResource.status == Status.ERROR) {
                accountResidencyLiveData.value = Resource.error(
                        errorMsg = accountResource.message,
                        data = emptyList(),
                        errorCode = accountResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
                // Returning the holder, which now holds the error, makes it the observed source,
                // so observers get the error.
                return@switchMap accountResidencyLiveData
            } else if (account == null) {
                // If account isn't loaded yet wait until it is to update live data
                return@switchMap accountResidencyLiveData
            }
            // Once an account id exists, the observed source switches to the residency resource
            // for that id, and its loading, success and error states pass straight through.
            getResidenciesForAccount(account.id)
        }
    }
    //endregion

    //region Account Methods
    override fun getMyAccount(forceRefresh: Boolean): LiveData<Resource<Account>> {
        return object : NetworkBoundResource<Account, AccountResponse>(executorProvider) {
            override fun saveCallResult(item: AccountResponse) {
                cacheAccount(item)
            }

            /**
             * A fetch happens when nothing is stored or the caller forces it. For example, with a
             * stored account and forceRefresh = false, only the database value is emitted.
             */
            override fun shouldFetch(data: Account?): Boolean = data == null || forceRefresh

            override fun createCall(): LiveData<ApiResponse<AccountResponse>> {
                return accountService.getAccountResponse()
            }

            // Attempt to load the stored account
            override fun loadFromDb(): LiveData<Account> = accountDao.observeAccount()
        }.asLiveData()
    }

    override fun getResidencyForUnit(unitId: Long): LiveData<Resource<Residency?>> {
        val residencyForUnitLiveData = MutableLiveData<Resource<Residency?>>()
        // Builds on getAccountResidencies, so a lookup for a unit first resolves the account and
        // then its residencies.
        return Transformations.switchMap(getAccountResidencies()) { residencyListResource ->
            val residencies = residencyListResource.data
            if (residencyListResource.status == Status.ERROR) {
                residencyForUnitLiveData.value = Resource.error(
                        errorMsg = residencyListResource.message,
                        data = null,
                        errorCode = residencyListResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
                return@switchMap residencyForUnitLiveData
            } else if (residencies == null || (residencies.isEmpty() && residencyListResource.status != Status.SUCCESS)) {
                // If residencies aren't loaded yet wait until they are to update live data
                return@switchMap residencyForUnitLiveData
            }
            // Picks the first residency whose unit equals unitId. If several match, later ones are
            // ignored, and if none match, the result is null.
            val residencyForUnit = residencies.firstOrNull{ it.unit == unitId }
            residencyForUnitLiveData.value = Resource.success(residencyForUnit)
            residencyForUnitLiveData
        }
    }

    override fun isOnboardingCompleted(): LiveData<Resource<Boolean>> {
        val onboardingCompletedLiveData = MutableLiveData<Resource<Boolean>>()
        // This will update the DB, but will ultimately return a success or error
        executorProvider.networkIO().execute {
            val requestAccountResponse = try {
                // A blocking call, which is why it runs on networkIO. If it throws, the response
                // is set to null and the error branch runs below.
                accountService.getAccount().execute()
            } catch (e: Exception) {
                Timber.e(e, "Error getting account information: ")
                null
            }
            val response = requestAccountResponse?.body()
            // Success needs both a 2xx status and a non-null body. The body is cached, then
            // onboardingComplete is read from a new Account built from the same response.
            val resource = if (requestAccountResponse?.isSuccessful == true && response != null) {
                cacheAccount(response)
                Resource.success(Account(response).onboardingComplete)
            } else {
                // When the call threw, the response is null, so errorMsg is null and only the
                // generic code is reported.
                Resource.error(
                        errorMsg = requestAccountResponse?.errorBody()?.string(),
                        data = null,
                        errorCode = SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
            }
            // postValue is used because this block runs on a background thread.
            onboardingCompletedLiveData.postValue(resource)
        }

        return onboardingCompletedLiveData
    }

    override fun markOnboardingCompleted() {
        // This will update the DB, but will ultimately return a success or error
        executorProvider.networkIO().execute {
            // A synchronous DAO read, which is done on this background executor. The stored
            // account supplies the id to update.
            val account = accountDao.getAccount()
            val response = try {
                accountService.updateAccount(account.id, AccountBody(onboardingCompleted = true)).execute()
            } catch (e: Exception) {
                Timber.e(e, "Account update call failed: ")
                // Returns without any result. This method gives the caller nothing back, so
                // failures show up only in the log.
                return@execute
            }
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // The returned account is cached, so observers of the stored account see
                // onboardingCompleted change.
                cacheAccount(body)
            } else {
                Timber.e("Account update failed: %s", response.message())
            }
        }
    }

    override fun resetPassword(existingPassword: String, newPassword: String): LiveData<Resource<Boolean>> {
        val resetWasSuccess = MutableLiveData<Resource<Boolean>>()

        // Only an ApiEmptyResponse counts as success here. An ApiSuccessResponse falls into the
        // else branch below and is reported as "Unknown error".
        return Transformations.switchMap(accountService.resetPassword(ResetPasswordBody(
                existing = existingPassword,
                newPassword = newPassword
        ))) { apiResponse ->
            when (apiResponse) {
                is ApiEmptyResponse -> resetWasSuccess.value = Resource.success(true)
                is ApiErrorResponse -> {
                    resetWasSuccess.value = Resource.error(
                            errorMsg = apiResponse.errorMessage,
                            data = false,
                            errorCode = apiResponse.errorCode)
                }
                else -> {
                    resetWasSuccess.value = Resource.error(
                            errorMsg = "Unknown error",
                            data = false,
                            errorCode = SollarixErrorCode.UNKNOWN_ERROR_CODE
                    )
                }
            }
            resetWasSuccess
        }
    }

    override fun sendFeedback(message: String): LiveData<Resource<Boolean>> {
        val sendFeedbackSuccessLiveData = MutableLiveData<Resource<Boolean>>()

        return Transformations.switchMap(accountService.postFeedback(FeedbackBody(text = message))) {
            when (it) {
                is ApiEmptyResponse, is ApiSuccessResponse -> {
                    sendFeedbackSuccessLiveData.value = Resource.success(true)
                }
                is ApiErrorResponse -> {
                    sendFeedbackSuccessLiveData.value = Resource.error(
                            errorMsg = it.errorMessage,
                            data = false,
                            errorCode = it.errorCode)
                }
            }
            sendFeedbackSuccessLiveData
        }
    }

    override fun signOutOfAllDevices(): LiveData<Resource<Boolean>> {
        val deleteRefreshTokenSuccessLiveData = MutableLiveData<Resource<Boolean>>()

        val refreshTokenDeletionCallStatus = accountService.deleteRefreshToken()
        return Transformations.switchMap(refreshTokenDeletionCallStatus) {
            when (it) {
                is ApiEmptyResponse -> {
                    // Successfully deleted the refresh token
                    deleteRefreshTokenSuccessLiveData.value = Resource.success(true)
                    // The success value is set before logout runs, so the holder already carries
                    // success(true) at logout time.
                    authRepository.logout()
                }
                is ApiErrorResponse -> {
                    // Failed to delete the token
                    deleteRefreshTokenSuccessLiveData.value = Resource.error(
                            errorMsg = it.errorMessage,
                            data = false,
                            errorCode = it.errorCode
                    )
                }
            }
            deleteRefreshTokenSuccessLiveData
        }
    }

    override fun updateAccountName(accountId: Long, firstName: String, lastName: String): LiveData<Resource<Boolean>> {
        val accountUpdatedLiveData = MutableLiveData<Resource<Boolean>>()
        // This will update the DB, but will ultimately return a success or error
        executorProvider.networkIO().execute {
            val requestAccountResponse = try {
                // The update body sets only firstName and lastName. A thrown exception posts an
                // error carrying its message and stops the block.
                accountService.updateAccount(accountId, AccountBody(firstName = firstName, lastName = lastName)).execute()
            } catch (e: Exception) {
                val resource = Resource.error<Boolean>(errorMsg = e.message, data = false, errorCode = SollarixErrorCode.UNKNOWN_ERROR_CODE)
                accountUpdatedLiveData.postValue(resource)
                return@execute
            }
            val response = requestAccountResponse.body()
            // A non-null body on a successful status is cached as the new account state. Any other
            // outcome posts an error with the text of the error body.
            val resource = if (requestAccountResponse.isSuccessful && response != null) {
                cacheAccount(response)
                Resource.success(true)
            } else {
                Resource.error(
                        errorMsg = requestAccountResponse.errorBody()?.string(),
                        data = false,
                        errorCode = SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
            }
            accountUpdatedLiveData.postValue(resource)
        }

        return accountUpdatedLiveData
    }

    override fun updatePhoneNumber(accountId: Long, phoneNumber: String?): LiveData<Resource<Boolean>> {
        val accountUpdatedLiveData = MutableLiveData<Resource<Boolean>>()
        // This will update the DB, but will ultimately return a success or error
        executorProvider.networkIO().execute {
            val requestAccountResponse = try {
                // Only phoneNumber is set in the body. A null phoneNumber is passed through as is,
                // and the result handling matches updateAccountName.
                accountService.updateAccount(accountId, AccountBody(phoneNumber = phoneNumber)).execute()
            } catch (e: Exception) {
                val resource = Resource.error<Boolean>(errorMsg = e.message, data = false, errorCode = SollarixErrorCode.UNKNOWN_ERROR_CODE)
                accountUpdatedLiveData.postValue(resource)
                return@execute
            }
            val response = requestAccountResponse.body()
            val resource = if (requestAccountResponse.isSuccessful && response != null) {
                cacheAccount(response)
                Resource.success(true)
            } else {
                Resource.error(
                        errorMsg = requestAccountResponse.errorBody()?.string(),
                        data = false,
                        errorCode = SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
            }
            // The result is posted from the network thread. The holder was returned to the caller
            // at once, so it stays empty until this point.
            accountUpdatedLiveData.postValue(resource)
        }

        return accountUpdatedLiveData
    }

    //endregion
}
