/*
 * Shows a list of market taxis, each row with its title, a rating and its aggregators' names, and
 * hands the tapped row's item back through onClick. Rows come from submitList on the ListAdapter
 * base, which diffs them off the main thread with the callback below before binding.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.R
import agregator.taxi.base.common.formatDecimal
import agregator.taxi.base.data.model.MarketTaxiExtendedAggregator
import agregator.taxi.base.databinding.ItemFormMarketTaxiBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class SpecifyFormChooseTaxiAdapter(
    private val onClick: (MarketTaxiExtendedAggregator) -> Unit
) : ListAdapter<MarketTaxiExtendedAggregator, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<MarketTaxiExtendedAggregator>() {
        override fun areItemsTheSame(
            oldItem: MarketTaxiExtendedAggregator, newItem: MarketTaxiExtendedAggregator
        ): Boolean {
            // Rows match by marketTaxi id, so a taxi whose other fields change is rebound in place
            // rather than removed and reinserted.
            return oldItem.marketTaxi.id == newItem.marketTaxi.id
        }

        override fun areContentsTheSame(
            oldItem: MarketTaxiExtendedAggregator, newItem: MarketTaxiExtendedAggregator
        ): Boolean {
            // Whole-item equality decides whether a matched row needs rebinding.
            return oldItem == newItem
        }
    }
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val item = getItem(position)
        holder.binding.valueText.text = item.marketTaxi.title
        // A null rate falls back to 3.5 before formatting.
        holder.binding.subtitleText.text = (item.marketTaxi.rate ?: 3.5).formatDecimal(1)
        // Aggregator names go one per line; an empty aggregator list leaves the text empty.
        holder.binding.titleText.text = item
            .aggregators
            .map {
                it.name
            }
            .joinToString("\n")
        // The listener is reset on every bind, so a recycled holder reports the item it currently
        // shows.
        holder.binding.button.setOnClickListener {
            onClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_form_market_taxi, parent, false)
        return ViewHolder(ItemFormMarketTaxiBinding.bind(view), onClick)
    }

    class ViewHolder(
        val binding: ItemFormMarketTaxiBinding,
        val onClick: (MarketTaxiExtendedAggregator) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)
}
