/*
 * Shows the auto group's payout conditions for one aggregator in a bottom sheet. newInstance
 * stores an Input parcelable in the fragment arguments, and Koin passes that Input to the view
 * model through toInput. onViewCreated reads an Input from the view model's saved state to fill
 * the header name and icon. It then observes the view model's conditions and rebuilds every label
 * from each emission: payout methods filtered by currency, card and qiwi commissions (stepped or
 * flat), limits, on/off flags, pay days and the cashout time window.
 */
package agregator.taxi.base.view.ui.dialog

import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.DateUtils
import agregator.taxi.base.common.formatCurrencyAmount
import agregator.taxi.base.common.formatDecimal
import agregator.taxi.base.common.getIconRes
import agregator.taxi.base.data.model.Currency
import agregator.taxi.base.databinding.BottomSheetAutoGroupConditionsBinding
import agregator.taxi.base.viewmodel.autogroup.AutoGroupConditionsViewModel

import android.os.Bundle
import android.os.Parcelable
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.parcelize.Parcelize

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AutoGroupConditionsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so the fragment does not keep the
     * view hierarchy after the view is destroyed.
     */
    private var _binding: BottomSheetAutoGroupConditionsBinding? = null
    /**
     * Throws if read while _binding is null, so it must only be used while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * The view model receives the Input from the arguments, or null when there are no arguments or
     * the key is absent.
     */
    private val viewModel by viewModel<AutoGroupConditionsViewModel> {
        parametersOf(arguments?.toInput())
    }

    private val currencyHandler: CurrencyHandler by inject()
    private val appSpecificUtils: AppSpecificUtils by inject()

    override fun getTheme(): Int = R.style.BaseDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            this@AutoGroupConditionsBottomSheet.setupOnShowListener(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetAutoGroupConditionsBinding.inflate(
            inflater, container, false
        )
        // Setting the lifecycle owner lets the layout's data-binding expressions observe LiveData,
        // and they stop when the view lifecycle ends.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.secondIcon.setOnClickListener { onCloseButtonClicked() }
        binding.closeButton.setOnClickListener { onCloseButtonClicked() }
        // This key differs from KEY_GROUP_INPUT_ARG. A null result dismisses the sheet, but the
        // conditions observer below is still registered.
        val input = viewModel.savedStateHandle.get<Input>("state_group_input")
        if (input == null) {
            dismiss()
        } else {
            binding.tenthLabel.text = input.aggregatorName
            val context = requireContext()
            Glide.with(context).load(
                AppCompatResources.getDrawable(
                    context,
                    getIconRes(
                        appSpecificUtils,
                        input.balanceAggregatorId,
                        input.aggregatorName
                    )
                )
            ).circleCrop().into(binding.firstIcon)
        }
        // Each emission rewrites every label, so the view shows only the latest conditions.
        viewModel.conditions.observe(viewLifecycleOwner) { conditions ->
            val currency = currencyHandler.currency
            val autoGroupSettings = conditions.conditions
            // A payout way counts as available when its flag is 0. Card is dropped for BYN, and
            // qiwi and phone appear only for RUB. Example: with RUB, cash=0, card=0, qiwi=1 and
            // phone=0, the label shows the cash, card and phone strings in that order.
            val cash = if (autoGroupSettings.payoutWays.cash == 0) {
                getString(R.string.autogroup_payout_cash)
            } else {
                null
            }
            val card = if (currency != Currency.BYN && autoGroupSettings.payoutWays.card == 0) {
                getString(R.string.autogroup_payout_card)
            } else {
                null
            }
            val qiwi = if (currency == Currency.RUB && autoGroupSettings.payoutWays.qiwi == 0) {
                getString(R.string.autogroup_payout_qiwi)
            } else {
                null
            }
            val phone = if (currency == Currency.RUB && autoGroupSettings.payoutWays.phone == 0) {
                getString(R.string.autogroup_payout_phone)
            } else {
                null
            }
            // When no way qualifies, the label is an empty string.
            binding.sixthLabel.text = listOfNotNull(cash, card, qiwi, phone).joinToString(", ")

            // Card commission has type 2, qiwi commission type 1; only active (status 1) ones with steps count
            val cardCommission = conditions.flexibleCommissionsInfo.commissions
                ?.find { it.cardType == 2 }
                ?.takeIf { it.activeStatus == 1 && !it.steps.isNullOrEmpty() }
            // Either commission becomes null if there is no entry of that type, if it is inactive,
            // or if it has no steps; a null here selects the flat-rate text below.
            val qiwiCommission = conditions.flexibleCommissionsInfo.commissions
                ?.find { it.cardType == 1 }
                ?.takeIf { it.activeStatus == 1 && !it.steps.isNullOrEmpty() }

            binding.ninthLabel.text = autoGroupSettings.retirement.formatDecimal(2)
            binding.secondLabel.text = autoGroupSettings.maximum.formatDecimal(2)

            // "Data not found" appears only when there is no usable stepped commission and both
            // flat card values are exactly 0.0.
            if (cardCommission == null
                && autoGroupSettings.commissionCard == 0.0
                && autoGroupSettings.commissionCardMin == 0.0
            ) {
                binding.subtitleText.text = getString(R.string.data_not_found)
            } else {
                // A stepped commission gives one line per step: min and max limits, percentage to
                // two decimals, and minimum commission. A two-step list gives two lines joined by
                // a newline.
                binding.subtitleText.text = if (cardCommission != null) {
                    cardCommission
                        .steps
                        .orEmpty()
                        .joinToString("\n") { step ->
                            getString(
                                R.string.autogroup_commission_range,
                                step.minLimit.formatCurrencyAmount(requireContext(), currencyHandler),
                                step.maxLimit.formatCurrencyAmount(requireContext(), currencyHandler),
                                step.commission.formatDecimal(2),
                                step.minCommission.formatCurrencyAmount(
                                    requireContext(),
                                    currencyHandler
                                )
                            )
                        }
                } else {
                    // The flat fallback formats the percent and the minimum to one decimal, then
                    // adds the current currency label.
                    getString(
                        R.string.card_comission,
                        autoGroupSettings.commissionCard.formatDecimal(1),
                        autoGroupSettings.commissionCardMin.formatDecimal(1),
                        currencyHandler.getCurrencyLabel(requireContext())
                    )
                }
            }

            // Same selection as the card block, using the qiwi fields and writing to seventhLabel.
            if (qiwiCommission == null
                && autoGroupSettings.commissionQiwi == 0.0
                && autoGroupSettings.commissionQiwiMin == 0.0
            ) {
                binding.seventhLabel.text = getString(R.string.data_not_found)
            } else {
                binding.seventhLabel.text = if (qiwiCommission != null) {
                    qiwiCommission
                        .steps
                        .orEmpty()
                        .joinToString("\n") { step ->
                            getString(
                                R.string.autogroup_commission_range,
                                step.minLimit.formatCurrencyAmount(requireContext(), currencyHandler),
                                step.maxLimit.formatCurrencyAmount(requireContext(), currencyHandler),
                                step.commission.formatDecimal(2),
                                step.minCommission.formatCurrencyAmount(
                                    requireContext(),
                                    currencyHandler
                                )
                            )
                        }
                } else {
                    getString(
                        R.string.card_comission,
                        autoGroupSettings.commissionQiwi.formatDecimal(1),
                        autoGroupSettings.commissionQiwiMin.formatDecimal(1),
                        currencyHandler.getCurrencyLabel(requireContext())
                    )
                }
            }
            // Reads the currency again instead of reusing the local value; the group is hidden
            // only for BYN.
            binding.contentGroup.visibility = if (currencyHandler.currency != Currency.BYN) View.VISIBLE else View.GONE

            // Only a value of exactly 1 shows "on"; any other number shows "off".
            binding.titleText.text = if (autoGroupSettings.antiFraudEnabled == 1) {
                getString(R.string.text_on)
            } else {
                getString(R.string.text_off)
            }
            binding.eighthLabel.text = if (autoGroupSettings.referralEnabled == 1) {
                getString(R.string.text_on)
            } else {
                getString(R.string.text_off)
            }
            binding.thirdLabel.text = autoGroupSettings.onceMinimum.formatDecimal(2)
            binding.firstLabel.text = autoGroupSettings.onceMaximum.formatDecimal(2)

            // A null pay-days string becomes empty before parsing, so the converter always gets a
            // list.
            val payDays = DateUtils.parseIntList(autoGroupSettings.payDays.orEmpty())
            binding.fourthLabel.text =
                DateUtils.convertWeekArrayToString(requireContext(), payDays)

            // Missing start or end times become empty strings before they are formatted with the
            // "HH:mm:ss" pattern.
            val (startTime, tillTime) = Pair(
                autoGroupSettings.cashoutTimeStart.orEmpty(),
                autoGroupSettings.cashoutTimeEnd.orEmpty()
            )
            binding.timeRangeText.text = DateUtils.formatTimeRange(startTime, 3, tillTime, "HH:mm:ss")
        }
    }

    private fun onCloseButtonClicked() {
        dismiss()
    }

    /**
     * The class-typed BundleCompat lookup returns null when the key is missing or holds a
     * different type.
     */
    private fun Bundle.toInput(): Input? {
        return BundleCompat.getParcelable(this, KEY_GROUP_INPUT_ARG, Input::class.java)
    }

    companion object {
        /**
         * Used both to write the argument in newInstance and to read it in toInput, so the two
         * must stay the same.
         */
        private const val KEY_GROUP_INPUT_ARG = "group_input"

        /**
         * Creating the sheet through this factory keeps the Input in the arguments, which Android
         * restores when it recreates the fragment.
         */
        fun newInstance(input: Input): AutoGroupConditionsBottomSheet {
            return AutoGroupConditionsBottomSheet().apply {
                arguments = bundleOf(KEY_GROUP_INPUT_ARG to input)
            }
        }
    }

    /**
     * Parcelize makes Input storable in a Bundle. Only balanceAggregatorId and aggregatorName are
     * read here, to choose the icon and the title.
     */
    @Parcelize
    data class Input(
        val groupId: Long,
        val aggregatorId: Long,
        val balanceAggregatorId: Long,
        val aggregatorName: String,
    ) : Parcelable
}
