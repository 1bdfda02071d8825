/*
 * Fetches bonus tickets, the ticket balance and lottery data through BonusesApi, which is built
 * lazily from BaseRepository's authorizedRetrofitBuilder. Every method wraps its API call in
 * requestWithTokenRefresh and returns the ResultWrapper that call produces. Each method unwraps
 * the response's data field, except ticket purchase, which returns the whole Response.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.BonusesApi
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.bonus.BonusesTicketPayload
import agregator.taxi.base.data.service.model.bonus.BonusesTicketsResponse
import agregator.taxi.base.data.service.model.bonus.LotteryInfo
import agregator.taxi.base.data.service.model.bonus.LotteryLimits
import android.content.SharedPreferences
import kotlin.LazyThreadSafetyMode

class BonusesRepositoryImpl(prefs: SharedPreferences) : BaseRepository(), BonusesRepository {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the Retrofit service is created on first access
     * without synchronization.
     */
    private val bonusesApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder
            .build()
            .create(BonusesApi::class.java)
    }

    override suspend fun redeemBonuses(offerId: Int): ResultWrapper<BonusesTicketsResponse> {
        return requestWithTokenRefresh {
            // Calls the same endpoint as getBonusBalance, but passes offerId as the second
            // argument and 20 as the third.
            bonusesApi.getTickets(1, offerId, 20)
                .data
        }
    }

    override suspend fun getBonusBalance(): ResultWrapper<Int> {
        return requestWithTokenRefresh {
            // Only totalTickets is kept from the ticket response, so the balance is that count.
            bonusesApi.getTickets(1, 1, 10).data.totalTickets
        }
    }

    override suspend fun getLotteryInfo(): ResultWrapper<LotteryInfo> {
        return requestWithTokenRefresh {
            bonusesApi.getLottery().data
        }
    }

    override suspend fun getLotteryLimits(lotteryId: Int): ResultWrapper<LotteryLimits> {
        return requestWithTokenRefresh {
            bonusesApi.getLotteryLimits(lotteryId = lotteryId).data
        }
    }

    override suspend fun purchaseLotteryTicket(payload: BonusesTicketPayload): ResultWrapper<Response<Unit>> {
        return requestWithTokenRefresh {
            bonusesApi.postTickets(payload)
        }
    }
}
