/*
 * Saves and loads a pre-session token row (id, access token, refresh token, phone country) in the
 * PreSessionTokens table through Room. init builds one upsertion adapter from an insert adapter
 * and an update adapter that bind the same four columns. upsertTempTokens drives that adapter
 * inside a transaction, and getTempTokens maps the first row of a query back to TempTokensEntity.
 * Country is stored as text by countryToString and read back by __Country_stringToEnum, so the two
 * mappings must list the same values.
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
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class TempTokensDao_Impl(
  __db: RoomDatabase,
) : TempTokensDao {
  private val __db: RoomDatabase

  private val __upsertionAdapterOfTempTokensEntity: EntityUpsertionAdapter<TempTokensEntity>
  init {
    this.__db = __db
    // Upsert tries the insert first and runs the update only on a primary-key conflict on id, so
    // saving twice with the same id replaces that row.
    this.__upsertionAdapterOfTempTokensEntity = EntityUpsertionAdapter<TempTokensEntity>(
        object : EntityInsertionAdapter<TempTokensEntity>(__db) {
          protected override fun createQuery(): String =
              "INSERT INTO `PreSessionTokens` (`id`,`accessToken`,`refreshToken`,`phoneCountry`) VALUES (?,?,?,?)"

          protected override fun bind(statement: SupportSQLiteStatement, entity: TempTokensEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.accessToken)
            statement.bindString(3, entity.refreshToken)
            // Country is written as text, e.g. Country.KZ binds "KZ".
            statement.bindString(4, countryToString(entity.phoneCountry))
          }
        }, object : EntityDeletionOrUpdateAdapter<TempTokensEntity>(__db) {
          protected override fun createQuery(): String =
              "UPDATE `PreSessionTokens` SET `id` = ?,`accessToken` = ?,`refreshToken` = ?,`phoneCountry` = ? WHERE `id` = ?"

          protected override fun bind(statement: SupportSQLiteStatement, entity: TempTokensEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.accessToken)
            statement.bindString(3, entity.refreshToken)
            statement.bindString(4, countryToString(entity.phoneCountry))
            // The fifth placeholder is the WHERE id, bound to the same id as the first, so an
            // update never changes the row's key.
            statement.bindLong(5, entity.id.toLong())
          }
        })
  }

  /**
   * If upsert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls the
   * write back.
   */
  public override suspend fun upsertTempTokens(entity: TempTokensEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfTempTokensEntity.upsert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun getTempTokens(): TempTokensEntity? {
    // With no WHERE or ORDER BY, LIMIT 1 returns one row, and SQL does not fix which one when
    // several exist.
    val _sql: String = "SELECT * FROM PreSessionTokens LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Reads outside a transaction; the cancellation signal lets cancelling the calling coroutine
    // abort the query, and the pooled statement is released in finally.
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object : Callable<TempTokensEntity?> {
      public override fun call(): TempTokensEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name and a missing one throws, so a schema mismatch fails here
          // rather than reading a wrong position.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAccessToken: Int = getColumnIndexOrThrow(_cursor, "accessToken")
          val _cursorIndexOfRefreshToken: Int = getColumnIndexOrThrow(_cursor, "refreshToken")
          val _cursorIndexOfPhoneCountry: Int = getColumnIndexOrThrow(_cursor, "phoneCountry")
          val _result: TempTokensEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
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
            val _tmpPhoneCountry: Country
            _tmpPhoneCountry = __Country_stringToEnum(_cursor.getString(_cursorIndexOfPhoneCountry))
            // Both tokens are non-null in the entity, so NULL in accessToken or refreshToken
            // throws NullPointerException here.
            _result = TempTokensEntity(_tmpId,_tmpAccessToken!!,_tmpRefreshToken!!,_tmpPhoneCountry)
          } else {
            // An empty table yields null rather than an exception.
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
   * Exact, case-sensitive match: "ru" or any text other than the three listed throws
   * IllegalArgumentException, so such a row cannot be read.
   */
  private fun __Country_stringToEnum(value: String): Country {
    when(value) {
      "RU" -> return agregator.taxi.base.data.model.Country.RU
      "KZ" -> return agregator.taxi.base.data.model.Country.KZ
      "BY" -> return agregator.taxi.base.data.model.Country.BY
      else -> {
        throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
      }
    }
  }

  private fun countryToString(country: Country): String {
    when(country) {
      agregator.taxi.base.data.model.Country.RU -> return "RU"
      agregator.taxi.base.data.model.Country.KZ -> return "KZ"
      agregator.taxi.base.data.model.Country.BY -> return "BY"
      else -> {
        throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + country)
      }
    }
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
