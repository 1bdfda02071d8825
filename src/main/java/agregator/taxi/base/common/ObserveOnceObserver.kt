/*
 * Implements the lifecycle Observer interface for values of any type, null included.
 */
package agregator.taxi.base.common

import androidx.lifecycle.Observer

class ObserveOnceObserver: Observer<Any?> {
    override fun onChanged(value: Any?) {
        throw NullPointerException()
    }

}
