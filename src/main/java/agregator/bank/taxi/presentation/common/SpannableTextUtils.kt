package agregator.bank.taxi.presentation.common

import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

object SpannableTextUtils {

    // Makes the first occurrence of linkText a
    // coloured link that runs onClick; text without it is left as is.
    fun setClickableLinkText(text: Spannable, linkText: String, @ColorInt linkColor: Int, onClick: () -> Unit) {
        val start = text.indexOf(linkText)
        if (start < 0) return
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = linkColor
            }
        }, start, start + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
