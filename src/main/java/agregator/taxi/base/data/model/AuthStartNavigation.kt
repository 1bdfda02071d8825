/*
 * Closed set of three start outcomes: PhoneCheck carries nothing, Authorized an optional
 * notification type, ParkChoose driver data and phone.
 */
package agregator.taxi.base.data.model

import agregator.taxi.base.data.service.model.UserDriverData

sealed class AuthStartNavigation {
    data object PhoneCheck : AuthStartNavigation()
    data class Authorized(
        val notificationType: Int?
    ) : AuthStartNavigation()
    data class ParkChoose(
        val data: UserDriverData,
        val phone: String,
    ) : AuthStartNavigation()
}
