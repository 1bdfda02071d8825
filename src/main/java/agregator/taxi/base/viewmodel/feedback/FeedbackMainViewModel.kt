/*
 * Holds a feedback review and its rating answers in the SavedStateHandle and sends them through
 * the repository. submitFeedback first saves the trimmed comment into the stored answers. Unless a
 * send is already running, it then launches a coroutine that builds the request from the saved
 * answers and input. It reports the outcome through submitEvent or errorEvent, and the loading
 * flag blocks overlapping sends.
 */
package agregator.taxi.base.viewmodel.feedback

import agregator.taxi.base.common.Analytics
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.feedback.FeedbackAnswers
import agregator.taxi.base.data.model.feedback.FeedbackInput
import agregator.taxi.base.data.service.model.feedback.FeedbackAnswersRequest
import agregator.taxi.base.data.service.model.feedback.FeedbackRate
import agregator.taxi.base.data.service.repository.FeedbackRepository
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FeedbackMainViewModel(
    val state: SavedStateHandle,
    val repository: FeedbackRepository,
    val analytics: Analytics,
) : ViewModel() {

    val submitEvent = MutableLiveData<Event<Unit>>()
    val errorEvent = MutableLiveData<Event<String>>()

    val comment = ObservableField<String>()
    val loading = ObservableBoolean()

    init {
        // Logged on creation, so once per ViewModel instance.
        analytics.logEvent(KEY_EVENT_FEEDBACK_OPEN, null)
    }

    fun loadAnswers(): FeedbackAnswers {
        // With nothing saved, this gives no answers and an empty review.
        return state[KEY_ANSWERS] ?: FeedbackAnswers(answers = listOf(), review = "")
    }

    fun loadInput(): FeedbackInput {
        // With no saved input, a request is still built, with scheduleId -1 and no rates taken
        // from the questions.
        return state[KEY_FEEDBACK_INPUT] ?: FeedbackInput(scheduleId = -1, questions = listOf())
    }

    fun submitFeedback() {
        // A null comment becomes an empty string before trimming.
        comment.get().orEmpty().apply {
            val review = this.trim()
            loadAnswers().let {
                // Saved before the loading check, so the latest review is kept even when a send is
                // already in flight.
                state[KEY_ANSWERS] = it.copy(review = review)
            }
            if (!loading.get()) {
                viewModelScope.launch {
                    loading.set(true)
                    loadAnswers().let { answers ->
                        val input = loadInput()
                        val rates = answers.answers.map {
                            FeedbackRate(
                                questionId = it.questionId,
                                rate = it.rating
                            )
                        }
                        // The review comes from the trimmed local value, not from the re-read
                        // state.
                        val answersRequest = FeedbackAnswersRequest(input.scheduleId, rates.toMutableList(), review)
                        val result = repository.sendFeedbackAnswers(answersRequest)
                        when {
                            // A Success whose body has isError set still counts as a failure.
                            result is ResultWrapper.Success && !result.value.isError -> {
                                analytics.logEvent(KEY_EVENT_FEEDBACK_SUBMIT, null)
                                submitEvent.value = Event(Unit)
                            }
                            else -> {
                                // For example, a Success with isError set and a null errorMessage
                                // yields "". Other wrapper types also give an empty message.
                                errorEvent.value = Event(when {
                                    result is ResultWrapper.Success && result.value.isError -> result.value.errorMessage ?: ""
                                    result is ResultWrapper.GenericError -> result.error?.errorMessage ?: ""
                                    else -> ""
                                })
                            }
                        }
                    }
                    // Reached after either branch, which re-enables submitting.
                    loading.set(false)
                }
            }
        }
    }

    companion object {
        private const val KEY_ANSWERS = "answers"
        private const val KEY_FEEDBACK_INPUT = "key_feedback_input"
        private const val KEY_EVENT_FEEDBACK_OPEN = "feedback_open"
        private const val KEY_EVENT_FEEDBACK_SUBMIT = "feedback_submit"
    }

}
