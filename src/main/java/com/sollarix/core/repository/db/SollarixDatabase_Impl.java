/*
 * Binds the app's Room database to SQLite: an open-helper delegate creates, drops, validates and
 * opens a schema of 32 tables at version 44, and the other overrides give Room its invalidation
 * tracker, a bulk clear, the converter map and the DAO instances. Room calls createOpenHelper
 * once; the helper it returns runs createAllTables on a new file, the migration hooks and
 * onValidateSchema on an older one, and onOpen on every open. Foreign-key enforcement, switched on
 * in onOpen, is what makes the ON DELETE CASCADE clauses act, so deleting a Unit, Room, Device,
 * Routine, Scene, Guest, VirtualKey or Account row removes its dependent rows. Each DAO accessor
 * builds its implementation at most once, passing this database, and caches it in a volatile field
 * read by all threads. The table lists in the create, drop, tracker, clear and validation steps
 * must name the same tables.
 */
package com.sollarix.core.repository.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.accessoption.dao.BuildingAccessOptionDao;
import app.accessoption.dao.BuildingAccessOptionDaoImpl;
import app.accessoption.dao.VirtualKeyAccessOptionDao;
import app.accessoption.dao.VirtualKeyAccessOptionDaoImpl;
import alexaforresidential.AlexaForResidentialDao;
import alexaforresidential.AlexaForResidentialDaoImpl;
import app.assortment.AssortmentDao;
import app.assortment.AssortmentDaoImpl;

import device.AbstractDeviceDao;
import app.doorcode.DoorCodeDao;
import app.doorcode.DoorCodeDaoImpl;
import dao.EventTypeDao;
import dao.GuestDao;
import hub.HubDao;
import hub.HubDaoImpl;
import integration.IntegrationDao;
import integration.IntegrationDaoImpl;
import app.repository.notification.NotificationDao;
import app.repository.notification.NotificationPreferenceDao;
import notification.NotificationPreferenceDaoImpl;
import oauth.OAuthDao;
import oauth.OAuthDaoImpl;
import recent.RecentDao;
import recent.RecentDaoImpl;
import app.residency.ResidencyDao;
import app.residency.ResidencyDaoImpl;
import retention.DataRetentionPeriodDao;
import retention.DataRetentionPeriodDaoImpl;
import retention.UnitDataRetentionDao;
import retention.UnitDataRetentionDaoImpl;
import rooms.RoomDao;
import app.repository.routine.RecentRoutineDao;
import app.repository.routine.RoutineDao;
import saltosvn.SaltoSvnMobileKeyDao;
import saltosvn.SaltoSvnMobileKeyDaoImpl;
import app.repository.scene.BaseSceneDao;
import app.db.trigger.FeatureTypeTriggerDao;
import app.db.trigger.FeatureTypeTriggerDaoImpl;
import app.db.trigger.RoutineTriggerDao;
import app.db.trigger.RoutineTriggerDaoImpl;
import virtualkey.VirtualKeyDao;
import virtualkey.VirtualKeyDaoImpl;
import com.sollarix.core.repository.account.AccountDaoImpl;
import com.sollarix.core.repository.auth.AuthPairDao;
import com.sollarix.core.repository.auth.AuthPairDaoImpl;
import com.sollarix.core.repository.building.BuildingDaoImpl;


import com.sollarix.core.repository.feature.FeatureDao;
import com.sollarix.core.repository.feature.FeatureDaoImpl;

import com.sollarix.core.repository.notification.NotificationDaoImpl;
import com.sollarix.core.repository.room.RoomDaoImpl;
import com.sollarix.core.repository.routine.RecentRoutineDaoImpl;
import com.sollarix.core.repository.routine.RoutineDaoImpl;
import com.sollarix.core.repository.scene.SceneDaoImpl;
import com.sollarix.core.repository.unit.UnitDaoImpl;

import dao.RoutineActionDao;
import dao.RoutineActionDaoImpl;
import dao.SceneActionDao;
import dao.SceneActionDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's builder finds this class by the database class name plus the _Impl suffix, so renaming it
 * breaks database creation; it overrides the abstract DAO accessors of the class it extends and
 * the hooks RoomDatabase calls during its own initialization.
 */
public final class SollarixDatabase_Impl extends SollarixDatabase {
  /**
   * Every DAO field below starts null, is set at most once by its accessor under the lock on this
   * object, and is volatile so a thread reading it without the lock sees a fully built object.
   * This one is typed dao.BuildingDao, yet accountDao() fills it with an AccountDaoImpl.
   */
  private volatile dao.BuildingDao accountRepository;

  /**
   * Filled by authDeviceDao() with an AlexaForResidentialDaoImpl; no accessor is named after this
   * field.
   */
  private volatile AlexaForResidentialDao alexaForResidentialDao;

  private volatile AssortmentDao assortmentDao;

  private volatile AuthPairDao authPairDao;

  private volatile BuildingAccessOptionDao buildingAccessOptionDao;

  /**
   * Typed building.BuildingDao, which is a different type from the dao.BuildingDao of
   * accountRepository even though the simple names match; buildingDao() fills it with
   * BuildingDaoImpl.
   */
  private volatile building.BuildingDao buildingDao;

  /**
   * Filled by retentionEventDao() with a DataRetentionPeriodDaoImpl; the unit-level retention DAO
   * has its own field, unitDataRetentionDao, filled by retentionPolicyDao().
   */
  private volatile DataRetentionPeriodDao dataRetentionPeriodDao;

  /**
   * Holds a com.sollarix.core.repository.device.DeviceDao built by deviceDao() and exposed only
   * through the AbstractDeviceDao type.
   */
  private volatile AbstractDeviceDao deviceRepository;

  private volatile DoorCodeDao doorCodeDao;

  /**
   * Holds a com.sollarix.core.repository.eventtype.BuildingDao built by eventTypeDao(), seen by
   * callers through the EventTypeDao type.
   */
  private volatile EventTypeDao eventTypeRepository;

  private volatile FeatureDao featureDao;

  private volatile FeatureTypeTriggerDao featureTypeTriggerDao;

  /**
   * Typed as the imported dao.GuestDao; guestDao() fills it with
   * com.sollarix.core.repository.guest.GuestDao, a class that shares the simple name.
   */
  private volatile GuestDao guestDao;

  private volatile VirtualKeyDao virtualKeyDao;

  private volatile NotificationDao notificationDao;

  private volatile NotificationPreferenceDao notificationPreferenceDao;

  /**
   * Filled by oAuthDao(), whose name differs from this field only in letter case.
   */
  private volatile OAuthDao oauthDao;

  private volatile HubDao hubDao;

  /**
   * Filled by deviceRetentionDao() with a RecentDaoImpl.
   */
  private volatile RecentDao recentDao;

  /**
   * This is the RecentRoutineDao. It differs from the app.repository.unit.BaseDao type of unitBaseDao, which is
   * written fully qualified.
   */
  private volatile RecentRoutineDao routineBaseDao;

  private volatile ResidencyDao residencyDao;

  private volatile RoomDao roomDao;

  private volatile RoutineActionDao routineActionDao;

  private volatile RoutineDao routineDao;

  private volatile RoutineTriggerDao routineTriggerDao;

  private volatile SaltoSvnMobileKeyDao saltoSvnMobileKeyDao;

  private volatile SceneActionDao sceneActionDao;

  private volatile BaseSceneDao baseSceneDao;

  /**
   * The unit package's BaseDao, written fully qualified (it is not imported).
   */
  private volatile app.repository.unit.BaseDao unitBaseDao;

  /**
   * Filled by retentionPolicyDao() with a UnitDataRetentionDaoImpl.
   */
  private volatile UnitDataRetentionDao unitDataRetentionDao;

  private volatile VirtualKeyAccessOptionDao virtualKeyAccessOptionDao;

  private volatile IntegrationDao integrationDao;

