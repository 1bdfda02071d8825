/*
 * Builds the navigation request that moves from ticket creation to the success destination and
 * carries the ticket under the key "ticket". The companion factory is the only way to get an
 * instance. The arguments getter checks the ticket class's interfaces when it is read and picks
 * the Bundle method to match.
 */
package agregator.taxi.base.view.ui.fragment.bills

import agregator.taxi.base.R
import agregator.taxi.base.data.service.model.TicketRideRu
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

@Suppress("ClassName")
class BillsCreateTicketFragmentDirections private constructor() {
  private data class ActionBillsCreateTicketToBillsSuccess(
    val ticket: TicketRideRu,
  ) : NavDirections {
    /**
     * Must match an action id in the navigation graph, or navigating with this object fails.
     */
    override val actionId: Int = R.id.action_bills_create_ticket_to_bills_success

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TicketRideRu::class.java)) {
          result.putParcelable("ticket", this.ticket as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TicketRideRu::class.java)) {
          result.putSerializable("ticket", this.ticket as Serializable)
        } else {
          // Raised when the arguments are read, not when the object is built.
          throw UnsupportedOperationException(TicketRideRu::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionBillsCreateTicketToBillsSuccess(ticket: TicketRideRu): NavDirections =
        ActionBillsCreateTicketToBillsSuccess(ticket)
  }
}
