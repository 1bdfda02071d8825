/*
 * Declares suspending calls that check password status and exchange a refresh token for an
 * UpdateTokenResponse.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.UpdateTokenResponse

interface PasswordRepository {
    suspend fun loadPasswordStatus(): ResultWrapper<Any>

    suspend fun updateToken(refreshToken: String): ResultWrapper<UpdateTokenResponse>
}
