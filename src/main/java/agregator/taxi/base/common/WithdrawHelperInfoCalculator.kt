/*
 * Works out the figures for a withdrawal of sum to a destination of card.type 1, 2 or 4; any other
 * type gives null. The commission comes from the first active flexible step of that type whose
 * limits hold sum. If there is none, it comes from the type's fixed percentage and minimum in
 * CommissionInfo. A non-null balanceCommissionInfo.commission replaces the computed commission in
 * every branch. The amount from balance is sum plus the commission, and the amount to the card is
 * sum minus systemCommission. The error type is the first failing check in a fixed order.
 */
package agregator.taxi.base.common

import agregator.taxi.base.data.model.CardUiModel
import agregator.taxi.base.data.model.CommissionInfo
import agregator.taxi.base.data.model.withdraw.ErrorType
import agregator.taxi.base.data.model.withdraw.WithdrawHelperInfo
import agregator.taxi.base.data.service.model.BalanceCommissionInfo
import agregator.taxi.base.viewmodel.WithdrawViewModel
import java.math.BigDecimal
import java.math.RoundingMode

object WithdrawHelperInfoCalculator {
  /**
   * Returns null only for an unknown card.type. Each known type builds exactly one
   * WithdrawHelperInfo.
   */
  fun calculate(
    card: CardUiModel.CardModel,
    commissionInfo: CommissionInfo,
    sum: Double,
    balanceCommissionInfo: BalanceCommissionInfo?
    ): WithdrawHelperInfo? {
    // BigDecimal(Double) keeps the exact binary value of the double, so every limit comparison
    // below uses that exact value.
    val sumBigDecimal = BigDecimal(sum)
    val commissionFromBalance = balanceCommissionInfo?.systemCommission
    // Gives the amount that reaches the card. For example, sum 1000 with systemCommission 20 gives
    // 980. Without balanceCommissionInfo it equals sum.
    val sumFromBalance = commissionFromBalance?.let { sum - it } ?: sum
    val maximumWallet = commissionInfo.maximumQiwi
    val flexibleCommissions = commissionInfo.flexibleCommissionsInfo
    // For type 1, a commission is computed only when sum is within maximumQiwi. Above it, the
    // commission is zero and the flexible flag is false.
    val (commissionSumWallet, flexibleCommissionStepSuccess) = if (sumBigDecimal <= maximumWallet) {
      // Uses only the first commission entry of card type 1. If that entry is inactive or has no
      // steps, the fixed rates are used, even if a later entry of the same type would qualify.
      flexibleCommissions?.commissions
        ?.firstOrNull { it.cardType == 1 }
        ?.takeIf {
          it.activeStatus == 1 &&
              it.steps.orEmpty().isNotEmpty()
        }
        ?.steps
        ?.firstOrNull {
          // Step bounds are inclusive at both ends, and the first matching step wins, so
          // overlapping steps resolve in list order.
          sumBigDecimal <= BigDecimal(it.maxLimit) &&
              sumBigDecimal >= BigDecimal(it.minLimit)
        }?.let {
          // The percent is turned into a fraction with 4 decimal places, HALF_UP. For example, 1.5
          // gives 0.0150. A rate of zero or below gives zero.
          val commissionValueBigDecimal =
            if (it.commission > 0.0) BigDecimal(it.commission)
              .divide(WithdrawViewModel.HUNDRED_BIG_DECIMAL, 4, RoundingMode.HALF_UP)
            else BigDecimal.ZERO
          val commissionMin = BigDecimal(it.minCommission)
          // Commission is the larger of sum times rate and minCommission. For example, 1000 ×
          // 0.0150 = 15 against a minimum of 30 gives 30.
          sumBigDecimal.multiply(commissionValueBigDecimal.coerceAtLeast(BigDecimal.ZERO))
            .coerceAtLeast(commissionMin) to true
        }
        ?: let {
          val commissionValueBigDecimal =
            if (commissionInfo.commissionQiwi > 0.0) BigDecimal(commissionInfo.commissionQiwi)
              .divide(WithdrawViewModel.HUNDRED_BIG_DECIMAL, 4, RoundingMode.HALF_UP)
            else BigDecimal.ZERO
          val commissionMin = BigDecimal(commissionInfo.commissionQiwiMin)
          sumBigDecimal.multiply(commissionValueBigDecimal.coerceAtLeast(BigDecimal.ZERO))
            .coerceAtLeast(commissionMin) to false
        }
    } else {
      BigDecimal.ZERO to false
    }
    // The error checks in each branch run in the same order: above the type maximum, above
    // onceMaximum, below onceMinimum, then balance below onceMinimum plus retirement.
    return when (card.type) {
      1 -> {
        // For type 1 the flag is always false above maximumWallet, so this test is just sum >
        // maximumWallet.
        if (sumBigDecimal > maximumWallet && !flexibleCommissionStepSuccess) {
          // A commission reported with the balance takes priority over the commission computed
          // above.
          balanceCommissionInfo?.commission?.let {
            // For example, sum 1000 with commission 15 gives sumFromBalance 1015. sumToCard stays
            // sum minus systemCommission.
            val sumWithCommissionSumBigDecimal = sumBigDecimal + BigDecimal(it)
            WithdrawHelperInfo(
              sumFromBalance = sumWithCommissionSumBigDecimal.toDouble(),
              commission = it,
              sumToCard = sumFromBalance,
              retirement = commissionInfo.retirement,
              commissionPaymentSystem = commissionFromBalance,
              errorType = when {
                // Only the first true condition is reported. A sum both above the maximum and
                // below onceMinimum yields the card-type error.
                sumBigDecimal > maximumWallet -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE_CARD_TYPE
                sum > commissionInfo.onceMaximum -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE
                sum < commissionInfo.onceMinimum -> ErrorType.SUM_LESS_MINIMUM_ALLOWABLE
                commissionInfo.balance < (commissionInfo.onceMinimum + commissionInfo.retirement) -> ErrorType.BALANCE_LESS_THAN_RETIREMENT
                else -> ErrorType.NO_ERROR
              }
            )
          } ?: let {
            // Above maximumWallet, commissionSumWallet is zero here, so sumFromBalance equals sum.
            val sumWithCommissionSumBigDecimal = sumBigDecimal + BigDecimal(commissionSumWallet.toDouble())
            WithdrawHelperInfo(
              sumFromBalance = sumWithCommissionSumBigDecimal.toDouble(),
              commission = commissionSumWallet.toDouble(),
              sumToCard = sumFromBalance,
              retirement = commissionInfo.retirement,
              commissionPaymentSystem = commissionFromBalance,
              errorType = when {
                sumBigDecimal > maximumWallet -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE_CARD_TYPE
                sum > commissionInfo.onceMaximum -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE
                sum < commissionInfo.onceMinimum -> ErrorType.SUM_LESS_MINIMUM_ALLOWABLE
                commissionInfo.balance < (commissionInfo.onceMinimum + commissionInfo.retirement) -> ErrorType.BALANCE_LESS_THAN_RETIREMENT
                else -> ErrorType.NO_ERROR
              }
            )
          }
        } else {
          // Same figures as the branch above. Here sum is within maximumWallet, so the first error
          // check cannot match.
          balanceCommissionInfo?.commission?.let {
            val sumWithCommissionSumBigDecimal = sumBigDecimal + BigDecimal(it)
            WithdrawHelperInfo(
              sumFromBalance = sumWithCommissionSumBigDecimal.toDouble(),
              commission = it,
              sumToCard = sumFromBalance,
              retirement = commissionInfo.retirement,
              commissionPaymentSystem = commissionFromBalance,
              errorType = when {
                sumBigDecimal > maximumWallet -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE_CARD_TYPE
                sum > commissionInfo.onceMaximum -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE
                sum < commissionInfo.onceMinimum -> ErrorType.SUM_LESS_MINIMUM_ALLOWABLE
                commissionInfo.balance < (commissionInfo.onceMinimum + commissionInfo.retirement) -> ErrorType.BALANCE_LESS_THAN_RETIREMENT
                else -> ErrorType.NO_ERROR
              }
            )
          } ?: let {
            // Uses the commission computed from the flexible step or the fixed Qiwi rates. For
            // example, sum 1000 with a commission of 30 gives 1030.
            val sumWithCommissionSumBigDecimal = sumBigDecimal + BigDecimal(commissionSumWallet.toDouble())
            WithdrawHelperInfo(
              sumFromBalance = sumWithCommissionSumBigDecimal.toDouble(),
              commission = commissionSumWallet.toDouble(),
              sumToCard = sumFromBalance,
              retirement = commissionInfo.retirement,
              commissionPaymentSystem = commissionFromBalance,
              errorType = when {
                sumBigDecimal > maximumWallet -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE_CARD_TYPE
                sum > commissionInfo.onceMaximum -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE
                sum < commissionInfo.onceMinimum -> ErrorType.SUM_LESS_MINIMUM_ALLOWABLE
                commissionInfo.balance < (commissionInfo.onceMinimum + commissionInfo.retirement) -> ErrorType.BALANCE_LESS_THAN_RETIREMENT
                else -> ErrorType.NO_ERROR
              }
            )
          }
        }
      }
      2 -> {
        // Unlike type 1, the card commission is always computed regardless of maximumCard, and it
        // is converted to Double at once.
        val (commissionSumCard, flexibleCommissionStepSuccess) =
          flexibleCommissions?.commissions
            ?.firstOrNull { it.cardType == 2 }
            ?.takeIf {
              it.activeStatus == 1 &&
                  it.steps.orEmpty().isNotEmpty()
            }
            ?.steps
            ?.firstOrNull {
              sumBigDecimal <= BigDecimal(it.maxLimit) &&
                  sumBigDecimal >= BigDecimal(it.minLimit)
            }?.let {
              val commissionValueBigDecimal =
                if (it.commission > 0.0) BigDecimal(it.commission)
                  .divide(WithdrawViewModel.HUNDRED_BIG_DECIMAL, 4, RoundingMode.HALF_UP)
                else BigDecimal.ZERO
              val commissionMin = BigDecimal(it.minCommission)
              sumBigDecimal.multiply(commissionValueBigDecimal.coerceAtLeast(BigDecimal.ZERO))
                .coerceAtLeast(commissionMin)
                .toDouble() to true
            }
            ?: let {
              val commissionValueBigDecimal =
                if (commissionInfo.commissionCard > 0.0) BigDecimal(commissionInfo.commissionCard)
                  .divide(WithdrawViewModel.HUNDRED_BIG_DECIMAL, 4, RoundingMode.HALF_UP)
                else BigDecimal.ZERO
              val commissionMin = BigDecimal(commissionInfo.commissionCardMin)
              sumBigDecimal.multiply(commissionValueBigDecimal.coerceAtLeast(BigDecimal.ZERO))
                .coerceAtLeast(commissionMin)
                .toDouble() to false
            }
        val maximumCard = commissionInfo.maximumCard
        // A matched flexible step sends even an over-maximum sum to the else branch. Its error
        // check still compares against maximumCard, so the card-type error is reported either way.
        if (!flexibleCommissionStepSuccess && sumBigDecimal > maximumCard) {
          balanceCommissionInfo?.commission?.let {
            val sumWithCommissionBigDecimal = sumBigDecimal + BigDecimal(it)
            WithdrawHelperInfo(
              sumFromBalance = sumWithCommissionBigDecimal.toDouble(),
              commission = it,
              sumToCard = sumFromBalance,
              retirement = commissionInfo.retirement,
              commissionPaymentSystem = commissionFromBalance,
              errorType = when {
                // The same priority as for type 1, with maximumCard as the type limit.
                sumBigDecimal > maximumCard -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE_CARD_TYPE
                sum > commissionInfo.onceMaximum -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE
                sum < commissionInfo.onceMinimum -> ErrorType.SUM_LESS_MINIMUM_ALLOWABLE
                commissionInfo.balance < (commissionInfo.onceMinimum + commissionInfo.retirement) -> ErrorType.BALANCE_LESS_THAN_RETIREMENT
                else -> ErrorType.NO_ERROR
              }
            )
          } ?: let {
            // commissionSumCard is already a Double. It becomes a BigDecimal again only to add it
            // to sum.
            val sumWithCommissionBigDecimal = sumBigDecimal + BigDecimal(commissionSumCard)
            WithdrawHelperInfo(
              sumFromBalance = sumWithCommissionBigDecimal.toDouble(),
              commission = commissionSumCard,
              sumToCard = sumFromBalance,
              retirement = commissionInfo.retirement,
              commissionPaymentSystem = commissionFromBalance,
              errorType = when {
                sumBigDecimal > maximumCard -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE_CARD_TYPE
                sum > commissionInfo.onceMaximum -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE
                sum < commissionInfo.onceMinimum -> ErrorType.SUM_LESS_MINIMUM_ALLOWABLE
                commissionInfo.balance < (commissionInfo.onceMinimum + commissionInfo.retirement) -> ErrorType.BALANCE_LESS_THAN_RETIREMENT
                else -> ErrorType.NO_ERROR
              }
            )
          }
        } else {
          // A non-null balance commission overrides commissionSumCard here as well.
          balanceCommissionInfo?.commission?.let {
            val sumWithCommissionBigDecimal = sumBigDecimal + BigDecimal(it)
            WithdrawHelperInfo(
              sumFromBalance = sumWithCommissionBigDecimal.toDouble(),
              commission = it,
              sumToCard = sumFromBalance,
              retirement = commissionInfo.retirement,
              commissionPaymentSystem = commissionFromBalance,
              errorType = when {
                sumBigDecimal > maximumCard -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE_CARD_TYPE
                sum > commissionInfo.onceMaximum -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE
                sum < commissionInfo.onceMinimum -> ErrorType.SUM_LESS_MINIMUM_ALLOWABLE
                commissionInfo.balance < (commissionInfo.onceMinimum + commissionInfo.retirement) -> ErrorType.BALANCE_LESS_THAN_RETIREMENT
                else -> ErrorType.NO_ERROR
              }
            )
          } ?: let {
            // For example, sum 500 with a card rate of 2 and a minimum of 50 gives max(10, 50) =
            // 50, so sumFromBalance is 550.
            val sumWithCommissionBigDecimal = sumBigDecimal + BigDecimal(commissionSumCard)
            WithdrawHelperInfo(
              sumFromBalance = sumWithCommissionBigDecimal.toDouble(),
              commission = commissionSumCard,
              sumToCard = sumFromBalance,
              retirement = commissionInfo.retirement,
              commissionPaymentSystem = commissionFromBalance,
              errorType = when {
                sumBigDecimal > maximumCard -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE_CARD_TYPE
                sum > commissionInfo.onceMaximum -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE
                sum < commissionInfo.onceMinimum -> ErrorType.SUM_LESS_MINIMUM_ALLOWABLE
                commissionInfo.balance < (commissionInfo.onceMinimum + commissionInfo.retirement) -> ErrorType.BALANCE_LESS_THAN_RETIREMENT
                else -> ErrorType.NO_ERROR
              }
            )
          }
        }
      }
      4 -> {
        // Type 4 repeats the card-type-2 logic, using flexible entries of card type 4,
        // commissionSbp, commissionSbpMin and maximumSbp.
        val (commissionSumSbp, flexibleCommissionStepSuccess) =
          flexibleCommissions?.commissions
            ?.firstOrNull { it.cardType == 4 }
            ?.takeIf {
              it.activeStatus == 1 &&
                  it.steps.orEmpty().isNotEmpty()
            }
            ?.steps
            ?.firstOrNull {
              sumBigDecimal <= BigDecimal(it.maxLimit) &&
                  sumBigDecimal >= BigDecimal(it.minLimit)
            }?.let {
              val commissionValueBigDecimal =
                if (it.commission > 0.0) BigDecimal(it.commission)
                  .divide(WithdrawViewModel.HUNDRED_BIG_DECIMAL, 4, RoundingMode.HALF_UP)
                else BigDecimal.ZERO
              val commissionMin = BigDecimal(it.minCommission)
              sumBigDecimal.multiply(commissionValueBigDecimal.coerceAtLeast(BigDecimal.ZERO))
                .coerceAtLeast(commissionMin)
                .toDouble() to true
            }
            ?: let {
              val commissionValueBigDecimal =
                if (commissionInfo.commissionSbp > 0.0) BigDecimal(commissionInfo.commissionSbp)
                  .divide(WithdrawViewModel.HUNDRED_BIG_DECIMAL, 4, RoundingMode.HALF_UP)
                else BigDecimal.ZERO
              val commissionMin = BigDecimal(commissionInfo.commissionSbpMin)
              sumBigDecimal.multiply(commissionValueBigDecimal.coerceAtLeast(BigDecimal.ZERO))
                .coerceAtLeast(commissionMin)
                .toDouble() to false
            }
        val maximumSbp = commissionInfo.maximumSbp
        // As for type 2, a matched flexible step skips this branch even above maximumSbp.
        if (!flexibleCommissionStepSuccess && sumBigDecimal > maximumSbp) {
          balanceCommissionInfo?.commission?.let {
            val sumWithCommissionBigDecimal = sumBigDecimal + BigDecimal(it)
            WithdrawHelperInfo(
              sumFromBalance = sumWithCommissionBigDecimal.toDouble(),
              commission = it,
              sumToCard = sumFromBalance,
              retirement = commissionInfo.retirement,
              commissionPaymentSystem = commissionFromBalance,
              errorType = when {
                // Is true whenever the outer condition held, so this branch always reports the
                // card-type error.
                sumBigDecimal > maximumSbp -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE_CARD_TYPE
                sum > commissionInfo.onceMaximum -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE
                sum < commissionInfo.onceMinimum -> ErrorType.SUM_LESS_MINIMUM_ALLOWABLE
                commissionInfo.balance < (commissionInfo.onceMinimum + commissionInfo.retirement) -> ErrorType.BALANCE_LESS_THAN_RETIREMENT
                else -> ErrorType.NO_ERROR
              }
            )
          } ?: let {
            val sumWithCommissionBigDecimal = sumBigDecimal + BigDecimal(commissionSumSbp)
            WithdrawHelperInfo(
              sumFromBalance = sumWithCommissionBigDecimal.toDouble(),
              commission = commissionSumSbp,
              sumToCard = sumFromBalance,
              retirement = commissionInfo.retirement,
              commissionPaymentSystem = commissionFromBalance,
              errorType = when {
                sumBigDecimal > maximumSbp -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE_CARD_TYPE
                sum > commissionInfo.onceMaximum -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE
                sum < commissionInfo.onceMinimum -> ErrorType.SUM_LESS_MINIMUM_ALLOWABLE
                commissionInfo.balance < (commissionInfo.onceMinimum + commissionInfo.retirement) -> ErrorType.BALANCE_LESS_THAN_RETIREMENT
                else -> ErrorType.NO_ERROR
              }
            )
          }
        } else {
          // A non-null balance commission overrides commissionSumSbp, as in the other types.
          balanceCommissionInfo?.commission?.let {
            val sumWithCommissionBigDecimal = sumBigDecimal + BigDecimal(it)
            WithdrawHelperInfo(
              sumFromBalance = sumWithCommissionBigDecimal.toDouble(),
              commission = it,
              sumToCard = sumFromBalance,
              retirement = commissionInfo.retirement,
              commissionPaymentSystem = commissionFromBalance,
              errorType = when {
                sumBigDecimal > maximumSbp -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE_CARD_TYPE
                sum > commissionInfo.onceMaximum -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE
                sum < commissionInfo.onceMinimum -> ErrorType.SUM_LESS_MINIMUM_ALLOWABLE
                commissionInfo.balance < (commissionInfo.onceMinimum + commissionInfo.retirement) -> ErrorType.BALANCE_LESS_THAN_RETIREMENT
                else -> ErrorType.NO_ERROR
              }
            )
          } ?: let {
            val sumWithCommissionBigDecimal = sumBigDecimal + BigDecimal(commissionSumSbp)
            WithdrawHelperInfo(
              sumFromBalance = sumWithCommissionBigDecimal.toDouble(),
              commission = commissionSumSbp,
              sumToCard = sumFromBalance,
              retirement = commissionInfo.retirement,
              commissionPaymentSystem = commissionFromBalance,
              errorType = when {
                // Can still match here when a flexible step contained a sum above maximumSbp.
                sumBigDecimal > maximumSbp -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE_CARD_TYPE
                sum > commissionInfo.onceMaximum -> ErrorType.SUM_MORE_MAXIMUM_ALLOWABLE
                sum < commissionInfo.onceMinimum -> ErrorType.SUM_LESS_MINIMUM_ALLOWABLE
                commissionInfo.balance < (commissionInfo.onceMinimum + commissionInfo.retirement) -> ErrorType.BALANCE_LESS_THAN_RETIREMENT
                else -> ErrorType.NO_ERROR
              }
            )
          }
        }
      }
      else -> null
    }
  }
}
