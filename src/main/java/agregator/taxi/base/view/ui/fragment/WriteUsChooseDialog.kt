/*
 * Bottom sheet where the user picks a support channel (email, WhatsApp or Telegram) from
 * SupportArguments passed in through newInstance. onViewCreated reads those arguments and shows
 * only the buttons whose channel value is non-blank. Each button gets a WriteUsOptionClickListener
 * with its own code, 0 to 2 for ordinary support and 3 to 5 for sign-in support. For ordinary
 * support with no WhatsApp number but a park phone, the WhatsApp button is wired instead to a
 * ClickDispatcher carrying the normalized phone. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SupportUtils
import agregator.taxi.base.data.model.SupportArguments
import agregator.taxi.base.databinding.DialogSupportChooseBinding
import agregator.taxi.base.view.ui.adapter.ClickDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

class WriteUsChooseDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * The arguments go into the fragment's Bundle so they survive fragment recreation, which a
         * constructor parameter would not. SupportArguments is therefore stored and read back as a
         * Parcelable.
         */
        fun newInstance(supportArg: SupportArguments): WriteUsChooseDialog {
            return WriteUsChooseDialog().apply {
                arguments = bundleOf(
                    "args_support" to supportArg,
                )
            }
        }
    }

    /**
     * Resolved from Koin lazily, on first use.
     */
    val analytics: Analytics by inject()

    /**
     * Read lazily on first access. A missing arguments bundle or entry yields null, which makes
     * onViewCreated dismiss the dialog.
     */
    private val supportArg by lazy {
        arguments?.let { BundleCompat.getParcelable(it, "args_support", SupportArguments::class.java) }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared there so the dialog does
     * not keep the destroyed view hierarchy.
     */
    private var binding: DialogSupportChooseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogSupportChooseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            // Mode 7 lands in FragmentClickListener's fallback branch, which dismisses this
            // dialog.
            iconView.setOnClickListener(FragmentClickListener(7, this@WriteUsChooseDialog))
            when (val arg = supportArg) {
                is SupportArguments.UsualSupport -> {
                    val hasWhatsApp = arg.whatsAppNumber.isNotBlank()
                    val normalizedPhone = currentPhone(arg.parkPhone)
                    // Without a WhatsApp number, a non-blank park phone still shows the WhatsApp
                    // button, routed through ClickDispatcher. Both buttons then get different text
                    // resources than in the else branch.
                    if (!hasWhatsApp && normalizedPhone.isNotBlank()) {
                        writeWhatsApp.isVisible = true
                        writeWhatsApp.setOnClickListener(
                            ClickDispatcher(17, this@WriteUsChooseDialog, normalizedPhone)
                        )
                        writeWhatsApp.setText(2131952574)
                        writeEmail.setText(2131952572)
                    } else {
                        // Here the WhatsApp button is visible only if a WhatsApp number exists, so
                        // a blank number with a blank park phone hides it.
                        writeWhatsApp.isVisible = hasWhatsApp
                        writeWhatsApp.setText(2131952576)
                        writeEmail.setText(2131952573)
                        writeWhatsApp.setOnClickListener(
                            WriteUsOptionClickListener(
                                this@WriteUsChooseDialog,
                                arg,
                                0,
                            )
                        )
                    }
                    // Telegram and email visibility depend only on their own values, whichever
                    // WhatsApp branch ran.
                    writeTelegram.isVisible = arg.telegramUserName.isNotBlank()
                    writeEmail.isVisible = arg.emailTo.isNotBlank()
                    writeTelegram.setOnClickListener(
                        WriteUsOptionClickListener(
                            this@WriteUsChooseDialog,
                            arg,
                            1,
                        )
                    )
                    writeEmail.setOnClickListener(
                        WriteUsOptionClickListener(
                            this@WriteUsChooseDialog,
                            arg,
                            2,
                        )
                    )
                }

                is SupportArguments.SignInSupport -> {
                    // Sign-in support has no park-phone fallback; each button is visible exactly
                    // when its value is non-blank.
                    writeWhatsApp.isVisible = arg.whatsAppNumber.isNotBlank()
                    writeTelegram.isVisible = arg.telegramUserName.isNotBlank()
                    writeEmail.isVisible = arg.emailTo.isNotBlank()

                    writeWhatsApp.setOnClickListener(
                        WriteUsOptionClickListener(
                            this@WriteUsChooseDialog,
                            arg,
                            3,
                        )
                    )
                    writeTelegram.setOnClickListener(
                        WriteUsOptionClickListener(
                            this@WriteUsChooseDialog,
                            arg,
                            4,
                        )
                    )
                    writeEmail.setOnClickListener(
                        WriteUsOptionClickListener(
                            this@WriteUsChooseDialog,
                            arg,
                            5,
                        )
                    )
                }

                // Missing arguments close the dialog at once rather than showing a sheet with no
                // options.
                null -> {
                    dismiss()
                }
            }
        }
    }

    // Ten-digit numbers get the +7 country code prefix.
    private fun currentPhone(value: String): String {
        // For example, a 10-character value becomes 12 characters, while an empty string or an
        // 11-digit number comes back unchanged.
        return if (value.length == 10) {
            "+7$value"
        } else {
            value
        }
    }

    /**
     * Opens WhatsApp, logs the analytics event, then closes the sheet. requireContext throws if
     * the dialog is no longer attached.
     */
    fun writeUsWhatsApp(whatsAppNumber: String) {
        SupportUtils.openWhatsApp(requireContext(), whatsAppNumber)
        analytics.logEvent("dialog_write_us_whatsapp", null)
        dismiss()
    }
}
