/*
 * Base view model for an update flow: start() runs the subclass's checkUpdate(), subclasses
 * implement start, cancel, progress, error and finish handling, and updateResultEvent sends an Int
 * result once.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import android.app.Activity
import androidx.lifecycle.ViewModel

abstract class AbstractUpdateViewModel(protected var activity: Activity?, val analytics: Analytics) :
    ViewModel() {

    val updateResultEvent = SingleLiveEvent<Int>()

    /**
     * Drops the activity reference when the view model is cleared; being final, no subclass can
     * skip this.
     */
    final override fun onCleared() {
        activity = null
    }

    abstract fun checkUpdate()

    fun start() = checkUpdate()

    abstract fun startUpdate()

    abstract fun cancelUpdate()

    abstract fun onUpdateProgress(progress: Int)

    abstract fun onUpdateError(errorCode: Int)

    abstract fun onUpdateFinished()
}
