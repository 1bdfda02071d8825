/*
 * Request body that pairs a PIN with a refresh token, serialized by Gson under the keys pin and
 * refresh_token. Both values are non-null constructor arguments, so an instance is complete once
 * it is built.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class RefreshTokenBody(
    @SerializedName("pin")
    val pin: String,
    @SerializedName("refresh_token")
    val refreshToken: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshTokenBody) return false

        if (pin != other.pin) return false
        if (refreshToken != other.refreshToken) return false

        return true
    }

    /**
     * Folds pin first and refreshToken second, so swapping the two strings generally gives a
     * different hash.
     */
    override fun hashCode(): Int {
        var result = pin.hashCode()
        result = 31 * result + refreshToken.hashCode()
        return result
    }

    override fun toString(): String =
        "RefreshTokenBody(pin=$pin, refreshToken=$refreshToken)"

}
