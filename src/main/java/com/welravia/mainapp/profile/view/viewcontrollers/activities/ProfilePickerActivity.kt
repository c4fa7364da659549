/*
 * Shows a ProfilePickerFragment inside a single-fragment layout, and closes itself once an item
 * has been picked. A caller builds the launch intent with createIntent, which packs the picker
 * type and the id of the item being updated as extras. On first creation onCreate reads both
 * extras back and hands them to the fragment. When the picker view reports a pick through
 * onItemPicked, the activity finishes.
 */
package com.welravia.mainapp.profile.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.profile.model.ProfilePickerType
import com.welravia.mainapp.profile.view.ItemPickerView
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.ProfilePickerFragment
import com.welravia.src.R

class ProfilePickerActivity : BaseMvpActivity(), ItemPickerView {

    //to start activity
    companion object {
        /**
         * The extra keys written here must stay identical to the ones read in onCreate, or the
         * fragment gets no type and an empty id.
         */
        fun createIntent(context: Context, updateItemId: String, type: ProfilePickerType): Intent {
            return Intent(context, ProfilePickerActivity::class.java)
                    .putExtra("picker_type_extra", type)
                    .putExtra("updated_item_id_extra", updateItemId)
        }
    }

    override fun onItemPicked() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment)

        // After a recreation the fragment manager restores the fragment it already holds, so
        // adding it again here would show a second copy.
        if (savedInstanceState == null) {
            // The intent must carry the type extra, because the cast is to a non-null type.
            val type = intent.extras?.getSerializable("picker_type_extra") as ProfilePickerType
            // A missing id falls back to an empty string.
            val updatedItemId = intent.extras?.getString("updated_item_id_extra") ?: ""
            changeFragment(ProfilePickerFragment.newInstance(updatedItemId, type), tag = ProfilePickerFragment.tagName())
        }
    }
}
