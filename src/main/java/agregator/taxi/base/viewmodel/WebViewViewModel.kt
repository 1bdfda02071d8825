/*
 * Holds a link and a load state for a web view screen, starting in Loading; onError logs the code,
 * sets hasError and moves the state to an app error.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.State
import agregator.taxi.base.data.model.ServicesIndicatorModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import timber.log.Timber

class WebViewViewModel(
    val viewLink: String,
    servicesIndicatorModel: ServicesIndicatorModel,
    private val analytics: Analytics
) : ViewModel() {

    var hasError = false
    val state = MutableLiveData<State>(State.Loading)

    fun onError(errorCode: Int) {
        Timber.d("onError $errorCode")
        hasError = true
        state.value = State.Error(State.ErrorType.AppError, null)
    }
}
