/*
 * Shows a title and an HTML description taken from the intent, and can turn phone numbers, web
 * links, map addresses and email addresses into links. Callers build the intent with createIntent,
 * and onCreate reads back the same extra keys.
 */
package com.welravia.mainapp.core.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.util.Linkify
import android.widget.TextView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.toSpannedFromHtml
import com.welravia.src.R

class DescriptionViewerActivity : BaseMvpActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_description_viewer)
        // Assigning title goes through BaseMvpActivity's setTitle, so the text lands in the
        // centered custom title when that layout exists.
        this.title = intent.getStringExtra("title_extra")

        // The mask is set before the text because TextView applies auto-linking when text is
        // assigned.
        if (intent.getBooleanExtra("linkify_extra", false)) {
            findViewById<TextView>(ViewIds.description).autoLinkMask =
                    Linkify.PHONE_NUMBERS or Linkify.WEB_URLS or Linkify.MAP_ADDRESSES or Linkify.EMAIL_ADDRESSES
        }

        findViewById<TextView>(ViewIds.description).text =
                intent.getStringExtra("description_extra").toSpannedFromHtml()
    }

    companion object {
        fun createIntent(context: Context, title: String, description: String, showLinks: Boolean) =
                Intent(context, DescriptionViewerActivity::class.java).apply {
                    putExtra("title_extra", title)
                    putExtra("description_extra", description)
                    putExtra("linkify_extra", showLinks)
                }
    }
}
