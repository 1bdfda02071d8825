/*
 * Holds the code confirmation route data for the withdraw code confirmation screen and rebuilds it
 * from either a SavedStateHandle or a fragment argument Bundle, both keyed by "data". Both readers
 * throw when the value is absent or null, so the single property is always non-null once an
 * instance exists.
 */
package agregator.taxi.base.view.ui.fragment.withdraw

import agregator.taxi.base.data.model.withdraw.WithdrawDataRoute
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class WithdrawCodeConfirmationFragmentArgs(
    val data: WithdrawDataRoute.CodeConfirmation
) : NavArgs {

    /**
     * fromSavedStateHandle uses requireNotNull, which throws IllegalArgumentException with the
     * same message whether the key is absent or holds null; fromBundle below reports those two
     * cases separately.
     */
    companion object {
        // The view models read the arguments from their SavedStateHandle; this reader was missing.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WithdrawCodeConfirmationFragmentArgs =
            WithdrawCodeConfirmationFragmentArgs(requireNotNull(savedStateHandle.get<WithdrawDataRoute.CodeConfirmation>("data")) { "Required argument \"data\" is missing" })

        @JvmStatic
        fun fromBundle(bundle: Bundle): WithdrawCodeConfirmationFragmentArgs {
            // The class loader is set before any read so that unparcelling can resolve the app's
            // own route class.
            bundle.classLoader = WithdrawCodeConfirmationFragmentArgs::class.java.classLoader
            if (bundle.containsKey("data")) {
                // This type check runs at runtime: if CodeConfirmation is neither Parcelable nor
                // Serializable, an UnsupportedOperationException is thrown even though the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(WithdrawDataRoute.CodeConfirmation::class.java) || Serializable::class.java.isAssignableFrom(
                        WithdrawDataRoute.CodeConfirmation::class.java)) {
                    // A present key holding null is its own error, distinct from the missing-key
                    // case handled by the outer else.
                    val data = bundle["data"] as WithdrawDataRoute.CodeConfirmation?
                        ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                    return WithdrawCodeConfirmationFragmentArgs(data)
                } else throw UnsupportedOperationException(WithdrawDataRoute.CodeConfirmation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
        }
    }
}
