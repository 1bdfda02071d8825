/*
 * One observer type serves three LiveData streams of the tariff limit detail screen, and the index
 * given at construction says which stream it listens to. Index 0 expects a Balance and sets the
 * toolbar title. Index 1 expects AggregatorCommissionInfo and fills the limit, commission, payout
 * day and cashout time fields, showing or hiding card groups by currency. Any other index expects
 * a State and switches the progress bar, divider and error view. Each value is cast with as, so a
 * stream paired with the wrong index throws ClassCastException instead of being ignored.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R.string
import agregator.taxi.base.common.State
import agregator.taxi.base.common.formatDecimal
import agregator.taxi.base.common.setVisibilityIfChanged
import agregator.taxi.base.common.DateUtils
import agregator.taxi.base.data.model.Currency
import agregator.taxi.base.data.service.model.AggregatorCommissionInfo
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.data.service.model.FlexibleCommission
import agregator.taxi.base.databinding.FragmentTariffLimitsDetailBinding

import android.view.View

import androidx.lifecycle.Observer

class TariffLimitsDetailObserver(
    private val fragment: TariffLimitsDetailFragment,
    private val index: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when(index) {
            0 -> {
                value as Balance
                // The fragment's binding is typed ViewBinding, so the views are cast to
                // FragmentTariffLimitsDetailBinding here and below.
                (fragment.binding as FragmentTariffLimitsDetailBinding).toolbar.text = value.title
            }
            1 -> {
                value as AggregatorCommissionInfo
                with (value.aggregator) {
                    // This label is used only by the fixed-pattern fallbacks below; the per-step
                    // lines look the label up again for every step.
                    val currencyLabel: String = fragment.currencyHandler.getCurrencyLabel(fragment.requireContext())
                    with(fragment.binding as FragmentTariffLimitsDetailBinding) {
                        // Retirement and maximum limits are shown with two decimals, while the
                        // commission texts below use one.
                        text7.text = retirement.formatDecimal(2)
                        text2.text = maximum.formatDecimal(2)
                        val context = fragment.requireContext()
                        // A null commissions list becomes empty, so all three lookups yield null
                        // and each text falls back to the fixed commission fields.
                        val grid = value.flexibleCommissionsInfo.commissions.orEmpty()
                        // The first entry of each card type counts only while it is active and has steps
                        val cardCommission: FlexibleCommission? = grid.firstOrNull { it.cardType == 2 }
                            ?.takeIf { it.activeStatus == 1 && it.steps.orEmpty().isNotEmpty() }
                        val qiwiCommission: FlexibleCommission? = grid.firstOrNull { it.cardType == 1 }
                            ?.takeIf { it.activeStatus == 1 && it.steps.orEmpty().isNotEmpty() }
                        val sbpCommission: FlexibleCommission? = grid.firstOrNull { it.cardType == 4 }
                            ?.takeIf { it.activeStatus == 1 && it.steps.orEmpty().isNotEmpty() }

                        // Three outcomes. If there is no usable flexible entry and both fixed card
                        // values are 0.0, the text is nothing found. If there is an active entry
                        // with steps, each step becomes one line and the lines are joined with
                        // newlines, so two steps give two lines. Otherwise, say with
                        // commissionCard 0.0 and commissionCardMin 5.0, the concrete card pattern
                        // is filled with both values at one decimal. The takeIf on cardCommission
                        // matters: without it a null entry would join an empty list to an empty
                        // string, and the fallback would never be reached.
                        titleText.text =
                            if (cardCommission == null && commissionCard == 0.0 && commissionCardMin == 0.0)
                                fragment.getString(string.label_nothing_found)
                            else cardCommission?.steps.orEmpty().takeIf { cardCommission != null }?.joinToString("\n") { step ->
                                context.getString(string.label_commission_step, step.commission?.let { it.formatDecimal(1) }, step.minCommission?.let { it.formatDecimal(1) }, fragment.currencyHandler.getCurrencyLabel(context))
                            } ?: fragment.getString(
                                string.balance_limit_concrete_card_pattern,
                                commissionCard.formatDecimal(1),
                                commissionCardMin.formatDecimal(1),
                                currencyLabel
                            )

                        // The same three-way choice as for the card text, built from the Qiwi
                        // entry and the commissionQiwi fields.
                        text6.text =
                            if (qiwiCommission == null && commissionQiwi == 0.0 && commissionQiwiMin == 0.0)
                                fragment.getString(string.label_nothing_found)
                            else qiwiCommission?.steps.orEmpty().takeIf { qiwiCommission != null }?.joinToString("\n") { step ->
                                context.getString(string.label_commission_step, step.commission?.let { it.formatDecimal(1) }, step.minCommission?.let { it.formatDecimal(1) }, fragment.currencyHandler.getCurrencyLabel(context))
                            } ?: fragment.getString(
                                string.balance_limit_concrete_card_pattern,
                                commissionQiwi.formatDecimal(1),
                                commissionQiwiMin.formatDecimal(1),
                                currencyLabel
                            )

                        // The same three-way choice again, built from the SBP entry and the
                        // commissionSbpCard fields.
                        text8.text =
                            if (sbpCommission == null && commissionSbpCard == 0.0 && commissionSbpCardMin == 0.0)
                                fragment.getString(string.label_nothing_found)
                            else sbpCommission?.steps.orEmpty().takeIf { sbpCommission != null }?.joinToString("\n") { step ->
                                context.getString(string.label_commission_step, step.commission?.let { it.formatDecimal(1) }, step.minCommission?.let { it.formatDecimal(1) }, fragment.currencyHandler.getCurrencyLabel(context))
                            } ?: fragment.getString(
                                string.balance_limit_concrete_card_pattern,
                                commissionSbpCard.formatDecimal(1),
                                commissionSbpCardMin.formatDecimal(1),
                                currencyLabel
                            )
                        // Only the Qiwi and SBP groups are toggled; the card group is never
                        // touched here. Any other currency leaves both groups as they were.
                        // The Qiwi and SBP card groups are group2 and group3 in this binding.
                        when(fragment.currencyHandler.currency) {
                            // RUB hides the Qiwi group and shows the SBP group.
                            Currency.RUB -> {
                                group2.visibility = View.GONE
                                group3.visibility = View.VISIBLE
                            }
                            // TNG does the reverse: Qiwi is shown and SBP is hidden.
                            Currency.TNG -> {
                                group2.visibility = View.VISIBLE
                                group3.visibility = View.GONE
                            }
                            // BYN hides both groups and leaves only the card commission visible.
                            Currency.BYN -> {
                                group2.visibility = View.GONE
                                group3.visibility = View.GONE
                            }
                            else -> {}
                        }

                        // Single-payout minimum and maximum are shown with two decimals.
                        text3.text = onceMinimum.formatDecimal(2)
                        text1.text = onceMaximum.formatDecimal(2)
                        // Null payDays is parsed as an empty string, and the resulting integer
                        // list is turned into a weekday text.
                        val payDayList = DateUtils.parseIntList(payDays.orEmpty())
                        text4.text = DateUtils.convertWeekArrayToString(fragment.requireContext(), payDayList)
                        // Null start or end times become empty strings. parkZone is passed between
                        // them, and both times are formatted with the HH:mm pattern.
                        text5.text = DateUtils.formatTimeRange(cashoutTimeStart.orEmpty(), parkZone, cashoutTimeEnd.orEmpty(), "HH:mm")
                    }
                }
            }
            else -> {
                value as State
                // This binding has no progress background or error group; the divider takes the
                // background's place and the error view is the fragment's layoutErrorBinding.

                when (value) {
                    is State.Loading -> {
                        (fragment.binding as FragmentTariffLimitsDetailBinding).apply {
                            // Loading shows the divider and progress bar and hides any earlier
                            // error.
                            divider.visibility = View.VISIBLE
                            progressBar.setVisibilityIfChanged(View.VISIBLE)
                            // layoutErrorBinding must be set before any State arrives, since the
                            // !! throws NullPointerException when it is null; the same holds in
                            // the branches below.
                            fragment.layoutErrorBinding!!.root.setVisibilityIfChanged(View.GONE)
                        }
                    }
                    is State.Loaded -> {
                        (fragment.binding as FragmentTariffLimitsDetailBinding).apply {
                            // Loaded hides the divider, progress bar and error view, leaving only
                            // the content.
                            divider.visibility = View.GONE
                            progressBar.setVisibilityIfChanged(View.GONE)
                            fragment.layoutErrorBinding!!.root.setVisibilityIfChanged(View.GONE)
                        }
                    }
                    is State.Error -> {
                        (fragment.binding as FragmentTariffLimitsDetailBinding).apply {
                            // Error keeps the divider visible behind the error view and stops the
                            // progress bar.
                            divider.visibility = View.VISIBLE
                            progressBar.setVisibilityIfChanged(View.GONE)
                            fragment.layoutErrorBinding!!.root.setVisibilityIfChanged(View.VISIBLE)
                        }
                    }
                }
            }
        }
    }
}
