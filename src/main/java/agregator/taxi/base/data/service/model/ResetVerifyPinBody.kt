/*
 * Request body that confirms a PIN reset, serialized to six keys: AUTH_USER (phone), taxis_id,
 * server_id, pin_key, pin_reset_code and the new pin. All six fields are non-null. Only phone is
 * public; the rest are read just by Gson and by equals, hashCode and toString.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class ResetVerifyPinBody(
    @SerializedName("AUTH_USER")
    val phone: String,
    @SerializedName("taxis_id")
    private val taxiId: Long,
    @SerializedName("server_id")
    private val serverId: Long,
    @SerializedName("pin_key")
    private val pinKey: String,
    @SerializedName("pin_reset_code")
    private val resetCode: String,
    @SerializedName("pin")
    private val pin: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetVerifyPinBody) return false

        // All six fields must match for equals to return true, and the same six feed hashCode.
        if (phone != other.phone) return false
        if (taxiId != other.taxiId) return false
        if (serverId != other.serverId) return false
        if (pinKey != other.pinKey) return false
        if (resetCode != other.resetCode) return false
        if (pin != other.pin) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the six fields in declaration order with multiplier 31; each step is result =
        // 31*result + next hash.
        var result = phone.hashCode()
        result = 31 * result + taxiId.hashCode()
        result = 31 * result + serverId.hashCode()
        result = 31 * result + pinKey.hashCode()
        result = 31 * result + resetCode.hashCode()
        result = 31 * result + pin.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResetVerifyPinBody(" +
                "phone=$phone, " +
                "taxiId=$taxiId, " +
                "serverId=$serverId, " +
                "pinKey=$pinKey, " +
                "resetCode=$resetCode, " +
                "pin=$pin" +
                ')'
    }
}
