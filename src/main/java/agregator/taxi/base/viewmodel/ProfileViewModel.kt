/*
 * Loads the driver's profile and payment cards from the profile repository as soon as the view
 * model is built, and exposes them with loading and error states through LiveData fields for a
 * screen to observe. A successful profile load fills the park contacts and phone, then fetches
 * driver data at most once per view model. The card load picks the active card. Two action methods
 * change notification settings through the repository and report the outcome as a numeric message
 * code event. All work runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.common.State
import agregator.taxi.base.data.db.UserEntity
import agregator.taxi.base.data.model.CardUiModel
import agregator.taxi.base.data.model.DownloadOfferParams
import agregator.taxi.base.data.model.ProfileCommonInfo
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.toErrorType
import agregator.taxi.base.data.service.model.Card
import agregator.taxi.base.data.service.model.DriverConfig
import agregator.taxi.base.data.service.model.UserDriverData
import agregator.taxi.base.data.service.repository.MessageCountRepository
import agregator.taxi.base.data.service.repository.ProfileRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

public class ProfileViewModel(
    public val profileRepository: ProfileRepository,
    messageCountRepository: MessageCountRepository,
    public val analytics: Analytics,
    public val appSpecificUtils: AppSpecificUtils,
    public val currencyHandler: CurrencyHandler
) : MessageCountViewModel(messageCountRepository) {
    /**
     * These three stay null until a profile load succeeds, and a failed reload leaves the earlier
     * values in place.
     */
    public var parkPhone: String?
    public var parkTelegramNickname: String?
    public var phone: String?

    public val toastEvent: SingleLiveEvent<Pair<Int, String?>>

    /**
     * Set only on a successful profile load, so after an error it still holds the previous
     * profile.
     */
    public val profileInfo: MutableLiveData<ProfileCommonInfo?>

    /**
     * Starts as Loading so the screen shows progress before the first result. Loaded carries
     * whether the card list is empty.
     */
    public val cardsState: MutableLiveData<State?>

    public val profileState: MutableLiveData<State?>

    /**
     * Receives 3307 or 3303 when a settings update succeeds and 3304 when it fails.
     */
    public val messageCodeEvent: SingleLiveEvent<Int?>

    /**
     * Becomes true after the first successful profile load, and no code here sets it back to
     * false.
     */
    public val profileLoaded: MutableLiveData<Boolean?>

    public val downloadOfferEvent: SingleLiveEvent<DownloadOfferParams?>

    /**
     * Once non-null it blocks further driver data requests, even across refreshes.
     */
    public val userDriverData: MutableLiveData<UserDriverData?>

    /**
     * Holds the first card marked active, or null when the list is empty or no card is active.
     */
    public val selectedCard: MutableLiveData<CardUiModel.CardModel?>

    // Guards against starting several taxi change requests at once
    public val changeInProgress: AtomicBoolean

    /**
     * Every field is assigned before the two loads are launched, because their coroutines write to
     * these fields.
     */
    init {
        this.parkPhone = null
        this.parkTelegramNickname = null
        this.phone = null
        this.toastEvent = SingleLiveEvent<Pair<Int, String?>>()
        this.profileInfo = MutableLiveData<ProfileCommonInfo?>()
        this.cardsState = MutableLiveData<State?>(State.Loading)
        this.profileState = MutableLiveData<State?>(State.Loading)
        this.messageCodeEvent = SingleLiveEvent<Int?>()
        this.profileLoaded = MutableLiveData<Boolean?>(false)
        this.downloadOfferEvent = SingleLiveEvent<DownloadOfferParams?>()
        this.userDriverData = MutableLiveData<UserDriverData?>()
        this.selectedCard = MutableLiveData<CardUiModel.CardModel?>(null)
        this.changeInProgress = AtomicBoolean(false)
        loadProfile()
        loadCards()
    }

    private suspend fun loadUserDriverData(phone: String) {
        // A failed request leaves the value null, so the next profile load tries again.
        if (userDriverData.value != null) return
        val driverDataResult = profileRepository.getDriverData(phone)
        if (driverDataResult is ResultWrapper.Success<*>) {
            userDriverData.value = driverDataResult.value as UserDriverData?
        }
    }

    public fun loadCards() {
        viewModelScope.launch {
            // Each call resets to Loading. A failure does not clear selectedCard, so it keeps the
            // last active card.
            cardsState.value = State.Loading
            val result = profileRepository.getCards()
            if (result is ResultWrapper.Success<*>) {
                val list = result.value as List<Card>
                val cards = list.map(Card::toCardModel)
                selectedCard.value = cards.firstOrNull(CardUiModel.CardModel::isActive)
                cardsState.value = State.Loaded(cards.isEmpty())
            } else {
                cardsState.value = State.Error(result.toErrorType(), null)
            }
        }
    }

    public fun loadProfile() {
        viewModelScope.launch {
            profileState.value = State.Loading
            val result = profileRepository.getProfileConfig()
            // Returning early keeps profileLoaded and the stored contact fields unchanged.
            if (result !is ResultWrapper.Success<*>) {
                profileState.value = State.Error(result.toErrorType(), null)
                return@launch
            }
            // Destructuring depends on the repository returning a Triple in user, config,
            // offer-params order.
            val (user, driverConfig, downloadOfferParams) = result.value as Triple<UserEntity, DriverConfig, DownloadOfferParams>
            // A missing bonusesVisible flag counts as disabled.
            val driverBonusesEnabled = driverConfig.bonusesVisible ?: false
            parkPhone = user.parkPhone
            parkTelegramNickname = user.parkTelegramNickname
            this@ProfileViewModel.profileInfo.value = ProfileCommonInfo(user, downloadOfferParams, driverBonusesEnabled)
            // A null phone becomes "", and that empty string is what getDriverData receives.
            phone = user.phone ?: ""
            // This suspends until the driver data attempt ends, so profileState turns Loaded only
            // after it.
            loadUserDriverData(phone!!)
            profileState.value = State.Loaded(false)
            profileLoaded.value = true
        }
    }

    // Reloads the profile and the cards, as the refresh click does.
    public fun refresh() {
        // These launch two separate coroutines, which may finish in either order.
        loadProfile()
        loadCards()
    }

    public fun onChangeTaxiClicked() {
        // Only the first tap passes. Later taps while a request is running are dropped, not
        // queued.
        if (changeInProgress.compareAndSet(false, true)) {
            viewModelScope.launch {
                try {
                    analytics.logEvent("profile_change_taxi", null)
                    if (profileRepository.updateNotificationSettings(false) is ResultWrapper.Success<*>) {
                        messageCodeEvent.value = 3307
                    } else {
                        messageCodeEvent.value = 3304
                    }
                } finally {
                    // The flag is cleared in finally, so it is reset even when the request throws
                    // or the coroutine is cancelled.
                    changeInProgress.set(false)
                }
            }
        }
    }

    public fun onChangeUserConfirmed() {
        viewModelScope.launch {
            analytics.logEvent("profile_change_user", null)
            if (profileRepository.updateNotificationSettings(true) is ResultWrapper.Success<*>) {
                messageCodeEvent.value = 3303
            } else {
                messageCodeEvent.value = 3304
            }
        }
    }

    public companion object
}
