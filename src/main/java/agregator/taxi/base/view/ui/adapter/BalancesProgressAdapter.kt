/*
 * Lists balances, each with a progress bar whose maximum is the balance and whose fill is the part
 * that may be withdrawn, and with formatted values at both ends. setItems replaces the whole list
 * and redraws every row.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.formatCurrencyAmount
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.databinding.ItemBalanceProgressBinding
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * For each balance, how much of it may be withdrawn: the bar runs from 0 to the balance.
 */
class BalancesProgressAdapter(
    private val currencyHandler: CurrencyHandler,
) : RecyclerView.Adapter<BalancesProgressAdapter.ViewHolder>() {

    private val items = ArrayList<Balance>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Balance>) {
        items.clear()
        items.addAll(list)
        // A full refresh, since no old list is kept to diff against.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemBalanceProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val balance = items[position]
        with(holder.binding) {
            val context = root.context
            // A missing balanceMaxAllowed counts as 0, so the bar is empty and the left label
            // shows zero.
            val allowed = balance.balanceMaxAllowed ?: 0.0
            titleText.text = balance.title
            valueText.text = balance.balance.formatCurrencyAmount(context, currencyHandler)
            leftText.text = allowed.formatCurrencyAmount(context, currencyHandler)
            rightText.text = balance.balance.formatCurrencyAmount(context, currencyHandler)
            // The bar maximum is never negative, and progress is clamped into 0..max. A balance of
            // 500 with 800 allowed gives a full bar at 500, while a balance of -20 gives max 0 and
            // progress 0.
            progressView.max = balance.balance.toFloat().coerceAtLeast(0f)
            progressView.progress = allowed.toFloat().coerceIn(0f, progressView.max)
        }
    }

    class ViewHolder(val binding: ItemBalanceProgressBinding) : RecyclerView.ViewHolder(binding.root)
}
