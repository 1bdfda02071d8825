/*
 * Backs a taxi request form. On creation it fetches two aggregator lists for the given phone and
 * moves `state` from Loading to Loaded or Error. On confirm it validates the data-bound fields and
 * posts a request body. After a successful post it fetches market taxis and maps each taxi's
 * aggregator codes back onto the loaded aggregators. `aggregators` feeds both the request and the
 * taxi mapping. `loading` blocks a second submit: it is set before the post and cleared only when
 * the post fails or the taxi fetch ends.
 */
package agregator.taxi.base.viewmodel.form

import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.common.State
import agregator.taxi.base.common.digitsOnly
import agregator.taxi.base.common.stripPhonePrefix
import agregator.taxi.base.common.spinner.SpinnerInputObservable
import agregator.taxi.base.data.model.MarketTaxiExtendedAggregator
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.toErrorType
import agregator.taxi.base.data.service.model.BaseAggregator
import agregator.taxi.base.data.service.model.MarketFormResponse
import agregator.taxi.base.data.service.model.SpecifyFormRequestBody
import agregator.taxi.base.data.service.repository.SpecifyFormRequestRepository
import agregator.taxi.base.viewmodel.getStringRes

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class SpecifyFormRequestViewModel(
    application: Application,
    private val phone: String,
    private val city: String,
    private val analytics: Analytics,
    private val repository: SpecifyFormRequestRepository
) : AndroidViewModel(application) {
    /**
     * Set only after a successful post and never cleared here.
     */
    var marketFormResponse: MarketFormResponse? = null

    val phoneInput = ObservableField("")
    val firstName = ObservableField("")
    val lastName = ObservableField("")
    val locationSpinner = SpinnerInputObservable(getStringRes(R.string.specify_form_spinner_hint))
    val optionSpinner = SpinnerInputObservable(getStringRes(R.string.specify_form_spinner_option))
    val comment = ObservableField("")

    val phoneError = ObservableField("")
    val firstNameError = ObservableField("")
    val lastNameError = ObservableField("")
    val commentError = ObservableField("")

    val state = MutableLiveData<State>(State.Loading)
    val aggregators = MutableLiveData<List<BaseAggregator>>()
    val selectableAggregators = MutableLiveData<List<BaseAggregator>>()
    /**
     * Written from outside. These are positions in `aggregators`, not in `selectableAggregators`,
     * as the mapping in `onConfirmBtnClicked` shows.
     */
    var selectedIndices = listOf<Int>()

    val loading = ObservableBoolean()
    /**
     * A one-shot event. An empty list is also emitted for the 409 response, so observers get a
     * list in both outcomes.
     */
    val marketTaxis = SingleLiveEvent<List<MarketTaxiExtendedAggregator>>()
    val errorMessage = SingleLiveEvent<String>()

    init {
        // Only a phone of exactly 10 characters is prefilled, so "1234567890" becomes
        // "+71234567890". Any other length leaves the field empty for the user to fill.
        phoneInput.set(if (phone.length == 10) "+7$phone" else "")
        load()
    }

    fun load() {
        viewModelScope.launch {
            // The two fetches run one after the other. Both must succeed for Loaded; if both fail,
            // the first failure decides the error type.
            val aggregatorsResult = repository.getAggregators(phone)
            val selectableAggregatorsResult = repository.getSelectableAggregators(phone)
            if (aggregatorsResult is ResultWrapper.Success && selectableAggregatorsResult is ResultWrapper.Success) {
                aggregators.value = aggregatorsResult.value
                selectableAggregators.value = selectableAggregatorsResult.value
                state.value = State.Loaded(false)
                return@launch
            }
            val errorType = when {
                aggregatorsResult !is ResultWrapper.Success -> aggregatorsResult.toErrorType()
                selectableAggregatorsResult !is ResultWrapper.Success -> selectableAggregatorsResult.toErrorType()
                else -> State.ErrorType.AppError
            }
            state.value = State.Error(errorType, null)
        }
    }

    fun onConfirmBtnClicked() {
        // The flag is read before validation, so field errors still show while a submit is in
        // flight, but no second request starts.
        val isLoading = loading.get()

        // The phone is trimmed, its prefix is stripped and only digits are kept. A null from
        // `stripPhonePrefix` becomes empty and fails as a blank field.
        val phoneInput = phoneInput.get().orEmpty().trim().stripPhonePrefix()?.digitsOnly().orEmpty()
        val firstName = firstName.get().orEmpty().trim()
        val lastName = lastName.get().orEmpty().trim()
        val comment = comment.get().orEmpty().trim()

        var valid = true
        if (phoneInput.isBlank()) {
            phoneError.set(getStringRes(R.string.required_field))
            valid = false
        }
        if (lastName.isBlank()) {
            lastNameError.set(getStringRes(R.string.required_field))
            valid = false
        }
        if (firstName.isBlank()) {
            firstNameError.set(getStringRes(R.string.required_field))
            valid = false
        }
        if (selectedIndices.isEmpty()) {
            errorMessage.value = getStringRes(R.string.specify_form_select_taxi)
            valid = false
        }
        // The spinners report a Long index, and a negative value means nothing is chosen.
        if (locationSpinner.selectedIndex < 0) {
            locationSpinner.errorText = getStringRes(R.string.required_field)
            valid = false
        }
        when {
            optionSpinner.selectedIndex < 0 -> {
                optionSpinner.errorText = getStringRes(R.string.required_field)
                valid = false
            }
            // `when` takes only the first matching branch, so the comment check runs only once an
            // option is picked. Only option 0 makes the comment required.
            optionSpinner.selectedIndex == 0L && comment.isBlank() -> {
                commentError.set(getStringRes(R.string.required_field))
                valid = false
            }
        }

        // Every check above runs before this return, so all errors show at once rather than
        // stopping at the first.
        if (!valid || isLoading) return
        viewModelScope.launch {
            loading.set(true)
            val aggregators = aggregators.value.orEmpty()
            // The fields are read again inside the coroutine instead of reusing the validated
            // locals; the shadowing names hide this.
            val phoneInput = this@SpecifyFormRequestViewModel.phoneInput.get().orEmpty().trim().stripPhonePrefix()?.digitsOnly().orEmpty()
            val firstName = this@SpecifyFormRequestViewModel.firstName.get().orEmpty().trim()
            val lastName = this@SpecifyFormRequestViewModel.lastName.get().orEmpty().trim()
            val comment = this@SpecifyFormRequestViewModel.comment.get().orEmpty().trim()
            // Indices outside the list, and aggregators without a `codeTitle`, drop out silently.
            // With indices [0, 2] over two aggregators, only the first code is sent.
            val selectedAggregators = selectedIndices.mapNotNull { aggregators.getOrNull(index = it)?.codeTitle }
            val location = locationSpinner.selectedIndex.toInt()
            val option = optionSpinner.selectedIndex.toInt()
            // Names go as fio, way of work as car_required, location as request_type; the body has
            // no field for the comment.
            val request = SpecifyFormRequestBody(
                phone = phoneInput,
                licenseNumber = null,
                fio = "$lastName $firstName",
                city = city,
                aggregators = selectedAggregators.joinToString(","),
                isCarSelected = option,
                carNumber = null,
                requestType = selectableAggregators.value.orEmpty()[location].codeTitle ?: ""
            )
            // On success `loading` stays true until `loadMarketTaxis` clears it.
            when (val result = repository.postSpecifyForm(request)) {
                is ResultWrapper.Success -> {
                    marketFormResponse = result.value
                    viewModelScope.launch { loadMarketTaxis(result.value) }
                }
                else -> {
                    val error = result as? ResultWrapper.GenericError
                    // A 409 is not shown as an error: it logs an event and emits an empty taxi
                    // list. A failure that is not a `GenericError` yields an empty error message.
                    if (error?.code == 409) {
                        analytics.logEvent("market_form_fill_found", null)
                        marketTaxis.value = listOf()
                    } else {
                        errorMessage.value = error?.error?.errorMessage.orEmpty()
                    }
                    loading.set(false)
                }
            }
        }
    }

    /**
     * Each taxi keeps only the codes that match a loaded aggregator's `codeTitle`, in code order.
     * A code with no match is dropped, not reported.
     */
    private suspend fun loadMarketTaxis(marketFormResponse: MarketFormResponse) {
        when (val result = repository.getMarketTaxis(marketFormResponse)) {
            is ResultWrapper.Success -> {
                analytics.logEvent("market_form_fill_success", null)
                val aggregators = aggregators.value.orEmpty()
                val taxis = result.value.map { taxi ->
                    MarketTaxiExtendedAggregator(
                        marketTaxi = taxi,
                        aggregators = taxi.aggregatorCodes.mapNotNull { aggregator -> aggregators.find { it.codeTitle == aggregator } }
                    )
                }
                marketTaxis.value = taxis
            }
            else -> errorMessage.value = (result as? ResultWrapper.GenericError)?.error?.errorMessage.orEmpty()
        }
        // Runs after both branches, so the form is unlocked whether the fetch succeeds or fails.
        loading.set(false)
    }
}
