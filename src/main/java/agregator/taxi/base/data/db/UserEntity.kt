package agregator.taxi.base.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table named Users; sessionId is the key, so one row per session.
 */
@Entity(tableName = "Users")
data class UserEntity(
    @PrimaryKey val sessionId: Long,
    val driverId: Long,
    val name: String,
    val phone: String?,
    val taxisId: Long,
    val userId: Long,
    val taxiCompanyTitle: String,
    val accepted: Int?,
    val selfEmployed: Boolean?,
    val currencyCode: String?,
    val parkPhone: String?,
    val parkTelegramNickname: String?
)
