package agregator.taxi.base.data.service.model

import agregator.taxi.base.data.model.CardUiModel
import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("id")
    val id: Long,
    @SerializedName("type_card_id")
    private val type: Int,
    @SerializedName("number_card")
    private val number: String,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("active")
    val active: Int,
    @SerializedName("deleted")
    val deleted: Int,
    @SerializedName("bank_title")
    private val bankTitle: String?
) {
    /**
     * Null name and bankTitle become empty strings. The number is passed on unchanged as
     * number. active and deleted keep their raw Int values.
     */
    fun toCardModel() = CardUiModel.CardModel(
        id = id,
        type = type,
        // The model masks the number itself, so the raw number goes in its number field.
        number = number,
        name = name.orEmpty(),
        active = active,
        deleted = deleted,
        bankTitle = bankTitle.orEmpty()
    )
}
