/*
 * Shows the outcome of a withdrawal, using data passed in through this screen's view model
 * arguments. If commission info is present and the calculator returns a breakdown, a summary box
 * shows the amount taken from the balance, the commission and the amount sent to the card;
 * otherwise the box is hidden. When the currency is BYN, a receipt screen for the transaction
 * opens after a short pause and the host activity closes. Success events from the screen's view
 * model are passed on to an activity-scoped view model.
 */
package agregator.taxi.base.view.ui.fragment.withdraw

import agregator.taxi.base.R
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.WithdrawHelperInfoCalculator
import agregator.taxi.base.common.formatAmount
import agregator.taxi.base.common.launchWhen
import agregator.taxi.base.data.model.Currency
import agregator.taxi.base.databinding.FragmentWithdrawSuccessBinding
import agregator.taxi.base.view.ui.activity.TicketRuPdfActivity
import agregator.taxi.base.viewmodel.withdraw.WithdrawCommonViewModel
import agregator.taxi.base.viewmodel.withdraw.WithdrawSuccessViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WithdrawSuccessFragment : Fragment() {
    /**
     * Set only between onCreateView and onDestroyView, so the non-null assertions below depend on
     * being called inside that window.
     */
    private var binding: FragmentWithdrawSuccessBinding? = null
    private val withdrawViewModel: WithdrawSuccessViewModel by viewModel()
    private val commonViewModel: WithdrawCommonViewModel by activityViewModel()
    private val currencyHandler: CurrencyHandler by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWithdrawSuccessBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from keeping the destroyed view hierarchy
        // alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bindings = binding!!
        val success = withdrawViewModel.args.data

        if (success.commissionInfo != null) {
            // The sum is negated through BigDecimal before the calculation, so for example -150.0
            // becomes 150.0.
            val negativeSum = success.negativeSum.toBigDecimal().negate().toDouble()
            // calculate may return null, and then the summary box is hidden, as it is when there
            // is no commission info.
            WithdrawHelperInfoCalculator.calculate(
                success.card, success.commissionInfo, negativeSum, success.balanceCommissionInfo
            )?.let { info ->
                bindings.sumInfoContainer.labelOne.setText(R.string.agragator_tb_withdraw_state_title)

                val label = currencyHandler.getCurrencyLabel(requireContext())
                val sum = info.sumFromBalance.formatAmount(2, currencyHandler.currency)
                val comm = info.commission.formatAmount(2, currencyHandler.currency)
                val toCard = info.sumToCard.formatAmount(2, currencyHandler.currency)

                bindings.sumInfoContainer.labelNine.text = getString(R.string.core_util_balance_format, sum, label)
                bindings.sumInfoContainer.labelTen.text = getString(R.string.core_util_balance_format, comm, label)
                bindings.sumInfoContainer.labelEleven.text = getString(R.string.core_util_balance_format, toCard, label)
                // Only three amounts are shown, so the fourth and fifth rows of the shared layout
                // are hidden.
                bindings.sumInfoContainer.text4.visibility = View.GONE
                bindings.sumInfoContainer.textDots4.visibility = View.GONE
                bindings.sumInfoContainer.textSum4.visibility = View.GONE
                bindings.sumInfoContainer.text5.visibility = View.GONE
                bindings.sumInfoContainer.textDots5.visibility = View.GONE
                bindings.sumInfoContainer.textSum5.visibility = View.GONE
                bindings.sumInfoContainer.root.visibility = View.VISIBLE
            } ?: run { bindings.sumInfoContainer.root.visibility = View.GONE }
        } else {
            bindings.sumInfoContainer.root.visibility = View.GONE
        }

        if (currencyHandler.currency == Currency.BYN) {
            // The block is tied to the view lifecycle, not to the fragment's own lifecycle.
            viewLifecycleOwner.launchWhen(Lifecycle.State.RESUMED) {
                // The 700 ms pause keeps the success screen visible briefly before the receipt
                // opens.
                delay(700)
                TicketRuPdfActivity.start(
                    requireContext(),
                    TicketRuPdfActivity.Input.TicketTransactionBy(success.transactionId)
                )
                // Because activity is checked for null, nothing is finished if the fragment is no
                // longer attached.
                activity?.finish()
            }
        }

        // Done closes the whole host activity, not just this fragment.
        bindings.doneButton.setOnClickListener { requireActivity().finish() }

        withdrawViewModel.successEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                commonViewModel.onWithdrawSuccess()
            }
        }
    }
}
