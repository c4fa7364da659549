/*
 * Shows the activity log of one repair request and opens the new-entry screen when the log
 * fragment asks for it, waiting for that screen's result. When the new-entry screen ends with
 * RESULT_OK, a confirmation snackbar is shown; any other result or request code is ignored.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.utils.showSnackbar
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.RepairRequestActivityLogFragment
import com.welravia.src.R
import kotlinx.android.synthetic.main.activity_fragment.*
import app.requests.ui.LogNavigationView

class RepairRequestActivityLogActivity : BaseMvpActivity(), LogNavigationView {

    companion object {
        private const val EXTRA_REQUEST_ID_KEY = "extra_request_id"
        /**
         * Ties the result seen in onActivityResult to the new-entry screen started in
         * openNewActivityLog.
         */
        private const val REQUEST_CODE_FOR_NEW_ACTIVITY_LOG = 101

        fun createIntent(context: Context, requestId: String): Intent {
            return Intent(context, RepairRequestActivityLogActivity::class.java).putExtra(EXTRA_REQUEST_ID_KEY, requestId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        if (savedInstanceState == null) {
            // An intent without the id throws here. On recreation this check is skipped, because
            // the fragment is restored rather than rebuilt.
            val requestId: String = intent.getStringExtra(EXTRA_REQUEST_ID_KEY)
                    ?: throw java.lang.IllegalArgumentException("No Request Id provided")

            changeFragment(RepairRequestActivityLogFragment.newInstance(requestId))
        }
    }

    override fun openNewActivityLog(requestId: String) {
        startActivityForResult(NewActivityLogActivity.createIntent(this, requestId), REQUEST_CODE_FOR_NEW_ACTIVITY_LOG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_FOR_NEW_ACTIVITY_LOG) {
                // Here fragment is the view with that id in activity_fragment, and the snackbar is
                // shown on it.
                fragment.showSnackbar(R.string.confitmation_message_request_action)
            }
        }
    }
}
