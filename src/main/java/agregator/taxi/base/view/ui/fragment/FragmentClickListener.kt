/*
 * Serves clicks for several unrelated screens through one listener class. The integer mode selects
 * the action and also fixes which concrete fragment type must have been passed in, because each
 * branch casts to that type. A mode paired with the wrong fragment throws ClassCastException when
 * the click happens. The actions cover retrying balance loading, backing out of a FAQ question,
 * loading operations, dismissing dialogs and bottom sheets, and opening a support channel from the
 * sign-in detail screen.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.common.SupportUtils
import android.view.View
import androidx.fragment.app.Fragment

class FragmentClickListener(val mode: Int, val balanceFragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val balanceViewModel = (balanceFragment as BalanceFragment).balanceViewModel
                balanceViewModel.analytics.logEvent("balances_retry_click", null)
                balanceViewModel.loadBalances(false)
            }

            1 -> {
                balanceFragment as ContainerServicesFragment
                balanceFragment.viewModel
            }

            2 -> {
                balanceFragment as FaqQuestionFragment
                balanceFragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            3 -> {
                balanceFragment as OperationsFragment
                val operationsViewModel = balanceFragment.operationsViewModel
                // A tap while a load is already running is ignored, so repeated taps do not start
                // overlapping loads.
                if (!operationsViewModel.isLoading.get()) {
                    operationsViewModel.loadOperations()
                }
            }

            4 -> {
                balanceFragment as ParkActionsDialog
                balanceFragment.dismiss()
            }

            5 -> {
                balanceFragment as PayInSelectBalanceBottomSheet
                balanceFragment.dismiss()
            }

            6 -> {
                balanceFragment as SupportSignInDetailFragment
                balanceFragment.viewModel.analytics.logEvent("support_write_us_click", null)
                val context = balanceFragment.requireContext()
                val fragmentManager = balanceFragment.childFragmentManager
                val appSpecificUtils = balanceFragment.appUtils

                balanceFragment.viewModel.signInSupportInfoHolder.load()
                val uuid = balanceFragment.viewModel.signInSupportInfoHolder.track()

                val args = appSpecificUtils.createSignInSupport(null, uuid)
                // A channel counts as available only when its value is non-blank. For example,
                // emailTo set and both others blank gives 1 + 0 + 0 = 1, so email opens directly.
                // A total of 0 also falls to the dialog, just like 2 or 3.
                val hasEmail = args.emailTo.isNotBlank()
                val hasWhatsApp = args.whatsAppNumber.isNotBlank()
                val hasTelegram = args.telegramUserName.isNotBlank()
                // A single available channel is opened directly, otherwise the user chooses.
                if ((if (hasEmail) 1 else 0) + (if (hasWhatsApp) 1 else 0) + (if (hasTelegram) 1 else 0) == 1) {
                    when {
                        hasEmail ->
                            SupportUtils.openEmail(
                                context,
                                args.emailTo,
                                args.versionName,
                                args.deviceInfo,
                                args.phone,
                            )

                        hasWhatsApp ->
                            SupportUtils.openWhatsApp(
                                context,
                                args.whatsAppNumber,
                            )

                        hasTelegram ->
                            SupportUtils.openTelegram(
                                context,
                                args.telegramUserName,
                            )
                    }
                } else {
                    // Using the child fragment manager ties the dialog to this fragment's
                    // lifecycle.
                    WriteUsChooseDialog.newInstance(args)
                        .show(fragmentManager, "WriteUsChooseDialog")

                }
            }

            else -> {
                // WriteUsChooseDialog attaches this listener with mode 7 to its icon; that mode
                // reaches this branch and closes the dialog.
                balanceFragment as WriteUsChooseDialog
                balanceFragment.dismiss()
            }
        }
    }
}
