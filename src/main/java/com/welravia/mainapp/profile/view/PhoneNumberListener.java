/*
 * Plain callbacks for replacing the phone number list and reacting to type or country-code clicks.
 */
package com.welravia.mainapp.profile.view;

import com.welravia.mainapp.unitlookup.model.PhoneNumber;

import java.util.List;

public interface PhoneNumberListener {
    void setPhoneNumbers(List<PhoneNumber> phoneNumbers);

    void onTypeClick(PhoneNumber phoneNumber);

    void onCountryCodeClick(PhoneNumber phoneNumber);
}
