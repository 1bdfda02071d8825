/*
 * Wraps the server's ticket-purchase limits for a lottery and hides the nullable raw fields behind
 * getters that never return null. equals, hashCode and toString use the raw fields, so a missing
 * value and an explicit 0 read the same through the getters but compare unequal.
 */
package agregator.taxi.base.data.service.model.bonus

import com.google.gson.annotations.SerializedName

class LotteryLimits {
    //Можно купить до X билетов
    val ticketsToBuy: Int
        get() {
            return _ticketsToBuy ?: 0
        }

    //Время, после которого можно купить еще раз
    val nextPurchaseInSeconds: Long
        get() {
            // A missing value becomes 0 and negatives are clamped, so -30 reads as 0.
            return (_nextPurchaseInSeconds ?: 0L).coerceAtLeast(0)
        }

    @SerializedName("can_buy_ticket")
    private var _ticketsToBuy: Int? = null

    @SerializedName("next_purchase_after")
    private var _nextPurchaseInSeconds: Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LotteryLimits) return false

        if (_ticketsToBuy != other._ticketsToBuy) return false
        if (_nextPurchaseInSeconds != other._nextPurchaseInSeconds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _ticketsToBuy?.hashCode() ?: 0
        result = 31 * result + (_nextPurchaseInSeconds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LotteryLimits(_ticketsToBuy=$_ticketsToBuy, _nextPurchaseInSeconds=$_nextPurchaseInSeconds)"
    }
}
