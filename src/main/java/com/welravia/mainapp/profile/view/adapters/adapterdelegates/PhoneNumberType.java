/*
 * Closed two-value choice between SMS and voice-message phone numbers.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates;

public enum PhoneNumberType
{
    SMS,
    VOICE_MESSAGE;
}
