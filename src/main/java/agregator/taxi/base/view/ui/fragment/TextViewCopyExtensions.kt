package agregator.taxi.base.view.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.view.SoundEffectConstants
import android.widget.TextView

/**
 * Copies the given text, or the view's own text, to the clipboard; withSound plays the click sound.
 */
fun TextView.copyPrettyText(value: CharSequence = text, withSound: Boolean = false) {
    context.getSystemService(ClipboardManager::class.java)
        ?.setPrimaryClip(ClipData.newPlainText(value, value))
    if (withSound) playSoundEffect(SoundEffectConstants.CLICK)
}
