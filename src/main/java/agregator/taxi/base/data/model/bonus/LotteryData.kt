/*
 * Groups a bonus balance, a ticket count and lottery details, which may be null.
 */
package agregator.taxi.base.data.model.bonus

import agregator.taxi.base.data.service.model.bonus.LotteryInfo

data class LotteryData(
    val totalBonusesBalance: Int,
    val ticketsTotal: Int,
    val lotteryInfo: LotteryInfo?
)
