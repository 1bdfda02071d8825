/*
 * Defines the navigation actions leaving the card list. The rename action carries the chosen card
 * as the "card" argument in its bundle, and the add action carries no arguments. Callers obtain
 * instances only through the companion factory functions, because the outer class constructor is
 * private.
 */
package agregator.taxi.base.view.ui.fragment.card

import agregator.taxi.base.R
import agregator.taxi.base.data.model.CardUiModel
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
class CardsFragmentDirections private constructor() {
  data class ActionCardsToCardRename(
    public val card: CardUiModel.CardModel,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cards_to_card_rename

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not the runtime value, so every call takes the
        // same branch. If the class is neither Parcelable nor Serializable, reading arguments
        // throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(CardUiModel.CardModel::class.java)) {
          result.putParcelable("card", this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardUiModel.CardModel::class.java)) {
          result.putSerializable("card", this.card as Serializable)
        } else {
          throw UnsupportedOperationException(CardUiModel.CardModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionCardsToCardRename(card: CardUiModel.CardModel): NavDirections =
        ActionCardsToCardRename(card)

    /**
     * ActionOnlyNavDirections supplies an empty arguments bundle.
     */
    public fun actionCardsToCardAdding(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cards_to_card_adding)

    // Called by the click listener under this name; same action as actionCardsToCardAdding.
    public fun actionCardFragmentToAddCardFragment(): NavDirections = actionCardsToCardAdding()
  }
}
