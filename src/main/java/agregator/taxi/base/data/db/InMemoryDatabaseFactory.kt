/*
 * Creates a new in-memory InMemoryDatabase on each call, and its data lasts only until that
 * database is closed.
 */
package agregator.taxi.base.data.db

import android.content.Context
import androidx.room.Room

object InMemoryDatabaseFactory {

    fun getInstance(context: Context): InMemoryDatabase {
        return Room.inMemoryDatabaseBuilder(
            context,
            InMemoryDatabase::class.java
        ).build()
    }
}
