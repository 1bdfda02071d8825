/*
 * Shows pay-in bills, each with its aggregator title, its amount, a commission caption, a payment
 * status and an optional pay button. Items are matched by payUrl, and matched pairs are compared
 * with equals. Binding formats amounts through currencyHandler. Status 3 shows the waiting text in
 * orange and shows the button when the URL is not blank. Any other status shows the not-paid text
 * in red and hides the button. Button taps pass the row's URL to onUrlClick.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.R
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.formatAmount
import agregator.taxi.base.data.service.model.PayInBillModel
import agregator.taxi.base.databinding.ItemPayInBillBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class PayInBillsAdapter(
    private val currencyHandler: CurrencyHandler,
    private val onUrlClick: (String) -> Unit /// url
) : ListAdapter<PayInBillModel, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<PayInBillModel>() {

    override fun areItemsTheSame(
        oldItem: PayInBillModel,
        newItem: PayInBillModel
    ): Boolean {
        // Two bills with the same payUrl count as the same item, and that includes two bills whose
        // payUrl is null.
        return oldItem.payUrl == newItem.payUrl
    }

    override fun areContentsTheSame(
        oldItem: PayInBillModel,
        newItem: PayInBillModel
    ): Boolean {
        return oldItem == newItem
    }

}) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val rootView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_pay_in_bill, parent, false)

        val binding = ItemPayInBillBinding.bind(rootView)

        return ViewHolder(
            binding,
            currencyHandler,
            onUrlClick
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast throws for any other holder type, but onCreateViewHolder only ever creates
        // ViewHolder.
        holder as ViewHolder

        val payInInfo = getItem(position) ?: return

        with(holder.binding) {
            val context = root.context

            caption.text = payInInfo.aggregatorTitle

            // A null sum leaves the number empty, while the currency label is still shown.
            amount.text = context.getString(
                R.string.price_format,
                payInInfo.sum?.formatAmount(2, currencyHandler.currency).orEmpty(),
                currencyHandler.getCurrencyLabel(context)
            )

            // A null commission counts as zero and shows the free caption. For example, a
            // commission of 12.5 is formatted to two decimals with the currency label and then
            // placed inside in_bills_commission_caption.
            val commission = payInInfo.commission ?: 0.0
            label.text = when {
                // Комиссия бесплатная
                commission == 0.0 -> context.getString(R.string.in_bills_commission_free_caption)

                // Есть комиссия
                else -> {
                    val commissionText = context.getString(
                        R.string.price_format,
                        commission.formatAmount(2, currencyHandler.currency),
                        currencyHandler.getCurrencyLabel(context)
                    )

                    context.getString(
                        R.string.in_bills_commission_caption,
                        commissionText
                    )
                }
            }

            val urlStatus = payInInfo.status
            // Only status 3 is treated specially here, in the colour below and in the button
            // visibility. Every other value, including null, falls to the not-paid branch.
            val statusString = when (urlStatus) {
                3 -> context.getString(
                    R.string.in_bills_status_waiting
                )

                else ->  context.getString(R.string.in_bills_status_not_paid)
            }

            value.text = statusString
            value.setTextColor(
                when (urlStatus) {
                    3 -> ContextCompat.getColor(context, R.color.orange)

                    else -> ContextCompat.getColor(context, R.color.red)
                }
            )

            // A null URL becomes an empty string, which keeps the button hidden.
            val payUrl = payInInfo.payUrl.orEmpty()

            button.isVisible = when(urlStatus) {
                3 -> payUrl.isNotBlank()
                else -> false
            }

            // The listener is attached even when the button is hidden. In that case it cannot be
            // tapped, although the URL it holds may be empty.
            holder.setLeftClickMultiple(button, payUrl)
        }
    }

    class ViewHolder(
        val binding: ItemPayInBillBinding,
        val currencyHandler: CurrencyHandler,
        private val onUrlClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onUrlClick(url: String) {
            onUrlClick.invoke(url)
        }

        /**
         * Inside the lambda, onUrlClick resolves to the member function, which forwards to the
         * constructor callback.
         */
        fun setLeftClickMultiple(view: View, url: String) = view.setOnClickListener { onUrlClick(url) }

    }
}
