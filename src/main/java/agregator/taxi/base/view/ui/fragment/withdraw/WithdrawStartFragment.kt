/*
 * Drives the first withdrawal screen, where a balance, a card and a sum are shown in read-only
 * fields, a commission and an availability notice are rendered, and the withdraw button is enabled
 * or disabled. All state lives in a WithdrawCommonViewModel scoped to the activity, so the bottom
 * sheets and later screens that share it see the same selections. The fragment forwards picks from
 * the bottom-sheet listener callbacks and renders whatever the view model's LiveData and flows
 * emit. Observers are registered in onViewCreated against the view lifecycle, after onCreateView
 * has created the bindings, and success events navigate on to code confirmation or the success
 * screen.
 */
package agregator.taxi.base.view.ui.fragment.withdraw

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.bank.taxi.presentation.common.showSlideMessageFromResource
import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.DateUtils
import agregator.taxi.base.common.DimenUtils
import agregator.taxi.base.common.combineFour
import agregator.taxi.base.common.combineTripleSkipNull
import agregator.taxi.base.common.disableEditing
import agregator.taxi.base.common.formatAmount
import agregator.taxi.base.common.getIconRes
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.data.model.CardUiModel
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.Currency
import agregator.taxi.base.data.model.withdraw.WithdrawDataRoute
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.databinding.FragmentWithdrawStartBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.withdraw.WithdrawCommonViewModel
import agregator.taxi.base.viewmodel.withdraw.WithdrawCommonViewModel.Validation

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Implements both bottom-sheet listeners so the pickers opened from the form can hand their choice
 * back; each selection callback passes only an id to the view model, which publishes the selection
 * that the observers below then draw.
 */
