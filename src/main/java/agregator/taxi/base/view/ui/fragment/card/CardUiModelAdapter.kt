/*
 * Shows a mixed RecyclerView list of section headers and card rows and updates it through
 * ListAdapter diffing. getItemViewType turns each item's subtype into a layout id.
 * onCreateViewHolder uses that id to choose which binding and holder to inflate. onBindViewHolder
 * then passes the item to that holder, whose bind checks the subtype again before filling the
 * views. Every card holder receives the caller's onCardClick, and DIFF matches headers by type and
 * cards by id.
 */
package agregator.taxi.base.view.ui.fragment.card

import agregator.taxi.base.R
import agregator.taxi.base.data.model.CardUiModel
import agregator.taxi.base.databinding.ItemCardBinding
import agregator.taxi.base.databinding.ItemCardHeaderBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Mixed adapter rendering two kinds of row:
 *
 *  - [CardUiModel.Header]       — a section label chosen by the header type.
 *  - [CardUiModel.CardModel]    — a card row with icon, name and number.
 *
 * The view type of each row is its layout resource id.
 */
class CardUiModelAdapter(
    private val onCardClick: (CardUiModel.CardModel) -> Unit,
) : ListAdapter<CardUiModel, RecyclerView.ViewHolder>(DIFF) {

    /**
     * These layout ids also serve as view types, so getItemViewType and onCreateViewHolder must
     * compare against these same two fields.
     */
    private val headerLayoutId = R.layout.item_card_header
    private val cardLayoutId = R.layout.item_card

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CardUiModel.Header -> headerLayoutId
        is CardUiModel.CardModel -> cardLayoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType returns only these two ids, so the else branch throws only if some other
        // view type reaches this method.
        return when (viewType) {
            headerLayoutId -> HeaderViewHolder(
                ItemCardHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            cardLayoutId -> CardViewHolder(
                ItemCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onCardClick,
            )
            else -> error("Unexpected viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder checks the item's subtype itself, so a holder given the wrong kind of item
        // leaves the row unbound instead of crashing.
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> holder.bind(item)
            is CardViewHolder -> holder.bind(item)
        }
    }

    class HeaderViewHolder(
        private val binding: ItemCardHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: CardUiModel) {
            // The header type selects one of three literal string resource ids: types 1 and 4 have
            // their own, and any other type, such as 2, gets the fallback.
            if (model is CardUiModel.Header) {
                binding.subtitle.setText(
                    when (model.type) {
                        1 -> 2131951945
                        4 -> 2131951946
                        else -> 2131951944
                    }
                )
            }
        }
    }

    class CardViewHolder(
        private val binding: ItemCardBinding,
        private val onCardClick: (CardUiModel.CardModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: CardUiModel) {
            if (model is CardUiModel.CardModel) {
                binding.apply {
                    val context = root.context
                    // Types 1, 3 and 4 each map to their own drawable id, and every other type,
                    // such as 2, uses the last one.
                    val icon = when (model.type) {
                        1 -> 2131231009
                        3 -> 2131230996
                        4 -> 2131231010
                        else -> 2131231011
                    }
                    image.setImageResource(icon)
                    subtitle.setText(model.name)
                    // Active cards show the masked number formatted into a string resource, while
                    // inactive cards show the masked number unchanged.
                    title.text = if (model.isActive) {
                        context.getString(2131952380, model.maskedNumber)
                    } else model.maskedNumber

                    // The listener is set again on every bind, so a recycled holder reports the
                    // model it now shows.
                    root.setOnClickListener { onCardClick(model) }
                }
            }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<CardUiModel>() {
            override fun areItemsTheSame(
                oldItem: CardUiModel,
                newItem: CardUiModel,
            ): Boolean = when {
                // A header and a card are never the same item, so switching an item's kind makes
                // DiffUtil treat it as a removal plus an insertion.
                oldItem is CardUiModel.Header && newItem is CardUiModel.Header ->
                    oldItem.type == newItem.type
                oldItem is CardUiModel.CardModel && newItem is CardUiModel.CardModel ->
                    oldItem.id == newItem.id
                else -> false
            }

            override fun areContentsTheSame(
                oldItem: CardUiModel,
                newItem: CardUiModel,
            ): Boolean = when {
                // For headers the content check is the same as the identity check, because type is
                // the only value the header binds.
                oldItem is CardUiModel.Header && newItem is CardUiModel.Header ->
                    oldItem.type == newItem.type
                // Card contents are compared with the model's equals, so any field that equals
                // compares will cause a rebind when it changes.
                oldItem is CardUiModel.CardModel && newItem is CardUiModel.CardModel ->
                    oldItem == newItem
                else -> false
            }
        }
    }
}
