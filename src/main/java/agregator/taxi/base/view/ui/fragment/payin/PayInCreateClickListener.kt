/*
 * Routes clicks on the pay-in creation screen by the integer action code fixed at construction.
 * Code 2 submits and 0 retries whichever load failed. Code 1 goes back, and any other code opens
 * the balance picker sheet only if it is not already shown.
 */
package agregator.taxi.base.view.ui.fragment.payin

import agregator.taxi.base.common.DialogUtils
import agregator.taxi.base.common.parseAmount
import agregator.taxi.base.view.ui.fragment.PayInSelectBalanceBottomSheet
import android.view.View

class PayInCreateClickListener(
    private val fragment: PayInCreateFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            2 -> fragment.viewModel.onPayInClicked()
            0 -> {
                fragment.viewModel.let { vm ->
                    if (vm.balances.value.orEmpty().isEmpty()) {
                        // With no balances loaded yet, a retry reloads them, so the commission
                        // retry is reached only once balances exist.
                        vm.load()
                    } else if (vm.commissionFailed) {
                        // Retry the commission request for the entered amount
                        vm.commissionFailed = false
                        val amount = vm.amount.get().orEmpty().parseAmount() ?: 0.0
                        // When parseAmount yields null the amount is 0.0, so an empty field clears
                        // both texts instead of requesting a commission.
                        if (amount > 0) {
                            vm.checkCommission(amount)
                        } else {
                            vm.commissionText.set("")
                            vm.totalText.set("")
                        }
                    }
                }
            }
            1 -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            else -> with(DialogUtils) { PayInSelectBalanceBottomSheet().showBottomSheetIfAbsent(fragment.childFragmentManager, "PayInSelectBalanceBottomSheet") }
        }
    }
}
