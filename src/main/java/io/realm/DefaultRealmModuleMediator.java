/*
 * Routes each per-class request that the Realm library makes of a model module to the generated
 * proxy class for that model. It does this by testing the requested class for equality against a
 * fixed list of 95 model classes. copyOrUpdate, createColumnInfo, createDetachedCopy, newInstance
 * and the object methods j and l each run one such chain and forward their arguments to the proxy;
 * the collection methods k and m dispatch on the first element and hand the rest to a batch
 * helper. getExpectedObjectSchemaInfoMap and getSimpleClassNameImpl return per-class schema info
 * and names, and getModelClasses returns the static unmodifiable set built at class load, the only
 * state kept here. Supporting a new model class takes a set entry, a schema entry, a name and a
 * branch in every chain; a class missing from one chain reaches getMissingProxyClassException
 * there.
 */
package io.realm;

import com.welravia.mainapp.accesscontrol.base.model.AccessControlProvider;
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
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory;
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
import com.welravia.mainapp.contentcreator.model.BLAnnouncement;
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
import com.welravia.mainapp.instructions.model.FrontDeskInstruction;
import com.welravia.mainapp.instructions.model.FrontDeskInstructionBlob;
import com.welravia.mainapp.instructions.model.FrontDeskInstructionDto;
import com.welravia.mainapp.instructions.model.InstructionType;
import com.welravia.mainapp.instructions.model.LegacyInstructionType;
import com.welravia.mainapp.modules.model.ModuleRecord;
import com.welravia.mainapp.payments.model.PaymentsConfig;
import com.welravia.mainapp.payments.model.BLPaymentsConfig;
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
import com.welravia.mainapp.servicesandoffers.model.ServiceCategory;
import com.welravia.mainapp.servicesandoffers.model.ServiceFormProperty;
import com.welravia.mainapp.servicesandoffers.model.ServiceOffer;
import com.welravia.mainapp.servicesandoffers.model.ServiceOffer2;
import com.welravia.mainapp.servicesandoffers.model.ServiceOffer3;
import com.welravia.mainapp.servicesandoffers.model.ServiceOfferRequest;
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class is package-private and has no instance fields. Every instance therefore reads the same
 * static modelClasses set and runs the same chains, so several mediators cost nothing beyond the
 * objects and can never disagree about which classes are supported.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This holds every RealmModel class known to this mediator. The static block below builds it
     * and then never changes it. Static, so this one set is shared by every instance of the
     * mediator.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // The initial capacity of 95 matches the 95 add calls below. HashSet rounds it to a table
        // of 128 buckets, whose resize threshold at the default 0.75 load factor is 96, so all 95
        // classes go in without a rehash. One more class would still fit; a 97th entry would cause
        // a single resize, which costs time but changes no result.
        Set<Class<? extends RealmModel>> modelClassesSet = new HashSet<Class<? extends RealmModel>>(95);
        // A HashSet keeps no order, so the order of these adds has no effect on lookups. It does
        // mirror, one for one, the branch order of every dispatch chain below, which lets the set
        // and the chains be compared side by side when a class is added or removed.
        modelClassesSet.add(com.welravia.mainapp.instructions.model.LegacyInstructionType.class);
        modelClassesSet.add(com.welravia.mainapp.instructions.model.FrontDeskInstructionDto.class);
        modelClassesSet.add(com.welravia.mainapp.instructions.model.InstructionType.class);
        modelClassesSet.add(com.welravia.mainapp.instructions.model.FrontDeskInstruction.class);
        modelClassesSet.add(com.welravia.mainapp.instructions.model.FrontDeskInstructionBlob.class);
        modelClassesSet.add(com.welravia.mainapp.home.model.ApplicationVersionControlObject.class);
        // All five bulletin board classes report names ending in Old from getSimpleClassNameImpl.
        // The instructions group above has only two such names, for LegacyInstructionType and
        // FrontDeskInstructionDto.
        modelClassesSet.add(com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory2.class);
        modelClassesSet.add(com.welravia.mainapp.bulletinboard.model.BulletinBoardListing.class);
        modelClassesSet.add(com.welravia.mainapp.bulletinboard.model.BulletinBoardTextItem.class);
        modelClassesSet.add(com.welravia.mainapp.bulletinboard.model.BulletinBoardPost.class);
        modelClassesSet.add(com.welravia.mainapp.bulletinboard.model.BulletinBoardPostType.class);
        // All six classes from the buildings package, UserProfile through Building2, report names
        // ending in Old. The payments class that follows them does not.
        modelClassesSet.add(com.welravia.mainapp.buildings.model.UserProfile.class);
        modelClassesSet.add(com.welravia.mainapp.buildings.model.ManagementCompany2.class);
        modelClassesSet.add(com.welravia.mainapp.buildings.model.Building3.class);
        modelClassesSet.add(com.welravia.mainapp.buildings.model.BuildingCounts.class);
        modelClassesSet.add(com.welravia.mainapp.buildings.model.StaffMember.class);
        modelClassesSet.add(com.welravia.mainapp.buildings.model.Building2.class);
        // This is the only payments class in the set. It is one of three classes, with
        // BLTljMobileKey and BLProvider, whose reported name equals their own Java simple name.
        modelClassesSet.add(com.welravia.mainapp.payments.model.BLPaymentsConfig.class);
        // These are the seven calendar classes. Three of them report names ending in Old:
        // EventOccurrence, CalendarEvent2 and CalendarCategory. CalendarEvent itself reports the
        // plain "BLCalendarEvent".
        modelClassesSet.add(com.welravia.mainapp.calendar.model.CalendarEvent.class);
        modelClassesSet.add(com.welravia.mainapp.calendar.model.EventOccurrence.class);
        modelClassesSet.add(com.welravia.mainapp.calendar.model.CalendarEvent2.class);
        modelClassesSet.add(com.welravia.mainapp.calendar.model.EventRsvp.class);
        modelClassesSet.add(com.welravia.mainapp.calendar.model.CalendarCategoryRef.class);
        modelClassesSet.add(com.welravia.mainapp.calendar.model.Calendar2.class);
        modelClassesSet.add(com.welravia.mainapp.calendar.model.CalendarCategory.class);
        // Of the three core classes, only PhotoRecord reports an Old name. NodeEntity and Person
        // report "BLUserType" and "BLUser", names unrelated to their Java names.
        modelClassesSet.add(com.welravia.mainapp.core.model.NodeEntity.class);
        modelClassesSet.add(com.welravia.mainapp.core.model.Person.class);
        modelClassesSet.add(com.welravia.mainapp.core.model.PhotoRecord.class);
        modelClassesSet.add(com.welravia.mainapp.contentcreator.model.BooleanFlag.class);
        modelClassesSet.add(com.welravia.mainapp.contentcreator.model.BlAnnouncement.class);
        // BLTljMobileKey is written by its imported simple name rather than fully qualified like
        // its neighbours. Both forms denote the same Class object, so this entry and the equality
        // tests against BLTljMobileKey.class below still match.
        modelClassesSet.add(BLTljMobileKey.class);
        // All seven salto classes report names that begin with "BLSalto". An exact string search
        // for one of them is needed, because "BLSaltoLock" is also a prefix of three other names.
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.salto.model.SaltoLock.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.salto.model.SaltoCustomerEntity.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice2.class);
        // These are the two cynefen classes and the shared access control base class. Their
        // reported names are "BLCynefenClientCredentials", "BLCynefenLock" and
        // "BLAccessControlProvider".
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenClientCredentials.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock.class);
        modelClassesSet.add(com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity.class);
        // All five unit lookup classes report names ending in Old, from "BLOccupantOld" to
        // "BLOccupancyOld".
        modelClassesSet.add(com.welravia.mainapp.unitlookup.model.UnitOccupant.class);
        modelClassesSet.add(com.welravia.mainapp.unitlookup.model.UnitPhoneNumber.class);
        modelClassesSet.add(com.welravia.mainapp.unitlookup.model.Country.class);
        modelClassesSet.add(com.welravia.mainapp.unitlookup.model.LookupItem.class);
        modelClassesSet.add(com.welravia.mainapp.unitlookup.model.UnitEntity.class);
        // These ten amenity classes report no Old names. Two of them carry a V2 suffix instead:
        // Amenity3 and AmenityCalendarEvent.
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
        // The four request classes all report names that begin with "BLMaintenanceRequest" and end
        // in Old.
        modelClassesSet.add(com.welravia.mainapp.requests.model.RequestCategory.class);
        modelClassesSet.add(com.welravia.mainapp.requests.model.MaintenanceRequestWork.class);
        modelClassesSet.add(com.welravia.mainapp.requests.model.RequestPhoto.class);
        modelClassesSet.add(com.welravia.mainapp.requests.model.ServiceRequest.class);
        // BetaFlag is alone in its package and reports "BLBetaFlag".
        modelClassesSet.add(com.welravia.mainapp.betaflag.model.BetaFlag.class);
        // The three profile classes report "BLNotificationPreferences", "BLNotification" and
        // "BLNotificationSettings".
        modelClassesSet.add(com.welravia.mainapp.profile.model.NotificationPreferences.class);
        modelClassesSet.add(com.welravia.mainapp.profile.model.NotificationSubscription.class);
        modelClassesSet.add(com.welravia.mainapp.profile.model.NotificationContacts.class);
        modelClassesSet.add(com.welravia.mainapp.fcm.model.RealmDeviceRegistration.class);
        // The four building directory classes report no Old names. BuildingDirectoryEntry reports
        // "BLPropertyLocation", while the services class named PropertyLocation reports a
        // different string.
        modelClassesSet.add(com.welravia.mainapp.buildingdirectory.model.BuildingContact.class);
        modelClassesSet.add(com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryEntry.class);
        modelClassesSet.add(com.welravia.mainapp.buildingdirectory.model.BuildingInfo.class);
        modelClassesSet.add(com.welravia.mainapp.buildingdirectory.model.ManagementCompany.class);
        // The four event log classes report names that all begin with "BLEventLog".
        modelClassesSet.add(com.welravia.mainapp.eventlog.model.EventAuthorization.class);
        modelClassesSet.add(com.welravia.mainapp.eventlog.model.EventLogCategory.class);
        modelClassesSet.add(com.welravia.mainapp.eventlog.model.EventCategory.class);
        modelClassesSet.add(com.welravia.mainapp.eventlog.model.Event2.class);
        // ModuleRecord is alone in its package and reports "BLModuleOld".
        modelClassesSet.add(com.welravia.mainapp.modules.model.ModuleRecord.class);
        // The 21 services and offers classes, from here to ServiceOffer, report no Old names. This
        // group is the longest run in every chain below.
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
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.ServiceRecord.class);
        // As with BLTljMobileKey, the short name resolves through the import of the
        // servicesandoffers BLProvider. The methods l and m spell out the same class in full.
        modelClassesSet.add(BLProvider.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.Region.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty.class);
        modelClassesSet.add(com.welravia.mainapp.servicesandoffers.model.ServiceOffer.class);
        // The wrapper makes getModelClasses hand out a view that throws
        // UnsupportedOperationException on add or remove, so no caller can change which classes
        // the mediator accepts. The modifiable modelClassesSet is a local that goes out of scope
        // here, so the view is the only remaining reference.
        modelClasses = Collections.unmodifiableSet(modelClassesSet);
    }

    /**
     * The annotation marks this mediator as a Realm module. The only model classes it can copy are
     * those with a branch below. Any other class reaches the exception at the end of the method.
     */
    // Copies the object into the realm, or updates its existing row, through the proxy of its model class.
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a generated proxy that extends the model class, so
        // its own class would match no branch; taking the superclass recovers the model class. An
        // unmanaged object keeps its own class, which matches only if it is exactly one of the
        // listed classes and not a further subclass.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        // This is declared without an initializer because every branch either assigns it or
        // throws. The compiler would reject a new branch that forgets the assignment before the
        // return.
        RealmModel realmObj;

        // Matching uses exact Class equality, so branch order never changes which branch runs,
        // only how many tests come before it: one for LegacyInstructionType here and 95 for
        // ServiceOffer at the bottom. Moving a frequently used class nearer the top would only
        // shorten that count.
        if (clazz.equals(LegacyInstructionType.class)) {
            // Every branch repeats one pattern. It fetches this class's column info from
            // realm.getSchema(), casts it to the proxy's nested a_2 type, casts obj to the model
            // class, and passes both with update, cache and flags to the proxy's static
            // copyOrUpdate. The a_2 cast fails at run time if the schema holds another kind of
            // column info for the class, so the class given to getColumnInfo and the proxy named
            // must belong together.
            realmObj = io.realm.t4_2.copyOrUpdate(realm, (t4_2.a_2) realm.getSchema().getColumnInfo(LegacyInstructionType.class), (LegacyInstructionType) obj, update, cache, flags);
        } else if (clazz.equals(FrontDeskInstructionDto.class)) {
            // FrontDeskInstructionDto is served by p4_2 in every chain of this class. Its schema
            // info comes from yh; j and the first element in k use zh, the rest in k use Ah, l and
            // the first element in m use Bh, and the rest in m use Ch. Only createDetachedCopy
            // goes through FrontDeskInstructionDtoProxy, and the reported name is
            // "BLFrontDeskInstructionOld".
            realmObj = io.realm.p4_2.copyOrUpdate(realm, (p4_2.a_2) realm.getSchema().getColumnInfo(FrontDeskInstructionDto.class), (FrontDeskInstructionDto) obj, update, cache, flags);
        } else if (clazz.equals(InstructionType.class)) {
            // InstructionType is served by v4_2. It uses sh for schema info, th for j and k's
            // first element, uh for k's remainder, vh for l and m's first element, and wh for m's
            // remainder: exactly the helper names t4_2 uses for LegacyInstructionType, so only the
            // class prefix tells these two apart. Its detached copy goes through
            // InstructionTypeProxy, and its name is "BLFrontDeskInstructionType".
            realmObj = io.realm.v4_2.copyOrUpdate(realm, (v4_2.a_2) realm.getSchema().getColumnInfo(InstructionType.class), (InstructionType) obj, update, cache, flags);
        } else if (clazz.equals(FrontDeskInstruction.class)) {
            // FrontDeskInstruction is served by r4_2. It uses uh for schema info, vh for j and the
            // first element in k, wh for the rest in k, xh for l and the first element in m, and
            // yh for the rest in m. createDetachedCopy uses FrontDeskInstructionRealmProxy, and
            // the reported name is "BLFrontDeskInstruction".
            realmObj = io.realm.r4_2.copyOrUpdate(realm, (r4_2.a_2) realm.getSchema().getColumnInfo(FrontDeskInstruction.class), (FrontDeskInstruction) obj, update, cache, flags);
        } else if (clazz.equals(FrontDeskInstructionBlob.class)) {
            // FrontDeskInstructionBlob is served by n4_2. Schema info comes from jh, j and k's
            // first element use kh, k's remainder uses lh, l and m's first element use mh, and m's
            // remainder uses nh. Its detached copy uses FrontDeskInstructionDocumentRealmProxy,
            // and it reports "BLFrontDeskInstructionDocument".
            realmObj = io.realm.n4_2.copyOrUpdate(realm, (n4_2.a_2) realm.getSchema().getColumnInfo(FrontDeskInstructionBlob.class), (FrontDeskInstructionBlob) obj, update, cache, flags);
        } else if (clazz.equals(ApplicationVersionControlObject.class)) {
            // ApplicationVersionControlObject is served by l4_2. Schema info comes from eh; fh
            // serves j and k's first element, gh k's remainder, hh l and m's first element, and ih
            // m's remainder. createDetachedCopy uses ApplicationVersionControlObjectProxy, and the
            // reported name is "BLApplicationVersionControl".
            realmObj = io.realm.l4_2.copyOrUpdate(realm, (l4_2.a_2) realm.getSchema().getColumnInfo(ApplicationVersionControlObject.class), (ApplicationVersionControlObject) obj, update, cache, flags);
        } else if (clazz.equals(BulletinBoardCategory2.class)) {
            // BulletinBoardCategory2 is served by x2_2. Schema info comes from fh; gh serves j and
            // k's first element, hh k's remainder, ih l and m's first element, and jh m's
            // remainder. Detached copies go through BulletinBoardCategory2Proxy, and the name is
            // "BLBulletinBoardCategoryTypeOld".
            realmObj = io.realm.x2_2.copyOrUpdate(realm, (x2_2.a_2) realm.getSchema().getColumnInfo(BulletinBoardCategory2.class), (BulletinBoardCategory2) obj, update, cache, flags);
        } else if (clazz.equals(BulletinBoardListing.class)) {
            // BulletinBoardListing is served by b3_2, whose helpers used here are capitalised. Ph
            // gives schema info, Qh serves j and k's first element, Rh k's remainder, Sh l and m's
            // first element, and Th m's remainder. createDetachedCopy uses
            // BulletinBoardListingProxy, and the name is "BLBulletinBoardPostingOld".
            realmObj = io.realm.b3_2.copyOrUpdate(realm, (b3_2.a_2) realm.getSchema().getColumnInfo(BulletinBoardListing.class), (BulletinBoardListing) obj, update, cache, flags);
        } else if (clazz.equals(BulletinBoardTextItem.class)) {
            // BulletinBoardTextItem is served by t2_2. Schema info comes from eh; fh serves j and
            // k's first element, gh k's remainder, hh l and m's first element, and ih m's
            // remainder. createDetachedCopy uses BulletinBoardTextItemProxy, and the reported name
            // is "BLAnnouncementOld".
            realmObj = io.realm.t2_2.copyOrUpdate(realm, (t2_2.a_2) realm.getSchema().getColumnInfo(BulletinBoardTextItem.class), (BulletinBoardTextItem) obj, update, cache, flags);
        } else if (clazz.equals(BulletinBoardPost.class)) {
            // BulletinBoardPost is served by z2_2. Schema info comes from yh; zh serves j and k's
            // first element, Ah k's remainder, Bh l and m's first element, and Ch m's remainder.
            // createDetachedCopy uses BulletinBoardPostProxy, and the reported name is
            // "BLBulletinBoardCommentOld".
            realmObj = io.realm.z2_2.copyOrUpdate(realm, (z2_2.a_2) realm.getSchema().getColumnInfo(BulletinBoardPost.class), (BulletinBoardPost) obj, update, cache, flags);
        } else if (clazz.equals(BulletinBoardPostType.class)) {
            // BulletinBoardPostType is served by v2_2. Schema info comes from nh; oh serves j and
            // k's first element, ph k's remainder, qh l and m's first element, and rh m's
            // remainder. createDetachedCopy uses BulletinBoardPostTypeProxy, and the reported name
            // is "BLBulletinBoardCategoryOld".
            realmObj = io.realm.v2_2.copyOrUpdate(realm, (v2_2.a_2) realm.getSchema().getColumnInfo(BulletinBoardPostType.class), (BulletinBoardPostType) obj, update, cache, flags);
        } else if (clazz.equals(UserProfile.class)) {
            // UserProfile is served by r2_2. Schema info comes from fh; gh serves j and k's first
            // element, hh k's remainder, ih l and m's first element, and jh m's remainder.
            // createDetachedCopy uses UserProfileProxy, and the reported name is
            // "BLUserAuthorizationOld".
            realmObj = io.realm.r2_2.copyOrUpdate(realm, (r2_2.a_2) realm.getSchema().getColumnInfo(UserProfile.class), (UserProfile) obj, update, cache, flags);
        } else if (clazz.equals(ManagementCompany2.class)) {
            // ManagementCompany2 is served by p2_2. Schema info comes from hh; ih serves j and k's
            // first element, jh k's remainder, kh l and m's first element, and lh m's remainder.
            // createDetachedCopy uses ManagementCompany2Proxy, and the reported name is
            // "BLManagementCompanyOld".
            realmObj = io.realm.p2_2.copyOrUpdate(realm, (p2_2.a_2) realm.getSchema().getColumnInfo(ManagementCompany2.class), (ManagementCompany2) obj, update, cache, flags);
        } else if (clazz.equals(Building3.class)) {
            // Building3 is served by l2_2. Schema info comes from Dh; Eh serves j and k's first
            // element, Fh k's remainder, Gh l and m's first element, and Hh m's remainder.
            // createDetachedCopy uses Building3Proxy, and the reported name is "BLBuildingOld".
            realmObj = io.realm.l2_2.copyOrUpdate(realm, (l2_2.a_2) realm.getSchema().getColumnInfo(Building3.class), (Building3) obj, update, cache, flags);
        } else if (clazz.equals(BuildingCounts.class)) {
            // BuildingCounts is served by n2_2. Schema info comes from bh; ch serves j and k's
            // first element, dh k's remainder, eh l and m's first element, and fh m's remainder.
            // createDetachedCopy uses BuildingCountsProxy, and the reported name is
            // "BLBuildingStatisticsOld".
            realmObj = io.realm.n2_2.copyOrUpdate(realm, (n2_2.a_2) realm.getSchema().getColumnInfo(BuildingCounts.class), (BuildingCounts) obj, update, cache, flags);
        } else if (clazz.equals(StaffMember.class)) {
            // StaffMember is served by j2_2. Schema info comes from ph; qh serves j and k's first
            // element, rh k's remainder, sh l and m's first element, and th m's remainder.
            // createDetachedCopy uses StaffMemberProxy, and the reported name is
            // "BLBuildingContactOld".
            realmObj = io.realm.j2_2.copyOrUpdate(realm, (j2_2.a_2) realm.getSchema().getColumnInfo(StaffMember.class), (StaffMember) obj, update, cache, flags);
        } else if (clazz.equals(Building2.class)) {
            // Building2 is served by h2_2. Schema info comes from rh; sh serves j and k's first
            // element, th k's remainder, uh l and m's first element, and vh m's remainder.
            // createDetachedCopy uses Building2Proxy, and the reported name is
            // "BLAuthorizedBuildingOld".
            realmObj = io.realm.h2_2.copyOrUpdate(realm, (h2_2.a_2) realm.getSchema().getColumnInfo(Building2.class), (Building2) obj, update, cache, flags);
        } else if (clazz.equals(BLPaymentsConfig.class)) {
            // BLPaymentsConfig is served by z4_2. Schema info comes from dh; eh serves j and k's
            // first element, fh k's remainder, gh l and m's first element, and hh m's remainder.
            // createDetachedCopy uses PaymentsConfigRealmProxy, and the reported name is the
            // class's own simple name, "BLPaymentsConfig".
            realmObj = io.realm.z4_2.copyOrUpdate(realm, (z4_2.a_2) realm.getSchema().getColumnInfo(BLPaymentsConfig.class), (BLPaymentsConfig) obj, update, cache, flags);
        } else if (clazz.equals(CalendarEvent.class)) {
            // CalendarEvent is served by j3_2. Schema info comes from nh; oh serves j and k's
            // first element, ph k's remainder, qh l and m's first element, and rh m's remainder.
            // createDetachedCopy uses CalendarEventRealmProxy, and the reported name is
            // "BLCalendarEvent".
            realmObj = io.realm.j3_2.copyOrUpdate(realm, (j3_2.a_2) realm.getSchema().getColumnInfo(CalendarEvent.class), (CalendarEvent) obj, update, cache, flags);
        } else if (clazz.equals(EventOccurrence.class)) {
            // EventOccurrence is served by p3_2. Schema info comes from hh; ih serves j and k's
            // first element, jh k's remainder, kh l and m's first element, and lh m's remainder.
            // createDetachedCopy uses EventOccurrenceProxy, and the reported name is
            // "BLOccurrenceOld".
            realmObj = io.realm.p3_2.copyOrUpdate(realm, (p3_2.a_2) realm.getSchema().getColumnInfo(EventOccurrence.class), (EventOccurrence) obj, update, cache, flags);
        } else if (clazz.equals(CalendarEvent2.class)) {
            // CalendarEvent2 is served by h3_2. Schema info comes from mh; nh serves j and k's
            // first element, oh k's remainder, ph l and m's first element, and qh m's remainder.
            // createDetachedCopy uses CalendarEvent2Proxy, and the reported name is
            // "BLCalendarEventOld".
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
        } else if (clazz.equals(BlAnnouncement.class)) {
            realmObj = io.realm.r3_2.copyOrUpdate(realm, (r3_2.a_2) realm.getSchema().getColumnInfo(BlAnnouncement.class), (BlAnnouncement) obj, update, cache, flags);
        } else if (clazz.equals(BLTljMobileKey.class)) {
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
            realmObj = io.realm.x4_2.copyOrUpdate(realm, (x4_2.a_2) realm.getSchema().getColumnInfo(ModuleRecord.class), (ModuleRecord) obj, update, cache, flags);
        } else if (clazz.equals(ServiceOffer2.class)) {
            realmObj = io.realm.n6_2.copyOrUpdate(realm, (n6_2.a_2) realm.getSchema().getColumnInfo(ServiceOffer2.class), (ServiceOffer2) obj, update, cache, flags);
        } else if (clazz.equals(ServiceOffer3.class)) {
            realmObj = io.realm.x6_2.copyOrUpdate(realm, (x6_2.a_2) realm.getSchema().getColumnInfo(ServiceOffer3.class), (ServiceOffer3) obj, update, cache, flags);
        } else if (clazz.equals(OccupantAccount.class)) {
            realmObj = io.realm.t5_2.copyOrUpdate(realm, (t5_2.a_2) realm.getSchema().getColumnInfo(OccupantAccount.class), (OccupantAccount) obj, update, cache, flags);
        } else if (clazz.equals(OfferRecord.class)) {
            realmObj = io.realm.p5_2.copyOrUpdate(realm, (p5_2.a_2) realm.getSchema().getColumnInfo(OfferRecord.class), (OfferRecord) obj, update, cache, flags);
        } else if (clazz.equals(BLServiceCategory.class)) {
            realmObj = io.realm.f6_2.copyOrUpdate(realm, (f6_2.a_2) realm.getSchema().getColumnInfo(BLServiceCategory.class), (BLServiceCategory) obj, update, cache, flags);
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
        } else if (clazz.equals(BLServiceFormProperty.class)) {
            realmObj = io.realm.d6_2.copyOrUpdate(realm, (d6_2.a_2) realm.getSchema().getColumnInfo(BLServiceFormProperty.class), (BLServiceFormProperty) obj, update, cache, flags);
        } else if (clazz.equals(ServiceOffer.class)) {
            realmObj = io.realm.x5_2.copyOrUpdate(realm, (x5_2.a_2) realm.getSchema().getColumnInfo(ServiceOffer.class), (ServiceOffer) obj, update, cache, flags);
        } else {
            // This is reached only when clazz equals none of the 95 classes above. The exception
            // is built from the resolved class, so for a managed object it names the model class
            // rather than the proxy. realmObj stays unassigned because the throw leaves the
            // method.
            throw getMissingProxyClassException(clazz);
        }

        //noinspection unchecked
        return (E) clazz.cast(realmObj);
    }

    /**
     * Supplies the column info that the schema later hands back to copyOrUpdate, where it is cast
     * to the proxy's a_2 type. The proxy picked here for a class must therefore be the one
     * copyOrUpdate casts to for that class; for example, LegacyInstructionType uses t4_2 in both.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass from the base mediator runs before any equality test. A class it rejects
        // never reaches the chain; a class it accepts that lacks a branch still falls through to
        // the exception at the end.
        checkClass(clazz);

        // Unlike copyOrUpdate, nothing here steps up from a proxy class to its superclass. A
        // proxy's own class passed in would therefore match no branch.
        if (clazz.equals(LegacyInstructionType.class)) {
            // schemaInfo goes to the proxy untouched. This method neither reads nor stores it, and
            // it keeps no copy of the ColumnInfo it returns.
            return t4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FrontDeskInstructionDto.class)) {
            return p4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InstructionType.class)) {
            return v4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FrontDeskInstruction.class)) {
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
        } else if (clazz.equals(BLPaymentsConfig.class)) {
            return z4_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarEvent.class)) {
            return j3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventOccurrence.class)) {
            return p3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarEvent2.class)) {
            return h3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventRsvp.class)) {
            // EventRsvp is served by l3_2. Schema info comes from hh; ih serves j and k's first
            // element, jh k's remainder, kh l and m's first element, and lh m's remainder.
            // createDetachedCopy uses EventRsvpProxy, and the reported name is
            // "BLCalendarEventRsvp".
            return l3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarCategoryRef.class)) {
            // CalendarCategoryRef is served by n3_2. Schema info comes from ch; dh serves j and
            // k's first element, eh k's remainder, fh l and m's first element, and gh m's
            // remainder. createDetachedCopy uses CalendarCategoryRefProxy, and the reported name
            // is "BLCalendarRecurrence".
            return n3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Calendar2.class)) {
            // Calendar2 is served by f3_2. Schema info comes from dh; eh serves j and k's first
            // element, fh k's remainder, gh l and m's first element, and hh m's remainder.
            // createDetachedCopy uses Calendar2Proxy, and the reported name is
            // "BLCalendarEventCategory".
            return f3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarCategory.class)) {
            // CalendarCategory is served by d3_2. Schema info comes from fh; gh serves j and k's
            // first element, hh k's remainder, ih l and m's first element, and jh m's remainder.
            // createDetachedCopy uses CalendarCategoryProxy, and the reported name is
            // "BLCalendarCategoryOld".
            return d3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NodeEntity.class)) {
            // NodeEntity is served by z3_2. Schema info comes from bh; ch serves j and k's first
            // element, dh k's remainder, eh l and m's first element, and fh m's remainder.
            // createDetachedCopy uses NodeEntityProxy, and the reported name is "BLUserType".
            return z3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Person.class)) {
            // Person is served by x3_2, with the same helper names as z3_2 for NodeEntity. Schema
            // info comes from bh; ch serves j and k's first element, dh k's remainder, eh l and
            // m's first element, and fh m's remainder. createDetachedCopy uses PersonProxy, and
            // the reported name is "BLUser".
            return x3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PhotoRecord.class)) {
            // PhotoRecord is served by v3_2. Schema info comes from kh; lh serves j and k's first
            // element, mh k's remainder, nh l and m's first element, and oh m's remainder.
            // createDetachedCopy uses PhotoRecordProxy, and the reported name is "BLPhotoOld".
            return v3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BooleanFlag.class)) {
            // BooleanFlag is served by t3_2. Schema info comes from ch; dh serves j and k's first
            // element, eh k's remainder, fh l and m's first element, and gh m's remainder.
            // createDetachedCopy uses BooleanFlagProxy, and the reported name is
            // "BLAnnouncementSyncFailedStatus".
            return t3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BlAnnouncement.class)) {
            // BlAnnouncement is served by r3_2. Schema info comes from gh; hh serves j and k's
            // first element, ih k's remainder, jh l and m's first element, and kh m's remainder.
            // createDetachedCopy uses BlAnnouncementProxy, and the reported name is
            // "BLAnnouncement".
            return r3_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BLTljMobileKey.class)) {
            // BLTljMobileKey is served by b1_2. Schema info comes from xh; yh serves j and k's
            // first element, zh k's remainder, Ah l and m's first element, and Bh m's remainder.
            // createDetachedCopy uses MobileKeyRealmProxy, and the reported name is its own simple
            // name.
            return b1_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaltoLock.class)) {
            // SaltoLock is served by t0_2. Schema info comes from eh; fh serves j and k's first
            // element, gh k's remainder, hh l and m's first element, and ih m's remainder.
            // createDetachedCopy uses SaltoLockFloorRealmProxy, and the reported name is
            // "BLSaltoLockFloor".
            return t0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaltoMobileKey.class)) {
            // SaltoMobileKey is served by p0_2. Schema info comes from ch; dh serves j and k's
            // first element, eh k's remainder, fh l and m's first element, and gh m's remainder.
            // createDetachedCopy uses SaltoMobileKeyProxy, and the reported name is
            // "BLSaltoKeyData".
            return p0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaltoCredential.class)) {
            // SaltoCredential is served by n0_2. Schema info comes from dh; eh serves j and k's
            // first element, fh k's remainder, gh l and m's first element, and hh m's remainder.
            // createDetachedCopy uses SaltoCredentialProxy, and the reported name is
            // "BLSaltoIqSecretAndPin".
            return n0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaltoSchedule.class)) {
            // SaltoSchedule is served by r0_2. Schema info comes from mh; nh serves j and k's
            // first element, oh k's remainder, ph l and m's first element, and qh m's remainder.
            // createDetachedCopy uses EasyOfficeModeScheduleRealmProxy, and the reported name is
            // "BLSaltoLockEasyOfficeModeSchedule".
            return r0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaltoCustomerEntity.class)) {
            // SaltoCustomerEntity is served by z0_2. Schema info comes from ch; dh serves j and
            // k's first element, eh k's remainder, fh l and m's first element, and gh m's
            // remainder. createDetachedCopy uses SaltoLockRepeaterRealmProxy, and the reported
            // name is "BLSaltoLockRepeater".
            return z0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaltoDevice.class)) {
            // SaltoDevice is served by x0_2. Schema info comes from uh; vh serves j and k's first
            // element, wh k's remainder, xh l and m's first element, and yh m's remainder.
            // createDetachedCopy uses SaltoLockRealmProxy, and the reported name is "BLSaltoLock".
            return x0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaltoDevice2.class)) {
            // SaltoDevice2 is served by v0_2. Schema info comes from fh; gh serves j and k's first
            // element, hh k's remainder, ih l and m's first element, and jh m's remainder.
            // createDetachedCopy uses SaltoLockIqRealmProxy, and the reported name is
            // "BLSaltoLockIq".
            return v0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CynefenClientCredentials.class)) {
            // CynefenClientCredentials is served by j0_2. Schema info comes from dh; eh serves j
            // and k's first element, fh k's remainder, gh l and m's first element, and hh m's
            // remainder. createDetachedCopy uses CynefenClientCredentialsProxy, and the reported
            // name is "BLCynefenClientCredentials".
            return j0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CynefenLock.class)) {
            // CynefenLock is served by l0_2. Schema info comes from eh; fh serves j and k's first
            // element, gh k's remainder, hh l and m's first element, and ih m's remainder.
            // createDetachedCopy uses CynefenLockRealmProxy, and the reported name is
            // "BLCynefenLock".
            return l0_2.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccessControlProviderEntity.class)) {
            // AccessControlProviderEntity is served by h0_2. Schema info comes from ch; dh serves
            // j and k's first element, eh k's remainder, fh l and m's first element, and gh m's
            // remainder. createDetachedCopy uses AccessControlProviderProxy, and the reported name
            // is "BLAccessControlProvider".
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
        } else if (clazz.equals(ServiceRecord.class)) {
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
            // This is reached only for a class that passed checkClass yet has no branch here, for
            // example one added to modelClasses without a matching case in this chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Takes the model class from the superclass without the RealmObjectProxy test that
     * copyOrUpdate makes, so realmObject is expected to be a managed proxy. An unmanaged object
     * whose direct superclass is not one of the listed classes matches nothing and reaches the
     * exception below.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // clazz is typed Class<?> here, unlike the raw Class in copyOrUpdate, so each return needs
        // the unchecked (E) cast after clazz.cast. The run-time check is clazz.cast itself, which
        // confirms that the copy is an instance of the model class.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        // Example: createDetachedCopy(person, 2, cache) for a managed Person resolves clazz to
        // Person and calls PersonProxy.createDetachedCopy(person, 0, 2, cache). Every branch
        // passes the literal 0 before maxDepth, so the depth argument starts at zero from this
        // entry point.
        if (clazz.equals(com.welravia.mainapp.instructions.model.LegacyInstructionType.class)) {
            // This chain calls classes such as LegacyInstructionTypeProxy instead of t4_2. It is
            // the one chain here whose per-class targets differ from the classes newInstance
            // constructs; the per-class notes in the other methods list each pairing.
            return (E) clazz.cast(LegacyInstructionTypeProxy.createDetachedCopy((com.welravia.mainapp.instructions.model.LegacyInstructionType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstructionDto.class)) {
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
        } else if (clazz.equals(com.welravia.mainapp.payments.model.BLPaymentsConfig.class)) {
            return (E) clazz.cast(PaymentsConfigRealmProxy.createDetachedCopy((com.welravia.mainapp.payments.model.BLPaymentsConfig) realmObject, 0, maxDepth, cache));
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
            // BLTljMobileKey is named through its import here and in the cast, while l and m spell
            // out com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey. Both refer to the
            // same class.
            return (E) clazz.cast(MobileKeyRealmProxy.createDetachedCopy((BLTljMobileKey) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoLock.class)) {
            return (E) clazz.cast(SaltoLockFloorRealmProxy.createDetachedCopy((com.welravia.mainapp.accesscontrol.salto.model.SaltoLock) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey.class)) {
            return (E) clazz.cast(SaltoMobileKeyProxy.createDetachedCopy((com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential.class)) {
            return (E) clazz.cast(SaltoCredentialProxy.createDetachedCopy((com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class)) {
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
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRecord.class)) {
            return (E) clazz.cast(ServiceRecordJProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.ServiceRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BLProvider.class)) {
            // As above, BLProvider resolves through its import to the servicesandoffers class that
            // l and m name in full.
            return (E) clazz.cast(ProviderProxy.createDetachedCopy((BLProvider) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Region.class)) {
            return (E) clazz.cast(ProviderStateRealmProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.Region) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty.class)) {
            return (E) clazz.cast(BlServiceFormPropertyProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer.class)) {
            return (E) clazz.cast(ServiceOfferRealmProxy.createDetachedCopy((com.welravia.mainapp.servicesandoffers.model.ServiceOffer) realmObject, 0, maxDepth, cache));
        } else {
            // This is reached when clazz, the direct superclass, is none of the 95 classes. That
            // includes an unmanaged instance of a listed class, whose superclass is not itself
            // listed.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new HashMap on every call rather than caching one, so a caller may change the
     * returned map without affecting the next call. Each of the 95 entries pairs a model class
     * with the OsObjectSchemaInfo from the proxy that serves that class in the other methods.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 95 gives a 128-bucket table with a threshold of 96 at the default load
        // factor, so the 95 puts below cause no resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(95);
        // For each proxy, the five helpers this class calls on it have consecutive letter names
        // starting with the one used here, with z followed by A as in h5_2's zh then Ah. For
        // example, t4_2 has sh here, th in j and k, uh in k's batch step, vh in l and m, and wh in
        // m's batch step; a new entry that breaks this run points at a helper from the wrong
        // proxy.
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
        infoMap.put(com.welravia.mainapp.payments.model.BLPaymentsConfig.class, z4_2.dh());
        infoMap.put(com.welravia.mainapp.calendar.model.CalendarEvent.class, j3_2.nh());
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
        infoMap.put(com.welravia.mainapp.contentcreator.model.BlAnnouncement.class, r3_2.gh());
        infoMap.put(BLTljMobileKey.class, b1_2.xh());
        infoMap.put(com.welravia.mainapp.accesscontrol.salto.model.SaltoLock.class, t0_2.eh());
        infoMap.put(com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey.class, p0_2.ch());
        infoMap.put(com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential.class, n0_2.dh());
        infoMap.put(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class, r0_2.mh());
        infoMap.put(com.welravia.mainapp.accesscontrol.salto.model.SaltoCustomerEntity.class, z0_2.ch());
        infoMap.put(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice.class, x0_2.uh());
        infoMap.put(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice2.class, v0_2.fh());
        infoMap.put(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenClientCredentials.class, j0_2.dh());
        infoMap.put(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock.class, l0_2.eh());
        infoMap.put(com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity.class, h0_2.ch());
        // UnitOccupant is served by h7_2. Schema info comes from Eh; Fh serves j and k's first
        // element, Gh k's remainder, Hh l and m's first element, and Ih m's remainder.
        // createDetachedCopy uses UnitOccupantProxy, and the reported name is "BLOccupantOld".
        infoMap.put(com.welravia.mainapp.unitlookup.model.UnitOccupant.class, h7_2.Eh());
        // UnitPhoneNumber is served by l7_2. Schema info comes from uh; vh serves j and k's first
        // element, wh k's remainder, xh l and m's first element, and yh m's remainder.
        // createDetachedCopy uses UnitPhoneNumberProxy, and the reported name is
        // "BLPhoneNumberOld".
        infoMap.put(com.welravia.mainapp.unitlookup.model.UnitPhoneNumber.class, l7_2.uh());
        // Country is served by j7_2. Schema info comes from ch; dh serves j and k's first element,
        // eh k's remainder, fh l and m's first element, and gh m's remainder. createDetachedCopy
        // uses CountryProxy, and the reported name is "BLPhoneCountryCodeOld".
        infoMap.put(com.welravia.mainapp.unitlookup.model.Country.class, j7_2.ch());
        // LookupItem is served by n7_2, with the same helper names as j7_2. Schema info comes from
        // ch; dh serves j and k's first element, eh k's remainder, fh l and m's first element, and
        // gh m's remainder. createDetachedCopy uses LookupItemProxy, and the reported name is
        // "BLPhoneNumberTypeOld".
        infoMap.put(com.welravia.mainapp.unitlookup.model.LookupItem.class, n7_2.ch());
        // UnitEntity is served by f7_2. Schema info comes from hh; ih serves j and k's first
        // element, jh k's remainder, kh l and m's first element, and lh m's remainder.
        // createDetachedCopy uses UnitEntityProxy, and the reported name is "BLOccupancyOld".
        infoMap.put(com.welravia.mainapp.unitlookup.model.UnitEntity.class, f7_2.hh());
        // AmenityDocument is served by r1_2. Schema info comes from kh; lh serves j and k's first
        // element, mh k's remainder, nh l and m's first element, and oh m's remainder.
        // createDetachedCopy uses AmenityDocumentProxy, and the reported name is
        // "BLDocumentEntry".
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityDocument.class, r1_2.kh());
        // Amenity2 is served by j1_2. Schema info comes from sh; th serves j and k's first
        // element, uh k's remainder, vh l and m's first element, and wh m's remainder.
        // createDetachedCopy uses AmenityRealmProxy, and the reported name is "BLAmenity".
        infoMap.put(com.welravia.mainapp.amenity.model.Amenity2.class, j1_2.sh());
        // Amenity3 is served by p1_2. Schema info comes from fh; gh serves j and k's first
        // element, hh k's remainder, ih l and m's first element, and jh m's remainder.
        // createDetachedCopy uses AmenityV2Proxy, and the reported name is "BLAmenityV2".
        infoMap.put(com.welravia.mainapp.amenity.model.Amenity3.class, p1_2.fh());
        // AmenityRecurrence is served by v1_2. Schema info comes from bh; ch serves j and k's
        // first element, dh k's remainder, eh l and m's first element, and fh m's remainder.
        // createDetachedCopy uses ReservationRecurrenceProxy, and the reported name is
        // "BLReservationRecurrence".
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityRecurrence.class, v1_2.bh());
        // AmenityLiabilityWaiver is served by d1_2. Schema info comes from dh; eh serves j and k's
        // first element, fh k's remainder, gh l and m's first element, and hh m's remainder.
        // createDetachedCopy uses AmenityLiabilityWaiverRealmProxy, and the reported name is
        // "BLAmenityLiabilityWaiver".
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver.class, d1_2.dh());
        // AmenityCalendarEvent is served by n1_2. Schema info comes from kh; lh serves j and k's
        // first element, mh k's remainder, nh l and m's first element, and oh m's remainder.
        // createDetachedCopy uses AmenityCalendarEventProxy, and the reported name is
        // "BLAmenityReservationV2".
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityCalendarEvent.class, n1_2.kh());
        // AmenityFee is served by h1_2. Schema info comes from hh; ih serves j and k's first
        // element, jh k's remainder, kh l and m's first element, and lh m's remainder.
        // createDetachedCopy uses AmenityPaymentCategoryRealmProxy, and the reported name is
        // "BLAmenityPaymentCategory".
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityFee.class, h1_2.hh());
        // AmenityBooking is served by l1_2. Schema info comes from nh; oh serves j and k's first
        // element, ph k's remainder, qh l and m's first element, and rh m's remainder.
        // createDetachedCopy uses AmenityBookingProxy, and the reported name is
        // "BLAmenityReservation".
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityBooking.class, l1_2.nh());
        // AmenityReservation is served by f1_2. Schema info comes from jh; kh serves j and k's
        // first element, lh k's remainder, mh l and m's first element, and nh m's remainder.
        // createDetachedCopy uses AmenityLogRealmProxy, and the reported name is "BLAmenityLog".
        infoMap.put(com.welravia.mainapp.amenity.model.AmenityReservation.class, f1_2.jh());
        // OperationalHours is served by t1_2. Schema info comes from gh; hh serves j and k's first
        // element, ih k's remainder, jh l and m's first element, and kh m's remainder.
        // createDetachedCopy uses OperationalHourRealmProxy, and the reported name is
        // "BLOperationalHour".
        infoMap.put(com.welravia.mainapp.amenity.model.OperationalHours.class, t1_2.gh());
        // RequestCategory is served by l5_2. Schema info comes from kh; lh serves j and k's first
        // element, mh k's remainder, nh l and m's first element, and oh m's remainder.
        // createDetachedCopy uses RequestCategoryProxy, and the reported name is
        // "BLMaintenanceRequestCategoryOld".
        infoMap.put(com.welravia.mainapp.requests.model.RequestCategory.class, l5_2.kh());
        // MaintenanceRequestWork is served by h5_2. Schema info comes from zh; Ah serves j and k's
        // first element, Bh k's remainder, Ch l and m's first element, and Dh m's remainder.
        // createDetachedCopy uses MaintenanceRequestWorkProxy, and the reported name is
        // "BLMaintenanceRequestActionOld".
        infoMap.put(com.welravia.mainapp.requests.model.MaintenanceRequestWork.class, h5_2.zh());
        // RequestPhoto is served by j5_2. Schema info comes from th; uh serves j and k's first
        // element, vh k's remainder, wh l and m's first element, and xh m's remainder.
        // createDetachedCopy uses RequestPhotoProxy, and the reported name is
        // "BLMaintenanceRequestAttachmentOld".
        infoMap.put(com.welravia.mainapp.requests.model.RequestPhoto.class, j5_2.th());
        // ServiceRequest is served by n5_2. Schema info comes from Hh; Ih serves j and k's first
        // element, Jh k's remainder, Kh l and m's first element, and Lh m's remainder.
        // createDetachedCopy uses ServiceRequestProxy, and the reported name is
        // "BLMaintenanceRequestOld".
        infoMap.put(com.welravia.mainapp.requests.model.ServiceRequest.class, n5_2.Hh());
        // BetaFlag is served by x1_2. Schema info comes from ch; dh serves j and k's first
        // element, eh k's remainder, fh l and m's first element, and gh m's remainder.
        // createDetachedCopy uses BetaFlagRealmProxy, and the reported name is "BLBetaFlag".
        infoMap.put(com.welravia.mainapp.betaflag.model.BetaFlag.class, x1_2.ch());
        infoMap.put(com.welravia.mainapp.profile.model.NotificationPreferences.class, b5_2.ih());
        infoMap.put(com.welravia.mainapp.profile.model.NotificationSubscription.class, d5_2.ih());
        infoMap.put(com.welravia.mainapp.profile.model.NotificationContacts.class, f5_2.eh());
        infoMap.put(com.welravia.mainapp.fcm.model.RealmDeviceRegistration.class, j4_2.vh());
        infoMap.put(com.welravia.mainapp.buildingdirectory.model.BuildingContact.class, z1_2.kh());
        infoMap.put(com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryEntry.class, f2_2.dh());
        infoMap.put(com.welravia.mainapp.buildingdirectory.model.BuildingInfo.class, b2_2.ih());
        infoMap.put(com.welravia.mainapp.buildingdirectory.model.ManagementCompany.class, d2_2.hh());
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
        infoMap.put(BLProvider.class, j6_2.uh());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.Region.class, l6_2.dh());
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty.class, d6_2.gh());
        // The last put mirrors the last branch of each chain. Because the map is a HashMap,
        // iterating the result does not follow this insertion order.
        infoMap.put(com.welravia.mainapp.servicesandoffers.model.ServiceOffer.class, x5_2.eh());
        // The map is returned as a plain mutable HashMap, not wrapped the way modelClasses is.
        return infoMap;
    }

    /**
     * Returns the same unmodifiable view on every call, built once in the static block, so callers
     * that compare or cache it always hold one object.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    /**
     * Unlike the other chains, each test here is a separate if that returns, so the first match
     * ends the method, with the same effect as an else-if chain. The strings do not follow the
     * Java class names; Person gives "BLUser", for instance, so a name must be read from this
     * table, not derived from the class. No two classes here return the same string.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // checkClass filters first. A class it accepts for which no if below matches falls through
        // to the exception at the end.
        checkClass(clazz);

        if (clazz.equals(com.welravia.mainapp.instructions.model.LegacyInstructionType.class)) {
            // LegacyInstructionType and FrontDeskInstructionDto report the two Old names in this
            // group, while InstructionType and FrontDeskInstruction report the same stems without
            // the suffix. Editing one of these pairs so that both report the same string would
            // give two classes one name.
            return "BLFrontDeskInstructionTypeOld";
        }
        if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstructionDto.class)) {
            return "BLFrontDeskInstructionOld";
        }
        if (clazz.equals(com.welravia.mainapp.instructions.model.InstructionType.class)) {
            return "BLFrontDeskInstructionType";
        }
        if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstruction.class)) {
            return "BLFrontDeskInstruction";
        }
        if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstructionBlob.class)) {
            return "BLFrontDeskInstructionDocument";
        }
        if (clazz.equals(com.welravia.mainapp.home.model.ApplicationVersionControlObject.class)) {
            return "BLApplicationVersionControl";
        }


        //BB OLD
        if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory2.class)) {
            return "BLBulletinBoardCategoryTypeOld";
        }
        if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardListing.class)) {
            return "BLBulletinBoardPostingOld";
        }
        if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardTextItem.class)) {
            // BulletinBoardTextItem reports "BLAnnouncementOld", whereas the contentcreator class
            // BlAnnouncement reports "BLAnnouncement" further down; only the suffix keeps the two
            // apart.
            return "BLAnnouncementOld";
        }
        if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardPost.class)) {
            return "BLBulletinBoardCommentOld";
        }
        if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardPostType.class)) {
            return "BLBulletinBoardCategoryOld";
        }
        if (clazz.equals(com.welravia.mainapp.buildings.model.UserProfile.class)) {
            return "BLUserAuthorizationOld";
        }
        if (clazz.equals(com.welravia.mainapp.buildings.model.ManagementCompany2.class)) {
            return "BLManagementCompanyOld";
        }
        if (clazz.equals(com.welravia.mainapp.buildings.model.Building3.class)) {
            return "BLBuildingOld";
        }
        if (clazz.equals(com.welravia.mainapp.buildings.model.BuildingCounts.class)) {
            return "BLBuildingStatisticsOld";
        }
        if (clazz.equals(com.welravia.mainapp.buildings.model.StaffMember.class)) {
            // StaffMember reports "BLBuildingContactOld", and the building directory class
            // BuildingContact reports "BLBuildingContact" below. The suffix is again the only
            // difference.
            return "BLBuildingContactOld";
        }
        if (clazz.equals(com.welravia.mainapp.buildings.model.Building2.class)) {
            // Building2 reports "BLAuthorizedBuildingOld" and Building3 reports "BLBuildingOld".
            // The digit in a Java name says nothing about which name it reports.
            return "BLAuthorizedBuildingOld";
        }
        if (clazz.equals(com.welravia.mainapp.payments.model.BLPaymentsConfig.class)) {
            // Like BLTljMobileKey and BLProvider, BLPaymentsConfig reports its own Java simple
            // name. These are the only three classes here whose reported name equals their class
            // name.
            return "BLPaymentsConfig";
        }

        //CALENDAR old
        if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarEvent.class)) {
            // CalendarEvent reports the plain name and CalendarEvent2 the Old one. Here the
            // numbered Java class is the one that carries the suffix, the reverse of what the
            // bulletin board classes might suggest.
            return "BLCalendarEvent";
        }
        if (clazz.equals(com.welravia.mainapp.calendar.model.EventOccurrence.class)) {
            return "BLOccurrenceOld";
        }
        if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarEvent2.class)) {
            return "BLCalendarEventOld";
        }
        if (clazz.equals(com.welravia.mainapp.calendar.model.EventRsvp.class)) {
            return "BLCalendarEventRsvp";
        }
        if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarCategoryRef.class)) {
            // CalendarCategoryRef reports "BLCalendarRecurrence" and Calendar2 reports
            // "BLCalendarEventCategory". Neither string echoes its class name, so both are easy to
            // mismatch when editing.
            return "BLCalendarRecurrence";
        }
        if (clazz.equals(com.welravia.mainapp.calendar.model.Calendar2.class)) {
            return "BLCalendarEventCategory";
        }
        if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarCategory.class)) {
            return "BLCalendarCategoryOld";
        }

        if (clazz.equals(com.welravia.mainapp.core.model.NodeEntity.class)) {
            // NodeEntity and Person report "BLUserType" and "BLUser"; a search for "BLUser" also
            // matches the first and "BLUserAuthorizationOld".
            return "BLUserType";
        }
        if (clazz.equals(com.welravia.mainapp.core.model.Person.class)) {
            return "BLUser";
        }
        if (clazz.equals(com.welravia.mainapp.core.model.PhotoRecord.class)) {
            return "BLPhotoOld";
        }

        if (clazz.equals(com.welravia.mainapp.contentcreator.model.BooleanFlag.class)) {
            // BooleanFlag reports "BLAnnouncementSyncFailedStatus", a name tied to announcements
            // rather than to its own class name.
            return "BLAnnouncementSyncFailedStatus";
        }
        if (clazz.equals(com.welravia.mainapp.contentcreator.model.BlAnnouncement.class)) {
            return "BLAnnouncement";
        }

        if (clazz.equals(BLTljMobileKey.class)) {
            return "BLTljMobileKey";
        }

        if(clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoLock.class)) {
            return "BLSaltoLockFloor";
        }

        if(clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey.class)) {
            return "BLSaltoKeyData";
        }

        if(clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential.class)) {
            return "BLSaltoIqSecretAndPin";
        }

        if(clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class)) {
            return "BLSaltoLockEasyOfficeModeSchedule";
        }

        if(clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoCustomerEntity.class)) {
            return "BLSaltoLockRepeater";
        }

        if(clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice.class)) {
            // SaltoDevice reports "BLSaltoLock", while the class actually named SaltoLock reports
            // "BLSaltoLockFloor" above. "BLSaltoLock" is also the start of three other salto
            // names.
            return "BLSaltoLock";
        }

        if(clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice2.class)) {
            return "BLSaltoLockIq";
        }
        if(clazz.equals(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenClientCredentials.class)) {
            return "BLCynefenClientCredentials";
        }
        if(clazz.equals(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock.class)) {
            return "BLCynefenLock";
        }
        if(clazz.equals(com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity.class)) {
            return "BLAccessControlProvider";
        }

        if(clazz.equals(com.welravia.mainapp.unitlookup.model.UnitOccupant.class)) {
            return "BLOccupantOld";
        }
        if(clazz.equals(com.welravia.mainapp.unitlookup.model.UnitPhoneNumber.class)) {
            return "BLPhoneNumberOld";
        }
        if(clazz.equals(com.welravia.mainapp.unitlookup.model.Country.class)) {
            return "BLPhoneCountryCodeOld";
        }
        if(clazz.equals(com.welravia.mainapp.unitlookup.model.LookupItem.class)) {
            return "BLPhoneNumberTypeOld";
        }

        if(clazz.equals(com.welravia.mainapp.unitlookup.model.UnitEntity.class)) {
            return "BLOccupancyOld";
        }

        //AMENITY
        if(clazz.equals(com.welravia.mainapp.amenity.model.AmenityDocument.class)) {
            return "BLDocumentEntry";
        }

        if(clazz.equals(com.welravia.mainapp.amenity.model.Amenity2.class)) {
            return "BLAmenity";
        }

        if(clazz.equals(com.welravia.mainapp.amenity.model.Amenity3.class)) {
            return "BLAmenityV2";
        }

        if(clazz.equals(com.welravia.mainapp.amenity.model.AmenityRecurrence.class)) {
            return "BLReservationRecurrence";
        }

        if(clazz.equals(com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver.class)) {
            return "BLAmenityLiabilityWaiver";
        }

        if(clazz.equals(com.welravia.mainapp.amenity.model.AmenityCalendarEvent.class)) {
            // AmenityCalendarEvent reports "BLAmenityReservationV2", and AmenityBooking below
            // reports "BLAmenityReservation". These two differ only by the V2 suffix.
            return "BLAmenityReservationV2";
        }

        if(clazz.equals(com.welravia.mainapp.amenity.model.AmenityFee.class)) {
            return "BLAmenityPaymentCategory";
        }

        if(clazz.equals(com.welravia.mainapp.amenity.model.AmenityBooking.class)) {
            return "BLAmenityReservation";
        }

        if(clazz.equals(com.welravia.mainapp.amenity.model.AmenityReservation.class)) {
            // AmenityReservation reports "BLAmenityLog", so the class whose Java name says
            // Reservation is not one of the two that report a reservation name.
            return "BLAmenityLog";
        }

        if(clazz.equals(com.welravia.mainapp.amenity.model.OperationalHours.class)) {
            return "BLOperationalHour";
        }

        //MAINTENANCE REQUEST
        if(clazz.equals(com.welravia.mainapp.requests.model.RequestCategory.class)) {
            return "BLMaintenanceRequestCategoryOld";
        }

        if(clazz.equals(com.welravia.mainapp.requests.model.MaintenanceRequestWork.class)) {
            return "BLMaintenanceRequestActionOld";
        }

        if(clazz.equals(com.welravia.mainapp.requests.model.RequestPhoto.class)) {
            return "BLMaintenanceRequestAttachmentOld";
        }

        if(clazz.equals(com.welravia.mainapp.requests.model.ServiceRequest.class)) {
            return "BLMaintenanceRequestOld";
        }

        //BETA FLAG
        if(clazz.equals(com.welravia.mainapp.betaflag.model.BetaFlag.class)) {
            return "BLBetaFlag";
        }

        //PROFILE
        if(clazz.equals(com.welravia.mainapp.profile.model.NotificationPreferences.class)) {
            return "BLNotificationPreferences";
        }

        if(clazz.equals(com.welravia.mainapp.profile.model.NotificationSubscription.class)) {
            return "BLNotification";
        }

        if(clazz.equals(com.welravia.mainapp.profile.model.NotificationContacts.class)) {
            return "BLNotificationSettings";
        }

        //DEVICE INFO
        if(clazz.equals(com.welravia.mainapp.fcm.model.RealmDeviceRegistration.class)) {
            return "BLDeviceRegistration";
        }

        //BUILDING DIRECTORY
        if(clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingContact.class)) {
            return "BLBuildingContact";
        }

        if(clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryEntry.class)) {
            // BuildingDirectoryEntry reports "BLPropertyLocation", while the services class
            // PropertyLocation reports "BLDbGeographyWellKnownValue" further down.
            return "BLPropertyLocation";
        }

        if(clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingInfo.class)) {
            return "BLBuildingDirectory";
        }

        if(clazz.equals(com.welravia.mainapp.buildingdirectory.model.ManagementCompany.class)) {
            // ManagementCompany here reports "BLManagementCompany", and ManagementCompany2 in the
            // buildings package reports "BLManagementCompanyOld".
            return "BLManagementCompany";
        }

        //EVENT LOG
        if(clazz.equals(com.welravia.mainapp.eventlog.model.EventAuthorization.class)) {
            return "BLEventLogAuthorization";
        }

        if(clazz.equals(com.welravia.mainapp.eventlog.model.EventLogCategory.class)) {
            return "BLEventLogType";
        }

        if(clazz.equals(com.welravia.mainapp.eventlog.model.EventCategory.class)) {
            return "BLEventLogLocation";
        }

        if(clazz.equals(com.welravia.mainapp.eventlog.model.Event2.class)) {
            return "BLEventLog";
        }

        //MODULES
        if(clazz.equals(com.welravia.mainapp.modules.model.ModuleRecord.class)) {
            return "BLModuleOld";
        }

        //SERVICES AND OFFERS
        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer2.class)) {
            // ServiceOffer2 reports "BLServiceFormPropertyLink", ServiceOffer3 reports
            // "BLServiceRequestForm", and ServiceOffer at the end reports "BLOfferPropertyLink".
            // The three share a stem in Java but not in their names.
            return "BLServiceFormPropertyLink";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer3.class)) {
            return "BLServiceRequestForm";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.OccupantAccount.class)) {
            return "BLOccupantProfile";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.OfferRecord.class)) {
            // OfferRecord reports "BLDbGeography", the stem of the string PropertyLocation reports
            // a few lines below.
            return "BLDbGeography";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceCategory.class)) {
            return "BLProviderCategory";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.PropertyLocation.class)) {
            return "BLDbGeographyWellKnownValue";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm.class)) {
            return "BLServiceRequest";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.Offer2.class)) {
            return "BLOffer";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.Category.class)) {
            return "BLOfferCategory";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2.class)) {
            return "BLServiceRequestFormData";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceStatus.class)) {
            return "BLServiceRequestStatus";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2.class)) {
            return "BLServiceRequestNote";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServicePrompt.class)) {
            return "BLServiceRequestFormPrompt";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffering.class)) {
            return "BLServiceRequestFormProduct";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.PropertyProvider.class)) {
            return "BLPreferredVendor";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceType2.class)) {
            return "BLServiceRequestFormPromptType";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRecord.class)) {
            return "BLProviderPropertyLink";
        }

        if(clazz.equals(BLProvider.class)) {
            // BLProvider reports its own simple name, matched through the import as in the set.
            return "BLProvider";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.Region.class)) {
            return "BLProviderState";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty.class)) {
            // BLServiceFormProperty reports the short "BLProperty", which is also a prefix of
            // "BLPropertyLocation" reported by BuildingDirectoryEntry.
            return "BLProperty";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer.class)) {
            return "BLOfferPropertyLink";
        }

        // This is reached for any class checkClass accepts but no if above matches.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Hands one object to the helper that its proxy class provides for this method, passing the
     * caller's map from RealmModel to Long straight through. k calls the same helper for the first
     * element of a collection, so j on x with an empty map makes the same call as k on a
     * one-element collection holding x.
     */
    @Override
    public void j(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxy subclasses; dispatch on the model class they extend.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
        // The branch order matches copyOrUpdate and every other chain, so the same class is found
        // after the same number of tests.
        if (clazz.equals(LegacyInstructionType.class)) {
            // Each branch casts object to the matched model class before the call. The cast cannot
            // fail, because clazz is either object's own class or its direct superclass, and
            // object is an instance of both.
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
        } else if (clazz.equals(BulletinBoardCategory2.class)) {
            x2_2.gh(realm, (BulletinBoardCategory2) object, cache);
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
            p2_2.ih(realm, (ManagementCompany2) object, cache);
        } else if (clazz.equals(Building3.class)) {
            l2_2.Eh(realm, (Building3) object, cache);
        } else if (clazz.equals(BuildingCounts.class)) {
            n2_2.ch(realm, (BuildingCounts) object, cache);
        } else if (clazz.equals(StaffMember.class)) {
            j2_2.qh(realm, (StaffMember) object, cache);
        } else if (clazz.equals(Building2.class)) {
            h2_2.sh(realm, (Building2) object, cache);
        } else if (clazz.equals(BLPaymentsConfig.class)) {
            z4_2.eh(realm, (BLPaymentsConfig) object, cache);
        } else if (clazz.equals(CalendarEvent.class)) {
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
        } else if (clazz.equals(BlAnnouncement.class)) {
            r3_2.hh(realm, (BlAnnouncement) object, cache);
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
        } else if (clazz.equals(AccessControlProviderEntity.class)) {
            h0_2.dh(realm, (AccessControlProviderEntity) object, cache);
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
            // NotificationPreferences is served by b5_2. Schema info comes from ih; jh serves j
            // and k's first element, kh k's remainder, lh l and m's first element, and mh m's
            // remainder. createDetachedCopy uses NotificationPreferencesRealmProxy, and the
            // reported name is "BLNotificationPreferences".
            b5_2.jh(realm, (NotificationPreferences) object, cache);
        } else if (clazz.equals(NotificationSubscription.class)) {
            // NotificationSubscription is served by d5_2, with the same helper names as b5_2.
            // Schema info comes from ih; jh serves j and k's first element, kh k's remainder, lh l
            // and m's first element, and mh m's remainder. createDetachedCopy uses
            // BlNotificationRealmProxy, and the reported name is "BLNotification".
            d5_2.jh(realm, (NotificationSubscription) object, cache);
        } else if (clazz.equals(NotificationContacts.class)) {
            // NotificationContacts is served by f5_2. Schema info comes from eh; fh serves j and
            // k's first element, gh k's remainder, hh l and m's first element, and ih m's
            // remainder. createDetachedCopy uses NotificationSettingsRealmProxy, and the reported
            // name is "BLNotificationSettings".
            f5_2.fh(realm, (NotificationContacts) object, cache);
        } else if (clazz.equals(RealmDeviceRegistration.class)) {
            // RealmDeviceRegistration is served by j4_2. Schema info comes from vh; wh serves j
            // and k's first element, xh k's remainder, yh l and m's first element, and zh m's
            // remainder. createDetachedCopy uses RealmDeviceRegistrationProxy, and the reported
            // name is "BLDeviceRegistration".
            j4_2.wh(realm, (RealmDeviceRegistration) object, cache);
        } else if (clazz.equals(BuildingContact.class)) {
            // BuildingContact is served by z1_2. Schema info comes from kh; lh serves j and k's
            // first element, mh k's remainder, nh l and m's first element, and oh m's remainder.
            // createDetachedCopy uses BuildingContactRealmProxy, and the reported name is
            // "BLBuildingContact".
            z1_2.lh(realm, (BuildingContact) object, cache);
        } else if (clazz.equals(BuildingDirectoryEntry.class)) {
            // BuildingDirectoryEntry is served by f2_2. Schema info comes from dh; eh serves j and
            // k's first element, fh k's remainder, gh l and m's first element, and hh m's
            // remainder. createDetachedCopy uses BuildingDirectoryEntryProxy, and the reported
            // name is "BLPropertyLocation".
            f2_2.eh(realm, (BuildingDirectoryEntry) object, cache);
        } else if (clazz.equals(BuildingInfo.class)) {
            // BuildingInfo is served by b2_2. Schema info comes from ih; jh serves j and k's first
            // element, kh k's remainder, lh l and m's first element, and mh m's remainder.
            // createDetachedCopy uses BlBuildingDirectoryRealmProxy, and the reported name is
            // "BLBuildingDirectory".
            b2_2.jh(realm, (BuildingInfo) object, cache);
        } else if (clazz.equals(ManagementCompany.class)) {
            // ManagementCompany is served by d2_2. Schema info comes from hh; ih serves j and k's
            // first element, jh k's remainder, kh l and m's first element, and lh m's remainder.
            // createDetachedCopy uses ManagementCompanyRealmProxy, and the reported name is
            // "BLManagementCompany".
            d2_2.ih(realm, (ManagementCompany) object, cache);
        } else if (clazz.equals(EventAuthorization.class)) {
            // EventAuthorization is served by b4_2. Schema info comes from hh; ih serves j and k's
            // first element, jh k's remainder, kh l and m's first element, and lh m's remainder.
            // createDetachedCopy uses EventAuthorizationProxy, and the reported name is
            // "BLEventLogAuthorization".
            b4_2.ih(realm, (EventAuthorization) object, cache);
        } else if (clazz.equals(EventLogCategory.class)) {
            // EventLogCategory is served by h4_2. Schema info comes from fh; gh serves j and k's
            // first element, hh k's remainder, ih l and m's first element, and jh m's remainder.
            // createDetachedCopy uses EventLogCategoryProxy, and the reported name is
            // "BLEventLogType".
            h4_2.gh(realm, (EventLogCategory) object, cache);
        } else if (clazz.equals(EventCategory.class)) {
            d4_2.dh(realm, (EventCategory) object, cache);
        } else if (clazz.equals(Event2.class)) {
            f4_2.jh(realm, (Event2) object, cache);
        } else if (clazz.equals(ModuleRecord.class)) {
            x4_2.ih(realm, (ModuleRecord) object, cache);
        } else if (clazz.equals(ServiceOffer2.class)) {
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
        } else if (clazz.equals(ServiceRequestRealm.class)) {
            b7_2.Uh(realm, (ServiceRequestRealm) object, cache);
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
            // This is reached when neither object's class nor, for a proxy, its superclass is one
            // of the 95 classes; no helper has been called by then.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Works on a whole collection with one cache built here, not passed in by the caller. The
     * first element goes to the same helper j would use, and all later elements go in one call to
     * the proxy's batch helper. The unchecked suppression covers the superclass cast below.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void k(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is obtained once and shared. The next() call below and the batch helper
        // read from the same iterator, so the helper sees only the elements after the first.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The map is sized to the collection. It is shared by the first-element call and the batch
        // call, so entries the first call adds are visible to the batch helper; for an empty
        // collection it is created with capacity 0 and never used.
        HashMap<RealmModel, Long> cache = new HashMap<>(objects.size());
        // clazz is declared without a value and assigned only inside the if, so it is never read
        // for an empty collection.
        Class<? extends RealmModel> clazz;
        // An empty collection skips everything: no class test, no helper call and no exception.
        if (iterator.hasNext()) {
            // The first object decides the model class used for the whole collection
            RealmModel firstObject = iterator.next();
            // This uses the same superclass step as copyOrUpdate, so a managed first element is
            // matched by its model class.
            if (firstObject instanceof RealmObjectProxy) {
                // This cast is unchecked, which is why the method carries the suppression; the
                // superclass of a proxy for a listed class is that listed class.
                clazz = (Class<? extends RealmModel>) firstObject.getClass().getSuperclass();
            } else {
                clazz = firstObject.getClass();
            }
            // Each branch here calls the same helper as the matching branch in j, for instance
            // t4_2.th for LegacyInstructionType.
            if (clazz.equals(LegacyInstructionType.class)) {
                // Example: for a list of three LegacyInstructionType objects, t4_2.th receives the
                // first one here, and t4_2.uh then receives the iterator positioned at the second,
                // covering the remaining two.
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
            } else if (clazz.equals(BLPaymentsConfig.class)) {
                z4_2.eh(realm, (BLPaymentsConfig) firstObject, cache);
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
            } else if (clazz.equals(BlAnnouncement.class)) {
                r3_2.hh(realm, (BlAnnouncement) firstObject, cache);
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
            } else if (clazz.equals(BLServiceCategory.class)) {
                f6_2.dh(realm, (BLServiceCategory) firstObject, cache);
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
            } else if (clazz.equals(ServiceRecord.class)) {
                h6_2.dh(realm, (ServiceRecord) firstObject, cache);
            } else if (clazz.equals(BLProvider.class)) {
                j6_2.vh(realm, (BLProvider) firstObject, cache);
            } else if (clazz.equals(Region.class)) {
                l6_2.eh(realm, (Region) firstObject, cache);
            } else if (clazz.equals(BLServiceFormProperty.class)) {
                d6_2.hh(realm, (BLServiceFormProperty) firstObject, cache);
            } else if (clazz.equals(ServiceOffer.class)) {
                x5_2.fh(realm, (ServiceOffer) firstObject, cache);
            } else {
                // An unknown first class throws before any helper has run and before the batch
                // step, so no element of the collection has been handed on.
                throw getMissingProxyClassException(clazz);
            }
            // The remaining objects are handed over to the proxy in one batch
            if (iterator.hasNext()) {
                // For a one-element collection, hasNext is false here and only the first-element
                // call above has run.
                if (clazz.equals(LegacyInstructionType.class)) {
                    // The batch helper is chosen from clazz alone; later elements are not
                    // inspected in this method, so the helper receives them whatever their class.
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
                } else if (clazz.equals(BLPaymentsConfig.class)) {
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
                } else if (clazz.equals(BlAnnouncement.class)) {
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
                    // EventCategory is served by d4_2. Schema info comes from ch; dh serves j and
                    // k's first element, eh this remainder, fh l and m's first element, and gh m's
                    // remainder. createDetachedCopy uses EventCategoryProxy, and the reported name
                    // is "BLEventLogLocation".
                    d4_2.eh(realm, iterator, cache);
                } else if (clazz.equals(Event2.class)) {
                    // Event2 is served by f4_2. Schema info comes from ih; jh serves j and k's
                    // first element, kh this remainder, lh l and m's first element, and mh m's
                    // remainder. createDetachedCopy uses Event2Proxy, and the reported name is
                    // "BLEventLog".
                    f4_2.kh(realm, iterator, cache);
                } else if (clazz.equals(ModuleRecord.class)) {
                    // ModuleRecord is served by x4_2. Schema info comes from hh; ih serves j and
                    // k's first element, jh this remainder, kh l and m's first element, and lh m's
                    // remainder. createDetachedCopy uses ModuleRecordProxy, and the reported name
                    // is "BLModuleOld".
                    x4_2.jh(realm, iterator, cache);
                } else if (clazz.equals(ServiceOffer2.class)) {
                    // ServiceOffer2 is served by n6_2. Schema info comes from ih; jh serves j and
                    // k's first element, kh this remainder, lh l and m's first element, and mh m's
                    // remainder. createDetachedCopy uses ServiceOffer2Proxy, and the reported name
                    // is "BLServiceFormPropertyLink".
                    n6_2.kh(realm, iterator, cache);
                } else if (clazz.equals(ServiceOffer3.class)) {
                    // ServiceOffer3 is served by x6_2. Schema info comes from oh; ph serves j and
                    // k's first element, qh this remainder, rh l and m's first element, and sh m's
                    // remainder. createDetachedCopy uses ServiceOffer3Proxy, and the reported name
                    // is "BLServiceRequestForm".
                    x6_2.qh(realm, iterator, cache);
                } else if (clazz.equals(OccupantAccount.class)) {
                    // OccupantAccount is served by t5_2. Schema info comes from ih; jh serves j
                    // and k's first element, kh this remainder, lh l and m's first element, and mh
                    // m's remainder. createDetachedCopy uses OccupantAccountProxy, and the
                    // reported name is "BLOccupantProfile".
                    t5_2.kh(realm, iterator, cache);
                } else if (clazz.equals(OfferRecord.class)) {
                    // OfferRecord is served by p5_2. Schema info comes from ch; dh serves j and
                    // k's first element, eh this remainder, fh l and m's first element, and gh m's
                    // remainder. createDetachedCopy uses OfferRecordProxy, and the reported name
                    // is "BLDbGeography".
                    p5_2.eh(realm, iterator, cache);
                } else if (clazz.equals(BLServiceCategory.class)) {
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
                } else if (clazz.equals(ServiceRecord.class)) {
                    h6_2.eh(realm, iterator, cache);
                } else if (clazz.equals(BLProvider.class)) {
                    j6_2.wh(realm, iterator, cache);
                } else if (clazz.equals(Region.class)) {
                    l6_2.fh(realm, iterator, cache);
                } else if (clazz.equals(BLServiceFormProperty.class)) {
                    d6_2.ih(realm, iterator, cache);
                } else if (clazz.equals(ServiceOffer.class)) {
                    x5_2.gh(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Mirrors j for single objects but calls the other helper of each proxy, the one m also uses
     * for a collection's first element. So l on x with an empty map makes the same call as m on a
     * one-element collection holding x.
     */
    @Override
    public void l(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // A managed proxy subclasses its model class, so the model class is the proxy's superclass
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // This chain names every class in full, but these are the same Class objects the short
        // names elsewhere refer to, so matching is unchanged.
        if (clazz.equals(com.welravia.mainapp.instructions.model.LegacyInstructionType.class)) {
            // For LegacyInstructionType this calls t4_2.vh, where j calls t4_2.th on the same
            // proxy; the two object methods always reach different helpers.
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
        } else if (clazz.equals(com.welravia.mainapp.payments.model.BLPaymentsConfig.class)) {
            z4_2.gh(realm, (com.welravia.mainapp.payments.model.BLPaymentsConfig) object, cache);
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
            // The fully qualified BLTljMobileKey here is the class imported at the top and used by
            // its short name in the set and in j, k and newInstance.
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
            // BLServiceCategory is served by f6_2. Schema info comes from ch; dh serves j and k's
            // first element, eh k's remainder, fh l and m's first element, and gh m's remainder.
            // createDetachedCopy uses BlServiceCategoryProxy, and the reported name is
            // "BLProviderCategory".
            f6_2.fh(realm, (com.welravia.mainapp.servicesandoffers.model.BLServiceCategory) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.PropertyLocation.class)) {
            // PropertyLocation is served by r5_2. Schema info comes from eh; fh serves j and k's
            // first element, gh k's remainder, hh l and m's first element, and ih m's remainder.
            // createDetachedCopy uses PropertyLocationProxy, and the reported name is
            // "BLDbGeographyWellKnownValue".
            r5_2.hh(realm, (com.welravia.mainapp.servicesandoffers.model.PropertyLocation) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm.class)) {
            // ServiceRequestRealm is served by b7_2. Schema info comes from Th; Uh serves j and
            // k's first element, Vh k's remainder, Wh l and m's first element, and Xh m's
            // remainder. createDetachedCopy uses ServiceRequestRealmProxy, and the reported name
            // is "BLServiceRequest".
            b7_2.Wh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Offer2.class)) {
            // Offer2 is served by z5_2. Schema info comes from Ah; Bh serves j and k's first
            // element, Ch k's remainder, Dh l and m's first element, and Eh m's remainder.
            // createDetachedCopy uses Offer2Proxy, and the reported name is "BLOffer".
            z5_2.Dh(realm, (com.welravia.mainapp.servicesandoffers.model.Offer2) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Category.class)) {
            // Category is served by v5_2. Schema info comes from ch; dh serves j and k's first
            // element, eh k's remainder, fh l and m's first element, and gh m's remainder.
            // createDetachedCopy uses CategoryProxy, and the reported name is "BLOfferCategory".
            v5_2.fh(realm, (com.welravia.mainapp.servicesandoffers.model.Category) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2.class)) {
            // ServiceRequestFormPrompt2 is served by p6_2. Schema info comes from fh; gh serves j
            // and k's first element, hh k's remainder, ih l and m's first element, and jh m's
            // remainder. createDetachedCopy uses ServiceRequestFormPromptProxy, and the reported
            // name is "BLServiceRequestFormData".
            p6_2.ih(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt2) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceStatus.class)) {
            // ServiceStatus is served by d7_2. Schema info comes from dh; eh serves j and k's
            // first element, fh k's remainder, gh l and m's first element, and hh m's remainder.
            // createDetachedCopy uses ServiceStatusProxy, and the reported name is
            // "BLServiceRequestStatus".
            d7_2.gh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceStatus) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2.class)) {
            // ServiceRequestNote2 is served by z6_2. Schema info comes from wh; xh serves j and
            // k's first element, yh k's remainder, zh l and m's first element, and Ah m's
            // remainder. createDetachedCopy uses ServiceRequestNoteProxy, and the reported name is
            // "BLServiceRequestNote".
            z6_2.zh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServicePrompt.class)) {
            t6_2.th(realm, (com.welravia.mainapp.servicesandoffers.model.ServicePrompt) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffering.class)) {
            r6_2.rh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceOffering) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.PropertyProvider.class)) {
            b6_2.jh(realm, (com.welravia.mainapp.servicesandoffers.model.PropertyProvider) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceType2.class)) {
            v6_2.hh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceType2) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRecord.class)) {
            h6_2.fh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceRecord) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLProvider.class)) {
            // The fully qualified BLProvider is the servicesandoffers class imported at the top
            // and used by its short name elsewhere.
            j6_2.xh(realm, (com.welravia.mainapp.servicesandoffers.model.BLProvider) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Region.class)) {
            l6_2.gh(realm, (com.welravia.mainapp.servicesandoffers.model.Region) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty.class)) {
            d6_2.jh(realm, (com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty) object, cache);
        } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer.class)) {
            x5_2.hh(realm, (com.welravia.mainapp.servicesandoffers.model.ServiceOffer) object, cache);
        } else {
            // As in j, this is reached only for an object whose class, or whose proxy's
            // superclass, is none of the 95 classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection counterpart of l. The first element goes to the helper l would call, and the rest
     * go in one call to each proxy's second batch helper, the one after k's in letter order. The
     * cache is built here and shared by both calls.
     */
    @Override
    public void m(Realm realm, Collection<? extends RealmModel> objects) {
        // This is one iterator for both steps, so after next() below the batch helper starts at
        // the second element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // object starts as null and is assigned only inside the if. After the first-element call
        // it is not read again.
        RealmModel object = null;
        // The map is sized to the collection; for an empty collection it has capacity 0 and is
        // never used.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns without any class test or call.
        if (iterator.hasNext()) {
            //  access the first element to figure out the right class implementation
            object = iterator.next();
            // This is the same proxy-to-model step as in copyOrUpdate and k, using a raw Class as
            // copyOrUpdate does.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(com.welravia.mainapp.instructions.model.LegacyInstructionType.class)) {
                // Example: for three LegacyInstructionType objects, t4_2.vh gets the first one
                // here, and t4_2.wh gets the iterator holding the other two.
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
            } else if (clazz.equals(com.welravia.mainapp.payments.model.BLPaymentsConfig.class)) {
                z4_2.gh(realm, (com.welravia.mainapp.payments.model.BLPaymentsConfig) object, cache);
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
                // An unknown first class throws here, before the batch step runs, so nothing in
                // the collection has been processed.
                throw getMissingProxyClassException(clazz);
            }
            // the remaining elements are handled in bulk, assuming the first element's class
            if (iterator.hasNext()) {
                // A one-element collection stops after the call above.
                if (clazz.equals(com.welravia.mainapp.instructions.model.LegacyInstructionType.class)) {
                    // The helper receives the live iterator, so elements it consumes are gone from
                    // it afterwards. Nothing in m reads the iterator again.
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
                } else if (clazz.equals(com.welravia.mainapp.payments.model.BLPaymentsConfig.class)) {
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
                    // ServicePrompt is served by t6_2. Schema info comes from qh; rh serves j and
                    // k's first element, sh k's remainder, th l and m's first element, and uh this
                    // remainder. createDetachedCopy uses ServicePromptProxy, and the reported name
                    // is "BLServiceRequestFormPrompt".
                    t6_2.uh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffering.class)) {
                    // ServiceOffering is served by r6_2, with the same helper names x6_2 uses for
                    // ServiceOffer3. Schema info comes from oh; ph serves j and k's first element,
                    // qh k's remainder, rh l and m's first element, and sh this remainder.
                    // createDetachedCopy uses ServiceOfferingProxy, and the reported name is
                    // "BLServiceRequestFormProduct".
                    r6_2.sh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.PropertyProvider.class)) {
                    // PropertyProvider is served by b6_2. Schema info comes from gh; hh serves j
                    // and k's first element, ih k's remainder, jh l and m's first element, and kh
                    // this remainder. createDetachedCopy uses PropertyProviderProxy, and the
                    // reported name is "BLPreferredVendor".
                    b6_2.kh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceType2.class)) {
                    // ServiceType2 is served by v6_2. Schema info comes from eh; fh serves j and
                    // k's first element, gh k's remainder, hh l and m's first element, and ih this
                    // remainder. createDetachedCopy uses ServiceTypeProxy, and the reported name
                    // is "BLServiceRequestFormPromptType".
                    v6_2.ih(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRecord.class)) {
                    // ServiceRecord is served by h6_2. Schema info comes from ch; dh serves j and
                    // k's first element, eh k's remainder, fh l and m's first element, and gh this
                    // remainder. createDetachedCopy uses ServiceRecordJProxy, and the reported
                    // name is "BLProviderPropertyLink".
                    h6_2.gh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLProvider.class)) {
                    // BLProvider is served by j6_2. Schema info comes from uh; vh serves j and k's
                    // first element, wh k's remainder, xh l and m's first element, and yh this
                    // remainder. createDetachedCopy uses ProviderProxy, and the reported name is
                    // its own simple name.
                    j6_2.yh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Region.class)) {
                    // Region is served by l6_2. Schema info comes from dh; eh serves j and k's
                    // first element, fh k's remainder, gh l and m's first element, and hh this
                    // remainder. createDetachedCopy uses ProviderStateRealmProxy, and the reported
                    // name is "BLProviderState".
                    l6_2.hh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty.class)) {
                    // BLServiceFormProperty is served by d6_2. Schema info comes from gh; hh
                    // serves j and k's first element, ih k's remainder, jh l and m's first
                    // element, and kh this remainder. createDetachedCopy uses
                    // BlServiceFormPropertyProxy, and the reported name is "BLProperty".
                    d6_2.kh(realm, iterator, cache);
                } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer.class)) {
                    // ServiceOffer is served by x5_2 and is the last class in every chain. Schema
                    // info comes from eh; fh serves j and k's first element, gh k's remainder, hh
                    // l and m's first element, and ih this remainder. createDetachedCopy uses
                    // ServiceOfferRealmProxy, and the reported name is "BLOfferPropertyLink".
                    x5_2.ih(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    // Maps each model class to a new instance of its Realm proxy.
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields)
    {
        // The context object is fetched once, outside the try, so the finally below clears exactly
        // the object that set fills.
        final BaseRealm.RealmContext realmContext = BaseRealm.objectContext.get();
        // Everything after the fetch sits inside the try, so any failure below, including a
        // rejected class, still reaches the clear.
        try {
            // The context is filled before checkClass and before any proxy is constructed, so it
            // already holds the realm, row, column info, default-value flag and excluded fields
            // while the constructor runs. The cast of baseRealm to BaseRealm happens here and
            // throws ClassCastException for any other type.
            realmContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is set. A class it rejects therefore leaves a
            // filled context behind only until the finally clears it.
            checkClass(clazz);

            // Each branch builds the proxy with its no-argument constructor, so the constructor
            // receives nothing directly; all per-call data travels through the context set above.
            if (clazz.equals(com.welravia.mainapp.instructions.model.LegacyInstructionType.class)) {
                // LegacyInstructionType is served by t4_2 in every chain except
                // createDetachedCopy, which uses LegacyInstructionTypeProxy. Schema info comes
                // from sh; th serves j and k's first element, uh k's remainder, vh l and m's first
                // element, and wh m's remainder. Its reported name is
                // "BLFrontDeskInstructionTypeOld". clazz.cast checks at run time that the new
                // proxy is an instance of the requested class.
                return clazz.cast(new io.realm.t4_2());
            } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstructionDto.class)) {
                return clazz.cast(new io.realm.p4_2());
            } else if (clazz.equals(com.welravia.mainapp.instructions.model.InstructionType.class)) {
                return clazz.cast(new io.realm.v4_2());
            } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstruction.class)) {
                return clazz.cast(new io.realm.r4_2());
            } else if (clazz.equals(com.welravia.mainapp.instructions.model.FrontDeskInstructionBlob.class)) {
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
                // BLTljMobileKey is matched by its imported short name here too. It is the same
                // class the fully qualified tests in l and m use.
                return clazz.cast(new io.realm.b1_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoLock.class)) {
                return clazz.cast(new io.realm.t0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey.class)) {
                return clazz.cast(new io.realm.p0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential.class)) {
                return clazz.cast(new io.realm.n0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoSchedule.class)) {
                return clazz.cast(new io.realm.r0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoCustomerEntity.class)) {
                return clazz.cast(new io.realm.z0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice.class)) {
                return clazz.cast(new io.realm.x0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice2.class)) {
                return clazz.cast(new io.realm.v0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenClientCredentials.class)) {
                return clazz.cast(new io.realm.j0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock.class)) {
                return clazz.cast(new io.realm.l0_2());
            } else if (clazz.equals(com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity.class)) {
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
                return clazz.cast(new io.realm.f7_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityDocument.class)) {
                return clazz.cast(new io.realm.r1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.Amenity2.class)) {
                return clazz.cast(new io.realm.j1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.Amenity3.class)) {
                return clazz.cast(new io.realm.p1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityRecurrence.class)) {
                return clazz.cast(new io.realm.v1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityLiabilityWaiver.class)) {
                return clazz.cast(new io.realm.d1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityCalendarEvent.class)) {
                return clazz.cast(new io.realm.n1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityFee.class)) {
                return clazz.cast(new io.realm.h1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityBooking.class)) {
                return clazz.cast(new io.realm.l1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.AmenityReservation.class)) {
                return clazz.cast(new io.realm.f1_2());
            } else if (clazz.equals(com.welravia.mainapp.amenity.model.OperationalHours.class)) {
                return clazz.cast(new io.realm.t1_2());
            } else if (clazz.equals(com.welravia.mainapp.requests.model.RequestCategory.class)) {
                return clazz.cast(new io.realm.l5_2());
            } else if (clazz.equals(com.welravia.mainapp.requests.model.MaintenanceRequestWork.class)) {
                return clazz.cast(new io.realm.h5_2());
            } else if (clazz.equals(com.welravia.mainapp.requests.model.RequestPhoto.class)) {
                return clazz.cast(new io.realm.j5_2());
            } else if (clazz.equals(com.welravia.mainapp.requests.model.ServiceRequest.class)) {
                return clazz.cast(new io.realm.n5_2());
            } else if (clazz.equals(com.welravia.mainapp.betaflag.model.BetaFlag.class)) {
                return clazz.cast(new io.realm.x1_2());
            } else if (clazz.equals(com.welravia.mainapp.profile.model.NotificationPreferences.class)) {
                return clazz.cast(new io.realm.b5_2());
            } else if (clazz.equals(com.welravia.mainapp.profile.model.NotificationSubscription.class)) {
                return clazz.cast(new io.realm.d5_2());
            } else if (clazz.equals(com.welravia.mainapp.profile.model.NotificationContacts.class)) {
                return clazz.cast(new io.realm.f5_2());
            } else if (clazz.equals(com.welravia.mainapp.fcm.model.RealmDeviceRegistration.class)) {
                return clazz.cast(new io.realm.j4_2());
            } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingContact.class)) {
                return clazz.cast(new io.realm.z1_2());
            } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryEntry.class)) {
                return clazz.cast(new io.realm.f2_2());
            } else if (clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingInfo.class)) {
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
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm.class)) {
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
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.Region.class)) {
                return clazz.cast(new io.realm.l6_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty.class)) {
                return clazz.cast(new io.realm.d6_2());
            } else if (clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer.class)) {
                return clazz.cast(new io.realm.x5_2());
            } else {
                // The throw still passes through the finally, so the context is cleared on this
                // path as well.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit keeps the values set for this call from remaining in the
            // context after newInstance returns or throws.
            realmContext.clear();
        }
    }

    /**
     * Unconditionally returns true. Nothing here varies the answer by class or by call.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
