/*
 * Drives the screen for creating a pay-in. It inflates a data-bound layout tied to
 * PayInCreateViewModel and sends the back arrow and back button through the activity's back
 * dispatcher. The submit button calls the view model, and typing in the amount, balance and email
 * fields clears that field's error. The balance is picked in a bottom sheet opened by navigation,
 * which reports back through onBalanceSelected, and the selectedBalance LiveData then fills the
 * balance field and its icon. Success publishes a fragment result and closes the screen, while
 * errors show a bottom slide message. The binding lives only from onCreateView to onDestroyView,
 * and every observer is tied to viewLifecycleOwner.
 */
package agregator.taxi.base.view.ui.fragment.payin

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.disableEditing
import agregator.taxi.base.common.formatAmount
import agregator.taxi.base.common.getIconRes
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.databinding.FragmentPayInCreateBinding
import agregator.taxi.base.view.ui.fragment.PayInSelectBalanceBottomSheet
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.payin.PayInCreateViewModel
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.model.Notation
import kotlin.time.Duration.Companion.seconds
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayInCreateFragment : Fragment(), PayInSelectBalanceBottomSheet.Listener {

    val viewModel: PayInCreateViewModel by viewModel()
    private val appSpecificUtils: AppSpecificUtils by inject()
    private val currencyHandler: CurrencyHandler by inject()

    /**
     * Nullable so the view tree is not kept after onDestroyView; each binding!! here assumes a
     * call made while the view exists.
     */
    private var binding: FragmentPayInCreateBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pay_in_create,
            container,
            false
        )
        binding?.viewModel = viewModel
        // Layout expressions that read LiveData refresh only with a lifecycle owner; the view's
        // owner stops those updates when the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    /**
     * Called by the balance bottom sheet through its Listener; setting the balance in the view
     * model fires the selectedBalance observer, which updates the field and icon.
     */
    override fun onBalanceSelected(balance: Balance) {
        viewModel.selectBalance(balance)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed views can be released, while the fragment itself
        // may still be kept on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!

        // Both the back arrow and the back button go through the dispatcher, so any registered
        // back callbacks run, not just a plain fragment pop.
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.setOnArrowClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.submitButton.setOnClickListener {
            viewModel.onPayInClicked()
        }
        // The custom notation makes '.' in the mask accept either '.' or ',' as the separator and
        // marks it optional. The whole part takes up to six digits.
        MaskedTextChangedListener.installOn(
            editText = binding.sum,
            primaryFormat = "[999999]{.[9][9]}",
            customNotations = listOf(Notation('.', ".,", true)),
            listener = object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                // Any edit clears the amount error, so an old validation message goes away once
                // the user types.
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.amountError.set("")
                }
            }
        )


        binding.editBalance.disableEditing()
        binding.editBalance.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // The selectedBalance observer clears the field with setText(null), which also
                // fires this watcher with empty text; returning early keeps the balance error from
                // being cleared by that reset.
                if ("$editable".isBlank()) return
                viewModel.balanceError.set("")
            }
        })
        binding.editBalance.setOnClickListener {
            // The balance error is cleared here only while an amount error is showing, and this
            // happens before the selection sheet opens.
            if (!viewModel.amountError.get().isNullOrBlank()) {
                viewModel.balanceError.set("")
            }
            // show bottom balance selection
            findNavController().navigate(PayInCreateFragmentDirections.actionPayInCreateFragmentToPayInBalanceListBottomSheet())
        }

        binding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // Edits to the email field clear descriptionError, the error the view model keeps
                // for this input.
                viewModel.descriptionError.set("")
            }
        })

        // A null balance empties the field and hides the icon. Otherwise the text is the balance
        // title, a space, and the amount formatted to two decimals in the currency pattern,
        // followed by the currency label.
        viewModel.selectedBalance.observe(viewLifecycleOwner) { balance ->
            val binding = this.binding!!
            if (balance == null) {
                binding.editBalance.setText(null)
                binding.imgBalance.visibility = View.GONE
                return@observe
            }
            val context = requireContext()
            binding.editBalance.setText(
                "${balance.title} ${
                    getString(
                        R.string.common_currency_symbol_pattern,
                        balance.balance.formatAmount(2, currencyHandler.currency),
                        currencyHandler.getCurrencyLabel(context)
                    )
                }"
            )
            binding.imgBalance.visibility = View.VISIBLE
            binding.imgBalance.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    getIconRes(appSpecificUtils, balance.aggregatorId, balance.title)
                )
            )
        }

        // The observer goes on only when getContentIfNotHandled returns a message; a null result
        // ends it without doing anything.
        viewModel.successEvent.observe(viewLifecycleOwner) { event ->
            val message = event.getContentIfNotHandled() ?: return@observe
            // Any listener must use these same keys. The result carries the message and an update
            // flag that is always true.
            setFragmentResult(
                "key_pay_in_create_success",
                bundleOf(
                    "key_pay_in_create_success_message" to message,
                    "key_pay_in_create_success_update" to true
                )
            )
            // The activity result is set to OK before the back press closes the screen.
            activity?.setResult(Activity.RESULT_OK)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            val errorMessage = event.getContentIfNotHandled() ?: return@observe
            val binding = this.binding!!
            // A blank error message falls back to the generic "something went wrong" string. The
            // message slides in at the bottom of rootLayout and stays for 5 seconds (5000 ms).
            showSlideMessage(
                binding.rootLayout,
                text = errorMessage.takeIf { it.isNotBlank() }
                    ?: getString(R.string.common_something_went_wrong),
                lifetime = 5.seconds.inWholeMilliseconds,
                slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM
            )
        }
    }

    companion object
}
