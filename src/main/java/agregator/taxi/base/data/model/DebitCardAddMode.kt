/*
 * Parcelable sealed mode telling a card form whether to add a card or change the card with a given
 * id.
 */
package agregator.taxi.base.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class DebitCardAddMode : Parcelable {
    @Parcelize
    class AddMode(val id: Int = -1) : DebitCardAddMode()
    @Parcelize
    data class ChangeMode(val id: Int) : DebitCardAddMode()
}
