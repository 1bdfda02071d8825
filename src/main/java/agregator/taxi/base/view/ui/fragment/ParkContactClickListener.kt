/*
 * Handles a tap on one contact option in the park actions dialog. Type 0 opens WhatsApp with the
 * value, type 1 opens Telegram, and any other type dials it as a phone number. Each branch logs
 * its own analytics event, and the dialog then closes.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.common.SupportUtils
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import timber.log.Timber

class ParkContactClickListener(
    private val dialog: ParkActionsDialog,
    private val value: String,
    private val type: Int = 0
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val context = dialog.requireContext()
                SupportUtils.openWhatsApp(context, value)
                dialog.analytics.logEvent("dialog_park_contact_whatsapp", null)
            }
            1 -> {
                val context = dialog.requireContext()
                SupportUtils.openTelegram(context, value)
                dialog.analytics.logEvent("dialog_park_contact_telegram", null)
            }
            else -> {
                val context = dialog.requireContext()
                // A blank value skips dialing, but the call event is still logged.
                if (value.isNotBlank()) {
                    val phoneIntent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:$value")
                    }
                    // If no app handles ACTION_DIAL, the exception is logged at debug level and
                    // the click still completes.
                    try {
                        context.startActivity(phoneIntent)
                    } catch (exception: ActivityNotFoundException) {
                        Timber.d(exception)
                    }
                }
                dialog.analytics.logEvent("dialog_park_contact_call", null)
            }
        }

        // This runs after every branch, so the dialog closes whether or not an external app
        // opened.
        dialog.dismiss()
    }
}
