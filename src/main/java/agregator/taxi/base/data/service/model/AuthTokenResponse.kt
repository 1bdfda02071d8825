/*
 * Parcelable Gson response in which every field is nullable: tokens, device uid, pin key, digit
 * count and the email and pin flags.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthTokenResponse(
    @SerializedName("token")
    val temporaryToken: String?,
    @SerializedName("refresh_token")
    val temporaryRefreshToken: String?,
    @SerializedName("device_uid")
    val deviceUid: String?,
    @SerializedName("email")
    val email: Boolean?,
    @SerializedName("pin")
    val pin: Boolean?,
    @SerializedName("pin_key")
    val pinKey: String?,
    @SerializedName("code_digit_count")
    val digitsCount: Int?
) : Parcelable {

    /**
     * A null flag and a false flag are treated the same, so a missing email field reads as false.
     */
    val isEmail
        get() = email == true
    val isPin
        get() = pin == true
}
