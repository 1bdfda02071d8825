/*
 * Holds the server's reply to a PIN recovery request, read by Gson from snake_case keys and passed
 * between Android components as a Parcelable that Parcelize builds from the three constructor
 * properties. Equality, hashing and text form are written by hand over the same three fields, so
 * replies with equal values compare equal.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PinRecoverResponse(
    @SerializedName("pin_key")
    val pinKey: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("code_digit_count")
    val digitsCount: Int
):Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinRecoverResponse) return false

        if (pinKey != other.pinKey) return false
        if (message != other.message) return false
        if (digitsCount != other.digitsCount) return false

        return true
    }

    /**
     * Folds the fields in declaration order with a 31 multiplier; digitsCount is added as is, so a
     * count of 4 adds 4 after the string hashes.
     */
    override fun hashCode(): Int {
        var result = pinKey.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + digitsCount
        return result
    }

    override fun toString(): String =
        "PinRecoverResponse(pinKey=$pinKey, message=$message, digitsCount=$digitsCount)"

}
