/*
 * Every public call builds an intent, either a view URL or a mailto address, and sends it through
 * one starter. That starter adds FLAG_ACTIVITY_NEW_TASK and only logs when no app handles the
 * intent, so callers get no signal of that failure. The e-mail calls share startEmail and differ
 * only in which lines go into the newline-joined body.
 */
package agregator.taxi.base.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import timber.log.Timber

/**
 * Opens the support channels: WhatsApp and Telegram chats by link, e-mail through a mail app.
 */
object SupportUtils {

    fun openWhatsApp(context: Context, number: String, text: String? = null, link: String? = null) {
        // A non-blank link is used as is. Otherwise only the digits of number are kept, and
        // non-blank text is URL-encoded into a text query: "+1 (23) 45" with "Hi all" gives the
        // path 12345 and ?text=Hi%20all.
        val url = link?.takeIf { it.isNotBlank() }
            ?: ("https://wa.me/" + number.filter { it.isDigit() } +
                (text?.takeIf { it.isNotBlank() }?.let { "?text=" + Uri.encode(it) } ?: ""))
        startView(context, Uri.parse(url))
    }

    fun openTelegram(context: Context, userName: String) {
        // removePrefix strips a single leading "@", so "@name" and "name" open the same chat.
        startView(context, Uri.parse("https://t.me/" + userName.removePrefix("@")))
    }

    fun sendEmail(context: Context, email: String, argsList: List<String>? = null, versionName: String? = null) {
        // A null argsList adds no lines, and a null versionName is dropped. The device line ends
        // the body.
        val body = (argsList.orEmpty() + listOfNotNull(versionName, deviceName())).joinToString("\n")
        startEmail(context, email, body)
    }

    fun sendSignInEmail(context: Context, email: String, versionName: String, signInScreen: Any?, phone: String) {
        val body = listOfNotNull(phone, signInScreen?.toString(), versionName, deviceName()).joinToString("\n")
        startEmail(context, email, body)
    }

    fun openEmail(context: Context, email: String, versionName: String, deviceInfo: String?, phone: String) {
        val body = listOfNotNull(phone, versionName, deviceInfo ?: deviceName()).joinToString("\n")
        startEmail(context, email, body)
    }

    private fun deviceName(): String = Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE

    private fun startEmail(context: Context, email: String, body: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            .putExtra(Intent.EXTRA_TEXT, body)
        start(context, intent)
    }

    private fun startView(context: Context, uri: Uri) = start(context, Intent(Intent.ACTION_VIEW, uri))

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
        }
    }
}
