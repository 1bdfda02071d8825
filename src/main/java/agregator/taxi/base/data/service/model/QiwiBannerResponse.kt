/*
 * Holds a banner payload with a promo string, stored as analyticsPromoVariant, and a list of
 * BankTariffItem entries, filled by Gson through the no-arg constructor.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class QiwiBannerResponse {
    @SerializedName("promo_text")
    var analyticsPromoVariant: String? = null
    /**
     * A response without "items" leaves this lateinit field unset, and equals, hashCode and
     * toString then throw; an empty JSON array sets it normally.
     */
    @SerializedName("items")
    lateinit var items: List<BankTariffItem>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QiwiBannerResponse) return false

        if (analyticsPromoVariant != other.analyticsPromoVariant) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = analyticsPromoVariant?.hashCode() ?: 0
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String = "QiwiBannerResponse(analyticsPromoVariant=$analyticsPromoVariant, items=$items)"
}
