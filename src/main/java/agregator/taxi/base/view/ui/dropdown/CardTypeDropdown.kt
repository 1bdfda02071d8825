/*
 * Shows a popup list of card types just under a tapped text view and as wide as that view. The
 * constructor does all the work: it inflates the layout, attaches a vertical list whose adapter
 * reports clicks back to this popup, sizes and styles the window, and shows it. A click on a type
 * or on the hint dismisses the popup first, then passes the same event to the optional listener.
 */
package agregator.taxi.base.view.ui.dropdown

import agregator.taxi.base.R
import agregator.taxi.base.data.model.CardType
import agregator.taxi.base.view.ui.adapter.CardTypeAdapter
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CardTypeDropdown(
    context: Context,
    private val listener: CardTypeAdapter.ItemClickListener?,
    private val items: List<CardType>,
    touchedView: TextView
) : PopupWindow(context), CardTypeAdapter.ItemClickListener {

    /**
     * The adapter gets this popup as its click listener, so every list click goes through
     * onTypeClick or onHintClick below.
     */
    private val adapter by lazy { CardTypeAdapter(this, items) }

    init {
        val layoutInflater = LayoutInflater.from(context)
        val contentView = layoutInflater.inflate(R.layout.dropdown_card_type, null)

        contentView.findViewById<RecyclerView>(R.id.types)!!.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = this@CardTypeDropdown.adapter
        }

        this.contentView = contentView
        this.isOutsideTouchable = true
        // Together with outside touchability, this lets a tap outside the popup dismiss it.
        this.isFocusable = true
        this.elevation = context.resources.getDimension(R.dimen.sm2)

        this.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Takes the touched view's current measured width, which is zero if that view has not been
        // laid out yet.
        val popupWidth = touchedView.width

        this.width = popupWidth
        this.setBackgroundDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.dropdown_card_types_background, null))

        // The popup's top is the view's window y plus its height plus the sm2 dimension; for
        // example, y 400, height 120 and sm2 of 16 px give 536.
        val xy = IntArray(2)
        touchedView.getLocationInWindow(xy)
        val x = xy[0]
        val y = xy[1]

        // Show the popup right below the touched view
        this.showAtLocation(
            touchedView,
            Gravity.NO_GRAVITY,
            x,
            y + touchedView.height + context.resources.getDimension(R.dimen.sm2).toInt()
        )
    }

    override fun onTypeClick(cardType: CardType) {
        dismiss()
        listener?.onTypeClick(cardType)
    }

    override fun onHintClick() {
        dismiss()
        listener?.onHintClick()
    }
}
