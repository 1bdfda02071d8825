/*
 * Extensions that style the first match of a substring inside a builder.
 */
package agregator.bank.taxi.presentation.common

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.StyleSpan

fun SpannableStringBuilder.applySpanToText(span: CharacterStyle, text: String, ignoreCase: Boolean = true) {
    // Case-insensitive by default, so "now" in "Pay NOW" gives 4, and the span covers 4 to 7.
    val startIndex = this.indexOf(text, startIndex = 0, ignoreCase = ignoreCase)
    if (startIndex != -1) this.setSpan(span, startIndex, startIndex + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.applyBold(text: String) {
    applySpanToText(
        span = StyleSpan(Typeface.BOLD),
        text = text,
    )
}
