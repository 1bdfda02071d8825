/*
 * Handles completion of the activate() task that RemoteConfigInteractorImpl starts on a real-time
 * update; on success it rereads the active values into the interactor's cachedConfig.
 */
package agregator.taxi.fintaxidriver.common.config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import timber.log.Timber

class RemoteConfigTaskListener(
    private val interactor: RemoteConfigInteractorImpl,
) : OnCompleteListener<Boolean> {

    override fun onComplete(
        task: Task<Boolean>,
    ) {
        Timber.d("waitForInitialization real-time update task ${task.isSuccessful}")
        // A failed activation keeps the previous cached config.
        if (task.isSuccessful) {
            val rc = interactor.readRemoteConfig(interactor, Firebase.remoteConfig)
            interactor.cachedConfig = rc
        }
    }
}
