package agregator.taxi.base.view.ui.util.header

/**
 * Gives the sticky-header layout manager the adapter's items and tells which positions are headers.
 */
interface AdapterDataProvider {
    fun getItems(): List<*>

    fun isDateHeader(position: Int): Boolean
}