  /**
   * Builds the SupportSQLiteOpenHelper Room uses for every connection: a RoomOpenHelper wraps the
   * schema delegate below and checks the stored identity hash, and the factory from the
   * configuration creates the helper around it. No database file is opened here; the delegate
   * callbacks run only when the helper is first asked for a database.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 44 given to the delegate is the schema version RoomOpenHelper compares with the file's
    // user_version: an older file goes through migrations, an equal one opens directly. The two
    // strings after the delegate are the identity hash, written into room_master_table by
    // createAllTables, and the legacy hash; a file whose stored hash matches neither is refused
    // with an IllegalStateException.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(44) {
      // Runs on a fresh file, and again after dropAllTables when Room falls back to a destructive
      // migration, to build each table and index and then record the identity hash. Every
      // statement uses IF NOT EXISTS, so a table or index already present is kept as it is instead
      // of aborting the rest of the creation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Account rows are keyed by an id the caller supplies, with no AUTOINCREMENT;
        // Residency.accountId points at this id, so once foreign keys are on, deleting an account
        // also deletes its residencies.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`id` INTEGER NOT NULL, `email` TEXT, `hasPassword` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `phoneNumber` TEXT, `onboardingComplete` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // unitId is both the primary key and a cascading foreign key to Unit, so the table holds
        // at most one link per unit and a unit's deletion removes its link. The thirteen
        // linkedResident_ columns repeat the Residency columns, all nullable here, so a link row
        // can exist with no resident stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlexaForResidentialResidentLink` (`unitId` INTEGER NOT NULL, `status` TEXT NOT NULL, `linkUrl` TEXT, `linkedResident_id` INTEGER, `linkedResident_accountId` INTEGER, `linkedResident_unit` INTEGER, `linkedResident_buildingId` INTEGER, `linkedResident_unitName` TEXT, `linkedResident_dateFrom` TEXT, `linkedResident_dateTo` TEXT, `linkedResident_tenant` INTEGER, `linkedResident_unitAdmin` INTEGER, `linkedResident_suspended` INTEGER, `linkedResident_email` TEXT, `linkedResident_firstName` TEXT, `linkedResident_lastName` TEXT, PRIMARY KEY(`unitId`), FOREIGN KEY(`unitId`) REFERENCES `Unit`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Declared index on the link's unit column; validation below expects it under exactly this
        // name, so renaming it makes existing files fail the schema check.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AlexaForResidentialResidentLink_unitId` ON `AlexaForResidentialResidentLink` (`unitId`)");
        // tableId comes from AUTOINCREMENT, so SQLite never reuses an id, even after
        // clearAllTables empties the table; entityType and sortedIds are required, while parentId,
        // parentType and children may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Assortment` (`parentId` TEXT, `parentType` TEXT, `entityType` TEXT NOT NULL, `sortedIds` TEXT NOT NULL, `children` TEXT, `tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // username, jwt and refresh are all required text; the only key is the AUTOINCREMENT id,
        // so the schema itself does not limit the table to one row per username.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AuthPair` (`username` TEXT NOT NULL, `jwt` TEXT NOT NULL, `refresh` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // No foreign key points here: Unit.building, Residency.buildingId,
        // BuildingAccessOption.buildingId and Recent.buildingId are plain integers, so deleting a
        // building leaves all of those rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Building` (`id` INTEGER NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `facilityName` TEXT, `unitCount` INTEGER, `timezoneName` TEXT NOT NULL, `temperatureUnits` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by a caller-supplied id with buildingId as a plain integer; VirtualKeyAccessOption
        // repeats the same name, description and buildingId columns next to its own
        // accessOptionId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BuildingAccessOption` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `buildingId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // These three columns reappear as retentionPeriod_id, retentionPeriod_name and
        // retentionPeriod_days in UnitDataRetention, which keeps its own copy instead of a foreign
        // key, so editing a period here does not change rows already stored there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DataRetentionPeriod` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `days` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room is a nullable cascading foreign key to Room: SQLite skips the check for NULL, but a
        // non-NULL value must exist in Room, and deleting that room deletes the device and, one
        // level further, its Feature and DoorCodeDetail rows. triggerTags is required; name, icon,
        // category and thirdPartyUrl may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`id` INTEGER NOT NULL, `room` INTEGER, `name` TEXT, `active` INTEGER NOT NULL, `icon` TEXT, `category` TEXT, `movable` INTEGER NOT NULL, `triggerTags` TEXT NOT NULL, `thirdPartyUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`room`) REFERENCES `Room`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the child key lets cascades from Room find the matching devices without
        // scanning the whole Device table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Device_room` ON `Device` (`room`)");
        // Two required parents, Device and Unit: an insert fails unless both ids exist, and
        // deleting either parent deletes the detail. Example: deleting the Room row with id 5
        // deletes its devices, and each device's deletion then deletes the door-code details whose
        // deviceId matches it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DoorCodeDetail` (`id` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, `pinCode` TEXT, `isCodeSet` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`deviceId`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`unitId`) REFERENCES `Unit`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Lets cascades from Device reach door-code details through an index instead of a table
        // scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DoorCodeDetail_deviceId` ON `DoorCodeDetail` (`deviceId`)");
        // Second index, for the Unit parent; validation expects both indexes by name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DoorCodeDetail_unitId` ON `DoorCodeDetail` (`unitId`)");
        // minValue and maxValue are required REAL columns; no constraint in the schema keeps
        // minValue at or below maxValue.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventType` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `units` TEXT NOT NULL, `minValue` REAL NOT NULL, `maxValue` REAL NOT NULL, PRIMARY KEY(`id`))");
        // device is a nullable cascading foreign key to Device; value and values may be NULL,
        // while valuePending and isLight are required INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Feature` (`id` INTEGER NOT NULL, `physical` INTEGER, `device` INTEGER, `value` REAL, `valuePending` INTEGER NOT NULL, `values` TEXT, `featureTypeName` TEXT, `eventTypeName` TEXT, `featureTypeSettable` INTEGER, `isLight` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`device`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on Feature.device, used when a Device delete or id change cascades here.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Feature_device` ON `Feature` (`device`)");
        // routine is required and references Routine, so each row belongs to one existing routine,
        // is deleted with it, and follows it through ON UPDATE CASCADE if the routine id changes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FeatureTypeTrigger` (`id` INTEGER NOT NULL, `routine` INTEGER NOT NULL, `featureTypeCategory` TEXT NOT NULL, `value` REAL NOT NULL, `condition` INTEGER NOT NULL, `operator` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`routine`) REFERENCES `Routine`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the routine key so cascades from Routine find these triggers directly.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_FeatureTypeTrigger_routine` ON `FeatureTypeTrigger` (`routine`)");
        // No foreign keys: hostResidencyId and hostUnitId are plain integers. VirtualKey
        // references Guest, so deleting a guest removes its virtual keys and, through them, those
        // keys' VirtualKeyAccessOption rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Guest` (`id` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT, `hostResidencyId` INTEGER NOT NULL, `hostUnitId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // unit is required and must name an existing Unit; deleting that unit deletes the hub.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Hub` (`id` INTEGER NOT NULL, `serialNumber` TEXT NOT NULL, `unit` INTEGER NOT NULL, `online` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`unit`) REFERENCES `Unit`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on Hub.unit for cascades from Unit.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Hub_unit` ON `Hub` (`unit`)");
        // Keyed by a caller-supplied id with clientId and clientName both required; nothing links
        // this table to OAuthCredentials, even though that table is keyed by a clientId text
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Integration` (`id` INTEGER NOT NULL, `clientId` TEXT NOT NULL, `clientName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // All six columns are NOT NULL; sentAt is stored as TEXT, so any ordering on it compares
        // strings rather than times.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER NOT NULL, `read` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `sentAt` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // residentId is a plain required integer with no foreign key to Residency; email and push
        // are required INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationPreference` (`id` INTEGER NOT NULL, `residentId` INTEGER NOT NULL, `notifyType` TEXT NOT NULL, `email` INTEGER NOT NULL, `push` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the text clientId, so the table holds at most one row per client id; all four
        // columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OAuthCredentials` (`accessToken` TEXT NOT NULL, `clientSecret` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `clientId` TEXT NOT NULL, PRIMARY KEY(`clientId`))");
        // tableId is AUTOINCREMENT; buildingId and unitId are nullable plain integers without
        // foreign keys, so a row may name a building or unit that is no longer stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Recent` (`recentType` TEXT NOT NULL, `buildingId` INTEGER, `unitId` INTEGER, `tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Copies routineId, routineName and routineActive instead of referencing Routine, so
        // deleting or renaming a routine leaves its recent entries and their copied name as they
        // were.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentRoutine` (`timestamp` TEXT NOT NULL, `routineId` INTEGER NOT NULL, `routineName` TEXT NOT NULL, `routineActive` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // accountId is required and references Account with cascade; unit and buildingId are plain
        // integers, and dateTo is the only nullable date column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Residency` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `unit` INTEGER NOT NULL, `buildingId` INTEGER NOT NULL, `unitName` TEXT NOT NULL, `dateFrom` TEXT NOT NULL, `dateTo` TEXT, `tenant` INTEGER NOT NULL, `unitAdmin` INTEGER NOT NULL, `suspended` INTEGER NOT NULL, `email` TEXT, `firstName` TEXT, `lastName` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`accountId`) REFERENCES `Account`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on Residency.accountId for cascades from Account.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Residency_accountId` ON `Residency` (`accountId`)");
        // unit is a required plain integer with no foreign key to Unit, so deleting a unit does
        // not reach its rooms, and through them its devices and features, by cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Room` (`id` INTEGER NOT NULL, `unit` INTEGER NOT NULL, `defaultName` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Parent of FeatureTypeTrigger, RoutineAction and RoutineTrigger, each with ON DELETE
        // CASCADE; its own unit and sceneActionId are nullable plain integers, so deleting a scene
        // action never touches a routine.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Routine` (`id` INTEGER NOT NULL, `unit` INTEGER, `name` TEXT NOT NULL, `description` TEXT, `active` INTEGER NOT NULL, `anyTrigger` INTEGER NOT NULL, `daysOfWeek` TEXT NOT NULL, `startTime` TEXT, `endTime` TEXT, `email` INTEGER NOT NULL, `notify` INTEGER NOT NULL, `allDay` INTEGER NOT NULL, `sceneActionId` INTEGER, `routineTriggerType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // routine is nullable: NULL passes the foreign-key check, a non-NULL value must exist in
        // Routine. device, room and feature are plain nullable integers with no foreign keys; the
        // layout matches SceneAction.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoutineAction` (`id` INTEGER NOT NULL, `device` INTEGER, `room` INTEGER, `routine` INTEGER, `feature` INTEGER, `active` INTEGER NOT NULL, `value` REAL NOT NULL, `canDelete` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`routine`) REFERENCES `Routine`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on RoutineAction.routine for cascades from Routine.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RoutineAction_routine` ON `RoutineAction` (`routine`)");
        // Unlike RoutineAction, device, room, routine and feature are all required here; only
        // routine is a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoutineTrigger` (`id` INTEGER NOT NULL, `device` INTEGER NOT NULL, `room` INTEGER NOT NULL, `routine` INTEGER NOT NULL, `feature` INTEGER NOT NULL, `featureTypeCategory` TEXT NOT NULL, `value` REAL NOT NULL, `condition` INTEGER NOT NULL, `operator` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`routine`) REFERENCES `Routine`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on RoutineTrigger.routine for cascades from Routine.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RoutineTrigger_routine` ON `RoutineTrigger` (`routine`)");
        // Holds only a required key text and an AUTOINCREMENT id, so ids keep rising across
        // deletes and clears.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SaltoSvnMobileKey` (`key` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Parent of SceneAction through its scene column; unit is a nullable plain integer and
        // isInARoutine a required INTEGER column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Scene` (`id` INTEGER NOT NULL, `unit` INTEGER, `name` TEXT NOT NULL, `backgroundPhoto` TEXT, `isInARoutine` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same columns as RoutineAction with scene in place of routine; a NULL scene passes the
        // foreign-key check, and deleting a Scene deletes its actions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SceneAction` (`id` INTEGER NOT NULL, `device` INTEGER, `room` INTEGER, `scene` INTEGER, `feature` INTEGER, `active` INTEGER NOT NULL, `value` REAL NOT NULL, `canDelete` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`scene`) REFERENCES `Scene`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on SceneAction.scene for cascades from Scene.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SceneAction_scene` ON `SceneAction` (`scene`)");
        // Parent of AlexaForResidentialResidentLink, DoorCodeDetail and Hub; building is a plain
        // integer, so no cascade reaches a unit from Building. Example: deleting Unit 7 deletes
        // its hub, its link row and every door-code detail with unitId 7.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Unit` (`id` INTEGER NOT NULL, `building` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // unitId is a plain integer with no foreign key to Unit, so retention rows stay after
        // their unit is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnitDataRetention` (`id` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, `retentionPeriod_id` INTEGER NOT NULL, `retentionPeriod_name` TEXT NOT NULL, `retentionPeriod_days` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // guestId must exist in Guest; the date and time columns are required text and message is
        // the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VirtualKey` (`id` INTEGER NOT NULL, `guestId` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `daysOfWeek` TEXT NOT NULL, `expired` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `message` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`guestId`) REFERENCES `Guest`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on VirtualKey.guestId for cascades from Guest.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_VirtualKey_guestId` ON `VirtualKey` (`guestId`)");
        // id is the AUTOINCREMENT key while accessOptionId is an ordinary required integer, so one
        // access option id may be stored under many virtual keys; virtualKeyId ties each row to
        // VirtualKey with cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VirtualKeyAccessOption` (`accessOptionId` INTEGER NOT NULL, `virtualKeyId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `buildingId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`virtualKeyId`) REFERENCES `VirtualKey`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on virtualKeyId, used when a VirtualKey delete, itself possibly cascaded from
        // Guest, reaches this table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_VirtualKeyAccessOption_virtualKeyId` ON `VirtualKeyAccessOption` (`virtualKeyId`)");
        // room_master_table holds the identity hash RoomOpenHelper reads on later opens; it is
        // absent from the drop, clear and tracker lists, so clearAllTables leaves it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under id 42 and overwrites its hash instead of
        // adding a second row; the value must equal the first hash string passed to
        // RoomOpenHelper, or the next open is refused.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f1caf1ebbe2c8f5612153ecf361261a')");
      }

      // Used when Room falls back to a destructive migration: each of the 32 tables is dropped,
      // then every registered callback hears onDestructiveMigration. IF EXISTS lets a table that
      // is already missing be skipped instead of aborting the drop; room_master_table stays, and
      // createAllTables overwrites its row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Account`");
        _db.execSQL("DROP TABLE IF EXISTS `AlexaForResidentialResidentLink`");
        _db.execSQL("DROP TABLE IF EXISTS `Assortment`");
        _db.execSQL("DROP TABLE IF EXISTS `AuthPair`");
        _db.execSQL("DROP TABLE IF EXISTS `Building`");
        _db.execSQL("DROP TABLE IF EXISTS `BuildingAccessOption`");
        _db.execSQL("DROP TABLE IF EXISTS `DataRetentionPeriod`");
        _db.execSQL("DROP TABLE IF EXISTS `Device`");
        _db.execSQL("DROP TABLE IF EXISTS `DoorCodeDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `EventType`");
        _db.execSQL("DROP TABLE IF EXISTS `Feature`");
        _db.execSQL("DROP TABLE IF EXISTS `FeatureTypeTrigger`");
        _db.execSQL("DROP TABLE IF EXISTS `Guest`");
        _db.execSQL("DROP TABLE IF EXISTS `Hub`");
        _db.execSQL("DROP TABLE IF EXISTS `Integration`");
        _db.execSQL("DROP TABLE IF EXISTS `Notification`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationPreference`");
        _db.execSQL("DROP TABLE IF EXISTS `OAuthCredentials`");
        _db.execSQL("DROP TABLE IF EXISTS `Recent`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentRoutine`");
        _db.execSQL("DROP TABLE IF EXISTS `Residency`");
        _db.execSQL("DROP TABLE IF EXISTS `Room`");
        _db.execSQL("DROP TABLE IF EXISTS `Routine`");
        _db.execSQL("DROP TABLE IF EXISTS `RoutineAction`");
        _db.execSQL("DROP TABLE IF EXISTS `RoutineTrigger`");
        _db.execSQL("DROP TABLE IF EXISTS `SaltoSvnMobileKey`");
        _db.execSQL("DROP TABLE IF EXISTS `Scene`");
        _db.execSQL("DROP TABLE IF EXISTS `SceneAction`");
        _db.execSQL("DROP TABLE IF EXISTS `Unit`");
        _db.execSQL("DROP TABLE IF EXISTS `UnitDataRetention`");
        _db.execSQL("DROP TABLE IF EXISTS `VirtualKey`");
        _db.execSQL("DROP TABLE IF EXISTS `VirtualKeyAccessOption`");
        // mCallbacks is the RoomDatabase list of callbacks added on the builder and may be null
        // when none were added, hence the check; callbacks run only after every table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables has built the schema of a new file, so builder callbacks can
      // seed data into tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard as in dropAllTables; with no callbacks registered, creation needs
        // nothing more.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the file, after creation or migration, before Room hands the
      // connection to any DAO.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so that the invalidation tracker and callbacks below, which go through this
        // RoomDatabase, work on this connection.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off by default and the setting is per connection,
        // so it is set on each open; without it none of the ON DELETE and ON UPDATE CASCADE
        // clauses act and child rows with missing parent ids are accepted.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker's bookkeeping on this connection so that writes to the
        // tables listed in createInvalidationTracker reach observers.
        internalInitInvalidationTracker(_db);
        // Builder callbacks run last, so they already see foreign keys enforced and change
        // tracking in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Empty hook: nothing has to be prepared before migrations are applied.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations have been applied and drops the triggers Room uses to keep
      // full-text-search tables in sync.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo of each table, reads the actual one from the file with
      // TableInfo.read, and compares them with equals, which covers the table name, columns,
      // foreign keys and indices. It returns at the first mismatch with a message naming the
      // table, the entity class and both shapes; RoomOpenHelper turns an invalid result into an
      // IllegalStateException, so a migration that leaves any table different stops the database
      // from opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 7 matches the seven Account columns. Each Column takes the name, SQL type, NOT
        // NULL flag, position in the primary key (1 for the key column, 0 for others) and default
        // value, which is null for every column in this schema.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(7);
        _columnsAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("hasPassword", new TableInfo.Column("hasPassword", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("onboardingComplete", new TableInfo.Column("onboardingComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets still take part in the comparison, so a foreign key or index found on
        // Account in the file but not listed here makes the tables unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        // TableInfo.read queries the table's metadata on this connection; for a table that does
        // not exist it finds no columns, which never equals the expected info.
        final TableInfo _existingAccount = TableInfo.read(_db, "Account");
        if (! _infoAccount.equals(_existingAccount)) {
          // The message starts with the table name and the entity class in parentheses, then gives
          // the expected and found descriptions on separate lines; this text is what appears in
          // the open failure.
          return new RoomOpenHelper.ValidationResult(false, "Account(com.sollarix.core.model.account.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // Sixteen columns, of which only unitId and status are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAlexaForResidentialResidentLink = new HashMap<String, TableInfo.Column>(16);
        _columnsAlexaForResidentialResidentLink.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlexaForResidentialResidentLink.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlexaForResidentialResidentLink.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlexaForResidentialResidentLink.put("linkedResident_id", new TableInfo.Column("linkedResident_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlexaForResidentialResidentLink.put("linkedResident_accountId", new TableInfo.Column("linkedResident_accountId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlexaForResidentialResidentLink.put("linkedResident_unit", new TableInfo.Column("linkedResident_unit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlexaForResidentialResidentLink.put("linkedResident_buildingId", new TableInfo.Column("linkedResident_buildingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlexaForResidentialResidentLink.put("linkedResident_unitName", new TableInfo.Column("linkedResident_unitName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlexaForResidentialResidentLink.put("linkedResident_dateFrom", new TableInfo.Column("linkedResident_dateFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlexaForResidentialResidentLink.put("linkedResident_dateTo", new TableInfo.Column("linkedResident_dateTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlexaForResidentialResidentLink.put("linkedResident_tenant", new TableInfo.Column("linkedResident_tenant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlexaForResidentialResidentLink.put("linkedResident_unitAdmin", new TableInfo.Column("linkedResident_unitAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlexaForResidentialResidentLink.put("linkedResident_suspended", new TableInfo.Column("linkedResident_suspended", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlexaForResidentialResidentLink.put("linkedResident_email", new TableInfo.Column("linkedResident_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlexaForResidentialResidentLink.put("linkedResident_firstName", new TableInfo.Column("linkedResident_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlexaForResidentialResidentLink.put("linkedResident_lastName", new TableInfo.Column("linkedResident_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlexaForResidentialResidentLink = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the parent table, ON DELETE action, ON UPDATE action, child columns and
        // parent columns; both actions must read CASCADE in the file for the check to pass.
        _foreignKeysAlexaForResidentialResidentLink.add(new TableInfo.ForeignKey("Unit", "CASCADE", "CASCADE", Arrays.asList("unitId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAlexaForResidentialResidentLink = new HashSet<TableInfo.Index>(1);
        // false marks the index non-unique; an index with this name declared UNIQUE in the file
        // would fail the check.
        _indicesAlexaForResidentialResidentLink.add(new TableInfo.Index("index_AlexaForResidentialResidentLink_unitId", false, Arrays.asList("unitId")));
        final TableInfo _infoAlexaForResidentialResidentLink = new TableInfo("AlexaForResidentialResidentLink", _columnsAlexaForResidentialResidentLink, _foreignKeysAlexaForResidentialResidentLink, _indicesAlexaForResidentialResidentLink);
        final TableInfo _existingAlexaForResidentialResidentLink = TableInfo.read(_db, "AlexaForResidentialResidentLink");
        if (! _infoAlexaForResidentialResidentLink.equals(_existingAlexaForResidentialResidentLink)) {
          return new RoomOpenHelper.ValidationResult(false, "AlexaForResidentialResidentLink(com.sollarix.core.model.alexaforresidential.AlexaForResidentialResidentLink).\n"
                  + " Expected:\n" + _infoAlexaForResidentialResidentLink + "\n"
                  + " Found:\n" + _existingAlexaForResidentialResidentLink);
        }
        final HashMap<String, TableInfo.Column> _columnsAssortment = new HashMap<String, TableInfo.Column>(6);
        _columnsAssortment.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortment.put("parentType", new TableInfo.Column("parentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortment.put("entityType", new TableInfo.Column("entityType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortment.put("sortedIds", new TableInfo.Column("sortedIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortment.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tableId has primary-key position 1 although it is the last column; columns are matched
        // by name in the map, so the order of the put calls has no effect.
        _columnsAssortment.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssortment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssortment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssortment = new TableInfo("Assortment", _columnsAssortment, _foreignKeysAssortment, _indicesAssortment);
        final TableInfo _existingAssortment = TableInfo.read(_db, "Assortment");
        if (! _infoAssortment.equals(_existingAssortment)) {
          return new RoomOpenHelper.ValidationResult(false, "Assortment(com.sollarix.core.model.assortment.Assortment).\n"
                  + " Expected:\n" + _infoAssortment + "\n"
                  + " Found:\n" + _existingAssortment);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthPair = new HashMap<String, TableInfo.Column>(4);
        _columnsAuthPair.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthPair.put("jwt", new TableInfo.Column("jwt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthPair.put("refresh", new TableInfo.Column("refresh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // As in Assortment, the generated key sits last in the table yet carries position 1.
        _columnsAuthPair.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthPair = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthPair = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthPair = new TableInfo("AuthPair", _columnsAuthPair, _foreignKeysAuthPair, _indicesAuthPair);
        final TableInfo _existingAuthPair = TableInfo.read(_db, "AuthPair");
        if (! _infoAuthPair.equals(_existingAuthPair)) {
          return new RoomOpenHelper.ValidationResult(false, "AuthPair(com.sollarix.core.model.auth.AuthPair).\n"
                  + " Expected:\n" + _infoAuthPair + "\n"
                  + " Found:\n" + _existingAuthPair);
        }
        // Nullability is checked too: city, state, timezoneName and temperatureUnits must be NOT
        // NULL in the file, facilityName and unitCount must allow NULL.
        final HashMap<String, TableInfo.Column> _columnsBuilding = new HashMap<String, TableInfo.Column>(7);
        _columnsBuilding.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("facilityName", new TableInfo.Column("facilityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("unitCount", new TableInfo.Column("unitCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("timezoneName", new TableInfo.Column("timezoneName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("temperatureUnits", new TableInfo.Column("temperatureUnits", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuilding = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuilding = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuilding = new TableInfo("Building", _columnsBuilding, _foreignKeysBuilding, _indicesBuilding);
        final TableInfo _existingBuilding = TableInfo.read(_db, "Building");
        if (! _infoBuilding.equals(_existingBuilding)) {
          return new RoomOpenHelper.ValidationResult(false, "Building(com.sollarix.core.model.building.Building).\n"
                  + " Expected:\n" + _infoBuilding + "\n"
                  + " Found:\n" + _existingBuilding);
        }
        final HashMap<String, TableInfo.Column> _columnsBuildingAccessOption = new HashMap<String, TableInfo.Column>(4);
        _columnsBuildingAccessOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildingAccessOption.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildingAccessOption.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildingAccessOption.put("buildingId", new TableInfo.Column("buildingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuildingAccessOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuildingAccessOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuildingAccessOption = new TableInfo("BuildingAccessOption", _columnsBuildingAccessOption, _foreignKeysBuildingAccessOption, _indicesBuildingAccessOption);
        final TableInfo _existingBuildingAccessOption = TableInfo.read(_db, "BuildingAccessOption");
        if (! _infoBuildingAccessOption.equals(_existingBuildingAccessOption)) {
          return new RoomOpenHelper.ValidationResult(false, "BuildingAccessOption(com.sollarix.core.model.accessoption.BuildingAccessOption).\n"
                  + " Expected:\n" + _infoBuildingAccessOption + "\n"
                  + " Found:\n" + _existingBuildingAccessOption);
        }
        final HashMap<String, TableInfo.Column> _columnsDataRetentionPeriod = new HashMap<String, TableInfo.Column>(3);
        _columnsDataRetentionPeriod.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataRetentionPeriod.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataRetentionPeriod.put("days", new TableInfo.Column("days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataRetentionPeriod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataRetentionPeriod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataRetentionPeriod = new TableInfo("DataRetentionPeriod", _columnsDataRetentionPeriod, _foreignKeysDataRetentionPeriod, _indicesDataRetentionPeriod);
        final TableInfo _existingDataRetentionPeriod = TableInfo.read(_db, "DataRetentionPeriod");
        if (! _infoDataRetentionPeriod.equals(_existingDataRetentionPeriod)) {
          return new RoomOpenHelper.ValidationResult(false, "DataRetentionPeriod(com.sollarix.core.repository.retention.DataRetentionPeriod).\n"
                  + " Expected:\n" + _infoDataRetentionPeriod + "\n"
                  + " Found:\n" + _existingDataRetentionPeriod);
        }
        // Nine Device columns; room is the only nullable INTEGER and also the one foreign-key
        // column.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(9);
        _columnsDevice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("room", new TableInfo.Column("room", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("movable", new TableInfo.Column("movable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("triggerTags", new TableInfo.Column("triggerTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("thirdPartyUrl", new TableInfo.Column("thirdPartyUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDevice.add(new TableInfo.ForeignKey("Room", "CASCADE", "CASCADE", Arrays.asList("room"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(1);
        _indicesDevice.add(new TableInfo.Index("index_Device_room", false, Arrays.asList("room")));
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(_db, "Device");
        if (! _infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "Device(com.sollarix.core.model.device.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsDoorCodeDetail = new HashMap<String, TableInfo.Column>(6);
        _columnsDoorCodeDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoorCodeDetail.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoorCodeDetail.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoorCodeDetail.put("pinCode", new TableInfo.Column("pinCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoorCodeDetail.put("isCodeSet", new TableInfo.Column("isCodeSet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoorCodeDetail.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys are expected; the set compares them regardless of order, so Device and
        // Unit may appear in either order in the file.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoorCodeDetail = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysDoorCodeDetail.add(new TableInfo.ForeignKey("Device", "CASCADE", "CASCADE", Arrays.asList("deviceId"), Arrays.asList("id")));
        _foreignKeysDoorCodeDetail.add(new TableInfo.ForeignKey("Unit", "CASCADE", "CASCADE", Arrays.asList("unitId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDoorCodeDetail = new HashSet<TableInfo.Index>(2);
        _indicesDoorCodeDetail.add(new TableInfo.Index("index_DoorCodeDetail_deviceId", false, Arrays.asList("deviceId")));
        _indicesDoorCodeDetail.add(new TableInfo.Index("index_DoorCodeDetail_unitId", false, Arrays.asList("unitId")));
        final TableInfo _infoDoorCodeDetail = new TableInfo("DoorCodeDetail", _columnsDoorCodeDetail, _foreignKeysDoorCodeDetail, _indicesDoorCodeDetail);
        final TableInfo _existingDoorCodeDetail = TableInfo.read(_db, "DoorCodeDetail");
        if (! _infoDoorCodeDetail.equals(_existingDoorCodeDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "DoorCodeDetail(com.sollarix.core.model.doorcode.DoorCodeDetail).\n"
                  + " Expected:\n" + _infoDoorCodeDetail + "\n"
                  + " Found:\n" + _existingDoorCodeDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsEventType = new HashMap<String, TableInfo.Column>(5);
        _columnsEventType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventType.put("units", new TableInfo.Column("units", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Type affinity is compared, so a file declaring minValue or maxValue as INTEGER instead
        // of REAL fails validation.
        _columnsEventType.put("minValue", new TableInfo.Column("minValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventType.put("maxValue", new TableInfo.Column("maxValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventType = new TableInfo("EventType", _columnsEventType, _foreignKeysEventType, _indicesEventType);
        final TableInfo _existingEventType = TableInfo.read(_db, "EventType");
        if (! _infoEventType.equals(_existingEventType)) {
          return new RoomOpenHelper.ValidationResult(false, "EventType(com.sollarix.core.model.eventtype.EventType).\n"
                  + " Expected:\n" + _infoEventType + "\n"
                  + " Found:\n" + _existingEventType);
        }
        // Ten Feature columns; the INTEGER columns physical, device and featureTypeSettable must
        // allow NULL, while valuePending and isLight must not.
        final HashMap<String, TableInfo.Column> _columnsFeature = new HashMap<String, TableInfo.Column>(10);
        _columnsFeature.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("physical", new TableInfo.Column("physical", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("device", new TableInfo.Column("device", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("valuePending", new TableInfo.Column("valuePending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("values", new TableInfo.Column("values", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("featureTypeName", new TableInfo.Column("featureTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("eventTypeName", new TableInfo.Column("eventTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("featureTypeSettable", new TableInfo.Column("featureTypeSettable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("isLight", new TableInfo.Column("isLight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeature = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFeature.add(new TableInfo.ForeignKey("Device", "CASCADE", "CASCADE", Arrays.asList("device"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFeature = new HashSet<TableInfo.Index>(1);
        _indicesFeature.add(new TableInfo.Index("index_Feature_device", false, Arrays.asList("device")));
        final TableInfo _infoFeature = new TableInfo("Feature", _columnsFeature, _foreignKeysFeature, _indicesFeature);
        final TableInfo _existingFeature = TableInfo.read(_db, "Feature");
        if (! _infoFeature.equals(_existingFeature)) {
          return new RoomOpenHelper.ValidationResult(false, "Feature(com.sollarix.core.model.feature.Feature).\n"
                  + " Expected:\n" + _infoFeature + "\n"
                  + " Found:\n" + _existingFeature);
        }
        final HashMap<String, TableInfo.Column> _columnsFeatureTypeTrigger = new HashMap<String, TableInfo.Column>(6);
        _columnsFeatureTypeTrigger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureTypeTrigger.put("routine", new TableInfo.Column("routine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureTypeTrigger.put("featureTypeCategory", new TableInfo.Column("featureTypeCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureTypeTrigger.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureTypeTrigger.put("condition", new TableInfo.Column("condition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureTypeTrigger.put("operator", new TableInfo.Column("operator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureTypeTrigger = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFeatureTypeTrigger.add(new TableInfo.ForeignKey("Routine", "CASCADE", "CASCADE", Arrays.asList("routine"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFeatureTypeTrigger = new HashSet<TableInfo.Index>(1);
        _indicesFeatureTypeTrigger.add(new TableInfo.Index("index_FeatureTypeTrigger_routine", false, Arrays.asList("routine")));
        final TableInfo _infoFeatureTypeTrigger = new TableInfo("FeatureTypeTrigger", _columnsFeatureTypeTrigger, _foreignKeysFeatureTypeTrigger, _indicesFeatureTypeTrigger);
        final TableInfo _existingFeatureTypeTrigger = TableInfo.read(_db, "FeatureTypeTrigger");
        if (! _infoFeatureTypeTrigger.equals(_existingFeatureTypeTrigger)) {
          return new RoomOpenHelper.ValidationResult(false, "FeatureTypeTrigger(com.sollarix.core.model.trigger.FeatureTypeTrigger).\n"
                  + " Expected:\n" + _infoFeatureTypeTrigger + "\n"
                  + " Found:\n" + _existingFeatureTypeTrigger);
        }
        // Guest is expected with no foreign keys and no indices, matching createAllTables.
        final HashMap<String, TableInfo.Column> _columnsGuest = new HashMap<String, TableInfo.Column>(7);
        _columnsGuest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("hostResidencyId", new TableInfo.Column("hostResidencyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuest.put("hostUnitId", new TableInfo.Column("hostUnitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuest = new TableInfo("Guest", _columnsGuest, _foreignKeysGuest, _indicesGuest);
        final TableInfo _existingGuest = TableInfo.read(_db, "Guest");
        if (! _infoGuest.equals(_existingGuest)) {
          return new RoomOpenHelper.ValidationResult(false, "Guest(com.sollarix.core.model.guest.Guest).\n"
                  + " Expected:\n" + _infoGuest + "\n"
                  + " Found:\n" + _existingGuest);
        }
        final HashMap<String, TableInfo.Column> _columnsHub = new HashMap<String, TableInfo.Column>(4);
        _columnsHub.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHub.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHub.put("unit", new TableInfo.Column("unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHub.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHub = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHub.add(new TableInfo.ForeignKey("Unit", "CASCADE", "CASCADE", Arrays.asList("unit"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesHub = new HashSet<TableInfo.Index>(1);
        _indicesHub.add(new TableInfo.Index("index_Hub_unit", false, Arrays.asList("unit")));
        final TableInfo _infoHub = new TableInfo("Hub", _columnsHub, _foreignKeysHub, _indicesHub);
        final TableInfo _existingHub = TableInfo.read(_db, "Hub");
        if (! _infoHub.equals(_existingHub)) {
          return new RoomOpenHelper.ValidationResult(false, "Hub(com.sollarix.core.model.hub.Hub).\n"
                  + " Expected:\n" + _infoHub + "\n"
                  + " Found:\n" + _existingHub);
        }
        final HashMap<String, TableInfo.Column> _columnsIntegration = new HashMap<String, TableInfo.Column>(3);
        _columnsIntegration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntegration.put("clientId", new TableInfo.Column("clientId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntegration.put("clientName", new TableInfo.Column("clientName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntegration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntegration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntegration = new TableInfo("Integration", _columnsIntegration, _foreignKeysIntegration, _indicesIntegration);
        final TableInfo _existingIntegration = TableInfo.read(_db, "Integration");
        if (! _infoIntegration.equals(_existingIntegration)) {
          return new RoomOpenHelper.ValidationResult(false, "Integration(com.sollarix.core.model.integration.Integration).\n"
                  + " Expected:\n" + _infoIntegration + "\n"
                  + " Found:\n" + _existingIntegration);
        }
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(6);
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("sentAt", new TableInfo.Column("sentAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
        if (! _infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(com.sollarix.core.model.notification.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationPreference = new HashMap<String, TableInfo.Column>(5);
        _columnsNotificationPreference.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationPreference.put("residentId", new TableInfo.Column("residentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationPreference.put("notifyType", new TableInfo.Column("notifyType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationPreference.put("email", new TableInfo.Column("email", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationPreference.put("push", new TableInfo.Column("push", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationPreference = new TableInfo("NotificationPreference", _columnsNotificationPreference, _foreignKeysNotificationPreference, _indicesNotificationPreference);
        final TableInfo _existingNotificationPreference = TableInfo.read(_db, "NotificationPreference");
        if (! _infoNotificationPreference.equals(_existingNotificationPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationPreference(com.sollarix.core.model.notification.NotificationPreference).\n"
                  + " Expected:\n" + _infoNotificationPreference + "\n"
                  + " Found:\n" + _existingNotificationPreference);
        }
        final HashMap<String, TableInfo.Column> _columnsOAuthCredentials = new HashMap<String, TableInfo.Column>(4);
        _columnsOAuthCredentials.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOAuthCredentials.put("clientSecret", new TableInfo.Column("clientSecret", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOAuthCredentials.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // clientId has primary-key position 1 although declared last; the other three columns
        // carry 0.
        _columnsOAuthCredentials.put("clientId", new TableInfo.Column("clientId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOAuthCredentials = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOAuthCredentials = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOAuthCredentials = new TableInfo("OAuthCredentials", _columnsOAuthCredentials, _foreignKeysOAuthCredentials, _indicesOAuthCredentials);
        final TableInfo _existingOAuthCredentials = TableInfo.read(_db, "OAuthCredentials");
        if (! _infoOAuthCredentials.equals(_existingOAuthCredentials)) {
          return new RoomOpenHelper.ValidationResult(false, "OAuthCredentials(com.sollarix.core.model.oauth.OAuthCredentials).\n"
                  + " Expected:\n" + _infoOAuthCredentials + "\n"
                  + " Found:\n" + _existingOAuthCredentials);
        }
        final HashMap<String, TableInfo.Column> _columnsRecent = new HashMap<String, TableInfo.Column>(4);
        _columnsRecent.put("recentType", new TableInfo.Column("recentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("buildingId", new TableInfo.Column("buildingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("unitId", new TableInfo.Column("unitId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecent = new TableInfo("Recent", _columnsRecent, _foreignKeysRecent, _indicesRecent);
        final TableInfo _existingRecent = TableInfo.read(_db, "Recent");
        if (! _infoRecent.equals(_existingRecent)) {
          return new RoomOpenHelper.ValidationResult(false, "Recent(com.sollarix.core.model.recent.Recent).\n"
                  + " Expected:\n" + _infoRecent + "\n"
                  + " Found:\n" + _existingRecent);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentRoutine = new HashMap<String, TableInfo.Column>(5);
        _columnsRecentRoutine.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRoutine.put("routineId", new TableInfo.Column("routineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRoutine.put("routineName", new TableInfo.Column("routineName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRoutine.put("routineActive", new TableInfo.Column("routineActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRoutine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentRoutine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentRoutine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentRoutine = new TableInfo("RecentRoutine", _columnsRecentRoutine, _foreignKeysRecentRoutine, _indicesRecentRoutine);
        final TableInfo _existingRecentRoutine = TableInfo.read(_db, "RecentRoutine");
        if (! _infoRecentRoutine.equals(_existingRecentRoutine)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentRoutine(com.sollarix.core.model.routine.RecentRoutine).\n"
                  + " Expected:\n" + _infoRecentRoutine + "\n"
                  + " Found:\n" + _existingRecentRoutine);
        }
        // Thirteen Residency columns; accountId must be NOT NULL since it is the cascading foreign
        // key checked below.
        final HashMap<String, TableInfo.Column> _columnsResidency = new HashMap<String, TableInfo.Column>(13);
        _columnsResidency.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResidency.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResidency.put("unit", new TableInfo.Column("unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResidency.put("buildingId", new TableInfo.Column("buildingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResidency.put("unitName", new TableInfo.Column("unitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResidency.put("dateFrom", new TableInfo.Column("dateFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResidency.put("dateTo", new TableInfo.Column("dateTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResidency.put("tenant", new TableInfo.Column("tenant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResidency.put("unitAdmin", new TableInfo.Column("unitAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResidency.put("suspended", new TableInfo.Column("suspended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResidency.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResidency.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResidency.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResidency = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysResidency.add(new TableInfo.ForeignKey("Account", "CASCADE", "CASCADE", Arrays.asList("accountId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesResidency = new HashSet<TableInfo.Index>(1);
        _indicesResidency.add(new TableInfo.Index("index_Residency_accountId", false, Arrays.asList("accountId")));
        final TableInfo _infoResidency = new TableInfo("Residency", _columnsResidency, _foreignKeysResidency, _indicesResidency);
        final TableInfo _existingResidency = TableInfo.read(_db, "Residency");
        if (! _infoResidency.equals(_existingResidency)) {
          return new RoomOpenHelper.ValidationResult(false, "Residency(com.sollarix.core.model.residency.Residency).\n"
                  + " Expected:\n" + _infoResidency + "\n"
                  + " Found:\n" + _existingResidency);
        }
        final HashMap<String, TableInfo.Column> _columnsRoom = new HashMap<String, TableInfo.Column>(4);
        _columnsRoom.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("unit", new TableInfo.Column("unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("defaultName", new TableInfo.Column("defaultName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoom = new TableInfo("Room", _columnsRoom, _foreignKeysRoom, _indicesRoom);
        final TableInfo _existingRoom = TableInfo.read(_db, "Room");
        if (! _infoRoom.equals(_existingRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "Room(com.sollarix.core.model.room.Room).\n"
                  + " Expected:\n" + _infoRoom + "\n"
                  + " Found:\n" + _existingRoom);
        }
        // Fourteen Routine columns, of which only unit, description, startTime, endTime and
        // sceneActionId may be NULL.
        final HashMap<String, TableInfo.Column> _columnsRoutine = new HashMap<String, TableInfo.Column>(14);
        _columnsRoutine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutine.put("unit", new TableInfo.Column("unit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutine.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutine.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutine.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutine.put("anyTrigger", new TableInfo.Column("anyTrigger", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutine.put("daysOfWeek", new TableInfo.Column("daysOfWeek", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutine.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutine.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutine.put("email", new TableInfo.Column("email", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutine.put("notify", new TableInfo.Column("notify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutine.put("allDay", new TableInfo.Column("allDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutine.put("sceneActionId", new TableInfo.Column("sceneActionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutine.put("routineTriggerType", new TableInfo.Column("routineTriggerType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoutine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoutine = new TableInfo("Routine", _columnsRoutine, _foreignKeysRoutine, _indicesRoutine);
        final TableInfo _existingRoutine = TableInfo.read(_db, "Routine");
        if (! _infoRoutine.equals(_existingRoutine)) {
          return new RoomOpenHelper.ValidationResult(false, "Routine(com.sollarix.core.model.routine.Routine).\n"
                  + " Expected:\n" + _infoRoutine + "\n"
                  + " Found:\n" + _existingRoutine);
        }
        // RoutineAction's device, room, routine and feature columns must all allow NULL in the
        // file.
        final HashMap<String, TableInfo.Column> _columnsRoutineAction = new HashMap<String, TableInfo.Column>(8);
        _columnsRoutineAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutineAction.put("device", new TableInfo.Column("device", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutineAction.put("room", new TableInfo.Column("room", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutineAction.put("routine", new TableInfo.Column("routine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutineAction.put("feature", new TableInfo.Column("feature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutineAction.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutineAction.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutineAction.put("canDelete", new TableInfo.Column("canDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutineAction = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRoutineAction.add(new TableInfo.ForeignKey("Routine", "CASCADE", "CASCADE", Arrays.asList("routine"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRoutineAction = new HashSet<TableInfo.Index>(1);
        _indicesRoutineAction.add(new TableInfo.Index("index_RoutineAction_routine", false, Arrays.asList("routine")));
        final TableInfo _infoRoutineAction = new TableInfo("RoutineAction", _columnsRoutineAction, _foreignKeysRoutineAction, _indicesRoutineAction);
        final TableInfo _existingRoutineAction = TableInfo.read(_db, "RoutineAction");
        if (! _infoRoutineAction.equals(_existingRoutineAction)) {
          return new RoomOpenHelper.ValidationResult(false, "RoutineAction(com.sollarix.core.model.action.RoutineAction).\n"
                  + " Expected:\n" + _infoRoutineAction + "\n"
                  + " Found:\n" + _existingRoutineAction);
        }
        // Every RoutineTrigger column must be NOT NULL, so a migration that made device, room or
        // feature nullable would be rejected.
        final HashMap<String, TableInfo.Column> _columnsRoutineTrigger = new HashMap<String, TableInfo.Column>(9);
        _columnsRoutineTrigger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutineTrigger.put("device", new TableInfo.Column("device", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutineTrigger.put("room", new TableInfo.Column("room", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutineTrigger.put("routine", new TableInfo.Column("routine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutineTrigger.put("feature", new TableInfo.Column("feature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutineTrigger.put("featureTypeCategory", new TableInfo.Column("featureTypeCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutineTrigger.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutineTrigger.put("condition", new TableInfo.Column("condition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutineTrigger.put("operator", new TableInfo.Column("operator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutineTrigger = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRoutineTrigger.add(new TableInfo.ForeignKey("Routine", "CASCADE", "CASCADE", Arrays.asList("routine"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRoutineTrigger = new HashSet<TableInfo.Index>(1);
        _indicesRoutineTrigger.add(new TableInfo.Index("index_RoutineTrigger_routine", false, Arrays.asList("routine")));
        final TableInfo _infoRoutineTrigger = new TableInfo("RoutineTrigger", _columnsRoutineTrigger, _foreignKeysRoutineTrigger, _indicesRoutineTrigger);
        final TableInfo _existingRoutineTrigger = TableInfo.read(_db, "RoutineTrigger");
        if (! _infoRoutineTrigger.equals(_existingRoutineTrigger)) {
          return new RoomOpenHelper.ValidationResult(false, "RoutineTrigger(com.sollarix.core.model.trigger.RoutineTrigger).\n"
                  + " Expected:\n" + _infoRoutineTrigger + "\n"
                  + " Found:\n" + _existingRoutineTrigger);
        }
        // Two columns only: the required key text and the id at primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsSaltoSvnMobileKey = new HashMap<String, TableInfo.Column>(2);
        _columnsSaltoSvnMobileKey.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaltoSvnMobileKey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSaltoSvnMobileKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSaltoSvnMobileKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSaltoSvnMobileKey = new TableInfo("SaltoSvnMobileKey", _columnsSaltoSvnMobileKey, _foreignKeysSaltoSvnMobileKey, _indicesSaltoSvnMobileKey);
        final TableInfo _existingSaltoSvnMobileKey = TableInfo.read(_db, "SaltoSvnMobileKey");
        if (! _infoSaltoSvnMobileKey.equals(_existingSaltoSvnMobileKey)) {
          return new RoomOpenHelper.ValidationResult(false, "SaltoSvnMobileKey(com.sollarix.core.model.saltosvn.SaltoSvnMobileKey).\n"
                  + " Expected:\n" + _infoSaltoSvnMobileKey + "\n"
                  + " Found:\n" + _existingSaltoSvnMobileKey);
        }
        final HashMap<String, TableInfo.Column> _columnsScene = new HashMap<String, TableInfo.Column>(5);
        _columnsScene.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("unit", new TableInfo.Column("unit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("backgroundPhoto", new TableInfo.Column("backgroundPhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("isInARoutine", new TableInfo.Column("isInARoutine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScene = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScene = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScene = new TableInfo("Scene", _columnsScene, _foreignKeysScene, _indicesScene);
        final TableInfo _existingScene = TableInfo.read(_db, "Scene");
        if (! _infoScene.equals(_existingScene)) {
          return new RoomOpenHelper.ValidationResult(false, "Scene(com.sollarix.core.model.scene.Scene).\n"
                  + " Expected:\n" + _infoScene + "\n"
                  + " Found:\n" + _existingScene);
        }
        final HashMap<String, TableInfo.Column> _columnsSceneAction = new HashMap<String, TableInfo.Column>(8);
        _columnsSceneAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneAction.put("device", new TableInfo.Column("device", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneAction.put("room", new TableInfo.Column("room", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneAction.put("scene", new TableInfo.Column("scene", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneAction.put("feature", new TableInfo.Column("feature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneAction.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneAction.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneAction.put("canDelete", new TableInfo.Column("canDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSceneAction = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSceneAction.add(new TableInfo.ForeignKey("Scene", "CASCADE", "CASCADE", Arrays.asList("scene"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSceneAction = new HashSet<TableInfo.Index>(1);
        _indicesSceneAction.add(new TableInfo.Index("index_SceneAction_scene", false, Arrays.asList("scene")));
        final TableInfo _infoSceneAction = new TableInfo("SceneAction", _columnsSceneAction, _foreignKeysSceneAction, _indicesSceneAction);
        final TableInfo _existingSceneAction = TableInfo.read(_db, "SceneAction");
        if (! _infoSceneAction.equals(_existingSceneAction)) {
          return new RoomOpenHelper.ValidationResult(false, "SceneAction(com.sollarix.core.model.action.SceneAction).\n"
                  + " Expected:\n" + _infoSceneAction + "\n"
                  + " Found:\n" + _existingSceneAction);
        }
        final HashMap<String, TableInfo.Column> _columnsUnit = new HashMap<String, TableInfo.Column>(3);
        _columnsUnit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("building", new TableInfo.Column("building", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnit = new TableInfo("Unit", _columnsUnit, _foreignKeysUnit, _indicesUnit);
        final TableInfo _existingUnit = TableInfo.read(_db, "Unit");
        if (! _infoUnit.equals(_existingUnit)) {
          return new RoomOpenHelper.ValidationResult(false, "Unit(com.sollarix.core.model.unit.Unit).\n"
                  + " Expected:\n" + _infoUnit + "\n"
                  + " Found:\n" + _existingUnit);
        }
        final HashMap<String, TableInfo.Column> _columnsUnitDataRetention = new HashMap<String, TableInfo.Column>(5);
        _columnsUnitDataRetention.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitDataRetention.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The prefixed columns are checked as ordinary columns of UnitDataRetention; nothing here
        // ties them to DataRetentionPeriod.
        _columnsUnitDataRetention.put("retentionPeriod_id", new TableInfo.Column("retentionPeriod_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitDataRetention.put("retentionPeriod_name", new TableInfo.Column("retentionPeriod_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitDataRetention.put("retentionPeriod_days", new TableInfo.Column("retentionPeriod_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitDataRetention = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnitDataRetention = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitDataRetention = new TableInfo("UnitDataRetention", _columnsUnitDataRetention, _foreignKeysUnitDataRetention, _indicesUnitDataRetention);
        final TableInfo _existingUnitDataRetention = TableInfo.read(_db, "UnitDataRetention");
        if (! _infoUnitDataRetention.equals(_existingUnitDataRetention)) {
          return new RoomOpenHelper.ValidationResult(false, "UnitDataRetention(com.sollarix.core.model.retention.UnitDataRetention).\n"
                  + " Expected:\n" + _infoUnitDataRetention + "\n"
                  + " Found:\n" + _existingUnitDataRetention);
        }
        final HashMap<String, TableInfo.Column> _columnsVirtualKey = new HashMap<String, TableInfo.Column>(10);
        _columnsVirtualKey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKey.put("guestId", new TableInfo.Column("guestId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKey.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKey.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKey.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKey.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKey.put("daysOfWeek", new TableInfo.Column("daysOfWeek", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKey.put("expired", new TableInfo.Column("expired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKey.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKey.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVirtualKey = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVirtualKey.add(new TableInfo.ForeignKey("Guest", "CASCADE", "CASCADE", Arrays.asList("guestId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVirtualKey = new HashSet<TableInfo.Index>(1);
        _indicesVirtualKey.add(new TableInfo.Index("index_VirtualKey_guestId", false, Arrays.asList("guestId")));
        final TableInfo _infoVirtualKey = new TableInfo("VirtualKey", _columnsVirtualKey, _foreignKeysVirtualKey, _indicesVirtualKey);
        final TableInfo _existingVirtualKey = TableInfo.read(_db, "VirtualKey");
        if (! _infoVirtualKey.equals(_existingVirtualKey)) {
          return new RoomOpenHelper.ValidationResult(false, "VirtualKey(com.sollarix.core.model.virtualkey.VirtualKey).\n"
                  + " Expected:\n" + _infoVirtualKey + "\n"
                  + " Found:\n" + _existingVirtualKey);
        }
        // accessOptionId is checked as a plain required integer with primary-key position 0; the
        // key is id, declared last.
        final HashMap<String, TableInfo.Column> _columnsVirtualKeyAccessOption = new HashMap<String, TableInfo.Column>(6);
        _columnsVirtualKeyAccessOption.put("accessOptionId", new TableInfo.Column("accessOptionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKeyAccessOption.put("virtualKeyId", new TableInfo.Column("virtualKeyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKeyAccessOption.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKeyAccessOption.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKeyAccessOption.put("buildingId", new TableInfo.Column("buildingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualKeyAccessOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVirtualKeyAccessOption = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVirtualKeyAccessOption.add(new TableInfo.ForeignKey("VirtualKey", "CASCADE", "CASCADE", Arrays.asList("virtualKeyId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVirtualKeyAccessOption = new HashSet<TableInfo.Index>(1);
        _indicesVirtualKeyAccessOption.add(new TableInfo.Index("index_VirtualKeyAccessOption_virtualKeyId", false, Arrays.asList("virtualKeyId")));
        final TableInfo _infoVirtualKeyAccessOption = new TableInfo("VirtualKeyAccessOption", _columnsVirtualKeyAccessOption, _foreignKeysVirtualKeyAccessOption, _indicesVirtualKeyAccessOption);
        final TableInfo _existingVirtualKeyAccessOption = TableInfo.read(_db, "VirtualKeyAccessOption");
        if (! _infoVirtualKeyAccessOption.equals(_existingVirtualKeyAccessOption)) {
          return new RoomOpenHelper.ValidationResult(false, "VirtualKeyAccessOption(com.sollarix.core.model.accessoption.VirtualKeyAccessOption).\n"
                  + " Expected:\n" + _infoVirtualKeyAccessOption + "\n"
                  + " Found:\n" + _existingVirtualKeyAccessOption);
        }
        // Reached only when each of the 32 tables matched; the null means there is no error
        // message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0f1caf1ebbe2c8f5612153ecf361261a", "603e19799df3add450941cb92b394734");
    // The name comes from the builder's configuration; the platform open helper treats a null name
    // as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so the helper may wrap a different SQLite implementation
    // while still driving the callback built above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables observers can watch; a write to any of them marks it changed so observable
   * queries reading it are told to refresh. Both maps are empty because the schema has no views
   * and no FTS shadow tables. A table missing from this list would still be written, but observers
   * would never hear of its changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Account","AlexaForResidentialResidentLink","Assortment","AuthPair","Building","BuildingAccessOption","DataRetentionPeriod","Device","DoorCodeDetail","EventType","Feature","FeatureTypeTrigger","Guest","Hub","Integration","Notification","NotificationPreference","OAuthCredentials","Recent","RecentRoutine","Residency","Room","Routine","RoutineAction","RoutineTrigger","SaltoSvnMobileKey","Scene","SceneAction","Unit","UnitDataRetention","VirtualKey","VirtualKeyAccessOption");
  }

  /**
   * Deletes every row of the 32 tables in one transaction, then checkpoints the write-ahead log
   * and vacuums the file to give back space. assertNotMainThread throws on the main thread unless
   * main-thread queries were allowed on the builder.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // getWritableDatabase opens the file if it is not yet open, which runs onOpen above, so
    // foreign keys are enforced during the deletes below.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes the deletes all or nothing: if one throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      // Deleting a parent cascades to its children before their own DELETE runs; removing Account
      // rows already empties Residency, so the later DELETE on Residency finds nothing left.
      _db.execSQL("DELETE FROM `Account`");
      _db.execSQL("DELETE FROM `AlexaForResidentialResidentLink`");
      _db.execSQL("DELETE FROM `Assortment`");
      // DELETE leaves SQLite's sqlite_sequence counters untouched, so AUTOINCREMENT ids go on: if
      // AuthPair held ids 1 to 3, the first insert after clearing gets id 4.
      _db.execSQL("DELETE FROM `AuthPair`");
      _db.execSQL("DELETE FROM `Building`");
      _db.execSQL("DELETE FROM `BuildingAccessOption`");
      _db.execSQL("DELETE FROM `DataRetentionPeriod`");
      _db.execSQL("DELETE FROM `Device`");
      _db.execSQL("DELETE FROM `DoorCodeDetail`");
      _db.execSQL("DELETE FROM `EventType`");
      _db.execSQL("DELETE FROM `Feature`");
      _db.execSQL("DELETE FROM `FeatureTypeTrigger`");
      _db.execSQL("DELETE FROM `Guest`");
      _db.execSQL("DELETE FROM `Hub`");
      _db.execSQL("DELETE FROM `Integration`");
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `NotificationPreference`");
      _db.execSQL("DELETE FROM `OAuthCredentials`");
      _db.execSQL("DELETE FROM `Recent`");
      _db.execSQL("DELETE FROM `RecentRoutine`");
      _db.execSQL("DELETE FROM `Residency`");
      _db.execSQL("DELETE FROM `Room`");
      _db.execSQL("DELETE FROM `Routine`");
      _db.execSQL("DELETE FROM `RoutineAction`");
      _db.execSQL("DELETE FROM `RoutineTrigger`");
      _db.execSQL("DELETE FROM `SaltoSvnMobileKey`");
      _db.execSQL("DELETE FROM `Scene`");
      _db.execSQL("DELETE FROM `SceneAction`");
      _db.execSQL("DELETE FROM `Unit`");
      _db.execSQL("DELETE FROM `UnitDataRetention`");
      _db.execSQL("DELETE FROM `VirtualKey`");
      _db.execSQL("DELETE FROM `VirtualKeyAccessOption`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded; an exception from a DELETE still propagates
      // once the cleanup below has run.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file; the cursor is closed
      // at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; when the caller had an outer transaction open,
      // endTransaction above only ended the nested one, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO type this class returns to the converter classes its implementation declares;
   * RoomDatabase checks during initialization that each listed converter was supplied to the
   * builder and fails otherwise. Keys are the accessors' return types and values come from the
   * class each accessor constructs, so a change to one needs a matching change to the other.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The key is the dao.BuildingDao type and the value comes from AccountDaoImpl, the class
    // accountDao builds.
    _typeConvertersMap.put(dao.BuildingDao.class, AccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AlexaForResidentialDao.class, AlexaForResidentialDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AssortmentDao.class, AssortmentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AuthPairDao.class, AuthPairDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BuildingAccessOptionDao.class, BuildingAccessOptionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(building.BuildingDao.class, BuildingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DataRetentionPeriodDao.class, DataRetentionPeriodDaoImpl.getRequiredConverters());
    // The device entry takes its list from com.sollarix.core.repository.device.DeviceDao, the
    // class deviceDao() constructs.
    _typeConvertersMap.put(AbstractDeviceDao.class, com.sollarix.core.repository.device.DeviceDao.getRequiredConverters());
    _typeConvertersMap.put(DoorCodeDao.class, DoorCodeDaoImpl.getRequiredConverters());
    // EventTypeDao's list comes from the eventtype package's BuildingDao, the class eventTypeDao()
    // constructs.
    _typeConvertersMap.put(EventTypeDao.class, com.sollarix.core.repository.eventtype.BuildingDao.getRequiredConverters());
    _typeConvertersMap.put(FeatureDao.class, FeatureDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FeatureTypeTriggerDao.class, FeatureTypeTriggerDaoImpl.getRequiredConverters());
    // The guest entry calls getDependencies on the guest package's GuestDao instead of
    // getRequiredConverters; its result is stored as the converter list like every other value.
    _typeConvertersMap.put(GuestDao.class, com.sollarix.core.repository.guest.GuestDao.getDependencies());
    _typeConvertersMap.put(VirtualKeyDao.class, VirtualKeyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationPreferenceDao.class, NotificationPreferenceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OAuthDao.class, OAuthDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HubDao.class, HubDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecentDao.class, RecentDaoImpl.getRequiredConverters());
    // The key is RecentRoutineDao and the converters come from RecentRoutineDaoImpl, matching what
    // recentRoutineDao builds. The unit package's BaseDao is written out in
    // full below.
    _typeConvertersMap.put(RecentRoutineDao.class, RecentRoutineDaoImpl.getRequiredConverters());
    // Like the guest entry, the residency list comes from getDependencies, here on
    // ResidencyDaoImpl.
    _typeConvertersMap.put(ResidencyDao.class, ResidencyDaoImpl.getDependencies());
    _typeConvertersMap.put(RoomDao.class, RoomDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RoutineActionDao.class, RoutineActionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RoutineDao.class, RoutineDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RoutineTriggerDao.class, RoutineTriggerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SaltoSvnMobileKeyDao.class, SaltoSvnMobileKeyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SceneActionDao.class, SceneActionDaoImpl.getRequiredConverters());
    // BaseSceneDao is paired with SceneDaoImpl, the class baseSceneDao builds.
    _typeConvertersMap.put(BaseSceneDao.class, SceneDaoImpl.getRequiredConverters());
    // A separate key from RecentRoutineDao above. Both
    // entries are needed because the two types differ.
    _typeConvertersMap.put(app.repository.unit.BaseDao.class, UnitDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UnitDataRetentionDao.class, UnitDataRetentionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VirtualKeyAccessOptionDao.class, VirtualKeyAccessOptionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(IntegrationDao.class, IntegrationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation: the unlocked read returns the cached DAO without locking; on
   * null, the lock on this database is taken and the field checked again, so two threads racing
   * here still build a single SceneActionDaoImpl. The volatile field makes the unlocked read see a
   * fully built object.
   */
  @Override
  public SceneActionDao sceneActionDao() {
    if (sceneActionDao != null) {
      return sceneActionDao;
    } else {
      // Locks the database object itself, the same monitor every DAO accessor uses, so first calls
      // to different DAOs briefly wait on one another.
      synchronized(this) {
        if(sceneActionDao == null) {
          sceneActionDao = new SceneActionDaoImpl(this);
        }
        // Returned from inside the block so the caller gets the value set or seen under the lock.
        return sceneActionDao;
      }
    }
  }

