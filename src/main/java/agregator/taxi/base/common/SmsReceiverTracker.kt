/*
 * Base for SMS trackers, whose subclasses report codes, consent intents and timeouts through
 * Listener.
 */
package agregator.taxi.base.common

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity

abstract class SmsReceiverTracker(
    protected open val listener: Listener
) {
    abstract fun register(context: Context)

    abstract fun unregister(context: Context)

    abstract fun startSmsRetriever()

    abstract fun requestConsent(activity: FragmentActivity)

    protected abstract fun onSmsReceived(smsCode: String?)

    interface Listener {
        fun onSmsCode(code: String?)

        fun onConsentIntent(intent: Intent?)

        fun onTimeout()
    }
}
