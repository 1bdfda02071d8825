/*
 * Lists balances as rows of a round icon and a title, and reports taps on a row to an optional
 * ItemClickListener. submitList replaces the contents of items wholesale and then redraws every
 * row. Binding reads only from items, so pos indexes that filtered list. Each icon is picked by
 * getIconRes from the balance's aggregator id and title, and is loaded through Glide tied to the
 * given fragment.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.getIconRes
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.view.ui.fragment.BaseFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

class TariffLimitsAdapter(
    private val fragment: BaseFragment,
    val itemClickListener: ItemClickListener?,
    private val appSpecificUtils: AppSpecificUtils
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Owned by the adapter; only submitList changes it.
     */
    private val items = mutableListOf<Balance>()

    // Written from TariffLimitsFragment, which passes the whole balance list; bonus payouts are
    // left out here.
    fun submitList(list: List<Balance>?) {
        items.clear()
        // A null list is treated as empty, which clears every row.
        items.addAll(list.orEmpty().filter { !it.isBonusPayout })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        holder as ViewHolder

        val currentBalance = items[pos]

        // Binding Glide to the fragment stops the load when the fragment's lifecycle ends;
        // circleCrop clips the drawable to a circle.
        Glide.with(fragment)
            .load(
                AppCompatResources.getDrawable(
                    holder.image.context,
                    getIconRes(
                        appSpecificUtils = appSpecificUtils,
                        categoryId = currentBalance.aggregatorId,
                        title = currentBalance.title
                    )
                )
            ).circleCrop()
            .into(holder.image)

        holder.title.setText(currentBalance.title)

        holder.container.setOnClickListener {
            // With a null listener, a tap does nothing.
            itemClickListener?.onItemClick(currentBalance)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_tariff_limit_balance,
                parent,
                false
            )
        )
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertions make a layout that lacks one of these ids fail when the holder
         * is created, not later at bind time.
         */
        val container: LinearLayout = itemView.findViewById(R.id.container)!!

        val image: ImageView = itemView.findViewById(R.id.image)!!

        val title: TextView = itemView.findViewById(R.id.title)!!
    }

    interface ItemClickListener {
        fun onItemClick(balance: Balance)
    }
}