  /**
   * Same pattern for scenes; the object built is SceneDaoImpl, the class whose converter list is
   * registered under BaseSceneDao.
   */
  @Override
  public BaseSceneDao baseSceneDao() {
    if (baseSceneDao != null) {
      return baseSceneDao;
    } else {
      synchronized(this) {
        if(baseSceneDao == null) {
          baseSceneDao = new SceneDaoImpl(this);
        }
        return baseSceneDao;
      }
    }
  }

  /**
   * Returns a UnitDaoImpl typed as app.repository.unit.BaseDao, created once.
   */
  @Override
  public app.repository.unit.BaseDao unitDao() {
    // Unlocked fast path; the cache is the unitBaseDao field, and once set it is never cleared, so
    // later calls never reach the lock.
    if (unitBaseDao != null) {
      return unitBaseDao;
    } else {
      synchronized(this) {
        if(unitBaseDao == null) {
          unitBaseDao = new UnitDaoImpl(this);
        }
        return unitBaseDao;
      }
    }
  }

  /**
   * retentionPolicyDao returns the UnitDataRetentionDao, cached in unitDataRetentionDao and built
   * as UnitDataRetentionDaoImpl on the first call; the DataRetentionPeriodDao comes from
   * retentionEventDao instead.
   */
  @Override
  public UnitDataRetentionDao retentionPolicyDao() {
    if (unitDataRetentionDao != null) {
      return unitDataRetentionDao;
    } else {
      synchronized(this) {
        if(unitDataRetentionDao == null) {
          unitDataRetentionDao = new UnitDataRetentionDaoImpl(this);
        }
        return unitDataRetentionDao;
      }
    }
  }

