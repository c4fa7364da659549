/*
 * Shows the thermostat fragment for the id passed in the launching intent. It adds the fragment
 * only on a fresh start, so a recreated activity keeps its restored fragment.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixThermostatFragment
import com.welravia.src.R

class SollarixThermostatActivity : BaseMvpActivity() {

    companion object intentFactory{
        /**
         * The id is not nullable here, so the extra is always written.
         */
        fun createIntent(context : Context,
                         thermostatId : Long) =
                Intent(context,SollarixThermostatActivity::class.java)
                        .putExtra(EXTRA_THERMOSTAT_ID, thermostatId)

        private const val EXTRA_THERMOSTAT_ID = "thermostat_id_extra"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        if(savedInstanceState == null){

            // Unlike the other activities, the -1 default is passed to the fragment unchanged when
            // the extra is missing.
            val thermostatId = intent.getLongExtra(EXTRA_THERMOSTAT_ID,-1L)

            changeFragment(SollarixThermostatFragment.newInstance(thermostatId),
                    tag = SollarixThermostatFragment.TAG)
        }
    }
}
