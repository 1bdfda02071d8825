/*
 * Copies a parsed ProfileData into a UserEntity row under the session id that the caller supplies,
 * and renames taxiId to taxisId.
 */
package agregator.taxi.base.data.service.model

import agregator.taxi.base.data.db.UserEntity

/**
 * selfEmployed is always false because ProfileData has no such field, and name and
 * taxiCompanyTitle must be set before this is called.
 */
fun ProfileData.toUserEntity(sessionId: Long): UserEntity = UserEntity(
    sessionId = sessionId,
    driverId = driverId,
    name = name,
    phone = phone,
    taxisId = taxiId,
    userId = userId,
    taxiCompanyTitle = taxiCompanyTitle,
    accepted = accepted,
    selfEmployed = false,
    currencyCode = currencyCode,
    parkPhone = parkPhone,
    parkTelegramNickname = parkTelegramNickname
)
