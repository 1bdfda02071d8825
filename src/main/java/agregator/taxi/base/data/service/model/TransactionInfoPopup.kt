/*
 * Popup content with optional buttons and items, both mutable.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class TransactionInfoPopup(
    @SerializedName("buttons") var buttons: PopupButtons?,
    @SerializedName("items") var items: List<PopupItem>?,
) {
    /**
     * False for null or empty items; true once any item has a non-null type.
     */
    val hasActionableItems: Boolean
        get() = items.orEmpty().any { it.type != null }
}
