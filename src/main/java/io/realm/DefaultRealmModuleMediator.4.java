package io.realm;

import com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey;
import com.welravia.mainapp.servicesandoffers.model.BLProvider;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Schema mediator for the listed model classes. Every model that can be copied out of the database
 * needs its own branch in createDetachedCopy; a class without one reaches the exception at the end
 * of that method.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns an unmanaged copy of a managed object by handing it to the proxy class generated for
     * its model. A null realmObject fails with a NullPointerException at getClass() before any
     * branch is tried.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The argument is expected to be a generated proxy instance whose direct superclass is the
        // model class, so getSuperclass() gives the model type the branches compare against. A
        // plain instance of a model class resolves to that model's own parent here. It then
        // reaches the final exception unless the parent is itself one of the listed models.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        // Matching uses equals(), not isAssignableFrom(), so each branch takes exactly one class.
        // A subclass of a listed model is not matched by its parent's branch. Each class appears
        // only once, so the order of the branches does not change the result; moving or sorting
        // them is harmless.
        if (clazz.equals(com.welravia.mainapp.instructions.model.LegacyInstructionType.class)) {
            // The 0 is the starting depth: the root object is copied at depth 0, and maxDepth
            // limits how far the proxy follows references from there. The same cache map goes to
            // every proxy so that an object reached more than once in one call can be looked up
            // instead of copied again. clazz.cast throws ClassCastException if the proxy returns
            // something that is not an instance of the model class. The outer (E) cast is
            // unchecked because of erasure, so it adds no runtime check of its own.
            return (E) clazz.cast(LegacyInstructionTypeProxy.createDetachedCopy((com.welravia.mainapp.instructions.model.LegacyInstructionType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstructionDto.class)) {
            // Same pattern as above: start at depth 0 and pass maxDepth and the shared cache
            // through unchanged.
            return (E) clazz.cast(FrontDeskInstructionDtoProxy.createDetachedCopy((com.welravia.mainapp.instructions.model.FrontDeskInstructionDto) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.instructions.model.InstructionType.class)) {
            return (E) clazz.cast(InstructionTypeProxy.createDetachedCopy((com.welravia.mainapp.instructions.model.InstructionType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstruction.class)) {
            return (E) clazz.cast(FrontDeskInstructionRealmProxy.createDetachedCopy((com.welravia.mainapp.instructions.model.FrontDeskInstruction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstructionBlob.class)) {
            return (E) clazz.cast(FrontDeskInstructionDocumentRealmProxy.createDetachedCopy((com.welravia.mainapp.instructions.model.FrontDeskInstructionBlob) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.home.model.ApplicationVersionControlObject.class)) {
            return (E) clazz.cast(ApplicationVersionControlObjectProxy.createDetachedCopy((com.welravia.mainapp.home.model.ApplicationVersionControlObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory2.class)) {
            return (E) clazz.cast(BulletinBoardCategory2Proxy.createDetachedCopy((com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardListing.class)) {
            return (E) clazz.cast(BulletinBoardListingProxy.createDetachedCopy((com.welravia.mainapp.bulletinboard.model.BulletinBoardListing) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardTextItem.class)) {
            return (E) clazz.cast(BulletinBoardTextItemProxy.createDetachedCopy((com.welravia.mainapp.bulletinboard.model.BulletinBoardTextItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardPost.class)) {
            return (E) clazz.cast(BulletinBoardPostProxy.createDetachedCopy((com.welravia.mainapp.bulletinboard.model.BulletinBoardPost) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardPostType.class)) {
            return (E) clazz.cast(BulletinBoardPostTypeProxy.createDetachedCopy((com.welravia.mainapp.bulletinboard.model.BulletinBoardPostType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.buildings.model.UserProfile.class)) {
            return (E) clazz.cast(UserProfileProxy.createDetachedCopy((com.welravia.mainapp.buildings.model.UserProfile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.buildings.model.ManagementCompany2.class)) {
            return (E) clazz.cast(ManagementCompany2Proxy.createDetachedCopy((com.welravia.mainapp.buildings.model.ManagementCompany2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.buildings.model.Building3.class)) {
            return (E) clazz.cast(Building3Proxy.createDetachedCopy((com.welravia.mainapp.buildings.model.Building3) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.buildings.model.BuildingCounts.class)) {
            return (E) clazz.cast(BuildingCountsProxy.createDetachedCopy((com.welravia.mainapp.buildings.model.BuildingCounts) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.buildings.model.StaffMember.class)) {
            return (E) clazz.cast(StaffMemberProxy.createDetachedCopy((com.welravia.mainapp.buildings.model.StaffMember) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.buildings.model.Building2.class)) {
            return (E) clazz.cast(Building2Proxy.createDetachedCopy((com.welravia.mainapp.buildings.model.Building2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.payments.model.PaymentsConfigRealm.class)) {
            return (E) clazz.cast(PaymentsConfigRealmProxy.createDetachedCopy((com.welravia.mainapp.payments.model.PaymentsConfigRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarEvent.class)) {
            return (E) clazz.cast(CalendarEventRealmProxy.createDetachedCopy((com.welravia.mainapp.calendar.model.CalendarEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.calendar.model.EventOccurrence.class)) {
            return (E) clazz.cast(EventOccurrenceProxy.createDetachedCopy((com.welravia.mainapp.calendar.model.EventOccurrence) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarEvent2.class)) {
            return (E) clazz.cast(CalendarEvent2Proxy.createDetachedCopy((com.welravia.mainapp.calendar.model.CalendarEvent2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.calendar.model.EventRsvp.class)) {
            return (E) clazz.cast(EventRsvpProxy.createDetachedCopy((com.welravia.mainapp.calendar.model.EventRsvp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarCategoryRef.class)) {
            return (E) clazz.cast(CalendarCategoryRefProxy.createDetachedCopy((com.welravia.mainapp.calendar.model.CalendarCategoryRef) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.calendar.model.Calendar2.class)) {
            return (E) clazz.cast(Calendar2Proxy.createDetachedCopy((com.welravia.mainapp.calendar.model.Calendar2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarCategory.class)) {
            return (E) clazz.cast(CalendarCategoryProxy.createDetachedCopy((com.welravia.mainapp.calendar.model.CalendarCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.core.model.NodeEntity.class)) {
            return (E) clazz.cast(NodeEntityProxy.createDetachedCopy((com.welravia.mainapp.core.model.NodeEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.core.model.Person.class)) {
            return (E) clazz.cast(PersonProxy.createDetachedCopy((com.welravia.mainapp.core.model.Person) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.core.model.PhotoRecord.class)) {
            return (E) clazz.cast(PhotoRecordProxy.createDetachedCopy((com.welravia.mainapp.core.model.PhotoRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.contentcreator.model.BooleanFlag.class)) {
            return (E) clazz.cast(BooleanFlagProxy.createDetachedCopy((com.welravia.mainapp.contentcreator.model.BooleanFlag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.contentcreator.model.BlAnnouncement.class)) {
            return (E) clazz.cast(BlAnnouncementProxy.createDetachedCopy((com.welravia.mainapp.contentcreator.model.BlAnnouncement) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BLTljMobileKey.class)) {
            // Here the proxy class name does not follow the model's name, so the pairing must be
            // kept as written when either class is renamed.
            return (E) clazz.cast(MobileKeyRealmProxy.createDetachedCopy((BLTljMobileKey) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoLock.class)) {
            // The proxy name differs from the model name here too. Each model must stay paired
            // with the proxy whose createDetachedCopy takes that model type, or this line stops
            // compiling.
            return (E) clazz.cast(SaltoLockFloorRealmProxy.createDetachedCopy((com.welravia.mainapp.accesscontrol.salto.model.SaltoLock) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey.class)) {
            return (E) clazz.cast(SaltoMobileKeyProxy.createDetachedCopy((com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential.class)) {
            return (E) clazz.cast(SaltoCredentialProxy.createDetachedCopy((com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class)) {
            // The model-to-proxy pairing is by parameter type, not by name; keep this proxy
            // matched to this model when renaming.
            return (E) clazz.cast(EasyOfficeModeScheduleRealmProxy.createDetachedCopy((com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoCustomerEntity.class)) {
            return (E) clazz.cast(SaltoLockRepeaterRealmProxy.createDetachedCopy((com.welravia.mainapp.accesscontrol.salto.model.SaltoCustomerEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice.class)) {
            return (E) clazz.cast(SaltoLockRealmProxy.createDetachedCopy((com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice2.class)) {
            return (E) clazz.cast(SaltoLockIqRealmProxy.createDetachedCopy((com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenClientCredentials.class)) {
            return (E) clazz.cast(CynefenClientCredentialsProxy.createDetachedCopy((com.welravia.mainapp.accesscontrol.cynefen.model.CynefenClientCredentials) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock.class)) {
            return (E) clazz.cast(CynefenLockRealmProxy.createDetachedCopy((com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity.class)) {
            return (E) clazz.cast(AccessControlProviderProxy.createDetachedCopy((com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.UnitOccupant.class)) {
            return (E) clazz.cast(UnitOccupantProxy.createDetachedCopy((com.welravia.mainapp.unitlookup.model.UnitOccupant) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.UnitPhoneNumber.class)) {
            return (E) clazz.cast(UnitPhoneNumberProxy.createDetachedCopy((com.welravia.mainapp.unitlookup.model.UnitPhoneNumber) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.Country.class)) {
            return (E) clazz.cast(CountryProxy.createDetachedCopy((com.welravia.mainapp.unitlookup.model.Country) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.LookupItem.class)) {
            return (E) clazz.cast(LookupItemProxy.createDetachedCopy((com.welravia.mainapp.unitlookup.model.LookupItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.UnitEntity.class)) {
            return (E) clazz.cast(UnitEntityProxy.createDetachedCopy((com.welravia.mainapp.unitlookup.model.UnitEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityDocument.class)) {
            return (E) clazz.cast(AmenityDocumentProxy.createDetachedCopy((com.welravia.mainapp.amenity.model.AmenityDocument) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.Amenity2.class)) {
            // Two amenity models sit side by side with differently named proxies. Each branch must
            // call the proxy whose createDetachedCopy accepts exactly the cast type on the same
            // line.
            return (E) clazz.cast(AmenityRealmProxy.createDetachedCopy((com.welravia.mainapp.amenity.model.Amenity2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.Amenity3.class)) {
            return (E) clazz.cast(AmenityV2Proxy.createDetachedCopy((com.welravia.mainapp.amenity.model.Amenity3) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityRecurrence.class)) {
            return (E) clazz.cast(ReservationRecurrenceProxy.createDetachedCopy((com.welravia.mainapp.amenity.model.AmenityRecurrence) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver.class)) {
            return (E) clazz.cast(AmenityLiabilityWaiverRealmProxy.createDetachedCopy((com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityCalendarEvent.class)) {
            return (E) clazz.cast(AmenityCalendarEventProxy.createDetachedCopy((com.welravia.mainapp.amenity.model.AmenityCalendarEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityFee.class)) {
            return (E) clazz.cast(AmenityPaymentCategoryRealmProxy.createDetachedCopy((com.welravia.mainapp.amenity.model.AmenityFee) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityBooking.class)) {
            return (E) clazz.cast(AmenityBookingProxy.createDetachedCopy((com.welravia.mainapp.amenity.model.AmenityBooking) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityReservation.class)) {
            // The proxy name differs from the model name here; the cast type and the proxy
            // parameter type must agree.
            return (E) clazz.cast(AmenityLogRealmProxy.createDetachedCopy((com.welravia.mainapp.amenity.model.AmenityReservation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.OperationalHours.class)) {
            return (E) clazz.cast(OperationalHourRealmProxy.createDetachedCopy((com.welravia.mainapp.amenity.model.OperationalHours) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.requests.model.RequestCategory.class)) {
            return (E) clazz.cast(RequestCategoryProxy.createDetachedCopy((com.welravia.mainapp.requests.model.RequestCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.requests.model.MaintenanceRequestWork.class)) {
            return (E) clazz.cast(MaintenanceRequestWorkProxy.createDetachedCopy((com.welravia.mainapp.requests.model.MaintenanceRequestWork) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.requests.model.RequestPhoto.class)) {
            return (E) clazz.cast(RequestPhotoProxy.createDetachedCopy((com.welravia.mainapp.requests.model.RequestPhoto) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.requests.model.ServiceRequest.class)) {
            return (E) clazz.cast(ServiceRequestProxy.createDetachedCopy((com.welravia.mainapp.requests.model.ServiceRequest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.betaflag.model.BetaFlag.class)) {
            return (E) clazz.cast(BetaFlagRealmProxy.createDetachedCopy((com.welravia.mainapp.betaflag.model.BetaFlag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.profile.model.NotificationPreferences.class)) {
            return (E) clazz.cast(NotificationPreferencesRealmProxy.createDetachedCopy((com.welravia.mainapp.profile.model.NotificationPreferences) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.profile.model.NotificationSubscription.class)) {
            // The proxy name differs from the model name; the cast type and the proxy parameter
            // type must agree.
            return (E) clazz.cast(BlNotificationRealmProxy.createDetachedCopy((com.welravia.mainapp.profile.model.NotificationSubscription) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.profile.model.NotificationContacts.class)) {
            return (E) clazz.cast(NotificationSettingsRealmProxy.createDetachedCopy((com.welravia.mainapp.profile.model.NotificationContacts) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.fcm.model.RealmDeviceRegistration.class)) {
            return (E) clazz.cast(RealmDeviceRegistrationProxy.createDetachedCopy((com.welravia.mainapp.fcm.model.RealmDeviceRegistration) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingContact.class)) {
            return (E) clazz.cast(BuildingContactRealmProxy.createDetachedCopy((com.welravia.mainapp.buildingdirectory.model.BuildingContact) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryEntry.class)) {
            return (E) clazz.cast(BuildingDirectoryEntryProxy.createDetachedCopy((com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingInfo.class)) {
            // The proxy name differs from the model name; the cast type and the proxy parameter
            // type must agree.
            return (E) clazz.cast(BlBuildingDirectoryRealmProxy.createDetachedCopy((com.welravia.mainapp.buildingdirectory.model.BuildingInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.ManagementCompany.class)) {
            return (E) clazz.cast(ManagementCompanyRealmProxy.createDetachedCopy((com.welravia.mainapp.buildingdirectory.model.ManagementCompany) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.eventlog.model.EventAuthorization.class)) {
            return (E) clazz.cast(EventAuthorizationProxy.createDetachedCopy((com.welravia.mainapp.eventlog.model.EventAuthorization) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.eventlog.model.EventLogCategory.class)) {
            return (E) clazz.cast(EventLogCategoryProxy.createDetachedCopy((com.welravia.mainapp.eventlog.model.EventLogCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.eventlog.model.EventCategory.class)) {
            return (E) clazz.cast(EventCategoryProxy.createDetachedCopy((com.welravia.mainapp.eventlog.model.EventCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.eventlog.model.Event2.class)) {
            return (E) clazz.cast(Event2Proxy.createDetachedCopy((com.welravia.mainapp.eventlog.model.Event2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.modules.model.ModuleRecord.class)) {
            return (E) clazz.cast(ModuleRecordProxy.createDetachedCopy((com.welravia.mainapp.modules.model.ModuleRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer2.class)) {
            return (E) clazz.cast(ServiceOffer2Proxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.ServiceOffer2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer3.class)) {
            return (E) clazz.cast(ServiceOffer3Proxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.ServiceOffer3) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.OccupantAccount.class)) {
            return (E) clazz.cast(OccupantAccountProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.OccupantAccount) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.OfferRecord.class)) {
            return (E) clazz.cast(OfferRecordProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.OfferRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceCategory.class)) {
            return (E) clazz.cast(BlServiceCategoryProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.BLServiceCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.PropertyLocation.class)) {
            return (E) clazz.cast(PropertyLocationProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.PropertyLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm.class)) {
            return (E) clazz.cast(ServiceRequestRealmProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Offer2.class)) {
            return (E) clazz.cast(Offer2Proxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.Offer2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Category.class)) {
            return (E) clazz.cast(CategoryProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.Category) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2.class)) {
            return (E) clazz.cast(ServiceRequestFormPromptProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceStatus.class)) {
            return (E) clazz.cast(ServiceStatusProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.ServiceStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2.class)) {
            return (E) clazz.cast(ServiceRequestNoteProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServicePrompt.class)) {
            return (E) clazz.cast(ServicePromptProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.ServicePrompt) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffering.class)) {
            return (E) clazz.cast(ServiceOfferingProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.ServiceOffering) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.PropertyProvider.class)) {
            return (E) clazz.cast(PropertyProviderProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.PropertyProvider) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceType2.class)) {
            return (E) clazz.cast(ServiceTypeProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.ServiceType2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRecordJ.class)) {
            return (E) clazz.cast(ServiceRecordJProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.ServiceRecordJ) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BLProvider.class)) {
            return (E) clazz.cast(ProviderProxy.createDetachedCopy((BLProvider) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Region.class)) {
            // The proxy name differs from the model name; the cast type and the proxy parameter
            // type must agree.
            return (E) clazz.cast(ProviderStateRealmProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.Region) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty.class)) {
            return (E) clazz.cast(BlServiceFormPropertyProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer.class)) {
            return (E) clazz.cast(ServiceOfferRealmProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.ServiceOffer) realmObject, 0, maxDepth, cache));
        } else {
            // getMissingProxyClassException only builds the exception, so the throw is what ends
            // the call. Nothing is copied and the cache is left as it was.
            throw getMissingProxyClassException(clazz);
        }
    }

}
