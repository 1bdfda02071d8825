/*
 * Card type descriptor whose hash mixes id, title and icon resource.
 */
package agregator.taxi.base.data.model

import androidx.annotation.DrawableRes

data class CardType(
    val title: String,
    val id: Int,
    @DrawableRes val iconRes: Int,
) {

    /**
     * This matches the fields used by the generated equals, so equal instances hash alike.
     */
    override fun hashCode(): Int = (id * 31 + title.hashCode()) * 31 + iconRes

    override fun toString(): String = "CardType(id=$id, title=$title, iconRes=$iconRes)"
}
