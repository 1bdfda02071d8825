/*
 * Observer that turns each posted value into UI work on one of five fragments, picked by the
 * integer type given at construction. Type 0 fills a RegularChargeDetailFragment's fields from a
 * RegularCharge, and 1 opens charge creation from RegularChargesFragment. Type 2 opens an FAQ page
 * from SupportFragment and re-enables the button SupportClickListener disabled, 3 opens a sign-in
 * help detail from SupportSignInFragment, and any other value opens a tariff limits request. The
 * fragment must be the class its type expects and the data the shape that branch casts to, or the
 * casts throw ClassCastException.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.bank.taxi.data.net.common.DateTimeFormatterUtils
import agregator.taxi.base.R
import agregator.taxi.base.common.formatDecimal
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.common.setEnabledIfChanged
import agregator.taxi.base.common.toSystemZone
import agregator.taxi.base.data.service.model.RegularCharge
import agregator.taxi.base.databinding.FragmentRegularChargeDetailBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import kotlin.math.sign

/**
 * type selects the branch in onChanged and never changes, so one instance serves one fragment and
 * one purpose.
 */
class FragmentDataObserver(private val type: Int, private val fragment: Fragment) :
    Observer<Any> {

    /**
     * Each emission repeats its branch in full, so a re-delivered value fills the views again or
     * calls the navigation again.
     */
    override fun onChanged(data: Any) {
        when (type) {
            0 -> {
                (fragment as RegularChargeDetailFragment).apply {
                    // date shows the begin date, time the status and type the period.
                    (binding as FragmentRegularChargeDetailBinding).apply {
                        // Smart cast: from here on data is a RegularCharge, and any other payload
                        // throws ClassCastException.
                        data as RegularCharge
                        amount.setText(data.periodicSum.formatDecimal(2))
                        amountBookkepping.setText(data.totalSum.formatDecimal(2))
                        details.setText(data.leftSum.formatDecimal(2))

                        // ZonedDateTime.now() reads the clock in the system default zone, so
                        // nowUtc holds local wall time and localUtc is that same instant expressed
                        // in UTC.
                        val nowUtc = ZonedDateTime.now()
                        val localUtc =
                            nowUtc.toLocalDateTime().atZone(ZoneId.systemDefault())
                                .withZoneSameInstant(ZoneOffset.UTC)
                        // Sign of the date difference between the current zone and UTC
                        val dayShift = when {
                            // Example: in a UTC+3 zone at 01:00 on day 100, UTC is 22:00 on day
                            // 99, so the difference of 1 gives dayShift 1; in a UTC-5 zone at
                            // 22:00 on day 100, UTC is already day 101, giving -1.
                            nowUtc.year == localUtc.year -> {
                                sign((nowUtc.dayOfYear - localUtc.dayOfYear).toDouble())
                            }
                            else -> {
                                // Across a year boundary, dayOfYear would compare 1 with 365, so
                                // the year difference gives the sign instead: local 1 January
                                // 01:00 at UTC+3 against UTC 31 December yields 1.
                                sign((nowUtc.year - localUtc.year).toDouble())
                            }
                        }.toInt()
                        // The stored begin date is moved by at most one day in the direction of
                        // dayShift before formatting; a null date shows the not-set text instead.
                        val feeText = data.beginDate.date?.let {
                            val shiftedDate = when (dayShift) {
                                1 -> it.plusDays(1)
                                -1 -> it.minusDays(1)
                                else -> it
                            }
                            dateFormatter.format(shiftedDate)
                        } ?: fragment.getString(R.string.periodic_charges_not_set)

                        feeText.let {
                            this.date.setText(it)

                        }

                        // The stored time has no date, so it is anchored to today's date, passed
                        // to toSystemZone and formatted with timeFormatter into the "until"
                        // string; a null time shows the not-set text.
                        val statusText = data.timeUTC.timeUTC?.let {
                            val localTime = it.atDate(LocalDate.now()).toSystemZone()
                            fragment.getString(
                                R.string.periodic_charges_status_until,
                                timeFormatter.format(localTime)
                            )
                        } ?: fragment.getString(R.string.periodic_charges_not_set)
                        statusText.let {
                            this.time.setText(it)
                        }


                        // Only payPeriod 0, 1 and 2 set the period text; any other value leaves
                        // the view showing what it held before.
                        when (data.payPeriod) {
                            0 -> {
                                // Inside these apply blocks, type resolves to the binding's type
                                // view and not to this observer's type field, which only the outer
                                // when reads.
                                type.setText(
                                    fragment.getString(
                                        R.string.periodic_charges_total_periodic_days,
                                        data.payRange,
                                        fragment.resources.getQuantityString(
                                            R.plurals.summary_day_count,
                                            data.payRange
                                        )
                                    )
                                )
                            }
                            // payRange is a DayOfWeek number from 1 (Monday) to 7 (Sunday).
                            // Clamping payRange keeps DayOfWeek.of from throwing, and dayShift is
                            // then added with wrapping: 7 + 1 is Monday and 1 - 1 is Sunday.
                            1 -> {
                                // The weekday gets the same dayShift as the begin date, e.g. a
                                // stored 3 (Wednesday) with dayShift -1 shows Tuesday.
                                type.setText(
                                    fragment.getString(
                                        R.string.periodic_charges_total_periodic_weekday,
                                        DayOfWeek.of(
                                            data.payRange.coerceIn(
                                                DayOfWeek.MONDAY.value,
                                                DayOfWeek.SUNDAY.value
                                            )
                                        ).plus(dayShift.toLong()).let {
                                            // nextOrSame returns a date on that same weekday, so
                                            // the name shown is the shifted day's name in
                                            // DateTimeFormatterUtils.locale.
                                            nowUtc.with(TemporalAdjusters.nextOrSame(it)).dayOfWeek.getDisplayName(
                                                TextStyle.FULL,
                                                DateTimeFormatterUtils.locale.value
                                            )
                                        }
                                    )
                                )
                            }
                            // For payPeriod 2, payRange goes into the text unchanged as a day of
                            // the month, with no clamping and no dayShift.
                            2 -> {
                                type.setText(
                                    fragment.getString(
                                        R.string.periodic_charges_total_periodic_day_of_month,
                                        data.payRange
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // The posted value is not read; every emission navigates from RegularChargesFragment
            // to periodic charge creation.
            1 -> {
                (fragment as RegularChargesFragment)
                    .let {
                        val directions = RegularChargesFragmentDirections
                            .actionPeriodicChargesToCreatePeriodicCharges()
                        it.findNavController().navigateSafely(directions)
                    }
            }
            2 -> {
                (fragment as SupportFragment).apply {
                    // Destructures a Pair and keeps only its first element; the list that
                    // SupportClickListener posts is not read here.
                    val (id, _) = data as Pair<*, *>
                    // The id is passed on as the same mode number and re-enables the button
                    // SupportClickListener disabled for it: 1 fifthItem, 2 secondItem, 3
                    // firstItem, 4 fourthItem, 5 thirdItem, 6 sixthItem. Any other id does
                    // nothing, so no button is re-enabled.
                    when ((id as Number).toInt()) {
                        1 -> {
                            // args.support goes unchanged to every FAQ destination.
                            val args = viewModel.args
                            findNavController().navigateSafely(
                                SupportFragmentDirections.actionSupportToFaqQuestion(
                                    mode = 1,
                                    support = args.support
                                )
                            )
                            binding.fifthItem.setEnabledIfChanged(true)
                        }
                        2 -> {
                            val args = viewModel.args
                            findNavController().navigateSafely(
                                SupportFragmentDirections.actionSupportToFaqQuestion(
                                    mode = 2,
                                    support = args.support
                                )
                            )
                            binding.secondItem.setEnabledIfChanged(true)
                        }
                        3 -> {
                            val args = viewModel.args
                            findNavController().navigateSafely(
                                SupportFragmentDirections.actionSupportToFaqQuestion(
                                    mode = 3,
                                    support = args.support
                                )
                            )
                            binding.firstItem.setEnabledIfChanged(true)
                        }
                        4 -> {
                            val args = viewModel.args
                            findNavController().navigateSafely(
                                SupportFragmentDirections.actionSupportToFaqQuestion(
                                    mode = 4,
                                    support = args.support
                                )
                            )
                            binding.fourthItem.setEnabledIfChanged(true)
                        }
                        5 -> {
                            val args = viewModel.args
                            findNavController().navigateSafely(
                                SupportFragmentDirections.actionSupportToFaqQuestion(
                                    mode = 5,
                                    support = args.support
                                )
                            )
                            binding.thirdItem.setEnabledIfChanged(true)
                        }
                        6 -> {
                            val args = viewModel.args
                            findNavController().navigateSafely(
                                SupportFragmentDirections.actionSupportToFaqQuestion(
                                    mode = 6,
                                    support = args.support
                                )
                            )
                            binding.sixthItem.setEnabledIfChanged(true)
                        }
                    }
                }
            }
            3 -> {
                (fragment as SupportSignInFragment).apply {
                    // Throws ClassCastException if data is not an Int.
                    val itemId = data as Int
                    // Only ids 11, 12, 21 and 22 act; each enables its item and opens a
                    // SupportSignInDetailFragment built with that same id, and other ids are
                    // ignored.
                    when (itemId) {
                        11 -> {
                            binding.group1Item1.setEnabledIfChanged(true)
                            // navigation must be non-null here; otherwise the !! throws
                            // NullPointerException after the item was already enabled.
                            navigation!!.openSupportSignInDetail(
                                SupportSignInDetailFragment.newInstance(11)
                            )
                        }
                        12 -> {
                            binding.group1Item2.setEnabledIfChanged(true)
                            navigation!!.openSupportSignInDetail(
                                SupportSignInDetailFragment.newInstance(12)
                            )
                        }
                        21 -> {
                            binding.group2Item1.setEnabledIfChanged(true)
                            navigation!!.openSupportSignInDetail(
                                SupportSignInDetailFragment.newInstance(21)
                            )
                        }
                        22 -> {
                            binding.group2Item2.setEnabledIfChanged(true)
                            navigation!!.openSupportSignInDetail(
                                SupportSignInDetailFragment.newInstance(22)
                            )
                        }
                    }
                }
            }
            else -> {
                (fragment as TariffLimitsFragment).apply {
                    // Any type outside 0 to 3, negative ones included, lands here and ignores the
                    // posted data.
                    findNavController().navigateSafely(
                        TariffLimitsFragmentDirections.actionTariffLimitsToTariffLimitsRequest()
                    )
                }
            }
        }
    }
}
