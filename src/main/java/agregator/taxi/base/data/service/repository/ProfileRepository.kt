/*
 * Declares the profile operations as suspending calls. Each call returns a ResultWrapper, so
 * callers branch on success or error instead of catching exceptions.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.db.UserEntity
import agregator.taxi.base.data.model.DownloadOfferParams
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.Card
import agregator.taxi.base.data.service.model.DriverConfig
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.UserDriverData

interface ProfileRepository {
    /**
     * Bundles the user, the driver config and the download-offer parameters into one result, and
     * any of the three may be null.
     */
    suspend fun getProfileConfig(): ResultWrapper<Triple<UserEntity?, DriverConfig?, DownloadOfferParams?>>
    suspend fun getDriverData(token: String): ResultWrapper<UserDriverData>
    suspend fun getCards(): ResultWrapper<List<Card>>
    /**
     * A successful result has no usable payload.
     */
    suspend fun deleteCard(cardId: Long): ResultWrapper<Void?>
    suspend fun setDefaultCard(cardId: Long): ResultWrapper<Response<Any?>>
    suspend fun getPhone(): ResultWrapper<String?>
    /**
     * The flag says whether notification settings are switched on.
     */
    suspend fun updateNotificationSettings(isSetInNotification: Boolean): ResultWrapper<Any>
}
