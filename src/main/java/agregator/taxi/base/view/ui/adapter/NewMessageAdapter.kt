/*
 * Shows a non-paged list of new taxi company messages, where tapping a row or its image calls one
 * of two callbacks passed to the constructor. The ListAdapter diffs each submitted list with the
 * inline callback below. Every row is built through ViewHolder.create, which hands the holder both
 * callbacks, and bind fills the title and text and sets the click listeners.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.data.service.model.TaxiCompanyMessage
import agregator.taxi.base.databinding.ItemNewMessageBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class NewMessageAdapter(
    private val onMessageClicked: () -> Unit,
    private val onMessageCloseClicked: () -> Unit,
) : ListAdapter<TaxiCompanyMessage, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<TaxiCompanyMessage>() {
    /**
     * An item counts as the same only when equals reports it so. Contents are then judged by
     * message text alone, so a title-only change is not seen as a content change.
     */
    override fun areItemsTheSame(
        oldItem: TaxiCompanyMessage,
        newItem: TaxiCompanyMessage,
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TaxiCompanyMessage, newItem: TaxiCompanyMessage): Boolean {
        return oldItem.message == newItem.message
    }

}) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // There is a single view type, so every holder is this ViewHolder, and the item is cast to
        // the non-null message type.
        return (holder as ViewHolder).bind((getItem(i) as TaxiCompanyMessage))
    }

    // The view type is ignored because all rows share one layout.
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ViewHolder.create(parent, onMessageClicked, onMessageCloseClicked)
    }

    // Every row gets the same two callbacks, which take no arguments, so they cannot tell which
    // message was tapped.
    class ViewHolder (
        private val binding: ItemNewMessageBinding,
        private val onMessageClicked: () -> Unit,
        private val onMessageCloseClicked: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        // Called by NewMessageClickListener (kind 0 and the action kind).
        fun onClick() = onMessageClicked()
        fun onAction() = onMessageCloseClicked()

        companion object {
            // Inflates the row without attaching it to the parent, because RecyclerView attaches
            // it itself.
            fun create(
                parent: ViewGroup,
                onMessageClicked: () -> Unit,
                onMessageCloseClicked: () -> Unit,
            ): ViewHolder =
                ViewHolder(
                    binding = ItemNewMessageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onMessageClicked,
                    onMessageCloseClicked
                )
        }

        /**
         * Listeners are set again on every bind. A tap anywhere on the row calls onMessageClicked,
         * and a tap on the image calls onMessageCloseClicked.
         */
        fun bind(message: TaxiCompanyMessage) = with(binding) {
            root.setOnClickListener { onMessageClicked() }
            image.setOnClickListener { onMessageCloseClicked() }
            title.text = message.title
            textMessage.text = message.message
        }
    }
}
