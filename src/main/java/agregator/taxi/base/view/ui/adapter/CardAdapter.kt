/*
 * Builds rows for a card list from two layouts: view type 1 inflates a card row held by
 * ViewHolder, and view type 2 inflates an add row held by AddViewHolder. Binding an add row hides
 * its text and replaces its container's click listener. Neither listener interface declares any
 * members.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.R
import agregator.taxi.base.common.setVisibilityIfChanged
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class CardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemClickListener

    // Written for CardDropdown, which takes one; it declares no members there.
    interface EmptyCardClickListener

    /**
     * Every lookup uses !!, so a layout that lacks any of these ids fails while the holder is
     * being built, not later at bind time.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.image)!!
        val titleText: TextView = itemView.findViewById<TextView>(R.id.title)!!
        val cardNumber: TextView = itemView.findViewById<TextView>(R.id.card_number)!!
        val cardLogo: ImageView = itemView.findViewById<ImageView>(R.id.card_logo)!!
        val cardType: TextView = itemView.findViewById<TextView>(R.id.card_type)!!
        val container: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.container)!!
    }

    /**
     * The same rule applies here: both ids must exist in the inflated layout.
     */
    class AddViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val addText: TextView = itemView.findViewById<TextView>(R.id.text)!!
        val container: LinearLayout = itemView.findViewById<LinearLayout>(R.id.container)!!
    }

    companion object {
        const val defaultViewType = 0
    }

    // This adapter has no card list, so counting and binding card rows always fails.
    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun getItemViewType(position: Int): Int {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on holder.itemViewType, which RecyclerView fills from the viewType given to
        // onCreateViewHolder, so a type 2 holder here is always an AddViewHolder and the cast
        // succeeds.
        when (holder.itemViewType) {
            1 -> throw NullPointerException()
            2 -> {
                holder as AddViewHolder
                holder.addText.setVisibilityIfChanged(View.GONE)
                // The listener is set on every bind, so a recycled row never keeps a stale one.
                // ButtonListener is defined nowhere, and ItemClickListener declares nothing to call.
                holder.container.setOnClickListener {}
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only types 1 and 2 have a layout; any other value ends in an IllegalArgumentException
        // that names the type.
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(2131493152, parent, false)
                return ViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(2131493151, parent, false)
                return AddViewHolder(view)
            }
            else -> throw IllegalArgumentException("View type $viewType is incorrect!")
        }
    }
}
