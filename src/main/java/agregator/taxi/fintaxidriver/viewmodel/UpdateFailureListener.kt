/*
 * Handles a failed update-info request. Both types log an analytics event and the exception, and
 * type 0 also clears updateInProgress so that a later onUpdateFinished does not recheck.
 */
package agregator.taxi.fintaxidriver.viewmodel

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

class UpdateFailureListener(
    private val viewModel: UpdateViewModel,
    /**
     * 0 - checkForUpdate
     * 1 - recheck on resume
     */
    private val callbackType: Int
) : OnFailureListener {

    override fun onFailure(exception: Exception) = when (callbackType) {
        0 -> {
            viewModel.analytics.logEvent("app_update_check_error", null)
            Timber.d(exception)
            viewModel.updateInProgress.set(false)
        }
        else -> {
            viewModel.analytics.logEvent("app_update_recheck_error", null)
            Timber.d(exception)
        }
    }

}
