/*
 * Drives a referral screen: it loads referral settings and a paged referral list, merges their
 * states into one screen state, and produces a share link when the user taps invite. The paged
 * list reports progress as an integer through loadState. A ReferralStateObserver watches loadState
 * from init until onCleared. Settings load once at creation and can be retried through
 * loadReferralSettings. onInviteClicked shares a cached link or fetches the profile phone to use
 * as the link, and an atomic flag lets only one invite run at a time.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.common.State
import agregator.taxi.base.data.model.ReferralRoute
import agregator.taxi.base.data.model.ReferralState
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.toErrorType
import agregator.taxi.base.data.service.dataSource.ReferralsDataSourceFactory
import agregator.taxi.base.data.service.model.referral.ReferralSettings
import agregator.taxi.base.data.service.repository.ProfileRepository
import agregator.taxi.base.data.service.repository.ReferralsRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ReferralViewModel(
    private val profileRepository: ProfileRepository,
    private val referralsRepository: ReferralsRepository,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Filled by the first successful phone fetch in onInviteClicked and reused afterwards, so
     * later taps share at once without a repository call.
     */
    private var referralLink: String? = null

    val loading = MutableLiveData(false)

    val routeEvents = SingleLiveEvent<ReferralRoute>()

    val loadState = MutableLiveData(0)

    /**
     * Lazy, and handed viewModelScope and loadState, so data-source loads run in this view model's
     * scope and report progress through loadState.
     */
    val dataSourceFactory by lazy {
        ReferralsDataSourceFactory(
            referralRepository = referralsRepository,
            scope = viewModelScope,
            loadState = loadState
        )
    }

    /**
     * Pages of 20 with a first load of 20 and no placeholders; a prefetch distance of 1 requests
     * the next page only when the last-but-one item is reached.
     */
    val pagedList by lazy {
        dataSourceFactory.toLiveData(
            config = PagedList.Config.Builder()
                .setInitialLoadSizeHint(20)
                .setPageSize(20)
                .setEnablePlaceholders(false)
                .setPrefetchDistance(1)
                .build()
        )
    }

    val settings = MutableLiveData<ReferralSettings>()

    /**
     * Guards onInviteClicked so that a second tap while a fetch is running is dropped.
     */
    private val inviteInProgress = AtomicBoolean(false)

    private val settingsState = MutableStateFlow<State>(State.Loading)
    /**
     * Unlike settingsState this is public; this class never writes it itself.
     */
    val listState = MutableStateFlow<State>(State.Loading)
    private val loadStateObserver = ReferralStateObserver(this)

    // Errors win over loading; the screen is loaded only once both the list and the settings are.
    val referralState: Flow<ReferralState> = listState.debounce(300).combine(settingsState) { listState, settingsState ->
        when {
            // Errors are checked first, so a list still Loading with settings in Error yields
            // Error. The list side is debounced by 300 ms, so a short list flicker never reaches
            // here, while settings changes arrive at once.
            listState is State.Error || settingsState is State.Error -> ReferralState.Error
            // When neither side is Loading or Error, Loaded takes its empty flag only from the
            // settings state, so an empty list alone does not mark the screen empty.
            listState == State.Loading || settingsState == State.Loading -> ReferralState.Loading
            else -> ReferralState.Loaded((settingsState as? State.Loaded)?.isEmpty ?: false)
        }
    }.distinctUntilChanged()

    val inviteEnabled = MutableLiveData(true)

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        loadState.observeForever(loadStateObserver)
        loadReferralSettings()
    }

    override fun onCleared() {
        loadState.removeObserver(loadStateObserver)
    }

    fun loadReferralSettings() {
        viewModelScope.launch {
            // Reset first, so a retry after an error shows loading again instead of the old error.
            settingsState.value = State.Loading
            when (val result = referralsRepository.getReferralSettings()) {
                is ResultWrapper.Success -> {
                    val data = result.value
                    settings.value = data
                    // Here empty means referrals are disabled: isEnabled false gives Loaded(true).
                    settingsState.value = State.Loaded(!data.isEnabled)
                }
                else -> settingsState.value = State.Error(result.toErrorType(), null)
            }
        }
    }

    fun onInviteClicked() {
        // Only the caller that flips the flag from false to true goes on; taps during a fetch emit
        // nothing.
        if (inviteInProgress.compareAndSet(false, true)) {
            (referralLink ?: "").takeIf { it.isNotBlank() }?.let {
                // Released at once because this path does not suspend.
                inviteInProgress.set(false)
                analytics.logEvent("referral_link_click", null)
                routeEvents.value = ReferralRoute.Share(it)
            } ?: run {
                viewModelScope.launch {
                    loading.value = true
                    // The phone number itself becomes the shared link; a null or blank phone
                    // counts as failure, and the click is logged only on success.
                    val link = when (val phoneResult = profileRepository.getPhone()) {
                        is ResultWrapper.Success -> {
                            (phoneResult.value ?: "")
                                .takeIf { it.isNotBlank() }
                                ?.also { referralLink = it }
                                ?.also { analytics.logEvent("referral_link_click", null) }
                        }
                        else -> null
                    }
                    // A failed call or a blank phone both end in the Error route.
                    link?.let { routeEvents.value = ReferralRoute.Share(it) }
                        ?: run { routeEvents.value = ReferralRoute.Error }
                    loading.value = false
                    // Released last, after loading is switched off, so the next tap can start a
                    // new fetch.
                    inviteInProgress.set(false)
                }
            }
        }
    }
}
