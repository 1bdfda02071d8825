/*
 * Provides the screen for adding a payment method, where the user picks one of several types (ids
 * 1 to 4) and fills that type's own input field. The input listeners copy each field's fill flag
 * and value into a matching Pair on the view model and keep buttonEnabled in step with that field.
 * Observers on view-model LiveData then decide which field is visible, when the loading state
 * hides the content, and what happens on success or error. Picking a type sets cardType, and the
 * cardType observer clears and reveals the matching field. On success the fragment posts a
 * fragment result and navigates up.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.KeyboardUtils
import agregator.taxi.base.common.nonDigitRegex
import agregator.taxi.base.common.setEnabledIfChanged
import agregator.taxi.base.common.setVisibilityIfChanged
import agregator.taxi.base.common.spinner.SpinnerHintAdapter
import agregator.taxi.base.data.model.CardType
import agregator.taxi.base.data.service.model.SbpBank
import agregator.taxi.base.databinding.FragmentCardAddBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.adapter.CardTypeAdapter
import agregator.taxi.base.view.ui.util.SimpleTextWatcher
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.CardAddViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import com.redmadrobot.inputmask.MaskedTextChangedListener

import kotlin.time.Duration.Companion.seconds

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * The base binding is typed as plain ViewBinding, so every access to the screen's own views goes
 * through withVB with FragmentCardAddBinding.
 */
class CardAddFragment : BindingBaseFragment<ViewBinding>() {

    /**
     * Resolved through Koin's fragment-scoped viewModel delegate and also handed to the layout's
     * data binding in createBinding.
     */
    val viewModel by viewModel<CardAddViewModel>()

    /**
     * Bound in createBinding and cleared in onDestroyView. onViewCreated dereferences it with !!,
     * so it relies on createBinding having run for the current view.
     */
    private var errorBinding: LayoutErrorViewBinding? = null

    /**
     * Inflates without attaching to the container. It sets the layout's viewModel and the view
     * lifecycle owner so that binding expressions in the layout follow LiveData only while the
     * view exists.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentCardAddBinding.inflate(inflater, container, false)
            .also { binding ->
                binding.viewModel = viewModel
                binding.lifecycleOwner = viewLifecycleOwner

                // The error view is looked up inside the same root, so its views must be part of
                // the fragment's own layout.
                errorBinding = LayoutErrorViewBinding.bind(binding.root)
            }
    }

    /**
     * Builds the spinner entries with the hint at index 0 and bank names after it, so spinner
     * position n matches banks[n - 1]. For example, banks A and a bank with a null name give
     * [hint, "A", ""].
     */
    private fun setBankList(banks: List<SbpBank>) {
        val list = banks.map { it.name ?: "" }
            .toMutableList()
            .apply {
                add(0, viewModel.bankSbpHint)
            }
            .toList()

        // Each call creates a new adapter, so any earlier spinner selection is replaced along with
        // the list.
        val adapter = SpinnerHintAdapter(requireContext(), list).apply {
            setDropDownViewResource(R.layout.simple_list_item_activated_1)
        }
        binding.withVB<FragmentCardAddBinding> {
            viewBankSbpSelector.spinnerAdapter = adapter
        }
    }

    /**
     * Dropped before super so the error view's references do not outlive the destroyed view.
     */
    override fun onDestroyView() {
        errorBinding = null
        super.onDestroyView()
    }

