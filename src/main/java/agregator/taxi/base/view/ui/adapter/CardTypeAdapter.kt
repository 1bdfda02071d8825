/*
 * Lists card types to choose from, with a hint row at position 0 because hasHint is fixed to true.
 * Adapter positions and list indexes differ by one, so getItemCount adds one and binding subtracts
 * one. The hint row calls the nullable ItemClickListener. Type rows hand the adapter and their
 * item to ClickDispatcher.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.data.model.CardType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import agregator.taxi.base.R

class CardTypeAdapter(val itemClickListener: ItemClickListener?,
                      private val items: List<CardType>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemClickListener {
        fun onTypeClick(type: CardType)
        fun onHintClick()
    }

    class TypeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById<TextView>(R.id.title)!!
    }

    class HintViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val hintText: TextView = itemView.findViewById<TextView>(2131296741)!!
        
        /**
         * The hint text is set once at creation, so binding only attaches the click listener.
         */
        init {
            hintText.setText(2131952601)
        }
    }

    private val hasHint = true

    companion object {
        /**
         * Serves as the 0 drawable id in onBindViewHolder, not as a view type.
         */
        const val defaultViewType = 0
    }

    /**
     * An empty items list still gives a count of 1, the hint row alone.
     */
    override fun getItemCount(): Int = items.size + if (hasHint) 1 else 0

    override fun getItemViewType(position: Int): Int {
        return if (hasHint && position == 0) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            2 -> {
                // Position 3 maps to items[2] because the hint takes position 0.
                val curItem = items[position - if (hasHint) 1 else 0]
                holder as TypeViewHolder
                holder.titleText.text = curItem.title
                // The icon goes on the left; a 0 for the other three sides means no drawable
                // there.
                holder.titleText.setCompoundDrawablesWithIntrinsicBounds(curItem.iconRes,
                        defaultViewType,
                        defaultViewType,
                        defaultViewType)
                holder.titleText.setOnClickListener(ClickDispatcher(6,
                        this,
                        curItem))
            }
            1 -> {
                holder as HintViewHolder
                // ButtonListener is defined nowhere; the hint row calls the listener directly.
                holder.hintText.setOnClickListener { itemClickListener?.onHintClick() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(2131493154, parent, false)
                return HintViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(2131493153, parent, false)
                return TypeViewHolder(view)
            }
            else -> throw IllegalArgumentException("View type $viewType is incorrect!")
        }
    }
}
