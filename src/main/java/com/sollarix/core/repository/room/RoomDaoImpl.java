/*
 * Reads and writes the Room table and builds rooms with their devices and each device's features,
 * on a shared RoomDatabase. Single-table writes use an insert-or-ignore adapter, an update-by-id
 * adapter, a shared DELETE statement or per-call id-list statements, each inside a transaction.
 * The two LiveData reads first collect room ids from the room cursor, then call loadDevices, which
 * gathers device ids and calls loadFeatures. Each loader fills lists that its caller created and
 * keyed by id, so results flow back through shared list objects rather than return values. Both
 * LiveData queries run again when Feature, Device or room change.
 */
package com.sollarix.core.repository.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import app.network.EnumConverters;
import rooms.RoomDao;

import com.sollarix.core.model.device.Device;
import com.sollarix.core.model.device.DeviceCategory;
import com.sollarix.core.model.device.DeviceWithFeatures;
import com.sollarix.core.model.feature.Feature;
import com.sollarix.core.model.room.Room;
import com.sollarix.core.model.room.RoomWithDevices;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;

/**
 * Data access for the Room table and for rooms loaded together with their devices and each
 * device's features. Writes follow the same pattern throughout: setTransactionSuccessful() only after the work returns,
 * endTransaction() always in a finally.
 */
@SuppressWarnings("unchecked")
public final class RoomDaoImpl extends RoomDao {
  /**
   * Database that all adapters, loaders and LiveData queries use; the nested loads inside the
   * LiveData callables run within transactions opened on it.
   */
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<Room> __updateAdapterOfRoom;

  /**
   * Used only on the read path in loadDevices, to turn stored text into a DeviceCategory and to
   * turn the stored triggerTags text into a list.
   */
  private final EnumConverters converter = new EnumConverters();