  /**
   * Builds VirtualKeyAccessOptionDaoImpl once with this database; every caller then shares that
   * one object.
   */
  @Override
  public VirtualKeyAccessOptionDao virtualKeyAccessOptionDao() {
    if (virtualKeyAccessOptionDao != null) {
      return virtualKeyAccessOptionDao;
    } else {
      synchronized(this) {
        if(virtualKeyAccessOptionDao == null) {
          virtualKeyAccessOptionDao = new VirtualKeyAccessOptionDaoImpl(this);
        }
        return virtualKeyAccessOptionDao;
      }
    }
  }

  /**
   * Builds IntegrationDaoImpl once; the field is written only inside the lock, so it moves from
   * null to its final value exactly once.
   */
  @Override
  public IntegrationDao integrationDao() {
    if (integrationDao != null) {
      return integrationDao;
    } else {
      synchronized(this) {
        if(integrationDao == null) {
          integrationDao = new IntegrationDaoImpl(this);
        }
        return integrationDao;
      }
    }
  }

  /**
   * Returns an AccountDaoImpl typed as dao.BuildingDao, created once.
   */
  @Override
  public dao.BuildingDao accountDao() {
    // Fast path reads accountRepository, the field typed dao.BuildingDao; its converter entry is
    // keyed by that same type.
    if (accountRepository != null) {
      return accountRepository;
    } else {
      synchronized(this) {
        if(accountRepository == null) {
          accountRepository = new AccountDaoImpl(this);
        }
        return accountRepository;
      }
    }
  }

