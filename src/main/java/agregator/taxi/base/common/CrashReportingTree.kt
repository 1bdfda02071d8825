/*
 * Forwards Timber logs at debug or error priority to an injected Crashlytics instance.
 */
package agregator.taxi.base.common

import android.util.Log
import timber.log.Timber

class CrashReportingTree(private val crashlytics: Crashlytics) : Timber.Tree() {

    override fun isLoggable(priority: Int): Boolean {
        return priority in setOf(Log.DEBUG, Log.ERROR)
    }

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // A throwable is recorded as an exception and its message is not logged; only entries
        // without one reach crashlytics.log.
        throwable?.let {
            crashlytics.recordException(it)
        } ?: kotlin.run {
            crashlytics.log(message)
        }
    }
}
