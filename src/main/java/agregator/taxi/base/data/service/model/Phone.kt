/*
 * Phone number that Gson maps as an integer country code plus a nullable number string.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class Phone(
    @SerializedName("country_code") private val countryCode: Int,
    @SerializedName("phone") private val phone: String?
)
