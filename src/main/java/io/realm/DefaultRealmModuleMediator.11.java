package io.realm;

import com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey;
import com.welravia.mainapp.servicesandoffers.model.BLProvider;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    // Maps each model class to a new instance of its Realm proxy.
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields)
    {
        // The context is fetched before the try so that the finally block can always clear it,
        // even when filling it or looking up the class fails.
        final BaseRealm.RealmContext realmContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before any proxy is constructed, so anything that reads it
            // while a proxy is being built sees this row, column info and realm. If baseRealm is
            // not a BaseRealm, the cast throws here, and the finally block still clears the
            // context.
            realmContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // This check runs before the lookup, so a class it rejects never reaches the branch
            // chain and no proxy is created for it.
            checkClass(clazz);

            // The lookup uses exact Class.equals, not isAssignableFrom. A subclass of a model
            // class matches no branch and ends in the exception at the bottom. Each model class is
            // tested once, so branch order only changes how many comparisons run before a match. A
            // new model class needs its own branch here, or creating it fails at runtime.
            if (clazz.equals(com.welravia.mainapp.instructions.model.LegacyInstructionType.class)) {
                // clazz.cast only succeeds when the proxy is an instance of the requested class.
                // Pairing a class with a proxy that does not extend it compiles, but throws
                // ClassCastException on the first object of that type.
                return clazz.cast(new io.realm.t4_2());
            } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstructionDto.class)) {
                return clazz.cast(new io.realm.p4_2());
            } else if (clazz.equals(com.welravia.mainapp.instructions.model.InstructionType.class)) {
                return clazz.cast(new io.realm.v4_2());
            } else if (clazz.equals(com.welravia.mainapp.instructions.model.BLFrontDeskInstruction.class)) {
                return clazz.cast(new io.realm.r4_2());
            } else if (clazz.equals(com.welravia.mainapp.instructions.model.BLFrontDeskInstructionDocument.class)) {
                return clazz.cast(new io.realm.n4_2());
            } else if (clazz.equals(com.welravia.mainapp.home.model.ApplicationVersionControlObject.class)) {
                return clazz.cast(new io.realm.l4_2());
            } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory2.class)) {
                return clazz.cast(new io.realm.x2_2());
            } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardListing.class)) {
                return clazz.cast(new io.realm.b3_2());
            } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardTextItem.class)) {
                return clazz.cast(new io.realm.t2_2());
            } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardPost.class)) {
                return clazz.cast(new io.realm.z2_2());
            } else if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardPostType.class)) {
                return clazz.cast(new io.realm.v2_2());
            } else if (clazz.equals(com.welravia.mainapp.buildings.model.UserProfile.class)) {
                return clazz.cast(new io.realm.r2_2());
            } else if (clazz.equals(com.welravia.mainapp.buildings.model.ManagementCompany2.class)) {
                return clazz.cast(new io.realm.p2_2());
            } else if (clazz.equals(com.welravia.mainapp.buildings.model.Building3.class)) {
                return clazz.cast(new io.realm.l2_2());
            } else if (clazz.equals(com.welravia.mainapp.buildings.model.BuildingCounts.class)) {
                return clazz.cast(new io.realm.n2_2());
            } else if (clazz.equals(com.welravia.mainapp.buildings.model.StaffMember.class)) {
                return clazz.cast(new io.realm.j2_2());
            } else if (clazz.equals(com.welravia.mainapp.buildings.model.Building2.class)) {
                return clazz.cast(new io.realm.h2_2());
            } else if (clazz.equals(com.welravia.mainapp.payments.model.BLPaymentsConfig.class)) {
                return clazz.cast(new io.realm.z4_2());
            } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarEvent.class)) {
                return clazz.cast(new io.realm.j3_2());
            } else if (clazz.equals(com.welravia.mainapp.calendar.model.EventOccurrence.class)) {
                return clazz.cast(new io.realm.p3_2());
            } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarEvent2.class)) {
                return clazz.cast(new io.realm.h3_2());
            } else if (clazz.equals(com.welravia.mainapp.calendar.model.EventRsvp.class)) {
                return clazz.cast(new io.realm.l3_2());
            } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarCategoryRef.class)) {
                return clazz.cast(new io.realm.n3_2());
            } else if (clazz.equals(com.welravia.mainapp.calendar.model.Calendar2.class)) {
                return clazz.cast(new io.realm.f3_2());
            } else if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarCategory.class)) {
                return clazz.cast(new io.realm.d3_2());
            } else if (clazz.equals(com.welravia.mainapp.core.model.NodeEntity.class)) {
                return clazz.cast(new io.realm.z3_2());
            } else if (clazz.equals(com.welravia.mainapp.core.model.Person.class)) {
                return clazz.cast(new io.realm.x3_2());
            } else if (clazz.equals(com.welravia.mainapp.core.model.PhotoRecord.class)) {
                return clazz.cast(new io.realm.v3_2());
            } else if (clazz.equals(com.welravia.mainapp.contentcreator.model.BooleanFlag.class)) {
                return clazz.cast(new io.realm.t3_2());
            } else if (clazz.equals(com.welravia.mainapp.contentcreator.model.BlAnnouncement.class)) {
                return clazz.cast(new io.realm.r3_2());
            } else if (clazz.equals(BLTljMobileKey.class)) {
                return clazz.cast(new io.realm.b1_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.BLSaltoLockFloor.class)) {
                return clazz.cast(new io.realm.t0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey.class)) {
                return clazz.cast(new io.realm.p0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential.class)) {
                return clazz.cast(new io.realm.n0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.BLSaltoLockEasyOfficeModeSchedule.class)) {
                return clazz.cast(new io.realm.r0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.BLSaltoLockRepeater.class)) {
                return clazz.cast(new io.realm.z0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.BLSaltoLock.class)) {
                return clazz.cast(new io.realm.x0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.BLSaltoLockIq.class)) {
                return clazz.cast(new io.realm.v0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.cynefen.model.BLCynefenCredential.class)) {
                return clazz.cast(new io.realm.j0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.cynefen.model.BLCynefenLock.class)) {
                return clazz.cast(new io.realm.l0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.base.model.BLAccessControlProvider.class)) {
                return clazz.cast(new io.realm.h0_2());
            } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.UnitOccupant.class)) {
                return clazz.cast(new io.realm.h7_2());
            } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.UnitPhoneNumber.class)) {
                return clazz.cast(new io.realm.l7_2());
            } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.Country.class)) {
                return clazz.cast(new io.realm.j7_2());
            } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.LookupItem.class)) {
                return clazz.cast(new io.realm.n7_2());
            } else if (clazz.equals(com.welravia.mainapp.unitlookup.model.UnitEntity.class)) {
                // Every model class here maps to a distinct proxy. Two classes sharing one proxy
                // would make one of the casts fail.
                return clazz.cast(new io.realm.f7_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.BLDocumentEntry.class)) {
                return clazz.cast(new io.realm.r1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.Amenity.class)) {
                return clazz.cast(new io.realm.j1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityV2.class)) {
                return clazz.cast(new io.realm.p1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.ReservationRecurrence.class)) {
                return clazz.cast(new io.realm.v1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.BLAmenityLiabilityWaiver.class)) {
                return clazz.cast(new io.realm.d1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityReservation.class)) {
                return clazz.cast(new io.realm.n1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityPaymentCategory.class)) {
                return clazz.cast(new io.realm.h1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityPaymentOption.class)) {
                return clazz.cast(new io.realm.l1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityLog.class)) {
                return clazz.cast(new io.realm.f1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.OperationalHour.class)) {
                return clazz.cast(new io.realm.t1_2());
            } else if (clazz.equals(com.welravia.mainapp.requests.model.RequestCategory.class)) {
                return clazz.cast(new io.realm.l5_2());
            } else if (clazz.equals(com.welravia.mainapp.requests.model.MaintenanceRequestWork.class)) {
                return clazz.cast(new io.realm.h5_2());
            } else if (clazz.equals(com.welravia.mainapp.requests.model.RequestPhoto.class)) {
                return clazz.cast(new io.realm.j5_2());
            } else if (clazz.equals(com.welravia.mainapp.requests.model.ServiceRequestModel.class)) {
                return clazz.cast(new io.realm.n5_2());
            } else if (clazz.equals(com.welravia.mainapp.betaflag.model.BLBetaFlag.class)) {
                return clazz.cast(new io.realm.x1_2());
            } else if (clazz.equals(com.welravia.mainapp.profile.model.BLNotificationPreferences.class)) {
                return clazz.cast(new io.realm.b5_2());
            } else if (clazz.equals(com.welravia.mainapp.profile.model.BLNotification.class)) {
                return clazz.cast(new io.realm.d5_2());
            } else if (clazz.equals(com.welravia.mainapp.profile.model.BLNotificationSettings.class)) {
                return clazz.cast(new io.realm.f5_2());
            } else if (clazz.equals(com.welravia.mainapp.fcm.model.RealmDeviceRegistration.class)) {
                return clazz.cast(new io.realm.j4_2());
            } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingContact.class)) {
                return clazz.cast(new io.realm.z1_2());
            } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryEntry.class)) {
                return clazz.cast(new io.realm.f2_2());
            } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.BLBuildingDirectory.class)) {
                return clazz.cast(new io.realm.b2_2());
            } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.ManagementCompany.class)) {
                return clazz.cast(new io.realm.d2_2());
            } else if (clazz.equals(com.welravia.mainapp.eventlog.model.EventAuthorization.class)) {
                return clazz.cast(new io.realm.b4_2());
            } else if (clazz.equals(com.welravia.mainapp.eventlog.model.EventLogCategory.class)) {
                return clazz.cast(new io.realm.h4_2());
            } else if (clazz.equals(com.welravia.mainapp.eventlog.model.EventCategory.class)) {
                return clazz.cast(new io.realm.d4_2());
            } else if (clazz.equals(com.welravia.mainapp.eventlog.model.Event2.class)) {
                return clazz.cast(new io.realm.f4_2());
            } else if (clazz.equals(com.welravia.mainapp.modules.model.ModuleRecord.class)) {
                return clazz.cast(new io.realm.x4_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer2.class)) {
                return clazz.cast(new io.realm.n6_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer3.class)) {
                return clazz.cast(new io.realm.x6_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.OccupantAccount.class)) {
                return clazz.cast(new io.realm.t5_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.OfferRecord.class)) {
                return clazz.cast(new io.realm.p5_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceCategory.class)) {
                return clazz.cast(new io.realm.f6_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.PropertyLocation.class)) {
                return clazz.cast(new io.realm.r5_2());
            } else if (clazz.equals(com.welravia.mainapp.requests.model.ServiceRequest.class)) {
                return clazz.cast(new io.realm.b7_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Offer2.class)) {
                return clazz.cast(new io.realm.z5_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Category.class)) {
                return clazz.cast(new io.realm.v5_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2.class)) {
                return clazz.cast(new io.realm.p6_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceStatus.class)) {
                return clazz.cast(new io.realm.d7_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2.class)) {
                return clazz.cast(new io.realm.z6_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServicePrompt.class)) {
                return clazz.cast(new io.realm.t6_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffering.class)) {
                return clazz.cast(new io.realm.r6_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.PropertyProvider.class)) {
                return clazz.cast(new io.realm.b6_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceType2.class)) {
                return clazz.cast(new io.realm.v6_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRecord.class)) {
                return clazz.cast(new io.realm.h6_2());
            } else if (clazz.equals(BLProvider.class)) {
                return clazz.cast(new io.realm.j6_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLProviderState.class)) {
                return clazz.cast(new io.realm.l6_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty.class)) {
                return clazz.cast(new io.realm.d6_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer.class)) {
                return clazz.cast(new io.realm.x5_2());
            } else {
                // Reached for any class without a branch, including subclasses of model classes.
                // The exception passes through the finally block, so the context is cleared before
                // the caller sees it.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing runs on every exit path: a normal return, the missing-proxy exception, a
            // failed cast and an exception from checkClass. Without it, the row and realm of this
            // call would stay in the context and be seen by the next object built from it.
            realmContext.clear();
        }
    }

    /**
     * This value is constant, so every caller gets the same answer no matter which class or realm
     * is involved.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
