/*
 * Room-style data access for a single Sessions table: upsert writes one session, observeSession
 * streams the newest row, and deleteAll empties the table. Each write runs through
 * CoroutinesRoom.execute inside an explicit transaction. The read is a Flow that re-runs its query
 * whenever the Sessions table is invalidated. The insert and update statements bind the same nine
 * columns in the same order, and phoneCountry crosses the database boundary as a two-letter string
 * through a pair of private converters.
 */
package agregator.taxi.base.data.db

import agregator.taxi.base.data.model.Country
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

public class SessionDao_Impl(
  database: RoomDatabase,
) : SessionDao {
  public val __db: RoomDatabase

  /**
   * The statement is shared across deleteAll calls, so every acquire must be matched by a release
   * before the next caller can reuse it.
   */
  public val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Room's upsertion adapter tries the insert statement first and runs the update statement
   * instead when the insert hits a unique-key conflict.
   */
  public val __upsertionAdapterOfSessionEntity: EntityUpsertionAdapter<SessionEntity>

  init {
    this.__db = database
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(database) {
      protected override fun createQuery(): String = "DELETE FROM Sessions"
    }
    this.__upsertionAdapterOfSessionEntity = EntityUpsertionAdapter<SessionEntity>(object :
        EntityInsertionAdapter<SessionEntity>(database) {
      // nullif(?, 0) turns an id of 0 into NULL, so an entity with the default id 0 is stored
      // under a key SQLite assigns. Any non-zero id is inserted as given.
      protected override fun createQuery(): String =
          "INSERT INTO `Sessions` (`id`,`isLogged`,`accessToken`,`refreshToken`,`server`,`serverId`,`taxisId`,`phone`,`phoneCountry`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SessionEntity) {
        statement.bindLong(1, entity.id)
        // Booleans are stored as 1 or 0. observeSession reads any non-zero value back as true.
        val _tmp: Int = if (entity.isLogged) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        if (entity.accessToken == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.accessToken)
        }
        if (entity.refreshToken == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.refreshToken)
        }
        if (entity.server == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.server)
        }
        statement.bindLong(6, entity.serverId.toLong())
        statement.bindLong(7, entity.taxisId)
        if (entity.phone == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.phone)
        }
        // phoneCountry is non-null and is stored by name, so Country.KZ is written as "KZ".
        statement.bindString(9, __countryToString(entity.phoneCountry))
      }
    }, object : EntityDeletionOrUpdateAdapter<SessionEntity>(database) {
      // The tenth parameter is the WHERE id. It is bound to the same value as the first, so the
      // row keeps its key.
      protected override fun createQuery(): String =
          "UPDATE `Sessions` SET `id` = ?,`isLogged` = ?,`accessToken` = ?,`refreshToken` = ?,`server` = ?,`serverId` = ?,`taxisId` = ?,`phone` = ?,`phoneCountry` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SessionEntity) {
        statement.bindLong(1, entity.id)
        val _tmp: Int = if (entity.isLogged) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        if (entity.accessToken == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.accessToken)
        }
        if (entity.refreshToken == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.refreshToken)
        }
        if (entity.server == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.server)
        }
        statement.bindLong(6, entity.serverId.toLong())
        statement.bindLong(7, entity.taxisId)
        if (entity.phone == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.phone)
        }
        statement.bindString(9, __countryToString(entity.phoneCountry))
        statement.bindLong(10, entity.id)
      }
    })
  }

  /**
   * This runs on Room's write path (inTransaction = true) and returns whatever id the upsertion
   * adapter reports for this entity.
   */
  public override suspend fun upsert(entity: SessionEntity): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      // setTransactionSuccessful() runs only if the upsert returned without throwing; endTransaction() runs in every case, including
      // on failure.
      __db.beginTransaction()
      try {
        val _result: Long = __upsertionAdapterOfSessionEntity.upsertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Emits the session with the largest id, or null when the table is empty. Because of LIMIT 1,
   * any older rows are ignored. The query is acquired once and reused for every re-emission.
   */
  public override fun observeSession(): Flow<SessionEntity?> {
    val _sql: String = "SELECT * FROM Sessions ORDER BY id DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // false means the read is not wrapped in a transaction. "Sessions" is the only table whose
    // invalidation re-runs call().
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Sessions"), object : Callable<SessionEntity?> {
      public override fun call(): SessionEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIsLogged: Int = getColumnIndexOrThrow(_cursor, "isLogged")
          val _cursorIndexOfAccessToken: Int = getColumnIndexOrThrow(_cursor, "accessToken")
          val _cursorIndexOfRefreshToken: Int = getColumnIndexOrThrow(_cursor, "refreshToken")
          val _cursorIndexOfServer: Int = getColumnIndexOrThrow(_cursor, "server")
          val _cursorIndexOfServerId: Int = getColumnIndexOrThrow(_cursor, "serverId")
          val _cursorIndexOfTaxisId: Int = getColumnIndexOrThrow(_cursor, "taxisId")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfPhoneCountry: Int = getColumnIndexOrThrow(_cursor, "phoneCountry")
          val _result: SessionEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpIsLogged: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsLogged)
            // For example, a stored 1 becomes true and a stored 0 becomes false.
            _tmpIsLogged = _tmp != 0
            val _tmpAccessToken: String?
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken)
            }
            val _tmpRefreshToken: String?
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken)
            }
            val _tmpServer: String?
            if (_cursor.isNull(_cursorIndexOfServer)) {
              _tmpServer = null
            } else {
              _tmpServer = _cursor.getString(_cursorIndexOfServer)
            }
            val _tmpServerId: Int
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId)
            val _tmpTaxisId: Long
            _tmpTaxisId = _cursor.getLong(_cursorIndexOfTaxisId)
            val _tmpPhone: String?
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            }
            // A stored value other than RU, KZ or BY makes __stringToCountry throw
            // IllegalArgumentException, which propagates out of call().
            val _tmpPhoneCountry: Country
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfPhoneCountry)
            _tmpPhoneCountry = __stringToCountry(_tmp_1)
            // SessionEntity takes accessToken, refreshToken, server and phone as non-null Strings,
            // so a NULL in any of those columns raises NullPointerException here.
            _result = SessionEntity(_tmpId,_tmpIsLogged,_tmpAccessToken!!,_tmpRefreshToken!!,_tmpServer!!,_tmpServerId,_tmpTaxisId,_tmpPhone!!,_tmpPhoneCountry)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed on both normal return and exception.
          _cursor.close()
        }
      }

      // The query acquired in observeSession is released only when this Callable is finalized. It
      // is not released after each call() because the Flow runs the same statement again on every
      // invalidation.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun deleteAll(): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it is returned even if beginTransaction or the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt)
        }
      }
    })
  }

  /**
   * Writes the enum as its name. The else branch covers any Country constant other than RU, KZ and
   * BY.
   */
  private fun __countryToString(__value: Country): String {
    val _tmp: String
    _tmp = when (__value) {
      Country.RU -> "RU"
      Country.KZ -> "KZ"
      Country.BY -> "BY"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + __value)
    }
    return _tmp
  }

  /**
   * This is the inverse of __countryToString, so "KZ" becomes Country.KZ. Matching is exact and
   * case-sensitive, so "kz" throws.
   */
  private fun __stringToCountry(__value: String): Country {
    val _tmp: Country
    _tmp = when (__value) {
      "RU" -> Country.RU
      "KZ" -> Country.KZ
      "BY" -> Country.BY
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + __value)
    }
    return _tmp
  }
}
