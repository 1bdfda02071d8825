/*
 * Observes a LifecycleOwner and the app's activity callbacks to detect a stale session. onStop
 * records the time, and the next onStart emits sessionExpiredEvent once 300 or more seconds have
 * passed, unless the last started activity was flagged as outside the app. Each onResume
 * re-registers the activity callbacks and refreshes remote config on appScope. onDestroy tears
 * down the scope and its thread pool.
 */
package agregator.taxi.base.common

import agregator.taxi.base.common.config.RemoteConfigInteractor
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

class AppObserver(
    private val application: Application,
    private val remoteConfigInteractor: RemoteConfigInteractor
) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Stays null until the first onStop, so the first onStart never checks for expiry.
     */
    private var stoppedAtMillis: Long? = null
    val sessionExpiredEvent = LiveEventSingleObserver<Any?>()
    /**
     * Written by onActivityStarted and read by onStart; it holds the state of the most recently
     * started activity.
     */
    private var isNonTaxiActivity = false

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        // Unregistering first keeps repeated resumes from adding this callback more than once.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
        appScope.launch {
            remoteConfigInteractor.refreshConfig()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Anonymous or local classes have no canonical name, so the name becomes "" and the flag
        // ends up false.
        val activityName = activity::class.java.canonicalName ?: ""
        // set when the started activity lies outside the agregator.taxi package
        isNonTaxiActivity =
            activityName.isNotBlank() && !activityName.startsWith("agregator.taxi") ||
                    activityName.startsWith("agregator.bank.taxi")
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        application.unregisterActivityLifecycleCallbacks(this)
        // The scope is cancelled before the executor is closed, so running coroutines are told to
        // stop before their threads shut down.
        appScope.cancel()
        appDispatcher.close()
    }

    override fun onStart(owner: LifecycleOwner) {
        stoppedAtMillis?.let { millis ->
            if (isNonTaxiActivity) return

            val nowDate = LocalDateTime.now()
            val localDate = Instant.ofEpochMilli(millis)
                .atZone(ZoneId.systemDefault()).toLocalDateTime()
            // Worked case: stopped at 10:00:00 and started again at 10:05:00 gives a delta of 300,
            // which fires the event; 10:04:59 gives 299, which does not.
            val delta = localDate.until(nowDate, ChronoUnit.SECONDS)

            Timber.d("$localDate $nowDate , between $delta")
            if (delta >= 300) {
                sessionExpiredEvent.value = Any()
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // This equals the current epoch milliseconds; going through LocalDateTime and back to an
        // Instant adds no offset.
        stoppedAtMillis = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant()?.toEpochMilli()
    }

    /**
     * Created lazily on first use of appScope and backed by four worker threads; onDestroy closes
     * it.
     */
    private val appDispatcher by lazy {
        Executors.newFixedThreadPool(4).asCoroutineDispatcher()
    }

    val appScope: CoroutineScope by lazy {
        CoroutineScope(
            SupervisorJob() +
                    appDispatcher
        )
    }

    companion object {
    }
}
