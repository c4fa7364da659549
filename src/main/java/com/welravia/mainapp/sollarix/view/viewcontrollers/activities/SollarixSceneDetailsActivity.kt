/*
 * Hosts scene creation or editing in one fragment container. createIntent stores an optional scene
 * id. On a fresh start, onCreate maps the -1 default back to null and shows the scene details
 * fragment. The fragment's callbacks then push the accessories picker or leave through normal back
 * handling.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.sollarix.view.BackNavigable
import com.welravia.mainapp.sollarix.view.SceneAccessoriesView
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixAccessoriesFragment
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixSceneDetailsFragment
import com.welravia.src.R

/**
 * Activity to create/edit scene details
 */
class SollarixSceneDetailsActivity : BaseMvpActivity(),
        SceneAccessoriesView,
        BackNavigable {

    override fun openNewAccessoriesScreen(excludedDevices: LongArray) {

        // Pushed on the back stack, so back returns to the scene details; the excluded device ids
        // go to the picker.
        changeFragment(SollarixAccessoriesFragment.newInstance(excludedDevices),
                animate = true,
                addToBackStack = true,
                tag = SollarixAccessoriesFragment.getTagName())
    }

    override fun backToScenesList() {
        // Takes the same back path as goBack below rather than calling finish.
        onBackPressed()
    }

    companion object intentFactory{
        fun createIntent(context: Context,
                         sceneId: Long? = null) =
                Intent(context, SollarixSceneDetailsActivity::class.java)
                        .putExtra(EXTRA_SCENE_ID,sceneId)

        /**
         * Key shared by createIntent and onCreate for the scene id.
         */
        private const val EXTRA_SCENE_ID = "scene_id_extra"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        // Skipped on recreation, where the restored fragment is kept instead of a second one being
        // added.
        if(savedInstanceState == null){

            // An intent built with no scene id reads back as -1, which maps to null for a new
            // scene.
            val sceneId : Long? = intent.getLongExtra(EXTRA_SCENE_ID,-1L).
                    let {
                        if (it == -1L) null else it
                    }

            changeFragment(SollarixSceneDetailsFragment.newInstance(sceneId),
                    tag = SollarixSceneDetailsFragment.tag)
        }
    }

    override fun goBack() {

        onBackPressed()
    }
}
