/*
 * Room access to the session table: upsert a row, observe the row with id 0 as a Flow, and delete
 * every row.
 */
package agregator.taxi.base.data.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface SessionDao {
    @Upsert
    suspend fun upsert(entity: SessionEntity): Long

    @Query("SELECT * FROM session WHERE id = 0")
    fun observeSession(): kotlinx.coroutines.flow.Flow<SessionEntity?>

    @Query("DELETE FROM session")
    suspend fun deleteAll()
}
