/*
 * Builds Retrofit services from the base class's authorized builder on first use, and uses them to
 * fetch the driver config, commission info and balance limits, each wrapped in
 * requestWithTokenRefresh. getCommissionInfo and getBalanceLimits share one ControlledRunner
 * through cancelPreviousThenRun. Both read the saved user's taxisId first, and return GenericError
 * with no network call if it is unavailable. Each then pairs a commission list with an aggregator
 * record in an AggregatorCommissionInfo.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.common.ControlledRunner
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.AggregatorApi
import agregator.taxi.base.data.service.GroupAggregatorApi
import agregator.taxi.base.data.service.UserProfileApi
import agregator.taxi.base.data.service.model.AggregatorCommissionInfo
import agregator.taxi.base.domain.GetUserSavedUseCase
import kotlinx.coroutines.flow.firstOrNull

class TariffLimitsRepositoryImpl(
    val getUserSavedUseCase: GetUserSavedUseCase,
) : BaseRepository(), TariffLimitsRepository {

    /**
     * Created without locking on first access, so it is meant to be reached from a single thread
     * or coroutine context.
     */
    private val aggregatorApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder.build().create(AggregatorApi::class.java)
    }
    private val groupAggregatorApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder.build().create(GroupAggregatorApi::class.java)
    }
    private val userProfileApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder.build().create(UserProfileApi::class.java)
    }

    /**
     * One runner serves both commission reads, so their calls go through the same
     * cancelPreviousThenRun queue.
     */
    private val commissionRunner = ControlledRunner<ResultWrapper<AggregatorCommissionInfo>>()

    override suspend fun getDriverConfig() =
        requestWithTokenRefresh {
            userProfileApi.getDriverConfig().data
        }

    override suspend fun getCommissionInfo(aggregatorId: Long) =
        commissionRunner.cancelPreviousThenRun {
            val currentUserResult = getUserSavedUseCase(Unit).firstOrNull()
            // This is null when the flow emits nothing, when the saved result holds no value, or
            // when taxisId itself is null.
            val taxisId = currentUserResult?.getOrNull()?.taxisId ?: return@cancelPreviousThenRun ResultWrapper.GenericError()
            requestWithTokenRefresh {
                // Passes 0 here and 1 in getBalanceLimits; otherwise the two reads differ only
                // in where the aggregator comes from.
                val commissions = aggregatorApi.getCommissions(aggregatorId, 0).data
                val aggregator = aggregatorApi.getAggregator(taxisId, aggregatorId).data
                AggregatorCommissionInfo(aggregator, commissions)
            }
        }

    override suspend fun getBalanceLimits(groupId: Long, aggregatorId: Long) =
        commissionRunner.cancelPreviousThenRun {
            val currentUserResult = getUserSavedUseCase(Unit).firstOrNull()
            val taxisId = currentUserResult?.getOrNull()?.taxisId ?: return@cancelPreviousThenRun ResultWrapper.GenericError()
            requestWithTokenRefresh {
                val commissions = aggregatorApi.getCommissions(aggregatorId, 1).data
                // Unlike getCommissionInfo, the aggregator here is looked up within the given
                // group.
                val response = groupAggregatorApi.getGroupAggregator(taxisId, aggregatorId, groupId)
                // Only the first group aggregator in the response is used.
                val aggregator = response.data[0]
                AggregatorCommissionInfo(aggregator, commissions)
            }
        }

}
