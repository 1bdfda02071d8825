/*
 * Shows one account operation in a bottom sheet. Koin builds the view model from the
 * OperationDateItem.Operation stored under "args_operation" in the arguments. onViewCreated then
 * copies that operation's fields into the data-bound layout once, picking icons, colors, texts and
 * visibility case by case. The buttons hand work to the view model, to a receipt activity chosen
 * by the currency handler's currency, or to a parent Listener found through FragmentListenerUtils.
 * Errors come back through the view model's errorEvent and are shown as a toast.
 */
package agregator.taxi.base.view.ui.dialog

import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.formatDecimal
import agregator.taxi.base.common.getIconRes
import agregator.taxi.base.common.setVisibilityIfChanged
import agregator.taxi.base.data.OperationCategory
import agregator.taxi.base.data.model.Currency
import agregator.taxi.base.data.model.OperationDateItem
import agregator.taxi.base.databinding.DialogOperationBinding
import agregator.taxi.base.view.ui.activity.OfdTicketActivity
import agregator.taxi.base.view.ui.activity.TicketRuPdfActivity
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.viewmodel.OperationDialogViewModel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.time.format.DateTimeFormatter

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OperationDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists, or an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var binding: DialogOperationBinding

    /**
     * The parameter lambda runs only when the view model is first created. The arguments must
     * already hold an Operation under "args_operation", or requireArguments or the cast throws.
     */
    val dialogViewModel: OperationDialogViewModel by viewModel {
        val operation = requireArguments()["args_operation"] as OperationDateItem.Operation
        parametersOf(operation)
    }

    /**
     * NONE skips locking. The listener is read only inside the thirdValueView click handler, which
     * runs on the UI thread, and it may be null, hence the safe call there.
     */
    private val listenerLazy = lazy(LazyThreadSafetyMode.NONE) {
        FragmentListenerUtils.findListener(this, Listener::class.java)
    }
    private val listener by listenerLazy

    /**
     * inject returns a Lazy, so AppSpecificUtils is resolved on first read, which happens in the
     * getIconRes call below.
     */
    private val appUtilsLazy = inject<AppSpecificUtils>()
    private val appUtils by appUtilsLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog framework adds the returned root itself.
        binding = DialogOperationBinding.inflate(inflater, container, false)
        binding.viewModel = dialogViewModel
        // The view lifecycle owner makes data-binding observers stop when the view is destroyed
        // rather than when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val operation = dialogViewModel.operation
        // The icon drawable is resolved from the aggregator id and title, then loaded through
        // Glide so it can be cropped to a circle.
        Glide.with(requireActivity())
            .load(
                AppCompatResources.getDrawable(
                    binding.iconView.context,
                    getIconRes(appUtils, operation.aggregatorId, operation.title)
                )
            )
            .circleCrop()
            .into(binding.iconView)

        binding.closeIconView.setOnClickListener {
            dismiss()
        }
        binding.titleView.text = operation.title
        // typeCardId 1 to 4 each show cardGroup with its own icon and the card number, and hide
        // the note. Any other value hides cardGroup and shows the card number in note instead. In
        // every branch a blank numberCard hides both rows; for example typeCardId 3 with "" shows
        // neither.
        when (operation.typeCardId) {
            1 -> {
                binding.note.setVisibilityIfChanged(View.GONE)
                if (operation.numberCard.isNotBlank()) {
                    binding.cardGroup.setVisibilityIfChanged(View.VISIBLE)
                    binding.progressIconView.setImageResource(R.drawable.ic_iqw_delete_card)
                    binding.messageView.text = operation.numberCard
                } else {
                    binding.cardGroup.setVisibilityIfChanged(View.GONE)
                }
            }
            2 -> {
                binding.note.setVisibilityIfChanged(View.GONE)
                if (operation.numberCard.isNotBlank()) {
                    binding.cardGroup.setVisibilityIfChanged(View.VISIBLE)
                    binding.progressIconView.setImageResource(R.drawable.ic_iqw_block_card)
                    binding.messageView.text = operation.numberCard
                } else {
                    binding.cardGroup.setVisibilityIfChanged(View.GONE)
                }
            }
            3 -> {
                binding.note.setVisibilityIfChanged(View.GONE)
                if (operation.numberCard.isNotBlank()) {
                    binding.cardGroup.setVisibilityIfChanged(View.VISIBLE)
                    binding.progressIconView.setImageResource(R.drawable.ic_iqw_in_qiwi)
                    binding.messageView.text = operation.numberCard
                } else {
                    binding.cardGroup.setVisibilityIfChanged(View.GONE)
                }
            }
            4 -> {
                binding.note.setVisibilityIfChanged(View.GONE)
                if (operation.numberCard.isNotBlank()) {
                    binding.cardGroup.setVisibilityIfChanged(View.VISIBLE)
                    binding.progressIconView.setImageResource(R.drawable.ic_iqw_from_card)
                    binding.messageView.text = operation.numberCard
                } else {
                    binding.cardGroup.setVisibilityIfChanged(View.GONE)
                }
            }
            else -> {
                binding.cardGroup.setVisibilityIfChanged(View.GONE)
                if (operation.numberCard.isNotBlank()) {
                    binding.note.text = operation.numberCard
                    binding.note.setVisibilityIfChanged(View.VISIBLE)
                } else {
                    binding.note.setVisibilityIfChanged(View.GONE)
                }
            }
        }
        binding.subtitleView.text = operation.description

        /**
         * Amount; negative sums get their own color
         */
        val priceColor = if (operation.sum != null && operation.sum < 0) {
            // Only a non-null sum below zero takes this first color; null, zero and positive sums
            // fall to the second.
            ContextCompat.getColor(binding.thirdLabelView.context, 2131100365)
        } else {
            ContextCompat.getColor(binding.thirdLabelView.context, 2131100339)
        }
        binding.thirdLabelView.setTextColor(priceColor)
        // BONUS shows only the sum formatted to two decimals, with no currency. Other categories
        // place it in components_paid together with the currency label. In both cases a null sum
        // yields an empty amount rather than an error.
        binding.thirdLabelView.text = if (operation.category == OperationCategory.BONUS) {

            val paid = operation.sum?.let { it.formatDecimal(2) }
            paid ?: ""
        } else {

            val paid = operation.sum?.let { it.formatDecimal(2) }
            val currencyLabel = dialogViewModel.currencyHandler.getCurrencyLabel(requireContext())
            getString(R.string.components_paid, paid ?: "", currencyLabel)
        }

        /**
         * Operation date
         */
        if (operation.date != null) {
            // Uses the shared pattern, day.month.year then 24-hour hours:minutes:seconds; a null
            // date hides the row.
            binding.date.text = dateTimeFormatter.format(operation.date)
            binding.date.setVisibilityIfChanged(View.VISIBLE)
        } else {
            binding.date.setVisibilityIfChanged(View.GONE)
        }

        /**
         * Qiwi status; a final status with code 60 or no code differs from other final codes
         */
        val isQiwiStatusFinal = operation.isQiwiStatusFinal
        val qiwiStatus = operation.qiwiStatus
        if (isQiwiStatusFinal) {
            // The elvis turns a missing code into 60, so a final status without a code gets the
            // success color and success fallback text. Any other code gets the failure ones. In
            // every branch, a non-blank qiwiStatus text replaces the default string resource.
            if ((operation.qiwiStatusCode ?: 60L) == 60L) {
                val statusColor = ContextCompat.getColor(requireContext(), 2131100334)
                binding.secondValueView.setTextColor(statusColor)
                if (qiwiStatus.isNotBlank()) {
                    binding.secondValueView.text = qiwiStatus
                } else {
                    binding.secondValueView.setText(R.string.components_operation_status_success)
                }
            } else {
                val statusColor = ContextCompat.getColor(requireContext(), 2131100383)
                binding.secondValueView.setTextColor(statusColor)
                if (qiwiStatus.isNotBlank()) {
                    binding.secondValueView.text = qiwiStatus
                } else {
                    binding.secondValueView.setText(R.string.components_operation_status_failure)
                }
            }
        } else {
            // Non-final statuses ignore the code entirely and use the progress color and text.
            val statusColor = ContextCompat.getColor(requireContext(), 2131100403)
            binding.secondValueView.setTextColor(statusColor)
            if (qiwiStatus.isNotBlank()) {
                binding.secondValueView.text = qiwiStatus
            } else {
                binding.secondValueView.setText(R.string.components_operation_status_progress)
            }
        }

        /**
         * Qiwi status date
         */
        val statusDate = operation.qiwiStatusDate
        if (statusDate != null) {
            // Formatted with the same pattern as the operation date, then inserted into a format
            // string resource.
            val dateString = dateTimeFormatter.format(statusDate)
            binding.qiwiDate.text = getString(2131952319, dateString)
            binding.qiwiDate.setVisibilityIfChanged(View.VISIBLE)
        } else {
            binding.qiwiDate.setVisibilityIfChanged(View.GONE)
        }

        /**
         * Qiwi transaction number
         */
        val qiwiTransactionNumber = operation.qiwiTransactionNumber
        // A blank transaction number hides the row instead of showing an empty label.
        if (qiwiTransactionNumber.isNotBlank()) {
            binding.qiwiTransaction.text = getString(
                2131952318,
                qiwiTransactionNumber
            )
            binding.qiwiTransaction.setVisibilityIfChanged(View.VISIBLE)
        } else {
            binding.qiwiTransaction.setVisibilityIfChanged(View.GONE)
        }

        /**
         * Withdraw hint only for operation type 2 with a card type up to 4
         */
        if (operation.type == 2 && operation.typeCardId <= 4) {
            // Only the upper bound is checked, so typeCardId values from the else branch above,
            // such as 0, also show the hint.
            binding.withdrawHint.setVisibilityIfChanged(View.VISIBLE)
            binding.withdrawHint.setOnClickListener {
            }
        } else {
            binding.withdrawHint.setVisibilityIfChanged(View.GONE)
        }

        // Shown on CONTENT: the receipt the view model found for the park's currency.
        binding.confirmButton.setOnClickListener {
            // TNG opens OfdTicketActivity and BYN opens the PDF screen, both keyed by
            // operationNumber; every other currency opens the PDF screen by ticketId. The needed
            // id must be non-null when tapped, since !! throws otherwise.
            dismiss()
            when (dialogViewModel.currencyHandler.currency) {
                Currency.TNG -> startActivity(Intent(requireContext(), OfdTicketActivity::class.java)
                    .putExtra(OfdTicketActivity.KEY_TRANSACTION_ID, dialogViewModel.operationNumber!!))
                Currency.BYN -> TicketRuPdfActivity.start(requireContext(), TicketRuPdfActivity.Input.TicketTransactionBy(dialogViewModel.operationNumber!!))
                else -> TicketRuPdfActivity.start(requireContext(), TicketRuPdfActivity.Input.Ticket(dialogViewModel.ticketId!!))
            }
        }

        binding.actionButtonView.setOnClickListener {
            // The RRN request is left entirely to the view model; the fragment only forwards the
            // tap.
            dialogViewModel.onRRNButtonClicked()
        }

        binding.thirdValueView.setOnClickListener {
            // The sheet is dismissed before the host is told, and nothing further happens if no
            // Listener was found.
            dismiss()
            listener?.onOperationAction()
        }

        // Events go through getContentIfNotHandled, and a null result shows nothing. A blank
        // message is replaced by components_message_qiwi_failure, so the toast is never empty.
        dialogViewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            var message = event.getContentIfNotHandled()
            if (message != null) {
                if (message.isBlank()) {
                    message = getString(R.string.components_message_qiwi_failure)
                }
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Implemented by a host that FragmentListenerUtils can find; called after the sheet closes
     * from a thirdValueView tap.
     */
    interface Listener {
        fun onOperationAction()
    }

    companion object {

        /**
         * Held in the companion so every instance shares one formatter. DateTimeFormatter is
         * immutable, so sharing it needs no copying.
         */
        private val dateTimeFormatter by lazy(LazyThreadSafetyMode.NONE) {
            DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
        }

    }
}
