/*
 * Declares the Room database's access point to the app's data access objects. There is one
 * abstract accessor per DAO, and a concrete subclass of this RoomDatabase must supply every
 * implementation. Beyond what RoomDatabase itself provides, the class holds no state or logic.
 * Most accessor names and return types line up, but a few differ, so read each return type rather
 * than the name.
 */
package com.sollarix.core.repository.db;

import androidx.room.RoomDatabase;

import alexaforresidential.AlexaForResidentialDao;
import app.accessoption.dao.BuildingAccessOptionDao;
import app.accessoption.dao.VirtualKeyAccessOptionDao;
import app.assortment.AssortmentDao;
import app.db.trigger.FeatureTypeTriggerDao;
import app.db.trigger.RoutineTriggerDao;
import app.doorcode.DoorCodeDao;
import app.repository.notification.NotificationDao;
import app.repository.notification.NotificationPreferenceDao;
import app.repository.routine.RecentRoutineDao;
import app.repository.routine.RoutineDao;
import app.repository.scene.BaseSceneDao;
import app.residency.ResidencyDao;
import com.sollarix.core.repository.auth.AuthPairDao;
import com.sollarix.core.repository.feature.FeatureDao;
import dao.EventTypeDao;
import dao.GuestDao;
import dao.RoutineActionDao;
import dao.SceneActionDao;
import device.AbstractDeviceDao;
import hub.HubDao;
import integration.IntegrationDao;
import oauth.OAuthDao;
import recent.RecentDao;
import retention.DataRetentionPeriodDao;
import retention.UnitDataRetentionDao;
import rooms.RoomDao;
import saltosvn.SaltoSvnMobileKeyDao;
import virtualkey.VirtualKeyDao;

/**
 * Room database exposing the app's DAOs.
 */
public abstract class SollarixDatabase extends RoomDatabase {
  /**
   * Returns dao.BuildingDao, which is a different type from the building.BuildingDao returned by
   * buildingDao below. The fully qualified names are what keep the two apart.
   */
  public abstract dao.BuildingDao accountDao();
  public abstract AlexaForResidentialDao authDeviceDao();
  public abstract AssortmentDao assortmentDao();
  public abstract AuthPairDao authPairDao();
  public abstract BuildingAccessOptionDao buildingAccessOptionDao();
  public abstract building.BuildingDao buildingDao();
  public abstract DataRetentionPeriodDao retentionEventDao();
  /**
   * Callers see only the AbstractDeviceDao type here. DeviceDao in the device repository package
   * is a class extending that type.
   */
  public abstract AbstractDeviceDao deviceDao();
  public abstract DoorCodeDao doorCodeDao();
  public abstract EventTypeDao eventTypeDao();
  public abstract FeatureDao featureDao();
  public abstract FeatureTypeTriggerDao featureTypeTriggerDao();
  public abstract GuestDao guestDao();
  public abstract HubDao hubDao();
  public abstract IntegrationDao integrationDao();
  public abstract NotificationDao notificationDao();
  public abstract NotificationPreferenceDao notificationPreferenceDao();
  public abstract OAuthDao oAuthDao();
  /**
   * The accessor named deviceRetentionDao returns a RecentDao. Retention types come from
   * retentionEventDao (DataRetentionPeriodDao) and retentionPolicyDao (UnitDataRetentionDao).
   */
  public abstract RecentDao deviceRetentionDao();
  public abstract RecentRoutineDao recentRoutineDao();
  public abstract ResidencyDao residencyDao();
  public abstract RoomDao roomDao();
  public abstract RoutineActionDao routineActionDao();
  public abstract RoutineDao routineDao();
  public abstract RoutineTriggerDao routineTriggerDao();
  public abstract SaltoSvnMobileKeyDao saltoSvnMobileKeyDao();
  public abstract SceneActionDao sceneActionDao();
  public abstract BaseSceneDao baseSceneDao();
  public abstract app.repository.unit.BaseDao unitDao();
  public abstract UnitDataRetentionDao retentionPolicyDao();
  public abstract VirtualKeyAccessOptionDao virtualKeyAccessOptionDao();
  public abstract VirtualKeyDao virtualKeyDao();
}
