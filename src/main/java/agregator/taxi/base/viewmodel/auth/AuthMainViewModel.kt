/*
 * Decides which authentication screen to show first, and exposes that choice, the loading state
 * and the selected country to the UI. On creation it reads an optional notification type from the
 * saved state. It then collects only the first successful result of the session use case and
 * passes it to prepareNavigation. That method picks ParkChoose when driver data and an external
 * phone are both supplied, and otherwise Authorized or PhoneCheck depending on whether the session
 * is logged in. Each path ends by switching contentStateFlow from LOADING to CONTENT.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.data.db.SessionEntity
import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.model.AuthNavigation
import agregator.taxi.base.data.model.AuthStartNavigation
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.Country
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.model.UserDriverData
import agregator.taxi.base.domain.GetSessionUseCase
import agregator.taxi.base.viewmodel.applicationOf
import android.app.Application
import androidx.biometric.BiometricManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

class AuthMainViewModel(
    savedStateHandle: SavedStateHandle,
    application: Application,
    private val userDriverData: UserDriverData?,
    private val externalPhone: String,
    private val getSessionUseCase: GetSessionUseCase,
    private val analytics: Analytics,
    val protectedPrefs: ProtectedPrefs,
    private val sessionManager: SessionManager,
) : AndroidViewModel(application) {

    var validationLength = 6
    val messages = MutableLiveData<String>()
    val phone = MutableLiveData<String>()

    val eventNavigation = SingleLiveEvent<AuthNavigation?>()

    /**
     * Created on first access, so the biometric manager is not built unless a screen asks for it.
     */
    val biometricManager: BiometricManager by lazy {
        BiometricManager.from(applicationOf(this))
    }

    /**
     * Failed session results are dropped by mapNotNull, so if no success ever arrives this stays
     * LOADING.
     */
    private val contentState = MutableStateFlow(ContentState.LOADING)
    val contentStateFlow = contentState.asStateFlow()

    val startNavigation = MutableLiveData<AuthStartNavigation>()
    private var notificationCode: Int? = null

    val savedStateHandle: SavedStateHandle = savedStateHandle

    init {
        if (savedStateHandle.get<String>("notificationType") == "taxiParkMessage") {
            // Set before the session flow is launched, so the Authorized branch can pass it on as
            // notificationType.
            notificationCode = 3305
        }
        // Only the first successfully loaded session decides the start screen
        getSessionUseCase(Unit)
            .mapNotNull { it.getOrNull() }
            .take(1)
            .onEach { prepareNavigation(it) }
            .launchIn(viewModelScope)

        // Writes the default only when absent, so a value restored after process recreation is
        // kept. validationLength itself is not read back from the handle.
        if (!savedStateHandle.contains("key_sms_code_length")) {
            savedStateHandle["key_sms_code_length"] = validationLength
        }
    }

    /**
     * Throws a NullPointerException if nothing is stored under the key; prepareNavigation stores
     * it only on the ParkChoose path.
     */
    val selectedCountry: Country
        get() = this.savedStateHandle["key_selected_country"]!!

    private suspend fun prepareNavigation(session: SessionEntity) {
        Timber.d("prepareNavigation $session")
        // Both inputs are needed for the external path: driver data with a phone of "  " still
        // falls through to the session check.
        if (userDriverData == null || externalPhone.isBlank()) {
            if (session.isLogged) {
                startNavigation.value = AuthStartNavigation.Authorized(
                    notificationType = notificationCode
                )
                contentState.value = ContentState.CONTENT
            } else {
                analytics.logEvent("in_app_ready_auth", null)
                startNavigation.value = AuthStartNavigation.PhoneCheck
                contentState.value = ContentState.CONTENT
            }
        } else {
            // The country is stored before the delay and before the session is cleared, so
            // selectedCountry can be read once ParkChoose is shown.
            savedStateHandle["key_selected_country"] = session.phoneCountry
            delay(1.seconds)
            sessionManager.clearSession()
            startNavigation.value = AuthStartNavigation.ParkChoose(
                data = userDriverData,
                phone = externalPhone,
            )
            contentState.value = ContentState.CONTENT
        }
    }

    companion object
}
