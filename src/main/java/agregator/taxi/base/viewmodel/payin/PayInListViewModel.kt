/*
 * Loads the pay-in bills and the balances, then gives each bill the title of its balance. It runs
 * once when the view model is created and again on refresh. The bill list is published through
 * bills, and contentState moves from LOADING to EMPTY, CONTENT or ERROR. refreshEnabled stays off
 * while a load is running.
 */
package agregator.taxi.base.viewmodel.payin

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.PayInBillModel
import agregator.taxi.base.data.service.repository.WithdrawRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PayInListViewModel(
    private val repository: WithdrawRepository,
    val analytics: Analytics
) : ViewModel() {
    var loaded = false

    /**
     * This is false at the start of every load and true again once the load ends, whether it
     * succeeded or failed.
     */
    val refreshEnabled = MutableLiveData(false)
    val contentState = MutableLiveData(ContentState.LOADING)

    val bills = MutableLiveData<List<PayInBillModel>>()

    init {
        load()
    }

    fun refresh() {
        // contentState starts as LOADING, so a refresh that arrives during the first load from
        // init is dropped.
        if (contentState.value == ContentState.LOADING) return
        load()
    }

    private fun load() {
        viewModelScope.launch {
            contentState.value = ContentState.LOADING
            refreshEnabled.value = false

            // The two requests run one after the other, and content is shown only if both succeed.
            val balancesResponse = repository.getBalances()
            val response = repository.getPayInBills()

            if (balancesResponse is ResultWrapper.Success && response is ResultWrapper.Success) {
                val balances = balancesResponse.value
                val value = response.value
                // Example: a bill with taxiAggregatorId 3 takes the title of the first balance
                // whose id is 3. With no matching balance, it gets an empty title.
                bills.value = value.map { bill ->
                    // aggregator title is taken from the balance with the same aggregator id
                    val aggregatorTitle =
                        balances.firstOrNull { it.taxiAggregatorId == bill.taxiAggregatorId }?.title ?: ""

                    PayInBillModel(
                        status = bill.status,
                        payUrl = bill.payUrl,
                        sum = bill.sum,
                        commission = bill.commission,
                        taxiAggregatorId = bill.taxiAggregatorId,
                        aggregatorTitle = aggregatorTitle
                    )
                }
                // A successful but empty response still replaces bills with an empty list.
                contentState.value = if (value.isEmpty()) ContentState.EMPTY else ContentState.CONTENT
            } else {
                // On failure bills keeps its previous value, and only the state changes.
                contentState.value = ContentState.ERROR
            }
            refreshEnabled.value = true
        }
    }
}
