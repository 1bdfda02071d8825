/*
 * Drives the second step of a taxi or courier sign-up form for one phone number. On creation it
 * fetches the aggregator list and exposes it through LiveData together with a content state and an
 * error hint. When the user confirms, the chosen role is validated, then the form step is updated
 * through the repository. For couriers, a specify-form request and a market-form request follow,
 * and the returned market taxis are joined to the loaded aggregators by code. Outcomes reach the
 * UI as one-shot events in resultEvent or errorEvent, while the loading flag blocks overlapping
 * submissions.
 */
package agregator.taxi.base.viewmodel.form

import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.ContentState
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.MarketTaxiExtendedAggregator
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.BaseAggregator
import agregator.taxi.base.data.service.model.MarketFormResponse
import agregator.taxi.base.data.service.model.SpecifyFormRequestBody
import agregator.taxi.base.data.service.model.form.FormStepUpdatePayload
import agregator.taxi.base.data.service.repository.SpecifyFormRequestRepository
import agregator.taxi.base.viewmodel.getStringRes

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * The phone given here keys every repository call, both the aggregator fetch and the form updates.
 */
class SpecifyFormStep2ViewModel(
    application: Application,
    val phone: String,
    private val repository: SpecifyFormRequestRepository,
    val analytics: Analytics,
) : AndroidViewModel(application) {

    /**
     * Starts as NOTHING, so confirming is rejected until the UI sets COURIER or DRIVER.
     */
    val choice = MutableLiveData(SpecifyFormStep2Choice.NOTHING)
    val contentState = MutableLiveData(ContentState.LOADING)
    val aggregators = MutableLiveData<List<BaseAggregator>>()
    /**
     * Positions into the aggregators list, not codes; they are turned into codeTitle values only
     * when confirm runs.
     */
    var selectedIndices: List<Int> = emptyList()
    val errorEvent = MutableLiveData<Event<String>>()
    val resultEvent = MutableLiveData<Event<Step2Result>>()
    /**
     * Message for the ERROR content state; load replaces it with the server message when one is
     * present.
     */
    val hint = MutableLiveData<String>(getStringRes(R.string.error_common_text))
    /**
     * Checked and set around submission so that a second confirm tap while requests are in flight
     * is ignored.
     */
    val loading = ObservableBoolean()

    init {
        // Fetching starts as soon as the ViewModel is built, so the screen opens in the LOADING
        // state.
        load()
    }

    /**
     * Sends the specify-form response on as a market form; dictionaryItem is only carried through
     * into the result.
     */
    private suspend fun loadMarketTaxis(request: MarketFormResponse, dictionaryItem: String) {
        when (val result = repository.sendMarketForm(request)) {
            is ResultWrapper.Success -> {
                analytics.logEvent("form_step_2_passed", null)
                analytics.logEvent("market_form_fill_success", null)

                // Each market taxi lists aggregator codes; codes with no matching codeTitle in the
                // loaded list are dropped rather than failing.
                val currentAggregators = aggregators.value ?: emptyList()
                resultEvent.value = Event(
                    Step2Result.FullRequest(request, result.value.map { marketTaxis ->
                        val newAggregators = marketTaxis.aggregatorCodes
                            .mapNotNull { aggregatorCode -> currentAggregators.firstOrNull { it.codeTitle == aggregatorCode } }
                        MarketTaxiExtendedAggregator(marketTaxis, newAggregators)
                    }, dictionaryItem)
                )
            }
            else -> {
                // Any failure that is not a GenericError produces an event with an empty message.
                errorEvent.value = Event((result as? ResultWrapper.GenericError)?.error?.errorMessage.orEmpty())
            }
        }
    }

    fun load() {
        viewModelScope.launch {
            contentState.value = ContentState.LOADING

            // Runs inside viewModelScope, so calling load again, for example on retry, resets the
            // state to LOADING first.
            val result = repository.fetchAggregators(phone)

            if (result is ResultWrapper.Success) {
                aggregators.value = result.value
                contentState.value = ContentState.CONTENT
            } else {
                val error = (result as? ResultWrapper.GenericError)?.error
                // A null or blank server message falls back to the common error text, so the hint
                // is never empty.
                hint.value = if (error?.errorMessage.isNullOrBlank())
                    getStringRes(R.string.error_common_text)
                else error?.errorMessage
                contentState.value = ContentState.ERROR
            }
        }
    }


    /**
     * Validation runs before the loading check, so errors are reported even while a request is
     * running.
     */
    fun onConfirmButtonClicked(formId: Int, fio: String, city: String) {
        when (choice.value) {
            SpecifyFormStep2Choice.NOTHING -> {
                errorEvent.value = Event(getStringRes(R.string.specify_form_error_empty_step2))
                return
            }
            SpecifyFormStep2Choice.DRIVER -> {
                // A driver must pick at least one aggregator; couriers skip this check.
                if (selectedIndices.isEmpty()) {
                    errorEvent.value = Event(getStringRes(R.string.specify_form_list_nothing_selected_error))
                    return
                }
            }
            else -> Unit
        }

        // Validation already passed, so only one submission coroutine runs at a time.
        if (!loading.get()) {
            viewModelScope.launch {
                loading.set(true)

                val currentAggregators = aggregators.value ?: emptyList()
                // Out-of-range indices are skipped: with aggregators A, B, C and selectedIndices
                // [0, 2, 5], the result is [A, C].
                val activeDiscountAggregators = selectedIndices
                    .mapNotNull { selectedIndex -> currentAggregators.getOrNull(selectedIndex)?.codeTitle }

                when (choice.value) {
                    SpecifyFormStep2Choice.COURIER -> {
                        val updatePayload = FormStepUpdatePayload(
                            phone,
                            null,
                            fio,
                            city,
                            "",
                            0,
                            null,
                            "delivery"
                        )

                        // The form step is updated first; the specify form is posted only if that
                        // update succeeds.
                        when (val updateResult = repository.updateFormStep(phone, formId, updatePayload)) {
                            is ResultWrapper.Success -> {
                                val body = SpecifyFormRequestBody(
                                    phone = phone,
                                    licenseNumber = "",
                                    fio = fio,
                                    city = city,
                                    aggregators = "",
                                    isCarSelected = 0,
                                    carNumber = "",
                                    requestType = "delivery"
                                )

                                when (val result = repository.postSpecifyForm(body)) {
                                    is ResultWrapper.Success -> {
                                        // On success the flow continues into the market form,
                                        // passing "delivery" as the request type.
                                        loadMarketTaxis(result.value, body.requestType)
                                    }
                                    else -> {
                                        val error = result as? ResultWrapper.GenericError
                                        // 409: the market form has already been filled
                                        if (error?.code == 409) {
                                            analytics.logEvent("form_step_2_passed", null)
                                            analytics.logEvent("market_form_fill_found", null)
                                            // No request or market taxis are available here, so
                                            // the result carries null and an empty list.
                                            resultEvent.value = Event(Step2Result.FullRequest(null, emptyList(), body.requestType))
                                        } else {
                                            errorEvent.value = Event(error?.error?.errorMessage.orEmpty())
                                        }
                                    }
                                }
                            }
                            else -> {
                                errorEvent.value = Event((updateResult as? ResultWrapper.GenericError)?.error?.errorMessage.orEmpty())
                            }
                        }
                    }
                    SpecifyFormStep2Choice.DRIVER -> {
                        // Codes are sent comma-separated, for example "A,C", and the same string
                        // is returned in UpdateSuccess.
                        val aggregatorCodes = activeDiscountAggregators.joinToString(",")
                        val updatePayload = FormStepUpdatePayload(
                            phone,
                            null,
                            fio,
                            city,
                            aggregatorCodes,
                            0,
                            null,
                            "taxi"
                        )
                        when (val updateResult = repository.updateFormStep(phone, formId, updatePayload)) {
                            is ResultWrapper.Success -> {
                                resultEvent.value = Event(
                                    Step2Result.UpdateSuccess("taxi", aggregatorCodes)
                                )
                            }
                            else -> errorEvent.value = Event((updateResult as? ResultWrapper.GenericError)?.error?.errorMessage.orEmpty())
                        }
                    }
                    else -> return@launch
                }

                // Reached after the COURIER and DRIVER branches finish, whether each request
                // succeeded or returned an error result.
                loading.set(false)
            }
        }
    }

}
