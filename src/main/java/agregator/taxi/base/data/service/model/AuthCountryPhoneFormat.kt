/*
 * Parcelable phone-format details read by Gson: the E.164 country code kept as a string, plus the
 * input field length.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthCountryPhoneFormat(
    @SerializedName("e164_country_code")
    val countryCode: String,
    @SerializedName("phone_input_field_len")
    val phoneLength: Int,
) : Parcelable
