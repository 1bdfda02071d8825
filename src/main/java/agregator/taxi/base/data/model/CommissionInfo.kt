/*
 * Parcelable snapshot of the withdrawal terms: the balance, the percentage and minimum commission
 * for card, Qiwi and SBP payouts, the per-method and one-off limits, and the flexible commission
 * data. calculateCommissionAmount passes the whole object to WithdrawHelperInfoCalculator, which
 * picks the rule that applies, so these fields must be filled before that call.
 */
package agregator.taxi.base.data.model

import agregator.taxi.base.data.service.model.FlexibleCommissionsInfo
import agregator.taxi.base.common.WithdrawHelperInfoCalculator
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommissionInfo(
    val balance: Double,
    val commissionCard: Double,
    val commissionCardMin: Double,
    val commissionQiwi: Double,
    val commissionQiwiMin: Double,
    val commissionSbp: Double,
    val commissionSbpMin: Double,
    val maximum: Double,
    val retirement: Double,
    val maximumCard: BigDecimal,
    val maximumQiwi: BigDecimal,
    val maximumSbp: BigDecimal,
    val onceMinimum: Double,
    val onceMaximum: Double,
    val flexibleCommissionsInfo: FlexibleCommissionsInfo,
) : Parcelable {
    /**
     * The commission for withdrawing sum to card, or null while either is unknown or the card type
     * has no commission rule.
     */
    fun calculateCommissionAmount(card: CardUiModel.CardModel?, sum: Double?): Double? {
        if (card == null || sum == null) return null
        // A null result from the calculator becomes null here through the safe call, rather than
        // zero.
        return WithdrawHelperInfoCalculator.calculate(card, this, sum, null)?.commission
    }
}
