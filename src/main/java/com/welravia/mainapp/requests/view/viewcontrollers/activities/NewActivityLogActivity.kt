/*
 * Hosts the screen for adding an activity log entry to one repair request, handing it the request
 * id from the intent. On backToLogs it sets RESULT_OK and goes back, which lets
 * RepairRequestActivityLogActivity show its confirmation.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.NewActivityLogFragment
import com.welravia.src.R
import app.requests.ui.BackToLogsView

class NewActivityLogActivity : BaseMvpActivity(), BackToLogsView {

    companion object {
        private const val EXTRA_REQUEST_ID = "request_id_extra"

        fun createIntent(context: Context, requestId: String): Intent {
            return Intent(context, NewActivityLogActivity::class.java).putExtra(EXTRA_REQUEST_ID, requestId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        // After recreation the fragment manager restores the fragment, so it is added only the
        // first time; a missing id reaches newInstance as null.
        if (savedInstanceState == null) {
            changeFragment(NewActivityLogFragment.newInstance(intent.extras?.getString(EXTRA_REQUEST_ID)), tag = NewActivityLogFragment.getTag())
        }
    }

    override fun backToLogs() {
        setResult(Activity.RESULT_OK)
        onBackPressed()
    }
}
