/*
 * Shows one web fragment in a fragment-container layout and picks how to build it from the
 * launching intent's extras. createIntent writes the URL and title extras that onCreate reads
 * back. When no URL extra is present, a module id extra is used instead, with the custom module id
 * as the fallback. The fragment is added only on first creation and only when no fragment with the
 * shared tag exists.
 */
package com.welravia.mainapp.webview.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.webview.view.viewcontrollers.fragments.WebViewFragment
import com.welravia.src.R

class WebViewActivity : BaseMvpActivity() {

    companion object {

        /**
         * Intents built here always carry a URL, so they take the URL branch in onCreate.
         */
        fun createIntent(context: Context, webUrl: String, title: String): Intent {
            return Intent(context, WebViewActivity::class.java)
                .putExtra("web_url_extra", webUrl)
                .putExtra("title_extra", title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment)

        // A non-null state means the existing fragment is being restored, so adding another would
        // stack a duplicate.
        if (savedInstanceState == null) {
            if (supportFragmentManager.findFragmentByTag("web_fragment_tag") == null) {
                // apply returns the non-null URL, so run executes only when the URL extra is
                // missing or extras is null.
                intent.extras?.getString("web_url_extra")?.apply {
                    changeFragment(
                        fragment = WebViewFragment.newInstanceForUrl(
                            webUrl = this,
                            title = intent.extras?.getString("title_extra") ?: ""
                        ),
                        tag = "web_fragment_tag"
                    )
                } ?: run {
                    // No URL given: open the fragment for a module id instead
                    changeFragment(
                        fragment = WebViewFragment.newInstanceForModule(
                            moduleId = intent.extras?.getInt("module_id_extra")
                                ?: Module.Type.CUSTOM.id
                        ),
                        tag = "web_fragment_tag"
                    )
                }
            }
        }
    }
}
