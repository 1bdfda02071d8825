/*
 * Shows paged TicketBill rows followed by one footer row that is always present and whose content
 * follows the paging state. setState maps an Int to a LastItemState and redraws only the footer,
 * which then shows its error group, its loading group or neither. A bill row shows the ticket
 * number, date and amount, and its action button passes the bill to billClickListener. Tapping the
 * footer's status icon goes through ButtonListener kind 0, which calls
 * pageActionListener.onLoadMore.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.bank.taxi.data.net.common.DateTimeFormatterUtils
import agregator.taxi.base.R
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.formatAmount
import agregator.taxi.base.common.setVisibilityIfChanged
import agregator.taxi.base.data.service.model.TicketBill
import agregator.taxi.base.databinding.ItemBillBinding
import agregator.taxi.base.databinding.ViewMessagesLastItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class BillsAdapter(
    private val currencyHandler: CurrencyHandler,
    private val billClickListener: (TicketBill) -> Unit,
    private val pageActionListener: Listener
) : PagedListAdapter<TicketBill, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<TicketBill>() {
        override fun areItemsTheSame(oldItem: TicketBill, newItem: TicketBill) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: TicketBill, newItem: TicketBill) = oldItem == newItem
    }
) {

    enum class LastItemState { HIDE, ERROR, PROGRESS }

    private var lastItemState = LastItemState.HIDE

    fun setState(newState: Int) {
        // Only 7 and 5 are mapped; any other value hides the footer's content.
        lastItemState = when (newState) {
            7 -> LastItemState.ERROR
            5 -> LastItemState.PROGRESS
            else -> LastItemState.HIDE
        }
        // The footer sits right after the last bill: with 20 bills loaded it is at position 20.
        notifyItemChanged(super.getItemCount())
    }

    // The extra item is the footer, so an empty paged list still has a count of 1.
    override fun getItemCount(): Int = super.getItemCount() + 1

    override fun getItemViewType(position: Int): Int =
        if (position < super.getItemCount()) BILL_VIEW_TYPE else FOOTER_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == BILL_VIEW_TYPE) {
            BillViewHolder(ItemBillBinding.inflate(inflater, parent, false))
        } else {
            LoadingFooterViewHolder(ViewMessagesLastItemBinding.inflate(inflater, parent), pageActionListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BillViewHolder) {
            // A null item is a placeholder that has not loaded yet, and the row keeps whatever it
            // was bound to before.
            val bill = getItem(position) ?: return
            val context = holder.binding.root.context
            // ticketNumber is used when present, and id when it is null.
            holder.binding.titleText.text =
                context.getString(R.string.bills_success_tr_number, (bill.ticketNumber ?: bill.id).toString())
            // Date and time are formatted separately and joined by a space; a missing date gives
            // empty text.
            holder.binding.dateText.text = bill.dateTime?.dateTimeUTC?.let {
                "${DateTimeFormatterUtils.dateFormatter.format(it)} ${DateTimeFormatterUtils.timeFormatter.format(it)}"
            }.orEmpty()
            holder.binding.amountText.text = bill.totalSum?.let {
                // The amount has two decimals followed by the currency label; a null totalSum
                // leaves the text empty.
                it.formatAmount(2, currencyHandler.currency) + currencyHandler.getCurrencyLabel(context)
            }.orEmpty()
            holder.binding.actionButton.setOnClickListener { billClickListener(bill) }
        } else if (holder is LoadingFooterViewHolder) {
            val binding = holder.binding
            binding.errorGroup.setVisibilityIfChanged(if (lastItemState == LastItemState.ERROR) View.VISIBLE else View.GONE)
            binding.loadingGroup.setVisibilityIfChanged(if (lastItemState == LastItemState.PROGRESS) View.VISIBLE else View.GONE)
        }
    }

    class BillViewHolder(val binding: ItemBillBinding) : RecyclerView.ViewHolder(binding.root)

    class LoadingFooterViewHolder(
        val binding: ViewMessagesLastItemBinding,
        val listener: Listener
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.titleText.setText(R.string.all_unknown_error_message)
            binding.statusIcon.setOnClickListener(ButtonListener(this, 0))
        }
    }

    fun interface Listener {
        fun onLoadMore()
    }

    private companion object {
        const val BILL_VIEW_TYPE = 0
        const val FOOTER_VIEW_TYPE = 1
    }
}
