/*
 * Moxy view for a list of phone number rows: it adds or removes one at a position, refreshes them
 * all, takes an updated list, and handles type and country-code clicks.
 */
package com.welravia.mainapp.profile.view;

import com.welravia.mainapp.unitlookup.model.PhoneNumber;
import moxy.MvpView;

import java.util.List;

public interface PhoneNumbersView2 extends MvpView {
    void removeNumberView(int position);

    void onTypeClick(PhoneNumber phoneNumber);

    void onNumbersUpdated(List<PhoneNumber> phoneNumbers);

    void onCountryCodeClick(PhoneNumber phoneNumber);

    void updateViews(List<PhoneNumber> phoneNumbers);

    void addNumberView(int position, PhoneNumber phoneNumber);
}
