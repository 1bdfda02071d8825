/*
 * Feeds a list of groups into recycler pages. ListAdapter diffs each new list against the old one
 * with the callback below. Each bind fills a page and hands clicks on its card to onGroupClick.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.data.model.GroupInfo
import agregator.taxi.base.databinding.ItemAutoGroupProgressItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * One page per group of the auto-group banner: the group title, the balance it is for and the
 * progress towards the next group's condition.
 */
class AutoGroupProgressAdapter(
    private val appSpecificUtils: AppSpecificUtils,
    private val onGroupClick: (GroupInfo) -> Unit,
) : ListAdapter<GroupInfo, AutoGroupProgressAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<GroupInfo>() {
        /**
         * Same aggregatorId means the same item, so a group whose other fields change is rebound
         * in place. areContentsTheSame then compares with equals.
         */
        override fun areItemsTheSame(oldItem: GroupInfo, newItem: GroupInfo): Boolean =
            oldItem.aggregatorId == newItem.aggregatorId

        override fun areContentsTheSame(oldItem: GroupInfo, newItem: GroupInfo): Boolean = oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemAutoGroupProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onGroupClick,
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ItemAutoGroupProgressItemBinding,
        private val onGroupClick: (GroupInfo) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onClick(group: GroupInfo) = onGroupClick(group)

        fun bind(group: GroupInfo) = with(binding) {
            titleText.text = group.title.orEmpty()
            subtitleText.text = group.balanceTitle
            // Missing values count as 0.0. Current 30 of target 120 gives 30 * 100 / 120 = 25, and
            // current 150 gives 125, clamped to 100. A null or zero target gives 100.
            val target = group.conditionValue ?: 0.0
            val current = group.currentValue ?: 0.0
            // Percent of the condition reached; no condition counts as reached.
            progressBar.progress = if (target > 0) (current * 100 / target).toInt().coerceIn(0, 100) else 100
            // Set on every bind, so a recycled holder's listener uses the group now shown.
            cardView.setOnClickListener { onClick(group) }
        }
    }
}
