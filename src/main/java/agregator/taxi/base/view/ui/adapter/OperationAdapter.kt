/*
 * Shows a RecyclerView list that mixes date headers and operation rows, and diffs list updates
 * through ListAdapter. The DiffUtil callback matches headers by date and operations by id, then
 * compares matched pairs with equals. getItemViewType maps each item to a layout resource id,
 * onCreateViewHolder inflates the binding for that id, and onBindViewHolder fills it in. An
 * operation row shows an icon loaded through Glide, an amount coloured by its sign and a type
 * label, and passes taps to onOperationClick. getItems and isDateHeader expose the current list
 * through AdapterDataProvider.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.formatDecimal
import agregator.taxi.base.common.getIconRes
import agregator.taxi.base.data.OperationCategory
import agregator.taxi.base.data.model.OperationDateItem
import agregator.taxi.base.databinding.ViewOperationDateItemBinding
import agregator.taxi.base.databinding.ViewOperationOperationItemBinding
import agregator.taxi.base.view.ui.util.header.AdapterDataProvider
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.time.format.DateTimeFormatter

class OperationAdapter(
    private val currencyHandler: CurrencyHandler,
    private val appSpecificUtils: AppSpecificUtils,
    private val onOperationClick: (OperationDateItem.Operation) -> Unit
) : ListAdapter<OperationDateItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<OperationDateItem>() {
    /**
     * Items of different subclasses never count as the same item, so a header that replaces an
     * operation at a position is diffed as a removal plus an insertion.
     */
    override fun areItemsTheSame(
        oldItem: OperationDateItem,
        newItem: OperationDateItem
    ): Boolean {
        return when {
            oldItem is OperationDateItem.Date && newItem is OperationDateItem.Date -> {
                oldItem.date == newItem.date
            }

            oldItem is OperationDateItem.Operation && newItem is OperationDateItem.Operation -> {
                oldItem.id == newItem.id
            }

            else -> false
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame matched, so equals alone decides
     * whether a matched row is rebound.
     */
    override fun areContentsTheSame(
        oldItem: OperationDateItem,
        newItem: OperationDateItem
    ): Boolean {
        return when {
            oldItem is OperationDateItem.Date && newItem is OperationDateItem.Date -> {
                oldItem == newItem
            }

            oldItem is OperationDateItem.Operation && newItem is OperationDateItem.Operation -> {
                oldItem == newItem
            }

            else -> false
        }
    }
}), AdapterDataProvider {


    companion object {
        /**
         * Layout resource ids double as view types because they are distinct non-zero ints, and
         * onCreateViewHolder switches on the same two values.
         */
        private val viewTypeOperation = R.layout.view_operation_operation_item

        private val viewTypeDate = R.layout.view_operation_date_item

        /**
         * Built once, on the first header bind, with no locking. The pattern takes the default
         * locale at creation, so month names follow the locale in effect at that first use.
         */
        private val dateHeaderFormatter by lazy(LazyThreadSafetyMode.NONE) {
            DateTimeFormatter.ofPattern("dd MMMM yyyy")
        }
    }

    // Returns ListAdapter's current snapshot, which changes only after a submitted list has
    // finished diffing.
    override fun getItems(): List<*> = currentList

    // submitList diffs in the background, so getItems and getItem may still see the previous list
    // right after this call.
    fun setItems(items: List<OperationDateItem>) = submitList(items)

    // The position must be inside the current list, otherwise getItem throws.
    override fun isDateHeader(position: Int): Boolean {
        val item = getItem(position)
        return item is OperationDateItem.Date
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is OperationDateItem.Date -> viewTypeDate
            is OperationDateItem.Operation -> viewTypeOperation
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the two declared in the companion object fails with an
        // IllegalStateException.
        return when (viewType) {
            viewTypeDate -> {
                val binding = ViewOperationDateItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                DateViewHolder(binding)
            }

            viewTypeOperation -> {
                val binding = ViewOperationOperationItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                OperationViewHolder(
                    binding,
                    appSpecificUtils,
                    currencyHandler,
                    onOperationClick = onOperationClick
                )
            }

            else -> error("Unexpected viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)

        when (holder) {
            is DateViewHolder -> {
                // If the item type does not match the holder type, the row keeps whatever it
                // showed before.
                if (item !is OperationDateItem.Date) return
                val date = item.date
                holder.binding.dateText.text =
                    dateHeaderFormatter.format(date)
            }

            is OperationViewHolder -> {
                if (item !is OperationDateItem.Operation) return

                val binding = holder.binding

                val context = binding.rootLayout.context
                val requestManager = Glide.with(context)

                val iconImage = binding.iconImage
                // The icon resource is picked from the aggregator id and the title.
                val iconId = getIconRes(holder.appSpecificUtils, item.aggregatorId, item.title)

                // The drawable is resolved through AppCompatResources and loaded by Glide into the
                // image view, so Glide replaces a pending load left on a recycled row.
                val iconDrawable = AppCompatResources.getDrawable(iconImage.context, iconId)
                requestManager.load(iconDrawable).into(iconImage)

                binding.titleText.text = item.title

                // A null sum and a zero sum both count as positive. For example, -150.0 gives
                // false and the row turns blue, while 0.0 or null gives true, a green colour and
                // the recharge label.
                val isPositive = item.sum?.let { it.compareTo(0.0) >= 0 } ?: true

                // Bonus operations show only the number, without the currency. Other categories
                // combine the number and the currency label with price_format. A null sum leaves
                // the number part empty.
                val priceText = holder.currencyHandler.getCurrencyLabel(context).let {
                    val value = item.sum?.let { sum -> sum.formatDecimal(2) }

                    val isBonus = item.category == OperationCategory.BONUS
                    if (isBonus) {
                        value.orEmpty()
                    } else {
                        context.getString(R.string.price_format, value.orEmpty(), it)
                    }
                }

                binding.subtitleText.apply {
                    text = priceText
                    val priceColor = if (isPositive) holder.greenColor.value else holder.blueColor.value
                    setTextColor(priceColor)
                }

                // The sign is checked first, so the commission label applies only to negative sums
                // whose numberCard equals that fixed text. Every other negative sum gets the sale
                // label.
                val titleRes = when {
                    isPositive -> R.string.operation_recharge

                    item.numberCard == "Комиссия" -> R.string.operation_commision

                    else -> R.string.operation_sale
                }

                binding.operationTypeText.text = context.getString(titleRes)

                // The listener is set again on each bind, so it captures the item currently shown
                // in this row.
                binding.contentLayout.setOnClickListener {
                    onOperationClick(item)
                }
            }
        }
    }


    class OperationViewHolder(
        val binding: ViewOperationOperationItemBinding,
        val appSpecificUtils: AppSpecificUtils,
        val currencyHandler: CurrencyHandler,
        val onOperationClick: (OperationDateItem.Operation) -> Unit
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        /**
         * Resolved on first use and cached for the life of the holder, as are both colours below.
         */
        val context by lazy {
            binding.rootLayout.context
        }

        val greenColor: Lazy<Int> = lazy {
            ContextCompat.getColor(context, R.color.green_d1)
        }

        val blueColor: Lazy<Int> = lazy {
            ContextCompat.getColor(context, R.color.blue_2c30)
        }
    }


    private class DateViewHolder(
        val binding: ViewOperationDateItemBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout)

}
