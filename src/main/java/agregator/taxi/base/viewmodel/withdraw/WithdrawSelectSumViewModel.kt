/*
 * Mirrors the sum text bound through data binding as a Double in sumFlow. Each change to sum is
 * parsed with parseAmount, and null text or an unparsable result becomes 0.0. The callback is
 * registered in init and removed in onCleared.
 */
package agregator.taxi.base.viewmodel.withdraw

import agregator.taxi.base.common.parseAmount
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class WithdrawSelectSumViewModel : ViewModel() {

    val sum = ObservableField<String>()
    val sumFlow = MutableStateFlow(0.0)

    private val sumObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val value = (sum.get() ?: "").parseAmount() ?: 0.0
            sumFlow.value = value
        }
    }
    init {
        sum.addOnPropertyChangedCallback(sumObserver)
    }

    override fun onCleared() {
        sum.removeOnPropertyChangedCallback(sumObserver)
    }
}
