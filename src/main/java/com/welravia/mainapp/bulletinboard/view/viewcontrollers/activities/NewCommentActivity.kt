/*
 * Hosts the fragment for writing a comment on a posting and reports completion to the activity
 * that started it. backToComments is the success path that sets RESULT_OK; leaving any other way
 * keeps the default canceled result.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.bulletinboard.view.CommentsView2 as BackToCommentsView
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.NewCommentFragment
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.NewRequestNoteFragment
import com.welravia.src.R

class NewCommentActivity : BaseMvpActivity(), BackToCommentsView {

    override fun backToComments() {
        // Setting RESULT_OK before going back is what makes BulletinBoardPostingCommentsActivity
        // show its confirmation snackbar.
        setResult(Activity.RESULT_OK)
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        // The fragment is added only on first creation, so recreation keeps the restored one. The
        // posting id is passed as is and is null when the extra is absent.
        if (savedInstanceState == null) {
            changeFragment(
                fragment = NewCommentFragment.newInstance(
                    intent.extras?.getString(
                        POSTING_ID_EXTRA
                    )
                ),
                tag = NewRequestNoteFragment.getTag()
            )
        }
    }

    companion object IntentFactory {
        private const val POSTING_ID_EXTRA = "posting_id_extra"

        /**
         * The id is stored under the same key that onCreate reads back.
         */
        fun createIntent(context: Context, serviceRequestId: String): Intent {
            return Intent(context, NewCommentActivity::class.java)
                .putExtra(POSTING_ID_EXTRA, serviceRequestId)
        }
    }
}
