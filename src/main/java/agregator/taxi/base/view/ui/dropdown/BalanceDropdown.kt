/*
 * Declares a popup window over a list of strings, tied to a touched text view, that is also its
 * adapter's item click listener.
 */
package agregator.taxi.base.view.ui.dropdown

import agregator.taxi.base.view.ui.adapter.BalanceDropdownAdapter
import android.content.Context
import android.widget.PopupWindow
import android.widget.TextView

class BalanceDropdown(
    context: Context,
    listener: BalanceDropdownAdapter.ItemClickListener?,
    items: List<String>,
    touchedView: TextView
) : PopupWindow(), BalanceDropdownAdapter.ItemClickListener
