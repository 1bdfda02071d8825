/*
 * Reads the stored currency choice from shared preferences and maps it to a display symbol.
 */
package agregator.taxi.base.common

import agregator.taxi.base.R
import agregator.taxi.base.data.model.Currency
import android.content.Context
import android.content.SharedPreferences

class CurrencyHandler(private val preferences: SharedPreferences) {
    private val currencyInt = preferences.getInt("prefs_currency", Currency.RUB.ordinal)
    /**
     * The stored int is used as a Currency ordinal, so an index outside the enum range, such as 5,
     * throws and falls back to RUB.
     */
    var currency: Currency = try {
        Currency.values()[currencyInt]
    } catch (e: Exception) {
        Currency.RUB
    }

    fun getCurrencyLabel(context: Context) = when (currency) {
        Currency.RUB -> context.getString(R.string.rub_symbol)
        Currency.TNG -> context.getString(R.string.tng_symbol)
        // Only the BYN symbol gets a leading space.
        Currency.BYN -> " " + context.getString(R.string.byn_symbol)
    }
}
