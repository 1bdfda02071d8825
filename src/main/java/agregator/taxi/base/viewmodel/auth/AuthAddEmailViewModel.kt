/*
 * Drives the add-email step of sign-in, where the user either submits an email or skips it.
 * Submitting asks the repository to add the email and then navigates to code confirmation.
 * Skipping cancels the session and runs the session-creation flow before leaving. The two progress
 * flags act as a shared lock, so only one request runs at a time. Results reach the fragment as
 * one-shot Event values for navigation or error display, and the navigation arguments come from
 * the saved state handle.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.AuthEmailConfirm
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.domain.CreateSessionUseCase
import agregator.taxi.base.view.ui.fragment.auth.AuthAddEmailFragment
import agregator.taxi.base.view.ui.fragment.auth.AuthAddEmailFragmentArgs
import agregator.taxi.base.viewmodel.getStringRes

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AuthAddEmailViewModel(
    application: Application,
    state: SavedStateHandle,
    private val repository: SignInRepository,
    private val createSessionUseCase: CreateSessionUseCase,
    private val analytics: Analytics
) : AndroidViewModel(application) {

    val confirmInProgress = ObservableBoolean()
    val cancelInProgress = ObservableBoolean()
    val email = ObservableField("")
    val emailError = ObservableField("")
    /**
     * args.input supplies the phone and token sent with both the cancel and add-email requests,
     * and is passed whole to session creation.
     */
    val args = AuthAddEmailFragmentArgs.fromSavedStateHandle(state)

    val errorMessage = MutableLiveData<Event<String>>()
    val navigationAction = MutableLiveData<Event<AuthAddEmailFragment.Action>>()

    init {
        analytics.logEvent("auth_add_email_opened", null)
    }

    // The skip and submit buttons call them.
    fun skipEmail() = onCancelButtonClicked()

    fun submitEmail() = onConfirmButtonClicked()

    fun onCancelButtonClicked() {
        // A request already in flight from either button makes further taps on both buttons do
        // nothing.
        if (confirmInProgress.get() || cancelInProgress.get()) {
            return
        }
        cancelInProgress.set(true)
        viewModelScope.launch {
            when(
                val result = repository.cancelSession(args.input.phone, args.input.token)
            ) {
                is ResultWrapper.Success -> {
                    // run the session creation flow to completion before leaving the screen
                    createSessionUseCase(args.input).collect()
                    analytics.logEvent("auth_add_email_cancel", null)
                    navigationAction.value = Event(AuthAddEmailFragment.Action.Skip)
                }
                else -> {
                    // Failures other than GenericError carry no server text, so an empty message
                    // is posted.
                    errorMessage.value = Event((result as? ResultWrapper.GenericError)?.error?.errorMessage ?: "")
                }
            }
            // The flag is cleared after either branch, so the buttons unlock only once the
            // coroutine ends, which includes the time spent collecting the session flow above.
            cancelInProgress.set(false)
        }
    }

    fun onConfirmButtonClicked() {
        if (confirmInProgress.get() || cancelInProgress.get()) {
            return
        }
        // Only empty or whitespace-only input is rejected here, and the email's format is not
        // checked.
        if (email.get().orEmpty().trim().isBlank()) {
            emailError.set(getStringRes(R.string.badEmail))
            return
        }
        confirmInProgress.set(true)
        viewModelScope.launch {
            val email = email.get().orEmpty().trim()
            when(
                val result = repository.addEmail(args.input.phone, args.input.token, email = email)
            ) {
                is ResultWrapper.Success -> {
                    analytics.logEvent("auth_add_email_send_code", null)
                    // The confirmation screen receives the trimmed email plus the server's key,
                    // message and digit count.
                    navigationAction.value = Event(AuthAddEmailFragment.Action.Confirm(
                        AuthEmailConfirm(email, result.value.emailKey, result.value.message, result.value.digitsCount)
                    ))
                }
                else -> {
                    errorMessage.value = Event((result as? ResultWrapper.GenericError)?.error?.errorMessage ?: "")
                }
            }
            confirmInProgress.set(false)
        }
    }
}
