/*
 * Confirms a withdrawal with a five-digit code that comes from an SMS, from manual entry or from a
 * transaction push broadcast. onViewCreated reads the route from the view model's args and
 * registers a push receiver and an SMS tracker. It may show a confirmation bottom sheet, draws the
 * card and commission summary, and then follows the view model's LiveData and flows for the timer,
 * content state, errors and success. Both receivers are registered in onViewCreated and released
 * in onDestroyView. The sheet's buttons and the tracker report back through the two Listener
 * interfaces.
 */
package agregator.taxi.base.view.ui.fragment.withdraw

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.DialogUtils
import agregator.taxi.base.common.KeyboardUtils
import agregator.taxi.base.common.SmsReceiverContract
import agregator.taxi.base.common.SmsReceiverTracker
import agregator.taxi.base.common.WithdrawHelperInfoCalculator
import agregator.taxi.base.common.combinePairSkipNull
import agregator.taxi.base.common.formatAmount
import agregator.taxi.base.common.launchWhen
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.service.model.TransactionPushPayload
import agregator.taxi.base.databinding.FragmentWithdrawCodeConfirmationBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.dialog.TransactionConfirmBottomSheet
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.withdraw.WithdrawCodeConfirmationViewModel

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import java.math.BigDecimal

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kotlin.time.Duration.Companion.seconds

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class WithdrawCodeConfirmationFragment : Fragment(),
    TransactionConfirmBottomSheet.Listener, SmsReceiverTracker.Listener {

    val viewModel: WithdrawCodeConfirmationViewModel by viewModel()
    private val appSpecificUtils: AppSpecificUtils by inject()
    private val currencyHandler: CurrencyHandler by inject()
    /**
     * The tracker gets this fragment as its Koin parameter, and the fragment implements
     * SmsReceiverTracker.Listener.
     */
    private val smsReceiverTracker: SmsReceiverTracker by inject { parametersOf(this) }

    /**
     * Both bindings are nullable so onDestroyView can drop them, and the fragment keeps no views
     * after its view is gone.
     */
    private var binding: FragmentWithdrawCodeConfirmationBinding? = null
    private var errorViewBinding: LayoutErrorViewBinding? = null

    override fun onDestroyView() {
        // The push receiver and SMS tracker registered in onViewCreated are released here, before
        // super. If the fragment is detached and activity is null, both steps are skipped.
        activity?.let { appCompatActivity ->
            appCompatActivity.unregisterReceiver(transactionCodePushReceiver)
            smsReceiverTracker.unregister(appCompatActivity)
        }
        super.onDestroyView()
        binding = null
        errorViewBinding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentWithdrawCodeConfirmationBinding.inflate(inflater, container, false).also {
            binding = it
            // The error layout is bound to the same root view, so its views must be part of this
            // fragment's layout.
            errorViewBinding = LayoutErrorViewBinding.bind(it.root)
        }.root
    }

    /**
     * registerForActivityResult must run before the fragment is started, and a property
     * initializer meets that. The code the contract returns goes through onSmsCode, like a code
     * the tracker reports directly.
     */
    private val smsConsentLauncher: ActivityResultLauncher<Intent?> =
        registerForActivityResult(
            SmsReceiverContract(smsReceiverTracker)
        ) { smsCode ->
            onSmsCode(smsCode)
        }

    override fun onTimeout() {
    }

    override fun onSmsCode(smsCode: String?) {
        viewModel.handleSmsCode(smsCode)
    }

    /**
     * If no activity can handle the consent intent, the error is only logged, and the user can
     * still type the code by hand.
     */
    override fun onConsentIntent(consentIntent: Intent?) {
        viewModel.logEvent("sms_consent_withdraw_retrieved")
        try {
            smsConsentLauncher.launch(consentIntent)
        } catch (e: ActivityNotFoundException) {
            Timber.d(e)
        }
    }

    override fun onViewCreated(it: View, savedInstanceState: Bundle?) {
        // The binding is non-null from onCreateView until onDestroyView, so this assertion holds
        // during view setup.
        val binding = binding!!
        val args = viewModel.args
        val route = args.data

        binding.toolbar.setOnArrowClickListener {
            findNavController().popBackStack()
        }
        val activity = requireActivity()
        val filter = IntentFilter(appSpecificUtils.transactionCodePushAction)
        // The receiver is not exported and needs the sender to hold the given permission. Only
        // broadcasts with that action and permission reach transactionCodePushReceiver.
        ContextCompat.registerReceiver(
            activity,
            transactionCodePushReceiver,
            filter,
            appSpecificUtils.transactionCodePushPermission,
            null,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        smsReceiverTracker.register(requireContext())

        errorViewBinding!!.button.setOnClickListener { }

        // With a popup, a non-cancelable sheet is shown, so the user must pick the primary or
        // secondary action. Without one, the SMS tracker is unregistered right after being
        // registered.
        val popup = route.popup
        if (popup != null) {
            viewLifecycleOwner.launchWhen(Lifecycle.State.RESUMED) {
                with(DialogUtils) {
                    TransactionConfirmBottomSheet().apply {
                        isCancelable = false
                        arguments = bundleOf(
                            "data" to popup
                        )
                    }.showBottomSheetIfAbsent(childFragmentManager, "TransactionConfirmBottomSheet")
                }
            }
        } else {
            smsReceiverTracker.unregister(requireContext())
        }

        val card = route.card

        // Card types 1, 3 and 4 get their own icons, and any other type falls back to the generic
        // card icon.
        val iconResource = when (card.type) {
            1 -> R.drawable.ic_withdraw_sbp
            3 -> R.drawable.ic_withdraw_wmz
            4 -> R.drawable.ic_withdraw_qiwi
            else -> R.drawable.ic_withdraw_card
        }

        binding.avatarImage.setImageResource(iconResource)
        binding.titleText.text = card.maskedNumber

        val inputAmount = route.negativeSum
        // The route carries the sum as a negative value, and negating it gives the positive
        // amount. For example, -1500 becomes 1500.0.
        val amount = BigDecimal(inputAmount).negate().toDouble()
        // The commission is worked out only when the route has commissionInfo. Otherwise both
        // summary texts are cleared below.
        val commissionResult = route.commissionInfo?.let {
            WithdrawHelperInfoCalculator.calculate(
                card,
                it,
                amount,
                route.balanceCommissionInfo
            )
        }
        if (commissionResult != null) {
            val symbol = currencyHandler.getCurrencyLabel(requireContext())
            val currency = currencyHandler.currency

            // Despite its name, timerText shows the amount taken from the balance, formatted to
            // two decimals in the handler's currency.
            binding.timerText.text = this.getString(
                R.string.withdraw_code_confirmation_balance,
                commissionResult.sumFromBalance.formatAmount(2, currency),
                symbol
            )
            // The commission uses the same balance template and is then placed inside the hint
            // string.
            val commission = this.getString(
                R.string.withdraw_code_confirmation_balance,
                commissionResult.commission.formatAmount(2, currency),
                symbol
            )
            binding.hintText.text = this.getString(
                R.string.withdraw_code_confirmation_hint,
                commission
            )
        } else {
            binding.timerText.text = null
            binding.hintText.text = null
        }

        binding.btnGetNewCode.setOnClickListener {
            viewModel.requestNewCode()
        }
        binding.editCode.doAfterTextChanged { text ->
            val string: String = text.toString()
            // The code is submitted as soon as the field holds exactly five characters. Editing it
            // back to five characters submits it again, and longer input is never sent.
            if (string.length == 5) viewModel.confirmSmsCode(string, true)
        }

        viewModel.timerMillis.observe(viewLifecycleOwner) { timerMillis: Long ->
            binding.btnGetNewCode.apply {
                // This observer acts only on -1 (hide) and 0 (show the send label, enabled).
                // Positive values are handled by the combined observer further down, which also
                // writes this button.
                when {
                    timerMillis <= -1 -> {
                        binding.btnGetNewCode.isVisible = false
                    }
                    timerMillis == 0L -> {
                        binding.btnGetNewCode.setText(R.string.withdraw_code_confirmation_send)
                        binding.btnGetNewCode.isEnabled = true
                        binding.btnGetNewCode.isVisible = true
                    }
                }
            }
        }

        viewModel.contentState.combinePairSkipNull(viewModel.isPushMode)
            .observe(viewLifecycleOwner,
                Observer { pair ->
                    if (pair != null) {
                        val contentState = pair.first
                        val isPushMode = pair.second
                        // The title depends on push mode. In CONTENT state, push mode shows the
                        // push description and SMS mode shows the code group.
                        binding.toolbar.text =
                            getString(
                                if (isPushMode) R.string.withdraw_payment_form_success_title
                                else R.string.withdraw_payment_form_sent_title
                            )
                        binding.progressBarCommon.isVisible = contentState == ContentState.LOADING
                        binding.progressBackground.isVisible = contentState == ContentState.LOADING
                        // isInvisible keeps the sum group's space in the layout while it is
                        // hidden, unlike the isGone used for the error group.
                        binding.groupContentSum.isInvisible = contentState != ContentState.CONTENT
                        binding.groupSms.isVisible =
                            contentState == ContentState.CONTENT && !isPushMode
                        binding.textPushDescription.isVisible =
                            contentState == ContentState.CONTENT && isPushMode
                        binding.groupError.isGone = contentState != ContentState.ERROR
                    }
                }
            )
        viewModel.timerMillis.combinePairSkipNull(viewModel.isSending)
            .observe(viewLifecycleOwner,
                Observer { pair ->
                    if (pair != null) {
                        val timerMillis = pair.first
                        val isSending = pair.second
                        // The button is enabled only when the timer reads exactly 0.
                        binding.btnGetNewCode.isEnabled = timerMillis == 0L
                        // Positive millis are shown in whole seconds by integer division. For
                        // example, 45999 shows "45" in the timer string.
                        binding.btnGetNewCode.text = when {
                            timerMillis <= -1 -> null
                            timerMillis == 0L -> getString(R.string.withdraw_code_confirmation_send)
                            else -> getString(
                                R.string.withdraw_code_confirmation_send_timer,
                                (timerMillis / 1000).toString()
                            )
                        }
                        // The button is hidden whenever the timer is negative or a send is in
                        // progress, and the small progress bar replaces it while sending.
                        binding.btnGetNewCode.isGone = timerMillis < 0 || isSending
                        binding.progressBarSmall.isGone = !isSending
                    }
                }
            )
        // flowWithLifecycle collects only while the view is at least STARTED. A blank error text
        // is replaced by the generic message, shown for five seconds at the bottom.
        viewModel.errorFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { text ->
                showSlideMessage(
                    binding.contentLayout,
                    if (text.isBlank()) getString(R.string.something_went_wrong) else text,
                    lifetime = 5.seconds.inWholeMilliseconds,
                    slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // On success the keyboard is hidden first, then the app navigates to the success screen
        // with the emitted data.
        viewModel.successFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { data ->
                KeyboardUtils.hideKeyboard(requireActivity())
                findNavController().navigateSafely(
                    WithdrawCodeConfirmationFragmentDirections.actionWithdrawCodeConfirmationToWithdrawSuccess(
                        data
                    )
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The confirm button logs the popup choice and whether the transaction came by push or SMS,
     * then clears the pending push flag. It confirms with the stored push payload's code, or an
     * empty string if the code is null. With no payload stored, nothing is confirmed here. The SMS
     * tracker is unregistered in every case.
     */
    override fun onPrimaryClick() {
        viewModel.logEvent("withdraw_popup_confirm")
        if (viewModel.args.data.isPush) {
            viewModel.logEvent("withdraw_push_tran_success")
        } else {
            viewModel.logEvent("withdraw_sms_tran_success")
        }
        viewModel.hasPendingPush = false
        viewModel.pushPayload?.let {
            viewModel.confirmSmsCode(it.code ?: "", true)
        }
        smsReceiverTracker.unregister(requireContext())
    }

    /**
     * Cancel only logs and clears the pending flag, so the SMS tracker stays registered.
     */
    override fun onSecondaryClick() {
        viewModel.logEvent("withdraw_popup_cancel")
        viewModel.hasPendingPush = false
    }

    // Receives transaction codes delivered by push
    private val transactionCodePushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The action is checked again inside the receiver. A payload is passed on only when
            // the code is non-blank and the transaction id is not -1, the default used when that
            // extra is missing.
            if (intent.action == appSpecificUtils.transactionCodePushAction) {
                intent.getStringExtra("key_extra_transaction_payload_code")?.let { code ->
                    val trId = intent.getLongExtra("key_extra_transaction_payload_tr_id", -1L)
                    if (code.isNotBlank() && trId != -1L) {
                        viewModel.registerTransactionCodePayload(
                            TransactionPushPayload(
                                code = code,
                                transactionId = trId
                            )
                        )
                    }
                }
            }
        }
    }

}
