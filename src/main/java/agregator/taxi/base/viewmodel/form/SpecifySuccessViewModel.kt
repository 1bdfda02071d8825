/*
 * As soon as it is created, sends a market form request for one chosen taxi. The response and taxi
 * come from the navigation arguments. The outcome is shown as LOADING, CONTENT or ERROR through
 * contentState.
 */
package agregator.taxi.base.viewmodel.form

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.repository.SpecifyFormRequestRepository
import agregator.taxi.base.view.ui.fragment.form.SpecifySuccessFragmentArgs
import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SpecifySuccessViewModel(
    state: SavedStateHandle,
    application: Application,
    private val analytics: Analytics,
    private val repository: SpecifyFormRequestRepository
) : ViewModel() {

    private val args = SpecifySuccessFragmentArgs.fromSavedStateHandle(state)

    val contentState = MutableLiveData(ContentState.LOADING)

    /**
     * Default error text from a string resource; replaced only by a non-blank server message.
     */
    val errorMessage = MutableLiveData(application.getString(2131952121))
    val errorVisible = ObservableBoolean()

    init {
        load()
    }

    fun load() {
        val response = args.param.response
        val taxi = args.param.taxi
        // Without both arguments nothing is sent and the screen goes straight to CONTENT.
        if (response == null || taxi == null) {
            contentState.value = ContentState.CONTENT
            return
        }

        viewModelScope.launch {
            // Set again here so that calling load a second time shows progress before the new
            // request.
            contentState.value = ContentState.LOADING
            when (val statement = repository.sendMarketForm(taxi.server, taxi.taxisId, response, taxi.positionInList, taxi.positionByRate)) {
                is ResultWrapper.Success -> {
                    analytics.logEvent("market_form_request_sent", null)
                    contentState.value = ContentState.CONTENT
                }
                else -> {
                    val errorMessageValue = (statement as? ResultWrapper.GenericError)?.error?.errorMessage ?: ""
                    // errorVisible is true only when the server gave no text, so the default
                    // message stays; a message with text clears the flag and replaces
                    // errorMessage.
                    errorVisible.set(errorMessageValue.isBlank())
                    if (errorMessageValue.isNotBlank()) {
                        errorMessage.value = errorMessageValue
                    }
                    contentState.value = ContentState.ERROR
                }
            }
        }
    }
}
