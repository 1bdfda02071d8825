package agregator.taxi.base.view.ui.adapter

/**
 * Rows of the balance dropdown have no click action of their own; the dropdown listens through
 * ItemClickListener.
 */
class BalanceDropdownAdapter {
    interface ItemClickListener
}
