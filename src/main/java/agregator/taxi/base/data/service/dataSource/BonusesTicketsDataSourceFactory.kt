/*
 * Builds a BonusesTicketsDataSource each time Paging asks for a new source, giving every one the
 * same repository, scope, state and tokenInvalid. It publishes each new source on sourceLiveData
 * so observers can reach the latest one.
 */
package agregator.taxi.base.data.service.dataSource

import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.data.service.model.bonus.BonusTicket
import agregator.taxi.base.data.service.repository.BonusesRepository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import kotlinx.coroutines.CoroutineScope

class BonusesTicketsDataSourceFactory(
    private val repository: BonusesRepository,
    private val scope: CoroutineScope,
    private val state: MutableLiveData<Int>,
    private val tokenInvalid: SingleLiveEvent<Any>
) : DataSource.Factory<Int, BonusTicket>() {

    val sourceLiveData = MutableLiveData<BonusesTicketsDataSource>()

    override fun create(): DataSource<Int, BonusTicket> {
        val source = BonusesTicketsDataSource(repository, scope, state, tokenInvalid)
        // postValue is used because create may run off the main thread.
        sourceLiveData.postValue(source)
        return source
    }
}
