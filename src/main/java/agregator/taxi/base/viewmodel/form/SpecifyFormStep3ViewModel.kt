/*
 * Drives the third form step: it checks the car choice and car fields, sends the step as an
 * update, submits the whole form, then fetches matching market taxis. Bound fields feed the
 * checks. Results leave through events: messageEvent carries error text, and resultEvent carries
 * the final market response with each taxi joined to its aggregators. The loading flag spans the
 * whole request chain and stops a second confirm while it is set.
 */
package agregator.taxi.base.viewmodel.form

import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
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
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SpecifyFormStep3ViewModel(
    application: Application,
    private val repository: SpecifyFormRequestRepository,
    private val analytics: Analytics
) : AndroidViewModel(application) {

    /**
     * Raw user input; trimmed and checked only when requireChoice is NOT_REQUIRED.
     */
    val carBrand = ObservableField("")
    val carModel = ObservableField("")

    val carBrandError = ObservableField("")
    val carModelError = ObservableField("")

    val loading = ObservableBoolean()

    /**
     * NOTHING blocks confirm with a message; REQUIRED sends requireCar 1 without car data, and
     * NOT_REQUIRED sends 0 with brand and model.
     */
    val requireChoice = MutableLiveData(CarRequireChoice.NOTHING)
    // Written by the fragment's chips and missing here: the text of the last checked chip.
    val model = MutableLiveData<String>()
    val messageEvent = MutableLiveData<Event<String>>()

    /**
     * Result takes the market response or null, plus the taxis joined with their aggregators; null
     * with an empty list marks the 409 case.
     */
    val resultEvent = MutableLiveData<Event<Result>>()

    /**
     * aggregators is only used to resolve each taxi's codes; the other arguments pass unchanged
     * into both request bodies.
     */
    fun onConfirmButtonClicked(
        parkId: Int,
        phone: String,
        fio: String,
        city: String,
        requestType: String,
        aggregators: List<BaseAggregator>,
        selectedAggregators: String
    ) {
        // Read before validation, so field errors still show while a request runs; the flag only
        // stops a new launch further down.
        val isLoading = loading.get()

        if (requireChoice.value == CarRequireChoice.NOTHING) {
            messageEvent.value = Event(getStringRes(R.string.form_car_require_error))
            return
        } else if (requireChoice.value == CarRequireChoice.NOT_REQUIRED) {
            // Blank after trimming counts as missing, and both fields are checked before
            // returning, so a blank brand and an empty model show both errors at once.
            val carBrand = (carBrand.get() ?: "").trim()
            val carModel = (carModel.get() ?: "").trim()

            var ok = true
            if (carBrand.isBlank()) {
                carBrandError.set(getStringRes(R.string.form_car_some_car_data_not_filled))
                ok = false
            }
            if (carModel.isBlank()) {
                carModelError.set(getStringRes(R.string.form_car_some_car_data_not_filled))
                ok = false
            }

            if (!ok) {
                return
            }
        }

        if (isLoading) {
            return
        }

        viewModelScope.launch {
            loading.set(true)

            // NOTHING returned earlier, so 0 here means NOT_REQUIRED.
            val requireCar = if (requireChoice.value == CarRequireChoice.REQUIRED) {
                1
            } else {
                0
            }

            val carBrand = (carBrand.get() ?: "").trim()
            val carModel = (carModel.get() ?: "").trim()

            // When a car is required, this payload sends null for brand and model, while the form
            // body below sends empty strings.
            val step3Request = FormStepUpdatePayload(
                phone,
                if (requireCar == 0) carBrand else null,
                fio,
                city,
                selectedAggregators,
                requireCar,
                if (requireCar == 0) carModel else null,
                requestType
            )

            // The full form is sent only after the step update succeeds, and taxis load only from
            // the form's response.
            when (val step3 = repository.updateFormStep(phone, parkId, step3Request)) {
                is ResultWrapper.Success -> {
                    val response = SpecifyFormRequestBody(
                        phone,
                        if (requireCar == 0) carBrand else "",
                        fio,
                        city,
                        selectedAggregators,
                        requireCar,
                        if (requireCar == 0) carModel else "",
                        requestType
                    )
                    when (val step4 = repository.sendSpecifyForm(response)) {
                        is ResultWrapper.Success -> {
                            loadMarketTaxis(step4.value, aggregators)
                        }
                        else -> {
                            val error = step4 as? ResultWrapper.GenericError
                            // A 409 from the form submit is not shown as an error: both analytics
                            // events fire and a Result with a null response and no taxis is
                            // emitted.
                            if (error?.code == 409) {
                                analytics.logEvent("form_step_3_passed", null)
                                analytics.logEvent("market_form_fill_found", null)

                                resultEvent.value = Event(Result(null, emptyList()))
                            } else {
                                messageEvent.value = Event(error?.error?.errorMessage ?: "")
                            }
                        }
                    }
                }
                else -> {
                    messageEvent.value = Event((step3 as? ResultWrapper.GenericError)?.error?.errorMessage ?: "")
                }
            }

            loading.set(false)
        }
    }

    /**
     * For each taxi, attaches the aggregators whose codeTitle matches one of its aggregatorCodes,
     * in code order, dropping unmatched codes; e.g. codes [A, C] with aggregators A and B give
     * just [A]. If two aggregators share a title, find keeps the first.
     */
    private suspend fun loadMarketTaxis(
        marketFormResponse: MarketFormResponse,
        aggregators: List<BaseAggregator>
    ) {
        when (val response = repository.getMarketTaxis(marketFormResponse)) {
            is ResultWrapper.Success -> {
                analytics.logEvent("form_step_3_passed", null)
                analytics.logEvent("market_form_fill_success", null)

                resultEvent.value = Event(Result(marketFormResponse, response.value.map {
                    MarketTaxiExtendedAggregator(it, mutableListOf<BaseAggregator>().also { list ->
                        it.aggregatorCodes.forEach { aggregator ->
                            aggregators.find { agg -> agg.codeTitle == aggregator }?.let { baseAgg ->
                                list.add(baseAgg)
                            }
                        }
                    })
                }))
            }
            else -> {
                messageEvent.value = Event((response as? ResultWrapper.GenericError)?.error?.errorMessage ?: "")
            }
        }
    }
}