  private final EntityInsertionAdapter<Room> __insertionAdapterOfRoom;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RoomDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoom = new EntityInsertionAdapter<Room>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that would break a constraint and keeps any stored row it clashed
        // with, instead of failing the insert.
        return "INSERT OR IGNORE INTO `Room` (`id`,`unit`,`defaultName`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Room value) {
        // Indices follow the column list: id 1, unit 2, defaultName 3, name 4. A null name or
        // defaultName takes the bindNull path.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getUnit());
        if (value.getDefaultName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDefaultName());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
      }
    };
    this.__updateAdapterOfRoom = new EntityDeletionOrUpdateAdapter<Room>(__db) {
      @Override
      public String createQuery() {
        // The id is bound at 1 and again at 5 from the same getId(), so the row found by id keeps
        // that id; OR ABORT turns a constraint violation into an error.
        return "UPDATE OR ABORT `Room` SET `id` = ?,`unit` = ?,`defaultName` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Room value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getUnit());
        if (value.getDefaultName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDefaultName());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        statement.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Names the same table as `Room` in the adapters, since SQLite compares table names
        // without regard to case.
        final String _query = "DELETE FROM room";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list; the converter this class uses is created as its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills the list stored under each room id key in _map with that room's devices, each with its
   * features attached. The lists belong to the caller, so nothing is returned, and a key with no
   * devices keeps its list as it was.
   */
  private void loadDevices(final LongSparseArray<ArrayList<DeviceWithFeatures>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 bound arguments.
    if (_map.size() > 999) {
      // Example: 2500 keys give chunks of 999, 999 and 502, each loaded by a recursive call. The
      // chunk maps hold the very same list objects as _map, so the recursive calls fill the
      // caller's lists directly.
      LongSparseArray<ArrayList<DeviceWithFeatures>> _tmpInnerMap = new LongSparseArray<ArrayList<DeviceWithFeatures>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is loaded and a fresh map started; the counter resets so the next 999 keys
        // form the next chunk.
        if (_tmpIndex == 999) {
          loadDevices(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceWithFeatures>>(999);
          _tmpIndex = 0;
        }
      }
      // Loads the last, partial chunk; skipped when the key count is an exact multiple of 999.
      if (_tmpIndex > 0) {
        loadDevices(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`room`,`name`,`active`,`icon`,`category`,`movable`,`triggerTags`,`thirdPartyUrl` FROM `Device` WHERE `room` IN (");
    final int _inputSize = _map.size();
    // One placeholder per room id, bound in the map's key order: for keys 3 and 7 the list reads
    // (?,?) with 3 at 1 and 7 at 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "room");
      // Without a room column in the result, rows cannot be grouped by room, so the method returns
      // and every list stays unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfMovable = CursorUtil.getColumnIndexOrThrow(_cursor, "movable");
      final int _cursorIndexOfTriggerTags = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerTags");
      final int _cursorIndexOfThirdPartyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdPartyUrl");
      // Device id to its feature list, filled in two steps: this first pass adds one empty list
      // per distinct device id, then loadFeatures appends that device's features.
      final LongSparseArray<ArrayList<Feature>> _mapFeature = new LongSparseArray<ArrayList<Feature>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<Feature> _tmpFeaturesCollection = _mapFeature.get(_tmpKey);
        if (_tmpFeaturesCollection == null) {
          _tmpFeaturesCollection = new ArrayList<Feature>();
          _mapFeature.put(_tmpKey, _tmpFeaturesCollection);
        }
      }
      // Rewinds to before the first row so the second while loop, which builds the devices, sees
      // every row again after the id pass.
      _cursor.moveToPosition(-1);
      // Fills each list in _mapFeature with the features whose device column equals that list's
      // key.
      loadFeatures(_mapFeature);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // Finds the list for this row's room; a row whose room is not a key gets no device added.
        final ArrayList<DeviceWithFeatures> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final DeviceWithFeatures _item_1;
          final Device _tmpDevice;
          // The device becomes null only when every selected column is NULL; a single non-null
          // column is enough to build a full Device.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRoom) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfMovable) && _cursor.isNull(_cursorIndexOfTriggerTags) && _cursor.isNull(_cursorIndexOfThirdPartyUrl))) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpRoom;
            if (_cursor.isNull(_cursorIndexOfRoom)) {
              _tmpRoom = null;
            } else {
              _tmpRoom = _cursor.getLong(_cursorIndexOfRoom);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            // Any nonzero active value reads as true.
            _tmpActive = _tmp != 0;
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final DeviceCategory _tmpCategory;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
            }
            _tmpCategory = RoomDaoImpl.this.converter.parseDeviceCategory(_tmp_1);
            final boolean _tmpMovable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMovable);
            _tmpMovable = _tmp_2 != 0;
            final List<String> _tmpTriggerTags;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTriggerTags)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTriggerTags);
            }
            // The triggerTags text, which may be null, is turned into a list by the converter.
            _tmpTriggerTags = RoomDaoImpl.this.converter.splitColonSeparated(_tmp_3);
            final String _tmpThirdPartyUrl;
            if (_cursor.isNull(_cursorIndexOfThirdPartyUrl)) {
              _tmpThirdPartyUrl = null;
            } else {
              _tmpThirdPartyUrl = _cursor.getString(_cursorIndexOfThirdPartyUrl);
            }
            _tmpDevice = new Device(_tmpId,_tmpRoom,_tmpName,_tmpActive,_tmpIcon,_tmpCategory,_tmpMovable,_tmpTriggerTags,_tmpThirdPartyUrl);
          }  else  {
            _tmpDevice = null;
          }
          // Found by this row's device id; the empty fallback list is not put into _mapFeature.
          ArrayList<Feature> _tmpFeaturesCollection_1 = _mapFeature.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpFeaturesCollection_1 == null) {
            _tmpFeaturesCollection_1 = new ArrayList<Feature>();
          }
          _item_1 = new DeviceWithFeatures(_tmpDevice);
          // features is set after construction, so the DeviceWithFeatures holds the same list
          // object loadFeatures filled.
          _item_1.features = _tmpFeaturesCollection_1;
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<Long> insertAndReturnIdsList(final List<? extends Room> user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rooms are inserted in list order and their row ids returned in that order; an exception
      // part way through rolls back every insert of this call.
      final List<Long> _result = __insertionAdapterOfRoom.insertAndReturnIdsList(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends Room> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each room by its id within one transaction; an aborted update leaves
      // setTransactionSuccessful() unreached, so the earlier updates of this call are rolled back.
      __updateAdapterOfRoom.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Appends to each list in _map, keyed by device id, every Feature row whose device column equals
   * that key. It uses the same 999-key chunking and shared-list filling as loadDevices and returns
   * nothing.
   */
  private void loadFeatures(
      final LongSparseArray<ArrayList<Feature>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 bound arguments.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<Feature>> _tmpInnerMap = new LongSparseArray<ArrayList<Feature>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadFeatures(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Feature>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadFeatures(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`physical`,`device`,`value`,`valuePending`,`values`,`featureTypeName`,`eventTypeName`,`featureTypeSettable`,`isLight` FROM `Feature` WHERE `device` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a device column in the result, rows cannot be assigned to devices, so the lists
      // are left unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "physical");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfValuePending = CursorUtil.getColumnIndexOrThrow(_cursor, "valuePending");
      final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
      final int _cursorIndexOfFeatureTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "featureTypeName");
      final int _cursorIndexOfEventTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTypeName");
      final int _cursorIndexOfFeatureTypeSettable = CursorUtil.getColumnIndexOrThrow(_cursor, "featureTypeSettable");
      final int _cursorIndexOfIsLight = CursorUtil.getColumnIndexOrThrow(_cursor, "isLight");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose device id is a key are added; the WHERE clause already limits the rows
        // to those ids.
        final ArrayList<Feature> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Feature _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Long _tmpPhysical;
          if (_cursor.isNull(_cursorIndexOfPhysical)) {
            _tmpPhysical = null;
          } else {
            _tmpPhysical = _cursor.getLong(_cursorIndexOfPhysical);
          }
          final Long _tmpDevice;
          if (_cursor.isNull(_cursorIndexOfDevice)) {
            _tmpDevice = null;
          } else {
            _tmpDevice = _cursor.getLong(_cursorIndexOfDevice);
          }
          final Float _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            // value is read as a Float, and stays null when the column is NULL.
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
          }
          final boolean _tmpValuePending;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfValuePending);
          _tmpValuePending = _tmp != 0;
          final String _tmpValues;
          if (_cursor.isNull(_cursorIndexOfValues)) {
            _tmpValues = null;
          } else {
            _tmpValues = _cursor.getString(_cursorIndexOfValues);
          }
          final String _tmpFeatureTypeName;
          if (_cursor.isNull(_cursorIndexOfFeatureTypeName)) {
            _tmpFeatureTypeName = null;
          } else {
            _tmpFeatureTypeName = _cursor.getString(_cursorIndexOfFeatureTypeName);
          }
          final String _tmpEventTypeName;
          if (_cursor.isNull(_cursorIndexOfEventTypeName)) {
            _tmpEventTypeName = null;
          } else {
            _tmpEventTypeName = _cursor.getString(_cursorIndexOfEventTypeName);
          }
          final Boolean _tmpFeatureTypeSettable;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFeatureTypeSettable)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfFeatureTypeSettable);
          }
          // Keeps three states: NULL stays null, 0 becomes false, and any other number becomes
          // true.
          _tmpFeatureTypeSettable = _tmp_1 == null ? null : _tmp_1 != 0;
          final boolean _tmpIsLight;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLight);
          _tmpIsLight = _tmp_2 != 0;
          _item_1 = new Feature(_tmpId,_tmpPhysical,_tmpDevice,_tmpValue,_tmpValuePending,_tmpValues,_tmpFeatureTypeName,_tmpEventTypeName,_tmpFeatureTypeSettable,_tmpIsLight);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<RoomWithDevices> getRoomWithDevices(final long roomId) {
    // roomId is bound once, here; each run of the callable reuses this same bound query.
    final String _sql = "SELECT * FROM room WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    // A change in any of the three watched tables runs the whole load again, room, devices and
    // features; the true flag marks the callable as transactional, matching the transaction that
    // call() opens.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Feature","Device","room"}, true, new Callable<RoomWithDevices>() {
      @Override
      public RoomWithDevices call() throws Exception {
        // The room query and both nested loads sit between the same beginTransaction() and endTransaction(). setTransactionSuccessful() is reached
        // only if all of them finish.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultName");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // Room id to its device list: this first pass creates one list per distinct room id,
            // so loadDevices has lists to fill.
            final LongSparseArray<ArrayList<DeviceWithFeatures>> _mapDeviceWithFeatures = new LongSparseArray<ArrayList<DeviceWithFeatures>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DeviceWithFeatures> _tmpDevicesCollection = _mapDeviceWithFeatures.get(_tmpKey);
              if (_tmpDevicesCollection == null) {
                _tmpDevicesCollection = new ArrayList<DeviceWithFeatures>();
                _mapDeviceWithFeatures.put(_tmpKey, _tmpDevicesCollection);
              }
            }
            // Rewinds so the result step below can read rows from the start after the key pass.
            _cursor.moveToPosition(-1);
            loadDevices(_mapDeviceWithFeatures);
            final RoomWithDevices _result;
            // Only the first row becomes the result; when no row matches, the LiveData receives
            // null.
            if(_cursor.moveToFirst()) {
              final Room _tmpRoom;
              // The Room is null only when all four columns are NULL.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfDefaultName) && _cursor.isNull(_cursorIndexOfName))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpUnit;
                _tmpUnit = _cursor.getLong(_cursorIndexOfUnit);
                final String _tmpDefaultName;
                if (_cursor.isNull(_cursorIndexOfDefaultName)) {
                  _tmpDefaultName = null;
                } else {
                  _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _tmpRoom = new Room(_tmpId,_tmpUnit,_tmpDefaultName,_tmpName);
              }  else  {
                _tmpRoom = null;
              }
              // Devices come from the list loadDevices filled for this id; the empty fallback
              // covers an id absent from the map.
              ArrayList<DeviceWithFeatures> _tmpDevicesCollection_1 = _mapDeviceWithFeatures.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpDevicesCollection_1 == null) {
                _tmpDevicesCollection_1 = new ArrayList<DeviceWithFeatures>();
              }
              _result = new RoomWithDevices(_tmpRoom);
              _result.devices = _tmpDevicesCollection_1;
            } else {
              _result = null;
            }
            // Reached only after the room read and all nested loads finished without throwing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // release() runs only when this callable is finalized, because each re-run reuses the same bound
        // statement.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RoomWithDevices>> getRoomsWithDevicesByUnit(final long unitId) {
    final String _sql = "SELECT * FROM room WHERE unit = ?";
    // Rooms are selected by unit, so the result can hold many rows, each of which gets its own
    // devices.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Feature", "Device", "room"}, true, new Callable<List<RoomWithDevices>>() {
      @Override
      public List<RoomWithDevices> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultName");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // One entry per distinct room id across all rows; loadDevices then fetches devices for
            // all these rooms together, in chunks of at most 999 keys.
            final LongSparseArray<ArrayList<DeviceWithFeatures>> _mapDeviceWithFeatures = new LongSparseArray<ArrayList<DeviceWithFeatures>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DeviceWithFeatures> _tmpDevicesCollection = _mapDeviceWithFeatures.get(_tmpKey);
              if (_tmpDevicesCollection == null) {
                _tmpDevicesCollection = new ArrayList<DeviceWithFeatures>();
                _mapDeviceWithFeatures.put(_tmpKey, _tmpDevicesCollection);
              }
            }
            _cursor.moveToPosition(-1);
            loadDevices(_mapDeviceWithFeatures);
            // Presized to the row count; a unit with no rooms yields an empty list.
            final List<RoomWithDevices> _result = new ArrayList<RoomWithDevices>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomWithDevices _item;
              final Room _tmpRoom;
              // Same rule as in the single-room query: the Room is null only when all four columns
              // are NULL.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfDefaultName) && _cursor.isNull(_cursorIndexOfName))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpUnit;
                _tmpUnit = _cursor.getLong(_cursorIndexOfUnit);
                final String _tmpDefaultName;
                if (_cursor.isNull(_cursorIndexOfDefaultName)) {
                  _tmpDefaultName = null;
                } else {
                  _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _tmpRoom = new Room(_tmpId,_tmpUnit,_tmpDefaultName,_tmpName);
              }  else  {
                _tmpRoom = null;
              }
              ArrayList<DeviceWithFeatures> _tmpDevicesCollection_1 = _mapDeviceWithFeatures.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpDevicesCollection_1 == null) {
                _tmpDevicesCollection_1 = new ArrayList<DeviceWithFeatures>();
              }
              _item = new RoomWithDevices(_tmpRoom);
              // Each room gets the list that was filled for its own id.
              _item.devices = _tmpDevicesCollection_1;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAllExcept(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM room WHERE id NOT IN (");
    // Deletes every room whose id is not listed: ids [2, 5] give "DELETE FROM room WHERE id NOT IN
    // (?,?)", keeping rooms 2 and 5. SQLite accepts an empty list here, so an empty ids list
    // deletes every room.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the number of placeholders follows the size of the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Room user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id the insert reports for this single room.
      final long _result = __insertionAdapterOfRoom.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * super.upsert runs between beginTransaction() and endTransaction(). If it throws, setTransactionSuccessful() is skipped while endTransaction() still runs.
   */
  @Override
  public void upsert(final Room room) {
    __db.beginTransaction();
    try {
      super.upsert(room);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Room device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the one row whose id matches this room's id; if none matches, nothing changes.
      __updateAdapterOfRoom.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
