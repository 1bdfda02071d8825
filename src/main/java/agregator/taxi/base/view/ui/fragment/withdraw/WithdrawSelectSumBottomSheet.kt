/*
 * Shows a bottom sheet where the user types a withdrawal amount and sees the allowed range and fee
 * rows. Typed text goes through a currency-specific input mask into sumViewModel.sum. The sumFlow
 * stream, once debounced, calls commonViewModel.loadCommissionByApi, and the card, commission and
 * balance data that come back in commonViewModel redraw the interval and fee rows. The binding
 * field is only set between onCreateView and onDestroyView, so every view access must happen in
 * that window. CurrencyHandler.currency picks the mask, the label texts and which rows are shown.
 */
package agregator.taxi.base.view.ui.fragment.withdraw

import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.KeyboardUtils
import agregator.taxi.base.common.combineTriple
import agregator.taxi.base.common.formatAmount
import agregator.taxi.base.common.gone
import agregator.taxi.base.common.launchWhen
import agregator.taxi.base.common.visible
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.Currency
import agregator.taxi.base.databinding.BottomSheetWithdrawSelectSumBinding
import agregator.taxi.base.view.ui.adapter.BindingClickListener
import agregator.taxi.base.view.ui.dialog.setupOnShowListener
import agregator.taxi.base.view.ui.fragment.auth.FragmentClickListener
import agregator.taxi.base.viewmodel.withdraw.WithdrawCommonViewModel
import agregator.taxi.base.viewmodel.withdraw.WithdrawSelectSumViewModel

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.model.Notation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WithdrawSelectSumBottomSheet : BottomSheetDialogFragment() {

    /**
     * Held so that onDestroyView can remove the same watcher the mask installed; it is reassigned
     * on each onViewCreated.
     */
    private var maskListener: MaskedTextChangedListener? = null

    /**
     * Scoped to the activity, so the selected card, entered sum and commission data outlive this
     * sheet and are shared with anything else scoped to that activity.
     */
    val commonViewModel by activityViewModel<WithdrawCommonViewModel>()
    val sumViewModel by viewModel<WithdrawSelectSumViewModel>()

    private val currencyHandler by inject<CurrencyHandler>()
    /**
     * Lazy because requireContext needs the fragment to be attached; the first read happens in
     * onViewCreated.
     */
    private val currencyStr by lazy { currencyHandler.getCurrencyLabel(requireContext()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this@WithdrawSelectSumBottomSheet.setupOnShowListener(this as BottomSheetDialog)
        }
    }

    override fun getTheme(): Int = 2132017165

    private var binding: BottomSheetWithdrawSelectSumBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting lifecycleOwner lets the layout's data-binding expressions observe LiveData in
        // both view models, which are bound as the viewModel and model variables.
        binding = BottomSheetWithdrawSelectSumBinding.inflate(requireActivity().layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = commonViewModel
            model = sumViewModel
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before binding is nulled, because the mask watcher lives on editSum and would
        // otherwise stay attached to the old view.
        maskListener?.let { binding!!.editSum.removeTextChangedListener(it) }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A non-null local that the lambdas below capture, so they do not re-read the nullable
        // field.
        val binding = binding!!

        binding.icon.setOnClickListener(FragmentClickListener(this, 12))
        binding.hintText.text = when (currencyHandler.currency) {
            Currency.BYN -> getString(2131952643)
            else -> getString(2131952642)
        }
        binding.sumInputLayout.hint = when (currencyHandler.currency) {
            Currency.BYN -> getString(2131952643)
            else -> getString(2131952642)
        }

        binding.editSum.run {
            // For TNG, only whole numbers are accepted. The mask "[099999999]" takes one required
            // digit plus up to eight optional ones, so "7" and "123456789" fit but a tenth digit
            // is dropped.
            if (currencyHandler.currency == Currency.TNG) {
                this.inputType = InputType.TYPE_CLASS_NUMBER
                maskListener = MaskedTextChangedListener.installOn(this, "[099999999]")
            } else {
                this.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

                // The custom notation lets '.' match either '.' or ',', and makes it optional. So
                // "12", "12,5" and "12.50" all fit, with at most two digits after the separator.
                maskListener = MaskedTextChangedListener.installOn(
                    this,
                    // Digits, then an optional separator and two decimals.
                    primaryFormat = "[099999999][.][99]",
                    customNotations = listOf(
                        Notation(
                            character = '.',
                            characterSet = ".,",
                            isOptional = true
                        )
                    )
                )
            }
            // Prefills from the shared sum, formatted to two decimals. setText goes through the
            // mask listener so the text is masked the same way as typed input.
            commonViewModel.sum.value?.let { sum ->
                val decimals = 2
                val formatted = sum.formatAmount(decimals, currencyHandler.currency)
                maskListener?.setText(formatted)
            }
            // Added after the prefill, so the prefilled text does not reach sumViewModel.sum; only
            // later edits do.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    sumViewModel.sum.set(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }
        binding.submitButton.setOnClickListener(BindingClickListener(21, this, binding))

        viewLifecycleOwner.launchWhen(Lifecycle.State.RESUMED) {
            // The coroutine starts once the view lifecycle reaches RESUMED, then waits 300 ms
            // before focusing editSum and opening the keyboard.
            delay(300)
            KeyboardUtils.showKeyboard(requireContext(), binding.editSum)
        }

        // This local shadows the delegated property, so the blocks below read one captured
        // handler.
        val currencyHandler = currencyHandler

        binding.sumInfoContainer.run {
            // Only BYN shows the third row, filled with the constant 2.6 formatted to two decimals
            // plus the currency label. Other currencies hide all three views of that row, and the
            // fourth row is hidden for every currency.
            if (currencyHandler.currency == Currency.BYN) {
                text3.visible()
                textSum3.visible()
                textDots3.visible()
                text3.setText(2131952644)
                textSum3.text = getString(
                    2131952547,
                    2.6.formatAmount(2, currencyHandler.currency),
                    currencyStr
                )
            } else {
                text3.gone()
                textSum3.gone()
                textDots3.gone()
            }
            text4.gone()
            textSum4.gone()
            textDots4.gone()
            labelOne.setText(
                when (currencyHandler.currency) {
                    Currency.BYN -> 2131952634
                    else -> 2131952633
                }
            )
        }

        with(binding) {

            combineTriple(
                commonViewModel.selectedCard,
                commonViewModel.commissionInfo,
                commonViewModel.balanceCommission
            ).observe(viewLifecycleOwner) { triple ->
                if (triple == null) return@observe
                val (card, commission, balanceInfo) = triple
                // Without a card or commission no range can be computed. The interval is hidden
                // and the fee rows below are left as they were.
                if (commission == null || card == null) {
                    return@observe textSumInterval.gone()
                }

                val minimum = commission.onceMinimum
                val maximum = commission.onceMaximum

                // balanceInfo.maxWithdrawSumOnce wins when it is present. Otherwise card types 1,
                // 2 and 4 cap onceMaximum by their own per-method maximum. Example: type 2 with
                // maximumCard 15000, onceMaximum 10000 and no balance info gives max 10000.0. Any
                // other type gives null for both bounds.
                val balanceMinMax = when (card.type) {
                    1 -> {
                        minimum to (balanceInfo?.maxWithdrawSumOnce ?: minOf(commission.maximumQiwi.toDouble(), maximum))
                    }
                    2 -> {
                        minimum to (balanceInfo?.maxWithdrawSumOnce ?: minOf(commission.maximumCard.toDouble(), maximum))
                    }
                    4 -> {
                        minimum to (balanceInfo?.maxWithdrawSumOnce ?: minOf(commission.maximumSbp.toDouble(), maximum))
                    }
                    else -> null to null
                }

                val (min, max) = balanceMinMax
                // Both bounds are known and form a valid range, so min and max are shown with the
                // currency label.
                textSumInterval.text = if (max != null && min != null && max >= min) {
                    getString(
                        2131952657,
                        min.formatAmount(2, currencyHandler.currency),
                        currencyStr,
                        max.formatAmount(2, currencyHandler.currency),
                        currencyStr
                    )
                } else if (max != null && min != null) {
                    // Here min is greater than max, so only max is shown. Example: min 100 with
                    // max 0.0 picks the first string, while min 100 with max 50 picks the second.
                    val resId = if (max == 0.0) 2131952659
                    else 2131952658
                    getString(resId, max.formatAmount(2, currencyHandler.currency), currencyStr)
                } else null
                // Hidden whenever either bound is null, for example for an unsupported card type.
                textSumInterval.visible(condition = min != null && max != null)

                // An empty string when there is no balance info, so labelNine then shows only the
                // currency label.
                val maxWithdrawSum = balanceInfo?.let { info ->
                    info.maxWithdrawSumOnce?.let { it.formatAmount(2, currencyHandler.currency) }
                } ?: ""
                val vat = balanceInfo?.getVat()?.let { it.formatAmount(2, currencyHandler.currency) } ?: ""
                val balanceCommissionSum = balanceInfo?.commission

                binding.sumInfoContainer.run {
                    // The fifth row appears only when the balance info carries a commission;
                    // otherwise all three of its views are hidden.
                    if (balanceCommissionSum != null) {
                        textSum5.text = getString(
                            2131952547,
                            balanceCommissionSum.formatAmount(2, currencyHandler.currency),
                            currencyStr
                        )
                        text5.visible()
                        textSum5.visible()
                        textDots5.visible()
                    } else {
                        text5.gone()
                        textSum5.gone()
                        textDots5.gone()
                    }
                    labelNine.text = getString(2131952547, maxWithdrawSum, currencyStr)
                    labelTen.text = getString(2131952547, vat, currencyStr)
                }
            }
        }

        // Collection pauses while the view lifecycle is below STARTED. Repeated values are
        // dropped, then debounce keeps only the last value after 400 ms of quiet. Example: "1",
        // "15", "150" typed quickly cause a single load with 150.0. Zero never triggers a load.
        sumViewModel.sumFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .distinctUntilChanged()
            .debounce(400)
            .onEach {
                if (it != 0.0) {
                    commonViewModel.loadCommissionByApi(it)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Anything but CONTENT makes the info block INVISIBLE, which hides it but keeps its space
        // in the layout.
        commonViewModel.commissionState.observe(viewLifecycleOwner) { contentState ->
            this.binding!!.sumInfoContainer.root.visibility =
                if (contentState == ContentState.CONTENT) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object
}
