/*
 * Reads and writes Device rows and joins each device with its Feature rows. Writes bind a Device's
 * fields into reusable statements held in the fields, converting category and trigger tags through
 * EnumConverters, and each write runs in a transaction. The three read paths share the same join.
 * They select device rows, register each id in a LongSparseArray of empty lists, and let
 * loadFeatures fill those lists from the Feature table in chunks. Then they build one
 * DeviceWithFeatures per row, all inside one transaction so both queries see the same data.
 */
package com.sollarix.core.repository.device;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollarix.core.model.device.Device;
import com.sollarix.core.model.device.DeviceCategory;
import com.sollarix.core.model.device.DeviceWithFeatures;
import com.sollarix.core.model.feature.Feature;

import app.network.EnumConverters;

import device.AbstractDeviceDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Overrides the query and write methods of AbstractDeviceDao. Its upsert is wrapped in a
 * transaction around the base implementation.
 */
public final class DeviceDao extends AbstractDeviceDao {
  
  /**
   * Converts DeviceCategory and trigger-tag lists to and from the strings stored in the category
   * and triggerTags columns. Both adapters and all three read paths use it.
   */
  private final EnumConverters converters;
  private final RoomDatabase database;
  /**
   * Reusable INSERT shared by insert and insertAndReturnIdsList.
   */
  private final EntityInsertionAdapter<Device> insertionAdapter;
  /**
   * Reusable UPDATE keyed on id, shared by update and updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<Device> updateAdapter;
  /**
   * Reusable DELETE statement. deleteAll acquires it before use and releases it afterwards.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Builds the adapters once and reuses them across calls. The column order in each query string
   * must match the bind indices in its bind method.
   */
  public DeviceDao(RoomDatabase database) {
    this.converters = new EnumConverters();
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Device>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row whose id already exists instead of failing, so the stored device
        // is left unchanged. Android reports -1 as the row id for such a skipped insert.
        return "INSERT OR IGNORE INTO `Device` (`id`,`room`,`name`,`active`,`icon`,`category`,`movable`,`triggerTags`,`thirdPartyUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Device value) {
        statement.bindLong(1, value.getId());
        if (value.getRoom() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getRoom());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        final int _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.getIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getIcon());
        }
        final String _tmp_1 = converters.deviceCategoryToString(value.getCategory());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final int _tmp_2 = value.getMovable() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        // Trigger tags are stored as one string built by joinColonSeparated, and the read paths
        // reverse it with splitColonSeparated. The two conversions must stay in step.
        final String _tmp_3 = converters.joinColonSeparated(value.getTriggerTags());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_3);
        }
        if (value.getThirdPartyUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getThirdPartyUrl());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Device>(database) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement with an exception on a constraint failure. The caller's
        // transaction is then never marked successful and rolls back.
        return "UPDATE OR ABORT `Device` SET `id` = ?,`room` = ?,`name` = ?,`active` = ?,`icon` = ?,`category` = ?,`movable` = ?,`triggerTags` = ?,`thirdPartyUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Device value) {
        statement.bindLong(1, value.getId());
        if (value.getRoom() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getRoom());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        final int _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.getIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getIcon());
        }
        final String _tmp_1 = converters.deviceCategoryToString(value.getCategory());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final int _tmp_2 = value.getMovable() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final String _tmp_3 = converters.joinColonSeparated(value.getTriggerTags());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_3);
        }
        if (value.getThirdPartyUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getThirdPartyUrl());
        }
        // The tenth parameter is the WHERE id and carries the same value as the SET id in slot 1.
        // An update therefore never moves a row to a new id, and a Device with no stored row
        // changes nothing.
        statement.bindLong(10, value.getId());
      }
    };
    // The statement names only the device table, so it removes every device row and nothing else.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM device";
        return query;
      }
    };
  }

  @Override
  public List<Long> insertAndReturnIdsList(List<? extends Device> casDevices) {
    final List<Long> _result;
    // Room's guard, which rejects this blocking call when it is made from inside a coroutine-based
    // transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns one id per input device, in input order, with -1 wherever OR IGNORE skipped an
      // existing id. An empty input gives an empty list.
      _result = insertionAdapter.insertAndReturnIdsList(casDevices);
      // Reached only when every insert succeeded. An exception skips this line, and endTransaction
      // then rolls back the whole batch.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateAll(List<? extends Device> casDevices) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs the update once per device. All of them commit together, or on an exception none do.
      updateAdapter.handleMultiple(casDevices);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<DeviceWithFeatures> observeDeviceWithFeatures(long id) {
    final String _sql = "SELECT * FROM device WHERE id = ?";
    // The query is acquired once and reused on every rerun of the callable below. For that reason
    // it is released in finalize rather than after each computation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room's invalidation tracker reruns the callable whenever the Feature or the device table
    // changes. Observers therefore get a fresh DeviceWithFeatures after any write to either table.
    return database.getInvalidationTracker().createLiveData(new String[] {"Feature","device"}, true, new Callable<DeviceWithFeatures>() {
      @Override
      public DeviceWithFeatures call() throws Exception {
            DeviceWithFeatures _result;
            // The device query and the feature query must read the same snapshot. Without this
            // transaction, a write landing between them could pair a device with features from a
            // different state.
            database.beginTransaction();
            try {
              final Cursor _cursor = DBUtil.query(database, _statement, true, null);
              try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                final int _cursorIndexOfMovable = CursorUtil.getColumnIndexOrThrow(_cursor, "movable");
                final int _cursorIndexOfTriggerTags = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerTags");
                final int _cursorIndexOfThirdPartyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdPartyUrl");
                final LongSparseArray<ArrayList<Feature>> _collectionFeatures = new LongSparseArray<ArrayList<Feature>>();
                // First pass: registers an empty feature list for each device id so loadFeatures
                // knows which devices to query. A repeated id reuses the same list.
                while (_cursor.moveToNext()) {
                  final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                  ArrayList<Feature> _tmpFeaturesCollection = _collectionFeatures.get(_tmpKey);
                  if (_tmpFeaturesCollection == null) {
                    _tmpFeaturesCollection = new ArrayList<Feature>();
                    _collectionFeatures.put(_tmpKey, _tmpFeaturesCollection);
                  }
                }
                // Rewinds the cursor so the same rows can be read again after loadFeatures has run
                // its own query.
                _cursor.moveToPosition(-1);
                // Fills the lists inside _collectionFeatures in place. The device rows are read
                // only after this call, so every list is already complete.
                loadFeatures(_collectionFeatures);
                if (_cursor.moveToFirst()) {
                  Device _tmpDevice;
                  // The Device is null only when every column is NULL. A row with any non-null
                  // column yields a Device whose NULL columns become null fields.
                  final boolean _tmpDevice_isNull = _cursor.isNull(_cursorIndexOfId)
                        && _cursor.isNull(_cursorIndexOfRoom) && _cursor.isNull(_cursorIndexOfName)
                        && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfIcon)
                        && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfMovable)
                        && _cursor.isNull(_cursorIndexOfTriggerTags)
                        && _cursor.isNull(_cursorIndexOfThirdPartyUrl);
                  if (_tmpDevice_isNull) {
                    _tmpDevice = null;
                  } else {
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
                    // Booleans come back as integers, and any non-zero value reads as true.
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
                    // A NULL category reaches parseDeviceCategory as null, and whatever it returns
                    // is stored unchanged.
                    _tmpCategory = converters.parseDeviceCategory(_tmp_1);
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
                    _tmpTriggerTags = converters.splitColonSeparated(_tmp_3);
                    final String _tmpThirdPartyUrl;
                    if (_cursor.isNull(_cursorIndexOfThirdPartyUrl)) {
                      _tmpThirdPartyUrl = null;
                    } else {
                      _tmpThirdPartyUrl = _cursor.getString(_cursorIndexOfThirdPartyUrl);
                    }
                    _tmpDevice = new Device(_tmpId,_tmpRoom,_tmpName,_tmpActive,_tmpIcon,_tmpCategory,_tmpMovable,_tmpTriggerTags,_tmpThirdPartyUrl);
                  }
                  // Looks up the list by this row's id. A missing entry is replaced by an empty
                  // list, so features is never null.
                  final ArrayList<Feature> _tmpFeaturesCollection_1 = _collectionFeatures.get(_cursor.getLong(_cursorIndexOfId));
                  final ArrayList<Feature> _tmpFeatures;
                  if (_tmpFeaturesCollection_1 == null) {
                    _tmpFeatures = new ArrayList<Feature>();
                  } else {
                    _tmpFeatures = _tmpFeaturesCollection_1;
                  }
                  _result = new DeviceWithFeatures(_tmpDevice);
                  _result.features = _tmpFeatures;
                } else {
                  // No device has this id, so observers receive null rather than a wrapper around
                  // an empty device.
                  _result = null;
                }
                database.setTransactionSuccessful();
                return _result;
              } finally {
                _cursor.close();
              }
            } finally {
              database.endTransaction();
            }
          }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // One statement removes all device rows. The affected-row count it returns is discarded.
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The shared statement goes back to its holder only after the transaction has ended, whether
      // or not the delete succeeded.
      deleteAllStatement.release(stmt);
    }
  }

  @Override
  public DeviceWithFeatures findDeviceWithFeatures(long id) {
    // Blocking counterpart of observeDeviceWithFeatures. It runs the same join once on the calling
    // thread and returns null when no device has this id.
    final String _sql = "SELECT * FROM device WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfMovable = CursorUtil.getColumnIndexOrThrow(_cursor, "movable");
        final int _cursorIndexOfTriggerTags = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerTags");
        final int _cursorIndexOfThirdPartyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdPartyUrl");
        final LongSparseArray<ArrayList<Feature>> _collectionFeatures = new LongSparseArray<ArrayList<Feature>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<Feature> _tmpFeaturesCollection = _collectionFeatures.get(_tmpKey);
          if (_tmpFeaturesCollection == null) {
            _tmpFeaturesCollection = new ArrayList<Feature>();
            _collectionFeatures.put(_tmpKey, _tmpFeaturesCollection);
          }
        }
        _cursor.moveToPosition(-1);
        loadFeatures(_collectionFeatures);
        final DeviceWithFeatures _result;
        if (_cursor.moveToFirst()) {
          Device _tmpDevice;
          final boolean _tmpDevice_isNull = _cursor.isNull(_cursorIndexOfId)
                && _cursor.isNull(_cursorIndexOfRoom) && _cursor.isNull(_cursorIndexOfName)
                && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfIcon)
                && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfMovable)
                && _cursor.isNull(_cursorIndexOfTriggerTags) && _cursor.isNull(_cursorIndexOfThirdPartyUrl);
          if (_tmpDevice_isNull) {
            _tmpDevice = null;
          } else {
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
            _tmpCategory = converters.parseDeviceCategory(_tmp_1);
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
            _tmpTriggerTags = converters.splitColonSeparated(_tmp_3);
            final String _tmpThirdPartyUrl;
            if (_cursor.isNull(_cursorIndexOfThirdPartyUrl)) {
              _tmpThirdPartyUrl = null;
            } else {
              _tmpThirdPartyUrl = _cursor.getString(_cursorIndexOfThirdPartyUrl);
            }
            _tmpDevice = new Device(_tmpId,_tmpRoom,_tmpName,_tmpActive,_tmpIcon,_tmpCategory,_tmpMovable,_tmpTriggerTags,_tmpThirdPartyUrl);
          }
          final ArrayList<Feature> _tmpFeaturesCollection_1 = _collectionFeatures.get(_cursor.getLong(_cursorIndexOfId));
          final ArrayList<Feature> _tmpFeatures;
          if (_tmpFeaturesCollection_1 == null) {
            _tmpFeatures = new ArrayList<Feature>();
          } else {
            _tmpFeatures = _tmpFeaturesCollection_1;
          }
          _result = new DeviceWithFeatures(_tmpDevice);
          _result.features = _tmpFeatures;
        } else {
          _result = null;
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The query is released after each call here, unlike the observed version, which keeps it
        // for reruns.
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<DeviceWithFeatures> findDevicesWithFeatures(List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Adds one placeholder per requested id. For ids [3, 7, 9] the SQL ends in IN (?,?,?) and
    // three values are bound. An empty list yields IN (), which SQLite accepts and matches no
    // rows, so the result is an empty list.
    _stringBuilder.append("SELECT * FROM device WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds NULL, which never satisfies an IN test, so it adds nothing to the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfMovable = CursorUtil.getColumnIndexOrThrow(_cursor, "movable");
        final int _cursorIndexOfTriggerTags = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerTags");
        final int _cursorIndexOfThirdPartyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdPartyUrl");
        final LongSparseArray<ArrayList<Feature>> _collectionFeatures = new LongSparseArray<ArrayList<Feature>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<Feature> _tmpFeaturesCollection = _collectionFeatures.get(_tmpKey);
          if (_tmpFeaturesCollection == null) {
            _tmpFeaturesCollection = new ArrayList<Feature>();
            _collectionFeatures.put(_tmpKey, _tmpFeaturesCollection);
          }
        }
        _cursor.moveToPosition(-1);
        loadFeatures(_collectionFeatures);
        // Results follow the cursor's row order, not the order of ids. Because IN only filters
        // rows, an id listed twice still returns its device once.
        final List<DeviceWithFeatures> _result = new ArrayList<DeviceWithFeatures>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DeviceWithFeatures _item_1;
          Device _tmpDevice;
          final boolean _tmpDevice_isNull = _cursor.isNull(_cursorIndexOfId)
                && _cursor.isNull(_cursorIndexOfRoom) && _cursor.isNull(_cursorIndexOfName)
                && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfIcon)
                && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfMovable)
                && _cursor.isNull(_cursorIndexOfTriggerTags) && _cursor.isNull(_cursorIndexOfThirdPartyUrl);
          if (_tmpDevice_isNull) {
            _tmpDevice = null;
          } else {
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
            _tmpCategory = converters.parseDeviceCategory(_tmp_1);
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
            _tmpTriggerTags = converters.splitColonSeparated(_tmp_3);
            final String _tmpThirdPartyUrl;
            if (_cursor.isNull(_cursorIndexOfThirdPartyUrl)) {
              _tmpThirdPartyUrl = null;
            } else {
              _tmpThirdPartyUrl = _cursor.getString(_cursorIndexOfThirdPartyUrl);
            }
            _tmpDevice = new Device(_tmpId,_tmpRoom,_tmpName,_tmpActive,_tmpIcon,_tmpCategory,_tmpMovable,_tmpTriggerTags,_tmpThirdPartyUrl);
          }
          final ArrayList<Feature> _tmpFeaturesCollection_1 = _collectionFeatures.get(_cursor.getLong(_cursorIndexOfId));
          final ArrayList<Feature> _tmpFeatures;
          if (_tmpFeaturesCollection_1 == null) {
            _tmpFeatures = new ArrayList<Feature>();
          } else {
            _tmpFeatures = _tmpFeaturesCollection_1;
          }
          _item_1 = new DeviceWithFeatures(_tmpDevice);
          _item_1.features = _tmpFeatures;
          _result.add(_item_1);
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  private void loadFeatures(final LongSparseArray<ArrayList<Feature>> _map) {
    // Returning early on an empty map avoids issuing a query with an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of at most 999 keys.
    if (_map.size() > 999) {
      // Each chunk holds the same ArrayList objects as _map, so the recursive call fills the
      // caller's lists directly. For 2500 keys the loop sends chunks of 999, then 999, then 502,
      // with the last one sent by the check after the loop.
      LongSparseArray<ArrayList<Feature>> _tmpInnerMap = new LongSparseArray<ArrayList<Feature>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is flushed at once and a fresh map is started. The size of 999 stays within
        // SQLite's long-standing default cap of 999 bound parameters per statement.
        if (_tmpIndex == 999) {
          loadFeatures(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Feature>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the final partial chunk. It is skipped when the key count is an exact multiple of
      // 999, because the loop has already flushed everything.
      if (_tmpIndex > 0) {
        loadFeatures(_tmpInnerMap);
      }
      // The large map has been handled entirely through the chunks, so it must not fall through to
      // the single query below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only Feature rows whose device column holds one of the keys. The column names listed
    // here must match the names read from the cursor below.
    _stringBuilder.append("SELECT `id`,`physical`,`device`,`value`,`valuePending`,`values`,`featureTypeName`,`eventTypeName`,`featureTypeSettable`,`isLight` FROM `Feature` WHERE `device` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i ++) {
      _stmt.bindLong(_argIndex, _map.keyAt(_i));
      _argIndex ++;
    }
    // Opens no transaction of its own. Each of the three callers already holds one around this
    // call.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // Without a device column, a row cannot be matched to its device, so the lists are left as
      // they are.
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
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each row is added to the list for its device id. The null check skips any row whose
        // device is not among this map's keys.
        final ArrayList<Feature> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Feature _item;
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
            // value is nullable, so a NULL stays null instead of reading as 0.0.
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
          // featureTypeSettable keeps three states: NULL stays null, 0 becomes false, and any
          // other integer becomes true.
          if (_tmp_1 == null) {
            _tmpFeatureTypeSettable = null;
          } else {
            _tmpFeatureTypeSettable = _tmp_1 != 0;
          }
          final boolean _tmpIsLight;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLight);
          _tmpIsLight = _tmp_2 != 0;
          _item = new Feature(_tmpId,_tmpPhysical,_tmpDevice,_tmpValue,_tmpValuePending,_tmpValues,_tmpFeatureTypeName,_tmpEventTypeName,_tmpFeatureTypeSettable,_tmpIsLight);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * This DAO reports no required type converters, so the list is always empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(Device device) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped a device whose id is already stored.
      // An existing row is changed through update instead.
      final long _result = insertionAdapter.insertAndReturnId(device);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  // Runs the base implementation inside a transaction.
  @Override
  public void upsert(Device device) {
    database.beginTransaction();
    try {
      // If the base upsert throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back everything it wrote. Unlike the other writes here, this method does not call
      // assertNotSuspendingTransaction.
      super.upsert(device);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(Device device) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Matches the row by id. A device with no stored row leaves the table unchanged and raises
      // no error.
      updateAdapter.handle(device);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

}
