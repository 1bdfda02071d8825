/*
 * Click handler for the withdraw start screen, where an integer action code picks one of seven
 * behaviours. These are back navigation, retrying failed loads, starting the withdrawal through
 * the view model, or opening the balance, card, sum or bank bottom sheet. Every sheet opens in the
 * fragment's child fragment manager, using its class name as the tag.
 */
package agregator.taxi.base.view.ui.fragment.withdraw

import agregator.taxi.base.common.DialogUtils
import agregator.taxi.base.view.ui.dialog.BankReshenieBottomSheet

import android.view.View

class WithdrawStartClickListener(fragment: WithdrawStartFragment, action: Int) : View.OnClickListener {

    private val fragment: WithdrawStartFragment
    private val action: Int

    init {
        this.fragment = fragment
        this.action = action
    }

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            1 -> {
                // Reloads whichever data failed to load: balances first, then the commission for the selected balance
                val model = fragment.viewModel
                val balances = model.balances.value
                val balance = model.selectedBalance.value
                val commission = model.commissionInfo.value
                // Only one load is retried per click, and missing balances take priority. The
                // commission is retried on a later click if a balance is selected and commission
                // is still null. If all three values are present, the click does nothing.
                if (balances == null) {
                    model.loadCardsAndBalances()
                } else if (balance != null && commission == null) {
                    model.loadCommission(balance)
                }
            }
            2 -> {
                // Codes 2, 3 and 4 each open a different sheet under its own tag, so a check for
                // an existing sheet only matches a sheet of the same kind.
                with(DialogUtils) { WithdrawSelectBalanceBottomSheet().showBottomSheetIfAbsent(fragment.childFragmentManager, "WithdrawSelectBalanceBottomSheet") }
            }
            3 -> {
                with(DialogUtils) { WithdrawSelectCardBottomSheet().showBottomSheetIfAbsent(fragment.childFragmentManager, "WithdrawSelectCardBottomSheet") }
            }
            4 -> {
                with(DialogUtils) { WithdrawSelectSumBottomSheet().showBottomSheetIfAbsent(fragment.childFragmentManager, "WithdrawSelectSumBottomSheet") }
            }
            5 -> {
                fragment.viewModel.withdraw()
            }
            else -> {
                // Any code outside 0 to 5 lands here and opens the bank sheet.
                with(DialogUtils) { BankReshenieBottomSheet().showBottomSheetIfAbsent(fragment.childFragmentManager, "BankReshenieBottomSheet") }
            }
        }
    }
}
