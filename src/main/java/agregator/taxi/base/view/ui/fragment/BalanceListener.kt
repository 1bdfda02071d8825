/*
 * Declares an empty interface, with no methods for implementers to provide.
 */
package agregator.taxi.base.view.ui.fragment

interface BalanceListener
