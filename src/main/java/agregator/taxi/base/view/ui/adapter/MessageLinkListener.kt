/*
 * Handles link taps in message text by forwarding non-blank URLs to the MessageAdapter's click
 * listener and reporting every tap as handled, while the popup dismiss callback does nothing.
 */
package agregator.taxi.base.view.ui.adapter

import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import me.saket.bettermovementmethod.BetterLinkMovementMethod

class MessageLinkListener(val adapter: RecyclerView.Adapter<*>) : PopupMenu.OnDismissListener,
    BetterLinkMovementMethod.OnLinkClickListener {

    // The library's callback returns whether the click was handled.
    override fun onClick(textView: TextView, url: String?): Boolean {
        // Cast on every click, so an adapter of another type fails here.
        val messageAdapter = adapter as MessageAdapter
        if (url != null && !url.isBlank()) {
            messageAdapter.messageClickListener?.onLinkClicked(url)
        }
        return true
    }

    override fun onDismiss(menu: PopupMenu) {
    }

}
