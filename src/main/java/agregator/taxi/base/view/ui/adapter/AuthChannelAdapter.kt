/*
 * Shows authorization channels as rows with an icon and a title, and reports the tapped row's
 * channel through the click callback. Rows are diffed by reference, and each holder maps its
 * channel to the drawable and string resource ids it displays.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.data.model.AuthChannel
import agregator.taxi.base.databinding.ItemAuthChannelBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class AuthChannelAdapter(
    private val onClick: (AuthChannel) -> Unit
) : ListAdapter<AuthChannel, AuthChannelAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<AuthChannel>() {
        /**
         * Two entries count as the same row only when they are the same instance, and the contents
         * check below uses the same test, so a matched row is never rebound for a content change.
         */
        override fun areItemsTheSame(oldItem: AuthChannel, newItem: AuthChannel) = oldItem === newItem
        override fun areContentsTheSame(oldItem: AuthChannel, newItem: AuthChannel) = oldItem === newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAuthChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
    }

    // The channel screen hands its list over through it.
    fun setItems(items: List<AuthChannel>) = submitList(items)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ItemAuthChannelBinding,
        val onClick: (AuthChannel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AuthChannel) = with(binding) {
            // The listener is replaced on every bind, so a recycled holder reports the channel it
            // shows now rather than the one it showed before.
            root.setOnClickListener { onClick.invoke(item) }
            iconImage.setImageResource(getIconResByChannel(item))
            titleText.setText(getTitleResByChannel(item))
        }

        @DrawableRes
        private fun getIconResByChannel(channel: AuthChannel): Int {
            // This when has no else branch, so a new channel value stops compilation until both
            // mappings cover it.
            return when (channel) {
                AuthChannel.TELEGRAM -> 2131230922
                AuthChannel.VIBER -> 2131230923
                AuthChannel.CALL -> 2131230921
            }
        }

        @StringRes
        private fun getTitleResByChannel(channel: AuthChannel): Int {
            return when (channel) {
                AuthChannel.TELEGRAM -> 2131951663
                AuthChannel.VIBER -> 2131951664
                AuthChannel.CALL -> 2131951662
            }
        }
    }
}
