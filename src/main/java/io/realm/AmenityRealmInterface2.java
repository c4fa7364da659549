/*
 * Declares the accessor contract for an amenity record: id, title, description, type name and
 * status strings, active and enabled flags, a count, created and updated dates, an owning
 * AmenityRecurrence, a linked Amenity2, a list of AmenityDocument entries and a list of
 * AmenityReservation sub-items.
 */
package io.realm;

import com.welravia.mainapp.amenity.model.Amenity2;
import com.welravia.mainapp.amenity.model.AmenityDocument;
import com.welravia.mainapp.amenity.model.AmenityRecurrence;
import com.welravia.mainapp.amenity.model.AmenityReservation;

import java.util.Date;

public interface AmenityRealmInterface2 {
  void setAmenityList(RealmList<AmenityDocument> amenityList);

  void setDate(Date date);

  void setCount(Integer count);

  Amenity2 getAmenity();

  RealmList<AmenityReservation> getSubItems();

  String getDescription();

  void setDescription(String description);

  Date getCreatedDate();

  Integer getCount();

  void setOwner(AmenityRecurrence parentGroup);

  AmenityRecurrence getOwner();

  void setId(String id);

  void setCreatedDate(Date createdDate);

  String getId();

  void setSubItems(RealmList<AmenityReservation> amenityReservations);

  String getTitle();

  boolean isActive();

  void setTitle(String title);

  boolean isEnabled();

  void setEnabled(boolean isReservationEnabled);

  void setActive(boolean isActive);

  String getTypeName();

  void setTypeName(String typeName);

  String getStatus();

  /**
   * The created date has a setter, but no setter for the updated date is declared here, so this
   * interface can read it but not assign it.
   */
  Date getUpdatedDate();

  RealmList<AmenityDocument> getAmenityList();

  void setAmenity(Amenity2 amenity2);

  void setStatus(String status);

}
