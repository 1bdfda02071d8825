/*
 * Gson model of one saved card: a numeric id and a payment-method string. Equality is by value
 * over both fields.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class DebitCardInfo {

    /**
     * Private, and readable only through equals, hashCode and toString.
     */
    @SerializedName("id")
    private var id: Int = 0

    @SerializedName("payment_method")
    lateinit var paymentInfo: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DebitCardInfo) return false

        if (id != other.id) return false
        if (paymentInfo != other.paymentInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + paymentInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "DebitCardInfo(id=$id, paymentInfo=$paymentInfo)"
    }


}
