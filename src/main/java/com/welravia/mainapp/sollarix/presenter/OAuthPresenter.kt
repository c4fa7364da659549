/*
 * Runs an OAuth authorization-code login in a web page and finishes it when the page redirects. A
 * random state is made once per presenter and embedded in the login URL. handleRedirect accepts
 * only redirects whose state matches it, then exchanges the code through the repository.
 */
package com.welravia.mainapp.sollarix.presenter

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.view.SollarixNavigationView
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import java.security.SecureRandom
import com.welravia.mainapp.network.serverUrl

class OAuthPresenter : BasePresenter<SollarixNavigationView>() {

    /**
     * 16 random bytes become 32 lowercase hex characters, since each byte is formatted as two
     * digits.
     */
    private val oauthState: String = ByteArray(16)
        .also { SecureRandom().nextBytes(it) }
        .joinToString("") { "%02x".format(it) }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The redirect_uri here must share its prefix with the one handleRedirect checks, or no
        // redirect is recognised.
        viewState.showLoginPage(serverUrl("https://my.iotashome.com") + "?scope=device_write,device_read,lock_write,lock_read,scene_write,scene_read,routine_write,routine_read,profile_write,profile_read&redirect_uri=http://localhost/oauth&response_type=code&client_id=CLIENT_ID_PLACEHOLDER&access_type=offline&state=$oauthState")
    }

    fun handleRedirect(url: String): Boolean {
        if (url.startsWith("http://localhost/oauth")) {
            val uri = Uri.parse(url)

            val code = uri.getQueryParameter("code")
            val returnedState = uri.getQueryParameter("state")
            // A missing or blank code, or a state that differs from oauthState, falls through to
            // return false.
            if (!code.isNullOrBlank() && returnedState == oauthState) {
                SollarixRepository.authWithCode(code).observe(this, Observer<Resource<Boolean>> {
                    // Only a SUCCESS whose data is true sends the login-changed broadcast and
                    // opens the module; other results do nothing here.
                    if (it.status == Status.SUCCESS && it.data == true) {
                        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("com.welravia.src.sollarix_login_info_changed"))
                        viewState.openSollarixModule()
                    }
                })
                return true
            }
        }

        return false
    }
}
