/*
 * Declares a popup window over a list of card models, tied to a touched text view, taking an item
 * listener and an empty-card listener and handling item clicks itself.
 */
package agregator.taxi.base.view.ui.dropdown

import agregator.taxi.base.data.model.CardUiModel.CardModel
import agregator.taxi.base.view.ui.adapter.CardAdapter
import android.content.Context
import android.widget.PopupWindow
import android.widget.TextView

class CardDropdown (
    context: Context,
    listener: CardAdapter.ItemClickListener?,
    items: List<CardModel>,
    emptyCardClickListener: CardAdapter.EmptyCardClickListener,
    touchedView: TextView
) : PopupWindow(), CardAdapter.ItemClickListener
