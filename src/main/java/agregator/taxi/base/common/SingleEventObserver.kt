/*
 * Passes a change on to the observer held by its source, at most once for each time the source's
 * hasValue flag is set. Mode 0 treats the source as a SingleHotProducerLiveData and any other mode
 * as a SingleLiveEvent.
 */
package agregator.taxi.base.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

internal class SingleEventObserver<T>(
  private val source: MutableLiveData<T>,
  private val mode: Int
) : Observer<T> {
  override fun onChanged(t: T) {
    when (mode) {
      0 -> {
        (source as SingleHotProducerLiveData<T>).let { liveData ->
          if (liveData.hasValue.compareAndSet(true, false)) {
            liveData.observer?.onChanged(t)
          }
        }
      }
      else -> {
        (source as SingleLiveEvent<T>).let { singleEvent ->
          if (singleEvent.hasValue.compareAndSet(true, false)) {
            singleEvent.pendingObserver?.onChanged(t)
          }
        }
      }
    }
  }
}
