/*
 * Listens for SMS User Consent broadcasts from Play services. register stores the application
 * context, registers the receiver and starts a consent request. The receiver then forwards a
 * consent intent or a timeout to the listener. startSmsRetriever does nothing until register has
 * stored a context, while requestConsent starts a request from the given activity.
 */
package agregator.taxi.fintaxidriver.common

import agregator.taxi.base.common.SmsReceiverTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import timber.log.Timber

/**
 * SMS User Consent: a broadcast from Play services brings either the consent intent (handed to
 * the listener to launch) or a timeout.
 */
class SmsReceiverTrackerImpl(
    override val listener: Listener
) : SmsReceiverTracker(listener) {

    private var appContext: Context? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
            val extras = intent.extras ?: return
            // Broadcasts without extras or without a Status are ignored, and so are status codes
            // other than SUCCESS and TIMEOUT.
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
            when (status.statusCode) {
                // The consent intent extra may be null and is passed on as it is.
                CommonStatusCodes.SUCCESS -> listener.onConsentIntent(
                    IntentCompat.getParcelableExtra(intent, SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                )
                CommonStatusCodes.TIMEOUT -> listener.onTimeout()
            }
        }
    }

    override fun register(context: Context) {
        appContext = context.applicationContext
        // SEND_PERMISSION limits senders to those holding that permission, and EXPORTED is needed
        // because the broadcast comes from another process.
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
        startSmsRetriever()
    }

    override fun unregister(context: Context) {
        try {
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // Reached when the receiver is not registered, for example on a second unregister; the
            // exception is only logged.
            Timber.d(e)
        }
    }

    override fun startSmsRetriever() {
        val context = appContext ?: return
        SmsRetriever.getClient(context).startSmsUserConsent(null)
    }

    override fun requestConsent(activity: FragmentActivity) {
        SmsRetriever.getClient(activity).startSmsUserConsent(null)
    }

    override fun onSmsReceived(smsCode: String?) {
        listener.onSmsCode(smsCode)
    }
}
