/*
 * Declares reads of the driver config and of an aggregator's commission info, either by aggregator
 * alone or by group and aggregator together.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.AggregatorCommissionInfo
import agregator.taxi.base.data.service.model.DriverConfig

interface TariffLimitsRepository {

    suspend fun getDriverConfig(): ResultWrapper<DriverConfig>

    suspend fun getCommissionInfo(aggregatorId: Long): ResultWrapper<AggregatorCommissionInfo>
    suspend fun getBalanceLimits(groupId: Long, aggregatorId: Long): ResultWrapper<AggregatorCommissionInfo>
}
