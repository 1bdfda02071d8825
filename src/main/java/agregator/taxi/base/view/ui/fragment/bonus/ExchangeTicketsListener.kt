/*
 * Callback that BonusesTicketsFragment implements to invalidate its current ticket source.
 */
package agregator.taxi.base.view.ui.fragment.bonus

interface ExchangeTicketsListener {
    fun invalidateTickets()
}
