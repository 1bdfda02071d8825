/*
 * Requests a payment-based authorization for the phone in the navigation arguments and reports the
 * outcome. The loading flag is set before the repository call and cleared after it, so requests
 * cannot overlap. Approval arrives as a wrapped Boolean in resultEvent, and any failure arrives as
 * a one-shot error text.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.taxi.base.common.SingleLiveEvent
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.view.ui.fragment.auth.AuthRequestPaymentFragmentArgs

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class AuthRequestPaymentViewModel(
    state: SavedStateHandle,
    val signInRepository: SignInRepository
) : ViewModel() {

    val loading = ObservableBoolean()

    val resultEvent = MutableLiveData<Event<Boolean>>()
    val errorEvent = SingleLiveEvent<String>()

    val args = AuthRequestPaymentFragmentArgs.fromSavedStateHandle(state)

    // The pay button calls it.
    fun onPayment() = onRequestClicked()

    fun onRequestClicked() {
        // Returns at once while a request is running, so repeated taps send only one request.
        if (loading.get()) return
        viewModelScope.launch {
            loading.set(true)
            with(args.input) {
                val response =
                    signInRepository.requestPayment(serverId, taxisId, serverUrl, phone)
                if (response is ResultWrapper.Success) {
                    // Both approved and declined answers arrive here; only failed requests reach
                    // errorEvent.
                    resultEvent.value = Event(response.value.data.isApproved)
                } else {
                    val errorText =
                        (response as? ResultWrapper.GenericError)?.error?.errorMessage.orEmpty()
                    errorEvent.value = errorText
                }
            }
            loading.set(false)
        }
    }
}
