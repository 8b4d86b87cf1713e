/*
 * Connects the database to SQLite. createOpenHelper wraps a RoomOpenHelper delegate that creates,
 * drops and validates the five tables described by TABLES, and each DAO getter lazily builds one
 * DAO over this database. TABLES drives table creation, validation, dropping and clearing. The SQL
 * in the DAO classes and the table list given to the invalidation tracker are separate and must
 * match TABLES.
 */
package ixbebex.in.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ixbebex.in.database.gst2a.Gst2aDao;
import ixbebex.in.database.gst2a.Gst2aDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in the shape of Room 2.4.2's generated code (no annotation processor). The tables
 * and columns are the ones the *_Dao_Impl SQL uses.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IxbeBexDatabase_Impl extends IxbeBexDatabase {
  // Written to room_master_table when the tables are created; on later opens RoomOpenHelper
  // compares the stored value with this hash and with the second hash passed to it, and the open
  // fails if neither matches.
  private static final String IDENTITY_HASH = "5c1f0e2a9b7d4c36a8e1f2b3c4d5e6f7";

  /** Table name, then per column: name, type, not null ("1"), primary key position. */
  private static final String[][] TABLES = {
      {"company", "id", "INTEGER", "1", "1", "companyName", "TEXT", "0", "0", "gstin", "TEXT", "0", "0", "password", "TEXT", "0", "0", "userEmail", "TEXT", "0", "0"},
      {"supplier", "id", "INTEGER", "1", "1", "supplierName", "TEXT", "0", "0", "gstin", "TEXT", "0", "0", "companyId", "INTEGER", "1", "0"},
      {"Gst2aModal", "id", "INTEGER", "1", "1", "gstin", "TEXT", "0", "0", "supplier_name", "TEXT", "0", "0", "date_time", "TEXT", "0", "0", "year_months", "TEXT", "0", "0", "search_type", "TEXT", "0", "0", "invoice", "TEXT", "0", "0", "company_id", "INTEGER", "1", "0", "company_name", "TEXT", "0", "0", "date", "TEXT", "0", "0", "user_email", "TEXT", "0", "0", "returnPeriod", "TEXT", "0", "0"},
      {"statistics", "id", "INTEGER", "1", "1", "gmail", "TEXT", "0", "0", "date", "TEXT", "0", "0", "gstin_search", "INTEGER", "1", "0", "invice_search_count", "INTEGER", "1", "0"},
      {"gstsearch_history", "id", "INTEGER", "1", "1", "gstin", "TEXT", "0", "0", "date_time", "TEXT", "0", "0", "date", "TEXT", "0", "0", "company_id", "TEXT", "0", "0", "password", "TEXT", "0", "0", "user_email", "TEXT", "0", "0", "taxpayer_details", "TEXT", "0", "0", "filing_table", "TEXT", "0", "0"}
  };

  // Each DAO field stays null until its getter first runs; volatile makes the double-checked
  // getters safe across threads.
  private volatile CompanyDao _companyDao;

  private volatile Gst2aDao _gst2aDao;

  private volatile SupplierDao _supplierDao;

  private volatile StatisticsDao _statisticsDao;

  private volatile GstSearchHistoryDao _gstSearchHistoryDao;

  /** CREATE TABLE for one row of TABLES; the id is the autoincrement primary key. */
  private static String createSql(String[] t) {
    // For the company row this builds "CREATE TABLE IF NOT EXISTS `company` (`id` INTEGER PRIMARY
    // KEY AUTOINCREMENT NOT NULL, `companyName` TEXT, ...)".
    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(t[0]).append("` (");
    // Steps by four because each column takes four cells: name, type, not-null flag and primary
    // key position.
    for (int i = 1; i < t.length; i += 4) {
      // A primary key position of "1" adds AUTOINCREMENT before NOT NULL; any other value, such as
      // "0", adds no key clause.
      sql.append(i > 1 ? ", `" : "`").append(t[i]).append("` ").append(t[i + 1])
          .append(t[i + 3].equals("1") ? " PRIMARY KEY AUTOINCREMENT" : "").append(t[i + 2].equals("1") ? " NOT NULL" : "");
    }
    return sql.append(")").toString();
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is schema version 1, the same version declared on IxbeBexDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        for (String[] _table : TABLES) {
          _db.execSQL(createSql(_table));
        }
        // Room keeps the identity hash in this table and reads it back on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops each entity table by name and then tells the registered callbacks about the
        // destructive migration.
        for (String[] _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table[0] + "`");
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) mCallbacks.get(_i).onDestructiveMigration(_db);
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) mCallbacks.get(_i).onCreate(_db);
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored before the invalidation tracker is set up, so the tracker
        // and later queries work on this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) mCallbacks.get(_i).onOpen(_db);
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo for each row of TABLES and compares it with the table read
        // from disk; the first mismatch fails validation with both descriptions in the message.
        for (String[] _table : TABLES) {
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>();
          for (int i = 1; i < _table.length; i += 4) {
            // The primary key cell is parsed as an int, so "1" gives key position 1 and "0" means
            // the column is not part of the key.
            _columns.put(_table[i], new TableInfo.Column(_table[i], _table[i + 1], _table[i + 2].equals("1"), Integer.parseInt(_table[i + 3]), null, TableInfo.CREATED_FROM_ENTITY));
          }
          final TableInfo _info = new TableInfo(_table[0], _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(_db, _table[0]);
          if (!_info.equals(_existing)) {
            // The message names the table and then shows the expected and found layouts;
            // RoomOpenHelper fails the open with it.
            return new RoomOpenHelper.ValidationResult(false, _table[0] + ".\n Expected:\n" + _info + "\n Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, "a7e6d5c4b3f2e1a8963c4d7b9a2e0f1c");
    // The SQLite configuration takes the name and context from Room's configuration and uses the
    // RoomOpenHelper above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The open helper comes from whatever factory Room's configuration supplies.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match TABLES; the tracker uses them to refresh observed queries such as the
    // history LiveData.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "company", "supplier", "Gst2aModal", "statistics", "gstsearch_history");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      for (String[] _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table[0] + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the WAL checkpoint and VACUUM reclaim file space; VACUUM
      // cannot run inside a transaction, so it is skipped when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO reports an empty converter list, so Room has no converters to check.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CompanyDao.class, CompanyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Gst2aDao.class, Gst2aDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SupplierDao.class, SupplierDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatisticsDao.class, StatisticsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GstSearchHistoryDao.class, GstSearchHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so both of these methods return empty collections.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public CompanyDao companyDao() {
    // Fast path without locking once the DAO exists; the synchronized block builds it at most once
    // for this database.
    if (_companyDao != null) return _companyDao;
    synchronized (this) {
      if (_companyDao == null) _companyDao = new CompanyDao_Impl(this);
      return _companyDao;
    }
  }

  @Override
  public Gst2aDao gst2aDao() {
    if (_gst2aDao != null) return _gst2aDao;
    synchronized (this) {
      if (_gst2aDao == null) _gst2aDao = new Gst2aDao_Impl(this);
      return _gst2aDao;
    }
  }

  @Override
  public SupplierDao supplierDao() {
    if (_supplierDao != null) return _supplierDao;
    synchronized (this) {
      if (_supplierDao == null) _supplierDao = new SupplierDao_Impl(this);
      return _supplierDao;
    }
  }

  @Override
  public StatisticsDao statisticsDao() {
    if (_statisticsDao != null) return _statisticsDao;
    synchronized (this) {
      if (_statisticsDao == null) _statisticsDao = new StatisticsDao_Impl(this);
      return _statisticsDao;
    }
  }

  @Override
  public GstSearchHistoryDao gstSearchHistoryDao() {
    if (_gstSearchHistoryDao != null) return _gstSearchHistoryDao;
    synchronized (this) {
      // Same lazy pattern as the other getters: one GstSearchHistoryDao_Impl per database
      // instance.
      if (_gstSearchHistoryDao == null) _gstSearchHistoryDao = new GstSearchHistoryDao_Impl(this);
      return _gstSearchHistoryDao;
    }
  }
}
