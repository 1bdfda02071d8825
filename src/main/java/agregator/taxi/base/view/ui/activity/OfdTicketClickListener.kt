/*
 * Click handler for OfdTicketActivity buttons: mode 0 sends a back press through the back-press
 * dispatcher, and any other mode asks the view model to fetch the ticket again.
 */
package agregator.taxi.base.view.ui.activity

import android.view.View

class OfdTicketClickListener(private val activity: OfdTicketActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // The retry refetches the ticket.
                activity.viewModel.fetchTicket()
            }
        }
    }
}
