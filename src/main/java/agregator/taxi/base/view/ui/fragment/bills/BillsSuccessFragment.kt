/*
 * Shows the result for a created ticket: the layout binds to the view model, which supplies a QR
 * image file and error messages, while the ticket from the navigation arguments fills the text
 * fields. onViewCreated wires the toolbar, retry and action buttons to BillsSuccessClickListener
 * by action code, then registers observers on the view lifecycle so they stop with the view.
 */
package agregator.taxi.base.view.ui.fragment.bills

import agregator.bank.taxi.data.net.common.DateTimeFormatterUtils
import agregator.taxi.base.R
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.formatAmount
import agregator.taxi.base.databinding.FragmentBillsSuccessBinding
import agregator.taxi.base.viewmodel.bills.BillsSuccessViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BillsSuccessFragment : Fragment() {

    val viewModel: BillsSuccessViewModel by viewModel()
    /**
     * Set in onCreateView and nulled in onDestroyView so no views are kept after destruction; the
     * !! reads assume the view exists.
     */
    private var binding: FragmentBillsSuccessBinding? = null
    private val currencyHandler: CurrencyHandler by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBillsSuccessBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.setViewModel(viewModel)
        // Lets LiveData expressions in the layout refresh while the view lifecycle is active.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setOnArrowClickListener(BillsSuccessClickListener(this, BillsSuccessClickListener.ACTION_BACK))
        binding.retryButton.setOnClickListener(BillsSuccessClickListener(this, BillsSuccessClickListener.ACTION_TRY_AGAIN))
        // ACTION_SHARE is this file's private code 2, sent as the action button's code.
        binding.actionButton.setOnClickListener(BillsSuccessClickListener(this, ACTION_SHARE))

        viewModel.qrFile.observe(viewLifecycleOwner) {
            Glide.with(requireContext())
                .load(it)
                .into(this.binding!!.imageView)
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireContext(),
                if (it.isNotBlank()) it else getString(R.string.all_unknown_error_message),
                Toast.LENGTH_LONG
            ).show()
        }

        // Wraps the ticket in a LiveData that already holds it, so the fields are filled once the
        // view lifecycle becomes active.
        MutableLiveData(viewModel.args.ticket).observe(viewLifecycleOwner) { ticket ->
            val binding = this.binding!!
            binding.messageView.text = getString(R.string.bills_success_tr_number, ticket.ticketNumber)
            binding.driverView.text = ticket.driverFio

            // Date and time both come from the UTC timestamp; a missing dateTime leaves both views
            // empty.
            val date = ticket.dateTime?.dateTimeUTC?.let {
                DateTimeFormatterUtils.dateFormatter.format(it)
            }

            binding.dateView.text = date

            binding.titleView.text = ticket.aggregatorName

            binding.sumView.text = getString(
                R.string.bills_success_tr_sum,
                ticket.totalSum?.let {
                    it.formatAmount(
                        SUM_PRECISION,
                        currencyHandler.currency
                    )
                } ?: "",
                currencyHandler.getCurrencyLabel(requireContext())
            )

            binding.timeView.text = ticket.dateTime?.dateTimeUTC?.let {
                DateTimeFormatterUtils.timeFormatter.format(it)
            }
        }
    }

    private companion object {
        const val ACTION_SHARE = 2
        const val SUM_PRECISION = 1
    }
}
