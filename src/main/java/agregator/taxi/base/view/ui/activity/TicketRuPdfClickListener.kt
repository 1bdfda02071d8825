/*
 * Handles TicketRuPdfActivity buttons: mode 0 triggers a back press, and any other mode reloads
 * the offer file through the current view model value.
 */
package agregator.taxi.base.view.ui.activity

import android.view.View

class TicketRuPdfClickListener(private val activity: TicketRuPdfActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                activity.viewModel.value.loadOfferFile()
            }
        }
    }
}
