/*
 * Wraps every registered observer so that one shared flag gates delivery. setValue raises the
 * flag, and the first wrapper whose onChanged runs clears it with compareAndSet and forwards the
 * value, so the wrappers after it in the same dispatch see false and skip. The wrappers are kept
 * in pendingObservers so that removeObserver can be called with the caller's original observer.
 */
package agregator.taxi.base.common

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [MediatorLiveData], у которой каждое новое значение получает только один из наблюдателей.
 */
class LiveEventSingleObserver<T> : MediatorLiveData<T>() {

    private class ObserverWrapper<T>(
        val observer: Observer<T>,
        val shouldNotify: () -> Boolean
    ) : Observer<T> {

        override fun onChanged(value: T) {
            if (shouldNotify()) {
                observer.onChanged(value)
            }
        }
    }

    private val pendingObservers = ArraySet<ObserverWrapper<in T>>()

    private val hasPendingValue = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer) { hasPendingValue.compareAndSet(true, false) }

        pendingObservers.add(wrapper)

        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer) { hasPendingValue.compareAndSet(true, false) }

        pendingObservers.add(wrapper)

        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // A wrapper passed in directly is removed at once; otherwise the loop looks for the
        // wrapper that holds the given observer and removes only the first match.
        if (pendingObservers.remove(observer)) {
            super.removeObserver(observer)
            return
        }

        val iterator = pendingObservers.iterator()

        while (iterator.hasNext()) {
            val wrapper = iterator.next()

            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is set before super.setValue because dispatch then calls the wrappers, which
        // read it.
        hasPendingValue.set(true)

        super.setValue(value)
    }
}
