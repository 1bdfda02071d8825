/*
 * Passes the given intent through unchanged, then turns any returned intent into an SMS text: it
 * first calls startSmsRetriever and then runs the message extra through digitsOnly.
 */
package agregator.taxi.base.common

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class SmsReceiverContract(
    val smsReceiverTracker: SmsReceiverTracker,
) : ActivityResultContract<Intent, String?>() {

    override fun createIntent(context: Context, input: Intent) = input

    /**
     * resultCode is not checked; only whether an intent came back decides which branch runs.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        val s = if (intent != null) {
            smsReceiverTracker.startSmsRetriever()

            // Текст SMS читается прямо из возвращенного Intent.
            intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
        } else {
            null
        }

        return s.digitsOnly()
    }
}
