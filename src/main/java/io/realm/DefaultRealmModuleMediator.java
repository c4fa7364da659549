package io.realm;

import com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey;
import com.welravia.mainapp.servicesandoffers.model.BLProvider;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The class lives in the io.realm package and has no access modifier, so only code in that package
 * can reach it directly.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This holds every RealmModel class known to this mediator. The static block below builds it
     * and then never changes it.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // The capacity of 95 matches the 95 add calls below. HashSet rounds it up to a table of
        // 128 buckets, which resizes only after 96 entries at the default load factor of 0.75. All
        // 95 entries therefore fit without a rehash. Adding two more classes would pass that
        // threshold and cause a single resize, so raise this number when growing the list.
        Set<Class<? extends RealmModel>> modelClassesSet = new HashSet<Class<? extends RealmModel>>(95);
        // The order of these calls means nothing at run time: a HashSet does not keep insertion
        // order, so iteration order is not the order written here. Adding the same class twice is
        // silently ignored and leaves the set at its current size, so a duplicate line would not
        // show up as an error.
        modelClassesSet.add(com.welravia.mainapp.instructions.model.LegacyInstructionType.class);
        modelClassesSet.add(com.welravia.mainapp.instructions.model.FrontDeskInstructionDto.class);
        modelClassesSet.add(com.welravia.mainapp.instructions.model.InstructionType.class);
        modelClassesSet.add(com.welravia.mainapp.instructions.model.FrontDeskInstruction.class);
        modelClassesSet.add(com.welravia.mainapp.instructions.model.FrontDeskInstructionBlob.class);
        modelClassesSet.add(com.welravia.mainapp.home.model.ApplicationVersionControlObject.class);
        modelClassesSet.add(com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory2.class);
        modelClassesSet.add(com.welravia.mainapp.bulletinboard.model.BulletinBoardListing.class);
        modelClassesSet.add(com.welravia.mainapp.bulletinboard.model.BulletinBoardTextItem.class);
        modelClassesSet.add(com.welravia.mainapp.bulletinboard.model.BulletinBoardPost.class);
        modelClassesSet.add(com.welravia.mainapp.bulletinboard.model.BulletinBoardPostType.class);
        modelClassesSet.add(com.welravia.mainapp.buildings.model.UserProfile.class);
        modelClassesSet.add(com.welravia.mainapp.buildings.model.ManagementCompany2.class);
        modelClassesSet.add(com.welravia.mainapp.buildings.model.Building3.class);
        modelClassesSet.add(com.welravia.mainapp.buildings.model.BuildingCounts.class);
        modelClassesSet.add(com.welravia.mainapp.buildings.model.StaffMember.class);
        modelClassesSet.add(com.welravia.mainapp.buildings.model.Building2.class);
        modelClassesSet.add(com.welravia.mainapp.payments.model.PaymentsConfigRealm.class);
        modelClassesSet.add(com.welravia.mainapp.calendar.model.CalendarEvent.class);
        modelClassesSet.add(com.welravia.mainapp.calendar.model.EventOccurrence.class);
        modelClassesSet.add(com.welravia.mainapp.calendar.model.CalendarEvent2.class);
        modelClassesSet.add(com.welravia.mainapp.calendar.model.EventRsvp.class);
        modelClassesSet.add(com.welravia.mainapp.calendar.model.CalendarCategoryRef.class);
        modelClassesSet.add(com.welravia.mainapp.calendar.model.Calendar2.class);
        modelClassesSet.add(com.welravia.mainapp.calendar.model.CalendarCategory.class);
        modelClassesSet.add(com.welravia.mainapp.core.model.NodeEntity.class);
        modelClassesSet.add(com.welravia.mainapp.core.model.Person.class);
        modelClassesSet.add(com.welravia.mainapp.core.model.PhotoRecord.class);
        modelClassesSet.add(com.welravia.mainapp.contentcreator.model.BooleanFlag.class);
        modelClassesSet.add(com.welravia.mainapp.contentcreator.model.BlAnnouncement.class);
        // This entry and the BLProvider one use the imported simple name, while the rest are fully
        // qualified. Both forms refer to the same Class object, so moving between them does not
        // change the set.
        modelClassesSet.add(BLTljMobileKey.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.salto.model.SaltoLock.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.salto.model.SaltoCustomerEntity.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice2.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenClientCredentials.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity.class);
        modelClassesSet.add(com.welravia.mainapp.unitlookup.model.UnitOccupant.class);
        modelClassesSet.add(com.welravia.mainapp.unitlookup.model.UnitPhoneNumber.class);
        modelClassesSet.add(com.welravia.mainapp.unitlookup.model.Country.class);
        modelClassesSet.add(com.welravia.mainapp.unitlookup.model.LookupItem.class);
        modelClassesSet.add(com.welravia.mainapp.unitlookup.model.UnitEntity.class);
        modelClassesSet.add(com.welravia.mainapp.amenity.model.AmenityDocument.class);
        modelClassesSet.add(com.welravia.mainapp.amenity.model.Amenity2.class);
        modelClassesSet.add(com.welravia.mainapp.amenity.model.Amenity3.class);
        modelClassesSet.add(com.welravia.mainapp.amenity.model.AmenityRecurrence.class);
        modelClassesSet.add(com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver.class);
        modelClassesSet.add(com.welravia.mainapp.amenity.model.AmenityCalendarEvent.class);
        modelClassesSet.add(com.welravia.mainapp.amenity.model.AmenityFee.class);
        modelClassesSet.add(com.welravia.mainapp.amenity.model.AmenityBooking.class);
        modelClassesSet.add(com.welravia.mainapp.amenity.model.AmenityReservation.class);
        modelClassesSet.add(com.welravia.mainapp.amenity.model.OperationalHours.class);
        modelClassesSet.add(com.welravia.mainapp.requests.model.RequestCategory.class);
        modelClassesSet.add(com.welravia.mainapp.requests.model.MaintenanceRequestWork.class);
        modelClassesSet.add(com.welravia.mainapp.requests.model.RequestPhoto.class);
        modelClassesSet.add(com.welravia.mainapp.requests.model.ServiceRequest.class);
        modelClassesSet.add(com.welravia.mainapp.betaflag.model.BetaFlag.class);
        modelClassesSet.add(com.welravia.mainapp.profile.model.NotificationPreferences.class);
        modelClassesSet.add(com.welravia.mainapp.profile.model.NotificationSubscription.class);
        modelClassesSet.add(com.welravia.mainapp.profile.model.NotificationContacts.class);
        modelClassesSet.add(com.welravia.mainapp.fcm.model.RealmDeviceRegistration.class);
        modelClassesSet.add(com.welravia.mainapp.buildingdirectory.model.BuildingContact.class);
        modelClassesSet.add(com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryEntry.class);
        modelClassesSet.add(com.welravia.mainapp.buildingdirectory.model.BuildingInfo.class);
        modelClassesSet.add(com.welravia.mainapp.buildingdirectory.model.ManagementCompany.class);
        modelClassesSet.add(com.welravia.mainapp.eventlog.model.EventAuthorization.class);
        modelClassesSet.add(com.welravia.mainapp.eventlog.model.EventLogCategory.class);
        modelClassesSet.add(com.welravia.mainapp.eventlog.model.EventCategory.class);
        modelClassesSet.add(com.welravia.mainapp.eventlog.model.Event2.class);
        modelClassesSet.add(com.welravia.mainapp.modules.model.ModuleRecord.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.ServiceOffer2.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.ServiceOffer3.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.OccupantAccount.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.OfferRecord.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.BLServiceCategory.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.PropertyLocation.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.Offer2.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.Category.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.ServiceStatus.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.ServicePrompt.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.ServiceOffering.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.PropertyProvider.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.ServiceType2.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.ServiceRecordJ.class);
        modelClassesSet.add(BLProvider.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.Region.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.ServiceOffer.class);
        // Only the read-only view is stored. The writable set never leaves this initializer, so
        // once class loading finishes nothing can add or remove a model class, and any attempt
        // through this field throws UnsupportedOperationException. The JVM runs this static block
        // once, under its class-initialization lock, so every thread sees the fully built set.
        modelClasses = Collections.unmodifiableSet(modelClassesSet);
    }

}
