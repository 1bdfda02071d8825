/*
 * Gson model pairing a numeric card type id with its name.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class CardTypeDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