  /**
   * authDeviceDao hands out the AlexaForResidentialDao, cached in alexaForResidentialDao and
   * constructed with this database so its work runs against this database's connections and
   * tracker.
   */
  @Override
  public AlexaForResidentialDao authDeviceDao() {
    if (alexaForResidentialDao != null) {
      return alexaForResidentialDao;
    } else {
      synchronized(this) {
        if(alexaForResidentialDao == null) {
          alexaForResidentialDao = new AlexaForResidentialDaoImpl(this);
        }
        return alexaForResidentialDao;
      }
    }
  }

  /**
   * Builds AssortmentDaoImpl once per database instance; never returns null after the first call.
   */
  @Override
  public AssortmentDao assortmentDao() {
    if (assortmentDao != null) {
      return assortmentDao;
    } else {
      synchronized(this) {
        if(assortmentDao == null) {
          assortmentDao = new AssortmentDaoImpl(this);
        }
        return assortmentDao;
      }
    }
  }

  /**
   * Builds AuthPairDaoImpl once and returns the cached object on later calls.
   */
  @Override
  public AuthPairDao authPairDao() {
    if (authPairDao != null) {
      return authPairDao;
    } else {
      synchronized(this) {
        if(authPairDao == null) {
          authPairDao = new AuthPairDaoImpl(this);
        }
        return authPairDao;
      }
    }
  }

