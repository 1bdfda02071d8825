/*
 * A generic list of single text rows: the caller supplies the diff callback, how an item becomes
 * its text, and what happens when a row is tapped.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.R
import agregator.taxi.base.databinding.ItemTaxiTextBinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class TextViewAdapter<T>(
    diffUtil: DiffUtil.ItemCallback<T>,
    private val getTextFromItem: (T) -> String,
    val onClick: (T) -> Unit
) : ListAdapter<T, RecyclerView.ViewHolder>(diffUtil) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        holder as ViewHolder
        val item = getItem(pos)
        // The text and the click listener are both rebound here, so a recycled holder never keeps
        // an earlier item's text or click target.
        holder.textView.text = getTextFromItem.invoke(item)
        holder.textView.setOnClickListener {
            this.onClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_taxi_text, parent, false)
        return ViewHolder(ItemTaxiTextBinding.bind(view))
    }

    /**
     * Private, so holders only come from onCreateViewHolder, and the cast in onBindViewHolder
     * holds.
     */
    private class ViewHolder(binding: ItemTaxiTextBinding) : RecyclerView.ViewHolder(binding.root) {
        val textView: TextView = binding.textViewItem
    }
}
