/*
 * Holds the ticket the bills success screen needs and rebuilds it from either a Bundle or a
 * SavedStateHandle. Both factories throw IllegalArgumentException when the ticket is absent or
 * null, so every instance they build holds a ticket.
 */
package agregator.taxi.base.view.ui.fragment.bills

import agregator.taxi.base.data.service.model.TicketRideRu
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class BillsSuccessFragmentArgs(
    val ticket: TicketRideRu
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillsSuccessFragmentArgs {
            // Sets the class loader so the bundle can unmarshal the app's own ticket class.
            bundle.setClassLoader(BillsSuccessFragmentArgs::class.java.classLoader)
            val __ticket : TicketRideRu?
            if (bundle.containsKey("ticket")) {
                // Checks the class itself, not the value: if TicketRideRu is neither Parcelable
                // nor Serializable, reading fails even when a ticket is present.
                if (Parcelable::class.java.isAssignableFrom(TicketRideRu::class.java) ||
                        Serializable::class.java.isAssignableFrom(TicketRideRu::class.java)) {
                    __ticket = bundle.get("ticket") as TicketRideRu?
                } else {
                    throw UnsupportedOperationException(TicketRideRu::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key.
                if (__ticket == null) {
                    throw IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue")
            }
            return BillsSuccessFragmentArgs(__ticket)
        }

        // The view model reads the ticket from its SavedStateHandle.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillsSuccessFragmentArgs {
            // Here a missing key and a null value both end in the same missing-argument error.
            val __ticket : TicketRideRu? = savedStateHandle.get<TicketRideRu>("ticket")
            if (__ticket == null) {
                throw IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue")
            }
            return BillsSuccessFragmentArgs(__ticket)
        }
    }
}
