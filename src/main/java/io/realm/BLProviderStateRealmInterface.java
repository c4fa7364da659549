/*
 * Declares accessors for a named record with local and remote ids plus created, updated and
 * deleted flags; note the uneven names setIsDeleted/isDeleted and setLocalIdValue/getLocalId.
 */
package io.realm;

public interface BLProviderStateRealmInterface {


    void setIsDeleted(boolean b);

    void setLocalIdValue(String localId);

    String getLocalId();

    String getRemoteId();

    boolean getIsCreated();

    void setRemoteId(String remoteId);

    boolean getIsUpdated();

    void setIsUpdated(boolean isUpdated);

    void setIsCreated(boolean isCreated);

    void setName(String name);

    boolean isDeleted();

    String getName();
}