  /**
   * Builds BuildingAccessOptionDaoImpl once; its converter list is registered under
   * BuildingAccessOptionDao.
   */
  @Override
  public BuildingAccessOptionDao buildingAccessOptionDao() {
    if (buildingAccessOptionDao != null) {
      return buildingAccessOptionDao;
    } else {
      synchronized(this) {
        if(buildingAccessOptionDao == null) {
          buildingAccessOptionDao = new BuildingAccessOptionDaoImpl(this);
        }
        return buildingAccessOptionDao;
      }
    }
  }

  /**
   * Returns building.BuildingDao, not the dao.BuildingDao that accountDao returns; the object is a
   * BuildingDaoImpl built once.
   */
  @Override
  public building.BuildingDao buildingDao() {
    if (buildingDao != null) {
      return buildingDao;
    } else {
      synchronized(this) {
        if(buildingDao == null) {
          buildingDao = new BuildingDaoImpl(this);
        }
        return buildingDao;
      }
    }
  }

  /**
   * retentionEventDao returns the DataRetentionPeriodDao, cached in dataRetentionPeriodDao and
   * built as DataRetentionPeriodDaoImpl on the first call.
   */
  @Override
  public DataRetentionPeriodDao retentionEventDao() {
    if (dataRetentionPeriodDao != null) {
      return dataRetentionPeriodDao;
    } else {
      synchronized(this) {
        if(dataRetentionPeriodDao == null) {
          dataRetentionPeriodDao = new DataRetentionPeriodDaoImpl(this);
        }
        return dataRetentionPeriodDao;
      }
    }
  }

