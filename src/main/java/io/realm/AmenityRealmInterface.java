/*
 * Declares the accessor contract for an amenity record kept in Realm. It pairs getters and setters
 * for visibility, privacy and fee flags, and for booking rules such as approval, reservability and
 * capacity. Opening hours and attached documents are held as RealmLists, and a fee and a liability
 * waiver as single linked objects. Text fields cover name, subtitle, description and category,
 * plus a local id, remote id and created/updated flags. Only behaviour is declared; implementing
 * classes decide how each value is stored.
 */
package io.realm;

import com.welravia.mainapp.amenity.model.AmenityDocument;
import com.welravia.mainapp.amenity.model.AmenityFee;
import com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver;
import com.welravia.mainapp.amenity.model.OperationalHours;

public interface AmenityRealmInterface {

    public boolean isVisible();
    public void setVisible(boolean bool);

    public boolean isFree();
    public void setFree(boolean bool);

    public boolean isPrivate();
    public void setPrivate(boolean bool);

    public boolean isFeeRequired();
    public void setFeeRequired(boolean bool);

    public void setHours(RealmList<OperationalHours> hours);
    public RealmList<OperationalHours> getHours();

    /**
     * Capacity uses Integer rather than int, so the type admits null as well as a number.
     */
    public void setCapacity(Integer capacity);
    public Integer getCapacity();

    public boolean isApprovalRequired();
    public void setApprovalRequired(boolean bool);

    public RealmList<AmenityDocument> getDocuments();
    public void setDocuments(RealmList<AmenityDocument> documents);

    public String getSubtitle();
    public void setSubtitle(String subtitle);

    public AmenityFee getFee();
    public void setFee(AmenityFee fee);

    public void setReservable(boolean bool);
    public boolean isReservable();

    public AmenityLiabilityWaiver getLiabilityWaiver();
    public void setLiabilityWaiver(AmenityLiabilityWaiver liabilityWaiver);

    public String getDescription();
    public void setDescription(String description);

    public void setName(String name);
    public String getName();

    public void setCategory(String category);
    public String getCategory();

    public String getLocalId();
    public void setLocalId(String localId);

    public String getRemoteId();
    public void setRemoteId(String remoteId);

    /**
     * The isUpdated/isCreated pair uses get/set naming instead of is, matching the other record
     * interfaces here.
     */
    public boolean getIsUpdated();
    public void setIsUpdated(boolean bool);

    public boolean getIsCreated();
    public void setIsCreated(boolean bool);

}
