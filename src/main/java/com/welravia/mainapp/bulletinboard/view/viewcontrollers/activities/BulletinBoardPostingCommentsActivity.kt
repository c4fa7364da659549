/*
 * Shows the comments of one posting and launches NewCommentActivity to write a new one.
 * openNewComment starts that activity for result with NEW_COMMENT_CODE. onActivityResult shows a
 * confirmation snackbar on the root layout only when that request returns RESULT_OK, which
 * NewCommentActivity sets in backToComments.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.bulletinboard.view.NewCommentView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.BulletinBoardCommentsFragment
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.utils.showSnackbar
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.src.R

class BulletinBoardPostingCommentsActivity : BaseMvpActivity(),
    NewCommentView {

    override fun openNewComment(postingId: String) {
        startActivityForResult(NewCommentActivity.createIntent(this, postingId), NEW_COMMENT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed, so that a canceled return or a different request code shows no
        // confirmation.
        if (requestCode == NEW_COMMENT_CODE && resultCode == Activity.RESULT_OK) {
            findViewById<FrameLayout>(ViewIds.ROOT_LAYOUT)
                .showSnackbar(R.string.confirmation_message_posting_comment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        if (savedInstanceState == null) {
            // A missing id fails immediately on first creation. On recreation this block is
            // skipped and the restored fragment keeps its own arguments.
            val postingId = intent.getStringExtra(EXTRA_POSTING_ID) ?: throw IllegalArgumentException("Posting Id is null")

            changeFragment(fragment = BulletinBoardCommentsFragment.newInstance(postingId))
        }
    }

    companion object IntentFactory {
        private const val EXTRA_POSTING_ID = "extra_posting_id"
        /**
         * This is the request code matched in onActivityResult, so it must not collide with any
         * other request code this activity uses.
         */
        private const val NEW_COMMENT_CODE = 100

        fun createIntent(context: Context, postingId: String): Intent {
            return Intent(context, BulletinBoardPostingCommentsActivity::class.java)
                .putExtra(EXTRA_POSTING_ID, postingId)
        }
    }
}
