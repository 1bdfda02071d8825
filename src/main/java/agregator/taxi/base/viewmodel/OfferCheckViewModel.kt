/*
 * Runs the startup check for the screen. On first creation it reads remote config, capped at 2.5
 * s, to flag a critical update, then runs the offer check, and after a successful check it may
 * load feedback questions. Results reach the UI through contentState and one-shot dialogEvent
 * codes from the companion. SavedStateHandle keys persist a successful load, the country, the
 * feedback input and in-app readiness, so a restored instance skips reloading and the readiness
 * event is logged once.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.common.config.RemoteConfigInteractor
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.Country
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.feedback.FeedbackInput
import agregator.taxi.base.data.service.repository.FeedbackRepository
import agregator.taxi.base.data.service.repository.OfferCheckRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.net.HttpURLConnection

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

// Логика проверки оффера и критического обновления.
class OfferCheckViewModel (
    val savedState: SavedStateHandle,
    private val offerCheckRepository: OfferCheckRepository,
    private val feedbackRepository: FeedbackRepository,
    private val remoteConfigInteractor: RemoteConfigInteractor,
    private val analytics: Analytics
) : ViewModel() {

    val contentState = MutableLiveData(ContentState.LOADING)
    val criticalUpdateEvent = MutableLiveData<Event<Unit>>()
    val dialogEvent = SingleLiveEvent<Int?>()
    var isRetryPending: Boolean = false

    init {
        // A restored instance whose earlier load succeeded shows content without touching the
        // network.
        if (savedState.get<Boolean>("was_success_loading") == true) {
            contentState.value = ContentState.CONTENT
        } else {
            viewModelScope.launch { checkOfferWithFeedback(true) }
        }
    }

    fun markInAppReady() {
        // The saved flag makes the analytics event fire once per saved state, even across
        // recreation.
        if (savedState.get<Boolean>("ready_for_in_app") == true) return
        analytics.logEvent("in_app_ready_main", null)
        savedState["ready_for_in_app"] = true
    }

    fun checkOffer() {
        // checkOfferWithFeedback sets LOADING first, so this guard ignores retries while a check
        // is running, including the initial one started from init.
        if (contentState.value != ContentState.LOADING) {
            viewModelScope.launch { checkOfferWithFeedback(false) }
        }
    }

    private suspend fun checkOfferWithFeedback(isInitialCheck: Boolean) {
        contentState.value = ContentState.LOADING
        val requestTime = System.currentTimeMillis()

        // A timeout or a failed fetch counts as no critical update, so the offer check never waits
        // more than 2.5 s on config.
        val isCriticalUpdateRequired =
            withTimeoutOrNull(2500.milliseconds) {
                remoteConfigInteractor.fetchConfig().criticalUpdate
            } ?: false
        if (isCriticalUpdateRequired) {
            criticalUpdateEvent.value = Event(Unit)
        }

        val offerResult = offerCheckRepository.getCheckOffer()
        if (offerResult is ResultWrapper.Success) {
            val country: Country = offerResult.value.country
            savedState["country"] = country
            analytics.trackCountry(country)
            val duration = System.currentTimeMillis() - requestTime
            // Only the first check is padded. If it took 400 ms, the delay is 1100 ms, so loading
            // shows for at least 1.5 s.
            if (isInitialCheck && duration < 1500) {
                delay(1500 - duration)
            }
            contentState.value = ContentState.CONTENT

            val offer = offerResult.value.checkOffer
            // An offer value of 1 shows the offer dialog and skips feedback entirely.
            if (offer == 1) {
                analytics.logEvent("load_offer_show", null)
                dialogEvent.value = DIALOG_OFFER
                savedState["was_success_loading"] = true
                return
            }
            // When a critical update is pending, feedback and in-app readiness are both skipped.
            if (isCriticalUpdateRequired) return

            when (val feedbackResult = feedbackRepository.getFeedbackQuestions()) {
                is ResultWrapper.Success -> {
                    val scheduleId = feedbackResult.value.scheduleId
                    savedState["was_success_loading"] = true
                    val questions = feedbackResult.value.questions
                    // Feedback is shown only with a schedule id and at least one question.
                    // Otherwise, or on a failed feedback request, the screen is marked ready for
                    // in-app.
                    if (scheduleId != null && !questions.isNullOrEmpty()) {
                        val feedbackInput = FeedbackInput(scheduleId, questions)
                        savedState["feedback_input"] = feedbackInput
                        dialogEvent.value = DIALOG_FEEDBACK
                    } else {
                        markInAppReady()
                    }
                }

                else -> markInAppReady()
            }
        } else if (offerResult is ResultWrapper.NetworkError ||
            offerResult is ResultWrapper.GenericError
        ) {
            analytics.logEvent("load_offer_error", null)
            // Only a GenericError with code 500 or higher gives the generic dialog: for example,
            // 503 gives DIALOG_ERROR_GENERIC, while 404, a null code or a NetworkError give
            // DIALOG_ERROR_NETWORK.
            dialogEvent.value = if ((offerResult as? ResultWrapper.GenericError)?.code?.let {
                    it >= HttpURLConnection.HTTP_INTERNAL_ERROR } == true
            ) {
                DIALOG_ERROR_GENERIC
            } else DIALOG_ERROR_NETWORK
            contentState.value = ContentState.ERROR
        } else if (offerResult is ResultWrapper.TokenInvalidError) {
            analytics.logEvent("load_offer_token_error", null)
            // This branch sets no contentState, so it stays at LOADING.
            dialogEvent.value = DIALOG_ERROR_TOKEN
        }
    }

    /**
     * Codes sent through dialogEvent; the observer maps each one to a dialog.
     */
    companion object {
        const val DIALOG_ERROR_NETWORK = 1
        const val DIALOG_ERROR_GENERIC = 2
        const val DIALOG_OFFER = 3
        const val DIALOG_FEEDBACK = 4
        const val DIALOG_ERROR_TOKEN = 5
    }
}
