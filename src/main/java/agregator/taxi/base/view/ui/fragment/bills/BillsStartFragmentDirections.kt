/*
 * Declares an empty class whose only member is an empty companion object.
 */
package agregator.taxi.base.view.ui.fragment.bills

class BillsStartFragmentDirections {

    companion object
}
