/*
 * Request body for saving a card transaction, serialized to card_id, taxis_aggregators_id, summ,
 * an optional sms_code and transaction_id. Equality compares all five fields, and the Double sum
 * is handled so that equals and hashCode agree.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class SaveTranBody(
    @SerializedName("card_id")
    private val cardId: Long,
    @SerializedName("taxis_aggregators_id")
    private val taxiAggregatorId: Long,
    @SerializedName("summ")
    private val sum: Double,
    @SerializedName("sms_code")
    private val smsCode: String?,
    @SerializedName("transaction_id")
    private val transactionId: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveTranBody) return false

        if (cardId != other.cardId) return false
        if (taxiAggregatorId != other.taxiAggregatorId) return false
        // Uses compareTo instead of == on the Double, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches Double.hashCode used below.
        if (sum.compareTo(other.sum) != 0) return false
        if (smsCode != other.smsCode) return false
        if (transactionId != other.transactionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + taxiAggregatorId.hashCode()
        result = 31 * result + sum.hashCode()
        // A null smsCode adds 0, so bodies without a code can still be equal when the other fields
        // match.
        result = 31 * result + (smsCode?.hashCode() ?: 0)
        result = 31 * result + transactionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SaveTranBody(" +
                "cardId=$cardId, " +
                "taxiAggregatorId=$taxiAggregatorId, " +
                "sum=$sum, " +
                "smsCode=$smsCode, " +
                "transactionId=$transactionId" +
                ')'
    }
}
