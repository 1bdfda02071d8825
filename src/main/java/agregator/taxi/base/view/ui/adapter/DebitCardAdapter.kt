/*
 * Shows debit cards as one-line rows whose text is a masked number taken from each card's
 * paymentInfo. Code outside the adapter fills cards, and the adapter never notifies itself of
 * those changes.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.data.service.model.DebitCardInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import agregator.taxi.base.R

class DebitCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById<TextView>(R.id.title)!!
    }

    val cards = ArrayList<DebitCardInfo>()
    private val maskRegex = Regex("^[0-9*]+")

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val item = cards[position]
        // split treats "||" literally, and the anchored regex needs a segment that starts with a
        // digit or *: "ab||12**34||cd" gives "12**34", and when no segment matches the row shows a
        // single space.
        val number = item.paymentInfo
                .split("||")
                .firstOrNull { it.contains(maskRegex) }
        holder.titleText.text = number ?: " "
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(2131493043, parent, false)
        return ViewHolder(view)
    }
}
