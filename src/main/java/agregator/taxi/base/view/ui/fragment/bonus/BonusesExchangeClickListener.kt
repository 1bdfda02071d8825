/*
 * Routes clicks on the exchange bottom sheet to its view model, with the integer action code fixed
 * when the listener is built. Codes 2 and 3 step the ticket quantity down or up within
 * 1..availableTickets, and code 4 jumps straight to the maximum. Each of these three codes then
 * recomputes three observable flags from the new quantity. Code 1 starts a load, 0 dismisses the
 * sheet, and any other code goes to the view model's exchange handler.
 */
package agregator.taxi.base.view.ui.fragment.bonus

import agregator.taxi.base.data.model.ContentState
import android.view.View

class BonusesExchangeClickListener(private val sheet: BonusesExchangeBottomSheet, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?): Unit = when (action) {
        defaultIndex -> sheet.dismiss()
        exchangeIndex -> sheet.run {
            // A load is skipped while the state is LOADING, so repeated taps start no second load
            // until the current one ends.
            if (viewModel.contentState.value != ContentState.LOADING) viewModel.load()
        }
        lowerIndex -> sheet.run {
            val value = viewModel.ticketQuantity.value
            // The floor is 1. With availableTickets 3 and quantity 2, stepping down gives 1, so
            // ticketNoteHidden becomes false while multipleTickets and notSingleTicket become
            // true.
            if (value > 1) viewModel.run {
                val newValue = value - 1
                ticketQuantity.value = newValue
                ticketNoteHidden.set(newValue != 1)
                multipleTickets.set(newValue < availableTickets)
                notSingleTicket.set(newValue != availableTickets)
            }
        }
        upperIndex -> sheet.run {
            val value = viewModel.ticketQuantity.value
            // The ceiling is availableTickets. With quantity 2 of 3, stepping up gives 3, so
            // ticketNoteHidden becomes true while multipleTickets and notSingleTicket become
            // false.
            if (value < viewModel.availableTickets) viewModel.run {
                val newValue = value + 1
                ticketQuantity.value = newValue
                ticketNoteHidden.set(newValue != 1)
                multipleTickets.set(newValue < availableTickets)
                notSingleTicket.set(newValue != availableTickets)
            }
        }
        noteIndex -> sheet.run {
            viewModel.run {
                val quantity = viewModel.ticketQuantity.value
                val maxTickets = availableTickets
                // When availableTickets is zero or negative, nothing changes.
                if (maxTickets > 0) {
                    ticketQuantity.value = maxTickets
                    ticketNoteHidden.set(maxTickets != 1)
                    multipleTickets.set(false)
                    notSingleTicket.set(false)
                }
            }
        }
        else -> sheet.viewModel.onExchangeButtonClicked()
    }

    /**
     * A code outside 0..4 falls through to the exchange handler.
     */
    companion object {
        const val defaultIndex = 0
        const val exchangeIndex = 1
        const val lowerIndex = 2
        const val upperIndex = 3
        const val noteIndex = 4
    }
}
