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
import com.welravia.mainapp.contentcreator.model.Announcement;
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
import com.welravia.mainapp.payments.model.PaymentsConfigRealm;
import com.welravia.mainapp.profile.model.NotificationContacts;
import com.welravia.mainapp.profile.model.NotificationPreferences;
import com.welravia.mainapp.profile.model.NotificationSubscription;
import com.welravia.mainapp.requests.model.MaintenanceRequestWork;
import com.welravia.mainapp.requests.model.RequestCategory;
import com.welravia.mainapp.requests.model.RequestPhoto;
import com.welravia.mainapp.requests.model.ServiceRequest;
import com.welravia.mainapp.servicesandoffers.model.BLProvider;
import com.welravia.mainapp.servicesandoffers.model.Category;
import com.welravia.mainapp.servicesandoffers.model.OccupantAccount;
import com.welravia.mainapp.servicesandoffers.model.Offer2;
import com.welravia.mainapp.servicesandoffers.model.OfferRecord;
import com.welravia.mainapp.servicesandoffers.model.PropertyLocation;
import com.welravia.mainapp.servicesandoffers.model.PropertyProvider;
import com.welravia.mainapp.servicesandoffers.model.Region;
import com.welravia.mainapp.servicesandoffers.model.ServiceCategory;
import com.welravia.mainapp.servicesandoffers.model.ServiceFormProperty;
import com.welravia.mainapp.servicesandoffers.model.ServiceOffer;
import com.welravia.mainapp.servicesandoffers.model.ServiceOffer2;
import com.welravia.mainapp.servicesandoffers.model.ServiceOffer3;
import com.welravia.mainapp.servicesandoffers.model.ServiceOffering;
import com.welravia.mainapp.servicesandoffers.model.ServicePrompt;
import com.welravia.mainapp.servicesandoffers.model.ServiceRecord;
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

