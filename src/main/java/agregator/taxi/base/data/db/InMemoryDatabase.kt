/*
 * Room schema at version 1 that holds only temporary token rows, reached through one DAO.
 */
package agregator.taxi.base.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [TempTokensEntity::class],
    version = 1
)
abstract class InMemoryDatabase : RoomDatabase() {
    abstract fun tempTokensDao(): TempTokensDao
}
