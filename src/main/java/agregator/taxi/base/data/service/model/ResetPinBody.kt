/*
 * Request body for a PIN reset that Gson serializes to four keys: taxis_id, server_id, AUTH_USER
 * (which carries phone) and pin_key. Every field is non-null and private, so the values are fixed
 * at construction and are only read by Gson and by the equality methods.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class ResetPinBody(
    @SerializedName("taxis_id")
    private val taxiId: Long,
    @SerializedName("server_id")
    private val serverId: Long,
    @SerializedName("AUTH_USER")
    private val phone: String,
    @SerializedName("pin_key")
    private val pinKey: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetPinBody) return false

        // Compares phone first; field order affects only speed, because every field must match for
        // equals to return true.
        if (phone != other.phone) return false
        if (taxiId != other.taxiId) return false
        if (serverId != other.serverId) return false
        if (pinKey != other.pinKey) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from phone and folds taxiId, serverId and pinKey in with 31, the same
        // fields equals compares, so equal bodies hash alike.
        var result = phone.hashCode()
        result = 31 * result + taxiId.hashCode()
        result = 31 * result + serverId.hashCode()
        result = 31 * result + pinKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResetPinBody(" +
                "phone=$phone, " +
                "taxiId=$taxiId, " +
                "serverId=$serverId, " +
                "pinKey=$pinKey" +
                ')'
    }
}
