/*
 * Gson model holding a need_oferta flag and a country code string, which it exposes as a Country
 * value.
 */
package agregator.taxi.base.data.service.model

import agregator.taxi.base.data.model.Country
import com.google.gson.annotations.SerializedName

data class CheckOffer(
    @SerializedName("need_oferta")
    val checkOffer: Int?,
    @SerializedName("country")
    private val _country: String?
) {
    /**
     * Matches the raw code exactly against enum names, so "KZ" gives KZ while null, "kz" or
     * unlisted codes give RU.
     */
    val country: Country
        get() = when (_country) {
            Country.BY.name -> Country.BY
            Country.KZ.name -> Country.KZ
            Country.RU.name -> Country.RU
            else -> Country.RU
        }
}
