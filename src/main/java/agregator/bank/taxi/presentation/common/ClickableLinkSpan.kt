/*
 * Span that, when clicked, passes its stored link string to the given callback.
 */
package agregator.bank.taxi.presentation.common

import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(private val link: String, private val callback: (link: String) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        callback(link)
    }
}
