package com.sollarix.core.repository.db;

import androidx.room.RoomDatabase;

import accessoption.AccessOptionDao;
import accessoption.AccessOptionItemDao;
import account.AccountDao;
import app.assortment.AssortmentDao;
import assortment.AssortmentDetailDao;
import building.BuildingDao;
import app.accessoption.dao.BuildingAccessOptionDao;
import com.sollarix.core.repository.auth.AuthPairDao;
import com.sollarix.core.repository.feature.FeatureDao;
import daytrigger.DayTriggerDao;
import device.AbstractDeviceDao;
import app.doorcode.DoorCodeDao;
import app.db.trigger.FeatureTypeTriggerDao;
import app.guest.GuestDao;
import hub.HubDao;
import integration.IntegrationDao;
import maintenance.MaintenanceRequestDao;
import neighborhood.NeighborhoodDao;
import app.repository.notification.NotificationDao;
import app.repository.notification.NotificationPreferenceDao;
import oauth.OAuthDao;
import app.residency.ResidencyDao;
import room.RoomDao;
import dao.RoutineActionDao;
import app.repository.routine.RoutineDao;
import saltosvn.SaltoSvnMobileKeyDao;
import dao.SceneActionDao;
import scene.SceneDao;
import app.db.trigger.RoutineTriggerDao;
import trigger.TimeTriggerDao;
import unit.UnitDao;
import virtualkey.VirtualKeyDao;

/**
 * Room database exposing the app's DAOs.
 */
public abstract class SollarixDatabase extends RoomDatabase {
  /**
   * Each accessor is abstract; the concrete database Room builds supplies the DAO instance, so
   * DAOs are obtained from an opened database rather than constructed by callers.
   */
  public abstract SceneDao sceneDao();
  public abstract IntegrationDao integrationDao();
  public abstract RoomDao roomDao();
  public abstract AssortmentDao assortmentDao();
  public abstract AccessOptionDao accessOptionDao();
  public abstract AccountDao accountDao();
  public abstract GuestDao guestDao();
  public abstract BuildingAccessOptionDao buildingAccessOptionDao();
  public abstract DoorCodeDao doorCodeDao();
  public abstract AuthPairDao authPairDao();
  public abstract AccessOptionItemDao accessOptionItemDao();
  public abstract ResidencyDao residencyDao();
  public abstract AssortmentDetailDao assortmentDetailDao();
  /**
   * The return type is the abstract base, so callers reach only what AbstractDeviceDao declares,
   * not members a subclass such as DeviceDao adds.
   */
  public abstract AbstractDeviceDao deviceDao();
  public abstract HubDao hubDao();
  public abstract UnitDao unitDao();
  public abstract FeatureDao featureDao();
  public abstract RoutineTriggerDao routineTriggerDao();
  public abstract MaintenanceRequestDao maintenanceRequestDao();
  public abstract VirtualKeyDao virtualKeyDao();
  public abstract BuildingDao buildingDao();
  public abstract NotificationDao notificationDao();
  public abstract NotificationPreferenceDao notificationPreferenceDao();
  public abstract OAuthDao oAuthDao();
  public abstract RoutineDao routineDao();
  public abstract NeighborhoodDao neighborhoodDao();
  public abstract FeatureTypeTriggerDao featureTypeTriggerDao();
  public abstract DayTriggerDao dayTriggerDao();
  public abstract SceneActionDao sceneActionDao();
  public abstract RoutineActionDao routineActionDao();
  public abstract TimeTriggerDao timeTriggerDao();
  public abstract SaltoSvnMobileKeyDao saltoSvnMobileKeyDao();
}
