/*
 * Drives in-app updates through Play Core, checking once for an immediate update and restarting
 * one that has stalled. checkUpdate runs checkForUpdate, which verifies Play services, creates the
 * AppUpdateManager, raises updateInProgress and requests the update info; CallbackSuccessListener
 * and UpdateFailureListener receive the answer. onUpdateFinished later uses the same manager and
 * flag to recheck, while onUpdateError and onUpdateProgress react to result codes passed in from
 * outside. When Play services are not usable, the code is posted to updateResultEvent instead.
 */
package agregator.taxi.fintaxidriver.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.toSignedString
import agregator.taxi.base.viewmodel.AbstractUpdateViewModel
import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class UpdateViewModel(
    activity: Activity,
    analytics: Analytics
) : AbstractUpdateViewModel(activity, analytics) {

    /**
     * Assigned only in checkForUpdate, so onUpdateFinished checks isInitialized before using it.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Raised before each first update-info request and cleared by a failed first check or by a
     * recheck that finds no developer-triggered update running. A successful first check leaves it
     * raised, so the next onUpdateFinished rechecks.
     */
    val updateInProgress = AtomicBoolean(false)

    private var updateCheckDone: Boolean = false

    override fun cancelUpdate() {
        analytics.logEvent("app_update_cancel", null)
    }

    override fun startUpdate() {
        analytics.logEvent("app_update_error", null)
    }

    override fun checkUpdate() {
        // Check for update only once.
        if (!updateCheckDone) {
            checkForUpdate()
            // Set whatever the outcome, so later calls do nothing; onUpdateError can still call
            // checkForUpdate directly.
            updateCheckDone = true
        }
    }

    override fun onUpdateProgress(resultCode: Int) {
        // Does nothing when activity is null; otherwise shows the Play services error dialog for
        // resultCode, and PlayServicesCancelListener logs its cancellation.
        activity?.let { activity ->
            val apiAvailability = GoogleApiAvailability.getInstance()
            apiAvailability.showErrorDialogFragment(
                activity, resultCode,
                4,
                PlayServicesCancelListener(this, resultCode)
            )
        }
    }

    override fun onUpdateError(resultCode: Int) {
        val errorKey = "play_services_on_result_" + resultCode.toSignedString()
        analytics.logEvent(errorKey, null)
        // A resultCode of 0 is only logged; any other code triggers a fresh check that bypasses
        // the once-only guard in checkUpdate.
        if (resultCode != 0) {
            checkForUpdate()
        }
    }

    override fun onUpdateFinished() {
        // Checks that the update is not stalled during 'onResume()'.
        if (updateInProgress.get() && this::appUpdateManager.isInitialized) {
            analytics.logEvent("app_update_recheck", null)
            activity?.let { activity ->
                appUpdateManager.appUpdateInfo
                    .addOnSuccessListener(
                        CallbackSuccessListener(1) { appUpdateInfo ->
                            Timber.d("recheckOnResume success " + appUpdateInfo.updateAvailability())
                            // A developer-triggered update that is still in progress means the
                            // immediate flow was left unfinished. It is started again with the
                            // same request code 3 as the first attempt, and any other state ends
                            // tracking.
                            when (appUpdateInfo.updateAvailability()) {
                                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                                    updateInProgress.set(true)
                                    analytics.logEvent("app_update_recheck_stuck", null)
                                    try {
                                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 3)
                                    } catch (exception: IntentSender.SendIntentException) {
                                        Timber.d(exception)
                                    }
                                }
                                else -> updateInProgress.set(false)
                            }
                        }
                    )
                    .addOnFailureListener(UpdateFailureListener(this, 1))
            }
        }
    }

    private fun checkForUpdate() {
        activity?.let { activity ->
            val apiAvailability = GoogleApiAvailability.getInstance()
            // Any result other than SUCCESS skips Play Core entirely and goes to the else branch.
            val playServicesOk = apiAvailability.isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            if (playServicesOk == ConnectionResult.SUCCESS) {
                analytics.logEvent("app_update_check", null)

                appUpdateManager = AppUpdateManagerFactory.create(activity)

                val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                updateInProgress.set(true)
                appUpdateInfoTask
                    // Checks that the platform will allow the specified type of update.
                    .addOnSuccessListener(CallbackSuccessListener(0) { appUpdateInfo ->
                        Timber.d("checkForUpdate success " + appUpdateInfo.updateAvailability())
                        // The flow starts only when an update exists and an immediate update is
                        // allowed; otherwise nothing happens and updateInProgress stays raised.
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            // Immediate update
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
                        ) {
                            analytics.logEvent("app_update_available", null)
                            try {
                                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 3)
                            } catch (exception: IntentSender.SendIntentException) {
                                Timber.d(exception)
                            }
                        }
                    })
                    .addOnFailureListener(UpdateFailureListener(this, 0))
            } else {
                // The event name carries the code as rendered by toSignedString.
                val errorKey = "play_services_error_" + playServicesOk.toSignedString()
                analytics.logEvent(errorKey, null)
                // BaseActivity observes this event to show the Play services dialog.
                updateResultEvent.setValue(playServicesOk)
            }
        }
    }

}
