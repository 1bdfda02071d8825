/*
 * Shows the withdraw header as a ListAdapter of BalanceWithdrawData. bind writes the amount open
 * for withdrawal and enables the withdraw button only when notPayoutFines is true. Clicks on the
 * button and on the title go to BalanceWithdrawClickListener, built with the holder and kind 0 or
 * 1. The holder has onWithdrawClicked and onWithdrawInfoClicked, which forward to the two
 * callbacks given to the adapter.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.formatCurrencyAmount
import agregator.taxi.base.databinding.ItemBalanceWithdrawBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDateTime

/**
 * Totals for the withdraw header: the sum of the shown balances, the sum allowed for withdrawal,
 * when they were built, and whether any balance is not a bonus payout.
 */
data class BalanceWithdrawData(
    val totalSum: Double,
    val totalSumForWithdraw: Double,
    val date: LocalDateTime,
    val notPayoutFines: Boolean,
)

class BalanceWithdrawAdapter(
    private val currencyHandler: CurrencyHandler,
    private val onWithdrawClicked: () -> Unit,
    private val onWithdrawInfoClicked: () -> Unit,
) : ListAdapter<BalanceWithdrawData, BalanceWithdrawAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<BalanceWithdrawData>() {
        // There is a single header row, so every item stands for the same one.
        override fun areItemsTheSame(oldItem: BalanceWithdrawData, newItem: BalanceWithdrawData): Boolean = true

        /**
         * Items always count as the same, so this check decides every update: equal data skips the
         * rebind, and any changed field rebinds the header in place.
         */
        override fun areContentsTheSame(oldItem: BalanceWithdrawData, newItem: BalanceWithdrawData): Boolean =
            oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemBalanceWithdrawBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        currencyHandler,
        onWithdrawClicked,
        onWithdrawInfoClicked,
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ItemBalanceWithdrawBinding,
        private val currencyHandler: CurrencyHandler,
        private val onWithdraw: () -> Unit,
        private val onWithdrawInfo: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Listeners are set once per holder in init, because they hold the holder rather than
            // the bound data.
            binding.withdrawButton.setOnClickListener(BalanceWithdrawClickListener(this, 0))
            binding.titleText.setOnClickListener(BalanceWithdrawClickListener(this, 1))
        }

        fun onWithdrawClicked() = onWithdraw()

        fun onWithdrawInfoClicked() = onWithdrawInfo()

        fun bind(data: BalanceWithdrawData) {
            // Only totalSumForWithdraw is shown: a total of 1500.0 with 1200.0 allowed displays
            // the formatted 1200.0.
            binding.valueText.text = data.totalSumForWithdraw.formatCurrencyAmount(binding.root.context, currencyHandler)
            binding.withdrawButton.isEnabled = data.notPayoutFines
        }
    }
}
