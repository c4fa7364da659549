/*
 * Declares get/set accessors for a country code and country name, plus the local id, remote id and
 * created/updated flags shared with the other record interfaces.
 */
package io.realm;

public interface CountryCodeRealmInterface {
    public String getCountryCode();
    public void setCountryCode(String countryCode);
    public String getCountryName();
    public void setCountryName(String countryName);
    public String getLocalId();
    public void setLocalId(String localId);
    public String getRemoteId();
    public void setRemoteId(String remoteId);
    public boolean getIsCreated();
    public void setIsCreated(boolean bool);
    public boolean getIsUpdated();
    public void setIsUpdated(boolean bool);
}
