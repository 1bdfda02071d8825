/*
 * Room DAO for the single temporary-token row with id 1, which is read by query and written by
 * upsert.
 */
package agregator.taxi.base.data.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface TempTokensDao {

    @Query("SELECT * FROM TempTokensEntity WHERE id = 1 LIMIT 1")
    suspend fun getTempTokens(): TempTokensEntity?

    @Upsert
    suspend fun upsertTempTokens(tokens: TempTokensEntity)
}
