/*
 * Implements the abstract database. It builds the SQLite open helper whose callback creates,
 * drops, validates and opens the Sessions and Users tables, and it creates the two DAO objects on
 * first use. Room calls createOpenHelper and createInvalidationTracker while it sets up the
 * database. onOpen stores the opened connection and starts the invalidation tracker, which watches
 * both tables. Schema validation rebuilds the expected column layout of each table and compares it
 * with what is on disk. The two DAO fields are shared state, guarded by double-checked locking on
 * this instance.
 */
package agregator.taxi.base.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections

public class AppDatabase_Impl : AppDatabase() {
  @JvmField
  @Volatile
  var _sessionDao: SessionDao_Impl? = null

  /**
   * Cached user DAO, published the same way through getUserDao.
   */
  @JvmField
  @Volatile
  var _userDao: UserDao_Impl? = null

  /**
   * Wraps a RoomOpenHelper, which sends lifecycle events to the delegate below, in an open-helper
   * configuration. The configured factory then builds the helper from it.
   */
  override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(1) carries schema version 1, which matches the @Database version. RoomOpenHelper
    // uses the two hash strings passed after the delegate to decide whether an existing file
    // matches this schema.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(_db: SupportSQLiteDatabase) {
        // Sessions has an autoincrement integer id, and every other column is NOT NULL, so each
        // inserted session must supply all token, server and phone values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLogged` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `server` TEXT NOT NULL, `serverId` INTEGER NOT NULL, `taxisId` INTEGER NOT NULL, `phone` TEXT NOT NULL, `phoneCountry` TEXT NOT NULL)")
        // Users is keyed by sessionId instead of its own id, so a table holds at most one user row
        // per session. phone, accepted, selfEmployed, currencyCode and the two park columns may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`sessionId` INTEGER NOT NULL, `driverId` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone` TEXT, `taxisId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `taxiCompanyTitle` TEXT NOT NULL, `accepted` INTEGER, `selfEmployed` INTEGER, `currencyCode` TEXT, `parkPhone` TEXT, `parkTelegramNickname` TEXT, PRIMARY KEY(`sessionId`))")
        // Room's bookkeeping table keeps the schema identity hash in one fixed row. INSERT OR
        // REPLACE leaves it at a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72f6c9773f4df86969258ed7d54d45f3')")
      }

      // Drops both tables and then notifies every registered callback of the destructive
      // migration.
      override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `Sessions`")
        _db.execSQL("DROP TABLE IF EXISTS `Users`")
        // mCallbacks may be null, so the loop runs only when callbacks exist.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(_db)
          }
        }
      }

      override fun onCreate(_db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(_db)
          }
        }
      }

      override fun onOpen(_db: SupportSQLiteDatabase) {
        // Stores the open connection for the base class and sets up invalidation tracking on it
        // before user onOpen callbacks run.
        mDatabase = _db
        internalInitInvalidationTracker(_db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(_db)
          }
        }
      }

      override fun onPreMigrate(_db: SupportSQLiteDatabase) {
      }

      override fun onPostMigrate(_db: SupportSQLiteDatabase) {
        // Runs after migrations to remove full-text-search sync triggers. Neither table declared
        // here is a full-text table.
        dropFtsSyncTriggers(_db)
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read of the
      // actual file. Sessions is checked first, so a mismatch there is reported without checking
      // Users.
      override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsSessions = HashMap<String, TableInfo.Column>(9)
        // Column arguments are name, type affinity, notNull, position in the primary key (1 for
        // the first key column, 0 for none), default value and origin. Only id has a nonzero key
        // position.
        _columnsSessions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessions.put("isLogged", TableInfo.Column("isLogged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessions.put("accessToken", TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessions.put("refreshToken", TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessions.put("server", TableInfo.Column("server", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessions.put("serverId", TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessions.put("taxisId", TableInfo.Column("taxisId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessions.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessions.put("phoneCountry", TableInfo.Column("phoneCountry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty foreign-key and index sets mean the table on disk must also have none, or the
        // equality check fails.
        val _foreignKeysSessions = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSessions = HashSet<TableInfo.Index>(0)
        val _infoSessions = TableInfo("Sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions)
        val _existingSessions = TableInfo.read(_db, "Sessions")
        // For example, if the file's Sessions table lacked phoneCountry, the column maps differ
        // and the database is rejected with this Expected/Found text.
        if (_infoSessions != _existingSessions) {
          return RoomOpenHelper.ValidationResult(false, "Sessions(agregator.taxi.base.data.db.SessionEntity).\n" +
                  " Expected:\n" + _infoSessions + "\n" +
                  " Found:\n" + _existingSessions)
        }
        val _columnsUsers = HashMap<String, TableInfo.Column>(12)
        _columnsUsers.put("sessionId", TableInfo.Column("sessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("driverId", TableInfo.Column("driverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // phone is nullable here (false) but NOT NULL in Sessions. Each flag must match its own
        // table's CREATE statement exactly.
        _columnsUsers.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("taxisId", TableInfo.Column("taxisId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("taxiCompanyTitle", TableInfo.Column("taxiCompanyTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("accepted", TableInfo.Column("accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("selfEmployed", TableInfo.Column("selfEmployed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("currencyCode", TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("parkPhone", TableInfo.Column("parkPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("parkTelegramNickname", TableInfo.Column("parkTelegramNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUsers = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUsers = HashSet<TableInfo.Index>(0)
        val _infoUsers = TableInfo("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers)
        val _existingUsers = TableInfo.read(_db, "Users")
        if (_infoUsers != _existingUsers) {
          return RoomOpenHelper.ValidationResult(false, "Users(agregator.taxi.base.data.db.UserEntity).\n" +
                  " Expected:\n" + _infoUsers + "\n" +
                  " Found:\n" + _existingUsers)
        }
        // Both tables matched, so the schema is accepted.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "72f6c9773f4df86969258ed7d54d45f3", "309e9a7f91a237e317fd10725c78583b")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build()
    val _helper: SupportSQLiteOpenHelper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Registers both tables so observers of queries on Sessions or Users are told when a write
   * changes them. There are no shadow tables or views to map.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Sessions", "Users")
  }

  /**
   * Deletes every row inside one transaction, then checkpoints the write-ahead log and vacuums the
   * file. assertNotMainThread rejects calls made on the main thread.
   */
  override fun clearAllTables() {
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // No foreign keys link the two tables, so the delete order has no constraint effect.
      _db.execSQL("DELETE FROM `Sessions`")
      _db.execSQL("DELETE FROM `Users`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even if a DELETE throws. If setTransactionSuccessful was never reached, the deletes
      // roll back.
      super.endTransaction()
      // A full checkpoint moves write-ahead-log pages into the main file before VACUUM. The cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * No automatic migrations are declared, so the list is empty.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList()
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    return HashSet()
  }

  /**
   * Neither DAO needs type converters, as the empty list for each shows.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(SessionDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(UserDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * The unlocked read returns the cached DAO cheaply. The locked re-check ensures that two threads
   * racing on first use create only one SessionDao_Impl.
   */
  override fun getSessionDao(): SessionDao {
    if (_sessionDao != null) {
      return _sessionDao!!
    } else {
      synchronized(this) {
        if (_sessionDao == null) {
          _sessionDao = SessionDao_Impl(this)
        }
        return _sessionDao!!
      }
    }
  }

  /**
   * Uses the same lazy, single-instance pattern as getSessionDao, here for UserDao_Impl.
   */
  override fun getUserDao(): UserDao {
    if (_userDao != null) {
      return _userDao!!
    } else {
      synchronized(this) {
        if (_userDao == null) {
          _userDao = UserDao_Impl(this)
        }
        return _userDao!!
      }
    }
  }
}
