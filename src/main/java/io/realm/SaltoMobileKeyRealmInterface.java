/*
 * Declares the accessors a SaltoMobileKey row exposes: local and remote ids, update and creation
 * flags, and the mKeyData string.
 */
package io.realm;

public interface SaltoMobileKeyRealmInterface {
    void setLocalId(String localId);

    String getLocalId();

    String getRemoteId();

    boolean isCreated();

    void setRemoteId(String remoteId);

    boolean isUpdated();

    void setIsUpdated(boolean isUpdated);

    void setIsCreated(boolean isCreated);

    void setMKeyData(String mKeyData);

    String getMKeyData();
}
