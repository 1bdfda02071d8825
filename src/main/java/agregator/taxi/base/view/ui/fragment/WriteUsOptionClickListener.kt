/*
 * Handles a click on one contact option of the write-us dialog. The integer type picks the
 * channel, and the contact details are read from the matching SupportArguments subtype. Telegram
 * and e-mail options open the external app through SupportUtils, then log an analytics event and
 * dismiss the dialog, in that order. WhatsApp options hand the number to the dialog itself.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.common.SupportUtils
import agregator.taxi.base.data.model.SupportArguments
import android.view.View

// type 0-2 expect UsualSupport (WhatsApp, Telegram, e-mail), the others SignInSupport in the same order
class WriteUsOptionClickListener(
    val dialog: WriteUsChooseDialog,
    val support: SupportArguments,
    val type: Int,
) : View.OnClickListener {
    /**
     * The casts are not checked against type. Pairing a type with the other SupportArguments
     * subtype throws ClassCastException at click time, and any type other than 0 to 4, negative
     * ones included, falls into the sign-in e-mail branch.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> dialog.writeUsWhatsApp((support as SupportArguments.UsualSupport).whatsAppNumber)

            1 -> SupportUtils.openTelegram(
                dialog.requireContext(),
                (support as SupportArguments.UsualSupport).telegramUserName
            )
                .also { dialog.analytics.logEvent("dialog_write_us_telegram", null) }
                .also { dialog.dismiss() }

            2 -> (support as SupportArguments.UsualSupport)
                .also {
                    SupportUtils.sendEmail(
                        dialog.requireContext(),
                        it.emailTo,
                        it.argsList,
                        it.versionName
                    )
                }
                .also { dialog.analytics.logEvent("dialog_write_us_email", null) }
                .also { dialog.dismiss() }

            3 -> dialog.writeUsWhatsApp((support as SupportArguments.SignInSupport).whatsAppNumber)

            4 -> SupportUtils.openTelegram(
                dialog.requireContext(),
                (support as SupportArguments.SignInSupport).telegramUserName
            )
                .also { dialog.analytics.logEvent("dialog_write_us_telegram", null) }
                .also { dialog.dismiss() }

            else -> (support as SupportArguments.SignInSupport)
                .also {
                    // The sign-in variant sends the sign-in screen and phone in place of the
                    // argsList used by the usual e-mail.
                    SupportUtils.sendSignInEmail(
                        dialog.requireContext(),
                        it.emailTo,
                        it.versionName,
                        it.signInScreen,
                        it.phone
                    )
                }
                .also { dialog.analytics.logEvent("dialog_write_us_email", null) }
                .also { dialog.dismiss() }
        }
    }
}
