/*
 * Loads driver data (balances, driver config, auto-group progress and conditions, group aggregator
 * commissions) through Retrofit service interfaces, running each request inside
 * requestWithTokenRefresh from the base repository and returning a ResultWrapper. The service
 * proxies are built lazily from authorizedRetrofitBuilder, so nothing is created until a method
 * first needs it. Methods that need the driver or taxi id read the saved user first and return
 * GenericError when it is missing.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.AggregatorApi
import agregator.taxi.base.data.service.BalanceApi
import agregator.taxi.base.data.service.GroupAggregatorApi
import agregator.taxi.base.data.service.UserProfileApi
import agregator.taxi.base.data.service.model.AggregatorCommissionInfo
import agregator.taxi.base.data.service.model.AutoGroupConditionsInfo
import agregator.taxi.base.data.service.model.AutoGroupProgressResponse
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.data.service.model.DriverConfig
import agregator.taxi.base.domain.GetUserSavedUseCase
import kotlinx.coroutines.flow.firstOrNull
import kotlin.LazyThreadSafetyMode

class BalanceRepositoryImpl(private val getUserSavedUseCase: GetUserSavedUseCase): BaseRepository(), BalanceRepository {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so this proxy and userProfileApi are only built
     * once if first touched from one thread; the aggregator proxies below use the default
     * synchronized lazy.
     */
    private val balanceApi by lazy(LazyThreadSafetyMode.NONE) { authorizedRetrofitBuilder.build().create(BalanceApi::class.java) }

    val userProfileApi by lazy(LazyThreadSafetyMode.NONE) { authorizedRetrofitBuilder.build().create(UserProfileApi::class.java) }

    private val aggregatorApi by lazy { authorizedRetrofitBuilder.build().create(AggregatorApi::class.java) }

    private val groupAggregatorApi by lazy { authorizedRetrofitBuilder.build().create(GroupAggregatorApi::class.java) }

    /**
     * Only the first emission of the saved-user flow is read; an empty flow, a failed result or a
     * null driverId each give GenericError without any network call.
     */
    override suspend fun getBalances(): ResultWrapper<List<Balance>> = getUserSavedUseCase(Unit)
        .firstOrNull()
        ?.getOrNull()?.driverId
        ?.let { id ->
            requestWithTokenRefresh { balanceApi.getBalances(id).data }
        } ?: ResultWrapper.GenericError()

    override suspend fun getDriverConfig(): ResultWrapper<DriverConfig> = requestWithTokenRefresh {
        userProfileApi.getDriverConfig().data
    }

    override suspend fun getAutoGroupProgress(): ResultWrapper<AutoGroupProgressResponse> = requestWithTokenRefresh {
        aggregatorApi.getAutoGroupProgress().data
    }

    override suspend fun getAutoGroupConditionsInfo(aggregatorId: Long): ResultWrapper<AutoGroupConditionsInfo> = requestWithTokenRefresh {
        // Commissions are fetched before the conditions and regardless of them. Null conditions
        // data fails the request.
        val commissions = aggregatorApi.getCommissions(aggregatorId, 1).data
        aggregatorApi.getAutoGroupConditions(aggregatorId).data.let { conditions ->
            AutoGroupConditionsInfo(conditions, commissions)
        }
    }

    suspend fun getGroupAggregator(aggregatorId: Long, groupId: Long): ResultWrapper<AggregatorCommissionInfo> {
        // The saved user is resolved outside the refresh block, so a missing taxisId returns
        // before either request is made.
        val taxisId = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.taxisId ?: return ResultWrapper.GenericError()
        return requestWithTokenRefresh {
            val commissions = aggregatorApi.getCommissions(aggregatorId, 1).data
            // Only the first element of the group aggregator list is used; an empty list makes the
            // indexing throw inside the request block.
            AggregatorCommissionInfo(
                groupAggregatorApi.getGroupAggregator(taxisId, groupId, aggregatorId).data[0],
                commissions
            )
        }
    }

    private suspend fun getQiwiBannerInfo() = requestWithTokenRefresh {
        userProfileApi.getQiwiPromo(null).data
    }
}
