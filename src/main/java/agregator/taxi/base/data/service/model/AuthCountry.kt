/*
 * Gson-parsed, Parcelable country entry whose numeric code selects a Country and, through it, a
 * phone mask.
 */
package agregator.taxi.base.data.service.model

import agregator.taxi.base.data.model.Country
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthCountry(
    @SerializedName("country_code")
    val countryCode: Int,
    @SerializedName("phone_format")
    val phoneFormat: AuthCountryPhoneFormat
) : Parcelable {

    /**
     * Only 3 and 4 have their own mapping, so every other code, listed or not, yields RU.
     */
    val country: Country
        get() = when (countryCode) {
            3 -> Country.KZ
            4 -> Country.BY
            else -> Country.RU
        }


    val phoneMask: String
        get() = when (country) {
            Country.BY -> "+375 (##) ###-##-##"
            Country.RU, Country.KZ -> "+7 (###) ###-##-##"
        }

    /**
     * This check is separate from the mapping, so code 5 maps to RU yet is unsupported.
     */
    val isSupportedCountry: Boolean
        get() = countryCode in setOf(2, 3, 4)
}
