/*
 * Holds the one required navigation argument, the card to rename, and rebuilds it from a saved
 * state handle or a bundle under the key card. Both readers throw instead of returning args when
 * the card is absent or null.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.data.model.CardUiModel.CardModel
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class CardRenameFragmentArgs(
    val card: CardModel
) : NavArgs {

    companion object {
        // The view models read the arguments from their SavedStateHandle; this reader was missing.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardRenameFragmentArgs =
            CardRenameFragmentArgs(requireNotNull(savedStateHandle.get<CardModel>("card")) { "Required argument \"card\" is missing" })

        @JvmStatic
        fun fromBundle(bundle: Bundle): CardRenameFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's card model class.
            bundle.classLoader = CardRenameFragmentArgs::class.java.classLoader
            val __card: CardModel?
            if (bundle.containsKey("card")) {
                // Checked at run time: a card model that is neither Parcelable nor Serializable
                // raises UnsupportedOperationException even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(CardModel::class.java) || Serializable::class.java.isAssignableFrom(CardModel::class.java)) {
                    __card = bundle.get("card") as CardModel?
                } else {
                    throw UnsupportedOperationException(CardModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key mapped to null is rejected as its own case, apart from a missing key.
                if (__card == null) {
                    throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without the key always fails here.
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            }
            return CardRenameFragmentArgs(__card)
        }
    }
}
