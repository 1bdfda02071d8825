/*
 * Declares suspending calls that load balances, auto-group progress, the conditions of one auto
 * group and the driver configuration, each returning its result inside a ResultWrapper rather than
 * as a bare value.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.AutoGroupConditionsInfo
import agregator.taxi.base.data.service.model.AutoGroupProgressResponse
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.data.service.model.DriverConfig

interface BalanceRepository {

    suspend fun getBalances(): ResultWrapper<List<Balance>>

    suspend fun getAutoGroupProgress(): ResultWrapper<AutoGroupProgressResponse>

    /**
     * groupId selects the group whose conditions are loaded; the interface sets no range for it.
     */
    suspend fun getAutoGroupConditionsInfo(groupId: Long): ResultWrapper<AutoGroupConditionsInfo>

    suspend fun getDriverConfig(): ResultWrapper<DriverConfig>

}
