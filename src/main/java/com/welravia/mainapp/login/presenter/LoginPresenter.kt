package com.welravia.mainapp.login.presenter

import com.welravia.authorization.RetrofitException
import com.welravia.authorization.oauth.OAuthError
import com.welravia.mainapp.buildings.model.AuthorizedBuilding
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.buildings.model.UserAuthorization
import com.welravia.mainapp.buildings.model.UserProfile
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.getTypedArrayResourceIds
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.networkold.BLClientOld
import com.welravia.src.R
import io.realm.Realm
import io.reactivex.Flowable
import io.reactivex.Single
import app.auth.view.LoginView
import java.util.Calendar
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginPresenter : BasePresenter<LoginView>() {

    private var username: String? = null
    private var password: String? = null

    /**
     * Defaults to true and is only written to the remember-me preference after a successful login.
     */
    private var autoLoginEnabled = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.run {
            showCopyright(
                getFormattedString(
                    R.string.login_copyright,
                    Calendar.getInstance().get(Calendar.YEAR)
                )
            )
            showVersion(getFormattedString(R.string.login_version, "3.8.7", 673))
            // Login starts disabled because both fields are still empty; setUsername and
            // setPassword re-evaluate it.
            enableLogin(false)
            showProgressIndicator(false)
            getTypedArrayResourceIds(R.array.logo_array).let { logoIds ->
                if (logoIds.isEmpty()) {
                    configureLogo(false, IntArray(0))
                } else {
                    configureLogo(true, logoIds)
                    // Rotation needs two or more images; the interval first fires after 3 seconds
                    // and then every 3 seconds, with ticks moved to the main thread before
                    // touching the view.
                    if (logoIds.size > 1) {
                        addDisposables(
                            Flowable.interval(
                                3,
                                3,
                                TimeUnit.SECONDS
                            )
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    viewState.moveToNextImage()
                                }
                        )
                    }
                }
            }
        }
    }

    fun onForgotPasswordClicked() {
        viewState.openForgetPasswordScreen()
    }

    fun onLoginClicked() {
        // Null fields become empty strings so an unset field fails the same blank check that
        // isFormValid uses.
        val username = username ?: ""
        val password = password ?: ""
        if (username.isNotBlank() && password.isNotBlank()) {
            viewState.run {
                showProgressIndicator(true)
                enableLogin(false)
            }
            addDisposables(
                BLClient.loginWithCredentials(username, password)
                    .flatMap {
                        BLClient.registerDevice()
                    }
                    .delay(1, TimeUnit.SECONDS)
                    .flatMap {
                        BLClientOld.login()
                    }
                    .map { UserAuthorization(it) }
                    .flatMap { userAuthorization: UserAuthorization ->
                        ModelRegistry.INSTANCE.getUsernameStore().store(username)
                        // Reached only after every earlier call succeeded, so credentials are
                        // saved only for a login that went through.
                        ModelRegistry.INSTANCE.getPasswordStore().store(password)
                        val buildings = userAuthorization.buildings
                        // A non-null parentUserId means the single building needs a second login
                        // with its userId before the home screen opens.
                        val is1AccountUser = userAuthorization.parentUserId != null
                        // Emits a building count: exactly one building becomes 1 after it is saved
                        // as authorized; zero, several or a null list emit their size, with null
                        // counted as 0, so three buildings emit 3 and open the building list.
                        if (buildings?.size == 1) {
                            val building = buildings.first()
                            BuildingRepository.instance.setAuthorizedBuilding(building)
                            val userId = building.userId
                            if (is1AccountUser && userId != null) {
                                BLClient.loginWithUserId(userId).flatMap {
                                    Single.just(1)
                                }
                            } else if (is1AccountUser) {
                                // A missing userId in this case is wrapped by the
                                // RetrofitException factory so the error handler's cast and
                                // message mapping apply to it.
                                Single.error(
                                    RetrofitException.FACTORY.unexpectedError(
                                        IllegalArgumentException(
                                            "UserId in AuthorizedBuilding must not be null"
                                        )
                                    )
                                )
                            } else {
                                Single.just(1)
                            }
                        } else {
                            Single.just(buildings?.size ?: 0)
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ numberOfBuildings ->
                        viewState.showProgressIndicator(false)
                        // Saved on every successful result, including the empty-buildings case
                        // below.
                        ModelRegistry.INSTANCE.getRememberMePreference().setRememberMe(autoLoginEnabled)
                        if (numberOfBuildings == 1) {
                            viewState.openHomeScreen()
                        } else if (numberOfBuildings > 1) {
                            viewState.openBuildingsScreen()
                        } else {
                            viewState.enableLogin(true)
                            viewState.showErrorMessage(getStringResource(R.string.error_empty_buildings))
                        }
                    }, { t ->
                        BuildingRepository.instance.setAuthorizedBuilding(null)
                        // The error path undoes what the chain may have done: the authorized
                        // building set for a single building, stored registry values, cached
                        // UserProfile rows and auth tokens.
                        ModelRegistry.INSTANCE.resetAll()
                        // use closes the default Realm instance after the delete transaction
                        // commits.
                        Realm.getDefaultInstance().use {
                            it.executeTransaction { realm ->
                                realm.delete(UserProfile::class.java)
                            }
                        }

                        BLClient.clearAuthTokens()
                        val retrofitException = t as RetrofitException
                        viewState.showProgressIndicator(false)
                        viewState.enableLogin(true)
                        viewState.showErrorMessage(when (retrofitException.kind) {
                            RetrofitException.Kind.HTTP -> {
                                // Only an HTTP error whose cause is an OAuthError of the
                                // invalid-grant type maps to the invalid-credentials text; other
                                // HTTP errors use the exception's own description, falling back to
                                // the generic message.
                                val error = t.cause as? OAuthError
                                if (error?.error == OAuthError.ErrorType.INVALID_GRANT.value) {
                                    getStringResource(R.string.error_invalid_credentials)
                                } else {
                                    retrofitException.localizedDescription ?: getStringResource(R.string.error_unknown)
                                }
                            }
                            RetrofitException.Kind.NETWORK -> getStringResource(R.string.no_connectivity_text)
                            RetrofitException.Kind.UNEXPECTED -> getStringResource(R.string.error_unknown)
                        })
                    })
            )
        }
    }

    fun setPassword(password: String?) {
        this.password = password
        // Re-evaluated on each edit, so clearing either field disables login again.
        viewState.enableLogin(isFormValid())
    }

    fun openPrivacyPolicy() {
        viewState.openWebScreen(getStringResource(R.string.privacy_policy_url), getStringResource(R.string.login_privacy_policy))
    }

    fun openTermsAndConditions() {
        viewState.openWebScreen(getStringResource(R.string.terms_and_conditions_url), getStringResource(R.string.login_terms_and_conditions))
    }

    fun setUsername(username: String?) {
        this.username = username
        viewState.enableLogin(isFormValid())
    }

    fun openDevSettings() {
        viewState.openDevSettings()
    }

    fun setAutoLoginEnabled(isChecked: Boolean) {
        autoLoginEnabled = isChecked
    }

    private fun isFormValid(): Boolean {
        return !username.isNullOrBlank() && !password.isNullOrBlank()
    }
}
