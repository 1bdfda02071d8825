/*
 * Loads an offer from the repository as soon as the view model is created, then checks the entered
 * name, passport number and passport date and submits an acceptance request. `state` and `offer`
 * carry the load result, and `buttonsState` is a pair whose second flag turns true only after a
 * load succeeds. That flag drops to false while a submission runs and comes back afterwards.
 * `offerId`, which is stored by `loadOffer`, is read by `acceptOffer`, so a submission needs a
 * successful load first. Every outcome of a submission is sent once through `messageEvent`.
 */
package agregator.taxi.base.viewmodel

import agregator.bank.taxi.presentation.validation.TextFieldState
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.common.State
import agregator.taxi.base.data.model.Country
import agregator.taxi.base.data.model.DownloadOfferParams
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.toErrorType
import agregator.taxi.base.data.service.model.DateJson
import agregator.taxi.base.data.service.model.OfferApplyParams
import agregator.taxi.base.data.service.model.OfferParams
import agregator.taxi.base.data.service.repository.OfferRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlinx.coroutines.launch

class OfferViewModel(
    private val repository: OfferRepository,
    val analytics: Analytics,
    isEnabled: Boolean,
    val country: Country,
    private val appSpecificUtils: AppSpecificUtils,
) : ViewModel() {

    val state = MutableLiveData<State>(State.Loading)
    val offer = MutableLiveData<OfferParams>()
    /**
     * The first element comes from `isEnabled` and is never changed here, while the second starts
     * false and works as the ready flag.
     */
    val buttonsState = MutableLiveData(Pair(isEnabled, false))
    /**
     * The first element is one of the companion codes. The second is a server message, and it
     * stays null for local validation failures.
     */
    val messageEvent = SingleLiveEvent<Pair<Int, String?>>()
    val downloadEvent = SingleLiveEvent<DownloadOfferParams>()

    /**
     * This is set only by a successful load.
     */
    private var offerId: Long? = null

    init {
        // The load starts at construction, and `loadOffer` stays public so it can be called again
        // after an error.
        loadOffer()
    }

    // A tap on the offer link in the title opens that document
    // (OfferObserver starts the PDF viewer for downloadEvent).
    fun getLocalizedOfferLink(url: String) {
        downloadEvent.value = DownloadOfferParams(url)
    }

    fun loadOffer() {
        viewModelScope.launch {
            when (val result = repository.loadOffer()) {
                is ResultWrapper.Success -> {
                    state.value = State.Loaded(false)
                    val offerResult = result.value
                    offerId = offerResult.offerId
                    offer.value = offerResult
                    // The second flag becomes true only after `offerId` has been stored just
                    // above. The fallback pair is used only if the value is null.
                    buttonsState.value = buttonsState.value?.copy(second = true) ?: Pair(true, true)
                }
                else -> state.value = State.Error(result.toErrorType(), null)
            }
        }
    }

    fun acceptOffer(
        name: String?,
        passportNumber: String?,
        passportFieldState: TextFieldState,
        passportDate: LocalDate?,
        validateDate: Boolean,
    ) {
        viewModelScope.launch {
            // The second flag stays cleared for the whole submission and is restored at the end on
            // every branch, including validation failures.
            buttonsState.value = buttonsState.value?.copy(second = false) ?: Pair(true, false)
            analytics.logEvent("offer_accept_click", null)

            // The checks run in order and the first failure wins. For example, a name "X" with
            // passport "12345" in KZ fails the length check (5 < 12), so no request is sent.
            when {
                name.isNullOrBlank() -> messageEvent.value = Pair(IDS_TNG_FIELD_FIO_ERROR, null)
                passportNumber.isNullOrBlank() -> messageEvent.value = Pair(IDS_TNG_FIELD_PASSPORT_ERROR, null)
                // Because the previous branch ruled out null, `passportNumber` is known to be
                // non-null here, so `length` can be read directly.
                country == Country.KZ && passportNumber.length < 12 -> messageEvent.value = Pair(IDS_TNG_FIELD_PASSPORT_ERROR, null)
                (country == Country.RU || country == Country.BY) && !passportFieldState.validate() -> messageEvent.value = Pair(IDS_TNG_FIELD_PASSPORT_ERROR, null)
                // `validateDate` comes from the caller and is checked for every country, even KZ,
                // where the date is not sent.
                !validateDate -> messageEvent.value = Pair(IDS_TNG_FIELD_PASSPORT_DATE_ERROR, null)
                else -> {
                    val params = OfferApplyParams(
                        offerId = offerId!!,
                        name = name,
                        passportNumber = passportNumber,
                        passportDate = DateJson.NullableDate(if (country == Country.KZ) null else passportDate)
                    )
                    when (val result = repository.acceptOffer(params)) {
                        is ResultWrapper.Success -> {
                            // A Success can still report a business error, and its `errorMessage`
                            // is passed on to the event.
                            if (result.value.isError) {
                                analytics.logEvent("offer_accept_error", null)
                                messageEvent.value = Pair(IDS_OFFER_ERROR, result.value.errorMessage)
                            } else {
                                analytics.logEvent("offer_accept", null)
                                messageEvent.value = Pair(IDS_OFFER_SUCCESS, null)
                            }
                        }
                        is ResultWrapper.GenericError -> messageEvent.value = Pair(IDS_OFFER_ERROR, result.error?.errorMessage)
                        else -> messageEvent.value = Pair(IDS_OFFER_ERROR, null)
                    }
                }
            }

            buttonsState.value = buttonsState.value?.copy(second = true) ?: Pair(true, true)
        }
    }

    companion object {
        const val IDS_OFFER_ERROR = 1
        const val IDS_OFFER_SUCCESS = 3
        const val IDS_TNG_FIELD_FIO_ERROR = 4
        const val IDS_TNG_FIELD_PASSPORT_ERROR = 5
        const val IDS_TNG_EMAIL_FIELD_ERROR = 6
        const val IDS_TNG_FIELD_PASSPORT_DATE_ERROR = 8
    }
}
