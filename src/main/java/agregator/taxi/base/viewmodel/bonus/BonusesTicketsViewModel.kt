package agregator.taxi.base.viewmodel.bonus

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.data.service.dataSource.BonusesTicketsDataSourceFactory
import agregator.taxi.base.data.service.repository.BonusesRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData

class BonusesTicketsViewModel(
    private val repository: BonusesRepository,
    private val analytics: Analytics
): ViewModel() {

    val loadState = MutableLiveData<Int>(0)

    val networkEvent = SingleLiveEvent<Any>()

    /**
     * The factory is created lazily and shares loadState and networkEvent, so the data source
     * can publish the count and network events.
     */
    val dataSourceFactory by lazy {
        BonusesTicketsDataSourceFactory(
            repository,
            viewModelScope,
            loadState,
            networkEvent
        )
    }

    val bonusesTicketsList by lazy {
        // Loads pages of 20 and fetches the next page when 5 items from the end. With no
        // placeholders, the list size equals the number of items loaded.
        dataSourceFactory.toLiveData(
            PagedList.Config.Builder()
                .setInitialLoadSizeHint(20)
                .setPageSize(20)
                .setEnablePlaceholders(false)
                .setPrefetchDistance(5)
                .build()
        )
    }

    // The list footer's retry runs the current source's stored retry once.
    fun onPageRetryClicked() {
        val source = dataSourceFactory.sourceLiveData.value
        val retry = source?.retryCallback
        source?.retryCallback = null
        retry?.invoke()
    }
}
