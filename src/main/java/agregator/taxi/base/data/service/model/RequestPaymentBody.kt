/*
 * Request body that Gson serializes to a "server_id" number and an optional "phone" string, with
 * value-based equals and hashCode.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class RequestPaymentBody(
    @SerializedName("server_id")
    private val serverId: Long,
    @SerializedName("phone")
    private val phone: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestPaymentBody) return false

        if (phone != other.phone) return false
        if (serverId != other.serverId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null phone adds 0; for example, phone null and serverId 5 give 31*0+5 = 5.
        var result = phone?.hashCode() ?: 0
        result = 31 * result + serverId.hashCode()
        return result
    }

    override fun toString(): String = "RequestPaymentBody(phone=$phone, serverId=$serverId)"
}
