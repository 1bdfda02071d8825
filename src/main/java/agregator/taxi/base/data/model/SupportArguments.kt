/*
 * Describes the two kinds of support request as parcelable values: sign-in support carries the
 * user's phone and sign-in screen, usual support a park's phone and Telegram nick.
 */
package agregator.taxi.base.data.model

import agregator.taxi.base.common.SignInScreen
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over its two subclasses needs no else branch.
 */
sealed class SupportArguments : Parcelable {

    @Parcelize
    data class SignInSupport(
        val whatsAppNumber: String,
        val telegramUserName: String,
        val emailTo: String,
        val versionName: String,
        val signInScreen: SignInScreen?,
        val phone: String,
        // Read by the support e-mail action; when none is given, the device name is used.
        val deviceInfo: String? = null,
    ) : SupportArguments()

    @Parcelize
    data class UsualSupport(
        val whatsAppNumber: String,
        val telegramUserName: String,
        val emailTo: String,
        val versionName: String,
        val argsList: List<String>?,
        val parkPhone: String,
        val parkTelegramNick: String,
    ) : SupportArguments()
}
