/*
 * Loads the ticket for one operation through the repository and publishes it alongside a Loading,
 * Loaded or Error state. Fetching starts at construction and can be repeated through fetchTicket,
 * with each run resetting the state to Loading first.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.State
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.toErrorType
import agregator.taxi.base.data.service.model.OperationTicket
import agregator.taxi.base.data.service.repository.OperationsRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.time.format.DateTimeFormatter

import kotlinx.coroutines.launch

class OfdTicketViewModel(
    val operationId: Long,
    private val repository: OperationsRepository,
    val currencyHandler: CurrencyHandler
) : ViewModel() {

    val state = MutableLiveData<State>(State.Loading)

    /**
     * Lazy, so each formatter is built once on first use; the input pattern is year-first with
     * dashes and the output day-first with dots.
     */
    val dateTimeFormatter by lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss") }
    val outputDateFormatter by lazy { DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss") }

    val ticket = MutableLiveData<OperationTicket>()

    /**
     * Runs after state and ticket exist, because initializers and init blocks execute in
     * declaration order.
     */
    init {
        fetchTicket()
    }

    fun fetchTicket() {
        viewModelScope.launch {
            state.value = State.Loading
            when (val wrapper = repository.loadOperationTicket(operationId)) {
                is ResultWrapper.Success -> {
                    // Set before the Loaded state, so an observer reacting to Loaded already finds
                    // the ticket.
                    ticket.value = wrapper.value
                    state.value = State.Loaded(false)
                }
                else -> state.value = State.Error(wrapper.toErrorType(), null)
            }
        }
    }

}
