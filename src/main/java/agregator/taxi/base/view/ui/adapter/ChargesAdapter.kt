/*
 * Shows regular charges as single-text rows, replaced all at once through setItems. Each row's
 * click is handed to ClickDispatcher together with the adapter and the charge.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.data.service.model.RegularCharge
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ChargesAdapter(val itemClickListener: ItemClickListener?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemClickListener {

        fun onChargeClick(charge: RegularCharge)

    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById<TextView>(2131296930)!!
    }

    val charges = ArrayList<RegularCharge>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<RegularCharge>) {
        // Clearing and then adding copies the caller's elements into this adapter's own list, so
        // later changes to the passed list do not reach it; an empty list leaves no rows.
        charges.clear()
        charges.addAll(items)
        // Old and new lists are not compared, so the whole list is refreshed; the lint annotation
        // above silences the warning about this.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = charges.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val item = charges[position]
        holder.titleText.text = item.name
        holder.titleText.setOnClickListener(ClickDispatcher(7,
                this,
                item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(2131493167, parent, false)
        return ViewHolder(view)
    }
}
