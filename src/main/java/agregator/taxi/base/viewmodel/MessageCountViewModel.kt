package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.SingleHotProducerLiveData
import agregator.taxi.base.data.service.repository.MessageCountRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class MessageCountViewModel(messageCountRepository: MessageCountRepository) : ViewModel() {

    protected val repository = messageCountRepository
    protected val producer = SingleHotProducerLiveData<Any>()
    /**
     * Read once and synchronously when the ViewModel is built; this class never updates it
     * afterwards.
     */
    val count = MutableLiveData<Int>().apply { value = repository.getCount() }

    /**
     * Final, so subclasses cannot drop this removal of the producer's internal observer on clear.
     */
    final override fun onCleared() {
        producer.removeObserver(producer.internalObserver.value)
    }
}
