/*
 * Runs an OAuth sign-in in a web view that the view state shows. On first attach it fetches a
 * one-time sign-in token and loads an authorize URL built from it. onRedirect then watches the
 * URLs the web view reaches. After the one-time callback it loads a second, PKCE-protected
 * authorize URL. After the code callback it exchanges the code, stores the token, site id and user
 * email, and opens the locks screen. Every failure goes through showErrorMessage.
 */
package com.welravia.mainapp.accesscontrol.salto.presenter

import android.net.Uri
import android.util.Base64
import app.ui.access.SaltoLocksView
import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.accesscontrol.salto.model.SaltoRepository
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.network.BLClient
import com.welravia.src.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Calendar
import com.welravia.mainapp.network.serverUrl

class SaltoLoginPresenter(private val saltoRepository: SaltoRepository) : BasePresenter<SaltoLocksView>() {
    /**
     * Generated once per presenter, so the challenge sent in buildAuthorizeUrl and the verifier
     * sent in exchangeAuthCode always match.
     */
    private val codeVerifier = generateCodeVerifier()

    /**
     * S256 challenge: the SHA-256 of the verifier's bytes is 32 bytes, which become 43 URL-safe
     * Base64 characters with no padding.
     */
    private fun computeCodeChallenge(codeVerifier: String): String {
        val bytes = codeVerifier.toByteArray()
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(bytes)
        val digest = messageDigest.digest()
        return Base64.encodeToString(digest, Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING)
    }

    /**
     * The 64 random bytes encode to 86 URL-safe characters with no padding or line breaks.
     */
    private fun generateCodeVerifier(): String {
        val secureRandom = SecureRandom()
        val code = ByteArray(64)
        secureRandom.nextBytes(code)
        return Base64.encodeToString(code, Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING)
    }

    private fun getOneTimeSignInToken() {
        // The fetch runs on the IO scheduler and the result is delivered on the main thread,
        // because the token's URL goes straight to viewState.
        val disposable = saltoRepository.fetchOneTimeSignInToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ token -> viewState.loadUrl(buildOneTimeSignInUrl(token)) }, { showErrorMessage(it) })
        addDisposables(disposable)
    }

    /**
     * The redirect_uri here is the first URL that onRedirect matches, which starts the second
     * step.
     */
    private fun buildOneTimeSignInUrl(token: String): String {
        return Uri.parse("${BLClient.authConfig?.url}connect/authorize")
            .buildUpon()
            .appendQueryParameter("oneTimeSignInToken", token)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", "salto_mobile")
            .appendQueryParameter("scope", "openid")
            .appendQueryParameter(
                "redirect_uri",
                "com.example.app://Salto/OneTimeSignInToken/callback"
            )
            .build()
            .toString()
    }

    /**
     * The scope includes offline_access, and the challenge is computed from this presenter's
     * codeVerifier.
     */
    private fun buildAuthorizeUrl(): String {
        return Uri.parse(serverUrl("https://identity.saltoks.com/") + "connect/authorize")
            .buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", "YOUR_SALTO_CLIENT_ID")
            .appendQueryParameter("scope", "openid profile offline_access user_api.full_access")
            .appendQueryParameter("redirect_uri", "com.example.app://Salto/callback")
            .appendQueryParameter("code_challenge", computeCodeChallenge(codeVerifier))
            .appendQueryParameter("code_challenge_method", "S256")
            .build()
            .toString()
    }


    /**
     * Network failures get the connectivity text. HTTP failures use the server's description, or
     * the unknown-error text when it is null. Any other error gets the unknown-error text.
     */
    private fun showErrorMessage(error: Throwable) {
        val message = when (error) {
            is RetrofitException -> {
                when (error.kind) {
                    RetrofitException.Kind.NETWORK -> getStringResource(R.string.no_connectivity_text)
                    RetrofitException.Kind.HTTP -> error.localizedDescription ?: getStringResource(R.string.error_unknown)
                    else -> getStringResource(R.string.error_unknown)
                }
            }
            else -> getStringResource(R.string.error_unknown)
        }
        viewState.showErrorMessage(message)
    }

    /**
     * The sign-in flow starts here, once per presenter, not on every reattach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getOneTimeSignInToken()
    }

    /**
     * Returns true for the three URLs it recognizes and false for any other.
     */
    @Suppress("ReturnCount")
    fun onRedirect(url: String): Boolean {
        when {
            url.contains("com.example.app://Salto/OneTimeSignInToken/callback") -> {
                // Second step: the one-time sign-in has finished, so the PKCE authorize page is
                // loaded next.
                viewState.loadUrl(buildAuthorizeUrl())
                return true
            }
            url.contains("com.example.app://Salto/callback") -> {
                // When ifNotBlank yields null for a missing or blank code, the `?: false` makes
                // this branch return false and nothing is exchanged.
                return Uri.parse(url).getQueryParameter("code").ifNotBlank { code ->
                    val disposable = saltoRepository.exchangeAuthCode(code, codeVerifier)
                        .map { token ->
                            val calendar = Calendar.getInstance()
                            // A null expiresIn gives zero seconds, so expirationDate is now; 3600 puts
                            // it one hour ahead.
                            calendar.add(Calendar.SECOND, token.expiresIn?.toInt() ?: 0)

                            // The token is stored before fetchSite runs, in the same chain.
                            ModelRegistry.INSTANCE.saltoTokenStore.store(token.copy(expirationDate = calendar.time))
                        }
                        .flatMap { saltoRepository.fetchSite() }
                        .map { site ->
                            site.id?.let { ModelRegistry.INSTANCE.saltoSiteIdStore.store(it) }
                            // The site id is stored only when it is not null, and the Unit is
                            // dropped by the next flatMap.
                            Unit
                        }
                        .flatMap { saltoRepository.fetchSaltoProfile() }
                        .map { user ->
                            user.email?.let { ModelRegistry.INSTANCE.saltoUserEmailStore.store(it) }
                            Unit
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // Reached only after all three requests and stores have succeeded;
                                // an error at any step goes to showErrorMessage instead.
                                viewState.openSaltoLocksScreen()
                            }, { showErrorMessage(it) }
                        )
                    addDisposables(disposable)

                    return@ifNotBlank true
                } ?: false
            }
            // When the identity server shows its error page, the generic unknown error is shown.
            url.contains("https://clp-accept-identityserver.saltoks.com/Home/Error") -> {
                viewState.showErrorMessage(getStringResource(R.string.error_unknown))
                return true
            }
        }
        return false
    }
}
