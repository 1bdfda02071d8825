/*
 * Works out, for a given balance, how much can be received through each of three payout channels:
 * card, qiwi and SBP card. The aggregator's retirement is first taken off the amount. For each
 * channel, an active flexible commission table with steps is used if one exists for that cardType;
 * otherwise the aggregator's flat percent and minimum commission apply. Each channel's result is
 * capped at the aggregator maximum and floored at zero. The three results are returned in a
 * CommissionInfo, together with the aggregator's raw settings and the flexible table.
 */
package agregator.taxi.base.data.service.model

import agregator.taxi.base.data.model.CommissionInfo
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Pairs one aggregator's flat commission settings with its flexible commission table;
 * computeCommissionInfo reads both and changes neither.
 */
data class AggregatorCommissionInfo(
    val aggregator: Aggregator,
    val flexibleCommissionsInfo: FlexibleCommissionsInfo
) {

    /**
     * Computes commission info for given [amount] using aggregator and flexible commissions.
     */
    fun computeCommissionInfo(amount: Double): CommissionInfo {
        // A null commission list is treated as empty, so every channel then uses the flat rules.
        val commissions = flexibleCommissionsInfo.commissions ?: emptyList()

        // -1 marks a channel with no positive percent, so the later above-zero checks take the
        // branch that only subtracts the flat minimum.
        var minCardCommission = BigDecimal(-1)
        var minQiwiCommission = BigDecimal(-1)
        var minSbpCardCommission = BigDecimal(-1)
        var receivedCardSum = BigDecimal.ZERO
        // Left unassigned here because each branch below assigns them before they are read.
        var receivedQiwiSum: BigDecimal
        var receivedSbpCardSum: BigDecimal

        // Net amount that every channel works from, e.g. amount 1000 with retirement 20 gives 980.
        val readyAmountBigDecimal = BigDecimal(amount).subtract(BigDecimal(aggregator.retirement))

        val maximum = BigDecimal(aggregator.maximum)

        // Percent turned into a fraction at four decimal places, e.g. 2 becomes 0.0200; zero or
        // negative settings count as no percent.
        val commissionCardPercent = if (aggregator.commissionCard > 0) {
            BigDecimal(aggregator.commissionCard).divide(BigDecimal(100), 4, RoundingMode.HALF_UP)
        } else {
            BigDecimal.ZERO
        }

        val commissionQiwiPercent = if (aggregator.commissionQiwi > 0) {
            BigDecimal(aggregator.commissionQiwi).divide(BigDecimal(100), 4, RoundingMode.HALF_UP)
        } else {
            BigDecimal.ZERO
        }

        val commissionSbpCardPercent = if (aggregator.commissionSbpCard > 0) {
            BigDecimal(aggregator.commissionSbpCard).divide(BigDecimal(100), 4, RoundingMode.HALF_UP)
        } else {
            BigDecimal.ZERO
        }

        // Amount at which the percent commission equals the minimum commission, e.g. minimum 50 at
        // 0.02 gives 2500; below it the minimum is larger and wins.
        if (commissionCardPercent > BigDecimal.ZERO) {
            minCardCommission = BigDecimal(aggregator.commissionCardMin).divide(commissionCardPercent, 4, RoundingMode.HALF_UP)
        }

        if (commissionQiwiPercent > BigDecimal.ZERO) {
            minQiwiCommission = BigDecimal(aggregator.commissionQiwiMin).divide(commissionQiwiPercent, 4, RoundingMode.HALF_UP)
        }

        if (commissionSbpCardPercent > BigDecimal.ZERO) {
            minSbpCardCommission = BigDecimal(aggregator.commissionSbpCardMin)
                .divide(commissionSbpCardPercent, 4, RoundingMode.HALF_UP)
        }

        // Only the first entry of each cardType counts (2 card, 1 qiwi, 4 SBP card). If that entry
        // is inactive or has no steps, the channel uses the flat rules, even when a later entry of
        // that type would qualify.
        val cardFlexibleCommission = commissions.firstOrNull { it.cardType == 2 }
            ?.takeIf { it.activeStatus == 1 && !it.steps.isNullOrEmpty() }
        val qiwiFlexibleCommission = commissions.firstOrNull { it.cardType == 1 }
            ?.takeIf { it.activeStatus == 1 && !it.steps.isNullOrEmpty() }
        val sbpCardFlexibleCommission = commissions.firstOrNull { it.cardType == 4 }
            ?.takeIf { it.activeStatus == 1 && !it.steps.isNullOrEmpty() }

        if (cardFlexibleCommission != null) {
            // Falls back to the maximum when no step matches
            receivedCardSum = maximum
            // The labelled run lets return@loop leave the forEach at the first matching step;
            // steps are tried from the highest minLimit down.
            run loop@{
                cardFlexibleCommission.steps
                    .orEmpty()
                    .sortedByDescending { it.minLimit }
                    .forEach { step ->
                        var stepAmount = when {
                            // Step commission as a fraction subtracted from one, so the step keeps
                            // the rest of the net amount, e.g. 3 percent leaves 0.97.
                            step.commission > 0 -> {
                                val stepPercent = BigDecimal(step.commission)
                                    .divide(BigDecimal(100), 4, RoundingMode.HALF_UP)
                                BigDecimal.ONE.subtract(stepPercent)
                            }
                            else -> BigDecimal.ONE
                        }
                        stepAmount = readyAmountBigDecimal.multiply(stepAmount)
                        val stepCommissionSum = readyAmountBigDecimal.subtract(stepAmount)
                        // Enforces the step's minimum commission by also taking off the shortfall,
                        // e.g. net 1000 at 3 percent gives 970 with 30 commission; with minimum 50
                        // the extra 20 leaves 950.
                        if (step.minCommission > 0 && stepCommissionSum.toDouble() < step.minCommission) {
                            val additionalSum = BigDecimal(step.minCommission).subtract(stepCommissionSum)
                            stepAmount = stepAmount.subtract(additionalSum.abs())
                        }

                        val amountForStep = stepAmount.toDouble()
                        // Limits are inclusive and are checked against the amount after
                        // commission, not the net amount; with limits 0 to 5000 the 950 above is
                        // accepted.
                        if (step.minLimit <= amountForStep && step.maxLimit >= amountForStep) {
                            receivedCardSum = stepAmount
                            return@loop
                        }
                    }
            }

            // A matched step's result is capped here, as on every other path.
            if (receivedCardSum > maximum) {
                receivedCardSum = maximum
            }
        } else {
            if (minCardCommission > BigDecimal.ZERO) {
                // Commission is charged on the received sum, so received times (1 + percent)
                // equals the net amount, e.g. 1000 / 1.02 = 980.3922.
                receivedCardSum = readyAmountBigDecimal
                    .divide(BigDecimal.ONE.add(commissionCardPercent), 4, RoundingMode.HALF_UP)
                if (receivedCardSum > maximum) {
                    receivedCardSum = maximum
                }

                // Below the threshold the percent commission would be under the minimum, so the
                // flat minimum is charged instead, e.g. 980.3922 < 2500 gives 1000 - 50 = 950.
                if (receivedCardSum < minCardCommission) {
                    receivedCardSum = readyAmountBigDecimal.subtract(BigDecimal(aggregator.commissionCardMin))
                    if (receivedCardSum > maximum) {
                        receivedCardSum = maximum
                    }
                }
            } else {
                // With no percent configured only the flat minimum is taken, so a zero minimum
                // leaves the whole net amount, up to the maximum.
                receivedCardSum = readyAmountBigDecimal.subtract(BigDecimal(aggregator.commissionCardMin))
                if (receivedCardSum > maximum) {
                    receivedCardSum = maximum
                }
            }
        }

        // Floors the result at zero, e.g. when retirement or the minimum commission exceeds the
        // amount.
        receivedCardSum = receivedCardSum.max(BigDecimal.ZERO)

        // Same step search as the card channel, using the qiwi entry.
        if (qiwiFlexibleCommission != null) {
            // Falls back to the maximum when no step matches
            receivedQiwiSum = maximum
            run loop@{
                qiwiFlexibleCommission.steps
                    .orEmpty()
                    .sortedByDescending { it.minLimit }
                    .forEach { step ->
                        var stepAmount = when {
                            step.commission > 0 -> {
                                val stepPercent = BigDecimal(step.commission)
                                    .divide(BigDecimal(100), 4, RoundingMode.HALF_UP)
                                BigDecimal.ONE.subtract(stepPercent)
                            }
                            else -> BigDecimal.ONE
                        }
                        stepAmount = readyAmountBigDecimal.multiply(stepAmount)
                        val stepCommissionSum = readyAmountBigDecimal.subtract(stepAmount)
                        if (step.minCommission > 0 && stepCommissionSum.toDouble() < step.minCommission) {
                            val additionalSum = BigDecimal(step.minCommission).subtract(stepCommissionSum)
                            stepAmount = stepAmount.subtract(additionalSum.abs())
                        }

                        val amountForStep = stepAmount.toDouble()
                        if (step.minLimit <= amountForStep && step.maxLimit >= amountForStep) {
                            receivedQiwiSum = stepAmount
                            return@loop
                        }
                    }
            }

            if (receivedQiwiSum > maximum) {
                receivedQiwiSum = maximum
            }
        } else {
            // Same flat rules as the card channel, written as one expression, with the final cap
            // applied once below.
            receivedQiwiSum = if (minQiwiCommission > BigDecimal.ZERO) {
                val sum = readyAmountBigDecimal
                    .divide(BigDecimal.ONE.add(commissionQiwiPercent), 4, RoundingMode.HALF_UP)
                    .let { if (it > maximum) maximum else it }
                if (sum < minQiwiCommission) {
                    readyAmountBigDecimal.subtract(BigDecimal(aggregator.commissionQiwiMin))
                } else {
                    sum
                }
            } else {
                readyAmountBigDecimal.subtract(BigDecimal(aggregator.commissionQiwiMin))
            }

            if (receivedQiwiSum > maximum) {
                receivedQiwiSum = maximum
            }
        }

        receivedQiwiSum = receivedQiwiSum.max(BigDecimal.ZERO)

        // Same step search as the card channel, using the SBP card entry.
        if (sbpCardFlexibleCommission != null) {
            // Falls back to the maximum when no step matches
            receivedSbpCardSum = maximum
            run loop@{
                sbpCardFlexibleCommission.steps
                    .orEmpty()
                    .sortedByDescending { it.minLimit }
                    .forEach { step ->
                        var stepAmount = when {
                            step.commission > 0 -> {
                                val stepPercent = BigDecimal(step.commission)
                                    .divide(BigDecimal(100), 4, RoundingMode.HALF_UP)
                                BigDecimal.ONE.subtract(stepPercent)
                            }
                            else -> BigDecimal.ONE
                        }
                        stepAmount = readyAmountBigDecimal.multiply(stepAmount)
                        val stepCommissionSum = readyAmountBigDecimal.subtract(stepAmount)
                        if (step.minCommission > 0 && stepCommissionSum.toDouble() < step.minCommission) {
                            val additionalSum = BigDecimal(step.minCommission).subtract(stepCommissionSum)
                            stepAmount = stepAmount.subtract(additionalSum.abs())
                        }

                        val amountForStep = stepAmount.toDouble()
                        if (step.minLimit <= amountForStep && step.maxLimit >= amountForStep) {
                            receivedSbpCardSum = stepAmount
                            return@loop
                        }
                    }
            }

            if (receivedSbpCardSum > maximum) {
                receivedSbpCardSum = maximum
            }
        } else {
            // Same flat rules as the qiwi branch, using the SBP card percent and minimum.
            receivedSbpCardSum = if (minSbpCardCommission > BigDecimal.ZERO) {
                val sum = readyAmountBigDecimal
                    .divide(BigDecimal.ONE.add(commissionSbpCardPercent), 4, RoundingMode.HALF_UP)
                    .let { if (it > maximum) maximum else it }

                if (sum < minSbpCardCommission) {
                    readyAmountBigDecimal.subtract(BigDecimal(aggregator.commissionSbpCardMin))
                } else {
                    sum
                }
            } else {
                readyAmountBigDecimal.subtract(BigDecimal(aggregator.commissionSbpCardMin))
            }

            if (receivedSbpCardSum > maximum) {
                receivedSbpCardSum = maximum
            }
        }

        receivedSbpCardSum = receivedSbpCardSum.max(BigDecimal.ZERO)

        // balance carries the original amount, not the net one, and the maximum fields for each
        // channel carry the computed sums; the rest are passed through from the aggregator and the
        // flexible table unchanged.
        return CommissionInfo(
            balance = amount,
            commissionCard = aggregator.commissionCard,
            commissionCardMin = aggregator.commissionCardMin,
            commissionQiwi = aggregator.commissionQiwi,
            commissionQiwiMin = aggregator.commissionQiwiMin,
            commissionSbp = aggregator.commissionSbpCard,
            commissionSbpMin = aggregator.commissionSbpCardMin,
            maximum = aggregator.maximum,
            retirement = aggregator.retirement,
            maximumCard = receivedCardSum,
            maximumQiwi = receivedQiwiSum,
            maximumSbp = receivedSbpCardSum,
            onceMinimum = aggregator.onceMinimum,
            onceMaximum = aggregator.onceMaximum,
            flexibleCommissionsInfo = flexibleCommissionsInfo,
        )
    }
}
