/*
 * Shows popup items either as markdown text rendered by Markwon or as an image view, chosen for
 * each item by its type. Items arrive through submitList on the ListAdapter base. Each bind sets
 * the visibility of both views, so a holder reused across types shows only the view for its new
 * item.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.data.service.model.PopupItem
import agregator.taxi.base.data.service.model.PopupItemType
import agregator.taxi.base.databinding.ItemTransactionPopupItemBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.noties.markwon.Markwon

class TransactionPopupItemAdapter(
    private val markWon: Markwon
) : ListAdapter<PopupItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<PopupItem>() {
        override fun areItemsTheSame(oldItem: PopupItem, newItem: PopupItem): Boolean {
            // Items match only when fully equal, so any change to an item is diffed as a removal
            // plus an insertion instead of an in-place update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PopupItem, newItem: PopupItem): Boolean {
            return oldItem == newItem
        }
    }
) {
    private class ViewHolder(
        val binding: ItemTransactionPopupItemBinding,
        val markWon: Markwon
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val data = getItem(position)
        holder.binding.apply {
            when (data.type) {
                PopupItemType.MARKDOWN -> {
                    // setMarkdown parses the value and sets the result on textTitle.
                    markWon.setMarkdown(
                        textTitle,
                        data.value.orEmpty()
                    )
                    textTitle.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                }
                PopupItemType.IMAGE -> {
                    textTitle.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                }
                else -> {
                    textTitle.visibility = View.GONE
                    imageView.visibility = View.GONE

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            binding = ItemTransactionPopupItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            markWon = markWon
        )
    }
}
