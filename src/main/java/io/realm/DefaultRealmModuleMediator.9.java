package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Every model class handled by the method below needs its own equality branch in that method. A
 * class with no branch reaches the final else and throws, even if it is otherwise a valid model.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Dispatches one model object to the helper paired with its class, passing the realm and the
     * same cache map through unchanged. A null object is not caught here. The instanceof test
     * yields false for null, so object.getClass() then throws NullPointerException before any
     * branch runs.
     */
    @Override
    public void l(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // A managed proxy subclasses its model class, so the model class is the proxy's superclass
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses equals on the exact Class, not instanceof. Only the proxy case above is
        // lifted one level to its superclass. A plain model subclass, or a proxy of such a
        // subclass, matches none of these branches and ends in the exception at the bottom. Each
        // branch names a different class, so at most one can match. Reordering the branches
        // changes only how many comparisons run before a hit, never which helper is chosen.
        if (clazz.equals(com.welravia.mainapp.instructions.model.LegacyInstructionType.class)) {
            // The cast cannot fail. clazz equals this class only when object is an instance of it,
            // or when object is a proxy whose superclass it is. The same reasoning holds for every
            // cast below.
            t4_2.vh(realm, (com.welravia.mainapp.instructions.model.LegacyInstructionType) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstructionDto.class)) {
            // Each helper receives the caller's own map instance, not a copy made here. Any
            // entries a helper adds are visible to the caller and to later calls that pass the
            // same map.
            p4_2.Bh(realm, (com.welravia.mainapp.instructions.model.FrontDeskInstructionDto) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.instructions.model.InstructionType.class)) {
            v4_2.vh(realm, (com.welravia.mainapp.instructions.model.InstructionType) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstruction.class)) {
            r4_2.xh(realm, (com.welravia.mainapp.instructions.model.FrontDeskInstruction) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstructionBlob.class)) {
            n4_2.mh(realm, (com.welravia.mainapp.instructions.model.FrontDeskInstructionBlob) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.home.model.ApplicationVersionControlObject.class)) {
            l4_2.hh(realm, (com.welravia.mainapp.home.model.ApplicationVersionControlObject) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory.class)) {
            x2_2.ih(realm, (com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardListing.class)) {
            b3_2.Sh(realm, (com.welravia.mainapp.bulletinboard.model.BulletinBoardListing) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardTextItem.class)) {
            t2_2.hh(realm, (com.welravia.mainapp.bulletinboard.model.BulletinBoardTextItem) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardPost.class)) {
            z2_2.Bh(realm, (com.welravia.mainapp.bulletinboard.model.BulletinBoardPost) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardPostType.class)) {
            v2_2.qh(realm, (com.welravia.mainapp.bulletinboard.model.BulletinBoardPostType) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.buildings.model.UserProfile.class)) {
            r2_2.ih(realm, (com.welravia.mainapp.buildings.model.UserProfile) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.buildings.model.BuildingManagementCompany.class)) {
            p2_2.kh(realm, (com.welravia.mainapp.buildings.model.BuildingManagementCompany) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.buildings.model.BuildingDetails.class)) {
            l2_2.Gh(realm, (com.welravia.mainapp.buildings.model.BuildingDetails) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.buildings.model.BuildingCounts.class)) {
            n2_2.eh(realm, (com.welravia.mainapp.buildings.model.BuildingCounts) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.buildings.model.StaffMember.class)) {
            j2_2.sh(realm, (com.welravia.mainapp.buildings.model.StaffMember) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.buildings.model.Building.class)) {
            h2_2.uh(realm, (com.welravia.mainapp.buildings.model.Building) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.payments.model.PaymentsConfig.class)) {
            z4_2.gh(realm, (com.welravia.mainapp.payments.model.PaymentsConfig) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarEvent.class)) {
            j3_2.qh(realm, (com.welravia.mainapp.calendar.model.CalendarEvent) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.calendar.model.EventOccurrence.class)) {
            p3_2.kh(realm, (com.welravia.mainapp.calendar.model.EventOccurrence) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarEventDetails.class)) {
            h3_2.ph(realm, (com.welravia.mainapp.calendar.model.CalendarEventDetails) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.calendar.model.EventRsvp.class)) {
            l3_2.kh(realm, (com.welravia.mainapp.calendar.model.EventRsvp) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarCategoryRef.class)) {
            n3_2.fh(realm, (com.welravia.mainapp.calendar.model.CalendarCategoryRef) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarInfo.class)) {
            f3_2.gh(realm, (com.welravia.mainapp.calendar.model.CalendarInfo) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarCategory.class)) {
            d3_2.ih(realm, (com.welravia.mainapp.calendar.model.CalendarCategory) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.core.model.NodeEntity.class)) {
            z3_2.eh(realm, (com.welravia.mainapp.core.model.NodeEntity) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.core.model.Person.class)) {
            x3_2.eh(realm, (com.welravia.mainapp.core.model.Person) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.core.model.PhotoRecord.class)) {
            v3_2.nh(realm, (com.welravia.mainapp.core.model.PhotoRecord) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.contentcreator.model.BooleanFlag.class)) {
            t3_2.fh(realm, (com.welravia.mainapp.contentcreator.model.BooleanFlag) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.contentcreator.model.BLAnnouncement.class)) {
            r3_2.jh(realm, (com.welravia.mainapp.contentcreator.model.BLAnnouncement) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey.class)) {
            // Two branches may share a helper method name, as with the several calls named fh.
            // Each name is only called on its own receiver, so a branch's helper cannot be swapped
            // for another by matching method names alone.
            b1_2.Ah(realm, (com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoLockFloor.class)) {
            t0_2.hh(realm, (com.welravia.mainapp.accesscontrol.salto.model.SaltoLockFloor) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey.class)) {
            p0_2.fh(realm, (com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential.class)) {
            n0_2.gh(realm, (com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class)) {
            r0_2.ph(realm, (com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoCustomerEntity.class)) {
            z0_2.fh(realm, (com.welravia.mainapp.accesscontrol.salto.model.SaltoCustomerEntity) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice.class)) {
            x0_2.xh(realm, (com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoDeviceInfo.class)) {
            v0_2.ih(realm, (com.welravia.mainapp.accesscontrol.salto.model.SaltoDeviceInfo) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenClientCredentials.class)) {
            j0_2.gh(realm, (com.welravia.mainapp.accesscontrol.cynefen.model.CynefenClientCredentials) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock.class)) {
            l0_2.hh(realm, (com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.base.model.AccessControlProvider.class)) {
            h0_2.fh(realm, (com.welravia.mainapp.accesscontrol.base.model.AccessControlProvider) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.UnitOccupant.class)) {
            // Helpers in this chain differ in name per class. A new model class needs its own
            // receiver and method written into a branch, not a reused one from a neighboring
            // branch.
            h7_2.Hh(realm, (com.welravia.mainapp.unitlookup.model.UnitOccupant) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.UnitPhoneNumber.class)) {
            l7_2.xh(realm, (com.welravia.mainapp.unitlookup.model.UnitPhoneNumber) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.Country.class)) {
            j7_2.fh(realm, (com.welravia.mainapp.unitlookup.model.Country) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.LookupItem.class)) {
            n7_2.fh(realm, (com.welravia.mainapp.unitlookup.model.LookupItem) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.UnitEntity.class)) {
            f7_2.kh(realm, (com.welravia.mainapp.unitlookup.model.UnitEntity) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityDocument.class)) {
            r1_2.nh(realm, (com.welravia.mainapp.amenity.model.AmenityDocument) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.Amenity.class)) {
            j1_2.vh(realm, (com.welravia.mainapp.amenity.model.Amenity) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityDetails.class)) {
            p1_2.ih(realm, (com.welravia.mainapp.amenity.model.AmenityDetails) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityRecurrence.class)) {
            v1_2.eh(realm, (com.welravia.mainapp.amenity.model.AmenityRecurrence) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver.class)) {
            d1_2.gh(realm, (com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityCalendarEvent.class)) {
            n1_2.nh(realm, (com.welravia.mainapp.amenity.model.AmenityCalendarEvent) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityFee.class)) {
            h1_2.kh(realm, (com.welravia.mainapp.amenity.model.AmenityFee) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityBooking.class)) {
            l1_2.qh(realm, (com.welravia.mainapp.amenity.model.AmenityBooking) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityReservation.class)) {
            f1_2.mh(realm, (com.welravia.mainapp.amenity.model.AmenityReservation) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.amenity.model.OperationalHours.class)) {
            t1_2.jh(realm, (com.welravia.mainapp.amenity.model.OperationalHours) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.requests.model.RequestCategory.class)) {
            l5_2.nh(realm, (com.welravia.mainapp.requests.model.RequestCategory) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.requests.model.MaintenanceRequestWork.class)) {
            h5_2.Ch(realm, (com.welravia.mainapp.requests.model.MaintenanceRequestWork) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.requests.model.RequestPhoto.class)) {
            j5_2.wh(realm, (com.welravia.mainapp.requests.model.RequestPhoto) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.requests.model.ServiceRequest.class)) {
            n5_2.Kh(realm, (com.welravia.mainapp.requests.model.ServiceRequest) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.betaflag.model.BetaFlag.class)) {
            x1_2.fh(realm, (com.welravia.mainapp.betaflag.model.BetaFlag) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.profile.model.NotificationPreferences.class)) {
            b5_2.lh(realm, (com.welravia.mainapp.profile.model.NotificationPreferences) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.profile.model.NotificationSubscription.class)) {
            d5_2.lh(realm, (com.welravia.mainapp.profile.model.NotificationSubscription) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.profile.model.NotificationContacts.class)) {
            f5_2.hh(realm, (com.welravia.mainapp.profile.model.NotificationContacts) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.fcm.model.DeviceRegistration.class)) {
            j4_2.yh(realm, (com.welravia.mainapp.fcm.model.DeviceRegistration) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingContact.class)) {
            z1_2.nh(realm, (com.welravia.mainapp.buildingdirectory.model.BuildingContact) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryEntry.class)) {
            f2_2.gh(realm, (com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryEntry) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingInfo.class)) {
            b2_2.lh(realm, (com.welravia.mainapp.buildingdirectory.model.BuildingInfo) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.ManagementCompany.class)) {
            d2_2.kh(realm, (com.welravia.mainapp.buildingdirectory.model.ManagementCompany) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.eventlog.model.EventAuthorization.class)) {
            b4_2.kh(realm, (com.welravia.mainapp.eventlog.model.EventAuthorization) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.eventlog.model.EventLogCategory.class)) {
            h4_2.ih(realm, (com.welravia.mainapp.eventlog.model.EventLogCategory) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.eventlog.model.EventCategory.class)) {
            d4_2.fh(realm, (com.welravia.mainapp.eventlog.model.EventCategory) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.eventlog.model.EventLogEntry.class)) {
            f4_2.lh(realm, (com.welravia.mainapp.eventlog.model.EventLogEntry) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.modules.model.ModuleRecord.class)) {
            x4_2.kh(realm, (com.welravia.mainapp.modules.model.ModuleRecord) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOfferSummary.class)) {
            n6_2.lh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceOfferSummary) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOfferDetails.class)) {
            x6_2.rh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceOfferDetails) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.OccupantAccount.class)) {
            t5_2.lh(realm, (com.welravia.mainapp.servicesandoffers.model.OccupantAccount) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.OfferRecord.class)) {
            p5_2.fh(realm, (com.welravia.mainapp.servicesandoffers.model.OfferRecord) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceCategory.class)) {
            f6_2.fh(realm, (com.welravia.mainapp.servicesandoffers.model.BLServiceCategory) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.PropertyLocation.class)) {
            r5_2.hh(realm, (com.welravia.mainapp.servicesandoffers.model.PropertyLocation) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOfferRequest.class)) {
            b7_2.Wh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceOfferRequest) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Offer.class)) {
            z5_2.Dh(realm, (com.welravia.mainapp.servicesandoffers.model.Offer) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.OfferCategory.class)) {
            v5_2.fh(realm, (com.welravia.mainapp.servicesandoffers.model.OfferCategory) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt.class)) {
            p6_2.ih(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceStatus.class)) {
            d7_2.gh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceStatus) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote.class)) {
            z6_2.zh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServicePrompt.class)) {
            t6_2.th(realm, (com.welravia.mainapp.servicesandoffers.model.ServicePrompt) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffering.class)) {
            r6_2.rh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceOffering) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.PropertyProvider.class)) {
            b6_2.jh(realm, (com.welravia.mainapp.servicesandoffers.model.PropertyProvider) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceType.class)) {
            v6_2.hh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceType) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRecord.class)) {
            h6_2.fh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceRecord) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLProvider.class)) {
            j6_2.xh(realm, (com.welravia.mainapp.servicesandoffers.model.BLProvider) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Region.class)) {
            l6_2.gh(realm, (com.welravia.mainapp.servicesandoffers.model.Region) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty.class)) {
            d6_2.jh(realm, (com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer.class)) {
            x5_2.hh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceOffer) object, cache);
        } else {
            // Throwing here means an unmatched object is never handed to any helper and the cache
            // map is left as this method received it.
            throw getMissingProxyClassException(clazz);
        }
    }
}
