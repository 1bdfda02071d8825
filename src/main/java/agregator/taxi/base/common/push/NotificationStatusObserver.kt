/*
 * Lifecycle observer that checks on each resume whether the app may post notifications and emits
 * the answer. When notifications are enabled, it also starts a token fetch in the given scope,
 * cancelling any fetch still running. Collectors of notificationStatus see only changes.
 */
package agregator.taxi.base.common.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class NotificationStatusObserver(
  private val context: Context,
  private val fcmTokenRepository: FcmTokenRepository,
  private val scope: CoroutineScope
) : DefaultLifecycleObserver {

  /**
   * With no replay or buffer, a value emitted while nothing is collecting is dropped.
   */
  private val mutableStatus = MutableSharedFlow<Boolean>()
  val notificationStatus: Flow<Boolean> = mutableStatus.asSharedFlow().distinctUntilChanged()

  private var checkJob: Job? = null

  // Runs on resume, so a return from the notification settings is seen.
  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    val notificationManager = NotificationManagerCompat.from(context)
    if (notificationManager.areNotificationsEnabled()) {
      // Cancelling before relaunching keeps at most one token fetch running when resumes come
      // quickly.
      checkJob?.cancel()
      checkJob = scope.launch {
        fcmTokenRepository.fetchToken()
      }
      scope.launch {
        mutableStatus.emit(true)
      }
    } else {
      scope.launch {
        mutableStatus.emit(false)
      }
    }
  }
}
