package io.realm;

import com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey;
import com.welravia.mainapp.servicesandoffers.model.BLProvider;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

/**
 * Realm module mediator that maps each model class to the class name Realm uses for it. Every
 * model class listed here must map to exactly one name, and no two classes may share a name.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the Realm class name for a model class. The returned strings are independent of the
     * Java names. Renaming a Java class leaves its Realm name unchanged, but editing a returned
     * string renames the class as Realm sees it.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // This runs before any comparison, so a class that checkClass rejects fails here rather
        // than at the first clazz.equals call.
        checkClass(clazz);

        // Matching uses Class.equals, so only the exact class matches. A subclass of a listed
        // model matches nothing here and reaches the exception at the end. Each class appears
        // once, so reordering the checks does not change any result. If a class were ever listed
        // twice, the first match would win and the later entry would never be reached.
        if (clazz.equals(com.welravia.mainapp.instructions.model.LegacyInstructionType.class)) {
            return "BLFrontDeskInstructionTypeOld";
        }
        // Names ending in "Old" sit beside their counterparts without the suffix, for example
        // "BLFrontDeskInstructionOld" here and "BLFrontDeskInstruction" below. The two strings
        // must stay distinct, or two classes would claim one name.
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
            // The returned name need not resemble the class name. BulletinBoardCategory2 maps to a
            // "CategoryType" name, while BulletinBoardPostType maps to a "Category" name. Go by
            // this table, not by the Java names, when matching a class to its name.
            return "BLBulletinBoardCategoryTypeOld";
        }
        if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardListing.class)) {
            return "BLBulletinBoardPostingOld";
        }
        if (clazz.equals(com.welravia.mainapp.bulletinboard.model.BulletinBoardTextItem.class)) {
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
            return "BLBuildingContactOld";
        }
        if (clazz.equals(com.welravia.mainapp.buildings.model.Building2.class)) {
            return "BLAuthorizedBuildingOld";
        }
        if (clazz.equals(com.welravia.mainapp.payments.model.PaymentsConfigRealm.class)) {
            return "BLPaymentsConfig";
        }

        //CALENDAR old
        if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarEvent.class)) {
            // Numeric suffixes on the class names do not track "Old". Here CalendarEvent maps to
            // "BLCalendarEvent", while CalendarEvent2 below maps to "BLCalendarEventOld".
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
            return "BLCalendarRecurrence";
        }
        if (clazz.equals(com.welravia.mainapp.calendar.model.Calendar2.class)) {
            return "BLCalendarEventCategory";
        }
        if (clazz.equals(com.welravia.mainapp.calendar.model.CalendarCategory.class)) {
            return "BLCalendarCategoryOld";
        }

        // Each class maps by its fully qualified name, so two classes with the same simple name in
        // different packages stay separate. ManagementCompany2 in buildings and ManagementCompany
        // in buildingdirectory map to different names.
        if (clazz.equals(com.welravia.mainapp.core.model.NodeEntity.class)) {
            return "BLUserType";
        }
        if (clazz.equals(com.welravia.mainapp.core.model.Person.class)) {
            return "BLUser";
        }
        if (clazz.equals(com.welravia.mainapp.core.model.PhotoRecord.class)) {
            return "BLPhotoOld";
        }

        if (clazz.equals(com.welravia.mainapp.contentcreator.model.BooleanFlag.class)) {
            return "BLAnnouncementSyncFailedStatus";
        }
        if (clazz.equals(com.welravia.mainapp.contentcreator.model.BlAnnouncement.class)) {
            return "BLAnnouncement";
        }

        // This class is matched through its import rather than a qualified name. The comparison
        // still checks the Class object, so the import must resolve to the same class registered
        // with Realm. A same-named class from another package would not match.
        if (clazz.equals(BLTljMobileKey.class)) {
            return "BLTljMobileKey";
        }

        // Several Salto classes map to names built from different words, for example SaltoLock to
        // "BLSaltoLockFloor" and SaltoDevice to "BLSaltoLock". Add new entries by exact class,
        // never by analogy with a neighbouring line.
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
            return "BLAmenityReservationV2";
        }

        if(clazz.equals(com.welravia.mainapp.amenity.model.AmenityFee.class)) {
            return "BLAmenityPaymentCategory";
        }

        if(clazz.equals(com.welravia.mainapp.amenity.model.AmenityBooking.class)) {
            return "BLAmenityReservation";
        }

        if(clazz.equals(com.welravia.mainapp.amenity.model.AmenityReservation.class)) {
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
            return "BLPropertyLocation";
        }

        if(clazz.equals(com.welravia.mainapp.buildingdirectory.model.BuildingInfo.class)) {
            return "BLBuildingDirectory";
        }

        if(clazz.equals(com.welravia.mainapp.buildingdirectory.model.ManagementCompany.class)) {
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
            return "BLServiceFormPropertyLink";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer3.class)) {
            return "BLServiceRequestForm";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.OccupantAccount.class)) {
            return "BLOccupantProfile";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.OfferRecord.class)) {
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

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceRecordJ.class)) {
            return "BLProviderPropertyLink";
        }

        // Like BLTljMobileKey, this class is matched through its import, and its Realm name equals
        // its simple name.
        if(clazz.equals(BLProvider.class)) {
            return "BLProvider";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.Region.class)) {
            return "BLProviderState";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.BLServiceFormProperty.class)) {
            return "BLProperty";
        }

        if(clazz.equals(com.welravia.mainapp.servicesandoffers.model.ServiceOffer.class)) {
            return "BLOfferPropertyLink";
        }

        // Any class not matched above, including one added to the model without an entry here,
        // ends in the exception built by getMissingProxyClassException instead of a null or
        // default name. A new model class therefore needs its own check above this line.
        throw getMissingProxyClassException(clazz);
    }

}
