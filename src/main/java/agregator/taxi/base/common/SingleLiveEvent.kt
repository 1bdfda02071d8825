/*
 * Routes every value through one internal observer, which is registered only with the first owner.
 * A shared flag makes each setValue deliver at most once, to whichever observer is stored in
 * pendingObserver at that moment.
 */
package agregator.taxi.base.common

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * [MutableLiveData] для одного наблюдателя: каждое новое значение доставляется ему не более
 * одного раза. При нескольких подписках в лог пишется предупреждение, а значения получает
 * последний подписавшийся наблюдатель.
 */
class SingleLiveEvent<T : Any?> : MutableLiveData<T>() {

    internal val hasValue = AtomicBoolean(false)

    private val internalObserver by lazy(LazyThreadSafetyMode.NONE) {
        Observer<T> { value ->
            if (hasValue.compareAndSet(true, false)) {
                pendingObserver?.onChanged(value)
            }
        }
    }

    var pendingObserver: Observer<in T>? = null

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Timber.d("Multiple observers registered but only one will be notified of changes.")
        }

        pendingObserver = observer

        // When an observer is already present, only pendingObserver changes, so the internal
        // observer stays tied to the first owner's lifecycle.
        if (!hasObservers()) {
            super.observe(owner, internalObserver)
        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(observer)
        pendingObserver = null
    }

    @MainThread
    override fun setValue(value: T?) {
        // If no observer is active, the flag stays true, so the value is delivered once on the
        // next activation and not again after that.
        hasValue.set(true)

        super.setValue(value)
    }
}
