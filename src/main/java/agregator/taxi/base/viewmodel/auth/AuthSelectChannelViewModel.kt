/*
 * Fetches the sign-in channels offered for the phone, server and taxis id given in the navigation
 * arguments, and exposes them with a loading, content or error state. Construction starts the
 * request at once, and calling load again repeats it from LOADING. The repository's channel
 * strings are mapped to AuthChannel values, and the screen reports each tap through the analytics
 * logger.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.AuthChannel
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.view.ui.fragment.auth.AuthSelectChannelFragmentArgs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class AuthSelectChannelViewModel @Inject constructor(
    state: SavedStateHandle,
    private val signInRepository: SignInRepository,
    private val analytics: Analytics,
): ViewModel() {

    val args: AuthSelectChannelFragmentArgs = AuthSelectChannelFragmentArgs.fromSavedStateHandle(state)
    /**
     * Starts as LOADING so the screen shows progress before the first result arrives.
     */
    val contentState = MutableLiveData(ContentState.LOADING)
    val channels = MutableLiveData<List<AuthChannel>>()

    init {
        // Kotlin runs initializers in declaration order, so this block must stay below args and
        // the two LiveData fields, or load would read them uninitialized.
        load()
    }

    fun load() {
        contentState.value = ContentState.LOADING
        viewModelScope.launch {
            when(val result = signInRepository.getAuthChannels(
                phone = args.input.phone,
                serverId = args.input.serverId,
                taxisId = args.input.taxisId
            )) {
                is ResultWrapper.Success -> {
                    // A null list is treated as empty, which leads to the CALL fallback below.
                    val channels: List<String> = result.value.data ?: listOf()
                    Timber.d("channels $channels")
                    val channelsList: MutableList<AuthChannel> = mutableListOf()
                    channels.forEach {
                        // Matching is exact and case-sensitive, and unknown strings are dropped;
                        // for example ["viber", "sms", "call"] becomes [VIBER, CALL], and
                        // duplicates are kept.
                        when(it) {
                            "telegram" -> channelsList.add(AuthChannel.TELEGRAM)
                            "call" -> channelsList.add(AuthChannel.CALL)
                            "viber" -> channelsList.add(AuthChannel.VIBER)
                        }
                    }
                    // Fall back to a call when no known channel is offered
                    if(channelsList.isEmpty()) {
                        channelsList.add(AuthChannel.CALL)
                    }
                    // The label is needed because the local channels list shadows the property;
                    // toList posts a read-only copy.
                    this@AuthSelectChannelViewModel.channels.value = channelsList.toList()
                    contentState.value = ContentState.CONTENT
                }
                else -> {
                    // Every non-Success result ends here, and channels keeps whatever value it had
                    // before.
                    contentState.value = ContentState.ERROR
                }
            }
        }
    }


    // The screen logs each channel tap through it.
    fun logAuthSelectChannelAnalyticsEvent(channel: AuthChannel) {
        // TELEGRAM, for example, logs "auth_select_channel_telegram" with no parameters.
        analytics.logEvent("auth_select_channel_${channel.name.lowercase()}", null)
    }
}
