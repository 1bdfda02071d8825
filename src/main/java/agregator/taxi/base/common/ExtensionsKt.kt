/*
 * Kotlin extensions that change a View's enabled state or visibility only when the value differs,
 * format amounts with optional currency labels, shift a UTC LocalDateTime to the device zone, and
 * render signed integers.
 */
package agregator.taxi.base.common

import agregator.taxi.base.data.model.Currency
import agregator.taxi.base.view.ui.activity.OfdTicketActivity

import android.content.Context
import android.view.View

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

import kotlin.math.abs
import kotlin.math.roundToLong

fun View.setEnabledIfChanged(it: Boolean) {
    if (isEnabled != it) {
        isEnabled = it
    }
}

@Suppress("IMPLICIT_CAST_TO_ANY")
fun View.setVisibilityIfChanged(it: Int) {
    // Any value other than VISIBLE, GONE or INVISIBLE throws IllegalArgumentException before the
    // view is touched.
    if (it !in setOf(View.VISIBLE, View.GONE, View.INVISIBLE)) {
        throw IllegalArgumentException("It's not standard value $it !")
    }

    if (visibility != it) {
        visibility = it
    }
}

fun View.visible(condition: Boolean = true) = setVisibilityIfChanged(if (condition) View.VISIBLE else View.GONE)

fun View.gone() = setVisibilityIfChanged(View.GONE)

/**
 * Whole numbers drop the decimals, and other values are rounded in the default locale: 5.0 gives
 * "5", and 5.678 with 2 digits gives "5.68".
 */
fun Double.formatDecimal(digitsAfterDot: Int): String =
    if (this % 1 == 0.0) roundToLong().toString()
    else String.format("%.${digitsAfterDot}f", this)

fun Double.formatWithCurrencySymbol(
    currencyHandler: CurrencyHandler,
    context: OfdTicketActivity
): String = "%.2f ${currencyHandler.getCurrencyLabel(context)}".format(this)

/**
 * TNG amounts are truncated to whole units, so 99.9 shows as 99 followed by the label. Other
 * currencies use two decimals through formatDecimal.
 */
fun Double.formatCurrencyAmount(context: Context, currencyHandler: CurrencyHandler) =
    if (currencyHandler.currency == Currency.TNG) {
        "${this.toLong()}${currencyHandler.getCurrencyLabel(context)}"
    } else {
        "${this.formatDecimal(2)}${currencyHandler.getCurrencyLabel(context)}"
    }

fun Double.formatAmount(precision: Int, currency: Currency) =
    if (currency == Currency.TNG) {
        "${this.toLong()}"
    } else {
        this.formatDecimal(precision)
    }

fun LocalDateTime.toSystemZone(): LocalDateTime = LocalDateTime.from(
    atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault())
)

/**
 * Negative values get an "n" prefix instead of a minus sign: -5 gives "n5", while 0 and 7 stay as
 * they are.
 */
fun Int.toSignedString() = if (this >= 0) "$this" else "n${abs(this)}"
