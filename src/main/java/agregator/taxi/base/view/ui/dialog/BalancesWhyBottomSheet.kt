/*
 * Fills a bottom sheet that explains a driver's balances, with each figure formatted to two
 * decimals and followed by the currency label. Data comes from BalancesWhyViewModel through three
 * LiveData streams observed in onViewCreated. balancesWhyInfo fills five summary labels, and the
 * per-balance commission and retirement lines are built in one loop over the list. balances feeds
 * the progress list adapter, and balancesEvent passes the balances back to the caller as a
 * fragment result. The view binding must exist before onViewCreated runs, so onCreateView has to
 * come first.
 */
package agregator.taxi.base.view.ui.dialog

import agregator.bank.taxi.domain.Event
import agregator.bank.taxi.presentation.common.applySpanToText
import agregator.taxi.base.R
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.formatAmount
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.databinding.BottomSheetBalancesWhyBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.adapter.BalancesProgressAdapter
import agregator.taxi.base.viewmodel.BalancesWhyViewModel
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BalancesWhyBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: BottomSheetBalancesWhyBinding? = null
    /**
     * Bound to the same root view as binding, so its button is a view inside this sheet's layout.
     */
    private var errorBinding: LayoutErrorViewBinding? = null
    private val viewModel: BalancesWhyViewModel by viewModel()
    private val currencyHandler: CurrencyHandler by inject()

    /**
     * Lazy because it needs a context, so it must first be read after the fragment is attached;
     * here that happens inside an observer.
     */
    private val currencyString: String by lazy {
        currencyHandler.getCurrencyLabel(requireContext())
    }

    /**
     * Lazy, so one adapter instance is kept for the fragment and reused if the view is recreated.
     */
    private val balancesAdapter: BalancesProgressAdapter by lazy {
        BalancesProgressAdapter(currencyHandler = currencyHandler)
    }

    override fun getTheme(): Int = R.style.RoundOnlyForegroundBottomSheetDialogTheme

    /**
     * Hands the dialog to setupOnShowListener before returning it, so the listener is in place
     * before the dialog is first shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setupOnShowListener(bottomSheetDialog)
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the activity's inflater instead of the one passed in, and with no parent.
        val layoutInflater = requireActivity().layoutInflater
        binding = BottomSheetBalancesWhyBinding.inflate(layoutInflater).apply {
            // The lifecycle owner and view model are set so that data-binding expressions in the
            // layout follow the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@BalancesWhyBottomSheet.viewModel
        }
        errorBinding = LayoutErrorViewBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            iconView.setOnClickListener { dismiss() }
            title.text = getString(R.string.balances_why_title)
            // Both the close icon and the error view's button only dismiss the sheet.
            errorBinding!!.button.setOnClickListener { this@BalancesWhyBottomSheet.dismiss() }
            balancesList.adapter = balancesAdapter
        }
        // Captures the non-null binding once, so the observers below don't dereference the
        // nullable field again; they are tied to viewLifecycleOwner and stop with the view.
        val observedBinding = binding!!
        viewModel.balancesWhyInfo.observe(viewLifecycleOwner) { balancesWhyInfoList ->
            val balance = balancesWhyInfoList.firstOrNull()?.balance
            val fullBalanceSum = balancesWhyInfoList.sumOf { it.balance.balance }
            observedBinding.apply {
                // The first and fifth labels use only the first entry's totals, falling back to
                // 0.0 when the list is empty.
                firstLabel.text = getString(
                    R.string.double_width_balance_for_payment_me_progress_allowed,
                    (balance?.totalBalanceAllowed ?: 0.0).formatAmount(
                        precision = 2,
                        currency = currencyHandler.currency
                    ),
                    currencyString
                )
                // Sums balance.balance over every entry; an empty list gives 0.0.
                fourthLabel.text = getString(
                    R.string.double_width_balance_for_payment_me_progress_allowed,
                    fullBalanceSum.formatAmount(
                        precision = 2,
                        currency = currencyHandler.currency
                    ),
                    currencyString
                )
                fifthLabel.text = getString(
                    R.string.double_width_balance_for_payment_me_progress_allowed,
                    (balance?.totalBalanceModerate ?: 0.0).formatAmount(
                        precision = 2,
                        currency = currencyHandler.currency
                    ),
                    currencyString
                )
                val commissionBuilder = SpannableStringBuilder()
                SpannableStringBuilder()
                val retirementBuilder = SpannableStringBuilder()
                val balancesCount = balancesWhyInfoList.size
                val nameColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.black_50
                )
                // Every entry adds a retirement line, but a commission line is added only when at
                // least one payment channel is unblocked.
                balancesWhyInfoList.forEachIndexed { index, balanceInfo ->
                    val balanceItem = balanceInfo.balance
                    val commissionInfo = balanceInfo.aggregatorCommissionInfo
                    val aggregatorCommissionInfo = commissionInfo.aggregator
                    val isQiwiBlocked = aggregatorCommissionInfo.isQiwiPayBlocked
                    val isSbpBlocked = aggregatorCommissionInfo.isSbpBlocked
                    val isLinkedCardBlocked = aggregatorCommissionInfo.isCardBlocked
                    val isAllBlocked =
                        isQiwiBlocked && isSbpBlocked && isLinkedCardBlocked
                    if (!isAllBlocked) {
                        //Проверка флексов
                        var minFlexLC: Double? = null
                        var minFlexSBP: Double? = null
                        var minFlexQiwi: Double? = null
                        // Keeps only flexible commissions with activeStatus 1; takeIf turns an
                        // empty result into null, so every minFlex value stays null and the fixed
                        // minimums are used.
                        val actualCommissionInfo =
                            (commissionInfo.flexibleCommissionsInfo.commissions ?: emptyList())
                                .filter {
                                    it.activeStatus == 1
                                }.takeIf { actualFlex ->
                                    actualFlex.isNotEmpty()
                                }
                        if (actualCommissionInfo != null) {
                            // Each min is the lowest minCommission across all steps of that card
                            // type; null steps count as empty, and no steps give null.
                            minFlexLC =
                                actualCommissionInfo.filter { it.cardType == 2 }
                                    .flatMap {
                                        it.steps ?: emptyList()
                                    }.minOfOrNull {
                                        it.minCommission
                                    }
                            minFlexQiwi =
                                actualCommissionInfo.filter { it.cardType == 1 }
                                    .flatMap {
                                        it.steps ?: emptyList()
                                    }.minOfOrNull {
                                        it.minCommission
                                    }
                            // SBP is checked for blocking here, while the linked-card and Qiwi
                            // blocks are checked only in the listOfNotNull call below.
                            minFlexSBP = if (isSbpBlocked) null else
                                actualCommissionInfo.filter { it.cardType == 4 }
                                    .flatMap {
                                        it.steps ?: emptyList()
                                    }.minOfOrNull {
                                        it.minCommission
                                    }
                        }
                        // Each unblocked channel uses its flexible min, or else its fixed min, and
                        // the overall minimum wins. Example: linked card flex 30, SBP blocked,
                        // Qiwi with no flex and a fixed min of 50 gives listOf(30, 50), so 30.
                        val commission = listOfNotNull(
                            if (isLinkedCardBlocked) null else (minFlexLC
                                ?: aggregatorCommissionInfo.commissionCardMin),
                            if (isSbpBlocked) null else (minFlexSBP
                                ?: aggregatorCommissionInfo.commissionSbpCardMin),
                            if (isQiwiBlocked) null else (minFlexQiwi
                                ?: aggregatorCommissionInfo.commissionQiwiMin)
                        ).minOrNull()

                        val commissionText = getString(
                            R.string.double_width_balance_for_payment_me_progress_allowed,
                            commission?.formatAmount(
                                precision = 2,
                                currency = currencyHandler.currency
                            ),
                            currencyString
                        )
                        // Uses builder emptiness rather than index, because skipped, fully blocked
                        // entries add no line. Checking index would leave a leading newline when
                        // the first entry was skipped.
                        if (commissionBuilder.isNotEmpty()) commissionBuilder.append('\n')
                        commissionBuilder.append(commissionText)
                        // Names are appended only when there are several balances, so readers can
                        // tell the lines apart. The name is tinted black_50 and keeps its leading
                        // space.
                        if (balancesCount > 1) {
                            val balanceName = " " + balanceItem.title
                            commissionBuilder.append(balanceName)
                            commissionBuilder.applySpanToText(
                                ForegroundColorSpan(nameColor),
                                balanceName
                            )
                        }
                    }
                    // Retirement is shown even for fully blocked entries.
                    val retirementText = getString(
                        R.string.double_width_balance_for_payment_me_progress_allowed,
                        aggregatorCommissionInfo.retirement.formatAmount(
                            precision = 2,
                            currency = currencyHandler.currency
                        ),
                        currencyString
                    )
                    // Index works here since every entry appends a line.
                    if (index > 0) retirementBuilder.append('\n')
                    retirementBuilder.append(retirementText)
                    // Same name-suffix rule as for the commission lines.
                    if (balancesCount > 1) {
                        val balanceName = " " + balanceItem.title
                        retirementBuilder.append(balanceName)
                        retirementBuilder.applySpanToText(
                            ForegroundColorSpan(nameColor),
                            balanceName
                        )
                    }
                }
                // SpannedString copies the builder's text and spans into an immutable value for
                // the label.
                secondLabel.text = SpannedString(commissionBuilder)
                thirdLabel.text = SpannedString(retirementBuilder)
            }
        }
        // Replaces the adapter's items each time the list changes.
        viewModel.balances.observe(viewLifecycleOwner) { list ->
            balancesAdapter.setItems(list)
        }
        viewModel.balancesEvent.observe(viewLifecycleOwner) { balances: Event<List<Balance>> ->
            val items = balances.getContentIfNotHandled()
            if (items != null) {
                val input = BalancesWhyBottomSheetInput(balances = items)
                // The balances are wrapped in BalancesWhyBottomSheetInput and posted under
                // KEY_RESULT for listeners registered with KEY_REQUEST.
                setFragmentResult(KEY_REQUEST, bundleOf(KEY_RESULT to input))
            }
        }
    }

    /**
     * KEY_REQUEST identifies the result request, and KEY_RESULT is the bundle key for the result.
     */
    companion object {
        const val KEY_RESULT = "BalancesWhyBottomSheet_KEY_RESULT"
        const val KEY_REQUEST = "BalancesWhyBottomSheet_KEY_REQUEST"
    }
}