  /**
   * Returns a DeviceDaoImpl typed as AbstractDeviceDao, created once.
   */
  @Override
  public AbstractDeviceDao deviceDao() {
    // Fast path on deviceRepository; once the device package's DeviceDao is built it is reused for
    // every later call.
    if (deviceRepository != null) {
      return deviceRepository;
    } else {
      synchronized(this) {
        if(deviceRepository == null) {
          deviceRepository = new com.sollarix.core.repository.device.DeviceDao(this);
        }
        return deviceRepository;
      }
    }
  }

  /**
   * Builds DoorCodeDaoImpl once and caches it in doorCodeDao.
   */
  @Override
  public DoorCodeDao doorCodeDao() {
    if (doorCodeDao != null) {
      return doorCodeDao;
    } else {
      synchronized(this) {
        if(doorCodeDao == null) {
          doorCodeDao = new DoorCodeDaoImpl(this);
        }
        return doorCodeDao;
      }
    }
  }

  /**
   * Returns an eventtype.BuildingDao, created once.
   */
  @Override
  public EventTypeDao eventTypeDao() {
    // Fast path on eventTypeRepository, the field holding the eventtype package's BuildingDao.
    if (eventTypeRepository != null) {
      return eventTypeRepository;
    } else {
      synchronized(this) {
        if(eventTypeRepository == null) {
          eventTypeRepository = new com.sollarix.core.repository.eventtype.BuildingDao(this);
        }
        return eventTypeRepository;
      }
    }
  }

