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
import com.welravia.mainapp.servicesandoffers.model.ServiceRecordJ;
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2;
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2;
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm;
import com.welravia.mainapp.servicesandoffers.model.ServiceStatus;
import com.welravia.mainapp.servicesandoffers.model.ServiceType2;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Dispatches the default module's model classes to their handlers by exact class comparison.
 * Adding a model class means adding a branch to both chains in k.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    
    /**
     * Treats the collection as one homogeneous batch. The class is taken from the first element
     * only. Later elements are never checked against it; they go to whichever batch handler that
     * class selects. A null collection fails at objects.iterator(). A null first element fails at
     * getClass(), because instanceof is false for null. An empty collection returns without
     * touching the realm.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void k(Realm realm, Collection<? extends RealmModel> objects) {
        // The same iterator supplies the first element here and is then handed to the batch
        // handlers. They start at the second element, so the first one is not handled twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One map serves both the first-object call and the batch call, so anything the first call
        // records in it is visible while the rest are processed. The collection size is only the
        // initial capacity; the map can still grow past it. The map is created even when the
        // collection is empty.
        HashMap<RealmModel, Long> cache = new HashMap<>(objects.size());
        Class<? extends RealmModel> clazz;
        if (iterator.hasNext()) {
            // The first object decides the model class used for the whole collection
            RealmModel firstObject = iterator.next();
            if (firstObject instanceof RealmObjectProxy) {
                // Realm's generated proxies extend the model class, so getClass() on a proxied
                // object reports the proxy type. Going one step up gives the model class that the
                // chains below compare against. Only one level is climbed.
                clazz = (Class<? extends RealmModel>) firstObject.getClass().getSuperclass();
            } else {
                // A plain instance is used as it stands, so its exact runtime class must be one of
                // the model classes listed below. A subclass of a model class matches no branch
                // and ends in the exception at the bottom.
                clazz = firstObject.getClass();
            }
            // Matching uses Class.equals, so only the exact model class selects a branch;
            // superclasses and interfaces of a model never do. If each class appears once, branch
            // order only changes how many comparisons run, not which branch is taken.
            if (clazz.equals(LegacyInstructionType.class)) {
                // The cast cannot fail here. clazz is either firstObject's own class or, for a
                // proxy, its direct superclass, so firstObject is an instance of the cast type
                // either way. The same holds for every cast in this chain.
                t4_2.th(realm, (LegacyInstructionType) firstObject, cache);
            } else if (clazz.equals(FrontDeskInstructionDto.class)) {
                p4_2.zh(realm, (FrontDeskInstructionDto) firstObject, cache);
            } else if (clazz.equals(InstructionType.class)) {
                v4_2.th(realm, (InstructionType) firstObject, cache);
            } else if (clazz.equals(FrontDeskInstruction.class)) {
                r4_2.vh(realm, (FrontDeskInstruction) firstObject, cache);
            } else if (clazz.equals(FrontDeskInstructionBlob.class)) {
                n4_2.kh(realm, (FrontDeskInstructionBlob) firstObject, cache);
            } else if (clazz.equals(ApplicationVersionControlObject.class)) {
                l4_2.fh(realm, (ApplicationVersionControlObject) firstObject, cache);
            } else if (clazz.equals(BulletinBoardCategory2.class)) {
                x2_2.gh(realm, (BulletinBoardCategory2) firstObject, cache);
            } else if (clazz.equals(BulletinBoardListing.class)) {
                b3_2.Qh(realm, (BulletinBoardListing) firstObject, cache);
            } else if (clazz.equals(BulletinBoardTextItem.class)) {
                t2_2.fh(realm, (BulletinBoardTextItem) firstObject, cache);
            } else if (clazz.equals(BulletinBoardPost.class)) {
                z2_2.zh(realm, (BulletinBoardPost) firstObject, cache);
            } else if (clazz.equals(BulletinBoardPostType.class)) {
                v2_2.oh(realm, (BulletinBoardPostType) firstObject, cache);
            } else if (clazz.equals(UserProfile.class)) {
                r2_2.gh(realm, (UserProfile) firstObject, cache);
            } else if (clazz.equals(ManagementCompany2.class)) {
                p2_2.ih(realm, (ManagementCompany2) firstObject, cache);
            } else if (clazz.equals(Building3.class)) {
                l2_2.Eh(realm, (Building3) firstObject, cache);
            } else if (clazz.equals(BuildingCounts.class)) {
                n2_2.ch(realm, (BuildingCounts) firstObject, cache);
            } else if (clazz.equals(StaffMember.class)) {
                j2_2.qh(realm, (StaffMember) firstObject, cache);
            } else if (clazz.equals(Building2.class)) {
                h2_2.sh(realm, (Building2) firstObject, cache);
            } else if (clazz.equals(PaymentsConfigRealm.class)) {
                z4_2.eh(realm, (PaymentsConfigRealm) firstObject, cache);
            } else if (clazz.equals(CalendarEvent.class)) {
                j3_2.oh(realm, (CalendarEvent) firstObject, cache);
            } else if (clazz.equals(EventOccurrence.class)) {
                p3_2.ih(realm, (EventOccurrence) firstObject, cache);
            } else if (clazz.equals(CalendarEvent2.class)) {
                h3_2.nh(realm, (CalendarEvent2) firstObject, cache);
            } else if (clazz.equals(EventRsvp.class)) {
                l3_2.ih(realm, (EventRsvp) firstObject, cache);
            } else if (clazz.equals(CalendarCategoryRef.class)) {
                n3_2.dh(realm, (CalendarCategoryRef) firstObject, cache);
            } else if (clazz.equals(Calendar2.class)) {
                f3_2.eh(realm, (Calendar2) firstObject, cache);
            } else if (clazz.equals(CalendarCategory.class)) {
                d3_2.gh(realm, (CalendarCategory) firstObject, cache);
            } else if (clazz.equals(NodeEntity.class)) {
                z3_2.ch(realm, (NodeEntity) firstObject, cache);
            } else if (clazz.equals(Person.class)) {
                x3_2.ch(realm, (Person) firstObject, cache);
            } else if (clazz.equals(PhotoRecord.class)) {
                v3_2.lh(realm, (PhotoRecord) firstObject, cache);
            } else if (clazz.equals(BooleanFlag.class)) {
                t3_2.dh(realm, (BooleanFlag) firstObject, cache);
            } else if (clazz.equals(Announcement.class)) {
                r3_2.hh(realm, (Announcement) firstObject, cache);
            } else if (clazz.equals(BLTljMobileKey.class)) {
                b1_2.yh(realm, (BLTljMobileKey) firstObject, cache);
            } else if (clazz.equals(SaltoLock.class)) {
                t0_2.fh(realm, (SaltoLock) firstObject, cache);
            } else if (clazz.equals(SaltoMobileKey.class)) {
                p0_2.dh(realm, (SaltoMobileKey) firstObject, cache);
            } else if (clazz.equals(SaltoCredential.class)) {
                n0_2.eh(realm, (SaltoCredential) firstObject, cache);
            } else if (clazz.equals(SaltoSchedule.class)) {
                r0_2.nh(realm, (SaltoSchedule) firstObject, cache);
            } else if (clazz.equals(SaltoCustomerEntity.class)) {
                z0_2.dh(realm, (SaltoCustomerEntity) firstObject, cache);
            } else if (clazz.equals(SaltoDevice.class)) {
                x0_2.vh(realm, (SaltoDevice) firstObject, cache);
            } else if (clazz.equals(SaltoDevice2.class)) {
                v0_2.gh(realm, (SaltoDevice2) firstObject, cache);
            } else if (clazz.equals(CynefenClientCredentials.class)) {
                j0_2.eh(realm, (CynefenClientCredentials) firstObject, cache);
            } else if (clazz.equals(CynefenLock.class)) {
                l0_2.fh(realm, (CynefenLock) firstObject, cache);
            } else if (clazz.equals(AccessControlProviderEntity.class)) {
                h0_2.dh(realm, (AccessControlProviderEntity) firstObject, cache);
            } else if (clazz.equals(UnitOccupant.class)) {
                h7_2.Fh(realm, (UnitOccupant) firstObject, cache);
            } else if (clazz.equals(UnitPhoneNumber.class)) {
                l7_2.vh(realm, (UnitPhoneNumber) firstObject, cache);
            } else if (clazz.equals(Country.class)) {
                j7_2.dh(realm, (Country) firstObject, cache);
            } else if (clazz.equals(LookupItem.class)) {
                n7_2.dh(realm, (LookupItem) firstObject, cache);
            } else if (clazz.equals(UnitEntity.class)) {
                f7_2.ih(realm, (UnitEntity) firstObject, cache);
            } else if (clazz.equals(AmenityDocument.class)) {
                r1_2.lh(realm, (AmenityDocument) firstObject, cache);
            } else if (clazz.equals(Amenity2.class)) {
                j1_2.th(realm, (Amenity2) firstObject, cache);
            } else if (clazz.equals(Amenity3.class)) {
                p1_2.gh(realm, (Amenity3) firstObject, cache);
            } else if (clazz.equals(AmenityRecurrence.class)) {
                v1_2.ch(realm, (AmenityRecurrence) firstObject, cache);
            } else if (clazz.equals(AmenityLiabilityWaiver.class)) {
                d1_2.eh(realm, (AmenityLiabilityWaiver) firstObject, cache);
            } else if (clazz.equals(AmenityCalendarEvent.class)) {
                n1_2.lh(realm, (AmenityCalendarEvent) firstObject, cache);
            } else if (clazz.equals(AmenityFee.class)) {
                h1_2.ih(realm, (AmenityFee) firstObject, cache);
            } else if (clazz.equals(AmenityBooking.class)) {
                l1_2.oh(realm, (AmenityBooking) firstObject, cache);
            } else if (clazz.equals(AmenityReservation.class)) {
                f1_2.kh(realm, (AmenityReservation) firstObject, cache);
            } else if (clazz.equals(OperationalHours.class)) {
                t1_2.hh(realm, (OperationalHours) firstObject, cache);
            } else if (clazz.equals(RequestCategory.class)) {
                l5_2.lh(realm, (RequestCategory) firstObject, cache);
            } else if (clazz.equals(MaintenanceRequestWork.class)) {
                h5_2.Ah(realm, (MaintenanceRequestWork) firstObject, cache);
            } else if (clazz.equals(RequestPhoto.class)) {
                j5_2.uh(realm, (RequestPhoto) firstObject, cache);
            } else if (clazz.equals(ServiceRequest.class)) {
                n5_2.Ih(realm, (ServiceRequest) firstObject, cache);
            } else if (clazz.equals(BetaFlag.class)) {
                x1_2.dh(realm, (BetaFlag) firstObject, cache);
            } else if (clazz.equals(NotificationPreferences.class)) {
                b5_2.jh(realm, (NotificationPreferences) firstObject, cache);
            } else if (clazz.equals(NotificationSubscription.class)) {
                d5_2.jh(realm, (NotificationSubscription) firstObject, cache);
            } else if (clazz.equals(NotificationContacts.class)) {
                f5_2.fh(realm, (NotificationContacts) firstObject, cache);
            } else if (clazz.equals(RealmDeviceRegistration.class)) {
                j4_2.wh(realm, (RealmDeviceRegistration) firstObject, cache);
            } else if (clazz.equals(BuildingContact.class)) {
                z1_2.lh(realm, (BuildingContact) firstObject, cache);
            } else if (clazz.equals(BuildingDirectoryEntry.class)) {
                f2_2.eh(realm, (BuildingDirectoryEntry) firstObject, cache);
            } else if (clazz.equals(BuildingInfo.class)) {
                b2_2.jh(realm, (BuildingInfo) firstObject, cache);
            } else if (clazz.equals(ManagementCompany.class)) {
                d2_2.ih(realm, (ManagementCompany) firstObject, cache);
            } else if (clazz.equals(EventAuthorization.class)) {
                b4_2.ih(realm, (EventAuthorization) firstObject, cache);
            } else if (clazz.equals(EventLogCategory.class)) {
                h4_2.gh(realm, (EventLogCategory) firstObject, cache);
            } else if (clazz.equals(EventCategory.class)) {
                d4_2.dh(realm, (EventCategory) firstObject, cache);
            } else if (clazz.equals(Event2.class)) {
                f4_2.jh(realm, (Event2) firstObject, cache);
            } else if (clazz.equals(ModuleRecord.class)) {
                x4_2.ih(realm, (ModuleRecord) firstObject, cache);
            } else if (clazz.equals(ServiceOffer2.class)) {
                n6_2.jh(realm, (ServiceOffer2) firstObject, cache);
            } else if (clazz.equals(ServiceOffer3.class)) {
                x6_2.ph(realm, (ServiceOffer3) firstObject, cache);
            } else if (clazz.equals(OccupantAccount.class)) {
                t5_2.jh(realm, (OccupantAccount) firstObject, cache);
            } else if (clazz.equals(OfferRecord.class)) {
                p5_2.dh(realm, (OfferRecord) firstObject, cache);
            } else if (clazz.equals(ServiceCategory.class)) {
                f6_2.dh(realm, (ServiceCategory) firstObject, cache);
            } else if (clazz.equals(PropertyLocation.class)) {
                r5_2.fh(realm, (PropertyLocation) firstObject, cache);
            } else if (clazz.equals(ServiceRequestRealm.class)) {
                b7_2.Uh(realm, (ServiceRequestRealm) firstObject, cache);
            } else if (clazz.equals(Offer2.class)) {
                z5_2.Bh(realm, (Offer2) firstObject, cache);
            } else if (clazz.equals(Category.class)) {
                v5_2.dh(realm, (Category) firstObject, cache);
            } else if (clazz.equals(ServiceRequestFormPrompt2.class)) {
                p6_2.gh(realm, (ServiceRequestFormPrompt2) firstObject, cache);
            } else if (clazz.equals(ServiceStatus.class)) {
                d7_2.eh(realm, (ServiceStatus) firstObject, cache);
            } else if (clazz.equals(ServiceRequestNote2.class)) {
                z6_2.xh(realm, (ServiceRequestNote2) firstObject, cache);
            } else if (clazz.equals(ServicePrompt.class)) {
                t6_2.rh(realm, (ServicePrompt) firstObject, cache);
            } else if (clazz.equals(ServiceOffering.class)) {
                r6_2.ph(realm, (ServiceOffering) firstObject, cache);
            } else if (clazz.equals(PropertyProvider.class)) {
                b6_2.hh(realm, (PropertyProvider) firstObject, cache);
            } else if (clazz.equals(ServiceType2.class)) {
                v6_2.fh(realm, (ServiceType2) firstObject, cache);
            } else if (clazz.equals(ServiceRecordJ.class)) {
                h6_2.dh(realm, (ServiceRecordJ) firstObject, cache);
            } else if (clazz.equals(BLProvider.class)) {
                j6_2.vh(realm, (BLProvider) firstObject, cache);
            } else if (clazz.equals(Region.class)) {
                l6_2.eh(realm, (Region) firstObject, cache);
            } else if (clazz.equals(ServiceFormProperty.class)) {
                d6_2.hh(realm, (ServiceFormProperty) firstObject, cache);
            } else if (clazz.equals(ServiceOffer.class)) {
                x5_2.fh(realm, (ServiceOffer) firstObject, cache);
            } else {
                // No model class matched, so no handler has been called yet. The exception is
                // thrown before the rest of the collection is looked at.
                throw getMissingProxyClassException(clazz);
            }
            // The remaining objects are handed over to the proxy in one batch
            if (iterator.hasNext()) {
                // Every model class accepted by the first chain needs a matching branch here too.
                // A one-element collection never reaches this chain. So a missing entry here only
                // shows up once two or more objects of that class are passed, and only after the
                // first object's handler has already run.
                if (clazz.equals(LegacyInstructionType.class)) {
                    // As in every branch, the remaining objects go to a different method of the
                    // same handler than the first object did (uh here, after th). The shared cache
                    // and the already-advanced iterator are passed along.
                    t4_2.uh(realm, iterator, cache);
                } else if (clazz.equals(FrontDeskInstructionDto.class)) {
                    p4_2.Ah(realm, iterator, cache);
                } else if (clazz.equals(InstructionType.class)) {
                    v4_2.uh(realm, iterator, cache);
                } else if (clazz.equals(FrontDeskInstruction.class)) {
                    r4_2.wh(realm, iterator, cache);
                } else if (clazz.equals(FrontDeskInstructionBlob.class)) {
                    n4_2.lh(realm, iterator, cache);
                } else if (clazz.equals(ApplicationVersionControlObject.class)) {
                    l4_2.gh(realm, iterator, cache);
                } else if (clazz.equals(BulletinBoardCategory2.class)) {
                    x2_2.hh(realm, iterator, cache);
                } else if (clazz.equals(BulletinBoardListing.class)) {
                    b3_2.Rh(realm, iterator, cache);
                } else if (clazz.equals(BulletinBoardTextItem.class)) {
                    t2_2.gh(realm, iterator, cache);
                } else if (clazz.equals(BulletinBoardPost.class)) {
                    z2_2.Ah(realm, iterator, cache);
                } else if (clazz.equals(BulletinBoardPostType.class)) {
                    v2_2.ph(realm, iterator, cache);
                } else if (clazz.equals(UserProfile.class)) {
                    r2_2.hh(realm, iterator, cache);
                } else if (clazz.equals(ManagementCompany2.class)) {
                    p2_2.jh(realm, iterator, cache);
                } else if (clazz.equals(Building3.class)) {
                    l2_2.Fh(realm, iterator, cache);
                } else if (clazz.equals(BuildingCounts.class)) {
                    n2_2.dh(realm, iterator, cache);
                } else if (clazz.equals(StaffMember.class)) {
                    j2_2.rh(realm, iterator, cache);
                } else if (clazz.equals(Building2.class)) {
                    h2_2.th(realm, iterator, cache);
                } else if (clazz.equals(PaymentsConfigRealm.class)) {
                    z4_2.fh(realm, iterator, cache);
                } else if (clazz.equals(CalendarEvent.class)) {
                    j3_2.ph(realm, iterator, cache);
                } else if (clazz.equals(EventOccurrence.class)) {
                    p3_2.jh(realm, iterator, cache);
                } else if (clazz.equals(CalendarEvent2.class)) {
                    h3_2.oh(realm, iterator, cache);
                } else if (clazz.equals(EventRsvp.class)) {
                    l3_2.jh(realm, iterator, cache);
                } else if (clazz.equals(CalendarCategoryRef.class)) {
                    n3_2.eh(realm, iterator, cache);
                } else if (clazz.equals(Calendar2.class)) {
                    f3_2.fh(realm, iterator, cache);
                } else if (clazz.equals(CalendarCategory.class)) {
                    d3_2.hh(realm, iterator, cache);
                } else if (clazz.equals(NodeEntity.class)) {
                    z3_2.dh(realm, iterator, cache);
                } else if (clazz.equals(Person.class)) {
                    x3_2.dh(realm, iterator, cache);
                } else if (clazz.equals(PhotoRecord.class)) {
                    v3_2.mh(realm, iterator, cache);
                } else if (clazz.equals(BooleanFlag.class)) {
                    t3_2.eh(realm, iterator, cache);
                } else if (clazz.equals(Announcement.class)) {
                    r3_2.ih(realm, iterator, cache);
                } else if (clazz.equals(BLTljMobileKey.class)) {
                    b1_2.zh(realm, iterator, cache);
                } else if (clazz.equals(SaltoLock.class)) {
                    t0_2.gh(realm, iterator, cache);
                } else if (clazz.equals(SaltoMobileKey.class)) {
                    p0_2.eh(realm, iterator, cache);
                } else if (clazz.equals(SaltoCredential.class)) {
                    n0_2.fh(realm, iterator, cache);
                } else if (clazz.equals(SaltoSchedule.class)) {
                    r0_2.oh(realm, iterator, cache);
                } else if (clazz.equals(SaltoCustomerEntity.class)) {
                    z0_2.eh(realm, iterator, cache);
                } else if (clazz.equals(SaltoDevice.class)) {
                    x0_2.wh(realm, iterator, cache);
                } else if (clazz.equals(SaltoDevice2.class)) {
                    v0_2.hh(realm, iterator, cache);
                } else if (clazz.equals(CynefenClientCredentials.class)) {
                    j0_2.fh(realm, iterator, cache);
                } else if (clazz.equals(CynefenLock.class)) {
                    l0_2.gh(realm, iterator, cache);
                } else if (clazz.equals(AccessControlProviderEntity.class)) {
                    h0_2.eh(realm, iterator, cache);
                } else if (clazz.equals(UnitOccupant.class)) {
                    h7_2.Gh(realm, iterator, cache);
                } else if (clazz.equals(UnitPhoneNumber.class)) {
                    l7_2.wh(realm, iterator, cache);
                } else if (clazz.equals(Country.class)) {
                    j7_2.eh(realm, iterator, cache);
                } else if (clazz.equals(LookupItem.class)) {
                    n7_2.eh(realm, iterator, cache);
                } else if (clazz.equals(UnitEntity.class)) {
                    f7_2.jh(realm, iterator, cache);
                } else if (clazz.equals(AmenityDocument.class)) {
                    r1_2.mh(realm, iterator, cache);
                } else if (clazz.equals(Amenity2.class)) {
                    j1_2.uh(realm, iterator, cache);
                } else if (clazz.equals(Amenity3.class)) {
                    p1_2.hh(realm, iterator, cache);
                } else if (clazz.equals(AmenityRecurrence.class)) {
                    v1_2.dh(realm, iterator, cache);
                } else if (clazz.equals(AmenityLiabilityWaiver.class)) {
                    d1_2.fh(realm, iterator, cache);
                } else if (clazz.equals(AmenityCalendarEvent.class)) {
                    n1_2.mh(realm, iterator, cache);
                } else if (clazz.equals(AmenityFee.class)) {
                    h1_2.jh(realm, iterator, cache);
                } else if (clazz.equals(AmenityBooking.class)) {
                    l1_2.ph(realm, iterator, cache);
                } else if (clazz.equals(AmenityReservation.class)) {
                    f1_2.lh(realm, iterator, cache);
                } else if (clazz.equals(OperationalHours.class)) {
                    t1_2.ih(realm, iterator, cache);
                } else if (clazz.equals(RequestCategory.class)) {
                    l5_2.mh(realm, iterator, cache);
                } else if (clazz.equals(MaintenanceRequestWork.class)) {
                    h5_2.Bh(realm, iterator, cache);
                } else if (clazz.equals(RequestPhoto.class)) {
                    j5_2.vh(realm, iterator, cache);
                } else if (clazz.equals(ServiceRequest.class)) {
                    n5_2.Jh(realm, iterator, cache);
                } else if (clazz.equals(BetaFlag.class)) {
                    x1_2.eh(realm, iterator, cache);
                } else if (clazz.equals(NotificationPreferences.class)) {
                    b5_2.kh(realm, iterator, cache);
                } else if (clazz.equals(NotificationSubscription.class)) {
                    d5_2.kh(realm, iterator, cache);
                } else if (clazz.equals(NotificationContacts.class)) {
                    f5_2.gh(realm, iterator, cache);
                } else if (clazz.equals(RealmDeviceRegistration.class)) {
                    j4_2.xh(realm, iterator, cache);
                } else if (clazz.equals(BuildingContact.class)) {
                    z1_2.mh(realm, iterator, cache);
                } else if (clazz.equals(BuildingDirectoryEntry.class)) {
                    f2_2.fh(realm, iterator, cache);
                } else if (clazz.equals(BuildingInfo.class)) {
                    b2_2.kh(realm, iterator, cache);
                } else if (clazz.equals(ManagementCompany.class)) {
                    d2_2.jh(realm, iterator, cache);
                } else if (clazz.equals(EventAuthorization.class)) {
                    b4_2.jh(realm, iterator, cache);
                } else if (clazz.equals(EventLogCategory.class)) {
                    h4_2.hh(realm, iterator, cache);
                } else if (clazz.equals(EventCategory.class)) {
                    d4_2.eh(realm, iterator, cache);
                } else if (clazz.equals(Event2.class)) {
                    f4_2.kh(realm, iterator, cache);
                } else if (clazz.equals(ModuleRecord.class)) {
                    x4_2.jh(realm, iterator, cache);
                } else if (clazz.equals(ServiceOffer2.class)) {
                    n6_2.kh(realm, iterator, cache);
                } else if (clazz.equals(ServiceOffer3.class)) {
                    x6_2.qh(realm, iterator, cache);
                } else if (clazz.equals(OccupantAccount.class)) {
                    t5_2.kh(realm, iterator, cache);
                } else if (clazz.equals(OfferRecord.class)) {
                    p5_2.eh(realm, iterator, cache);
                } else if (clazz.equals(ServiceCategory.class)) {
                    f6_2.eh(realm, iterator, cache);
                } else if (clazz.equals(PropertyLocation.class)) {
                    r5_2.gh(realm, iterator, cache);
                } else if (clazz.equals(ServiceRequestRealm.class)) {
                    b7_2.Vh(realm, iterator, cache);
                } else if (clazz.equals(Offer2.class)) {
                    z5_2.Ch(realm, iterator, cache);
                } else if (clazz.equals(Category.class)) {
                    v5_2.eh(realm, iterator, cache);
                } else if (clazz.equals(ServiceRequestFormPrompt2.class)) {
                    p6_2.hh(realm, iterator, cache);
                } else if (clazz.equals(ServiceStatus.class)) {
                    d7_2.fh(realm, iterator, cache);
                } else if (clazz.equals(ServiceRequestNote2.class)) {
                    z6_2.yh(realm, iterator, cache);
                } else if (clazz.equals(ServicePrompt.class)) {
                    t6_2.sh(realm, iterator, cache);
                } else if (clazz.equals(ServiceOffering.class)) {
                    r6_2.qh(realm, iterator, cache);
                } else if (clazz.equals(PropertyProvider.class)) {
                    b6_2.ih(realm, iterator, cache);
                } else if (clazz.equals(ServiceType2.class)) {
                    v6_2.gh(realm, iterator, cache);
                } else if (clazz.equals(ServiceRecordJ.class)) {
                    h6_2.eh(realm, iterator, cache);
                } else if (clazz.equals(BLProvider.class)) {
                    j6_2.wh(realm, iterator, cache);
                } else if (clazz.equals(Region.class)) {
                    l6_2.fh(realm, iterator, cache);
                } else if (clazz.equals(ServiceFormProperty.class)) {
                    d6_2.ih(realm, iterator, cache);
                } else if (clazz.equals(ServiceOffer.class)) {
                    x5_2.gh(realm, iterator, cache);
                } else {
                    // Reached only when clazz matched a branch in the first chain but has none in
                    // this one. The first object has already been handled by then, so this
                    // exception stops the call part-way rather than before any work.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
