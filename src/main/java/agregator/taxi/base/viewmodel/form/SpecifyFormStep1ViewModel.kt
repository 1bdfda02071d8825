/*
 * Validates the first and last names for step one of the form, submits them with the phone through
 * the repository, and reports outcomes through one-shot Event wrappers. onConfirmBtnClicked clears
 * old errors, flags blank fields, and launches a request only when both names are filled and none
 * is already loading. On success it logs an analytics event and publishes a Step1Result built from
 * the response id and the trimmed names. Failures publish a message instead.
 */
package agregator.taxi.base.viewmodel.form

import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.form.FormStep1Payload
import agregator.taxi.base.data.service.model.form.FormStep1Response
import agregator.taxi.base.data.service.repository.SpecifyFormRequestRepository
import agregator.taxi.base.viewmodel.getStringRes

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class SpecifyFormStep1ViewModel(
    application: Application,
    private val repository: SpecifyFormRequestRepository,
    private val analytics : Analytics
) : AndroidViewModel(application) {

    val firstName = ObservableField("")
    val lastName = ObservableField("")
    val firstNameError = ObservableField("")
    val lastNameError = ObservableField("")

    val loading = ObservableBoolean()

    val messageEvent = MutableLiveData<Event<String>>()
    val resultEvent = MutableLiveData<Event<Step1Result>>()

    fun onConfirmBtnClicked(phone: String) {
        // This snapshot blocks a second submission while a request is in flight.
        val _loading = loading.get()

        var valid = true
        // A null value becomes empty and whitespace is trimmed, so "  " counts as blank.
        val _firstName = (firstName.get() ?: "").trim()
        val _lastName = (lastName.get() ?: "").trim()
        firstNameError.set("")
        lastNameError.set("")

        if (_firstName.isBlank()) {
            firstNameError.set(getStringRes(R.string.specify_form_mandatory_field))
            valid = false
        }

        // When both names are blank, both errors show and nothing is sent.
        if (_lastName.isBlank())
            lastNameError.set(getStringRes(R.string.specify_form_mandatory_field))
        else if (valid && !_loading) {
            loading.set(true)

            viewModelScope.launch {
                // The trimmed names are sent and also passed on to the success handler.
                when(val result = repository.submitStep1(FormStep1Payload(phone, _firstName, _lastName))){
                    is ResultWrapper.Success -> handleStep1Success(result.value, _firstName, _lastName)
                    is ResultWrapper.GenericError -> handleStep1Error(result)
                    else -> handleStep1Error(null)
                }
                loading.set(false)
            }
        }
    }

    private fun handleStep1Success(response: FormStep1Response, firstName : String, lastName : String) {
        val requestId = response.id

        analytics.logEvent("form_step_1_passed", null)

        resultEvent.value = Event(Step1Result(requestId, firstName, lastName))
    }

    private fun handleStep1Error(result: ResultWrapper.GenericError?) {
        // Non-GenericError failures, or a missing message, produce an empty string.
        messageEvent.value = Event(result?.error?.errorMessage ?: "")
    }
}
