/*
 * Keeps form-wide values (city, market response, phone, a confirmed flag) in a SavedStateHandle so
 * they outlive configuration changes and process recreation; each getter reads from the handle on
 * every call.
 */
package agregator.taxi.base.viewmodel.form

import agregator.taxi.base.data.service.model.MarketFormResponse
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SpecifyFormViewModel(val savedState: SavedStateHandle) : ViewModel() {

    companion object {
        private const val KEY_SAVED_PHONE = "key_form_saved_phone"
        private const val KEY_CITY = "key_city"
        private const val KEY_MARKET_RESPONSE = "key_market_response"
        private const val KEY_FORM_CONFIRMED = "key_form_confirmed"
    }

    // Members the activity calls; they keep their values in the SavedStateHandle.
    val city: String?
        get() = savedState[KEY_CITY]

    val savedMarketResponse: MarketFormResponse?
        get() = savedState[KEY_MARKET_RESPONSE]

    fun saveCity(city: String) {
        savedState[KEY_CITY] = city
    }

    fun saveMarketResponse(response: MarketFormResponse) {
        savedState[KEY_MARKET_RESPONSE] = response
    }

    fun onConfirmClicked() {
        savedState[KEY_FORM_CONFIRMED] = true
    }

    /**
     * No setter for this key exists here; without a stored value it reads as an empty string.
     */
    val savedPhone: String
        get() = savedState[KEY_SAVED_PHONE] ?: ""
}
