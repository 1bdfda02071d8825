/*
 * Shows one row per Balance in a ListAdapter and reports a tapped row through onBalanceClick. The
 * diff callback pairs old and new rows by aggregatorId and rebinds a row when equals says its
 * Balance changed. Each new ViewHolder gets the currency handler and the click callback. bind then
 * fills in the title, the date string and the formatted amount.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.formatCurrencyAmount
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.databinding.ViewBalanceItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class BalanceAdapter(
    private val currencyHandler: CurrencyHandler,
    private val appSpecificUtils: AppSpecificUtils,
    private val onBalanceClick: (Balance) -> Unit,
) : ListAdapter<Balance, BalanceAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<Balance>() {
        /**
         * Rows with the same aggregatorId count as one item, so a new amount for an aggregator
         * updates its row in place instead of removing it and inserting it again.
         */
        override fun areItemsTheSame(oldItem: Balance, newItem: Balance): Boolean =
            oldItem.aggregatorId == newItem.aggregatorId

        override fun areContentsTheSame(oldItem: Balance, newItem: Balance): Boolean = oldItem == newItem
    }
) {

    // Inflated with attachToParent false, because RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ViewBalanceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        currencyHandler,
        onBalanceClick,
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ViewBalanceItemBinding,
        private val currencyHandler: CurrencyHandler,
        private val onBalanceClick: (Balance) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onClick(balance: Balance) = onBalanceClick(balance)

        fun bind(balance: Balance) = with(binding) {
            title.text = balance.title
            subtitle.text = balance.balanceDateStr
            // The amount is formatted with the row's own context and the shared currency handler.
            value.text = balance.balance.formatCurrencyAmount(root.context, currencyHandler)
            // Set on every bind, so a recycled row reports its current balance.
            // A direct listener (ClickDispatcher kind 2 does the same), so this row does not depend
            // on every screen the dispatcher reaches.
            root.setOnClickListener { onClick(balance) }
        }
    }
}
