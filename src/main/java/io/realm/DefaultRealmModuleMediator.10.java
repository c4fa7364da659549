package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Routes a collection of model objects to per-class helpers on holder classes. Adding a model
 * class means adding one branch to each of the two chains in m, with the same class condition in
 * both, and calling methods of the same holder class in both.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Passes every element of objects, together with realm and the shared cache, to helpers chosen
     * by the runtime class of the first element only. An empty collection does nothing. A null
     * collection fails with a NullPointerException on the iterator() call, before any branch runs.
     * A class with no branch ends in the exception from getMissingProxyClassException, thrown
     * before any element is passed on. Elements after the first are not inspected here, so a
     * collection that mixes model classes still goes to the bulk helper of whichever class comes
     * first.
     */
    @Override
    public void m(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both stages. The next() call below consumes the first element, so
        // the helper in the second chain starts at the second element. Creating a fresh iterator
        // for the second stage would pass the first element twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Stays null only when the collection is empty, and in that case it is never read.
        RealmModel object = null;
        // One map instance is shared by the single-object call and the bulk call, so anything the
        // first call records is visible to the second. It is presized to the element count. An
        // empty collection asks for a capacity of 0, which HashMap accepts.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything. No branch runs and no exception is thrown, even
        // though no class could be determined.
        if (iterator.hasNext()) {
            //  access the first element to figure out the right class implementation
            object = iterator.next();
            // A RealmObjectProxy is matched through its superclass because every branch below
            // compares against a model class with equals. A proxy's own class would equal none of
            // them and would fall through to the exception. A plain object that is not a proxy is
            // matched by its own class.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // Matching uses Class.equals, not instanceof, so only the exact model class, or a
            // proxy whose superclass it is, is accepted. A non-proxy subclass of a model class
            // matches nothing and ends in the exception. Classes with similar simple names in
            // different packages, such as the two ManagementCompany variants, are distinct Class
            // objects and never collide.
            if (clazz.equals(com.welravia.mainapp.instructions.model.LegacyInstructionType.class)) {
                // This cast cannot fail, because clazz equal to this class means object is either
                // an instance of it or a proxy subclass of it. Each model class has a pair of
                // methods on one holder class: this one receives the single first element, and its
                // partner in the second chain receives the iterator.
                t4_2.vh(realm, (com.welravia.mainapp.instructions.model.LegacyInstructionType) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstructionDto.class)) {
                p4_2.Bh(realm, (com.welravia.mainapp.instructions.model.FrontDeskInstructionDto) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.instructions.model.InstructionType.class)) {
                v4_2.vh(realm, (com.welravia.mainapp.instructions.model.InstructionType) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstruction.class)) {
                r4_2.xh(realm, (com.welravia.mainapp.instructions.model.FrontDeskInstruction) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstructionBlob.class)) {
                n4_2.mh(realm, (com.welravia.mainapp.instructions.model.FrontDeskInstructionBlob) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.home.model.ApplicationVersionControlObject.class)) {
                l4_2.hh(realm, (com.welravia.mainapp.home.model.ApplicationVersionControlObject) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory2.class)) {
                x2_2.ih(realm, (com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory2) object, cache);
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
            } else if (clazz.equals(com.welravia.mainapp.buildings.model.ManagementCompany2.class)) {
                p2_2.kh(realm, (com.welravia.mainapp.buildings.model.ManagementCompany2) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.buildings.model.Building3.class)) {
                l2_2.Gh(realm, (com.welravia.mainapp.buildings.model.Building3) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.buildings.model.BuildingCounts.class)) {
                n2_2.eh(realm, (com.welravia.mainapp.buildings.model.BuildingCounts) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.buildings.model.StaffMember.class)) {
                j2_2.sh(realm, (com.welravia.mainapp.buildings.model.StaffMember) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.buildings.model.Building2.class)) {
                h2_2.uh(realm, (com.welravia.mainapp.buildings.model.Building2) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.payments.model.PaymentsConfigRealm.class)) {
                z4_2.gh(realm, (com.welravia.mainapp.payments.model.PaymentsConfigRealm) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarEvent.class)) {
                j3_2.qh(realm, (com.welravia.mainapp.calendar.model.CalendarEvent) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.calendar.model.EventOccurrence.class)) {
                p3_2.kh(realm, (com.welravia.mainapp.calendar.model.EventOccurrence) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarEvent2.class)) {
                h3_2.ph(realm, (com.welravia.mainapp.calendar.model.CalendarEvent2) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.calendar.model.EventRsvp.class)) {
                l3_2.kh(realm, (com.welravia.mainapp.calendar.model.EventRsvp) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarCategoryRef.class)) {
                n3_2.fh(realm, (com.welravia.mainapp.calendar.model.CalendarCategoryRef) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.calendar.model.Calendar2.class)) {
                f3_2.gh(realm, (com.welravia.mainapp.calendar.model.Calendar2) object, cache);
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
            } else if (clazz.equals(com.welravia.mainapp.contentcreator.model.BlAnnouncement.class)) {
                r3_2.jh(realm, (com.welravia.mainapp.contentcreator.model.BlAnnouncement) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey.class)) {
                b1_2.Ah(realm, (com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoLock.class)) {
                t0_2.hh(realm, (com.welravia.mainapp.accesscontrol.salto.model.SaltoLock) object, cache);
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
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice2.class)) {
                v0_2.ih(realm, (com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice2) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenClientCredentials.class)) {
                j0_2.gh(realm, (com.welravia.mainapp.accesscontrol.cynefen.model.CynefenClientCredentials) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock.class)) {
                l0_2.hh(realm, (com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity.class)) {
                h0_2.fh(realm, (com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.UnitOccupant.class)) {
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
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.Amenity2.class)) {
                j1_2.vh(realm, (com.welravia.mainapp.amenity.model.Amenity2) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.Amenity3.class)) {
                p1_2.ih(realm, (com.welravia.mainapp.amenity.model.Amenity3) object, cache);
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
            } else if (clazz.equals(com.welravia.mainapp.fcm.model.RealmDeviceRegistration.class)) {
                j4_2.yh(realm, (com.welravia.mainapp.fcm.model.RealmDeviceRegistration) object, cache);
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
            } else if (clazz.equals(com.welravia.mainapp.eventlog.model.Event2.class)) {
                f4_2.lh(realm, (com.welravia.mainapp.eventlog.model.Event2) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.modules.model.ModuleRecord.class)) {
                x4_2.kh(realm, (com.welravia.mainapp.modules.model.ModuleRecord) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer2.class)) {
                n6_2.lh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceOffer2) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer3.class)) {
                x6_2.rh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceOffer3) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.OccupantAccount.class)) {
                t5_2.lh(realm, (com.welravia.mainapp.servicesandoffers.model.OccupantAccount) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.OfferRecord.class)) {
                p5_2.fh(realm, (com.welravia.mainapp.servicesandoffers.model.OfferRecord) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceCategory.class)) {
                f6_2.fh(realm, (com.welravia.mainapp.servicesandoffers.model.BLServiceCategory) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.PropertyLocation.class)) {
                r5_2.hh(realm, (com.welravia.mainapp.servicesandoffers.model.PropertyLocation) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm.class)) {
                b7_2.Wh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Offer2.class)) {
                z5_2.Dh(realm, (com.welravia.mainapp.servicesandoffers.model.Offer2) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Category.class)) {
                v5_2.fh(realm, (com.welravia.mainapp.servicesandoffers.model.Category) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2.class)) {
                p6_2.ih(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceStatus.class)) {
                d7_2.gh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceStatus) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2.class)) {
                z6_2.zh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServicePrompt.class)) {
                t6_2.th(realm, (com.welravia.mainapp.servicesandoffers.model.ServicePrompt) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffering.class)) {
                r6_2.rh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceOffering) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.PropertyProvider.class)) {
                b6_2.jh(realm, (com.welravia.mainapp.servicesandoffers.model.PropertyProvider) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceType2.class)) {
                v6_2.hh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceType2) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRecordJ.class)) {
                h6_2.fh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceRecordJ) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLProvider.class)) {
                j6_2.xh(realm, (com.welravia.mainapp.servicesandoffers.model.BLProvider) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Region.class)) {
                l6_2.gh(realm, (com.welravia.mainapp.servicesandoffers.model.Region) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty.class)) {
                d6_2.jh(realm, (com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty) object, cache);
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer.class)) {
                x5_2.hh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceOffer) object, cache);
            } else {
                // Thrown with the iterator already advanced past the first element, but with
                // nothing passed to any helper and the cache still empty.
                throw getMissingProxyClassException(clazz);
            }
            // the remaining elements are handled in bulk, assuming the first element's class
            if (iterator.hasNext()) {
                // This chain must list exactly the same classes as the chain above. If a class
                // appeared only in the first chain, its first element would already have been
                // passed on before this chain threw, leaving the collection partly handled.
                if (clazz.equals(com.welravia.mainapp.instructions.model.LegacyInstructionType.class)) {
                    // Reached only for collections of two or more elements. A single-element
                    // collection is fully handled by the call in the first chain.
                    t4_2.wh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstructionDto.class)) {
                    p4_2.Ch(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.instructions.model.InstructionType.class)) {
                    v4_2.wh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstruction.class)) {
                    r4_2.yh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstructionBlob.class)) {
                    n4_2.nh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.home.model.ApplicationVersionControlObject.class)) {
                    l4_2.ih(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory2.class)) {
                    x2_2.jh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardListing.class)) {
                    b3_2.Th(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardTextItem.class)) {
                    t2_2.ih(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardPost.class)) {
                    z2_2.Ch(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardPostType.class)) {
                    v2_2.rh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.buildings.model.UserProfile.class)) {
                    r2_2.jh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.buildings.model.ManagementCompany2.class)) {
                    p2_2.lh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.buildings.model.Building3.class)) {
                    l2_2.Hh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.buildings.model.BuildingCounts.class)) {
                    n2_2.fh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.buildings.model.StaffMember.class)) {
                    j2_2.th(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.buildings.model.Building2.class)) {
                    h2_2.vh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.payments.model.PaymentsConfigRealm.class)) {
                    z4_2.hh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarEvent.class)) {
                    j3_2.rh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.calendar.model.EventOccurrence.class)) {
                    p3_2.lh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarEvent2.class)) {
                    h3_2.qh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.calendar.model.EventRsvp.class)) {
                    l3_2.lh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarCategoryRef.class)) {
                    n3_2.gh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.calendar.model.Calendar2.class)) {
                    f3_2.hh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarCategory.class)) {
                    d3_2.jh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.core.model.NodeEntity.class)) {
                    z3_2.fh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.core.model.Person.class)) {
                    x3_2.fh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.core.model.PhotoRecord.class)) {
                    v3_2.oh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.contentcreator.model.BooleanFlag.class)) {
                    t3_2.gh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.contentcreator.model.BlAnnouncement.class)) {
                    r3_2.kh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey.class)) {
                    b1_2.Bh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoLock.class)) {
                    t0_2.ih(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey.class)) {
                    p0_2.gh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential.class)) {
                    n0_2.hh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class)) {
                    r0_2.qh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoCustomerEntity.class)) {
                    z0_2.gh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice.class)) {
                    x0_2.yh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice2.class)) {
                    v0_2.jh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenClientCredentials.class)) {
                    j0_2.hh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock.class)) {
                    l0_2.ih(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity.class)) {
                    h0_2.gh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.UnitOccupant.class)) {
                    h7_2.Ih(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.UnitPhoneNumber.class)) {
                    l7_2.yh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.Country.class)) {
                    j7_2.gh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.LookupItem.class)) {
                    n7_2.gh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.UnitEntity.class)) {
                    f7_2.lh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityDocument.class)) {
                    r1_2.oh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.amenity.model.Amenity2.class)) {
                    j1_2.wh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.amenity.model.Amenity3.class)) {
                    p1_2.jh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityRecurrence.class)) {
                    v1_2.fh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver.class)) {
                    d1_2.hh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityCalendarEvent.class)) {
                    n1_2.oh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityFee.class)) {
                    h1_2.lh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityBooking.class)) {
                    l1_2.rh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityReservation.class)) {
                    f1_2.nh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.amenity.model.OperationalHours.class)) {
                    t1_2.kh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.requests.model.RequestCategory.class)) {
                    l5_2.oh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.requests.model.MaintenanceRequestWork.class)) {
                    h5_2.Dh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.requests.model.RequestPhoto.class)) {
                    j5_2.xh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.requests.model.ServiceRequest.class)) {
                    n5_2.Lh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.betaflag.model.BetaFlag.class)) {
                    x1_2.gh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.profile.model.NotificationPreferences.class)) {
                    b5_2.mh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.profile.model.NotificationSubscription.class)) {
                    d5_2.mh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.profile.model.NotificationContacts.class)) {
                    f5_2.ih(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.fcm.model.RealmDeviceRegistration.class)) {
                    j4_2.zh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingContact.class)) {
                    z1_2.oh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryEntry.class)) {
                    f2_2.hh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingInfo.class)) {
                    b2_2.mh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.ManagementCompany.class)) {
                    d2_2.lh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.eventlog.model.EventAuthorization.class)) {
                    b4_2.lh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.eventlog.model.EventLogCategory.class)) {
                    h4_2.jh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.eventlog.model.EventCategory.class)) {
                    d4_2.gh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.eventlog.model.Event2.class)) {
                    f4_2.mh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.modules.model.ModuleRecord.class)) {
                    x4_2.lh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer2.class)) {
                    n6_2.mh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer3.class)) {
                    x6_2.sh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.OccupantAccount.class)) {
                    t5_2.mh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.OfferRecord.class)) {
                    p5_2.gh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceCategory.class)) {
                    f6_2.gh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.PropertyLocation.class)) {
                    r5_2.ih(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm.class)) {
                    b7_2.Xh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Offer2.class)) {
                    z5_2.Eh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Category.class)) {
                    v5_2.gh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2.class)) {
                    p6_2.jh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceStatus.class)) {
                    d7_2.hh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2.class)) {
                    z6_2.Ah(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServicePrompt.class)) {
                    t6_2.uh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffering.class)) {
                    r6_2.sh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.PropertyProvider.class)) {
                    b6_2.kh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceType2.class)) {
                    v6_2.ih(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRecordJ.class)) {
                    h6_2.gh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLProvider.class)) {
                    j6_2.yh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Region.class)) {
                    l6_2.hh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty.class)) {
                    d6_2.kh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer.class)) {
                    x5_2.ih(realm, iterator, cache);
                } else {
                    // Only reachable if the two chains list different classes, since clazz already
                    // matched a branch of the first chain to get here. When this is thrown, the
                    // first element has already been handed to its helper.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
