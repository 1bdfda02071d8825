/*
 * Supported countries, each holding its two-letter code as a string.
 */
package agregator.taxi.base.data.model

import androidx.annotation.Keep

@Keep
enum class Country(val value: String) {
    RU("RU"),
    KZ("KZ"),
    BY("BY"),

    ;

    fun isKZ(): Boolean = this == KZ

    companion object
}
