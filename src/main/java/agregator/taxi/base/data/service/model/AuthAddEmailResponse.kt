/*
 * Gson-mapped response with an email key, a message and a code digit count; Parcelable through the
 * parcelize plugin.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthAddEmailResponse(
    @SerializedName("email_key")
    val emailKey: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("code_digit_count")
    val digitsCount: Int
) : Parcelable
