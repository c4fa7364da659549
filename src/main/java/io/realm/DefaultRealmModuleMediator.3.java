package io.realm;

import com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity;
import com.welravia.mainapp.accesscontrol.cynefen.model.CynefenClientCredentials;
import com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock;
import com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential;
import com.welravia.mainapp.accesscontrol.salto.model.SaltoCustomerEntity;
import com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice;
import com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice2;
import com.welravia.mainapp.accesscontrol.salto.model.SaltoLock;
import com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey;
import com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule;
import com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey;
import com.welravia.mainapp.amenity.model.Amenity2;
import com.welravia.mainapp.amenity.model.Amenity3;
import com.welravia.mainapp.amenity.model.AmenityBooking;
import com.welravia.mainapp.amenity.model.AmenityCalendarEvent;
import com.welravia.mainapp.amenity.model.AmenityDocument;
import com.welravia.mainapp.amenity.model.AmenityFee;
import com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver;
import com.welravia.mainapp.amenity.model.AmenityRecurrence;
import com.welravia.mainapp.amenity.model.AmenityReservation;
import com.welravia.mainapp.amenity.model.OperationalHours;
import com.welravia.mainapp.betaflag.model.BetaFlag;
import com.welravia.mainapp.buildingdirectory.model.BuildingContact;
import com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryEntry;
import com.welravia.mainapp.buildingdirectory.model.BuildingInfo;
import com.welravia.mainapp.buildingdirectory.model.ManagementCompany;
import com.welravia.mainapp.buildings.model.Building2;
import com.welravia.mainapp.buildings.model.Building3;
import com.welravia.mainapp.buildings.model.BuildingCounts;
import com.welravia.mainapp.buildings.model.ManagementCompany2;
import com.welravia.mainapp.buildings.model.StaffMember;
import com.welravia.mainapp.buildings.model.UserProfile;
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory2;
import com.welravia.mainapp.bulletinboard.model.BulletinBoardListing;
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPost;
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPostType;
import com.welravia.mainapp.bulletinboard.model.BulletinBoardTextItem;
import com.welravia.mainapp.calendar.model.Calendar2;
import com.welravia.mainapp.calendar.model.CalendarCategory;
import com.welravia.mainapp.calendar.model.CalendarCategoryRef;
import com.welravia.mainapp.calendar.model.CalendarEvent;
import com.welravia.mainapp.calendar.model.CalendarEvent2;
import com.welravia.mainapp.calendar.model.EventOccurrence;
import com.welravia.mainapp.calendar.model.EventRsvp;
import com.welravia.mainapp.contentcreator.model.BlAnnouncement;
import com.welravia.mainapp.contentcreator.model.BooleanFlag;
import com.welravia.mainapp.core.model.NodeEntity;
import com.welravia.mainapp.core.model.Person;
import com.welravia.mainapp.core.model.PhotoRecord;
import com.welravia.mainapp.eventlog.model.Event2;
import com.welravia.mainapp.eventlog.model.EventAuthorization;
import com.welravia.mainapp.eventlog.model.EventCategory;
import com.welravia.mainapp.eventlog.model.EventLogCategory;
import com.welravia.mainapp.fcm.model.RealmDeviceRegistration;
import com.welravia.mainapp.home.model.ApplicationVersionControlObject;
import com.welravia.mainapp.instructions.model.BLFrontDeskInstruction;
import com.welravia.mainapp.instructions.model.FrontDeskInstructionBlob;
import com.welravia.mainapp.instructions.model.FrontDeskInstructionDto;
import com.welravia.mainapp.instructions.model.InstructionType;
import com.welravia.mainapp.instructions.model.LegacyInstructionType;
import com.welravia.mainapp.modules.model.ModuleRecord;
import com.welravia.mainapp.payments.model.PaymentsConfigRealm;
import com.welravia.mainapp.profile.model.NotificationContacts;
import com.welravia.mainapp.profile.model.NotificationPreferences;
import com.welravia.mainapp.profile.model.NotificationSubscription;
import com.welravia.mainapp.requests.model.MaintenanceRequestWork;
import com.welravia.mainapp.requests.model.RequestCategory;
import com.welravia.mainapp.requests.model.RequestPhoto;
import com.welravia.mainapp.requests.model.ServiceRequest;
import com.welravia.mainapp.servicesandoffers.model.BLProvider;
import com.welravia.mainapp.servicesandoffers.model.BLServiceCategory;
import com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty;
import com.welravia.mainapp.servicesandoffers.model.Category;
import com.welravia.mainapp.servicesandoffers.model.OccupantAccount;
import com.welravia.mainapp.servicesandoffers.model.Offer2;
import com.welravia.mainapp.servicesandoffers.model.OfferRecord;
import com.welravia.mainapp.servicesandoffers.model.PropertyLocation;
import com.welravia.mainapp.servicesandoffers.model.PropertyProvider;
import com.welravia.mainapp.servicesandoffers.model.Region;
import com.welravia.mainapp.servicesandoffers.model.ServiceOffer;
import com.welravia.mainapp.servicesandoffers.model.ServiceOffer2;
import com.welravia.mainapp.servicesandoffers.model.ServiceOffer3;
import com.welravia.mainapp.servicesandoffers.model.ServiceOffering;
import com.welravia.mainapp.servicesandoffers.model.ServicePrompt;
import com.welravia.mainapp.servicesandoffers.model.ServiceRecordJ;
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2;
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2;
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm;
import com.welravia.mainapp.servicesandoffers.model.ServiceStatus;
import com.welravia.mainapp.servicesandoffers.model.ServiceType2;
import com.welravia.mainapp.unitlookup.model.Country;
import com.welravia.mainapp.unitlookup.model.LookupItem;
import com.welravia.mainapp.unitlookup.model.UnitEntity;
import com.welravia.mainapp.unitlookup.model.UnitOccupant;
import com.welravia.mainapp.unitlookup.model.UnitPhoneNumber;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Realm treats this mediator as the default schema module. Every model class it can hand out
 * column info for has to be listed in the chain below, one branch per class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the column info for one model class, built against the given schema info. The result
     * depends only on which class is passed; the branch order changes how many comparisons run,
     * never which branch is taken.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The class is checked before any comparison, so a bad argument is rejected here rather
        // than partway down the chain.
        checkClass(clazz);

        // Matching uses Class.equals, which is identity on class objects. A subclass of a listed
        // model does not match its parent's branch and falls through to the exception at the end.
        if (clazz.equals(LegacyInstructionType.class)) {
            return t4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FrontDeskInstructionDto.class)) {
            return p4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InstructionType.class)) {
            return v4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BLFrontDeskInstruction.class)) {
            return r4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FrontDeskInstructionBlob.class)) {
            return n4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApplicationVersionControlObject.class)) {
            return l4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BulletinBoardCategory2.class)) {
            return x2_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BulletinBoardListing.class)) {
            return b3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BulletinBoardTextItem.class)) {
            return t2_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BulletinBoardPost.class)) {
            return z2_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BulletinBoardPostType.class)) {
            return v2_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserProfile.class)) {
            return r2_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ManagementCompany2.class)) {
            return p2_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Building3.class)) {
            return l2_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BuildingCounts.class)) {
            return n2_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StaffMember.class)) {
            return j2_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Building2.class)) {
            return h2_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PaymentsConfigRealm.class)) {
            return z4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarEvent.class)) {
            return j3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventOccurrence.class)) {
            return p3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarEvent2.class)) {
            return h3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventRsvp.class)) {
            return l3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarCategoryRef.class)) {
            return n3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Calendar2.class)) {
            return f3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarCategory.class)) {
            return d3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NodeEntity.class)) {
            return z3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Person.class)) {
            return x3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PhotoRecord.class)) {
            return v3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BooleanFlag.class)) {
            return t3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BlAnnouncement.class)) {
            return r3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BLTljMobileKey.class)) {
            return b1_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaltoLock.class)) {
            return t0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaltoMobileKey.class)) {
            return p0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaltoCredential.class)) {
            return n0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaltoSchedule.class)) {
            return r0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaltoCustomerEntity.class)) {
            return z0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaltoDevice.class)) {
            return x0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaltoDevice2.class)) {
            return v0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CynefenClientCredentials.class)) {
            return j0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CynefenLock.class)) {
            return l0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccessControlProviderEntity.class)) {
            return h0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UnitOccupant.class)) {
            return h7_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UnitPhoneNumber.class)) {
            return l7_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Country.class)) {
            return j7_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LookupItem.class)) {
            return n7_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UnitEntity.class)) {
            return f7_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AmenityDocument.class)) {
            return r1_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Amenity2.class)) {
            return j1_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Amenity3.class)) {
            return p1_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AmenityRecurrence.class)) {
            return v1_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AmenityLiabilityWaiver.class)) {
            return d1_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AmenityCalendarEvent.class)) {
            return n1_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AmenityFee.class)) {
            return h1_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AmenityBooking.class)) {
            return l1_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AmenityReservation.class)) {
            return f1_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OperationalHours.class)) {
            return t1_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RequestCategory.class)) {
            return l5_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MaintenanceRequestWork.class)) {
            return h5_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RequestPhoto.class)) {
            return j5_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceRequest.class)) {
            return n5_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BetaFlag.class)) {
            return x1_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationPreferences.class)) {
            return b5_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationSubscription.class)) {
            return d5_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationContacts.class)) {
            return f5_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmDeviceRegistration.class)) {
            return j4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BuildingContact.class)) {
            return z1_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BuildingDirectoryEntry.class)) {
            return f2_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BuildingInfo.class)) {
            return b2_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ManagementCompany.class)) {
            return d2_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventAuthorization.class)) {
            return b4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventLogCategory.class)) {
            return h4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventCategory.class)) {
            return d4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Event2.class)) {
            return f4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ModuleRecord.class)) {
            return x4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceOffer2.class)) {
            return n6_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceOffer3.class)) {
            return x6_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OccupantAccount.class)) {
            return t5_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfferRecord.class)) {
            return p5_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BLServiceCategory.class)) {
            return f6_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyLocation.class)) {
            return r5_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceRequestRealm.class)) {
            return b7_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Offer2.class)) {
            return z5_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Category.class)) {
            return v5_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceRequestFormPrompt2.class)) {
            return p6_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceStatus.class)) {
            return d7_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceRequestNote2.class)) {
            return z6_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServicePrompt.class)) {
            return t6_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceOffering.class)) {
            return r6_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyProvider.class)) {
            return b6_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceType2.class)) {
            return v6_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceRecordJ.class)) {
            return h6_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BLProvider.class)) {
            return j6_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Region.class)) {
            return l6_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BLServiceFormProperty.class)) {
            return d6_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceOffer.class)) {
            return x5_2.createColumnInfo(schemaInfo);
        } else {
            // The exception is built by the base mediator and thrown here, so this method never
            // returns null for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
