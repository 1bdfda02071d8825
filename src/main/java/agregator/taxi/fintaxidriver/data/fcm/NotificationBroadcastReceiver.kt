/*
 * Receives the broadcast that MessagingService sets as each notification's delete intent and logs
 * the dismissal. The content-clicked action is matched but does nothing. Null or other actions are
 * ignored.
 */
package agregator.taxi.fintaxidriver.data.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

class NotificationBroadcastReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            NOTIFICATION_CONTENT_CLICKED -> {}
            NOTIFICATION_CANCELLED -> {
                Timber.d("push dismissed")
            }
        }
    }

    companion object {
        const val NOTIFICATION_CONTENT_CLICKED = "agregator.taxi.fintaxidriver.action.NOTIFICATION_CONTENT"
        /**
         * Must equal the action of the delete intent built in MessagingService, or dismissals will
         * not reach this receiver.
         */
        const val NOTIFICATION_CANCELLED = "agregator.taxi.fintaxidriver.action.NOTIFICATION_DELETE"
    }
}
