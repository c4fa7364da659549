/*
 * Shows the phone-number types as a pickable list and broadcasts the chosen one. The latest type
 * list is cached before it is mapped to id/name pairs for the view, so onItemSelected can map the
 * picked pair back to its full type. It then sends that type, tagged with updatedItemId, through
 * LocalBroadcastManager.
 */
package com.welravia.mainapp.profile.presenter

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.profile.model.IdNamePair
import com.welravia.mainapp.unitlookup.model.PhoneNumberType
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import io.reactivex.android.schedulers.AndroidSchedulers

class PhoneTypesPickerPresenter(updatedItemId: String) :
    ProfileItemPresenter(updatedItemId) {

    /**
     * Empty until the first emission, so a selection made before then matches nothing and is
     * dropped.
     */
    private var types = listOf<PhoneNumberType>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showTitle(R.string.my_profile_phone_type)

        val disposable = UnitLookupRepository.observePhoneNumberTypes()
            .doOnNext { this.types = it }
            .map { types -> types.map { IdNamePair(it.id, it.name ?: "") } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(viewState::showItems)

        addDisposables(disposable)
    }

    override fun onItemSelected(item: IdNamePair) {
        // The updated item id extra tells receivers which phone row the type belongs to;
        // onItemPicked fires only when a type matched.
        types.firstOrNull { it.id == item.id }?.also { type ->
                Intent("com.welravia.src.profile_phone_type_action")
                    .putExtra("key_phone_number_type", type)
                    .putExtra("key_updated_item_id", updatedItemId)
                    .let { LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(it) }
                viewState.onItemPicked()
            }
    }
}
