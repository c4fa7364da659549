/*
 * Hosts the flow for adding or viewing a bulletin board posting by swapping fragments in one
 * container. On first creation it reads the posting id extra. A non-empty id opens the details
 * fragment directly; otherwise the types list opens. From there the types fragment calls
 * openCategoriesFragment to push the categories list, and the categories fragment calls
 * openPostingDetails to push the details screen. backToList returns RESULT_OK to the caller. Each
 * fragment is added under a fixed tag from the companion, and the quick-add flag from the intent
 * is passed into the details fragment.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.bulletinboard.view.BackToListView
import app.bulletinboard.view.CategoriesView
import app.bulletinboard.view.PostingNavigationView
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.BulletinBoardCategoriesFragment
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.BulletinBoardPostingDetailsFragment
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments.BulletinBoardTypesFragment
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.src.R

class BulletinBoardPostingActivity : BaseMvpActivity(),
    PostingNavigationView, CategoriesView, BackToListView {

    override fun backToList() {
        // RESULT_OK is set before finishing so the caller receives it instead of the default
        // canceled result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun openCategoriesFragment(typeId: String) {
        // Pushed onto the back stack so that back returns to the types list.
        changeFragment(
            BulletinBoardCategoriesFragment.newInstance(typeId),
            addToBackStack = true,
            tag = BULLETIN_BOARD_CATEGORIES_FRAGMENT_TAG
        )
    }

    override fun openPostingDetails(postingId: String?) {
        // The received value goes in as the message with a null posting id, so a non-empty value
        // adds the details screen to the back stack above the categories screen.
        showPostingFragment(postingId = null, message = postingId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        // This runs only on first creation. After recreation the fragment manager restores the
        // fragments itself, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            val postingId = intent.extras?.getString(KEY_POSTING)
            when {
                // A null or empty id, such as one from createIntent(context, null), falls through
                // to the types list.
                !postingId.isNullOrEmpty() -> {
                    // If the posting fragment has not already been added, show posting details screen
                    supportFragmentManager.findFragmentByTag(BULLETIN_BOARD_POSTING_FRAGMENT_TAG) ?: showPostingFragment(
                        postingId = postingId, message = null
                    )
                }
                else -> showTypesFragment()
            }
        }
    }

    private fun showTypesFragment() {
        changeFragment(
            BulletinBoardTypesFragment.newInstance(),
            addToBackStack = false,
            tag = BULLETIN_BOARD_TYPES_FRAGMENT_TAG
        )
    }

    private fun showPostingFragment(postingId: String?, message: String?) {
        // When opened from the intent, the message is null, so details becomes the root screen and
        // back leaves the activity. When opened with a non-empty message, it is pushed.
        val addToBackStack = !message.isNullOrEmpty()
        changeFragment(
            fragment = BulletinBoardPostingDetailsFragment.newInstance(
                postingId, message,
                isFromQuickAddScreen = intent.extras?.getBoolean(IS_FROM_QUICK_ADD_SCREEN_EXTRA) ?: false
            ),
            addToBackStack = addToBackStack,
            tag = BULLETIN_BOARD_POSTING_FRAGMENT_TAG
        )
    }

    companion object IntentFactory {
        private const val KEY_POSTING = "key_posting"
        private const val IS_FROM_QUICK_ADD_SCREEN_EXTRA = "is_from_quick_add_screen_extra"
        private const val BULLETIN_BOARD_POSTING_FRAGMENT_TAG = "bulletin_board_posting_fragment"
        private const val BULLETIN_BOARD_TYPES_FRAGMENT_TAG = "bulletin_board_types_fragment_tag"
        private const val BULLETIN_BOARD_CATEGORIES_FRAGMENT_TAG = "bulletin_board_categories_fragment_tag"

        fun createIntent(context: Context, postingId: String?, isFromQuickAddScreen : Boolean = false): Intent {
            return Intent(context, BulletinBoardPostingActivity::class.java)
                .putExtra(KEY_POSTING, postingId)
                .putExtra(IS_FROM_QUICK_ADD_SCREEN_EXTRA, isFromQuickAddScreen)
        }
    }
}
