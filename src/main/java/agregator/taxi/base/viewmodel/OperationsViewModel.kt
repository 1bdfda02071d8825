/*
 * Loads the operations of the last fifteen days as soon as the view model is created, and
 * publishes them through LiveData. Each load runs in the view model's coroutine scope and moves
 * contentState from LOADING to CONTENT, EMPTY or ERROR. On success it replaces both the full and
 * the filtered lists and resets the filter to ALL.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.OperationDateItem
import agregator.taxi.base.data.model.OperationsFilter
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.repository.OperationsRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicBoolean

class OperationsViewModel(
    val operationsRepository: OperationsRepository,
    val analytics: Analytics
) : ViewModel() {

    /**
     * True from the start of a load until its result or error has been published.
     */
    val isLoading = AtomicBoolean(false)

    val operations = MutableLiveData<List<OperationDateItem>>()
    val filteredOperations = MutableLiveData<List<OperationDateItem>>()

    val filter = MutableLiveData(OperationsFilter.ALL)

    val contentState = MutableLiveData(ContentState.LOADING)

    init {
        loadOperations()
    }

    fun loadOperations() {
        viewModelScope.launch {
            isLoading.set(true)
            contentState.value = ContentState.LOADING
            val endDate = LocalDateTime.now()
            // The window ends now and starts fifteen days earlier at the same time of day, so a
            // call at 10:00 on the 20th covers from 10:00 on the 5th.
            val startDate = endDate.minusDays(15)
            val result = operationsRepository.loadOperations(startDate, endDate)
            if (result is ResultWrapper.Success) {
                val allOperations = result.value
                operations.value = allOperations
                filter.value = OperationsFilter.ALL
                filteredOperations.value = allOperations
                contentState.value = if (allOperations.isNotEmpty()) ContentState.CONTENT else ContentState.EMPTY
            } else {
                contentState.value = ContentState.ERROR
            }
            isLoading.set(false)
        }
    }
}
