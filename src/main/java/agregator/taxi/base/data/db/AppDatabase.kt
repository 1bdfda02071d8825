/*
 * Declares a Room database at schema version 1 over session and user entities, with one abstract
 * DAO accessor for each.
 */
package agregator.taxi.base.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [SessionEntity::class, UserEntity::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getSessionDao(): SessionDao

    abstract fun getUserDao(): UserDao

}
