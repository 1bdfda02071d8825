/*
 * Implements UserDao on Room for the Users table, keyed by sessionId. init builds two things once:
 * the upsertion adapter and a shared DELETE statement. The adapter is made from an insert adapter
 * and an update adapter that bind the same twelve columns in the same order, and clearUsers
 * borrows the DELETE statement and hands it back. Writes run inside Room transactions.
 * getUserBySessionId binds the id into a pooled query, maps the first row back to UserEntity and
 * closes the cursor and releases the query in finally. Nullable fields go to and from SQL NULL,
 * and selfEmployed is stored as the integer 0 or 1.
 */
package agregator.taxi.base.data.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  private val __db: RoomDatabase

  private val __upsertionAdapterOfUserEntity: EntityUpsertionAdapter<UserEntity>

  /**
   * Holds the DELETE FROM Users statement; clearUsers borrows it per call and must give it back.
   */
  private val __preparedStmtOfClearUsers: SharedSQLiteStatement
  init {
    this.__db = __db
    // On upsert the insert runs first; on a sessionId primary-key conflict the update adapter runs
    // instead, so saving a user with an existing sessionId overwrites every column of that row.
    this.__upsertionAdapterOfUserEntity = EntityUpsertionAdapter<UserEntity>(
        object : EntityInsertionAdapter<UserEntity>(__db) {
          protected override fun createQuery(): String =
              "INSERT INTO `Users` (`sessionId`,`driverId`,`name`,`phone`,`taxisId`,`userId`,`taxiCompanyTitle`,`accepted`,`selfEmployed`,`currencyCode`,`parkPhone`,`parkTelegramNickname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

          // Parameter positions follow the INSERT column list, 1 through 12. Adding or reordering
          // a column needs matching changes here, in the update binder and in the cursor mapping
          // in getUserBySessionId.
          protected override fun bind(statement: SupportSQLiteStatement, entity: UserEntity) {
            statement.bindLong(1, entity.sessionId)
            statement.bindLong(2, entity.driverId)
            // Each nullable text field binds SQL NULL when absent, and the read side turns NULL
            // back into null.
            if (entity.name == null) {
              statement.bindNull(3)
            } else {
              statement.bindString(3, entity.name)
            }
            if (entity.phone == null) {
              statement.bindNull(4)
            } else {
              statement.bindString(4, entity.phone)
            }
            // taxisId and userId are non-null Longs bound directly, with no null branch.
            statement.bindLong(5, entity.taxisId)
            statement.bindLong(6, entity.userId)
            if (entity.taxiCompanyTitle == null) {
              statement.bindNull(7)
            } else {
              statement.bindString(7, entity.taxiCompanyTitle)
            }
            if (entity.accepted == null) {
              statement.bindNull(8)
            } else {
              // accepted is a nullable integer stored as-is, widened to Long for binding.
              statement.bindLong(8, entity.accepted.toLong())
            }
            val _tmp: Int?
            _tmp = entity.selfEmployed?.let { if (it) 1 else 0 }
            if (_tmp == null) {
              statement.bindNull(9)
            } else {
              statement.bindLong(9, _tmp.toLong())
            }
            if (entity.currencyCode == null) {
              statement.bindNull(10)
            } else {
              statement.bindString(10, entity.currencyCode)
            }
            if (entity.parkPhone == null) {
              statement.bindNull(11)
            } else {
              statement.bindString(11, entity.parkPhone)
            }
            if (entity.parkTelegramNickname == null) {
              statement.bindNull(12)
            } else {
              statement.bindString(12, entity.parkTelegramNickname)
            }
          }
        }, object : EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
          protected override fun createQuery(): String =
              "UPDATE `Users` SET `sessionId` = ?,`driverId` = ?,`name` = ?,`phone` = ?,`taxisId` = ?,`userId` = ?,`taxiCompanyTitle` = ?,`accepted` = ?,`selfEmployed` = ?,`currencyCode` = ?,`parkPhone` = ?,`parkTelegramNickname` = ? WHERE `sessionId` = ?"

          // Positions 1 to 12 repeat the insert bindings exactly.
          protected override fun bind(statement: SupportSQLiteStatement, entity: UserEntity) {
            statement.bindLong(1, entity.sessionId)
            statement.bindLong(2, entity.driverId)
            if (entity.name == null) {
              statement.bindNull(3)
            } else {
              statement.bindString(3, entity.name)
            }
            if (entity.phone == null) {
              statement.bindNull(4)
            } else {
              statement.bindString(4, entity.phone)
            }
            statement.bindLong(5, entity.taxisId)
            statement.bindLong(6, entity.userId)
            if (entity.taxiCompanyTitle == null) {
              statement.bindNull(7)
            } else {
              statement.bindString(7, entity.taxiCompanyTitle)
            }
            if (entity.accepted == null) {
              statement.bindNull(8)
            } else {
              statement.bindLong(8, entity.accepted.toLong())
            }
            val _tmp: Int?
            _tmp = entity.selfEmployed?.let { if (it) 1 else 0 }
            if (_tmp == null) {
              statement.bindNull(9)
            } else {
              statement.bindLong(9, _tmp.toLong())
            }
            if (entity.currencyCode == null) {
              statement.bindNull(10)
            } else {
              statement.bindString(10, entity.currencyCode)
            }
            if (entity.parkPhone == null) {
              statement.bindNull(11)
            } else {
              statement.bindString(11, entity.parkPhone)
            }
            if (entity.parkTelegramNickname == null) {
              statement.bindNull(12)
            } else {
              statement.bindString(12, entity.parkTelegramNickname)
            }
            // Position 13 is the WHERE sessionId, the same value as position 1, so the updated row
            // keeps its key.
            statement.bindLong(13, entity.sessionId)
          }
        })
    // The single statement object is reused across clearUsers calls; each acquire must be paired
    // with a release.
    this.__preparedStmtOfClearUsers = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM Users"
        return _query
      }
    }
  }

  /**
   * Runs with inTransaction true; if upsert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the insert or update back.
   */
  public override suspend fun upsertUser(userEntity: UserEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfUserEntity.upsert(userEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun getUserBySessionId(sessionId: Long): UserEntity? {
    val _sql: String = "SELECT * FROM Users WHERE sessionId = ? LIMIT 1"
    // One bound argument, the sessionId filter; the query object comes from a pool and is released
    // in the finally block below.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, sessionId)
    // The read runs outside a transaction with a cancellation signal, so cancelling the calling
    // coroutine aborts the query.
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object : Callable<UserEntity?> {
      public override fun call(): UserEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per call, and a missing column throws
          // before any row is read.
          val _cursorIndexOfSessionId: Int = getColumnIndexOrThrow(_cursor, "sessionId")
          val _cursorIndexOfDriverId: Int = getColumnIndexOrThrow(_cursor, "driverId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfTaxisId: Int = getColumnIndexOrThrow(_cursor, "taxisId")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfTaxiCompanyTitle: Int = getColumnIndexOrThrow(_cursor, "taxiCompanyTitle")
          val _cursorIndexOfAccepted: Int = getColumnIndexOrThrow(_cursor, "accepted")
          val _cursorIndexOfSelfEmployed: Int = getColumnIndexOrThrow(_cursor, "selfEmployed")
          val _cursorIndexOfCurrencyCode: Int = getColumnIndexOrThrow(_cursor, "currencyCode")
          val _cursorIndexOfParkPhone: Int = getColumnIndexOrThrow(_cursor, "parkPhone")
          val _cursorIndexOfParkTelegramNickname: Int = getColumnIndexOrThrow(_cursor, "parkTelegramNickname")
          val _result: UserEntity?
          if (_cursor.moveToFirst()) {
            val _tmpSessionId: Long
            // The four id columns are read with getLong and no null check, matching their non-null
            // types in UserEntity.
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId)
            val _tmpDriverId: Long
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpPhone: String?
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            }
            val _tmpTaxisId: Long
            _tmpTaxisId = _cursor.getLong(_cursorIndexOfTaxisId)
            val _tmpUserId: Long
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
            val _tmpTaxiCompanyTitle: String?
            if (_cursor.isNull(_cursorIndexOfTaxiCompanyTitle)) {
              _tmpTaxiCompanyTitle = null
            } else {
              _tmpTaxiCompanyTitle = _cursor.getString(_cursorIndexOfTaxiCompanyTitle)
            }
            val _tmpAccepted: Int?
            if (_cursor.isNull(_cursorIndexOfAccepted)) {
              _tmpAccepted = null
            } else {
              _tmpAccepted = _cursor.getInt(_cursorIndexOfAccepted)
            }
            val _tmpSelfEmployed: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfSelfEmployed)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSelfEmployed)
            }
            // Any non-zero integer reads as true: 1 or 2 give true, 0 gives false and NULL gives
            // null.
            _tmpSelfEmployed = _tmp?.let { it != 0 }
            val _tmpCurrencyCode: String?
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode)
            }
            val _tmpParkPhone: String?
            if (_cursor.isNull(_cursorIndexOfParkPhone)) {
              _tmpParkPhone = null
            } else {
              _tmpParkPhone = _cursor.getString(_cursorIndexOfParkPhone)
            }
            val _tmpParkTelegramNickname: String?
            if (_cursor.isNull(_cursorIndexOfParkTelegramNickname)) {
              _tmpParkTelegramNickname = null
            } else {
              _tmpParkTelegramNickname = _cursor.getString(_cursorIndexOfParkTelegramNickname)
            }
            // name and taxiCompanyTitle are non-null in UserEntity, so a stored row with NULL in
            // either throws NullPointerException here, while phone and the other nullable columns
            // pass null through.
            _result = UserEntity(_tmpSessionId,_tmpDriverId,_tmpName!!,_tmpPhone,_tmpTaxisId,_tmpUserId,_tmpTaxiCompanyTitle!!,_tmpAccepted,_tmpSelfEmployed,_tmpCurrencyCode,_tmpParkPhone,_tmpParkTelegramNickname)
          } else {
            // No row with that sessionId gives null.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Runs on Room's write path, and the delete inside a transaction is all-or-nothing.
   */
  public override suspend fun clearUsers(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement is acquired before the transaction and released in the outer finally, so it
      // goes back to the shared slot even if the delete or the transaction fails.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearUsers.acquire()
      try {
        __db.beginTransaction()
        try {
          // Deletes all rows with no filter, and the returned row count is discarded.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClearUsers.release(_stmt)
      }
    }
  })
}