/**
 * The annotation marks this mediator as a Realm module. The only model classes it can copy are
 * those with a branch below. Any other class reaches the exception at the end of the method.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Copies the object into the realm, or updates its existing row, through the proxy of its model class.
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a generated proxy subclass of its model class, so the
        // superclass is taken to get back to the model class. An unmanaged object is already of
        // the model class. Without this step, every managed object passed in would miss all
        // branches and throw. The same clazz is used for the final clazz.cast, so the result is
        // checked against the model class, not the proxy class. If obj is null, it is not a proxy,
        // and getClass fails with NullPointerException before any branch runs. A subclass of a
        // model class that is not a proxy keeps its own class here and matches no branch.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        RealmModel realmObj;

        // Branches compare with equals, not isAssignableFrom, so each model class matches exactly
        // one branch. Their order has no effect on the result, only on how many comparisons run
        // before a match; classes near the end, such as ServiceOffer, pay for the whole walk. Each
        // branch fetches the column info that this realm's schema holds for the class and casts it
        // to the a_2 type nested in the class it then calls. It then passes obj, update, cache and
        // flags on unchanged. Four things in a branch must agree: the class compared, the class
        // whose column info is fetched, the cast of obj and the called class. A mismatch fails
        // with ClassCastException at run time, not at compile time. A new model class needs a
        // branch here, or copying it throws.
        if (clazz.equals(LegacyInstructionType.class)) {
            // Column info is looked up from the realm passed in on every call, not held in a
            // field, so one mediator instance serves several open realms. Realm uses the cache to
            // map objects already copied in this operation to their managed proxies. An object
            // reached twice, or through a cycle, is then copied once, and later references point
            // at the same row.
            realmObj = io.realm.t4_2.copyOrUpdate(realm, (t4_2.a_2) realm.getSchema().getColumnInfo(LegacyInstructionType.class), (LegacyInstructionType) obj, update, cache, flags);
        } else if (clazz.equals(FrontDeskInstructionDto.class)) {
            realmObj = io.realm.p4_2.copyOrUpdate(realm, (p4_2.a_2) realm.getSchema().getColumnInfo(FrontDeskInstructionDto.class), (FrontDeskInstructionDto) obj, update, cache, flags);
        } else if (clazz.equals(InstructionType.class)) {
            realmObj = io.realm.v4_2.copyOrUpdate(realm, (v4_2.a_2) realm.getSchema().getColumnInfo(InstructionType.class), (InstructionType) obj, update, cache, flags);
        } else if (clazz.equals(FrontDeskInstruction.class)) {
            realmObj = io.realm.r4_2.copyOrUpdate(realm, (r4_2.a_2) realm.getSchema().getColumnInfo(FrontDeskInstruction.class), (FrontDeskInstruction) obj, update, cache, flags);
        } else if (clazz.equals(FrontDeskInstructionBlob.class)) {
            realmObj = io.realm.n4_2.copyOrUpdate(realm, (n4_2.a_2) realm.getSchema().getColumnInfo(FrontDeskInstructionBlob.class), (FrontDeskInstructionBlob) obj, update, cache, flags);
        } else if (clazz.equals(ApplicationVersionControlObject.class)) {
            realmObj = io.realm.l4_2.copyOrUpdate(realm, (l4_2.a_2) realm.getSchema().getColumnInfo(ApplicationVersionControlObject.class), (ApplicationVersionControlObject) obj, update, cache, flags);
        } else if (clazz.equals(BulletinBoardCategory2.class)) {
            realmObj = io.realm.x2_2.copyOrUpdate(realm, (x2_2.a_2) realm.getSchema().getColumnInfo(BulletinBoardCategory2.class), (BulletinBoardCategory2) obj, update, cache, flags);
        } else if (clazz.equals(BulletinBoardListing.class)) {
            realmObj = io.realm.b3_2.copyOrUpdate(realm, (b3_2.a_2) realm.getSchema().getColumnInfo(BulletinBoardListing.class), (BulletinBoardListing) obj, update, cache, flags);
        } else if (clazz.equals(BulletinBoardTextItem.class)) {
            realmObj = io.realm.t2_2.copyOrUpdate(realm, (t2_2.a_2) realm.getSchema().getColumnInfo(BulletinBoardTextItem.class), (BulletinBoardTextItem) obj, update, cache, flags);
        } else if (clazz.equals(BulletinBoardPost.class)) {
            realmObj = io.realm.z2_2.copyOrUpdate(realm, (z2_2.a_2) realm.getSchema().getColumnInfo(BulletinBoardPost.class), (BulletinBoardPost) obj, update, cache, flags);
        } else if (clazz.equals(BulletinBoardPostType.class)) {
            realmObj = io.realm.v2_2.copyOrUpdate(realm, (v2_2.a_2) realm.getSchema().getColumnInfo(BulletinBoardPostType.class), (BulletinBoardPostType) obj, update, cache, flags);
        } else if (clazz.equals(UserProfile.class)) {
            realmObj = io.realm.r2_2.copyOrUpdate(realm, (r2_2.a_2) realm.getSchema().getColumnInfo(UserProfile.class), (UserProfile) obj, update, cache, flags);
        } else if (clazz.equals(ManagementCompany2.class)) {
            // ManagementCompany2 here and ManagementCompany further down come from different
            // packages and have separate branches and column info. The same holds for Building2
            // and Building3, CalendarEvent and CalendarEvent2, SaltoDevice and SaltoDevice2,
            // Amenity2 and Amenity3, and ServiceOffer, ServiceOffer2 and ServiceOffer3. Because
            // matching is by exact class, an object of one is never written through another's
            // branch. Similar field layouts do not let one stand in for another.
            realmObj = io.realm.p2_2.copyOrUpdate(realm, (p2_2.a_2) realm.getSchema().getColumnInfo(ManagementCompany2.class), (ManagementCompany2) obj, update, cache, flags);
        } else if (clazz.equals(Building3.class)) {
            // Building3 is checked before Building2, but since equals is exact, swapping these two
            // branches would change nothing.
            realmObj = io.realm.l2_2.copyOrUpdate(realm, (l2_2.a_2) realm.getSchema().getColumnInfo(Building3.class), (Building3) obj, update, cache, flags);
        } else if (clazz.equals(BuildingCounts.class)) {
            realmObj = io.realm.n2_2.copyOrUpdate(realm, (n2_2.a_2) realm.getSchema().getColumnInfo(BuildingCounts.class), (BuildingCounts) obj, update, cache, flags);
        } else if (clazz.equals(StaffMember.class)) {
            realmObj = io.realm.j2_2.copyOrUpdate(realm, (j2_2.a_2) realm.getSchema().getColumnInfo(StaffMember.class), (StaffMember) obj, update, cache, flags);
        } else if (clazz.equals(Building2.class)) {
            realmObj = io.realm.h2_2.copyOrUpdate(realm, (h2_2.a_2) realm.getSchema().getColumnInfo(Building2.class), (Building2) obj, update, cache, flags);
        } else if (clazz.equals(PaymentsConfigRealm.class)) {
            realmObj = io.realm.z4_2.copyOrUpdate(realm, (z4_2.a_2) realm.getSchema().getColumnInfo(PaymentsConfigRealm.class), (PaymentsConfigRealm) obj, update, cache, flags);
        } else if (clazz.equals(CalendarEvent.class)) {
            realmObj = io.realm.j3_2.copyOrUpdate(realm, (j3_2.a_2) realm.getSchema().getColumnInfo(CalendarEvent.class), (CalendarEvent) obj, update, cache, flags);
        } else if (clazz.equals(EventOccurrence.class)) {
            realmObj = io.realm.p3_2.copyOrUpdate(realm, (p3_2.a_2) realm.getSchema().getColumnInfo(EventOccurrence.class), (EventOccurrence) obj, update, cache, flags);
        } else if (clazz.equals(CalendarEvent2.class)) {
            realmObj = io.realm.h3_2.copyOrUpdate(realm, (h3_2.a_2) realm.getSchema().getColumnInfo(CalendarEvent2.class), (CalendarEvent2) obj, update, cache, flags);
        } else if (clazz.equals(EventRsvp.class)) {
            realmObj = io.realm.l3_2.copyOrUpdate(realm, (l3_2.a_2) realm.getSchema().getColumnInfo(EventRsvp.class), (EventRsvp) obj, update, cache, flags);
        } else if (clazz.equals(CalendarCategoryRef.class)) {
            realmObj = io.realm.n3_2.copyOrUpdate(realm, (n3_2.a_2) realm.getSchema().getColumnInfo(CalendarCategoryRef.class), (CalendarCategoryRef) obj, update, cache, flags);
        } else if (clazz.equals(Calendar2.class)) {
            realmObj = io.realm.f3_2.copyOrUpdate(realm, (f3_2.a_2) realm.getSchema().getColumnInfo(Calendar2.class), (Calendar2) obj, update, cache, flags);
        } else if (clazz.equals(CalendarCategory.class)) {
            realmObj = io.realm.d3_2.copyOrUpdate(realm, (d3_2.a_2) realm.getSchema().getColumnInfo(CalendarCategory.class), (CalendarCategory) obj, update, cache, flags);
        } else if (clazz.equals(NodeEntity.class)) {
            realmObj = io.realm.z3_2.copyOrUpdate(realm, (z3_2.a_2) realm.getSchema().getColumnInfo(NodeEntity.class), (NodeEntity) obj, update, cache, flags);
        } else if (clazz.equals(Person.class)) {
            realmObj = io.realm.x3_2.copyOrUpdate(realm, (x3_2.a_2) realm.getSchema().getColumnInfo(Person.class), (Person) obj, update, cache, flags);
        } else if (clazz.equals(PhotoRecord.class)) {
            realmObj = io.realm.v3_2.copyOrUpdate(realm, (v3_2.a_2) realm.getSchema().getColumnInfo(PhotoRecord.class), (PhotoRecord) obj, update, cache, flags);
        } else if (clazz.equals(BooleanFlag.class)) {
            realmObj = io.realm.t3_2.copyOrUpdate(realm, (t3_2.a_2) realm.getSchema().getColumnInfo(BooleanFlag.class), (BooleanFlag) obj, update, cache, flags);
        } else if (clazz.equals(Announcement.class)) {
            realmObj = io.realm.r3_2.copyOrUpdate(realm, (r3_2.a_2) realm.getSchema().getColumnInfo(Announcement.class), (Announcement) obj, update, cache, flags);
        } else if (clazz.equals(BLTljMobileKey.class)) {
            // The access-control classes from here through AccessControlProviderEntity hold key,
            // credential and lock data. They are copied like any other model class; nothing in
            // this method treats them differently.
            realmObj = io.realm.b1_2.copyOrUpdate(realm, (b1_2.a_2) realm.getSchema().getColumnInfo(BLTljMobileKey.class), (BLTljMobileKey) obj, update, cache, flags);
        } else if (clazz.equals(SaltoLock.class)) {
            realmObj = io.realm.t0_2.copyOrUpdate(realm, (t0_2.a_2) realm.getSchema().getColumnInfo(SaltoLock.class), (SaltoLock) obj, update, cache, flags);
        } else if (clazz.equals(SaltoMobileKey.class)) {
            realmObj = io.realm.p0_2.copyOrUpdate(realm, (p0_2.a_2) realm.getSchema().getColumnInfo(SaltoMobileKey.class), (SaltoMobileKey) obj, update, cache, flags);
        } else if (clazz.equals(SaltoCredential.class)) {
            realmObj = io.realm.n0_2.copyOrUpdate(realm, (n0_2.a_2) realm.getSchema().getColumnInfo(SaltoCredential.class), (SaltoCredential) obj, update, cache, flags);
        } else if (clazz.equals(SaltoSchedule.class)) {
            realmObj = io.realm.r0_2.copyOrUpdate(realm, (r0_2.a_2) realm.getSchema().getColumnInfo(SaltoSchedule.class), (SaltoSchedule) obj, update, cache, flags);
        } else if (clazz.equals(SaltoCustomerEntity.class)) {
            realmObj = io.realm.z0_2.copyOrUpdate(realm, (z0_2.a_2) realm.getSchema().getColumnInfo(SaltoCustomerEntity.class), (SaltoCustomerEntity) obj, update, cache, flags);
        } else if (clazz.equals(SaltoDevice.class)) {
            realmObj = io.realm.x0_2.copyOrUpdate(realm, (x0_2.a_2) realm.getSchema().getColumnInfo(SaltoDevice.class), (SaltoDevice) obj, update, cache, flags);
        } else if (clazz.equals(SaltoDevice2.class)) {
            realmObj = io.realm.v0_2.copyOrUpdate(realm, (v0_2.a_2) realm.getSchema().getColumnInfo(SaltoDevice2.class), (SaltoDevice2) obj, update, cache, flags);
        } else if (clazz.equals(CynefenClientCredentials.class)) {
            realmObj = io.realm.j0_2.copyOrUpdate(realm, (j0_2.a_2) realm.getSchema().getColumnInfo(CynefenClientCredentials.class), (CynefenClientCredentials) obj, update, cache, flags);
        } else if (clazz.equals(CynefenLock.class)) {
            realmObj = io.realm.l0_2.copyOrUpdate(realm, (l0_2.a_2) realm.getSchema().getColumnInfo(CynefenLock.class), (CynefenLock) obj, update, cache, flags);
        } else if (clazz.equals(AccessControlProviderEntity.class)) {
            realmObj = io.realm.h0_2.copyOrUpdate(realm, (h0_2.a_2) realm.getSchema().getColumnInfo(AccessControlProviderEntity.class), (AccessControlProviderEntity) obj, update, cache, flags);
        } else if (clazz.equals(UnitOccupant.class)) {
            realmObj = io.realm.h7_2.copyOrUpdate(realm, (h7_2.a_2) realm.getSchema().getColumnInfo(UnitOccupant.class), (UnitOccupant) obj, update, cache, flags);
        } else if (clazz.equals(UnitPhoneNumber.class)) {
            realmObj = io.realm.l7_2.copyOrUpdate(realm, (l7_2.a_2) realm.getSchema().getColumnInfo(UnitPhoneNumber.class), (UnitPhoneNumber) obj, update, cache, flags);
        } else if (clazz.equals(Country.class)) {
            realmObj = io.realm.j7_2.copyOrUpdate(realm, (j7_2.a_2) realm.getSchema().getColumnInfo(Country.class), (Country) obj, update, cache, flags);
        } else if (clazz.equals(LookupItem.class)) {
            realmObj = io.realm.n7_2.copyOrUpdate(realm, (n7_2.a_2) realm.getSchema().getColumnInfo(LookupItem.class), (LookupItem) obj, update, cache, flags);
        } else if (clazz.equals(UnitEntity.class)) {
            realmObj = io.realm.f7_2.copyOrUpdate(realm, (f7_2.a_2) realm.getSchema().getColumnInfo(UnitEntity.class), (UnitEntity) obj, update, cache, flags);
        } else if (clazz.equals(AmenityDocument.class)) {
            realmObj = io.realm.r1_2.copyOrUpdate(realm, (r1_2.a_2) realm.getSchema().getColumnInfo(AmenityDocument.class), (AmenityDocument) obj, update, cache, flags);
        } else if (clazz.equals(Amenity2.class)) {
            realmObj = io.realm.j1_2.copyOrUpdate(realm, (j1_2.a_2) realm.getSchema().getColumnInfo(Amenity2.class), (Amenity2) obj, update, cache, flags);
        } else if (clazz.equals(Amenity3.class)) {
            realmObj = io.realm.p1_2.copyOrUpdate(realm, (p1_2.a_2) realm.getSchema().getColumnInfo(Amenity3.class), (Amenity3) obj, update, cache, flags);
        } else if (clazz.equals(AmenityRecurrence.class)) {
            realmObj = io.realm.v1_2.copyOrUpdate(realm, (v1_2.a_2) realm.getSchema().getColumnInfo(AmenityRecurrence.class), (AmenityRecurrence) obj, update, cache, flags);
        } else if (clazz.equals(AmenityLiabilityWaiver.class)) {
            realmObj = io.realm.d1_2.copyOrUpdate(realm, (d1_2.a_2) realm.getSchema().getColumnInfo(AmenityLiabilityWaiver.class), (AmenityLiabilityWaiver) obj, update, cache, flags);
        } else if (clazz.equals(AmenityCalendarEvent.class)) {
            realmObj = io.realm.n1_2.copyOrUpdate(realm, (n1_2.a_2) realm.getSchema().getColumnInfo(AmenityCalendarEvent.class), (AmenityCalendarEvent) obj, update, cache, flags);
        } else if (clazz.equals(AmenityFee.class)) {
            realmObj = io.realm.h1_2.copyOrUpdate(realm, (h1_2.a_2) realm.getSchema().getColumnInfo(AmenityFee.class), (AmenityFee) obj, update, cache, flags);
        } else if (clazz.equals(AmenityBooking.class)) {
            realmObj = io.realm.l1_2.copyOrUpdate(realm, (l1_2.a_2) realm.getSchema().getColumnInfo(AmenityBooking.class), (AmenityBooking) obj, update, cache, flags);
        } else if (clazz.equals(AmenityReservation.class)) {
            realmObj = io.realm.f1_2.copyOrUpdate(realm, (f1_2.a_2) realm.getSchema().getColumnInfo(AmenityReservation.class), (AmenityReservation) obj, update, cache, flags);
        } else if (clazz.equals(OperationalHours.class)) {
            realmObj = io.realm.t1_2.copyOrUpdate(realm, (t1_2.a_2) realm.getSchema().getColumnInfo(OperationalHours.class), (OperationalHours) obj, update, cache, flags);
        } else if (clazz.equals(RequestCategory.class)) {
            realmObj = io.realm.l5_2.copyOrUpdate(realm, (l5_2.a_2) realm.getSchema().getColumnInfo(RequestCategory.class), (RequestCategory) obj, update, cache, flags);
        } else if (clazz.equals(MaintenanceRequestWork.class)) {
            realmObj = io.realm.h5_2.copyOrUpdate(realm, (h5_2.a_2) realm.getSchema().getColumnInfo(MaintenanceRequestWork.class), (MaintenanceRequestWork) obj, update, cache, flags);
        } else if (clazz.equals(RequestPhoto.class)) {
            realmObj = io.realm.j5_2.copyOrUpdate(realm, (j5_2.a_2) realm.getSchema().getColumnInfo(RequestPhoto.class), (RequestPhoto) obj, update, cache, flags);
        } else if (clazz.equals(ServiceRequest.class)) {
            // ServiceRequest from the requests package and ServiceRequestRealm from
            // servicesandoffers are distinct model classes with their own branches. An object of
            // one is not accepted by the other's branch.
            realmObj = io.realm.n5_2.copyOrUpdate(realm, (n5_2.a_2) realm.getSchema().getColumnInfo(ServiceRequest.class), (ServiceRequest) obj, update, cache, flags);
        } else if (clazz.equals(BetaFlag.class)) {
            realmObj = io.realm.x1_2.copyOrUpdate(realm, (x1_2.a_2) realm.getSchema().getColumnInfo(BetaFlag.class), (BetaFlag) obj, update, cache, flags);
        } else if (clazz.equals(NotificationPreferences.class)) {
            realmObj = io.realm.b5_2.copyOrUpdate(realm, (b5_2.a_2) realm.getSchema().getColumnInfo(NotificationPreferences.class), (NotificationPreferences) obj, update, cache, flags);
        } else if (clazz.equals(NotificationSubscription.class)) {
            realmObj = io.realm.d5_2.copyOrUpdate(realm, (d5_2.a_2) realm.getSchema().getColumnInfo(NotificationSubscription.class), (NotificationSubscription) obj, update, cache, flags);
        } else if (clazz.equals(NotificationContacts.class)) {
            realmObj = io.realm.f5_2.copyOrUpdate(realm, (f5_2.a_2) realm.getSchema().getColumnInfo(NotificationContacts.class), (NotificationContacts) obj, update, cache, flags);
        } else if (clazz.equals(RealmDeviceRegistration.class)) {
            realmObj = io.realm.j4_2.copyOrUpdate(realm, (j4_2.a_2) realm.getSchema().getColumnInfo(RealmDeviceRegistration.class), (RealmDeviceRegistration) obj, update, cache, flags);
        } else if (clazz.equals(BuildingContact.class)) {
            realmObj = io.realm.z1_2.copyOrUpdate(realm, (z1_2.a_2) realm.getSchema().getColumnInfo(BuildingContact.class), (BuildingContact) obj, update, cache, flags);
        } else if (clazz.equals(BuildingDirectoryEntry.class)) {
            realmObj = io.realm.f2_2.copyOrUpdate(realm, (f2_2.a_2) realm.getSchema().getColumnInfo(BuildingDirectoryEntry.class), (BuildingDirectoryEntry) obj, update, cache, flags);
        } else if (clazz.equals(BuildingInfo.class)) {
            realmObj = io.realm.b2_2.copyOrUpdate(realm, (b2_2.a_2) realm.getSchema().getColumnInfo(BuildingInfo.class), (BuildingInfo) obj, update, cache, flags);
        } else if (clazz.equals(ManagementCompany.class)) {
            realmObj = io.realm.d2_2.copyOrUpdate(realm, (d2_2.a_2) realm.getSchema().getColumnInfo(ManagementCompany.class), (ManagementCompany) obj, update, cache, flags);
        } else if (clazz.equals(EventAuthorization.class)) {
            realmObj = io.realm.b4_2.copyOrUpdate(realm, (b4_2.a_2) realm.getSchema().getColumnInfo(EventAuthorization.class), (EventAuthorization) obj, update, cache, flags);
        } else if (clazz.equals(EventLogCategory.class)) {
            realmObj = io.realm.h4_2.copyOrUpdate(realm, (h4_2.a_2) realm.getSchema().getColumnInfo(EventLogCategory.class), (EventLogCategory) obj, update, cache, flags);
        } else if (clazz.equals(EventCategory.class)) {
            realmObj = io.realm.d4_2.copyOrUpdate(realm, (d4_2.a_2) realm.getSchema().getColumnInfo(EventCategory.class), (EventCategory) obj, update, cache, flags);
        } else if (clazz.equals(Event2.class)) {
            realmObj = io.realm.f4_2.copyOrUpdate(realm, (f4_2.a_2) realm.getSchema().getColumnInfo(Event2.class), (Event2) obj, update, cache, flags);
        } else if (clazz.equals(ModuleRecord.class)) {
            // ModuleRecord is the last class outside servicesandoffers. Every branch after it
            // belongs to that package, so a new class from that package can be added anywhere in
            // this run without changing behaviour.
            realmObj = io.realm.x4_2.copyOrUpdate(realm, (x4_2.a_2) realm.getSchema().getColumnInfo(ModuleRecord.class), (ModuleRecord) obj, update, cache, flags);
        } else if (clazz.equals(ServiceOffer2.class)) {
            realmObj = io.realm.n6_2.copyOrUpdate(realm, (n6_2.a_2) realm.getSchema().getColumnInfo(ServiceOffer2.class), (ServiceOffer2) obj, update, cache, flags);
        } else if (clazz.equals(ServiceOffer3.class)) {
            realmObj = io.realm.x6_2.copyOrUpdate(realm, (x6_2.a_2) realm.getSchema().getColumnInfo(ServiceOffer3.class), (ServiceOffer3) obj, update, cache, flags);
        } else if (clazz.equals(OccupantAccount.class)) {
            realmObj = io.realm.t5_2.copyOrUpdate(realm, (t5_2.a_2) realm.getSchema().getColumnInfo(OccupantAccount.class), (OccupantAccount) obj, update, cache, flags);
        } else if (clazz.equals(OfferRecord.class)) {
            realmObj = io.realm.p5_2.copyOrUpdate(realm, (p5_2.a_2) realm.getSchema().getColumnInfo(OfferRecord.class), (OfferRecord) obj, update, cache, flags);
        } else if (clazz.equals(ServiceCategory.class)) {
            realmObj = io.realm.f6_2.copyOrUpdate(realm, (f6_2.a_2) realm.getSchema().getColumnInfo(ServiceCategory.class), (ServiceCategory) obj, update, cache, flags);
        } else if (clazz.equals(PropertyLocation.class)) {
            realmObj = io.realm.r5_2.copyOrUpdate(realm, (r5_2.a_2) realm.getSchema().getColumnInfo(PropertyLocation.class), (PropertyLocation) obj, update, cache, flags);
        } else if (clazz.equals(ServiceRequestRealm.class)) {
            realmObj = io.realm.b7_2.copyOrUpdate(realm, (b7_2.a_2) realm.getSchema().getColumnInfo(ServiceRequestRealm.class), (ServiceRequestRealm) obj, update, cache, flags);
        } else if (clazz.equals(Offer2.class)) {
            realmObj = io.realm.z5_2.copyOrUpdate(realm, (z5_2.a_2) realm.getSchema().getColumnInfo(Offer2.class), (Offer2) obj, update, cache, flags);
        } else if (clazz.equals(Category.class)) {
            realmObj = io.realm.v5_2.copyOrUpdate(realm, (v5_2.a_2) realm.getSchema().getColumnInfo(Category.class), (Category) obj, update, cache, flags);
        } else if (clazz.equals(ServiceRequestFormPrompt2.class)) {
            realmObj = io.realm.p6_2.copyOrUpdate(realm, (p6_2.a_2) realm.getSchema().getColumnInfo(ServiceRequestFormPrompt2.class), (ServiceRequestFormPrompt2) obj, update, cache, flags);
        } else if (clazz.equals(ServiceStatus.class)) {
            realmObj = io.realm.d7_2.copyOrUpdate(realm, (d7_2.a_2) realm.getSchema().getColumnInfo(ServiceStatus.class), (ServiceStatus) obj, update, cache, flags);
        } else if (clazz.equals(ServiceRequestNote2.class)) {
            realmObj = io.realm.z6_2.copyOrUpdate(realm, (z6_2.a_2) realm.getSchema().getColumnInfo(ServiceRequestNote2.class), (ServiceRequestNote2) obj, update, cache, flags);
        } else if (clazz.equals(ServicePrompt.class)) {
            realmObj = io.realm.t6_2.copyOrUpdate(realm, (t6_2.a_2) realm.getSchema().getColumnInfo(ServicePrompt.class), (ServicePrompt) obj, update, cache, flags);
        } else if (clazz.equals(ServiceOffering.class)) {
            realmObj = io.realm.r6_2.copyOrUpdate(realm, (r6_2.a_2) realm.getSchema().getColumnInfo(ServiceOffering.class), (ServiceOffering) obj, update, cache, flags);
        } else if (clazz.equals(PropertyProvider.class)) {
            realmObj = io.realm.b6_2.copyOrUpdate(realm, (b6_2.a_2) realm.getSchema().getColumnInfo(PropertyProvider.class), (PropertyProvider) obj, update, cache, flags);
        } else if (clazz.equals(ServiceType2.class)) {
            realmObj = io.realm.v6_2.copyOrUpdate(realm, (v6_2.a_2) realm.getSchema().getColumnInfo(ServiceType2.class), (ServiceType2) obj, update, cache, flags);
        } else if (clazz.equals(ServiceRecord.class)) {
            realmObj = io.realm.h6_2.copyOrUpdate(realm, (h6_2.a_2) realm.getSchema().getColumnInfo(ServiceRecord.class), (ServiceRecord) obj, update, cache, flags);
        } else if (clazz.equals(BLProvider.class)) {
            realmObj = io.realm.j6_2.copyOrUpdate(realm, (j6_2.a_2) realm.getSchema().getColumnInfo(BLProvider.class), (BLProvider) obj, update, cache, flags);
        } else if (clazz.equals(Region.class)) {
            realmObj = io.realm.l6_2.copyOrUpdate(realm, (l6_2.a_2) realm.getSchema().getColumnInfo(Region.class), (Region) obj, update, cache, flags);
        } else if (clazz.equals(ServiceFormProperty.class)) {
            realmObj = io.realm.d6_2.copyOrUpdate(realm, (d6_2.a_2) realm.getSchema().getColumnInfo(ServiceFormProperty.class), (ServiceFormProperty) obj, update, cache, flags);
        } else if (clazz.equals(ServiceOffer.class)) {
            realmObj = io.realm.x5_2.copyOrUpdate(realm, (x5_2.a_2) realm.getSchema().getColumnInfo(ServiceOffer.class), (ServiceOffer) obj, update, cache, flags);
        } else {
            // When no branch matches, the schema has not been read and nothing has been written to
            // the realm, so the failure leaves the realm as it was. The exception comes from the
            // parent mediator, built from clazz, which is the model class after unwrapping a
            // proxy. Throwing here means a caller gets a failure for a class outside this module
            // instead of a null result.
            throw getMissingProxyClassException(clazz);
        }

        //noinspection unchecked
        return (E) clazz.cast(realmObj);
    }

}