    /**
     * Runs on every resume, including returns from other screens, and is skipped while no activity
     * is attached.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            viewModel.analytics.trackScreen(it, "AddPaymentScreen")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.withVB<FragmentCardAddBinding> {
            toolbar.apply {
                setOnArrowClickListener {
                    // Hides the keyboard first so it does not stay open over the previous screen
                    // after navigating up.
                    KeyboardUtils.hideKeyboard(requireActivity())
                    findNavController().navigateUp()
                }
            }
            label.apply {
                setOnClickListener {
                    // A tap on the label hands the type change to the view model, together with
                    // the clicked view's context.
                    viewModel.changeCardType(it.context)
                }
            }
        }
        // The error view's button calls the same buy() as the add button.
        errorBinding!!.button.setOnClickListener {
            viewModel.buy()
        }

        // Created once per view and passed to every CardTypeAdapter built in the contentState
        // observer.
        val cardTypeClickListener = object : CardTypeAdapter.ItemClickListener {
            override fun onTypeClick(cardType: CardType) {
                // The old value is read before the new one is set, so the button update and the
                // analytics event run only on a real change. Tapping the type already selected
                // just reassigns the same value, which the distinctUntilChanged observer ignores.
                val previousType = viewModel.cardType.value
                viewModel.cardType.value = cardType
                if (previousType != cardType) {
                    // The add button follows the fill state of the newly selected input
                    val typeName = when (cardType.id) {
                        1 -> {
                            // Each id reads the fill flag stored in its own state Pair, the one
                            // written by that field's listener below.
                            viewModel.buttonEnabled.value = viewModel.qiwiState.first
                            "qiwi"
                        }
                        2 -> {
                            viewModel.buttonEnabled.value = viewModel.cardState.first
                            "bank_card"
                        }
                        3 -> {
                            viewModel.buttonEnabled.value = viewModel.taCardState.first
                            "bank_ta_card"
                        }
                        4 -> {
                            viewModel.buttonEnabled.value = viewModel.sbpPhoneState.first
                            "spb_bank"
                        }
                        else -> null
                    }
                    // Unknown ids yield null and log nothing. The strings above are sent as the
                    // card_type parameter exactly as written.
                    if (typeName != null && !typeName.isBlank()) {
                        val bundle = Bundle()
                        bundle.putString("card_type", typeName)
                        viewModel.analytics.logEvent("add_card_type_selected", bundle)
                    }
                }
            }

            // Clearing the selection sends the cardType observer to its null branch, which hides
            // every input and restores the default label. The button is disabled here directly.
            override fun onHintClick() {
                viewModel.cardType.value = null
                viewModel.buttonEnabled.value = false
                viewModel.analytics.logEvent("add_card_type_hint", null)
            }
        }

        binding.withVB<FragmentCardAddBinding> {
            // In this mask syntax, each [0] is a required digit, so maskFilled becomes true only
            // after ten digits. extractedValue keeps only the bracketed digits. For example,
            // typing 9991234567 shows "+7 (999) 123-45-67", with extractedValue "9991234567" and
            // maskFilled true.
            MaskedTextChangedListener.installOn(
                qiwi,
                "+7 ([000]) [000]-[00]-[00]",
                valueListener = object : MaskedTextChangedListener.ValueListener {
                    // Clears the field's error on every change. The nullable cast with safe calls
                    // skips that reset instead of throwing if the binding is absent.
                    override fun onTextChanged(
                        maskFilled: Boolean,
                        extractedValue: String,
                        formattedValue: String,
                        tailPlaceholder: String
                    ) {
                        (binding as FragmentCardAddBinding?)?.qiwiInputLayout?.error = null
                        // The Pair is replaced only when the flag or the digits differ.
                        if (viewModel.qiwiState.first != maskFilled || viewModel.qiwiState.second != extractedValue) {
                            Timber.d("maskFilled $maskFilled, $extractedValue")
                            viewModel.qiwiState = Pair(maskFilled, extractedValue)
                        }
                        // Set on every change. The distinctUntilChanged observer below filters out
                        // repeats before the button is touched.
                        viewModel.buttonEnabled.value = maskFilled
                    }
                }
            )
        }
        binding.withVB<FragmentCardAddBinding> {
            // Same mask and flow as the first phone field, stored in taCardState.
            MaskedTextChangedListener.installOn(
                taCard,
                "+7 ([000]) [000]-[00]-[00]",
                valueListener = object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(
                        maskFilled: Boolean,
                        extractedValue: String,
                        formattedValue: String,
                        tailPlaceholder: String
                    ) {
                        (binding as FragmentCardAddBinding?)?.taCardInputLayout?.error = null
                        if (viewModel.taCardState.first != maskFilled || viewModel.taCardState.second != extractedValue) {
                            Timber.d("maskFilled $maskFilled, $extractedValue")
                            viewModel.taCardState = Pair(maskFilled, extractedValue)
                        }
                        viewModel.buttonEnabled.value = maskFilled
                    }
                }
            )
        }
        binding.withVB<FragmentCardAddBinding> {
            // The card number field has no mask, only a plain watcher.
            card.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    (binding as FragmentCardAddBinding?)?.cardInputLayout?.error = null
                    // Any non-blank text counts as filled, so the button enables before the number
                    // is complete. Whitespace-only text counts as empty.
                    val filled = !s.isNullOrBlank()
                    val text = s?.toString()
                    // Only the digits of the card number are kept
                    val digits = if (text.isNullOrEmpty()) "" else nonDigitRegex.replace(text, "")
                    // As with the masked fields, the Pair is replaced only on a change, while the
                    // button flag is written every time.
                    if (viewModel.cardState.first != filled || viewModel.cardState.second != digits) {
                        viewModel.cardState = Pair(filled, digits)
                    }
                    viewModel.buttonEnabled.value = filled
                }
            })
        }
        binding.withVB<FragmentCardAddBinding> {
            // Same phone mask as the others, stored in sbpPhoneState, without the debug log.
            MaskedTextChangedListener.installOn(
                sbpPhone,
                "+7 ([000]) [000]-[00]-[00]",
                valueListener = object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(
                        maskFilled: Boolean,
                        extractedValue: String,
                        formattedValue: String,
                        tailPlaceholder: String
                    ) {
                        (binding as FragmentCardAddBinding?)?.sbpPhoneInputLayout?.error = null
                        if (viewModel.sbpPhoneState.first != maskFilled || viewModel.sbpPhoneState.second != extractedValue) {
                            viewModel.sbpPhoneState = Pair(maskFilled, extractedValue)
                        }
                        viewModel.buttonEnabled.value = maskFilled
                    }
                }
            )
        }
        binding.withVB<FragmentCardAddBinding> {
            // buy() receives no arguments. The listeners above are what keep the view model's
            // per-type state current before any click.
            add.setOnClickListener {
                viewModel.buy()
            }
        }

        // Until sbpBanks emits, the spinner holds only the hint entry.
        setBankList(emptyList())

        // For a known id this observer clears that type's field and shows it. Clearing fires the
        // field's listener, which stores an unfilled state and sets buttonEnabled to false.
        // Because of distinctUntilChanged, reselecting the same type neither clears nor re-renders
        // anything.
        viewModel.cardType.distinctUntilChanged()
            .observe(viewLifecycleOwner) { type ->
                binding.withVB<FragmentCardAddBinding> {
                    if (type == null) {
                        label.apply {
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            setText(R.string.add_card)
                        }
                        cardInputLayout.setVisibilityIfChanged(View.GONE)
                        qiwiInputLayout.setVisibilityIfChanged(View.GONE)
                        taCardInputLayout.setVisibilityIfChanged(View.GONE)
                        sbpPhoneInputLayout.setVisibilityIfChanged(View.GONE)
                        viewBankSbpSelector.setVisibilityIfChanged(View.GONE)
                    } else {
                        label.apply {
                            // The drawable goes on the left, with no icons on the other three
                            // sides.
                            setCompoundDrawablesWithIntrinsicBounds(type.iconRes, 0, 0, 0)
                            setText(type.title)
                        }

                        when (type.id) {
                            1 -> {
                                // The text is emptied before the field is shown, so a newly chosen
                                // type always starts blank.
                                qiwi.text = null
                                cardInputLayout.setVisibilityIfChanged(View.GONE)
                                qiwiInputLayout.setVisibilityIfChanged(View.VISIBLE)
                                taCardInputLayout.setVisibilityIfChanged(View.GONE)
                                sbpPhoneInputLayout.setVisibilityIfChanged(View.GONE)
                                viewBankSbpSelector.setVisibilityIfChanged(View.GONE)
                            }
                            2 -> {
                                cardInputLayout.setVisibilityIfChanged(View.VISIBLE)
                                qiwiInputLayout.setVisibilityIfChanged(View.GONE)
                                taCardInputLayout.setVisibilityIfChanged(View.GONE)
                                sbpPhoneInputLayout.setVisibilityIfChanged(View.GONE)
                                viewBankSbpSelector.setVisibilityIfChanged(View.GONE)
                                card.text = null
                            }
                            3 -> {
                                taCard.text = null
                                cardInputLayout.setVisibilityIfChanged(View.GONE)
                                qiwiInputLayout.setVisibilityIfChanged(View.GONE)
                                taCardInputLayout.setVisibilityIfChanged(View.VISIBLE)
                                sbpPhoneInputLayout.setVisibilityIfChanged(View.GONE)
                                viewBankSbpSelector.setVisibilityIfChanged(View.GONE)
                            }
                            4 -> {
                                // Only type 4 shows the bank selector, next to its phone field.
                                sbpPhone.text = null
                                cardInputLayout.setVisibilityIfChanged(View.GONE)
                                qiwiInputLayout.setVisibilityIfChanged(View.GONE)
                                taCardInputLayout.setVisibilityIfChanged(View.GONE)
                                sbpPhoneInputLayout.setVisibilityIfChanged(View.VISIBLE)
                                viewBankSbpSelector.setVisibilityIfChanged(View.VISIBLE)
                            }
                            else -> {
                                cardInputLayout.setVisibilityIfChanged(View.GONE)
                                qiwiInputLayout.setVisibilityIfChanged(View.GONE)
                                taCardInputLayout.setVisibilityIfChanged(View.GONE)
                                sbpPhoneInputLayout.setVisibilityIfChanged(View.GONE)
                                viewBankSbpSelector.setVisibilityIfChanged(View.GONE)
                                // An unrecognised id shows no field, so the button is disabled
                                // here because no listener would do it.
                                viewModel.buttonEnabled.value = false
                            }
                        }
                    }
                }
            }

        // The view model keeps the loaded types as a plain list of DTOs, so the list is rebuilt
        // each time loading settles, with the icons the type ids stand for.
        viewModel.contentState
            .observe(viewLifecycleOwner) { _ ->
                val types = viewModel.cardTypes.map {
                    // Ids 1, 3 and 4 have their own icons, and every other id, 2 included, gets
                    // the default one. For example, {id 2, name "Card"} becomes CardType("Card",
                    // 2, ic_card_type_default).
                    CardType(
                        title = it.name,
                        id = it.id,
                        iconRes = when (it.id) {
                            1 -> R.drawable.ic_card_type_1
                            3 -> R.drawable.ic_card_type_3
                            4 -> R.drawable.ic_card_type_4
                            else -> R.drawable.ic_card_type_default
                        }
                    )
                }
                binding.withVB<FragmentCardAddBinding> {
                    // A new adapter replaces the old one on every emission, sharing the same click
                    // listener.
                    cardTypeList.adapter = CardTypeAdapter(cardTypeClickListener, types)
                }
            }

        viewModel.progressVisible
            .observe(viewLifecycleOwner) { show ->
                binding.withVB<FragmentCardAddBinding> {
                    icon.apply {
                        // show!! throws if the LiveData ever emits null.
                        setImageResource(if (show!!) R.drawable.ic_attach else R.drawable.ic_done)
                    }
                }
            }

        viewModel.buttonEnabled.distinctUntilChanged()
            .observe(viewLifecycleOwner) { enabled ->
                binding.withVB<FragmentCardAddBinding> {
                    // enabled!! throws on a null value.
                    add.setEnabledIfChanged(enabled!!)
                }
            }

        // The Pair is destructured into a loading flag and a type id. While loading, the content
        // group and every input are hidden behind the progress bar. Once loading ends, the field
        // for the id is shown, using the same id table as the cardType observer but without
        // clearing text or changing the label.
        viewModel.cardTypeState.distinctUntilChanged()
            .observe(viewLifecycleOwner) { (progressVisible, type) ->
                if (progressVisible) {
                    binding.withVB<FragmentCardAddBinding> {
                        contentGroup.setVisibilityIfChanged(View.GONE)
                        cardInputLayout.setVisibilityIfChanged(View.GONE)
                        qiwiInputLayout.setVisibilityIfChanged(View.GONE)
                        taCardInputLayout.setVisibilityIfChanged(View.GONE)
                        sbpPhoneInputLayout.setVisibilityIfChanged(View.GONE)
                        viewBankSbpSelector.setVisibilityIfChanged(View.GONE)
                        progressBar.setVisibilityIfChanged(View.VISIBLE)
                    }
                } else {
                    binding.withVB<FragmentCardAddBinding> {
                        when (type) {
                            1 -> {
                                cardInputLayout.setVisibilityIfChanged(View.GONE)
                                qiwiInputLayout.setVisibilityIfChanged(View.VISIBLE)
                                taCardInputLayout.setVisibilityIfChanged(View.GONE)
                                sbpPhoneInputLayout.setVisibilityIfChanged(View.GONE)
                                viewBankSbpSelector.setVisibilityIfChanged(View.GONE)
                            }
                            2 -> {
                                cardInputLayout.setVisibilityIfChanged(View.VISIBLE)
                                qiwiInputLayout.setVisibilityIfChanged(View.GONE)
                                taCardInputLayout.setVisibilityIfChanged(View.GONE)
                                sbpPhoneInputLayout.setVisibilityIfChanged(View.GONE)
                                viewBankSbpSelector.setVisibilityIfChanged(View.GONE)
                            }
                            3 -> {
                                cardInputLayout.setVisibilityIfChanged(View.GONE)
                                qiwiInputLayout.setVisibilityIfChanged(View.GONE)
                                taCardInputLayout.setVisibilityIfChanged(View.VISIBLE)
                                sbpPhoneInputLayout.setVisibilityIfChanged(View.GONE)
                                viewBankSbpSelector.setVisibilityIfChanged(View.GONE)
                            }
                            4 -> {
                                cardInputLayout.setVisibilityIfChanged(View.GONE)
                                qiwiInputLayout.setVisibilityIfChanged(View.GONE)
                                taCardInputLayout.setVisibilityIfChanged(View.GONE)
                                sbpPhoneInputLayout.setVisibilityIfChanged(View.VISIBLE)
                                viewBankSbpSelector.setVisibilityIfChanged(View.VISIBLE)
                            }
                            else -> {
                                cardInputLayout.setVisibilityIfChanged(View.GONE)
                                qiwiInputLayout.setVisibilityIfChanged(View.GONE)
                                taCardInputLayout.setVisibilityIfChanged(View.GONE)
                                sbpPhoneInputLayout.setVisibilityIfChanged(View.GONE)
                                viewBankSbpSelector.setVisibilityIfChanged(View.GONE)
                            }
                        }
                        // The content group is revealed only after the inputs are set for the
                        // current id.
                        contentGroup.setVisibilityIfChanged(View.VISIBLE)
                        progressBar.setVisibilityIfChanged(View.GONE)
                    }
                }
            }

        // Only a non-null result from getContentIfNotHandled triggers the exit, so an event that
        // was already handled is not acted on a second time when the observer is attached again.
        viewModel.successEvent
            .observe(viewLifecycleOwner) { event ->
                if (event.getContentIfNotHandled() != null) {
                    KeyboardUtils.hideKeyboard(requireActivity())

                    // The previous screen learns of the success through this result key and its
                    // boolean entry.
                    setFragmentResult(
                        "key_add_contract",
                        bundleOf("key_bundle_success" to true)
                    )
                    findNavController().navigateUp()
                }
            }

        // A blank message is replaced with the default error text. The message slides in at the
        // bottom and stays for 5 seconds, which is 5000 ms.
        viewModel.errorEvent
            .observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { message ->
                    binding.withVB<FragmentCardAddBinding> {
                        showSlideMessage(
                            layoutRoot,
                            message.ifBlank { getString(R.string.error_default) },
                            lifetime = 5.seconds.inWholeMilliseconds,
                            slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM,
                        )
                    }
                }
            }

        // Each emission rebuilds the spinner with the hint first. banks!! throws on null.
        viewModel.sbpBanks.observe(viewLifecycleOwner) { banks ->
            setBankList(banks!!)
        }
    }


    companion object
}
