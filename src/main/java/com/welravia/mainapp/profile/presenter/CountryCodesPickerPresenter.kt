/*
 * Shows phone country codes for picking and broadcasts the chosen one locally. The repository
 * stream is cached in countryCodes and mapped to IdNamePair labels for the view. onItemSelected
 * resolves the full PhoneCountryCode by id and broadcasts it with updatedItemId. It then tells the
 * view an item was picked.
 */
package com.welravia.mainapp.profile.presenter

import android.content.Intent
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.profile.model.IdNamePair
import com.welravia.mainapp.unitlookup.model.PhoneCountryCode
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class CountryCodesPickerPresenter(
        updatedItemId: String
) : ProfileItemPresenter(updatedItemId) {

    private var countryCodes = listOf<PhoneCountryCode>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTitle(R.string.my_profile_phone_country_code)
        // doOnNext stores the raw list before mapping, so selections can later be resolved to full
        // objects.
        val disposable = UnitLookupRepository.observePhoneCountryCodes()
                .doOnNext { countryCodes = it }
                .map { codes -> codes.map {
                    // A code "1" with a null country name becomes "+1 ", with a trailing space.
                    IdNamePair(it.id, "+" + it.countryCode + " " + (it.countryName ?: "")) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewState::showItems)
        addDisposables(disposable)
    }

    override fun onItemSelected(item: IdNamePair) {
        // An id not in the cached list does nothing: no broadcast is sent and the picker stays
        // open.
        countryCodes.find { it.id == item.id }?.let { countryCode ->
            val intent = Intent("com.welravia.src.profile_country_code_action")
                    .putExtra("key_country_code", countryCode)
                    .putExtra("key_updated_item_id", updatedItemId)
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
            viewState.onItemPicked()
        }
    }
}
