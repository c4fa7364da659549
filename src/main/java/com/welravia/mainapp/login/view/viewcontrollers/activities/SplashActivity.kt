package com.welravia.mainapp.login.view.viewcontrollers.activities

import android.os.Bundle
import com.welravia.mainapp.BLApplication
import com.welravia.mainapp.buildings.model.Building2
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.core.model.SyncManager
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity
import com.welravia.mainapp.networkold.BLClientOld
import com.google.firebase.messaging.RemoteMessage
import io.realm.Realm

/**
 * Decides which screen to open at launch
 */
class SplashActivity : BaseMvpActivity() {

    /**
     * True when no building is stored, the username store holds a value
     * and BLClientOld has no selected building
     */
    private fun hasSavedSession(): Boolean {
        // The default Realm instance is closed right after the count. Only the count result is
        // used after that.
        with(Realm.getDefaultInstance()) {
            val hasNoBuildings = where(Building2::class.java).count() == 0L
            close()
            return hasNoBuildings &&
                ModelRegistry.INSTANCE.getUsernameStore().get() != null &&
                !BLClientOld.hasSelectedBuilding()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // hasSavedSession requires that no building is selected. That branch therefore never
        // overlaps with the selected-building branch below.
        if (hasSavedSession()) {
            startActivity(HomeActivity.newIntent(this))
        } else when {
            BLClientOld.hasSelectedBuilding() -> {
                // Bring back the client to home screen
                if (ModelRegistry.INSTANCE.getRememberMePreference().get() == false) {
                    // No activity is started in this branch. The splash still finishes at the end
                    // of onCreate.
                    BLApplication.logout()
                } else {
                    // The RemoteMessage found under "remote_message_extra" is forwarded to home
                    // under a different key. If the launch intent has no extras, null is
                    // forwarded.
                    val extras = intent.extras
                    startActivity(HomeActivity.newIntent(this).apply {
                        putExtra(
                            "push_notification_remote_message_extra",
                            extras?.getParcelable<RemoteMessage>(
                                "remote_message_extra"
                            )
                        )
                    })
                }
            }
            // If the authorization is null or hasMultipleBuildings is not true, the login screen
            // opens.
            ModelRegistry.INSTANCE.getUsernameStore().get() != null -> startActivity(
                /**
                 * If customer has more than one building
                 * Open Chooser Page otherwise Login Page
                 */
                if (BuildingRepository.instance.getUserAuthorization()?.hasMultipleBuildings == true)
                    BuildingSelectionActivity.createIntent(this) else LoginActivity.createIntent(this)
            )
            else -> startActivity(LoginActivity.createIntent(this))
        }
        // This runs on every branch, including logout.
        SyncManager.observeNetwork()

        finish()
    }
}
