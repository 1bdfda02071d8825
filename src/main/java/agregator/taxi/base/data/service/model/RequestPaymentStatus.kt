/*
 * Reads the "approve_app" code from a payment-status response and turns it into a boolean, with
 * value equality on the raw code.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class RequestPaymentStatus {
    @SerializedName("approve_app")
    private var _approve: Int? = null

    val isApproved: Boolean
        get() = _approve == 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestPaymentStatus) return false

        if (_approve != other._approve) return false

        return true
    }

    override fun hashCode(): Int {
        return _approve?.hashCode() ?: 0
    }

    override fun toString(): String = "RequestPaymentStatus(_approve=$_approve)"
}
