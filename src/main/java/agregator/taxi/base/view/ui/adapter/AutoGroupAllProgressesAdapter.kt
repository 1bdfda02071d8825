/*
 * Lays out pages of group progress, where each outer item is a whole list of groups shown in a
 * nested, snapping list with a dots indicator. The outer diff treats every position as the same
 * item and compares group lists element by element, so a changed list rebinds its holder in place.
 * Each holder owns one inner adapter that feeds both the nested list and the indicator, and taps
 * on a group go out through the shared callback.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.data.model.GroupInfo
import agregator.taxi.base.databinding.ItemAutoGroupProgressBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class AutoGroupAllProgressesAdapter(
    private val appSpecificUtils: AppSpecificUtils,
    private val onGroupClick: (GroupInfo) -> Unit
) : ListAdapter<List<GroupInfo>, AutoGroupAllProgressesAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<List<GroupInfo>>() {
        /**
         * Returning true for every pair keeps positions stable, so a changed group list is
         * reported as a content change at its position instead of as a removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: List<GroupInfo>, newItem: List<GroupInfo>): Boolean = true

        override fun areContentsTheSame(oldItem: List<GroupInfo>, newItem: List<GroupInfo>): Boolean =
            oldItem.toTypedArray() contentDeepEquals newItem.toTypedArray()
    }
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(
        binding = ItemAutoGroupProgressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        appSpecificUtils = appSpecificUtils,
        onGroupClick = onGroupClick
    )

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bindData(getItem(position))
    }

    class ViewHolder(
        private val binding: ItemAutoGroupProgressBinding,
        private val appSpecificUtils: AppSpecificUtils,
        private val onGroupClick: (GroupInfo) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private val snapHelper = PagerSnapHelper()

        private val adapter = lazy {
            AutoGroupProgressAdapter(
                appSpecificUtils = appSpecificUtils,
                onGroupClick = onGroupClick
            )
        }

        init {
            with(binding.itemList) {
                adapter = this@ViewHolder.adapter.value
                snapHelper.attachToRecyclerView(this)
            }
            with(binding.dotsIndicator) {
                attachToRecyclerView(binding.itemList, snapHelper)
                // The indicator observes the same inner adapter instance that the list uses,
                // because the lazy value is created only once, so its dots follow every submitted
                // list.
                adapter.value.registerAdapterDataObserver(adapterDataObserver)
            }
        }

        fun bindData(data: List<GroupInfo>) {
            adapter.value.submitList(data)

            with(binding.dotsIndicator) {
                // With one group or none there is nothing to page through, so the dots are hidden.
                visibility = if (data.size > 1) View.VISIBLE else View.GONE
            }
        }
    }
}
