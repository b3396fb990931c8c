/*
 * Concrete Room database for AppDatabase, at schema version 2. It opens the SQLite file through
 * the configured open-helper factory, creates or validates four tables (kitchen_categories,
 * pending_requests, item_details, table_list) and hands out one instance of each DAO.
 * createOpenHelper wires a RoomOpenHelper delegate whose callbacks create or drop tables, store
 * the opened database and compare each table's live columns with what the entities expect. The
 * invalidation tracker watches the same four tables, so observing queries such as the DAOs' Flows
 * re-run after writes. The DAO getters build their implementations lazily, locking on this object.
 */
package com.dalraria.kds.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its getter first runs; volatile lets the getter's unlocked
  // fast path see a fully constructed DAO.
  private volatile KitchenDao _kitchenDao;

  private volatile PendingRequestDao _pendingRequestDao;

  private volatile ItemDetailDao _itemDetailDao;

  private volatile TableListDao _tableListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 2 is the schema version; RoomOpenHelper compares it with the version stored in the file
    // and drives creation, migration or destructive recreation through the callbacks below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags here must match onValidateSchema exactly or the next
        // open fails validation; kitchenId in item_details is the only entity column left
        // nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kitchen_categories` (`id` INTEGER NOT NULL, `kitchenName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_requests` (`messageId` TEXT NOT NULL, `payload` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `item_details` (`itemId` INTEGER NOT NULL, `name` TEXT NOT NULL, `isVeg` INTEGER NOT NULL, `serviceTimeMinutes` INTEGER NOT NULL, `kitchenId` INTEGER, PRIMARY KEY(`itemId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_list` (`id` INTEGER NOT NULL, `tab_label` TEXT NOT NULL, `seating` INTEGER NOT NULL, `section_id` INTEGER NOT NULL, `tab_type` INTEGER NOT NULL, `tab_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that RoomOpenHelper checks on open; the value
        // inserted here is the same string passed as the identity hash after this delegate.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3935b5e12868e0b46f30b4890da2fbb')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops only the four entity tables; room_master_table is left in place and overwritten
        // when createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `kitchen_categories`");
        db.execSQL("DROP TABLE IF EXISTS `pending_requests`");
        db.execSQL("DROP TABLE IF EXISTS `item_details`");
        db.execSQL("DROP TABLE IF EXISTS `table_list`");
        // mCallbacks is copied to a local so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The opened handle is stored before the invalidation tracker is set up and before user
        // callbacks run, so both work against this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each table is checked in turn: the expected TableInfo is built and compared with
        // TableInfo.read from the file. The first mismatch returns a failed result naming the
        // entity class and both descriptions, and tables after it are not checked. In each Column,
        // the boolean is NOT NULL and the int is the primary-key position (1 for the key column, 0
        // otherwise).
        final HashMap<String, TableInfo.Column> _columnsKitchenCategories = new HashMap<String, TableInfo.Column>(2);
        _columnsKitchenCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKitchenCategories.put("kitchenName", new TableInfo.Column("kitchenName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets are part of the comparison, so the live table must
        // declare neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysKitchenCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKitchenCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKitchenCategories = new TableInfo("kitchen_categories", _columnsKitchenCategories, _foreignKeysKitchenCategories, _indicesKitchenCategories);
        final TableInfo _existingKitchenCategories = TableInfo.read(db, "kitchen_categories");
        if (!_infoKitchenCategories.equals(_existingKitchenCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "kitchen_categories(com.dalraria.kds.data.model.KitchenCategoryEntity).\n"
                  + " Expected:\n" + _infoKitchenCategories + "\n"
                  + " Found:\n" + _existingKitchenCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsPendingRequests = new HashMap<String, TableInfo.Column>(3);
        // messageId is the TEXT primary key, so pending requests are keyed by a string, not a
        // number.
        _columnsPendingRequests.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingRequests.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingRequests.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingRequests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingRequests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingRequests = new TableInfo("pending_requests", _columnsPendingRequests, _foreignKeysPendingRequests, _indicesPendingRequests);
        final TableInfo _existingPendingRequests = TableInfo.read(db, "pending_requests");
        if (!_infoPendingRequests.equals(_existingPendingRequests)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_requests(com.dalraria.kds.data.model.PendingRequest).\n"
                  + " Expected:\n" + _infoPendingRequests + "\n"
                  + " Found:\n" + _existingPendingRequests);
        }
        final HashMap<String, TableInfo.Column> _columnsItemDetails = new HashMap<String, TableInfo.Column>(5);
        _columnsItemDetails.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDetails.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDetails.put("isVeg", new TableInfo.Column("isVeg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDetails.put("serviceTimeMinutes", new TableInfo.Column("serviceTimeMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // kitchenId is the one column marked not-required (false), matching the CREATE statement
        // that omits NOT NULL for it.
        _columnsItemDetails.put("kitchenId", new TableInfo.Column("kitchenId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemDetails = new TableInfo("item_details", _columnsItemDetails, _foreignKeysItemDetails, _indicesItemDetails);
        final TableInfo _existingItemDetails = TableInfo.read(db, "item_details");
        if (!_infoItemDetails.equals(_existingItemDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "item_details(com.dalraria.kds.data.local.ItemDetailEntity).\n"
                  + " Expected:\n" + _infoItemDetails + "\n"
                  + " Found:\n" + _existingItemDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsTableList = new HashMap<String, TableInfo.Column>(6);
        // table_list is the only table whose column names use underscores; both the CREATE
        // statement and these names must change together.
        _columnsTableList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableList.put("tab_label", new TableInfo.Column("tab_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableList.put("seating", new TableInfo.Column("seating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableList.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableList.put("tab_type", new TableInfo.Column("tab_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableList.put("tab_status", new TableInfo.Column("tab_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableList = new TableInfo("table_list", _columnsTableList, _foreignKeysTableList, _indicesTableList);
        final TableInfo _existingTableList = TableInfo.read(db, "table_list");
        if (!_infoTableList.equals(_existingTableList)) {
          return new RoomOpenHelper.ValidationResult(false, "table_list(com.dalraria.kds.data.model.TableListItemDtoEntity).\n"
                  + " Expected:\n" + _infoTableList + "\n"
                  + " Found:\n" + _existingTableList);
        }
        // All four tables matched; success carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d3935b5e12868e0b46f30b4890da2fbb", "4b2a32fb8d44fdc59c47f159866e2f0b");
    // The file name and open callback go into the SQLite configuration; the factory from the
    // database configuration picks the open helper that actually backs the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so the tracker
    // observes exactly the four named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kitchen_categories","pending_requests","item_details","table_list");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes,
    // checkpoint and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction: either every table is emptied or, if one throws,
      // none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `kitchen_categories`");
      _db.execSQL("DELETE FROM `pending_requests`");
      _db.execSQL("DELETE FROM `item_details`");
      _db.execSQL("DELETE FROM `table_list`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file.
      // VACUUM then compacts the file, but only when no outer transaction is still open, because
      // SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares, so Room can
    // check that the builder supplied an instance of each.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(KitchenDao.class, KitchenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PendingRequestDao.class, PendingRequestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemDetailDao.class, ItemDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TableListDao.class, TableListDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This database declares no auto-migration specs and no auto-migrations, so changes between
    // schema versions depend on migrations supplied when the database is built.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public KitchenDao kitchenDao() {
    // Double-checked creation: the unlocked read returns an existing DAO, and the locked recheck
    // ensures only one KitchenDao_Impl is built for this database.
    if (_kitchenDao != null) {
      return _kitchenDao;
    } else {
      synchronized(this) {
        if(_kitchenDao == null) {
          _kitchenDao = new KitchenDao_Impl(this);
        }
        return _kitchenDao;
      }
    }
  }

  @Override
  public PendingRequestDao pendingRequestDao() {
    if (_pendingRequestDao != null) {
      return _pendingRequestDao;
    } else {
      // Locks on this database object, the same monitor the other DAO getters use, so their first
      // creations run one at a time.
      synchronized(this) {
        if(_pendingRequestDao == null) {
          _pendingRequestDao = new PendingRequestDao_Impl(this);
        }
        return _pendingRequestDao;
      }
    }
  }

  @Override
  public ItemDetailDao itemDetailDao() {
    if (_itemDetailDao != null) {
      return _itemDetailDao;
    } else {
      // Same pattern: one ItemDetailDao_Impl per database, created on first call.
      synchronized(this) {
        if(_itemDetailDao == null) {
          _itemDetailDao = new ItemDetailDao_Impl(this);
        }
        return _itemDetailDao;
      }
    }
  }

  @Override
  public TableListDao tableListDao() {
    if (_tableListDao != null) {
      return _tableListDao;
    } else {
      // Same pattern: one TableListDao_Impl per database, created on first call.
      synchronized(this) {
        if(_tableListDao == null) {
          _tableListDao = new TableListDao_Impl(this);
        }
        return _tableListDao;
      }
    }
  }
}