class WithdrawStartFragment : Fragment(),
    WithdrawSelectBalanceBottomSheet.Listener, WithdrawSelectCardBottomSheet.Listener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the !! in binding throws
     * if it is read outside that window, for example from a callback that arrives after the view
     * is gone.
     */
    private var _binding: FragmentWithdrawStartBinding? = null
    private val binding get() = _binding!!
    /**
     * The error layout is bound onto the same root as the main binding, so it is a second view
     * over the same hierarchy rather than a separately inflated view, and it shares the main
     * binding's lifetime.
     */
    private var _errorBinding: LayoutErrorViewBinding? = null
    private val errorBinding get() = _errorBinding!!
    private val currencyHandler by inject<CurrencyHandler>()
    private val appSpecificUtils by inject<AppSpecificUtils>()

    /**
     * Obtained at activity scope through Koin, so selections and loaded data persist across
     * navigation between this fragment, its bottom sheets and the next screens within the same
     * activity.
     */
    val viewModel by activityViewModel<WithdrawCommonViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentWithdrawStartBinding.inflate(inflater, container, false)
        _errorBinding = LayoutErrorViewBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are cleared because the fragment can outlive its view on the back stack,
        // and it should keep no reference to a destroyed view hierarchy.
        _binding = null
        _errorBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // the click actions are picked by their index
            toolbar.setOnArrowClickListener(
                WithdrawStartClickListener(this@WithdrawStartFragment, 0)
            )
            // Every currency-dependent text picks the BYN resource for BYN and the RUB resource
            // for any other currency, so a currency not listed falls to the RUB wording.
            val toolbarTextRes = when (currencyHandler.currency) {
                Currency.BYN -> R.string.title_fragment_withdraw_start_byn
                else -> R.string.title_fragment_withdraw_start_rub
            }
            toolbar.text = getString(toolbarTextRes)
            // The second toolbar image is set only for BYN; null leaves no image for other
            // currencies, so its click listener below has nothing to attach to there.
            val toolbarImgSecond = when (currencyHandler.currency) {
                Currency.BYN -> R.drawable.btn_help_blue
                else -> null
            }
            toolbar.imgSecond = toolbarImgSecond

            val buttonString = when (currencyHandler.currency) {
                Currency.BYN -> R.string.label_withdraw_byn
                else -> R.string.label_withdraw_rub
            }

            errorBinding.button.setOnClickListener(
                    WithdrawStartClickListener(this@WithdrawStartFragment, 1)
            )

            val cardHint = when (currencyHandler.currency) {
                Currency.BYN -> R.string.hint_withdraw_card_byn
                else -> R.string.hint_withdraw_card_rub
            }
            cardLayout.hint = getString(cardHint)
            val sumHint = when (currencyHandler.currency) {
                Currency.BYN -> R.string.hint_withdraw_sum_byn
                else -> R.string.hint_withdraw_sum_rub
            }
            sumLayout.hint = getString(sumHint)

            // All three fields are read-only and act as buttons: their text is set only by the
            // observers below, and a click goes to the indexed listener.
            editBalance.disableEditing()
            editBalance.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Clears this field's validation error once a value is shown, so an error set by
                // the validationErrors observer disappears after the user picks something; setting
                // the text to null leaves any error in place.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotBlank()) {
                        balanceLayout.error = null
                    }
                }
            })
            editBalance.setOnClickListener(
                WithdrawStartClickListener(this@WithdrawStartFragment, 2)
            )

            editCard.disableEditing()
            editCard.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotBlank()) {
                        cardLayout.error = null
                    }
                }
            })
            editCard.setOnClickListener(
                WithdrawStartClickListener(this@WithdrawStartFragment, 3)
            )

            editSum.disableEditing()
            editSum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotBlank()) {
                        sumLayout.error = null
                    }
                }
            })
            editSum.setOnClickListener(
                WithdrawStartClickListener(this@WithdrawStartFragment, 4)
            )
            btnProgressWithdraw.text = getString(buttonString)
            btnProgressWithdraw.setOnClickListener(
                WithdrawStartClickListener(this@WithdrawStartFragment, 5)
            )
            toolbar.setOnImgSecondClickListener(
                WithdrawStartClickListener(this@WithdrawStartFragment, 6)
            )

            // The checkbox is the only writer of withdrawEnabled that this fragment touches, and
            // the button-state observer below combines that value with the currency.
            checkboxAgree.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setWithdrawEnabled(isChecked)
            }

            // LinkMovementMethod is needed for the ClickableSpans below to receive taps; without
            // it the text would render styled but would not react.
            textOfferAgree.movementMethod = LinkMovementMethod()

            val spannable = SpannableStringBuilder()
            val firstLink = getString(R.string.hint_withdraw_note_link_first)
            val secondLink = getString(R.string.hint_withdraw_note_link_second)
            // The links are found by searching the full note text for each link string, so the
            // note resource must contain both strings verbatim; if one is absent, indexOf returns
            // -1 and that part stays unstyled and unclickable.
            spannable.append(getString(R.string.hint_withdraw_note))
            val firstLinkColor = ContextCompat.getColor(requireContext() , R.color.blue)
            val firstLinkStart = spannable.indexOf(firstLink)
            if (firstLinkStart >= 0) {
                // End is exclusive. For example, a 10-character link starting at index 25 gives
                // spans covering 25 up to but not including 35.
                val firstLinkEnd = firstLinkStart + firstLink.length
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the click area from growing if text is later
                // inserted at either edge; the colour, style and underline spans pass flags 0.
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        appSpecificUtils.openLink(
                            context = requireContext(),
                            url = "https://docs.example/files/payment-system-rules.pdf"
                        )
                    }
                }, firstLinkStart, firstLinkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    ForegroundColorSpan(firstLinkColor),
                    firstLinkStart, firstLinkEnd, 0
                )
                spannable.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    firstLinkStart, firstLinkEnd, 0
                )
                spannable.setSpan(UnderlineSpan(), firstLinkStart, firstLinkEnd, 0)
            }

            val secondLinkColor = ContextCompat.getColor(requireContext() , R.color.blue)
            // Searched in the same finished text as the first link, so only the first occurrence
            // of each string is styled, wherever it appears.
            val secondLinkStart = spannable.indexOf(secondLink)
            if (secondLinkStart >= 0) {
                val secondLinkEnd = secondLinkStart + secondLink.length
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        appSpecificUtils.openLink(
                            context = requireContext(),
                            url = "https://docs.example/files/e-money-agreement.pdf"
                        )
                    }
                }, secondLinkStart, secondLinkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    ForegroundColorSpan(secondLinkColor),
                    secondLinkStart, secondLinkEnd, 0
                )
                spannable.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    secondLinkStart, secondLinkEnd, 0
                )
                spannable.setSpan(UnderlineSpan(), secondLinkStart, secondLinkEnd, 0)
            }
            textOfferAgree.text = SpannedString(spannable)
        }

        // Maps the single content state to visibility: LOADING shows the spinner and its backdrop,
        // CONTENT shows the form and button, and ERROR shows the error group. isInvisible keeps
        // the form's space in the layout while it is hidden.
        viewModel.contentState.observe(viewLifecycleOwner) { contentState ->
            binding.progressBarCommon.isVisible = contentState == ContentState.LOADING
            binding.progressBackground.isVisible = contentState == ContentState.LOADING
            binding.groupContent.isInvisible = contentState != ContentState.CONTENT
            binding.btnProgressWithdraw.isVisible = contentState == ContentState.CONTENT
            // The agreement checkbox and offer text appear only for CONTENT combined with BYN. For
            // example, RUB in CONTENT hides both, and BYN in LOADING hides both.
            val isWithdrawByelPolicy = if (contentState == ContentState.CONTENT) {
                val currency = currencyHandler.currency
                if (currency == Currency.BYN) {
                    true
                } else false
            } else false
            binding.checkboxAgree.isVisible = isWithdrawByelPolicy
            binding.textOfferAgree.isVisible = isWithdrawByelPolicy
            binding.groupError.isVisible = contentState == ContentState.ERROR
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.btnProgressWithdraw.setLoading(loading = loading!!)
        }

        // A null balance empties the field and hides its icon. Otherwise the text is the balance
        // title followed by the amount with two decimals and the currency label, and the icon
        // comes from the aggregator id and title.
        viewModel.selectedBalance.observe(viewLifecycleOwner) { balance ->
            val context = requireContext()
            if (balance == null) {
                binding.editBalance.setText(null)
                binding.imgBalance.isVisible = false
            } else {
                val amount = balance.balance.formatAmount(2, currencyHandler.currency)
                val currencyLabel = currencyHandler.getCurrencyLabel(context)
                val balanceStr = getString(R.string.item_withdraw_balance, amount, currencyLabel)
                binding.editBalance.setText("${balance.title} $balanceStr")
                binding.imgBalance.isVisible = true
                binding.imgBalance.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        getIconRes(appSpecificUtils, balance.aggregatorId, balance.title)
                    )
                )
            }
        }
        viewModel.selectedCard.observe(viewLifecycleOwner) { card ->
            if (card == null) {
                binding.editCard.setText(null)
                binding.imgCard.isVisible = false
            } else {
                binding.imgCard.isVisible = true
                // Card type codes 1, 3 and 4 get their own icons; any other code falls back to the
                // generic card icon.
                @DrawableRes val iconRes = when (card.type) {
                    1 -> R.drawable.ic_card_master
                    3 -> R.drawable.ic_card_visa
                    4 -> R.drawable.ic_card_ttkf
                    else -> R.drawable.ic_card
                }
                binding.imgCard.setImageResource(iconRes)
                binding.editCard.setText("${card.name} ${card.maskedNumber}")
            }
        }
        // Uses the same two-decimal amount plus currency label format as the balance field; a null
        // sum empties the field.
        viewModel.sum.observe(viewLifecycleOwner) {
            val context = requireContext()
            if (it == null) {
                binding.editSum.setText(null)
            } else {
                binding.editSum.setText(
                    getString(
                        R.string.item_withdraw_balance,
                        it.formatAmount(2, currencyHandler.currency),
                        currencyHandler.getCurrencyLabel(context)
                    )
                )
            }
        }

        // Recomputes the commission row when the card, commission info, sum or balance commission
        // changes. The balance commission is ignored in the body, so it only acts as a trigger,
        // and a null combined value skips the update.
        viewModel.selectedCard.combineFour(
            viewModel.commissionInfo,
            viewModel.sum,
            viewModel.balanceCommission
        ).observe(viewLifecycleOwner) { data ->
            data?.let { (card, commissionInfoData, sum, _) ->
                // The live data holds the CommissionInfo itself, which carries no currency of its
                // own, so the currency handler's is used.
                val commissionInfo = commissionInfoData
                // The row is set to null, showing nothing, when there is no commission info or
                // when calculateCommissionAmount returns null for this card and sum.
                val commission = if (commissionInfo != null) {
                    val amount = commissionInfo.calculateCommissionAmount(card, sum)
                    if (amount == null) null else {
                        val amountStr = amount.formatAmount(2, currencyHandler.currency)
                        val label = currencyHandler.getCurrencyLabel(requireContext())
                        getString(R.string.item_withdraw_balance, amountStr, label)
                    }
                } else {
                    null
                }

                // The commission row's sum is labelTen, as on the success screen.
                binding.layoutSumInfo.labelTen.text = commission
            }
        }

        // getContentIfNotHandled yields the error set only the first time, so errors are not shown
        // again when the observer re-subscribes after the view is recreated. Only the fields named
        // in the set get an error written; the others keep theirs until their text watcher clears
        // it.
        viewModel.validationErrors.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errors ->
                if (errors.contains(Validation.BALANCE)) {
                    binding.balanceLayout.error = getString(R.string.error_total)
                }
                if (errors.contains(Validation.CARD)) {
                    binding.cardLayout.error = getString(R.string.hint_select_payment_method)
                }
                if (errors.contains(Validation.SUM)) {
                    binding.sumLayout.error = getString(R.string.hint_enter_sum)
                }
            }
        }

        // flowWithLifecycle collects only while the view is at least STARTED, so navigation is not
        // attempted in the background; the collection is scoped to the view lifecycle and ends
        // with it.
        viewModel.successFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { data ->
            when (data) {
                is WithdrawDataRoute.CodeConfirmation -> {
                    // The route subtype picks the destination, and the route object itself is
                    // passed on as the navigation argument.
                    findNavController().navigateSafely(
                        WithdrawStartFragmentDirections.actionWithdrawStartToWithdrawCodeConfirmation(
                            data = data
                        )
                    )
                }
                is WithdrawDataRoute.Success -> {
                    findNavController().navigateSafely(
                        WithdrawStartFragmentDirections.actionWithdrawStartToWithdrawSuccess(
                            data = data
                        )
                    )
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.contentState.combineTripleSkipNull(
            viewModel.timer,
            viewModel.withdrawEnabled
        )
            .observe(viewLifecycleOwner) { data ->
                data?.let { (state, timer, agree) ->

                    val isContractAvailable = state == ContentState.CONTENT && timer.isAvailable
                    // For BYN the box must be ticked, while other currencies need no agreement.
                    // For example, BYN in CONTENT with the timer available and the box unticked
                    // gives a disabled button; RUB in the same state gives an enabled one.
                    val enabled = currencyHandler.currency.let { currency ->
                        when {
                            currency == Currency.BYN && agree -> true
                            currency != Currency.BYN -> true
                            else -> false
                        }
                    }
                    binding.btnProgressWithdraw.setIsEnabled(isEnable = isContractAvailable && enabled)

                    // The notice text is rewritten only while the timer is unavailable. With
                    // millisLeft it shows the formatted remaining time; without it, a generic
                    // unavailable message.
                    if (!timer.isAvailable) {
                        val timerTimeStr =
                            if (timer.millisLeft != null) {
                                requireContext().let { ctx ->
                                    DateUtils.timeMillisFormat(
                                        time = timer.millisLeft,
                                        context = ctx
                                    )
                                }
                                    .let { getString(R.string.error_withdraw_available_timer, it) }
                            } else {
                                getString(R.string.error_withdraw_available)
                            }
                        binding.textWithdrawNotAvailable.text = timerTimeStr
                    }

                    // The notice shows whenever withdrawal is unavailable, which includes any
                    // state other than CONTENT even when the timer is available; in that case it
                    // keeps the last text that was set.
                    binding.textWithdrawNotAvailable.isVisible = !isContractAvailable
                }
            }

        // A blank message falls back to the generic error text, and each message is shown at the
        // bottom of the form for five seconds.
        viewModel.errorFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { message ->
            showSlideMessage(
                binding.formLayout,
                text = message.ifBlank { getString(R.string.error_generic) },
                lifetime = 5.seconds.inWholeMilliseconds,
                slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only a true success flag acts. It marks the activity result OK, shows a three-second
        // confirmation and reloads cards and balances, but skips the reload while the content
        // state is LOADING, so a running load is not started twice.
        setFragmentResultListener("key_add_contract") { _: String, bundle: Bundle ->
            val success = bundle.getBoolean("key_bundle_success")
            if (success) {
                requireActivity().setResult(Activity.RESULT_OK)
                showSlideMessageFromResource(
                    binding.formLayout,
                    text = R.string.slide_message_success_add_contract,
                    lifetime = 3.seconds.inWholeMilliseconds
                )
                if (viewModel.contentState.value != ContentState.LOADING) {
                    viewModel.loadCardsAndBalances()
                }
            }
        }
    }

    /**
     * Only the id is passed; the card reaches the screen through the selectedCard observer.
     */
    override fun onCardSelected(card: CardUiModel.CardModel) {
        viewModel.selectCard(card.id)
    }

    override fun onBalanceSelected(balance: Balance) {
        // The balance is identified to the view model by its taxiAggregatorId rather than passed
        // whole; the field updates through the selectedBalance observer.
        viewModel.selectBalance(balance.taxiAggregatorId)
    }

    override fun onCloseRequested() {
        // A close request from a bottom sheet navigates to the history screen through
        // navigateSafely instead of only dismissing the sheet.
        findNavController().navigateSafely(
            WithdrawStartFragmentDirections.actionWithdrawStartToHistory()
        )
    }

    companion object {
        private const val defaultIndex = 0
    }
}
