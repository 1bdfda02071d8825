/*
 * Shows a paged list of taxi company messages followed by one extra footer row, which shows
 * nothing, a loading indicator or an error with a retry button. getItemCount adds the footer to
 * the paged count. getItemViewType sends the position after the last paged item to the footer
 * type, and onCreateViewHolder and onBindViewHolder pick the matching holder. The caller passes
 * network states to updateLastItemState, which stores lastItemState and rebinds only the footer
 * row. Link taps in message text and retry taps both go to the optional MessageClickListener.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.R
import agregator.taxi.base.common.setVisibilityIfChanged
import agregator.taxi.base.common.toSystemZone
import agregator.taxi.base.data.service.model.TaxiCompanyMessage
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.time.format.DateTimeFormatter
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class MessageAdapter(
    val messageClickListener: MessageClickListener?,
) : PagedListAdapter<TaxiCompanyMessage, RecyclerView.ViewHolder>(messageDiffCallback) {

    /**
     * Read only when the footer is bound. It starts as HIDE, so the footer is empty until a state
     * arrives.
     */
    var lastItemState = LastItemState.HIDE

    /**
     * Created on first use and reused for every row. NONE means the lazy initializer takes no
     * lock.
     */
    private val outputFormatter by lazy(LazyThreadSafetyMode.NONE) {
        DateTimeFormatter.ofPattern(DATE_FORMAT)
    }

    /**
     * Codes 0 to 4, 6 and 8 give HIDE, 7 gives ERROR and 5 gives PROGRESS. Any other code keeps
     * the current state but still rebinds the footer. For example, with 20 loaded items, passing 5
     * sets PROGRESS and notifies position 20.
     */
    fun updateLastItemState(networkState: Int) {
        this.lastItemState = when (networkState) {
            0, 1, 2, 3, 4, 6, 8 -> LastItemState.HIDE
            7 -> LastItemState.ERROR
            5 -> LastItemState.PROGRESS
            else -> this.lastItemState
        }
        // The footer row sits right after the list items.
        notifyItemChanged(super.getItemCount())
    }

    /**
     * The extra row is the footer, so an empty list still has one row, at position 0.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    /**
     * Positions below the paged count are messages, and the position equal to it is the footer.
     * With 0 items, position 0 is the footer because count > 0 fails.
     */
    override fun getItemViewType(position: Int): Int {
        val type = HEADER
        val count = super.getItemCount()
        return if (count > 0 && position < count) type else TYPE_PROGRESS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder.itemViewType) {
            HEADER -> {
                (holder as MessageViewHolder).apply {
                    // getItem can return null for a paged-list placeholder, and then the holder is
                    // left showing whatever it showed before.
                    val item = getItem(i)
                    item?.let {
                        // Converts the UTC time to the system zone and formats it as
                        // day.month.year hours:minutes. If any step yields null, the text is set
                        // to null.
                        date.text = it.dateParkZone?.dateTimeUTC?.toSystemZone()?.let {
                            outputFormatter.format(it)
                    }
                       title.text = it.title
                        message.text = it.message
                        // Linkify runs after the text is set, so it scans the new message for web
                        // URLs. Returning true marks the click as handled by this listener.
                        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, message)
                            .setOnLinkClickListener { _, url ->
                                messageClickListener?.onLinkClicked(url)
                                true
                            }
                    }
                }
            }
            TYPE_PROGRESS -> {
                (holder as LoadingFooterViewHolder).apply {
                    // Set again on every bind, so a recycled footer always calls the current
                    // listener.
                    retryButton.setOnClickListener { messageClickListener?.onRetry() }
                    // At most one group is visible: HIDE hides both, ERROR shows the error group
                    // and PROGRESS shows the loading group.
                    when (lastItemState) {
                        LastItemState.HIDE -> {
                            errorGroup.setVisibilityIfChanged(View.GONE)
                            loadingGroup.setVisibilityIfChanged(View.GONE)
                        }
                        LastItemState.ERROR -> {
                            errorGroup.setVisibilityIfChanged(View.VISIBLE)
                            loadingGroup.setVisibilityIfChanged(View.GONE)
                        }
                        LastItemState.PROGRESS -> {
                            errorGroup.setVisibilityIfChanged(View.GONE)
                            loadingGroup.setVisibilityIfChanged(View.VISIBLE)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View types come from getItemViewType, so only HEADER and TYPE_PROGRESS are expected
            // here, and any other value throws.
            HEADER -> MessageViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_message, parent, false))
            TYPE_PROGRESS -> LoadingFooterViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_loading, parent, false))
            else -> throw IllegalArgumentException("View type $viewType is incorrect!")
        }
    }

    /**
     * Footer row holder. The !! lookups make a layout without any of these ids fail as soon as the
     * holder is created.
     */
    class LoadingFooterViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val loadingGroup: Group = itemView.findViewById(R.id.loadingGroup)!!
        val errorGroup: Group = itemView.findViewById(R.id.errorGroup)!!

        val retryButton: ImageView = itemView.findViewById(R.id.retryButton)!!

        init {
            // The error text is set once per holder, not on every bind, because it does not depend
            // on lastItemState.
            itemView.findViewById<TextView>(R.id.errorText)!!.setText(R.string.common_error_message)
        }
    }

    /**
     * Holds the three text views of a message row, looked up once per holder rather than on each
     * bind.
     */
    class MessageViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        val date: TextView = itemView.findViewById(R.id.date_text)!!
        val title: TextView = itemView.findViewById(R.id.title)!!
        val message: TextView = itemView.findViewById(R.id.message)!!
    }

    /**
     * Callbacks for the owning screen. Both are skipped when the adapter was given a null
     * listener.
     */
    interface MessageClickListener {
        fun onLinkClicked(url: String)
        fun onRetry()
    }

    companion object {
        private const val HEADER = 1
        private const val TYPE_PROGRESS = 2
        private const val DATE_FORMAT = "dd.MM.yyyy HH:mm"

        /**
         * Two messages count as the same item only when equals reports them equal. Their contents
         * are then compared by message text alone.
         */
        private val messageDiffCallback = object : DiffUtil.ItemCallback<TaxiCompanyMessage>() {
            override fun areItemsTheSame(
                oldItem: TaxiCompanyMessage,
                newItem: TaxiCompanyMessage
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: TaxiCompanyMessage,
                newItem: TaxiCompanyMessage
            ): Boolean  {
                return oldItem.message == newItem.message
            }

        }

        enum class LastItemState {
            /**
             * Информация вне сети ещё не загружена или она успешно загружена.
             */
            HIDE,

            /**
             * Показывает кнопку «Повторить», которая когда нажата,
             * ещё раз пытается загрузить данные.
             */
            ERROR,

            /**
             * Показывает индикатор загрузки.
             */
            PROGRESS
        }
    }
}
