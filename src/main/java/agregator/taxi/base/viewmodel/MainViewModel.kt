package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.ServicesIndicatorModel
import agregator.taxi.base.data.service.repository.MessageCountRepository

import androidx.lifecycle.MutableLiveData

/**
 * The message count comes from MessageCountViewModel, which reads the repository once during
 * construction.
 */
class MainViewModel(
    messageCountRepository: MessageCountRepository,
    servicesIndicatorModel: ServicesIndicatorModel,
    val analytics: Analytics,
) : MessageCountViewModel(messageCountRepository) {

    /**
     * Starts empty, so observers receive nothing until a value is set.
     */
    val events: MutableLiveData<Event<Unit>> = MutableLiveData()

    // The same event, under the name BalanceListener2 posts to.
    val balanceUpdatedEvent: MutableLiveData<Event<Unit>> get() = events

    /**
     * The count of messages that arrived while the messages screen is open.
     */
    // Starts at 0, so opening the messages screen resets the unread counter.
    val newMessagesEvent = MutableLiveData(0)

}