  /**
   * Builds FeatureDaoImpl once and caches it in featureDao.
   */
  @Override
  public FeatureDao featureDao() {
    if (featureDao != null) {
      return featureDao;
    } else {
      synchronized(this) {
        if(featureDao == null) {
          featureDao = new FeatureDaoImpl(this);
        }
        return featureDao;
      }
    }
  }

  /**
   * Builds FeatureTypeTriggerDaoImpl once; its converter list is registered under
   * FeatureTypeTriggerDao.
   */
  @Override
  public FeatureTypeTriggerDao featureTypeTriggerDao() {
    if (featureTypeTriggerDao != null) {
      return featureTypeTriggerDao;
    } else {
      synchronized(this) {
        if(featureTypeTriggerDao == null) {
          featureTypeTriggerDao = new FeatureTypeTriggerDaoImpl(this);
        }
        return featureTypeTriggerDao;
      }
    }
  }

  /**
   * Returns the imported dao.GuestDao type, built on first use as
   * com.sollarix.core.repository.guest.GuestDao with this database and cached in guestDao.
   */
  @Override
  public GuestDao guestDao() {
    if (guestDao != null) {
      return guestDao;
    } else {
      synchronized(this) {
        if(guestDao == null) {
          guestDao = new com.sollarix.core.repository.guest.GuestDao(this);
        }
        return guestDao;
      }
    }
  }

  /**
   * Builds HubDaoImpl once and caches it in hubDao.
   */
  @Override
  public HubDao hubDao() {
    if (hubDao != null) {
      return hubDao;
    } else {
      synchronized(this) {
        if(hubDao == null) {
          hubDao = new HubDaoImpl(this);
        }
        return hubDao;
      }
    }
  }

  /**
   * Builds VirtualKeyDaoImpl once and caches it in virtualKeyDao.
   */
  @Override
  public VirtualKeyDao virtualKeyDao() {
    if (virtualKeyDao != null) {
      return virtualKeyDao;
    } else {
      synchronized(this) {
        if(virtualKeyDao == null) {
          virtualKeyDao = new VirtualKeyDaoImpl(this);
        }
        return virtualKeyDao;
      }
    }
  }

  /**
   * Builds NotificationDaoImpl once; the returned type is the NotificationDao from the
   * notification repository package.
   */
  @Override
  public NotificationDao notificationDao() {
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new NotificationDaoImpl(this);
        }
        return notificationDao;
      }
    }
  }

  /**
   * Builds NotificationPreferenceDaoImpl once and caches it in notificationPreferenceDao.
   */
  @Override
  public NotificationPreferenceDao notificationPreferenceDao() {
    if (notificationPreferenceDao != null) {
      return notificationPreferenceDao;
    } else {
      synchronized(this) {
        if(notificationPreferenceDao == null) {
          notificationPreferenceDao = new NotificationPreferenceDaoImpl(this);
        }
        return notificationPreferenceDao;
      }
    }
  }

  /**
   * oAuthDao caches its OAuthDaoImpl in the field oauthDao; the names differ only in letter case.
   */
  @Override
  public OAuthDao oAuthDao() {
    if (oauthDao != null) {
      return oauthDao;
    } else {
      synchronized(this) {
        if(oauthDao == null) {
          oauthDao = new OAuthDaoImpl(this);
        }
        return oauthDao;
      }
    }
  }

  /**
   * Returns a RecentRoutineDaoImpl typed as RecentRoutineDao, created once. It shares no instance
   * with routineDao, which builds RoutineDaoImpl.
   */
  @Override
  public RecentRoutineDao recentRoutineDao() {
    // Fast path on routineBaseDao, the field that holds the RecentRoutineDaoImpl.
    if (routineBaseDao != null) {
      return routineBaseDao;
    } else {
      synchronized(this) {
        if(routineBaseDao == null) {
          routineBaseDao = new RecentRoutineDaoImpl(this);
        }
        return routineBaseDao;
      }
    }
  }

  /**
   * deviceRetentionDao returns the RecentDao, cached in recentDao and built as RecentDaoImpl on
   * the first call.
   */
  @Override
  public RecentDao deviceRetentionDao() {
    if (recentDao != null) {
      return recentDao;
    } else {
      synchronized(this) {
        if(recentDao == null) {
          recentDao = new RecentDaoImpl(this);
        }
        return recentDao;
      }
    }
  }

  /**
   * Builds ResidencyDaoImpl once, the class whose getDependencies list is registered under
   * ResidencyDao.
   */
  @Override
  public ResidencyDao residencyDao() {
    if (residencyDao != null) {
      return residencyDao;
    } else {
      synchronized(this) {
        if(residencyDao == null) {
          residencyDao = new ResidencyDaoImpl(this);
        }
        return residencyDao;
      }
    }
  }

  /**
   * Builds RoomDaoImpl once and caches it in roomDao.
   */
  @Override
  public RoomDao roomDao() {
    if (roomDao != null) {
      return roomDao;
    } else {
      synchronized(this) {
        if(roomDao == null) {
          roomDao = new RoomDaoImpl(this);
        }
        return roomDao;
      }
    }
  }

  /**
   * Returns the RoutineActionDao, built from RoutineActionDaoImpl and created once. It is a
   * different object from the SceneActionDao that sceneActionDao returns.
   */
  @Override
  public RoutineActionDao routineActionDao() {
    // Fast path on routineActionDao; once set, the field is never reset.
    if (routineActionDao != null) {
      return routineActionDao;
    } else {
      synchronized(this) {
        if(routineActionDao == null) {
          routineActionDao = new RoutineActionDaoImpl(this);
        }
        return routineActionDao;
      }
    }
  }

  /**
   * Builds RoutineDaoImpl once; this object is separate from the RecentRoutineDaoImpl that
   * recentRoutineDao returns.
   */
  @Override
  public RoutineDao routineDao() {
    if (routineDao != null) {
      return routineDao;
    } else {
      synchronized(this) {
        if(routineDao == null) {
          routineDao = new RoutineDaoImpl(this);
        }
        return routineDao;
      }
    }
  }

  /**
   * Builds RoutineTriggerDaoImpl once and caches it in routineTriggerDao.
   */
  @Override
  public RoutineTriggerDao routineTriggerDao() {
    if (routineTriggerDao != null) {
      return routineTriggerDao;
    } else {
      synchronized(this) {
        if(routineTriggerDao == null) {
          routineTriggerDao = new RoutineTriggerDaoImpl(this);
        }
        return routineTriggerDao;
      }
    }
  }

  /**
   * Builds SaltoSvnMobileKeyDaoImpl once and caches it in saltoSvnMobileKeyDao, following the same
   * locking as every accessor above.
   */
  @Override
  public SaltoSvnMobileKeyDao saltoSvnMobileKeyDao() {
    if (saltoSvnMobileKeyDao != null) {
      return saltoSvnMobileKeyDao;
    } else {
      synchronized(this) {
        if(saltoSvnMobileKeyDao == null) {
          saltoSvnMobileKeyDao = new SaltoSvnMobileKeyDaoImpl(this);
        }
        return saltoSvnMobileKeyDao;
      }
    }
  }
}
