/*
 * Room contract for Users: upsert by primary key, fetch at most one user by sessionId, or delete
 * every user row.
 */
package agregator.taxi.base.data.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface UserDao {

    @Upsert
    suspend fun upsertUser(userEntity: UserEntity)

    @Query("SELECT * FROM Users WHERE sessionId = :sessionId LIMIT 1")
    suspend fun getUserBySessionId(sessionId: Long): UserEntity?

    @Query("DELETE FROM Users")
    suspend fun clearUsers()
}
