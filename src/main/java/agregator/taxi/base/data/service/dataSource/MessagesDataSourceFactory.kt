/*
 * Builds MessagesDataSource instances for the Paging library, giving each one the same repository,
 * scope, state LiveData and message holder.
 */
package agregator.taxi.base.data.service.dataSource

import agregator.bank.taxi.data.prefs.NewMessageHolder
import agregator.taxi.base.data.service.model.TaxiCompanyMessage
import agregator.taxi.base.data.service.repository.MessageRepository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import kotlinx.coroutines.CoroutineScope

class MessagesDataSourceFactory(
    private val messageRepository: MessageRepository,
    private val scope: CoroutineScope,
    private val state: MutableLiveData<Int>,
    private val newMessageHolder: NewMessageHolder
) : DataSource.Factory<Long, TaxiCompanyMessage>() {

    val sourceLiveData: MutableLiveData<MessagesDataSource> = MutableLiveData()

    override fun create(): DataSource<Long, TaxiCompanyMessage> {
        val messageDataSource = MessagesDataSource(messageRepository, scope, state, newMessageHolder)
        // Each create call posts the new source here, so observers can reach the current source
        // and its retryAction after Paging replaces the old one.
        sourceLiveData.postValue(messageDataSource)
        return messageDataSource
    }


}
