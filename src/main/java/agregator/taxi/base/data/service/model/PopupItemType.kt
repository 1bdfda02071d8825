/*
 * Lists the popup entry kinds, and each constant's SerializedName gives the lowercase string that
 * Gson reads and writes.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

enum class PopupItemType {
    @SerializedName("markdown")
    MARKDOWN,
    @SerializedName("image")
    IMAGE
}
