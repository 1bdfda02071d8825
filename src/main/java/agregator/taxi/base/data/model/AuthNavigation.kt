/*
 * Closed set of two auth destinations, each pairing input params with a token response, so a when
 * over it needs no else.
 */
package agregator.taxi.base.data.model

import agregator.taxi.base.data.service.model.AuthTokenResponse

sealed class AuthNavigation {
    data class PinEnter(
        val inputParams: AuthInputParams,
        val data: AuthTokenResponse
    ) : AuthNavigation()

    data class PinCreate(
        val inputParams: AuthInputParams,
        val data: AuthTokenResponse
    ) : AuthNavigation()
}
