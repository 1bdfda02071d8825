/*
 * Concrete Room implementation of InMemoryDatabase that creates, validates and clears the single
 * PreSessionTokens table and hands out a lazily built TempTokensDao_Impl. Room drives the
 * RoomOpenHelper delegate that createOpenHelper sets up. createAllTables runs on first creation,
 * onOpen records the live connection and starts invalidation tracking, and onValidateSchema checks
 * the table against the entity. clearAllTables and the DAO both work through the open helper that
 * createOpenHelper returns.
 */
package agregator.taxi.base.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

public class InMemoryDatabase_Impl : InMemoryDatabase() {
  /**
   * Built on first use and then reused, so every tempTokensDao() call returns the same DAO bound
   * to this database.
   */
  private val _tempTokensDao: Lazy<TempTokensDao> = lazy {
    TempTokensDao_Impl(this)
  }

  /**
   * Only PreSessionTokens is tracked, with no shadow tables or views, so observers are notified
   * only of changes to that table.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mapOf(),
      mapOf(), "PreSessionTokens")

  public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 1 must equal the @Database version, and RoomOpenHelper checks the identity
    // hash passed below against the one stored in room_master_table.
    val callback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(configuration, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `PreSessionTokens` (`id` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `phoneCountry` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same identity hash that is passed to RoomOpenHelper below, so later opens
        // recognise this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7ac372bcf33864160bb444dbc11a0bb')")
      }

      // Used for destructive migration: the table is dropped and then each registered callback is
      // told through onDestructiveMigration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `PreSessionTokens`")
        val _callbacks: List<Callback>? = this@InMemoryDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<Callback>? = this@InMemoryDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored and invalidation tracking is started before the user onOpen
        // callbacks run, so the database is usable inside them.
        this@InMemoryDatabase_Impl.mDatabase = db
        this@InMemoryDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks: List<Callback>? = this@InMemoryDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // Removes full-text search sync triggers after a migration, although this schema declares
        // no FTS tables.
        dropFtsSyncTriggers(db)
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        // Expected shape: id sits at primary key position 1, every column is NOT NULL, and there
        // are no foreign keys or indices.
        val _columnsId: HashMap<String, Column> = HashMap<String, Column>(4)
        _columnsId.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsId.put("accessToken", Column("accessToken", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsId.put("refreshToken", Column("refreshToken", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsId.put("phoneCountry", Column("phoneCountry", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysId: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesId: HashSet<Index> = HashSet<Index>(0)
        val _infoId: TableInfo = TableInfo("PreSessionTokens", _columnsId, _foreignKeysId,
            _indicesId)
        val _existingId: TableInfo = TableInfo.read(db, "PreSessionTokens")
        // Any difference from the table actually read, for example a missing phoneCountry column,
        // gives a failed result whose message shows both the expected and the found layouts.
        if (!_infoId.equals(_existingId)) {
          return ValidationResult(false,
              "PreSessionTokens(agregator.taxi.base.data.db.TempTokensEntity).\n"
                  + " Expected:\n" + _infoId + "\n" + " Found:\n" + _existingId)
        }
        return ValidationResult(true, null)
      }
    }, "b7ac372bcf33864160bb444dbc11a0bb", "26886fb424f7c8037711d6553f4a94e2")
    // For an in-memory database configuration.name is null, so the factory opens an unnamed SQLite
    // database that lives only in memory.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build()
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `PreSessionTokens`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs even if the delete throws. The checkpoint then flushes the WAL, and
      // VACUUM runs only outside an enclosing transaction because SQLite forbids it inside one.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    // Lets Room check that any type converters the DAO needs were supplied when the database was
    // built.
    _typeConvertersMap.put(TempTokensDao::class.java, TempTokensDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun tempTokensDao(): TempTokensDao = _tempTokensDao.value
}
