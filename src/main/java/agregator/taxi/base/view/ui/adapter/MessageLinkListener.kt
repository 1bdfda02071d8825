package agregator.taxi.base.view.ui.adapter

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * The adapter passed in must be a MessageAdapter, or the cast throws on the first link click.
 */
class MessageLinkListener(val adapter: RecyclerView.Adapter<*>) : PopupMenu.OnDismissListener,
    BetterLinkMovementMethod.OnLinkClickListener {

    override fun a(url: String?) {
        val messageAdapter = adapter as MessageAdapter
        // Null or blank URLs are ignored.
        if (url != null && !url.isBlank()) {
            messageAdapter.clickListener?.onLinkSelected(url)
        }
    }

}
