/*
 * Upgrades the app's Room SQLite schema one version at a time, from 1 to 44, with each Migration
 * object covering exactly one step from n to n+1. When Room upgrades across several versions it
 * runs the steps in order, so going from 5 to 8 runs 5→6, then 6→7, then 7→8. Each step can
 * therefore rely on the tables and columns the previous step left. Most steps use one of two
 * shapes: add a column with ALTER TABLE ADD COLUMN, or rebuild a table by moving rows into a new
 * definition, dropping the old table and recreating its index. Every migrate call only issues SQL
 * through execSQL and keeps no state, and any statement that fails throws out of migrate, so the
 * upgrade does not complete.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room database migrations between consecutive schema versions.
 */
object DatabaseMigrations {
    
    // Migration 1 to 2
    val migration1To2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite rejects adding a NOT NULL column without a non-null default, so DEFAULT 0 is
            // what lets this run, and every existing row gets favorite = 0. The table is written
            // device here and Device elsewhere; SQLite table names are case-insensitive, so both
            // name the same table.
            database.execSQL("ALTER TABLE device ADD COLUMN favorite INTEGER NOT NULL DEFAULT 0")
        }
    }
    
    // Migration 2 to 3
    val migration2To3 = object : Migration(2, 3) {
        // Most tables here are rebuilt in the same order: rename X to X_old, create X with its new
        // definition, copy the kept columns, drop X_old, then create the index. Any column left
        // out of a copy is discarded with X_old. Any new column that is not copied gets its
        // default, or null.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Tag is new and starts empty. All four columns are NOT NULL with no default, so every
            // insert must supply all of them.
            database.execSQL("CREATE TABLE IF NOT EXISTS Tag (id INTEGER NOT NULL, name TEXT NOT NULL, light INTEGER NOT NULL, highPower INTEGER NOT NULL, PRIMARY KEY(id))")
            // The rename frees the name AccountRole for the new definition, while the rows stay
            // readable as AccountRole_old until the copy below has run.
            database.execSQL("ALTER TABLE AccountRole RENAME TO AccountRole_old")
            // account becomes a cascading foreign key to Account, so updating an Account id
            // carries through to its roles and deleting the Account removes them.
            database.execSQL("CREATE TABLE IF NOT EXISTS `AccountRole` (`id` INTEGER NOT NULL, `account` INTEGER NOT NULL, `demo` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`account`) REFERENCES `Account`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // Only these four columns survive. account and demo are NOT NULL with no default, so a
            // null in either old column makes this insert throw.
            database.execSQL("INSERT INTO AccountRole (id, account, demo, name) SELECT id, account, demo, name FROM AccountRole_old")
            database.execSQL("DROP TABLE AccountRole_old")
            // Any index on the old table moved with the rename and was removed by the drop above,
            // so this name is free; if an index with this name still existed, the CREATE without
            // IF NOT EXISTS would throw.
            database.execSQL("CREATE INDEX `index_AccountRole_account` ON `AccountRole` (`account`)")
            database.execSQL("ALTER TABLE Device RENAME TO Device_old")
            // favorite is NOT NULL with no default here, so the copy below must supply it. paired
            // has DEFAULT 0 because the copy leaves it out.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`id` INTEGER NOT NULL, `room` INTEGER, `deviceTag` INTEGER, `name` TEXT, `paired` INTEGER NOT NULL DEFAULT 0, `favorite` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`room`) REFERENCES `Room`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // deviceTag and paired are not copied, so every migrated device has deviceTag null and
            // paired 0. Any other column of the old Device table is dropped with Device_old.
            database.execSQL("INSERT INTO Device (id, room, name, favorite) SELECT id, room, name, favorite FROM Device_old")
            database.execSQL("DROP TABLE Device_old")
            database.execSQL("CREATE INDEX `index_Device_room` ON `Device` (`room`)")
            database.execSQL("ALTER TABLE Feature RENAME TO Feature_old")
            database.execSQL("CREATE TABLE IF NOT EXISTS `Feature` (`id` INTEGER NOT NULL, `physical` INTEGER, `device` INTEGER, `value` REAL, `values` TEXT, `featureTypeName` TEXT, `eventTypeName` TEXT, `featureTypeSettable` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`device`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // values is an SQL keyword, so it is quoted in both the target list and the SELECT;
            // the other column names need no quoting.
            database.execSQL("INSERT INTO Feature (id, physical, device, value, `values`, featureTypeName, eventTypeName, featureTypeSettable) SELECT id, physical, device, value, `values`, featureTypeName, eventTypeName, featureTypeSettable FROM Feature_old")
            database.execSQL("DROP TABLE Feature_old")
            database.execSQL("CREATE INDEX `index_Feature_device` ON `Feature` (`device`)")
            database.execSQL("ALTER TABLE Hub RENAME TO Hub_old")
            // Hub gains a cascading foreign key to Unit. serialNumber, unit and online are NOT
            // NULL, so every old row needs non-null values in them for the copy to succeed.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Hub` (`id` INTEGER NOT NULL, `serialNumber` TEXT NOT NULL, `unit` INTEGER NOT NULL, `online` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`unit`) REFERENCES `Unit`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("INSERT INTO Hub (id, serialNumber, unit, online) SELECT id, serialNumber, unit, online FROM Hub_old")
            database.execSQL("DROP TABLE Hub_old")
            database.execSQL("CREATE INDEX `index_Hub_unit` ON `Hub` (`unit`)")
            database.execSQL("ALTER TABLE Residency RENAME TO Residency_old")
            // resident now points at the AccountRole table rebuilt earlier in this step, with
            // cascading update and delete, so deleting a role removes the residencies that
            // reference it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Residency` (`id` INTEGER NOT NULL, `resident` INTEGER NOT NULL, `unit` INTEGER NOT NULL, `dateFrom` TEXT NOT NULL, `tenant` INTEGER NOT NULL, `unitAdmin` INTEGER NOT NULL, `suspended` INTEGER NOT NULL, `email` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`resident`) REFERENCES `AccountRole`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("INSERT INTO Residency (id, resident, unit, dateFrom, tenant, unitAdmin, suspended, email) SELECT id, resident, unit, dateFrom, tenant, unitAdmin, suspended, email FROM Residency_old")
            database.execSQL("DROP TABLE Residency_old")
            database.execSQL("CREATE INDEX `index_Residency_resident` ON `Residency` (`resident`)")
            // action is a keyword and must be quoted. Its rows are not copied anywhere:
            // SceneAction and RoutineAction below start empty, so version-2 action rows are not
            // carried over.
            database.execSQL("DROP TABLE `action`")
            // SceneAction and RoutineAction share one column layout. They differ only in the
            // parent that rule references: Scene here, Routine in the next table.
            database.execSQL("CREATE TABLE IF NOT EXISTS `SceneAction` (`id` INTEGER NOT NULL, `device` INTEGER, `room` INTEGER, `rule` INTEGER, `feature` INTEGER, `active` INTEGER NOT NULL, `value` REAL NOT NULL, `canDelete` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`rule`) REFERENCES `Scene`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE INDEX `index_SceneAction_rule` ON `SceneAction` (`rule`)")
            database.execSQL("CREATE TABLE IF NOT EXISTS `RoutineAction` (`id` INTEGER NOT NULL, `device` INTEGER, `room` INTEGER, `rule` INTEGER, `feature` INTEGER, `active` INTEGER NOT NULL, `value` REAL NOT NULL, `canDelete` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`rule`) REFERENCES `Routine`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE INDEX `index_RoutineAction_rule` ON `RoutineAction` (`rule`)")
            // Trigger is a keyword, so it is quoted wherever it is used as a table name;
            // Trigger_old is not a keyword and is written bare.
            database.execSQL("ALTER TABLE `Trigger` RENAME TO Trigger_old")
            database.execSQL("CREATE TABLE IF NOT EXISTS `Trigger` (`id` INTEGER NOT NULL, `device` INTEGER NOT NULL, `room` INTEGER NOT NULL, `rule` INTEGER NOT NULL, `feature` INTEGER, `generic` INTEGER, `value` REAL NOT NULL, `condition` INTEGER NOT NULL, `operator` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`rule`) REFERENCES `Routine`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // All nine columns are copied one to one, so trigger rows keep their values and only
            // the table definition is replaced.
            database.execSQL("INSERT INTO `Trigger` (id, device, room, rule, feature, generic, value, condition, operator) SELECT id, device, room, rule, feature, generic, value, condition, operator FROM Trigger_old")
            database.execSQL("DROP TABLE Trigger_old")
            database.execSQL("CREATE INDEX `index_Trigger_rule` ON `Trigger` (`rule`)")
        }
    }
    
    // Migration 3 to 4
    val migration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF EXISTS turns each drop into a no-op when the table is absent, so this step
            // succeeds either way.
            database.execSQL("DROP TABLE IF EXISTS PendingRoutineAction")
            database.execSQL("DROP TABLE IF EXISTS PendingRoutineActionDeletion")
        }
    }
    
    // Migration 4 to 5
    val migration4To5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // With legacy_alter_table on, SQLite renames only this table and leaves references to
            // Unit inside other tables' foreign keys, such as Hub's, unchanged. Those keys then
            // bind to the new Unit created below instead of following the rows to Unit_old, which
            // is then dropped. Switching the mode off straight after the rename confines it to
            // this one statement.
            database.execSQL("PRAGMA legacy_alter_table=ON")
            database.execSQL("ALTER TABLE Unit RENAME TO Unit_old")
            database.execSQL("PRAGMA legacy_alter_table=OFF")
            database.execSQL("CREATE TABLE IF NOT EXISTS `Unit` (`id` INTEGER NOT NULL, `building` INTEGER NOT NULL, `name` TEXT NOT NULL, `demoUnit` INTEGER NOT NULL, `provisionedStatus` TEXT, `tenantCount` INTEGER, `nonTenantCount` INTEGER, `editedRules` INTEGER, `deviceCount` INTEGER, `floorPlanUri` TEXT, `unitDescription_id` INTEGER NOT NULL, `unitDescription_facilityDescription` INTEGER NOT NULL, `unitDescription_name` TEXT NOT NULL, `unitDescription_floorPlanUri` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // floorPlanURI and unitDescription_floorPlanURI are read from Unit_old and written to
            // columns spelled ...Uri. SQLite column names are case-insensitive, so the SELECT
            // matches the old columns whatever their case.
            database.execSQL("INSERT INTO Unit (id, building, name, demoUnit, provisionedStatus, tenantCount, nonTenantCount, editedRules, deviceCount, floorPlanUri, unitDescription_id, unitDescription_facilityDescription, unitDescription_name, unitDescription_floorPlanUri) SELECT id, building, name, demoUnit, provisionedStatus, tenantCount, nonTenantCount, editedRules, deviceCount, floorPlanURI, unitDescription_id, unitDescription_facilityDescription, unitDescription_name, unitDescription_floorPlanURI FROM Unit_old")
            database.execSQL("DROP TABLE Unit_old")
        }
    }
    
    // Migration 5 to 6
    val migration5To6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Uses the same drop-if-present pattern as the 3 to 4 step, here for the scene tables.
            database.execSQL("DROP TABLE IF EXISTS PendingSceneAction")
            database.execSQL("DROP TABLE IF EXISTS PendingSceneActionDeletion")
        }
    }
    
    // Migration 6 to 7
    val migration6To7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing routines get allDay = 0. description is nullable, so it needs no default
            // and starts as null.
            database.execSQL("ALTER TABLE Routine ADD COLUMN allDay INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE Routine ADD COLUMN description TEXT")
        }
    }
    
    // Migration 7 to 8
    val migration7To8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every existing account gets onboardingComplete = 0, because a NOT NULL column can
            // only be added with a default.
            database.execSQL("ALTER TABLE Account ADD COLUMN onboardingComplete INTEGER NOT NULL DEFAULT 0")
        }
    }
    
    // Migration 8 to 9
    val migration8To9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rooms get an empty-string defaultName, the only way SQLite accepts adding a
            // NOT NULL text column.
            database.execSQL("ALTER TABLE Room ADD COLUMN defaultName TEXT NOT NULL DEFAULT ''")
        }
    }
    
    // Migration 9 to 10
    val migration9To10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // clientId is the primary key, so at most one credentials row can exist per clientId.
            database.execSQL("CREATE TABLE IF NOT EXISTS `OAuthCredentials` (`accessToken` TEXT NOT NULL, `clientSecret` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `clientId` TEXT NOT NULL, PRIMARY KEY(`clientId`))")
        }
    }
    
    // Migration 10 to 11
    val migration10To11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Uses the same legacy rename as the 4 to 5 step, so Feature's foreign key keeps
            // naming Device and binds to the table created below.
            database.execSQL("PRAGMA legacy_alter_table=ON")
            database.execSQL("ALTER TABLE Device RENAME TO Device_old")
            database.execSQL("PRAGMA legacy_alter_table=OFF")
            
            // A column is removed here by rebuilding the table: the new Device lists every column
            // except favorite. paired no longer has a default, so every insert must supply it.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Device` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`room` INTEGER, " +
                    "`deviceTag` INTEGER, " +
                    "`name` TEXT, " +
                    "`paired` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`room`) REFERENCES `Room`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                    " )"
            )
            
            // paired is copied explicitly, so each device keeps its value. favorite is not read,
            // and it disappears when Device_old is dropped.
            database.execSQL(
                "INSERT INTO Device (id, room, deviceTag, name, paired) " +
                    "SELECT id, room, deviceTag, name, paired FROM Device_old"
            )
            
            database.execSQL("DROP TABLE Device_old")
            // The rename carried index_Device_room over to Device_old, and dropping Device_old
            // removed it. IF EXISTS keeps this drop harmless in that case and ensures the name is
            // free for the CREATE that follows.
            database.execSQL("DROP INDEX IF EXISTS `index_Device_room`")
            database.execSQL("CREATE INDEX `index_Device_room` ON `Device` (`room`)")
            // Scene is rebuilt keeping only id, unit and name. Any other column of the old Scene
            // is discarded with Scene_old, and the new definition declares no foreign keys.
            database.execSQL("ALTER TABLE Scene RENAME TO Scene_old")
            
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Scene` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`unit` INTEGER, " +
                    "`name` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
            )
            
            database.execSQL(
                "INSERT INTO Scene (id, unit, name) " +
                    "SELECT id, unit, name FROM Scene_old"
            )
            
            database.execSQL("DROP TABLE Scene_old")
        }
    }
    
    // Migration 11 to 12
    val migration11To12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every existing feature gets isLight = 0. icon and category are nullable, so existing
            // devices start with null in both.
            database.execSQL("ALTER TABLE Feature ADD COLUMN isLight INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE Device ADD COLUMN icon TEXT")
            database.execSQL("ALTER TABLE Device ADD COLUMN category TEXT")
            // Removes the Tag table created in the 2 to 3 step; IF EXISTS lets the step pass when
            // Tag is absent.
            database.execSQL("DROP TABLE IF EXISTS Tag")
        }
    }
    
    // Migration 12 to 13
    val migration12To13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // tableId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it and never reuses
            // a value, even after rows are deleted. parentId and parentType may be null.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Assortment` (" +
                    "`parentId` TEXT, " +
                    "`parentType` TEXT, " +
                    "`entityType` TEXT NOT NULL, " +
                    "`sortedIds` TEXT NOT NULL, " +
                    "`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                    ")"
            )
        }
    }
    
    // Migration 13 to 14
    val migration13To14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Uses the legacy rename again, so Feature's foreign key stays bound to the name
            // Device.
            database.execSQL("PRAGMA legacy_alter_table=ON")
            database.execSQL("ALTER TABLE Device RENAME TO Device_old")
            database.execSQL("PRAGMA legacy_alter_table=OFF")
            
            // This rebuild drops deviceTag and adds movable. The copy below does not name movable,
            // so DEFAULT 0 fills it for every existing device.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Device` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`room` INTEGER, " +
                    "`name` TEXT, " +
                    "`paired` INTEGER NOT NULL, " +
                    "`icon` TEXT, " +
                    "`category` TEXT, " +
                    "`movable` INTEGER NOT NULL DEFAULT 0, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`room`) REFERENCES `Room`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                    " )"
            )
            
            // Six columns are copied. For example, a device with id 4 keeps id 4, room, name,
            // paired, icon and category, and gets movable = 0.
            database.execSQL(
                "INSERT INTO Device (id, room, name, paired, icon, category) " +
                    "SELECT id, room, name, paired, icon, category FROM Device_old"
            )
            
            database.execSQL("DROP TABLE Device_old")
            // This is the same index handling as the 10 to 11 step: the index left with
            // Device_old, and this drop only guards the name before it is recreated.
            database.execSQL("DROP INDEX IF EXISTS `index_Device_room`")
            database.execSQL("CREATE INDEX `index_Device_room` ON `Device` (`room`)")
            // children is nullable, so existing Assortment rows get null.
            database.execSQL("ALTER TABLE Assortment ADD COLUMN children TEXT")
        }
    }
    
    // Migration 14 to 15
    val migration14To15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE SceneAction RENAME TO SceneAction_old")
            
            // The rule column becomes scene, and the cascading foreign key to Scene moves with it.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `SceneAction` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`device` INTEGER, " +
                    "`room` INTEGER, " +
                    "`scene` INTEGER, " +
                    "`feature` INTEGER, " +
                    "`active` INTEGER NOT NULL, " +
                    "`value` REAL NOT NULL, " +
                    "`canDelete` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`scene`) REFERENCES `Scene`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                    " )"
            )
            
            // Values map by position, so the old rule lands in scene: an action whose rule was 9
            // now has scene = 9.
            database.execSQL(
                "INSERT INTO SceneAction (id, device, room, scene, feature, active, value, canDelete) " +
                    "SELECT id, device, room, rule, feature, active, value, canDelete FROM SceneAction_old"
            )
            
            database.execSQL("DROP TABLE SceneAction_old")
            // The rule-named index belonged to SceneAction_old and went with it. IF EXISTS keeps
            // this drop harmless, and the new index is named after scene.
            database.execSQL("DROP INDEX IF EXISTS `index_SceneAction_rule`")
            database.execSQL("CREATE INDEX `index_SceneAction_scene` ON `SceneAction` (`scene`)")
        }
    }
    
    // Migration 15 to 16
    val migration15To16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE Scene ADD COLUMN backgroundPhoto TEXT")
        }
    }
    
    // Migration 16 to 17
    val migration16To17 = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // RoutineTrigger matches Trigger column for column under a new name. It is created
            // fresh rather than by renaming Trigger, so both tables exist until the copy has
            // finished.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `RoutineTrigger` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`device` INTEGER NOT NULL, " +
                    "`room` INTEGER NOT NULL, " +
                    "`rule` INTEGER NOT NULL, " +
                    "`feature` INTEGER, " +
                    "`generic` INTEGER, " +
                    "`value` REAL NOT NULL, " +
                    "`condition` INTEGER NOT NULL, " +
                    "`operator` TEXT, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`rule`) REFERENCES `Routine`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                    " )"
            )
            
            database.execSQL(
                "INSERT INTO RoutineTrigger (id, device, room, rule, feature, generic, value, condition, operator) " +
                    "SELECT id, device, room, rule, feature, generic, value, condition, operator FROM `Trigger`"
            )
            
            // Dropping Trigger also drops its index, so the following DROP INDEX IF EXISTS
            // normally finds nothing. It matters only if that index is still present, so the new
            // name can be created cleanly.
            database.execSQL("DROP TABLE `Trigger`")
            database.execSQL("DROP INDEX IF EXISTS `index_Trigger_rule`")
            database.execSQL("CREATE INDEX `index_RoutineTrigger_rule` ON `RoutineTrigger` (`rule`)")
        }
    }
    
    // Migration 17 to 18
    val migration17To18 = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing devices get an empty triggerTags string, because a NOT NULL column needs a
            // non-null default when it is added.
            database.execSQL("ALTER TABLE Device ADD COLUMN triggerTags TEXT NOT NULL DEFAULT ''")
        }
    }
    
    // Migration 18 to 19
    val migration18To19 = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // sceneActionId is nullable with no default, so every existing routine gets null.
            database.execSQL("ALTER TABLE Routine ADD COLUMN sceneActionId INTEGER")
        }
    }
    
    // Migration 19 to 20 - Update Residency table
    val migration19To20 = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Create new Residency table with updated schema
            database.execSQL("ALTER TABLE Residency RENAME TO Residency_old")
            // accountId and unitName have defaults because the copy below does not fill them, so
            // every migrated residency gets accountId 0 and unitName ''. dateTo, firstName and
            // lastName are nullable and start as null.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Residency` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`accountId` INTEGER NOT NULL DEFAULT 0, " +
                    "`unit` INTEGER NOT NULL, " +
                    "`unitName` TEXT NOT NULL DEFAULT '', " +
                    "`dateFrom` TEXT NOT NULL, " +
                    "`dateTo` TEXT, " +
                    "`tenant` INTEGER NOT NULL, " +
                    "`unitAdmin` INTEGER NOT NULL, " +
                    "`suspended` INTEGER NOT NULL, " +
                    "`email` TEXT, " +
                    "`firstName` TEXT, " +
                    "`lastName` TEXT, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`accountId`) REFERENCES `Account`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                    " )"
            )
            
            // Copy existing data (mapping old columns to new ones)
            database.execSQL(
                "INSERT INTO `Residency` (id, unit, dateFrom, tenant, unitAdmin, suspended, email) " +
                    "SELECT id, unit, dateFrom, tenant, unitAdmin, suspended, email FROM `Residency_old`"
            )
            
            // Residency_old held the resident column that referenced AccountRole, and its values
            // are not copied into the new table. Dropping it here removes that reference before
            // AccountRole itself is dropped.
            database.execSQL("DROP TABLE `Residency_old`")
            database.execSQL("DROP INDEX IF EXISTS `index_Residency_resident`")
            // The new index follows the new foreign key column accountId; the resident-based index
            // went away with Residency_old.
            database.execSQL("CREATE INDEX `index_Residency_accountId` ON `Residency` (`accountId`)")
            // AccountRole is removed entirely. Residency now links straight to Account through
            // accountId.
            database.execSQL("DROP TABLE `AccountRole`")
        }
    }
    
    // Migration 20 to 21 - Add Guest, VirtualKey, BuildingAccessOption, VirtualKeyAccessOption tables
    val migration20To21 = object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Create Guest table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Guest` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`firstName` TEXT NOT NULL, " +
                    "`lastName` TEXT NOT NULL, " +
                    "`email` TEXT NOT NULL, " +
                    "`phone` TEXT, " +
                    "`hostResidencyId` INTEGER NOT NULL, " +
                    "`hostUnitId` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
            )
            
            // Create VirtualKey table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `VirtualKey` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`guestId` INTEGER NOT NULL, " +
                    "`startDate` TEXT NOT NULL, " +
                    "`endDate` TEXT NOT NULL, " +
                    "`startTime` TEXT NOT NULL, " +
                    "`endTime` TEXT NOT NULL, " +
                    "`daysOfWeek` TEXT NOT NULL, " +
                    "`expired` INTEGER NOT NULL, " +
                    "`createdAt` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`guestId`) REFERENCES `Guest`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                    " )"
            )
            // guestId is the foreign key into Guest, and this index serves lookups and cascades by
            // guest. hostResidencyId and hostUnitId on Guest have no foreign keys.
            database.execSQL("CREATE INDEX `index_VirtualKey_guestId` ON `VirtualKey` (`guestId`)")
            
            // Create BuildingAccessOption table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `BuildingAccessOption` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`buildingId` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
            )
            
            // Create VirtualKeyAccessOption table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `VirtualKeyAccessOption` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`virtualKeyId` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`buildingId` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`virtualKeyId`) REFERENCES `VirtualKey`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                    " )"
            )
            // When foreign keys are enforced, deleting a Guest cascades to its VirtualKey rows,
            // and deleting a VirtualKey cascades in turn to its access options.
            database.execSQL("CREATE INDEX `index_VirtualKeyAccessOption_virtualKeyId` ON `VirtualKeyAccessOption` (`virtualKeyId`)")
        }
    }
    
    // Migration 21 to 22 - Rename rule columns to routine
    val migration21To22 = object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Rename tables
            database.execSQL("ALTER TABLE RoutineAction RENAME TO RoutineAction_old")
            // Both tables are renamed before either new table is created, because the new tables
            // reuse the names RoutineAction and RoutineTrigger.
            database.execSQL("ALTER TABLE RoutineTrigger RENAME TO RoutineTrigger_old")
            
            // Create new tables with renamed columns
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `RoutineAction` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`device` INTEGER, " +
                    "`room` INTEGER, " +
                    "`routine` INTEGER, " +
                    "`feature` INTEGER, " +
                    "`active` INTEGER NOT NULL, " +
                    "`value` REAL NOT NULL, " +
                    "`canDelete` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`routine`) REFERENCES `Routine`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                    " )"
            )
            
            // This is the previous layout with rule renamed to routine. device, room, routine,
            // value and condition are NOT NULL, so each old row needs values there for the copy to
            // succeed.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `RoutineTrigger` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`device` INTEGER NOT NULL, " +
                    "`room` INTEGER NOT NULL, " +
                    "`routine` INTEGER NOT NULL, " +
                    "`feature` INTEGER, " +
                    "`generic` INTEGER, " +
                    "`value` REAL NOT NULL, " +
                    "`condition` INTEGER NOT NULL, " +
                    "`operator` TEXT, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`routine`) REFERENCES `Routine`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                    " )"
            )
            
            // Copy data with new column names
            database.execSQL(
                "INSERT INTO `RoutineAction` (id, device, room, routine, feature, active, value, canDelete) " +
                    "SELECT id, device, room, rule, feature, active, value, canDelete FROM `RoutineAction_old`"
            )
            
            // Values move by position, so each old rule lands in routine: a trigger with rule 3
            // becomes routine 3.
            database.execSQL(
                "INSERT INTO `RoutineTrigger` (id, device, room, routine, feature, generic, value, condition, operator) " +
                    "SELECT id, device, room, rule, feature, generic, value, condition, operator FROM `RoutineTrigger_old`"
            )
            
            // Drop old tables and create new indices
            database.execSQL("DROP TABLE `RoutineAction_old`")
            database.execSQL("DROP TABLE `RoutineTrigger_old`")
            // The rule-named indexes belonged to the dropped _old tables and went with them. These
            // drops guard the names before the routine-named indexes are created.
            database.execSQL("DROP INDEX IF EXISTS index_RoutineAction_rule")
            database.execSQL("DROP INDEX IF EXISTS index_RoutineTrigger_rule")
            database.execSQL("CREATE INDEX `index_RoutineAction_routine` ON `RoutineAction` (`routine`)")
            database.execSQL("CREATE INDEX `index_RoutineTrigger_routine` ON `RoutineTrigger` (`routine`)")
        }
    }
    
    // Migration 22 to 23 - Recreate Unit table with unitTemplate columns
    val migration22To23 = object : Migration(22, 23) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The legacy rename keeps foreign keys that name Unit, such as Hub's, pointing at the
            // rebuilt table instead of Unit_old.
            database.execSQL("PRAGMA legacy_alter_table=ON")
            database.execSQL("ALTER TABLE `Unit` RENAME TO `Unit_old`")
            database.execSQL("PRAGMA legacy_alter_table=OFF")
            
            // The unitDescription_ columns become unitTemplate_ columns. demoUnit,
            // provisionedStatus, the count columns, floorPlanUri and unitDescription_floorPlanUri
            // are dropped with Unit_old.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Unit` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`building` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`unitTemplate_id` INTEGER NOT NULL, " +
                    "`unitTemplate_facilityDescription` INTEGER NOT NULL, " +
                    "`unitTemplate_name` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
            )
            
            // Columns map by position, so a unit with unitDescription_id 2 keeps 2 as
            // unitTemplate_id, and the same holds for the facilityDescription and name columns.
            database.execSQL(
                "INSERT INTO `Unit` (id, building, name, unitTemplate_id, " +
                    "unitTemplate_facilityDescription, unitTemplate_name) " +
                    "SELECT id, building, name, unitDescription_id, " +
                    "unitDescription_facilityDescription, unitDescription_name FROM `Unit_old`"
            )
            
            database.execSQL("DROP TABLE `Unit_old`")
        }
    }
    
    // Migration 23 to 24 - Recreate Routine table with only the listed columns
    val migration23To24 = object : Migration(23, 24) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The legacy rename lets RoutineAction and RoutineTrigger keep naming Routine in their
            // foreign keys, so they bind to the rebuilt table.
            database.execSQL("PRAGMA legacy_alter_table=ON")
            database.execSQL("ALTER TABLE `Routine` RENAME TO `Routine_old`")
            database.execSQL("PRAGMA legacy_alter_table=OFF")
            
            // The twelve listed columns are kept, and any other Routine column is discarded with
            // Routine_old. notify and routineTriggerType do not exist yet; later steps add them.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Routine` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`unit` INTEGER, " +
                    "`name` TEXT NOT NULL, " +
                    "`description` TEXT, " +
                    "`active` INTEGER NOT NULL, " +
                    "`anyTrigger` INTEGER NOT NULL, " +
                    "`daysOfWeek` TEXT NOT NULL, " +
                    "`startTime` TEXT, " +
                    "`endTime` TEXT, " +
                    "`email` INTEGER NOT NULL, " +
                    "`allDay` INTEGER NOT NULL, " +
                    "`sceneActionId` INTEGER, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
            )
            
            // All twelve columns come from Routine_old. active, anyTrigger, daysOfWeek, email and
            // allDay are NOT NULL with no default, so a null in any of them makes the insert
            // throw.
            database.execSQL(
                "INSERT INTO `Routine` (id, unit, name, description, active, anyTrigger, " +
                    "daysOfWeek, startTime, endTime, email, allDay, sceneActionId) " +
                    "SELECT id, unit, name, description, active, anyTrigger, " +
                    "daysOfWeek, startTime, endTime, email, allDay, sceneActionId FROM `Routine_old`"
            )
            
            database.execSQL("DROP TABLE `Routine_old`")
        }
    }
    
    // Migration 24 to 25 - Add RecentRoutine table and timezoneName column to Building
    val migration24To25 = object : Migration(24, 25) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite assigns RecentRoutine ids and never reuses them. routineId is a plain integer
            // with no foreign key, so deleting a Routine does not cascade to these rows.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `RecentRoutine` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`timestamp` TEXT NOT NULL, " +
                    "`routineId` INTEGER NOT NULL, " +
                    "`routineName` TEXT NOT NULL, " +
                    "`routineActive` INTEGER NOT NULL" +
                    ")"
            )
            // Existing buildings get an empty timezoneName, because a NOT NULL text column needs a
            // default when it is added.
            database.execSQL("ALTER TABLE `Building` ADD COLUMN timezoneName TEXT NOT NULL DEFAULT ''")
        }
    }
    
    // Migration 25 to 26 - Add phoneNumber column to Account
    val migration25To26 = object : Migration(25, 26) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // phoneNumber is nullable, so existing accounts get null.
            database.execSQL("ALTER TABLE `Account` ADD COLUMN phoneNumber TEXT")
        }
    }
    
    // Migration 26 to 27 - Add Integration table
    val migration26To27 = object : Migration(26, 27) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Only id is unique in Integration; clientId can repeat across rows.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Integration` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`clientId` TEXT NOT NULL, " +
                    "`clientName` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
            )
        }
    }
    
    // Migration 27 to 28 - Add thirdPartyUrl column to Device
    val migration27To28 = object : Migration(27, 28) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // thirdPartyUrl is nullable, so existing devices get null.
            database.execSQL("ALTER TABLE `Device` ADD COLUMN thirdPartyUrl TEXT")
        }
    }
    
    // Migration 28 to 29 - Add isInARoutine column to Scene
    val migration28To29 = object : Migration(28, 29) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every existing scene starts with isInARoutine = 0.
            database.execSQL("ALTER TABLE `Scene` ADD COLUMN isInARoutine INTEGER NOT NULL DEFAULT 0")
        }
    }
    
    // Migration 29 to 30 - Add hasPassword column to Account
    val migration29To30 = object : Migration(29, 30) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every existing account starts with hasPassword = 0.
            database.execSQL("ALTER TABLE `Account` ADD COLUMN hasPassword INTEGER NOT NULL DEFAULT 0")
        }
    }
    
    // Migration 30 to 31 - Add featureTypeCategory column to RoutineTrigger and create FeatureTypeTrigger table
    val migration30To31 = object : Migration(30, 31) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Create new RoutineTrigger table with non-null feature column and new featureTypeCategory column
            database.execSQL("ALTER TABLE `RoutineTrigger` RENAME TO `RoutineTrigger_old`")
            // This rebuild makes feature and operator NOT NULL, adds featureTypeCategory with
            // default '', and drops the generic column.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `RoutineTrigger` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`device` INTEGER NOT NULL, " +
                    "`room` INTEGER NOT NULL, " +
                    "`routine` INTEGER NOT NULL, " +
                    "`feature` INTEGER NOT NULL, " +
                    "`featureTypeCategory` TEXT NOT NULL DEFAULT '', " +
                    "`value` REAL NOT NULL, " +
                    "`condition` INTEGER NOT NULL, " +
                    "`operator` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`routine`) REFERENCES `Routine`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                    " )"
            )
            // featureTypeCategory is not copied, so every old trigger gets ''. Because feature and
            // operator are now NOT NULL, an old row with a null in either makes this insert throw
            // and the upgrade stops.
            database.execSQL("INSERT INTO `RoutineTrigger` (id, device, room, routine, feature, value, condition, operator) " +
                "SELECT id, device, room, routine, feature, value, condition, operator FROM `RoutineTrigger_old`")
            database.execSQL("DROP TABLE `RoutineTrigger_old`")
            // The old routine index moved with the rename and was dropped with RoutineTrigger_old,
            // so the new index can reuse the same name.
            database.execSQL("DROP INDEX IF EXISTS `index_RoutineTrigger_routine`")
            database.execSQL("CREATE INDEX `index_RoutineTrigger_routine` ON `RoutineTrigger` (`routine`)")

            // Create FeatureTypeTrigger table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `FeatureTypeTrigger` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`routine` INTEGER NOT NULL, " +
                    "`featureTypeCategory` TEXT NOT NULL, " +
                    "`value` REAL NOT NULL, " +
                    "`condition` INTEGER NOT NULL, " +
                    "`operator` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`routine`) REFERENCES `Routine`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                    " )"
            )
            // IF NOT EXISTS makes this a no-op if an index with this name is already present.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_FeatureTypeTrigger_routine` ON `FeatureTypeTrigger` (`routine`)")

            // Add routineTriggerType column to Routine table
            database.execSQL("ALTER TABLE `Routine` ADD COLUMN routineTriggerType TEXT NOT NULL DEFAULT ''")
        }
    }

    val migration31To32 = object : Migration(31, 32) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // message is nullable, so existing virtual keys get null.
            database.execSQL("ALTER TABLE `VirtualKey` ADD COLUMN message TEXT")
        }
    }

    val migration32To33 = object : Migration(32, 33) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The rename keeps the rows readable as VirtualKeyAccessOption_old while the new
            // definition takes the name.
            database.execSQL("ALTER TABLE `VirtualKeyAccessOption` RENAME TO `VirtualKeyAccessOption_old`")
            // id becomes an AUTOINCREMENT key assigned by SQLite. accessOptionId has no uniqueness
            // constraint, so the same access option id can appear in several rows, for example
            // under different virtual keys.
            database.execSQL("CREATE TABLE IF NOT EXISTS `VirtualKeyAccessOption` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accessOptionId` INTEGER NOT NULL, `virtualKeyId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `buildingId` INTEGER NOT NULL, FOREIGN KEY(`virtualKeyId`) REFERENCES `VirtualKey`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // id is left out of the target list, so SQLite numbers the copied rows while the old
            // id moves into accessOptionId. For example, old rows with ids 7 and 12 get fresh ids
            // 1 and 2, in the order the SELECT returns them, and accessOptionId 7 and 12.
            database.execSQL("INSERT INTO `VirtualKeyAccessOption` (accessOptionId, virtualKeyId, name, description, buildingId) SELECT id, virtualKeyId, name, description, buildingId FROM `VirtualKeyAccessOption_old`")
            database.execSQL("DROP TABLE `VirtualKeyAccessOption_old`")
            // The old index went with the dropped table. The drop and the IF NOT EXISTS create
            // make sure exactly one index with this name ends up on the new table.
            database.execSQL("DROP INDEX IF EXISTS `index_VirtualKeyAccessOption_virtualKeyId`")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_VirtualKeyAccessOption_virtualKeyId` ON `VirtualKeyAccessOption` (`virtualKeyId`)")
        }
    }

    // Migration 33 to 34 - Add notify column to Routine
    val migration33To34 = object : Migration(33, 34) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every existing routine starts with notify = 0.
            database.execSQL("ALTER TABLE `Routine` ADD COLUMN notify INTEGER NOT NULL DEFAULT 0")
        }
    }

    val migration34To35 = object : Migration(34, 35) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Neither Notification nor NotificationPreference declares a foreign key; residentId
            // is a plain integer.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Notification` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`read` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`body` TEXT NOT NULL, " +
                    "`sentAt` TEXT NOT NULL, " +
                    "`category` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `NotificationPreference` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`residentId` INTEGER NOT NULL, " +
                    "`notifyType` TEXT NOT NULL, " +
                    "`email` INTEGER NOT NULL, " +
                    "`push` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
            )
        }
    }

    val migration35To36 = object : Migration(35, 36) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Create DoorCodeDetail table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `DoorCodeDetail` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`deviceId` INTEGER NOT NULL, " +
                    "`unitId` INTEGER NOT NULL, " +
                    "`pinCode` TEXT, " +
                    "`isCodeSet` INTEGER NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`deviceId`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , " +
                    "FOREIGN KEY(`unitId`) REFERENCES `Unit`(`id`) ON UPDATE CASCADE ON DELETE CASCADE " +
                    ")"
            )
            
            // Create indices for DoorCodeDetail
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_DoorCodeDetail_deviceId` ON `DoorCodeDetail` (`deviceId`)")
            // Each of the two foreign keys gets its own index. Deleting either the Device or the
            // Unit cascades to its DoorCodeDetail rows.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_DoorCodeDetail_unitId` ON `DoorCodeDetail` (`unitId`)")
        }
    }

    /**
     * Unlike the earlier Device rebuilds, this one creates Device_tmp, copies into it, drops
     * Device and renames Device_tmp to Device. Device itself is never renamed, so foreign keys in
     * other tables that name Device keep that name without the legacy_alter_table switch. paired
     * is not copied, so every device comes out with active = 0.
     */
    val migration36To37 = object : Migration(36, 37) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Create new Device_tmp table with an active column in place of paired
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Device_tmp` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`room` INTEGER, " +
                    "`name` TEXT, " +
                    "`active` INTEGER NOT NULL DEFAULT 0, " +
                    "`icon` TEXT, " +
                    "`category` TEXT, " +
                    "`movable` INTEGER NOT NULL, " +
                    "`triggerTags` TEXT NOT NULL, " +
                    "`thirdPartyUrl` TEXT, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`room`) REFERENCES `Room`(`id`) " +
                        "ON UPDATE CASCADE ON DELETE CASCADE " +
                    ")"
            )

            // Copy data from old Device table
            database.execSQL(
                "INSERT INTO `Device_tmp` (id, room, name, icon, category, movable, triggerTags, thirdPartyUrl) " +
                    "SELECT id, room, name, icon, category, movable, triggerTags, thirdPartyUrl FROM `Device`"
            )

            // Drop old Device table
            database.execSQL("DROP TABLE `Device`")

            // Rename new table to Device
            database.execSQL("ALTER TABLE `Device_tmp` RENAME TO `Device`")

            // Recreate index
            database.execSQL("DROP INDEX IF EXISTS `index_Device_room`")
            // Dropping Device removed its index, so the IF EXISTS drop above finds nothing and
            // this statement builds the index on the renamed table.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Device_room` ON `Device` (`room`)")
        }
    }

    val migration37To38 = object : Migration(37, 38) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every existing residency gets buildingId 0, because a NOT NULL column needs a
            // default when it is added.
            database.execSQL("ALTER TABLE `Residency` ADD COLUMN `buildingId` INTEGER NOT NULL DEFAULT 0")
        }
    }

    val migration38To39 = object : Migration(38, 39) {
        // The new table holds key strings under ids that SQLite assigns and never reuses.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Create SaltoSvnMobileKey table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `SaltoSvnMobileKey` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`key` TEXT NOT NULL" +
                    ")"
            )
        }
    }
    
    /**
     * Unit is rebuilt in the same create, copy, drop, rename order as the 36 to 37 step, keeping
     * only id, building and name and dropping the unitTemplate_ columns. Unit itself is never
     * renamed, so foreign keys that name Unit, such as Hub's and DoorCodeDetail's, keep that name
     * without the legacy_alter_table switch.
     */
    val migration39To40 = object : Migration(39, 40) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Create new Unit_tmp table with only the id, building and name columns
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Unit_tmp` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`building` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
            )

            // Copy data from old Unit table
            database.execSQL(
                "INSERT INTO `Unit_tmp` (id, building, name) " +
                    "SELECT id, building, name FROM `Unit`"
            )

            // Drop old Unit table
            database.execSQL("DROP TABLE `Unit`")

            // Rename new table to Unit
            database.execSQL("ALTER TABLE `Unit_tmp` RENAME TO `Unit`")
        }
    }
    
    // Migration to add UnitDataRetention and DataRetentionPeriod tables
    val migration40To41 = object : Migration(40, 41) {
        // The retentionPeriod_ columns store one period inline in each UnitDataRetention row,
        // while DataRetentionPeriod holds periods as separate rows. Neither table declares a
        // foreign key.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Create UnitDataRetention table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `UnitDataRetention` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`unitId` INTEGER NOT NULL, " +
                    "`retentionPeriod_id` INTEGER NOT NULL, " +
                    "`retentionPeriod_name` TEXT NOT NULL, " +
                    "`retentionPeriod_days` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
            )
            
            // Create DataRetentionPeriod table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `DataRetentionPeriod` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`days` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
            )
        }
    }
    
    // Migration to add temperatureUnits column to Building table
    val migration41To42 = object : Migration(41, 42) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing buildings get an empty temperatureUnits string, because the column is NOT
            // NULL.
            database.execSQL("ALTER TABLE `Building` ADD COLUMN `temperatureUnits` TEXT NOT NULL DEFAULT ''")
        }
    }
    
    // Migration to add AlexaForResidentialResidentLink table
    val migration42To43 = object : Migration(42, 43) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // unitId is both the primary key and a cascading foreign key to Unit, so there is at
            // most one link row per unit, and it is removed when the unit is deleted. The
            // linkedResident_ columns repeat the Residency column names and are all nullable, so a
            // link with no resident stores nulls there.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `AlexaForResidentialResidentLink` (" +
                    "`unitId` INTEGER NOT NULL, " +
                    "`status` TEXT NOT NULL, " +
                    "`linkUrl` TEXT, " +
                    "`linkedResident_id` INTEGER, " +
                    "`linkedResident_accountId` INTEGER, " +
                    "`linkedResident_unit` INTEGER, " +
                    "`linkedResident_buildingId` INTEGER, " +
                    "`linkedResident_unitName` TEXT, " +
                    "`linkedResident_dateFrom` TEXT, " +
                    "`linkedResident_dateTo` TEXT, " +
                    "`linkedResident_tenant` INTEGER, " +
                    "`linkedResident_unitAdmin` INTEGER, " +
                    "`linkedResident_suspended` INTEGER, " +
                    "`linkedResident_email` TEXT, " +
                    "`linkedResident_firstName` TEXT, " +
                    "`linkedResident_lastName` TEXT, " +
                    "PRIMARY KEY(`unitId`), " +
                    "FOREIGN KEY(`unitId`) REFERENCES `Unit`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                    " )"
            )
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_AlexaForResidentialResidentLink_unitId` ON `AlexaForResidentialResidentLink` (`unitId`)")
        }
    }
    
    // Migration to add valuePending column to Feature table
    val migration43To44 = object : Migration(43, 44) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every existing feature starts with valuePending = 0.
            database.execSQL("ALTER TABLE `Feature` ADD COLUMN `valuePending` INTEGER NOT NULL DEFAULT 0")
        }
    }
}
