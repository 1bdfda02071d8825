/*
 * Base view model that reads the message count from the repository once at construction and holds
 * a hot producer of message updates with one swappable observer. The extension functions set or
 * clear that observer; attaching replaces any earlier one.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.SingleHotProducerLiveData
import agregator.taxi.base.data.service.repository.MessageCountRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

abstract class MessageCountViewModel(messageCountRepository: MessageCountRepository) : ViewModel() {

    val counterSource = messageCountRepository
    val messagesUpdates = SingleHotProducerLiveData<Any>()
    val messageCount = MutableLiveData<Int>().apply { value = counterSource.getCount() }

    /**
     * Final, so subclasses cannot replace this cleanup, which removes the observer currently held
     * in internalObserver.
     */
    final override fun onCleared() {
        messagesUpdates.removeObserver(messagesUpdates.internalObserver.value)
    }
}

/**
 * Updates reach only the attached observer; detaching drops them until the next attach.
 */
fun <T> SingleHotProducerLiveData<T>.attachObserver(observer: Observer<in T>) {
    this.observer = observer
}

fun <T> SingleHotProducerLiveData<T>.detachObserver() {
    observer = null
}
