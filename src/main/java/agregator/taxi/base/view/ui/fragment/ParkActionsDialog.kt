/*
 * Shows a bottom sheet of contact actions (WhatsApp, Telegram, phone call) for a park, built from
 * a SupportArguments.UsualSupport passed in through the arguments. newInstance puts that object in
 * the bundle, and a lazy property reads it back. onViewCreated then picks a fallback for each
 * contact, hides buttons whose contact is blank and wires each click. A click opens the external
 * app, logs the attempt and closes the sheet. If the arguments hold no support data, the sheet
 * dismisses itself at once.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.SupportArguments
import agregator.taxi.base.databinding.DialogParkActionsBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

class ParkActionsDialog : BottomSheetDialogFragment() {
    companion object {
        /**
         * Stores the support data as a Parcelable under ARGS_USUAL_SUPPORT, so it is rebuilt with
         * the fragment and read back by the lazy usualSupport.
         */
        fun newInstance(usualSupport: SupportArguments.UsualSupport): ParkActionsDialog {
            return ParkActionsDialog().apply {
                arguments = bundleOf(
                    ARGS_USUAL_SUPPORT to usualSupport,
                )
            }
        }

        private const val ARGS_USUAL_SUPPORT = "args_usual_support"
    }

    /**
     * Assigned in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    var binding: DialogParkActionsBinding? = null

    /**
     * Null when there are no arguments or nothing is stored under the key, in which case
     * onViewCreated ends in dismiss().
     */
    private val usualSupport: SupportArguments.UsualSupport? by lazy {
        arguments?.let {
            BundleCompat.getParcelable(
                it, ARGS_USUAL_SUPPORT,
                SupportArguments.UsualSupport::class.java
            )
        }
    }

    val analytics by inject<Analytics>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_park_actions, container, false)
        binding = DialogParkActionsBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            iconView.setOnClickListener { dismiss() }
            usualSupport?.let {
                // The park's own phone wins, and the WhatsApp number is used only when parkPhone
                // is blank. This single value drives both the WhatsApp and the call buttons.
                val parkPhone = it.parkPhone.ifBlank {
                    it.whatsAppNumber
                }
                // The same fallback applies to Telegram: telegramUserName is used only when the
                // park nick is blank.
                val parkTgNick = it.parkTelegramNick.ifBlank {
                    it.telegramUserName
                }
                // A 10-digit number has no country code yet
                val phoneExtended = if (parkPhone.length == 10) {
                    "+7" + parkPhone
                } else {
                    // Any other length passes through unchanged. For example, "9001234567" (10
                    // chars) becomes "+79001234567", while "89001234567" (11 chars) and a blank
                    // string stay as they are.
                    parkPhone
                }
                // A blank phone hides both the WhatsApp and the call buttons, so their handlers
                // below can never run with an empty number.
                writeWhatsApp.visibility = if (parkPhone.isBlank()) View.GONE else View.VISIBLE
                callPark.visibility = if (parkPhone.isBlank()) View.GONE else View.VISIBLE
                writeTelegram.visibility = if (parkTgNick.isBlank()) View.GONE else View.VISIBLE
                // Every handler follows the same order: open the external app, log the attempt
                // with the PARK screen and this channel's type, then close the sheet.
                writeWhatsApp.setOnClickListener {
                    requireContext().tryOpenWhatsApp(phoneExtended)
                    analytics.logAttemptOpenSupportChat(AttemptOpenSupportChatScreen.PARK, AttemptOpenSupportChatType.WA)
                    dismiss()
                }
                writeTelegram.setOnClickListener {
                    requireContext().tryOpenTelegram(url = parkTgNick)
                    analytics.logAttemptOpenSupportChat(AttemptOpenSupportChatScreen.PARK, AttemptOpenSupportChatType.TG)
                    dismiss()
                }
                callPark.setOnClickListener {
                    requireContext().phoneCall(phone = phoneExtended)
                    analytics.logAttemptOpenSupportChat(AttemptOpenSupportChatScreen.PARK, AttemptOpenSupportChatType.Call)
                    dismiss()
                }
            } ?: dismiss()
        }
    }
}
