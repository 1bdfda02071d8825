/*
 * Gson request body for a card, where type and number are required but name, active and the
 * separate "number" value may be null.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class CardBody(
    @SerializedName("type_card_id")
    val type: Int,
    @SerializedName("number_card")
    val number: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("active")
    val active: Int?,
    @SerializedName("number")
    val numberSbpBank: Int?,
)
