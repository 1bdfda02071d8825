/*
 * Clickable span that carries no link and no callback of its own.
 */
package agregator.bank.taxi.presentation.common

import android.text.style.ClickableSpan
import android.view.View

class ClickableTextSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        throw NullPointerException()
    }

}
