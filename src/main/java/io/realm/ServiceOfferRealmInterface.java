/*
 * Declares accessors for a service offer record: descriptive text, location, active flag, creation
 * and update dates, and a BLServiceFormProperty. It also has the same local id, remote id, update
 * flag and creation flag accessors as the Salto key interface.
 */
package io.realm;

import com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty;

import java.util.Date;

public interface ServiceOfferRealmInterface {
    void setName(String name);

    void setDescription(String description);

    void setStatus(String status);

    void setLocation(String location);

    void setActive(boolean active);

    void setCreatedAt(Date createdAt);

    void setServiceFormProperty(BLServiceFormProperty serviceFormProperty);

    void setSubtitle(String subtitle);

    void setUpdatedAt(Date updatedAt);

    BLServiceFormProperty getServiceFormProperty();

    String getLocation();

    /**
     * Notes, email, phone, approval and owner have getters only here, while name, description,
     * status, active and subtitle have setters only.
     */
    String getNotes();

    String getEmail();

    String getPhone();

    Date getUpdatedAt();

    Date getCreatedAt();

    boolean isApproved();

    String getOwner();

    void setLocalId(String localId);

    String getLocalId();

    String getRemoteId();

    boolean isCreated();

    void setRemoteId(String remoteId);

    boolean isUpdated();

    void setIsUpdated(boolean isUpdated);

    void setIsCreated(boolean isCreated);
}
