package agregator.taxi.base.viewmodel.bills

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.data.service.dataSource.BillsDataSourceFactory
import agregator.taxi.base.data.service.repository.OperationsRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData

class BillsHistoryViewModel(
    private val operationsRepository: OperationsRepository,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * The factory receives the same loadState and events instances, so it shares paging state
     * with this model.
     */
    val loadState = MutableLiveData(0)
    private val events = SingleLiveEvent<Any>()

    /**
     * Lazy, so the factory is built only when billsPagedList is first read.
     */
    val dataSourceFactory by lazy {
        BillsDataSourceFactory(operationsRepository, viewModelScope, loadState, events)
    }

    val billsPagedList = lazy {
        // Pages of 20 items with no placeholders. A prefetch distance of 1 requests the next page
        // only when the list is within one item of its end.
        val config = PagedList.Config.Builder()
            .setInitialLoadSizeHint(20)
            .setPageSize(20)
            .setEnablePlaceholders(false)
            .setPrefetchDistance(1)
            .build()
        dataSourceFactory.toLiveData(config)
    }

    // The list footer's retry runs the current source's pending retry once.
    fun onPageRetryClicked() {
        val source = dataSourceFactory.currentSource.value
        val retry = source?.retryAction
        source?.retryAction = null
        retry?.invoke()
    }

}
