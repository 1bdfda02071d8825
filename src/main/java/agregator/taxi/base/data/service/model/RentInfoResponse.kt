/*
 * Wraps a JSON "data" array of rent records for Gson; the list stays null when the key is missing,
 * and equality and hashing treat that null as a value.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class RentInfoResponse {
    @SerializedName("data")
    private var _rents: List<RentInfo>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RentInfoResponse) return false

        // List equality compares the elements in order with RentInfo.equals.
        if (_rents != other._rents) return false

        return true
    }

    override fun hashCode(): Int {
        return _rents?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RentInfoResponse(_rents=$_rents)"
    }
}
