/*
 * A bottom sheet for exchanging bonuses. It is built through newInstance, and its argument bundle
 * is handed to BonusesExchangeViewModel through Koin parameters. Each button forwards its click to
 * BonusesExchangeClickListener with a numeric code. The sheet observes the view model: success
 * notifies the listeners and dismisses, messages become toasts, and the description flow fills a
 * label. The binding only exists between onCreateView and onDestroyView, and every binding!! here
 * depends on that window.
 */
package agregator.taxi.base.view.ui.fragment.bonus

import agregator.taxi.base.R
import agregator.taxi.base.common.DimenUtils
import agregator.taxi.base.common.formatDecimal
import agregator.taxi.base.databinding.BottomSheetBonusesExchangeBinding
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.viewmodel.bonus.BonusesExchangeViewModel
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BonusesExchangeBottomSheet : BottomSheetDialogFragment() {

    /**
     * Resolved lazily, so the lookup first runs when a success event needs it.
     */
    private val listener: ExchangeListener by lazy {
        FragmentListenerUtils.requireListener(this, ExchangeListener::class.java)
    }

    /**
     * May be null, in which case only the required listener is told to invalidate tickets.
     */
    private val optionalTicketsListener: ExchangeTicketsListener? by lazy {
        FragmentListenerUtils.findListener(this, ExchangeTicketsListener::class.java)
    }

    /**
     * Cleared in onDestroyView so the fragment stops holding the view hierarchy after its view is
     * gone.
     */
    private var binding: BottomSheetBonusesExchangeBinding? = null

    /**
     * The values are passed in the order listed here. A missing key gives -1, or 1.0 for the
     * ticket price, and a null bundle passes nulls.
     */
    val viewModel: BonusesExchangeViewModel by viewModel(parameters = {
        parametersOf(
            arguments?.getInt(EXTRA_BONUS_COUNT, -1),
            arguments?.getInt(EXTRA_LOTTERY_ID, -1),
            arguments?.getInt(EXTRA_LIMIT_PERIOD, -1),
            arguments?.getInt(EXTRA_TICKETS_PER_PERIOD, -1),
            arguments?.getDouble(EXTRA_TICKET_PRICE, 1.0)
        )
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetBonusesExchangeBinding.inflate(
            inflater,
            container,
            false
        ).also {
            it.viewModel = viewModel
            // Lets binding expressions observe LiveData and stop when the view lifecycle ends.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            // The codes 0 to 5 do not follow the button order (secondButton gets 4, thirdButton
            // gets 2). They must match how BonusesExchangeClickListener interprets each code.
            closeIcon.setOnClickListener(BonusesExchangeClickListener(this@BonusesExchangeBottomSheet, 0))
            retryButton.setOnClickListener(BonusesExchangeClickListener(this@BonusesExchangeBottomSheet, 1))
            thirdButton.setOnClickListener(BonusesExchangeClickListener(this@BonusesExchangeBottomSheet, 2))
            fourthButton.setOnClickListener(BonusesExchangeClickListener(this@BonusesExchangeBottomSheet, 3))
            secondButton.setOnClickListener(BonusesExchangeClickListener(this@BonusesExchangeBottomSheet, 4))

            // Read from the view model's saved state, not from arguments; the !! throws if no
            // price is stored under this key.
            val ticketPrice = this@BonusesExchangeBottomSheet.viewModel.savedState.get<Double>(EXTRA_TICKET_PRICE)!!
            // The plural form is chosen by the integer part of the price, while the text shows one
            // decimal. For example, a price of 2.5 selects the quantity form for 2.
            secondLabel.text = resources.getQuantityString(
                R.plurals.work_bonuses_exchange_line2,
                ticketPrice.toInt(),
                ticketPrice.formatDecimal(1)
            )

            progressButton.setOnClickListener(BonusesExchangeClickListener(this@BonusesExchangeBottomSheet, 5))
        }

        viewModel.successEvent.observe(viewLifecycleOwner) {
            // Only an unhandled event triggers this. Both listeners are notified before the sheet
            // dismisses itself.
            if (null != it.getContentIfNotHandled()) {
                listener.invalidateTickets()
                optionalTicketsListener?.invalidateTickets()

                dismiss()
            }
        }

        viewModel.messageEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }

        // Collection runs only while the view lifecycle is at least STARTED and is cancelled with
        // the view's scope, so binding is non-null whenever a value arrives.
        viewModel.description
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding!!.thirdLabel.text = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                // Behavior is adjusted only while the fragment's view exists.
                if (view != null) {
                    val behavior = behavior
                    // The sheet opens fully expanded, and because skipCollapsed is set, dragging
                    // it down hides it instead of stopping at the 380dp peek height.
                    behavior.peekHeight = DimenUtils.dpToPx(requireContext(), 380f)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }
        }
    }

    companion object {

        private const val EXTRA_BONUS_COUNT = "bonuses_count"
        private const val EXTRA_LOTTERY_ID = "lottery_id"
        private const val EXTRA_LIMIT_PERIOD = "limit_period"
        private const val EXTRA_TICKETS_PER_PERIOD = "tickets_per_period"
        private const val EXTRA_TICKET_PRICE = "ticket_price"

        /**
         * This is the only place the argument keys are written. A sheet created without it gives
         * the view model the fallback values.
         */
        fun newInstance(
            bonusCount: Int,
            lotteryId: Int,
            limitPeriod: Int,
            ticketsPerPeriod: Int,
            ticketPrice: Double
        ): BonusesExchangeBottomSheet {
            return BonusesExchangeBottomSheet().apply {
                arguments = bundleOf(
                    EXTRA_BONUS_COUNT to bonusCount,
                    EXTRA_LOTTERY_ID to lotteryId,
                    EXTRA_LIMIT_PERIOD to limitPeriod,
                    EXTRA_TICKETS_PER_PERIOD to ticketsPerPeriod,
                    EXTRA_TICKET_PRICE to ticketPrice
                )
            }
        }
    }

}
