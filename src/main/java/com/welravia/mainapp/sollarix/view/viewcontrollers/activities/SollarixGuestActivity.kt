/*
 * Hosts the guest screens in one fragment container: a launcher builds the intent with an optional
 * guest id, onCreate shows the guest fragment for that id, and the guest fragment's callbacks
 * either push the access details screen or close the activity.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.sollarix.view.GuestsBaseView
import com.welravia.mainapp.sollarix.view.TimeRangeView
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixGuestAccessFragment
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixGuestFragment
import com.welravia.src.R

class SollarixGuestActivity : BaseMvpActivity(),
        TimeRangeView,
        GuestsBaseView{

    /**
     * Closes the whole activity instead of popping a fragment, so control returns to whatever
     * screen started it.
     */
    override fun backToGuestsList() {
        finish()
    }

    /**
     * Pushed onto the back stack, so back returns to the guest screen.
     */
    override fun openAccessDetailsScreen(guestId : Long,
                               accessId : Long){
        changeFragment(SollarixGuestAccessFragment.newInstance(guestId,accessId),
                animate = true,
                addToBackStack = true)
    }


    companion object intentFactory{
        fun createIntent(context : Context, guestId : Long? = null) : Intent{
            val intent = Intent(context,SollarixGuestActivity::class.java)

            // The extra is written only for a non-null id, so a missing key means no guest was
            // given.
            guestId?.let {
                intent.putExtra("guest_id_extra",guestId)
            }

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        // After recreation the fragment manager restores the existing fragment, so adding one only
        // on a fresh start avoids a duplicate.
        if(savedInstanceState == null){

            // With no extras or no key the safe call yields null and the cast keeps it null.
            val guestId = intent?.extras
                    ?.get("guest_id_extra") as Long?

            changeFragment(SollarixGuestFragment.newInstance(guestId))

        }
    }
}
