/*
 * Helpers for the park contact actions: an analytics event, plus ways to reach a contact through
 * WhatsApp, Telegram or the phone.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SupportUtils
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import timber.log.Timber

// Written from ParkActionsDialog's calls: the park contact actions and their analytics event.

enum class AttemptOpenSupportChatScreen { PARK }

enum class AttemptOpenSupportChatType { WA, TG, Call }

/**
 * Sends the enum names as strings, for example screen "PARK" and type "WA".
 */
fun Analytics.logAttemptOpenSupportChat(screen: AttemptOpenSupportChatScreen, type: AttemptOpenSupportChatType) =
    logEvent("attempt_open_support_chat", bundleOf("screen" to screen.name, "type" to type.name))

fun Context.tryOpenWhatsApp(phone: String) = SupportUtils.openWhatsApp(this, phone)

fun Context.tryOpenTelegram(url: String) = SupportUtils.openTelegram(this, url)

fun Context.phoneCall(phone: String) {
    try {
        // ACTION_DIAL only opens the dialer with the number filled in. NEW_TASK lets a context
        // that is not an activity start it, and a missing dialer only logs a warning.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        Timber.w(e)
    }
}
