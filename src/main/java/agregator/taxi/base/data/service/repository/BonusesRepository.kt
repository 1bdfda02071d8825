/*
 * Declares the suspend contract for bonus balance, bonus redemption and lottery operations, each
 * returning its result inside a ResultWrapper.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.bonus.BonusesTicketPayload
import agregator.taxi.base.data.service.model.bonus.BonusesTicketsResponse
import agregator.taxi.base.data.service.model.bonus.LotteryInfo
import agregator.taxi.base.data.service.model.bonus.LotteryLimits
import kotlin.Unit

interface BonusesRepository {
    suspend fun getBonusBalance(): ResultWrapper<Int>
    suspend fun getLotteryInfo(): ResultWrapper<LotteryInfo>
    suspend fun redeemBonuses(amount: Int): ResultWrapper<BonusesTicketsResponse>
    /**
     * lotteryId selects the lottery whose limits are fetched.
     */
    suspend fun getLotteryLimits(lotteryId: Int): ResultWrapper<LotteryLimits>
    /**
     * The Unit type argument means a successful purchase carries only the Response wrapper, with
     * no data.
     */
    suspend fun purchaseLotteryTicket(payload: BonusesTicketPayload): ResultWrapper<Response<Unit>>
}
