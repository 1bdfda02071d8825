package agregator.taxi.base.common

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Аналог [SingleLiveEvent]: внутренний наблюдатель подписывается через [observeForever] при
 * создании, а каждое новое значение один раз передается в [observer].
 */
class SingleHotProducerLiveData<T : Any?> : MutableLiveData<T>() {

    internal val hasValue = AtomicBoolean(false)

    val internalObserver = lazy(LazyThreadSafetyMode.NONE) {
        Observer<T> { value ->
            if (hasValue.compareAndSet(true, false)) {
                // A value set while observer is null is consumed and dropped, not kept for a later
                // observer.
                observer?.onChanged(value)
            }
        }
    }

    var observer: Observer<in T>? = null

    init {
        // Subscribing forever keeps this LiveData always active. Construction must happen on the
        // main thread, because observeForever requires it.
        observeForever(internalObserver.value)
    }

    @MainThread
    override fun setValue(value: T?) {
        hasValue.set(true)

        super.setValue(value)
    }
}
