/*
 * Callback that receives a checked phone, its driver data and an optional country.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.service.model.AuthCountry
import agregator.taxi.base.data.service.model.UserDriverData

interface AuthPhoneCheckListener {
    fun onPhoneChecked(phone: String, userDriverData: UserDriverData, country: AuthCountry?)
}
