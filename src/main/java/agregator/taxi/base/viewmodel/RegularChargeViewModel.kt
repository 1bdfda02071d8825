/*
 * Loads the list of regular charges when created and exposes it with a screen state; loadCharges
 * can be called again to retry or refresh. On success the list goes to charges and state becomes
 * Loaded, flagged empty when the list has no items. Any other result becomes an Error state built
 * from that result.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.State
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.toErrorType
import agregator.taxi.base.data.service.model.RegularCharge
import agregator.taxi.base.data.service.repository.RegularChargeRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class RegularChargeViewModel(
    val analytics: Analytics,
    private val repository: RegularChargeRepository,
) : ViewModel() {

    val charges = MutableLiveData<List<RegularCharge>>()
    val state = MutableLiveData<State>(State.Loading)

    init {
        loadCharges()
    }

    fun loadCharges() {
        viewModelScope.launch {
            state.value = State.Loading
            when (val result = repository.charges()) {
                is ResultWrapper.Success -> {
                    val data = result.value
                    charges.value = data
                    state.value = State.Loaded(data.isEmpty())
                }
                else -> state.value = State.Error(result.toErrorType(), null)
            }
        }
    }
}
