/*
 * Builds a fresh BillsDataSource whenever Paging requests one and publishes the newest instance
 * through currentSource. Every source shares the factory's repository, scope, state and
 * tokenInvalid, so status codes from successive sources reach the same observers, and callers can
 * run the retryAction of whichever source was published most recently.
 */
package agregator.taxi.base.data.service.dataSource

import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.data.service.model.TicketBill
import agregator.taxi.base.data.service.repository.OperationsRepository
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import kotlinx.coroutines.CoroutineScope

class BillsDataSourceFactory (val repository: OperationsRepository,
                              val scope: CoroutineScope,
                              val state: MutableLiveData<Int>,
                              val tokenInvalid: SingleLiveEvent<Any>): DataSource.Factory<Int, TicketBill>() {

    val currentSource: MutableLiveData<BillsDataSource> = MutableLiveData()

    override fun create(): DataSource<Int, TicketBill> {
        val src = BillsDataSource(repository, scope, state, tokenInvalid)

        // Publishes the newest source so callers can reach its retryAction. Paging calls create on
        // a background thread, hence postValue.
        currentSource.postValue(src)

        return src
    }
}
