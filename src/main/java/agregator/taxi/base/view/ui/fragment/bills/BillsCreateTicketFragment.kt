/*
 * Runs the screen for creating a ticket: it inflates a data-bound layout tied to the view model,
 * puts input masks on the phone and amount fields, fills the aggregator spinner and reacts to view
 * model events by navigating to the success screen or showing a toast. The binding exists only
 * between onCreateView and onDestroyView, and onViewCreated and setAggregators dereference it with
 * !!, so both must run inside that window. Typing in either field clears that field's error in the
 * view model, so a stale error disappears as soon as the user edits the input.
 */
package agregator.taxi.base.view.ui.fragment.bills

import agregator.taxi.base.R
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.common.spinner.SpinnerHintAdapter
import agregator.taxi.base.data.service.model.BillsAggregator
import agregator.taxi.base.data.service.model.TicketRideRu
import agregator.taxi.base.databinding.FragmentBillsCreateTicketBinding
import agregator.taxi.base.viewmodel.bills.BillsCreateTicketViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.model.Notation
import org.koin.androidx.viewmodel.ext.android.viewModel

class BillsCreateTicketFragment : Fragment() {

    val viewModel: BillsCreateTicketViewModel by viewModel()
    /**
     * Nullable so the view tree can be released in onDestroyView while the fragment instance
     * itself stays alive.
     */
    private var binding: FragmentBillsCreateTicketBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBillsCreateTicketBinding.inflate(
            inflater,
            container,
            false,
        ).apply {
            setViewModel(this@BillsCreateTicketFragment.viewModel)
            // Tied to the view lifecycle rather than the fragment's, so binding-driven updates
            // stop once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            firstInput.installPhoneInput()
            secondInput.installDoubleInput()
            // All three click targets share one listener class and are told apart only by the
            // index passed in.
            toolbar.setOnArrowClickListener(BillsCreateTicketClickListener(this@BillsCreateTicketFragment, 0))
            actionButton.setOnClickListener(BillsCreateTicketClickListener(this@BillsCreateTicketFragment, 1))

            firstInput.doAfterTextChanged {
                this@BillsCreateTicketFragment.viewModel.phoneError.set("")
            }

            secondInput.doAfterTextChanged {
                this@BillsCreateTicketFragment.viewModel.amountError.set("")
            }

            confirmButton.setOnClickListener(BillsCreateTicketClickListener(this@BillsCreateTicketFragment, 2))
        }

        // Shows a spinner holding just the hint entry right away, before the aggregators LiveData
        // delivers any list.
        setAggregators(listOf())
        viewModel.let { viewModel ->
            viewModel.aggregators.observe(viewLifecycleOwner) { aggregators ->
                setAggregators(aggregators)
            }

            // Only a ticket with a non-null id leads to navigation; a ticket without an id is
            // dropped with no feedback.
            viewModel.ticketResult.observe(viewLifecycleOwner) { ticket ->
                ticket.getContentIfNotHandled()?.takeIf { it.id != null }?.let { goToSuccess(it) }
            }

            viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
                message.getContentIfNotHandled()?.let { msg ->
                    showMessage(msg)
                }
            }
        }
    }

    private fun setAggregators(aggregators: List<BillsAggregator>) {
        // The first spinner entry is the hint
        val aggregatorList = aggregators.map { it.title.orEmpty() }.toMutableList().apply {
            // Aggregators titled "A" and null give ["hint", "A", ""], so spinner position n
            // corresponds to aggregators[n - 1].
            add(0, viewModel.aggregatorHint)
        }

        binding!!.spinnerLayout.spinnerAdapter = (
            SpinnerHintAdapter(requireContext(), aggregatorList.toList()).apply {
                setDropDownViewResource(R.layout.spinner_item)
            }
        )
    }

    private fun goToSuccess(ride: TicketRideRu) {
        val direction = BillsCreateTicketFragmentDirections.actionBillsCreateTicketToBillsSuccess(ride)
        findNavController().navigateSafely(direction)
    }

    private fun showMessage(message: String) {
        // A blank message from the view model falls back to the generic unknown-error string, so
        // the toast is never empty.
        val text = message.ifBlank { getString(R.string.ticket_unknown_error) }
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    private fun EditText.installPhoneInput() {
        // Each [000] block is a run of mandatory digits, so ten digits are needed after the fixed
        // +7 prefix; null means no value-change callback is attached.
        MaskedTextChangedListener.installOn(
            this,
            "+7 ([000]) [000]-[00]-[00]",
            null
        )
    }

    /**
     * A [0] slot followed by eight [9] slots allows 1 to 9 whole digits, so "1500" and "1500,75"
     * both fit, but input that starts with the separator does not.
     */
    private fun EditText.installDoubleInput() {
        // The custom '.' notation accepts either '.' or ','. The true flag makes it optional, so
        // whole numbers also fit the mask: digits, then the optional separator and two decimals.
        MaskedTextChangedListener.installOn(
            this,
            "[099999999][.][99]",
            customNotations = listOf(
                Notation(
                    '.',
                    ".,",
                    true
                )
            )
        )
    }
}
