package agregator.taxi.base.data.service.model.bonus

import com.google.gson.annotations.SerializedName

/**
 * All fields are private, so this object only serves as a serialized request body.
 */
data class BonusesTicketPayload(
    @SerializedName("idempotency_key") private val key: String,
    @SerializedName("quantity") private val amount: Int,
    @SerializedName("lottery_id") private val lotteryId: Int
) {
    companion object {
        // Was called but not defined: the same payload under a new idempotency key.
        fun withKey(payload: BonusesTicketPayload, key: String) = payload.copy(key = key)
    }
}
