/*
 * Declares one suspend read of the withdraw transaction push state, which can be null inside a
 * successful result.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.TransactionPushState

interface WithdrawPushRepository {
    suspend fun getTransactionPushState(): ResultWrapper<TransactionPushState?>
}
