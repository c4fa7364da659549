package io.realm;

import com.welravia.mainapp.accesscontrol.base.model.AccessControlProvider;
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
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory;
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
import com.welravia.mainapp.contentcreator.model.BLAnnouncement;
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
import com.welravia.mainapp.instructions.model.FrontDeskInstruction;
import com.welravia.mainapp.instructions.model.FrontDeskInstructionBlob;
import com.welravia.mainapp.instructions.model.FrontDeskInstructionDto;
import com.welravia.mainapp.instructions.model.InstructionType;
import com.welravia.mainapp.instructions.model.LegacyInstructionType;
import com.welravia.mainapp.modules.model.ModuleRecord;
import com.welravia.mainapp.payments.model.PaymentsConfig;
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
import com.welravia.mainapp.servicesandoffers.model.ServiceOfferRequest;
import com.welravia.mainapp.servicesandoffers.model.ServiceOffering;
import com.welravia.mainapp.servicesandoffers.model.ServicePrompt;
import com.welravia.mainapp.servicesandoffers.model.ServiceRecord;
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2;
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2;
import com.welravia.mainapp.servicesandoffers.model.ServiceStatus;
import com.welravia.mainapp.servicesandoffers.model.ServiceType2;
import com.welravia.mainapp.unitlookup.model.Country;
import com.welravia.mainapp.unitlookup.model.LookupItem;
import com.welravia.mainapp.unitlookup.model.UnitEntity;
import com.welravia.mainapp.unitlookup.model.UnitOccupant;
import com.welravia.mainapp.unitlookup.model.UnitPhoneNumber;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Each model class imported above has exactly one branch in the method below. A model class left
 * out of that chain falls through to the exception at its end.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Sends one model object to the code for its exact class, passing realm and cache along
     * unchanged. For example, a managed Person proxy resolves to Person through getSuperclass, and
     * an unmanaged Person resolves to Person directly, so both reach x3_2.ch. A null object fails
     * with a NullPointerException at getClass, because instanceof is false for null; no branch is
     * tried. This method never reads or writes the cache itself. Every branch receives the same
     * map instance, so entries added during one call stay visible to anything else holding that
     * map.
     */
    @Override
    public void j(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxy subclasses; dispatch on the model class they extend.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
        // Matching uses equals on Class, not instanceof or isAssignableFrom, so at most one branch
        // can match. Branch order changes only how many comparisons run, never which branch is
        // taken. A plain subclass of a listed model is neither a proxy nor equal to any listed
        // class, so it reaches the exception. getSuperclass climbs only one level, so a proxy
        // counts only if its direct superclass is listed here.
        if (clazz.equals(LegacyInstructionType.class)) {
            // Every cast in this chain follows an equals check on the same class. That class is
            // either the object's own class or the direct superclass of its proxy, so the cast
            // cannot throw ClassCastException.
            t4_2.th(realm, (LegacyInstructionType) object, cache);
        } else if (clazz.equals(FrontDeskInstructionDto.class)) {
            p4_2.zh(realm, (FrontDeskInstructionDto) object, cache);
        } else if (clazz.equals(InstructionType.class)) {
            v4_2.th(realm, (InstructionType) object, cache);
        } else if (clazz.equals(FrontDeskInstruction.class)) {
            r4_2.vh(realm, (FrontDeskInstruction) object, cache);
        } else if (clazz.equals(FrontDeskInstructionBlob.class)) {
            n4_2.kh(realm, (FrontDeskInstructionBlob) object, cache);
        } else if (clazz.equals(ApplicationVersionControlObject.class)) {
            l4_2.fh(realm, (ApplicationVersionControlObject) object, cache);
        } else if (clazz.equals(BulletinBoardCategory.class)) {
            x2_2.gh(realm, (BulletinBoardCategory) object, cache);
        } else if (clazz.equals(BulletinBoardListing.class)) {
            b3_2.Qh(realm, (BulletinBoardListing) object, cache);
        } else if (clazz.equals(BulletinBoardTextItem.class)) {
            t2_2.fh(realm, (BulletinBoardTextItem) object, cache);
        } else if (clazz.equals(BulletinBoardPost.class)) {
            z2_2.zh(realm, (BulletinBoardPost) object, cache);
        } else if (clazz.equals(BulletinBoardPostType.class)) {
            v2_2.oh(realm, (BulletinBoardPostType) object, cache);
        } else if (clazz.equals(UserProfile.class)) {
            r2_2.gh(realm, (UserProfile) object, cache);
        } else if (clazz.equals(ManagementCompany2.class)) {
            // ManagementCompany2 here and ManagementCompany from the buildingdirectory package
            // further down are distinct classes. Because matching is exact, neither branch ever
            // handles the other's objects, and each has to stay in the chain.
            p2_2.ih(realm, (ManagementCompany2) object, cache);
        } else if (clazz.equals(Building3.class)) {
            // Building3 and Building2 are separate classes with separate branches. Removing one
            // does not route its objects to the other; they end at the exception instead.
            l2_2.Eh(realm, (Building3) object, cache);
        } else if (clazz.equals(BuildingCounts.class)) {
            n2_2.ch(realm, (BuildingCounts) object, cache);
        } else if (clazz.equals(StaffMember.class)) {
            j2_2.qh(realm, (StaffMember) object, cache);
        } else if (clazz.equals(Building2.class)) {
            h2_2.sh(realm, (Building2) object, cache);
        } else if (clazz.equals(PaymentsConfig.class)) {
            z4_2.eh(realm, (PaymentsConfig) object, cache);
        } else if (clazz.equals(CalendarEvent.class)) {
            // CalendarEvent and CalendarEvent2 are distinct classes that go to different targets.
            // A CalendarEvent2 never matches the CalendarEvent branch even though it comes first.
            j3_2.oh(realm, (CalendarEvent) object, cache);
        } else if (clazz.equals(EventOccurrence.class)) {
            p3_2.ih(realm, (EventOccurrence) object, cache);
        } else if (clazz.equals(CalendarEvent2.class)) {
            h3_2.nh(realm, (CalendarEvent2) object, cache);
        } else if (clazz.equals(EventRsvp.class)) {
            l3_2.ih(realm, (EventRsvp) object, cache);
        } else if (clazz.equals(CalendarCategoryRef.class)) {
            n3_2.dh(realm, (CalendarCategoryRef) object, cache);
        } else if (clazz.equals(Calendar2.class)) {
            f3_2.eh(realm, (Calendar2) object, cache);
        } else if (clazz.equals(CalendarCategory.class)) {
            d3_2.gh(realm, (CalendarCategory) object, cache);
        } else if (clazz.equals(NodeEntity.class)) {
            z3_2.ch(realm, (NodeEntity) object, cache);
        } else if (clazz.equals(Person.class)) {
            x3_2.ch(realm, (Person) object, cache);
        } else if (clazz.equals(PhotoRecord.class)) {
            v3_2.lh(realm, (PhotoRecord) object, cache);
        } else if (clazz.equals(BooleanFlag.class)) {
            t3_2.dh(realm, (BooleanFlag) object, cache);
        } else if (clazz.equals(BLAnnouncement.class)) {
            r3_2.hh(realm, (BLAnnouncement) object, cache);
        } else if (clazz.equals(BLTljMobileKey.class)) {
            b1_2.yh(realm, (BLTljMobileKey) object, cache);
        } else if (clazz.equals(SaltoLock.class)) {
            t0_2.fh(realm, (SaltoLock) object, cache);
        } else if (clazz.equals(SaltoMobileKey.class)) {
            p0_2.dh(realm, (SaltoMobileKey) object, cache);
        } else if (clazz.equals(SaltoCredential.class)) {
            n0_2.eh(realm, (SaltoCredential) object, cache);
        } else if (clazz.equals(SaltoSchedule.class)) {
            r0_2.nh(realm, (SaltoSchedule) object, cache);
        } else if (clazz.equals(SaltoCustomerEntity.class)) {
            z0_2.dh(realm, (SaltoCustomerEntity) object, cache);
        } else if (clazz.equals(SaltoDevice.class)) {
            x0_2.vh(realm, (SaltoDevice) object, cache);
        } else if (clazz.equals(SaltoDevice2.class)) {
            v0_2.gh(realm, (SaltoDevice2) object, cache);
        } else if (clazz.equals(CynefenClientCredentials.class)) {
            j0_2.eh(realm, (CynefenClientCredentials) object, cache);
        } else if (clazz.equals(CynefenLock.class)) {
            l0_2.fh(realm, (CynefenLock) object, cache);
        } else if (clazz.equals(AccessControlProvider.class)) {
            h0_2.dh(realm, (AccessControlProvider) object, cache);
        } else if (clazz.equals(UnitOccupant.class)) {
            h7_2.Fh(realm, (UnitOccupant) object, cache);
        } else if (clazz.equals(UnitPhoneNumber.class)) {
            l7_2.vh(realm, (UnitPhoneNumber) object, cache);
        } else if (clazz.equals(Country.class)) {
            j7_2.dh(realm, (Country) object, cache);
        } else if (clazz.equals(LookupItem.class)) {
            n7_2.dh(realm, (LookupItem) object, cache);
        } else if (clazz.equals(UnitEntity.class)) {
            f7_2.ih(realm, (UnitEntity) object, cache);
        } else if (clazz.equals(AmenityDocument.class)) {
            r1_2.lh(realm, (AmenityDocument) object, cache);
        } else if (clazz.equals(Amenity2.class)) {
            // Amenity2 and Amenity3 each need their own branch. An object of either class only
            // ever matches its own line.
            j1_2.th(realm, (Amenity2) object, cache);
        } else if (clazz.equals(Amenity3.class)) {
            p1_2.gh(realm, (Amenity3) object, cache);
        } else if (clazz.equals(AmenityRecurrence.class)) {
            v1_2.ch(realm, (AmenityRecurrence) object, cache);
        } else if (clazz.equals(AmenityLiabilityWaiver.class)) {
            d1_2.eh(realm, (AmenityLiabilityWaiver) object, cache);
        } else if (clazz.equals(AmenityCalendarEvent.class)) {
            n1_2.lh(realm, (AmenityCalendarEvent) object, cache);
        } else if (clazz.equals(AmenityFee.class)) {
            h1_2.ih(realm, (AmenityFee) object, cache);
        } else if (clazz.equals(AmenityBooking.class)) {
            l1_2.oh(realm, (AmenityBooking) object, cache);
        } else if (clazz.equals(AmenityReservation.class)) {
            f1_2.kh(realm, (AmenityReservation) object, cache);
        } else if (clazz.equals(OperationalHours.class)) {
            t1_2.hh(realm, (OperationalHours) object, cache);
        } else if (clazz.equals(RequestCategory.class)) {
            l5_2.lh(realm, (RequestCategory) object, cache);
        } else if (clazz.equals(MaintenanceRequestWork.class)) {
            h5_2.Ah(realm, (MaintenanceRequestWork) object, cache);
        } else if (clazz.equals(RequestPhoto.class)) {
            j5_2.uh(realm, (RequestPhoto) object, cache);
        } else if (clazz.equals(ServiceRequest.class)) {
            n5_2.Ih(realm, (ServiceRequest) object, cache);
        } else if (clazz.equals(BetaFlag.class)) {
            x1_2.dh(realm, (BetaFlag) object, cache);
        } else if (clazz.equals(NotificationPreferences.class)) {
            b5_2.jh(realm, (NotificationPreferences) object, cache);
        } else if (clazz.equals(NotificationSubscription.class)) {
            d5_2.jh(realm, (NotificationSubscription) object, cache);
        } else if (clazz.equals(NotificationContacts.class)) {
            f5_2.fh(realm, (NotificationContacts) object, cache);
        } else if (clazz.equals(RealmDeviceRegistration.class)) {
            j4_2.wh(realm, (RealmDeviceRegistration) object, cache);
        } else if (clazz.equals(BuildingContact.class)) {
            z1_2.lh(realm, (BuildingContact) object, cache);
        } else if (clazz.equals(BuildingDirectoryEntry.class)) {
            f2_2.eh(realm, (BuildingDirectoryEntry) object, cache);
        } else if (clazz.equals(BuildingInfo.class)) {
            b2_2.jh(realm, (BuildingInfo) object, cache);
        } else if (clazz.equals(ManagementCompany.class)) {
            d2_2.ih(realm, (ManagementCompany) object, cache);
        } else if (clazz.equals(EventAuthorization.class)) {
            b4_2.ih(realm, (EventAuthorization) object, cache);
        } else if (clazz.equals(EventLogCategory.class)) {
            h4_2.gh(realm, (EventLogCategory) object, cache);
        } else if (clazz.equals(EventCategory.class)) {
            d4_2.dh(realm, (EventCategory) object, cache);
        } else if (clazz.equals(Event2.class)) {
            f4_2.jh(realm, (Event2) object, cache);
        } else if (clazz.equals(ModuleRecord.class)) {
            x4_2.ih(realm, (ModuleRecord) object, cache);
        } else if (clazz.equals(ServiceOffer2.class)) {
            // ServiceOffer2, ServiceOffer3 and ServiceOffer near the end of the chain are three
            // separate classes. Exact matching keeps them apart regardless of where each branch
            // sits.
            n6_2.jh(realm, (ServiceOffer2) object, cache);
        } else if (clazz.equals(ServiceOffer3.class)) {
            x6_2.ph(realm, (ServiceOffer3) object, cache);
        } else if (clazz.equals(OccupantAccount.class)) {
            t5_2.jh(realm, (OccupantAccount) object, cache);
        } else if (clazz.equals(OfferRecord.class)) {
            p5_2.dh(realm, (OfferRecord) object, cache);
        } else if (clazz.equals(BLServiceCategory.class)) {
            f6_2.dh(realm, (BLServiceCategory) object, cache);
        } else if (clazz.equals(PropertyLocation.class)) {
            r5_2.fh(realm, (PropertyLocation) object, cache);
        } else if (clazz.equals(ServiceOfferRequest.class)) {
            b7_2.Uh(realm, (ServiceOfferRequest) object, cache);
        } else if (clazz.equals(Offer2.class)) {
            z5_2.Bh(realm, (Offer2) object, cache);
        } else if (clazz.equals(Category.class)) {
            v5_2.dh(realm, (Category) object, cache);
        } else if (clazz.equals(ServiceRequestFormPrompt2.class)) {
            p6_2.gh(realm, (ServiceRequestFormPrompt2) object, cache);
        } else if (clazz.equals(ServiceStatus.class)) {
            d7_2.eh(realm, (ServiceStatus) object, cache);
        } else if (clazz.equals(ServiceRequestNote2.class)) {
            z6_2.xh(realm, (ServiceRequestNote2) object, cache);
        } else if (clazz.equals(ServicePrompt.class)) {
            t6_2.rh(realm, (ServicePrompt) object, cache);
        } else if (clazz.equals(ServiceOffering.class)) {
            r6_2.ph(realm, (ServiceOffering) object, cache);
        } else if (clazz.equals(PropertyProvider.class)) {
            b6_2.hh(realm, (PropertyProvider) object, cache);
        } else if (clazz.equals(ServiceType2.class)) {
            v6_2.fh(realm, (ServiceType2) object, cache);
        } else if (clazz.equals(ServiceRecord.class)) {
            h6_2.dh(realm, (ServiceRecord) object, cache);
        } else if (clazz.equals(BLProvider.class)) {
            j6_2.vh(realm, (BLProvider) object, cache);
        } else if (clazz.equals(Region.class)) {
            l6_2.eh(realm, (Region) object, cache);
        } else if (clazz.equals(BLServiceFormProperty.class)) {
            d6_2.hh(realm, (BLServiceFormProperty) object, cache);
        } else if (clazz.equals(ServiceOffer.class)) {
            x5_2.fh(realm, (ServiceOffer) object, cache);
        } else {
            // Reached for any class with no branch above, including a proxy whose direct
            // superclass is not listed. No target runs for that object; the exception comes from
            // getMissingProxyClassException, inherited from RealmProxyMediator.
            throw getMissingProxyClassException(clazz);
        }
    }

}
