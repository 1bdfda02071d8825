/*
 * Room row of PreSessionTokens keyed by id; both tokens are non-null, and phoneCountry is kept as
 * text by TempTokensDao_Impl's converters.
 */
package agregator.taxi.base.data.db

import agregator.taxi.base.data.model.Country
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PreSessionTokens")
data class TempTokensEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "accessToken") val accessToken: String,
    @ColumnInfo(name = "refreshToken") val refreshToken: String,
    @ColumnInfo(name = "phoneCountry") val phoneCountry: Country,
)
