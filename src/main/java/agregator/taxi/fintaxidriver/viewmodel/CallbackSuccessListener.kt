/*
 * Adapts a Play Core success callback to a Kotlin lambda; whichever callbackType is given, the
 * received update info goes straight to the lambda.
 */
package agregator.taxi.fintaxidriver.viewmodel

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * callbackType = 0 - update check
 * callbackType = 1 - recheck on resume
 */
class CallbackSuccessListener(
    private val callbackType: Int,
    private val callback: (AppUpdateInfo) -> Unit
) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(appUpdateInfo: AppUpdateInfo) = when (callbackType) {
        0 -> callback(appUpdateInfo)
        else -> callback(appUpdateInfo)
    }

}
