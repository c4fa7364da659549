/*
 * Hosts the note-entry screen for one service request and reports success back to whoever started
 * it. createIntent puts the request id into the intent, and onCreate hands that id to
 * NewRequestNoteFragment on first creation. When the fragment calls backToNotes, the activity sets
 * RESULT_OK and goes back.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.NewRequestNoteFragment
import com.welravia.src.R
import app.servicerequest.view.NotesView

class NewRequestNoteActivity : BaseMvpActivity(), NotesView {

    companion object {
        private const val SERVICE_REQUEST_ID_EXTRA = "service_request_id_extra"

        fun createIntent(context: Context, serviceRequestId: String): Intent =
            Intent(context, NewRequestNoteActivity::class.java)
                .putExtra(SERVICE_REQUEST_ID_EXTRA, serviceRequestId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        // The fragment is added only when there is no saved state, because after recreation the
        // fragment manager restores the existing one and adding another would stack a duplicate.
        savedInstanceState ?: changeFragment(
            NewRequestNoteFragment.newInstance(intent.extras?.getString(SERVICE_REQUEST_ID_EXTRA)),
            tag = NewRequestNoteFragment.getTag()
        )
    }

    override fun backToNotes() {
        // The result must be set before onBackPressed, which can finish the activity.
        setResult(Activity.RESULT_OK)
        onBackPressed()
    }
}
