package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.data.service.model.RegularCharge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RegularChargeDetailViewModel(
    val analytics: Analytics
) : ViewModel() {

    /**
     * Payloads are typed Any, so observers must check the type themselves.
     */
    val events = SingleLiveEvent<Any>()

    val charge = MutableLiveData<RegularCharge>()

    /**
     * The detail screen reads the charge, so it is set before the event that opens it.
     */
    fun onItemClick(item: RegularCharge) {
        analytics.logEvent("regular_charge_click", null)
        charge.value = item
        events.value = item
    }
}
