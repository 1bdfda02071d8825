/*
 * One PUT that sends a RefreshTokenBody and gets back an UpdateTokenResponse inside the Response
 * wrapper.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.RefreshTokenBody
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.UpdateTokenResponse

import retrofit2.http.Body
import retrofit2.http.PUT

interface RefreshTokenApi {
    @PUT("auth/token/refresh/taxis")
    suspend fun refreshToken(@Body body: RefreshTokenBody): Response<UpdateTokenResponse>
}
