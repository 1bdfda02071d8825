/*
 * Declares one callback, invalidateTickets, taking no arguments and returning nothing.
 */
package agregator.taxi.base.view.ui.fragment.bonus

interface ExchangeListener {
    fun invalidateTickets()
}
