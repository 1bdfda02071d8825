/*
 * Feeds a paged list of bonus tickets into a RecyclerView and adds one footer row after the last
 * ticket. The footer's look follows lastItemState, which setNetworkState derives from an integer
 * status and then refreshes by notifying the footer position. The view types are the two layout
 * resource ids, so getItemViewType and onCreateViewHolder share one mapping. The footer holder
 * receives the listener passed to the constructor.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.R
import agregator.taxi.base.common.setVisibilityIfChanged
import agregator.taxi.base.data.service.model.bonus.BonusTicket
import agregator.taxi.base.databinding.ItemBonusesTicketBinding
import agregator.taxi.base.databinding.ViewMessagesLastItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class BonusesTicketsAdapter(private val onLastPageReload: Listener) :
    PagedListAdapter<BonusTicket, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<BonusTicket>() {
            /**
             * Tickets match on ticketNumber alone, so two tickets whose numbers are both null also
             * count as the same item.
             */
            override fun areItemsTheSame(oldItem: BonusTicket, newItem: BonusTicket): Boolean {
                return oldItem.ticketNumber == newItem.ticketNumber
            }

            override fun areContentsTheSame(oldItem: BonusTicket, newItem: BonusTicket): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    enum class LastItemState {
        HIDE, ERROR, PROGRESS
    }

    // Only setNetworkState writes this, and only the footer bind reads it; it starts as HIDE, so a
    // fresh list shows a footer with both groups gone.
    var lastItemState: LastItemState = LastItemState.HIDE
        private set

    private val ticketViewType = R.layout.item_bonuses_ticket
    private val loadingViewType = R.layout.view_messages_last_item

    fun setNetworkState(newState: Int) {
        // Status codes not listed here leave the footer state unchanged.
        lastItemState = when (newState) {
            0, 1, 2, 3, 4, 6, 8 -> LastItemState.HIDE
            7 -> LastItemState.ERROR
            5 -> LastItemState.PROGRESS
            else -> lastItemState
        }
        // super.getItemCount() is the ticket count, which is also the footer's position: with 10
        // tickets the footer sits at 10, so only that row is rebound.
        notifyItemChanged(super.getItemCount())
    }

    override fun getItemViewType(position: Int): Int {
        // With an empty list every position, including 0, maps to the footer, so the footer row is
        // then shown alone.
        val currentListSize = super.getItemCount()
        return if (currentListSize > 0 && position < currentListSize) ticketViewType
        else loadingViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // When getItem yields null, the ticket row is left unbound.
            getItem(position)?.let { holder.bind(it) }
        } else if (holder is LoadingFooterViewHolder) {
            val binding = holder.binding
            // Each branch sets both groups, so a recycled footer never keeps the visibility from
            // its previous state.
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
        return when (viewType) {
            ticketViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(ticketViewType, parent, false)
                ViewHolder(ItemBonusesTicketBinding.bind(view))
            }
            loadingViewType -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    ViewMessagesLastItemBinding.inflate(inflater, parent)
                LoadingFooterViewHolder(binding, onLastPageReload)
            }
            else -> throw IllegalArgumentException("View type $viewType is unknown!")
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the footer, so the count is never zero: an empty list gives 1 and 10
        // tickets give 11.
        return super.getItemCount() + 1
    }

    class ViewHolder(val binding: ItemBonusesTicketBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BonusTicket) {
            val context = binding.root.context
            // A ticket without a number shows an empty text.
            binding.ticketText.text = item.ticketNumber ?: ""
        }
    }

    class LoadingFooterViewHolder(
        val binding: ViewMessagesLastItemBinding,
        val listener: Listener
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val defaultViewType = 0
        }

        /**
         * The title and the icon click are set once when the holder is created, so each bind only
         * toggles the two groups.
         */
        init {
            binding.titleText.setText(2131951866)
            binding.statusIcon.setOnClickListener(ButtonListener(this, 1))
        }
    }

    // It has a single method, so a lambda can be passed as onLastPageReload.
    fun interface Listener {
        fun onLoadMore()
    }
}
