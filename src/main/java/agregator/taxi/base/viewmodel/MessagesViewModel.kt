/*
 * Builds a paged message list from a factory that shares this view model's scope, its loadState
 * value and the new-message holder, and adds one-shot events for the indicator and for messages.
 */
package agregator.taxi.base.viewmodel

import agregator.bank.taxi.data.prefs.NewMessageHolder
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.data.model.MessagesIndicatorState
import agregator.taxi.base.data.service.dataSource.MessagesDataSourceFactory
import agregator.taxi.base.data.service.repository.MessageRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData

class MessagesViewModel(
    repository: MessageRepository,
    val analytics: Analytics,
    newMessageHolder: NewMessageHolder
) : ViewModel() {

    val loadState = MutableLiveData(0)
    /**
     * Declared after loadState because initializers run in order; otherwise the factory would
     * receive a null reference.
     */
    val dataSourceFactory = MessagesDataSourceFactory(repository, viewModelScope, loadState, newMessageHolder)
    val indicatorState = SingleLiveEvent<MessagesIndicatorState>()
    /**
     * Pages hold 10 items with no placeholders; a prefetch distance of 1 requests the next 10 only
     * when an item within one of the loaded end is accessed, e.g. item 9 of the first 10.
     */
    val pagedList = dataSourceFactory.toLiveData(
        config = PagedList.Config.Builder()
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .setEnablePlaceholders(false)
            .setPrefetchDistance(1)
            .build()
    )

    val message = SingleLiveEvent<String>()

    init {
        // Seeds the event with an empty string so it holds a value before anything posts to it.
        message.value = ""
    }
}
