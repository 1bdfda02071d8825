package agregator.taxi.base.data.db

import android.content.Context
import androidx.room.Room

/**
 * A singleton that holds no state; each getInstance call builds a new database object.
 */
object UserDatabase {
    fun getInstance(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "app_database").build()
}
