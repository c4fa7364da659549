/*
 * Hosts an AmenityV2WebViewFragment for the amenity id that createIntent stores under
 * "amenity_id_extra". The fragment is added only on first creation, and only when nothing is
 * already attached under "web_fragment_tag".
 */
package com.welravia.mainapp.amenity.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityV2WebViewFragment
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.src.R

class AmenityV2WebViewActivity : BaseMvpActivity() {
    companion object {
        fun createIntent(context: Context, amenityId: String): Intent = Intent(
            context,
            AmenityV2WebViewActivity::class.java
        ).putExtra(
            "amenity_id_extra",
            amenityId
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        if (savedInstanceState == null) {
            // The id is read inside this check, so a missing id throws only when the fragment is
            // about to be added.
            if (supportFragmentManager.findFragmentByTag("web_fragment_tag") == null) {
                val amenityId = intent.extras?.getString("amenity_id_extra")

                if (amenityId == null) {
                    throw IllegalArgumentException("Amenity id must not be null")
                }

                // This tag must match the lookup above, or later checks would not find the
                // fragment.
                changeFragment(
                    AmenityV2WebViewFragment.newInstance(amenityId),
                    tag = "web_fragment_tag"
                )
            }
        }
    }
}
