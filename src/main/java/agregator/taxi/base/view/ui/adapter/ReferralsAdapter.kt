/*
 * Shows a paged list of referred users followed by one extra footer row that shows nothing, a
 * loading indicator, or an error with retry. The paging base class supplies the user rows, and
 * getItemCount and getItemViewType add the footer after them. updateLastItemState sets a field
 * that the footer bind reads, then asks for the last row to rebind. User rows show a name, an
 * optional award line and a status text colored by status, and the footer's retry control calls
 * the Listener passed to the constructor.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.R
import agregator.taxi.base.common.setVisibilityIfChanged
import agregator.taxi.base.data.service.model.referral.ReferralUser
import agregator.taxi.base.data.service.model.referral.ReferralUserStatus
import agregator.taxi.base.databinding.ItemReferralUserBinding
import agregator.taxi.base.databinding.ViewMessagesLastItemBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class ReferralsAdapter(
    listener: Listener
) : PagedListAdapter<ReferralUser, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ReferralUser>() {

        /**
         * Rows are matched by name, so two users with the same name count as one item when
         * diffing.
         */
        override fun areItemsTheSame(
            oldItem: ReferralUser,
            newItem: ReferralUser
        ) = oldItem.name == newItem.name

        override fun areContentsTheSame(
            oldItem: ReferralUser,
            newItem: ReferralUser
        ) = oldItem == newItem

    }
) {

    private val listener = listener

    enum class LastItemState {
        /**
         * Спрятать последний элемент
         */
        HIDE,
        /**
         * Показать текст ошибки и кнопку повтора загрузки
         */
        ERROR,
        /**
         * Показать ProgressBar
         */
        PROGRESS
    }

    // Read only when the footer is bound, and hidden until the first state update.
    private var lastItemState = LastItemState.HIDE
    // Layout resource ids double as view type values, and onCreateViewHolder compares against
    // them.
    private val itemViewType = R.layout.item_referral_user
    private val footerViewType = R.layout.view_messages_last_item

    // A value outside the listed ones leaves lastItemState as it was, but the footer is still
    // asked to rebind.
    fun updateLastItemState(state: Int) {
        // 5 means loading, 7 means error, the other known states hide the footer
        when (state) {
            0, 1, 2, 3, 4, 6, 8 -> lastItemState = LastItemState.HIDE
            5 -> lastItemState = LastItemState.PROGRESS
            7 -> lastItemState = LastItemState.ERROR
        }
        // itemCount includes the footer, so itemCount - 1 is the footer position; with 3 users
        // that is position 3.
        notifyItemChanged(itemCount - 1)
    }


    override fun getItemCount(): Int {
        val infoItemsCount = 1
        // The footer is counted on top of the paged items, so an empty list still yields one row.
        return super.getItemCount() + infoItemsCount
    }

    override fun getItemViewType(position: Int): Int {
        val itemsCount = super.getItemCount()
        // With 3 users, positions 0 to 2 get the user type and position 3 gets the footer; with no
        // users, position 0 is the footer.
        return if (itemsCount > 0 && position < itemsCount) {
            itemViewType
        } else {
            footerViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReferralUserViewHolder) {
            val user = getItem(position) as ReferralUser
            val binding = holder.binding
            binding.value.text = user.name ?: ""
            val awardText = user.awardText ?: ""
            // A null or whitespace-only award hides the award line instead of showing an empty
            // template.
            val isAwardTextEmpty = awardText.isBlank()
            binding.textAward.isVisible = !isAwardTextEmpty
            if (!isAwardTextEmpty) {
                binding.textAward.text = holder.itemView.context
                        .getString(R.string.referral_award_template, awardText)
            }

            // The subtitle color comes from the status, with a separate color resource for each
            // handled status.
            binding.subtitle.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    when (user.status) {
                        ReferralUserStatus.DECLINED -> R.color.error_red
                        ReferralUserStatus.PENDING -> R.color.item_referral_text_grey
                        ReferralUserStatus.ACCEPTED -> R.color.item_referral_text_green
                        ReferralUserStatus.UNKNOWN -> R.color.item_referral_text_black
                    }
                )
            )
            binding.subtitle.text = user.statusText ?: ""
        } else if (holder is LoadingFooterViewHolder) {
            val binding = holder.binding
            // ERROR shows only the error group, PROGRESS shows only the loading group, and HIDE
            // hides both.
            when (lastItemState) {
                LastItemState.HIDE -> {
                    binding.errorGroup.setVisibilityIfChanged(View.GONE)
                    binding.loadingGroup.setVisibilityIfChanged(View.GONE)
                }
                LastItemState.ERROR -> {
                    binding.errorGroup.setVisibilityIfChanged(View.VISIBLE)
                    binding.loadingGroup.setVisibilityIfChanged(View.GONE)
                }
                LastItemState.PROGRESS -> {
                    binding.errorGroup.setVisibilityIfChanged(View.GONE)
                    binding.loadingGroup.setVisibilityIfChanged(View.VISIBLE)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == itemViewType) {
            val binding = ItemReferralUserBinding.inflate(inflater, parent, false)
            return ReferralUserViewHolder(binding)
        } else if (viewType == footerViewType) {
            val binding = ViewMessagesLastItemBinding.inflate(inflater, parent)
            return LoadingFooterViewHolder(binding, listener)
        } else {
            // Only the two layout ids returned by getItemViewType are expected here.
            throw IllegalArgumentException("View type $viewType is unknown!")
        }

    }


    interface Listener {
        fun onRetryClick()
    }

    class ReferralUserViewHolder(val binding: ItemReferralUserBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LoadingFooterViewHolder(
        val binding: ViewMessagesLastItemBinding,
        val listener: Listener,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val defaultValue = 0
        }

        /**
         * The title and the retry click are set once, when the holder is created, so binding only
         * toggles visibility; the click goes to the adapter's listener.
         */
        init {
            binding.titleText.setText(R.string.products_search_error)
            binding.statusIcon.setOnClickListener { listener.onRetryClick() }
        }
    }

}
