/*
 * Runs the phone-entry step of sign-in: on creation it puts any phone passed in navigation
 * arguments into saved state, loads the country list, keeps only supported countries and selects
 * the first, falling back to a fixed list when that is not possible. checkPhone needs a selected
 * country, no request in flight and the agreement ticked; it then sends the country and the phone
 * without its country code to the repository. Errors come back through message, and a successful
 * check through userData. The agreement callback is registered in init and removed in onCleared.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.common.digitsOnly
import agregator.taxi.base.data.model.ContentState
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.AuthCountry
import agregator.taxi.base.data.service.model.AuthCountryPhoneFormat
import agregator.taxi.base.data.service.model.UserDriverData
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.view.ui.fragment.auth.AuthPhoneCheckFragmentArgs

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class AuthPhoneCheckViewModel(
    state: SavedStateHandle,
    private val signInRepository: SignInRepository,
    private val analytics: Analytics
) : ViewModel() {
    companion object {
        /**
         * Key under which the phone is kept in SavedStateHandle, so the typed number survives
         * process recreation.
         */
        private const val KEY_CHECK_PHONE = "key_check_phone"
    }

    /**
     * Backed by the saved state, so writing state[KEY_CHECK_PHONE] in init also updates this
     * LiveData.
     */
    val phone = state.getLiveData<String>(KEY_CHECK_PHONE)
    val phoneHint = MutableLiveData<String?>(null)
    /**
     * checkPhone sets this when the agreement is unticked, and agreeCheckObserver clears it.
     */
    val showAgreement = ObservableBoolean()
    val agreeChecked = ObservableBoolean(true)
    /**
     * Fires on every change of agreeChecked but only hides the prompt; unticking never shows it
     * again, only the next checkPhone call does.
     */
    private val agreeCheckObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (agreeChecked.get()) {
                showAgreement.set(false)
            }
        }
    }
    /**
     * Also blocks a second checkPhone while one request is running.
     */
    val isLoading = ObservableBoolean()
    val userData = MutableLiveData<Event<UserDriverData>>()
    val message = SingleLiveEvent<String>()
    // The phone field's error text; the fragment clears it on each edit.
    val error = MutableLiveData<String?>()
    /**
     * Starts as LOADING; the init coroutine ends with CONTENT on both of its branches.
     */
    val contentState: MutableLiveData<ContentState> = MutableLiveData(ContentState.LOADING)
    val countries = MutableLiveData<List<AuthCountry>>()
    val selectedCountry = MutableLiveData<AuthCountry>()

    init {
        agreeChecked.addOnPropertyChangedCallback(agreeCheckObserver)
        // A null or blank outer phone leaves a restored saved phone untouched.
        val outerPhone: String? = AuthPhoneCheckFragmentArgs.fromSavedStateHandle(state).outerPhone
        if(!outerPhone.isNullOrBlank()) {
            state[KEY_CHECK_PHONE] = outerPhone
        }
        viewModelScope.launch {
            contentState.value = ContentState.LOADING
            // Only a Success holding at least one supported country is used; any error, or a
            // success with none supported, takes the fallback list.
            val countryResult = signInRepository.fetchCountries()
            (countryResult as? ResultWrapper.Success)?.takeIf { success ->
                success.value.countries.any { country -> country.isSupportedCountry }
            }?.let {
                val positiveList = it.value.countries.filter { country ->
                    country.isSupportedCountry
                }
                countries.value = positiveList
                // first() cannot throw here because takeIf required at least one supported
                // country.
                selectedCountry.value = positiveList.first()
                contentState.value = ContentState.CONTENT
            } ?: run {
                // fallback country list when the request fails
                val defaultList = listOf(
                    AuthCountry(2, AuthCountryPhoneFormat("7", 10)),
                    AuthCountry(3, AuthCountryPhoneFormat("7", 10)),
                    AuthCountry(4, AuthCountryPhoneFormat("375", 9))
                )
                countries.value = defaultList
                selectedCountry.value = defaultList.first()
                contentState.value = ContentState.CONTENT
            }
        }
    }

    override fun onCleared() {
        agreeChecked.removeOnPropertyChangedCallback(agreeCheckObserver)
    }

    /**
     * Example: with phone "79123456789" and country code "7", the result is "9123456789"; only one
     * leading code is stripped, and a number without it is returned as is.
     */
    fun currentPhone(): String {
        var checkPhone = phone.value.orEmpty().trim().digitsOnly()
        // The !! throws if this runs before the init coroutine has set a country; checkPhone
        // returns early in that case before calling this.
        selectedCountry.value!!.phoneFormat.countryCode.let {
            if (checkPhone.startsWith(it)) {
                checkPhone = checkPhone.removePrefix(it)
            }
        }
        return checkPhone
    }

    fun checkPhone() {
        val authCountry = selectedCountry.value ?: return
        if (isLoading.get()) return
        if (!agreeChecked.get()) {
            showAgreement.set(true)
            return
        }
        viewModelScope.launch {
            isLoading.set(true)
            analytics.logEvent("phone_check_click", null)
            val checkPhone = currentPhone()
            val result = signInRepository.checkPhone(authCountry, checkPhone)
            when (result) {
                is ResultWrapper.NetworkError, is ResultWrapper.GenericError -> {
                    analytics.logEvent("phone_check_error", null)
                    // Network errors, and generic errors without a message, post an empty string.
                    message.value = (result as? ResultWrapper.GenericError)?.error?.errorMessage ?: ""
                }
                is ResultWrapper.Success -> userData.value = Event(result.value)
                ResultWrapper.TokenInvalidError -> {

                }
            }
            // Runs after every branch, so the next tap is accepted.
            isLoading.set(false)
        }
    }
}
