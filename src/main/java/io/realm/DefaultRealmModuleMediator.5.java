package io.realm;

import com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey;
import com.welravia.mainapp.servicesandoffers.model.BLProvider;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Static, so this one set is shared by every instance of the mediator.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;

    /**
     * Builds a new map on every call, so callers may change the result without affecting later
     * calls. Keys are the model classes and values are their expected object schema info. A model
     * class that is missing here gets no entry in this map.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The initial capacity of 95 matches the 95 entries below. HashMap rounds it up to a
        // 128-slot table, and with the default 0.75 load factor it resizes only past 96 entries,
        // so the map is filled without a rehash. If entries are added, raise this number with
        // them, or the map will grow partway through filling.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(95);
        // Each model class must appear exactly once. A second put with the same class key silently
        // replaces the earlier schema info, leaving one model with the wrong schema and no error.
        // HashMap keeps no insertion order, so the order of these lines does not matter. Grouping
        // them by feature package is only for readability.
        infoMap.put(com.welravia.mainapp.instructions.model.LegacyInstructionType.class, t4_2.sh());
        infoMap.put(com.welravia.mainapp.instructions.model.FrontDeskInstructionDto.class, p4_2.yh());
        infoMap.put(com.welravia.mainapp.instructions.model.InstructionType.class, v4_2.sh());
        infoMap.put(com.welravia.mainapp.instructions.model.FrontDeskInstruction.class, r4_2.uh());
        infoMap.put(com.welravia.mainapp.instructions.model.FrontDeskInstructionBlob.class, n4_2.jh());
        infoMap.put(com.welravia.mainapp.home.model.ApplicationVersionControlObject.class, l4_2.eh());
        infoMap.put(com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory2.class, x2_2.fh());
        infoMap.put(com.welravia.mainapp.bulletinboard.model.BulletinBoardListing.class, b3_2.Ph());
        infoMap.put(com.welravia.mainapp.bulletinboard.model.BulletinBoardTextItem.class, t2_2.eh());
        infoMap.put(com.welravia.mainapp.bulletinboard.model.BulletinBoardPost.class, z2_2.yh());
        infoMap.put(com.welravia.mainapp.bulletinboard.model.BulletinBoardPostType.class, v2_2.nh());
        infoMap.put(com.welravia.mainapp.buildings.model.UserProfile.class, r2_2.fh());
        infoMap.put(com.welravia.mainapp.buildings.model.ManagementCompany2.class, p2_2.hh());
        infoMap.put(com.welravia.mainapp.buildings.model.Building3.class, l2_2.Dh());
        infoMap.put(com.welravia.mainapp.buildings.model.BuildingCounts.class, n2_2.bh());
        infoMap.put(com.welravia.mainapp.buildings.model.StaffMember.class, j2_2.ph());
        infoMap.put(com.welravia.mainapp.buildings.model.Building2.class, h2_2.rh());
        infoMap.put(com.welravia.mainapp.payments.model.PaymentInfo.class, z4_2.dh());
        infoMap.put(com.welravia.mainapp.calendar.model.CalendarEntry.class, j3_2.nh());
        infoMap.put(com.welravia.mainapp.calendar.model.EventOccurrence.class, p3_2.hh());
        infoMap.put(com.welravia.mainapp.calendar.model.CalendarEvent2.class, h3_2.mh());
        infoMap.put(com.welravia.mainapp.calendar.model.EventRsvp.class, l3_2.hh());
        infoMap.put(com.welravia.mainapp.calendar.model.CalendarCategoryRef.class, n3_2.ch());
        infoMap.put(com.welravia.mainapp.calendar.model.Calendar2.class, f3_2.dh());
        infoMap.put(com.welravia.mainapp.calendar.model.CalendarCategory.class, d3_2.fh());
        infoMap.put(com.welravia.mainapp.core.model.NodeEntity.class, z3_2.bh());
        infoMap.put(com.welravia.mainapp.core.model.Person.class, x3_2.bh());
        infoMap.put(com.welravia.mainapp.core.model.PhotoRecord.class, v3_2.kh());
        infoMap.put(com.welravia.mainapp.contentcreator.model.BooleanFlag.class, t3_2.ch());
        infoMap.put(com.welravia.mainapp.contentcreator.model.ContentItem.class, r3_2.gh());
        // BLTljMobileKey is referenced by its imported simple name. It is still keyed by its class
        // object like every other entry, so the import is what ties this line to the right type.
        infoMap.put(BLTljMobileKey.class, b1_2.xh());
        infoMap.put(com.welravia.mainapp.accesscontrol.salto.model.SaltoEntity.class, t0_2.eh());
        infoMap.put(com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey.class, p0_2.ch());
        infoMap.put(com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential.class, n0_2.dh());
        infoMap.put(com.welravia.mainapp.accesscontrol.salto.model.SaltoItem.class, r0_2.mh());
        infoMap.put(com.welravia.mainapp.accesscontrol.salto.model.SaltoData.class, z0_2.ch());
        infoMap.put(com.welravia.mainapp.accesscontrol.salto.model.SaltoRecord.class, x0_2.uh());
        infoMap.put(com.welravia.mainapp.accesscontrol.salto.model.SaltoEntry.class, v0_2.fh());
        infoMap.put(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenItem.class, j0_2.dh());
        infoMap.put(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenRecord.class, l0_2.eh());
        infoMap.put(com.welravia.mainapp.accesscontrol.base.model.AccessControlItem.class, h0_2.ch());
        infoMap.put(com.welravia.mainapp.unitlookup.model.UnitOccupant.class, h7_2.Eh());
        infoMap.put(com.welravia.mainapp.unitlookup.model.UnitPhoneNumber.class, l7_2.uh());
        infoMap.put(com.welravia.mainapp.unitlookup.model.Country.class, j7_2.ch());
        infoMap.put(com.welravia.mainapp.unitlookup.model.LookupItem.class, n7_2.ch());
        infoMap.put(com.welravia.mainapp.unitlookup.model.UnitEntity.class, f7_2.hh());
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityEntity.class, r1_2.kh());
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityItem.class, j1_2.sh());
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityRecord.class, p1_2.fh());
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityEntry.class, v1_2.bh());
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityData.class, d1_2.dh());
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityInfo.class, n1_2.kh());
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityDetail.class, h1_2.hh());
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityBooking.class, l1_2.nh());
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityOption.class, f1_2.jh());
        infoMap.put(com.welravia.mainapp.amenity.model.AmenitySetting.class, t1_2.gh());
        infoMap.put(com.welravia.mainapp.requests.model.RequestCategory.class, l5_2.kh());
        infoMap.put(com.welravia.mainapp.requests.model.MaintenanceRequestWork.class, h5_2.zh());
        infoMap.put(com.welravia.mainapp.requests.model.RequestPhoto.class, j5_2.th());
        infoMap.put(com.welravia.mainapp.requests.model.ServiceRequest.class, n5_2.Hh());
        infoMap.put(com.welravia.mainapp.betaflag.model.BetaFlag.class, x1_2.ch());
        infoMap.put(com.welravia.mainapp.profile.model.ProfileEntity.class, b5_2.ih());
        infoMap.put(com.welravia.mainapp.profile.model.ProfileItem.class, d5_2.ih());
        infoMap.put(com.welravia.mainapp.profile.model.ProfileDetail.class, f5_2.eh());
        infoMap.put(com.welravia.mainapp.fcm.model.RealmDeviceRegistration.class, j4_2.vh());
        infoMap.put(com.welravia.mainapp.buildingdirectory.model.DirectoryItem.class, z1_2.kh());
        infoMap.put(com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryEntry.class, f2_2.dh());
        infoMap.put(com.welravia.mainapp.buildingdirectory.model.DirectoryRecord.class, b2_2.ih());
        infoMap.put(com.welravia.mainapp.buildingdirectory.model.DirectoryDetail.class, d2_2.hh());
        infoMap.put(com.welravia.mainapp.eventlog.model.EventAuthorization.class, b4_2.hh());
        infoMap.put(com.welravia.mainapp.eventlog.model.EventLogCategory.class, h4_2.fh());
        infoMap.put(com.welravia.mainapp.eventlog.model.EventCategory.class, d4_2.ch());
        infoMap.put(com.welravia.mainapp.eventlog.model.Event2.class, f4_2.ih());
        infoMap.put(com.welravia.mainapp.modules.model.ModuleRecord.class, x4_2.hh());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.ServiceOffer2.class, n6_2.ih());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.ServiceOffer3.class, x6_2.oh());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.OccupantAccount.class, t5_2.ih());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.OfferRecord.class, p5_2.ch());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.BLServiceCategory.class, f6_2.ch());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.PropertyLocation.class, r5_2.eh());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm.class, b7_2.Th());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.Offer2.class, z5_2.Ah());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.Category.class, v5_2.ch());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2.class, p6_2.fh());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.ServiceStatus.class, d7_2.dh());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2.class, z6_2.wh());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.ServicePrompt.class, t6_2.qh());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.ServiceOffering.class, r6_2.oh());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.PropertyProvider.class, b6_2.gh());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.ServiceType2.class, v6_2.eh());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.ServiceRecord.class, h6_2.ch());
        // BLProvider is keyed through its import, as at BLTljMobileKey above. A different class
        // with the same simple name in another package would be a separate key.
        infoMap.put(BLProvider.class, j6_2.uh());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.ProviderRecord.class, l6_2.dh());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty.class, d6_2.gh());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.ServiceOffer.class, x5_2.eh());
        return infoMap;
    }

    /**
     * Returns the same static set on every call rather than a copy. All callers see one shared
     * instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }
}
