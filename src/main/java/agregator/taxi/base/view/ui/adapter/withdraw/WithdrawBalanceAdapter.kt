/*
 * Shows Balance items as tappable rows, each of which reports its Balance through
 * onBalanceClicked. onCreateViewHolder inflates a row and gives it the adapter's currency handler,
 * app utilities and click callback. onBindViewHolder passes the item at that position to
 * ViewHolder.bind, which sets the icon, subtitle and title. Bonus payouts show a fixed bonus name
 * and a whole-number amount instead of the item's title and a currency-formatted figure.
 */
package agregator.taxi.base.view.ui.adapter.withdraw

import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.formatAmount
import agregator.taxi.base.common.getIconRes
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.databinding.ItemWithdrawBalanceBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

class WithdrawBalanceAdapter(
    private val currencyHandler: CurrencyHandler,
    private val appSpecificUtils: AppSpecificUtils,
    private val onBalanceClicked: (Balance) -> Unit,
) :
    ListAdapter<Balance, WithdrawBalanceAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<Balance>() {

        override fun areItemsTheSame(oldItem: Balance, newItem: Balance): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Balance, newItem: Balance): Boolean {
            return oldItem.taxiAggregatorId == newItem.taxiAggregatorId
        }
    }) {

    class ViewHolder(
        private val binding: ItemWithdrawBalanceBinding,
        private val currencyHandler: CurrencyHandler,
        private val appSpecificUtils: AppSpecificUtils,
        private val onBalanceClicked: (Balance) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set again on every bind, so a recycled row reports the item it now
         * shows rather than an earlier one.
         */
        fun bind(item: Balance) {
            val context = binding.root.context
            binding.root.setOnClickListener {
                onBalanceClicked.invoke(item)
            }

            // The icon resource is chosen by getIconRes from the item's aggregatorId and title,
            // turned into a drawable, then handed to Glide for the image view.
            Glide.with(binding.image).load(
                AppCompatResources.getDrawable(
                    context,
                    getIconRes(appSpecificUtils, item.aggregatorId, item.title)
                )
            ).into(binding.image)
            binding.subtitle.text =
                if (!item.isBonusPayout) item.title else context.getString(R.string.balances_service_bonus_name)
            // Normal balances are formatted to 2 decimals with the handler's currency label. Bonus
            // balances pass through toInt, which drops any fraction, so 12.9 is shown as 12.
            binding.title.text =
                if (!item.isBonusPayout) context.getString(
                    R.string.balances_amount_with_currency,
                    item.balance.formatAmount(2, currency = currencyHandler.currency),
                    currencyHandler.getCurrencyLabel(context)
                ) else
                    context.getString(R.string.balances_bonus_amount, item.balance.toInt())
        }

        companion object {
            private const val DEFAULT_VIEW_TYPE = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView adds the view to the
        // parent itself.
        return ViewHolder(
            ItemWithdrawBalanceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            currencyHandler,
            appSpecificUtils,
            onBalanceClicked,
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
