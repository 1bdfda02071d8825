/*
 * Supplies a single header row whose empty-state text is shown or hidden by the emptyVisible flag.
 * The row count is fixed at one, so the submitted list has no effect on what is displayed.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.R
import agregator.taxi.base.databinding.ItemReferralHeaderBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class ReferralsHeaderAdapter: ListAdapter<Unit, ReferralsHeaderAdapter.ViewHolder>(
    object: DiffUtil.ItemCallback<Unit>() {
        override fun areItemsTheSame(oldItem: Unit, newItem: Unit) = true
        override fun areContentsTheSame(oldItem: Unit, newItem: Unit) = false

    }
) {
    class ViewHolder(val binding: ItemReferralHeaderBinding): RecyclerView.ViewHolder(binding.root)

    // Read only in onBindViewHolder, so setting it does not change the row until the row is bound
    // again.
    var emptyVisible = false

    // Always one row, even if no list was ever submitted.
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_referral_header, parent, false)
        return ViewHolder(ItemReferralHeaderBinding.bind(view))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.textEmpty.isVisible = emptyVisible
    }
}
