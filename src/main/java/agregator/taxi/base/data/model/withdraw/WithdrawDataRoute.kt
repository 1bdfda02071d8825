/*
 * Sealed, parcelable set of payloads for two withdrawal steps, code confirmation and success,
 * which share the card, sum, transaction id and commission fields.
 */
package agregator.taxi.base.data.model.withdraw

import agregator.taxi.base.data.model.CardUiModel
import agregator.taxi.base.data.model.CommissionInfo
import agregator.taxi.base.data.model.TransactionPopupData
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.data.service.model.BalanceCommissionInfo
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over it can cover both subclasses without an else branch.
 */
sealed class WithdrawDataRoute : Parcelable {

    /**
     * Holds every field Success has, adding the balance, an optional popup and the push flag.
     */
    @Parcelize
    data class CodeConfirmation(
        val balance: Balance,
        val card: CardUiModel.CardModel,
        val negativeSum: Double,
        val commissionInfo: CommissionInfo?,
        val balanceCommissionInfo: BalanceCommissionInfo?,
        val popup: TransactionPopupData?,
        val transactionId: Long,
        val isPush: Boolean
    ) : WithdrawDataRoute()

    /**
     * Both commission objects may be null here, and the sum is a Double.
     */
    @Parcelize
    data class Success(
        val card: CardUiModel.CardModel,
        val negativeSum: Double,
        val transactionId: Long,
        val commissionInfo: CommissionInfo?,
        val balanceCommissionInfo: BalanceCommissionInfo?
    ) : WithdrawDataRoute()
}
