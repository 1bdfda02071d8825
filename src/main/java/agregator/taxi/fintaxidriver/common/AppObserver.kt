/*
 * Measures the gap between a lifecycle stop and the next start, and posts an event on a channel
 * when that gap reaches five minutes. onBackground stores the stop time in backgroundMillis,
 * onForeground reads it to compute the gap, and listeners get the events through
 * getPasswordEvents.
 */
package agregator.taxi.fintaxidriver.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.main.core.util.Analytics
import app.main.core.util.EventChannel
import app.main.core.util.logEvent

import org.joda.time.DateTime
import org.joda.time.Seconds

import org.koin.core.KoinComponent
import org.koin.core.inject

object AppObserver : LifecycleObserver, KoinComponent {
    /**
     * Null until the first stop, so a start before any stop posts nothing; each stop overwrites
     * it.
     */
    private var backgroundMillis: Long? = null
    val analytics: Analytics by inject()
    private val passwordEvents = EventChannel<Any>()

    fun getPasswordEvents() : EventChannel<Any> = passwordEvents

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        t.a.a.d.c("onBecameBackground")
        analytics.logEvent("app_background")
        val now = DateTime.now()
        backgroundMillis = now.millis
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        t.a.a.d.c("onBecameForeground")
        analytics.logEvent("app_foreground")
        backgroundMillis?.let {
            val now = DateTime.now();
            val lastForeground = DateTime(it)
            // Example: a stop at 10:00:00 and a start at 10:04:59 give 299 seconds, below 300, so
            // no event is posted.
            val seconds = Seconds.secondsBetween(lastForeground, now)
            t.a.a.d.a("$lastForeground $now , between ${seconds.seconds}")
            // after at least 5 minutes in background, ask for the password
            if ( seconds.seconds >= 5 * 60) {
                analytics.logEvent("app_foreground_password")
                passwordEvents.post(Any());
            }
        }
    }
}
