/*
 * Pairs a tariff text with the list of BankTariffItem entries that Gson reads from items.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class BankTariffsResponse (
    @SerializedName("tariff_text") var tariffText: String?,
    @SerializedName("items") var items: List<BankTariffItem>
        )
