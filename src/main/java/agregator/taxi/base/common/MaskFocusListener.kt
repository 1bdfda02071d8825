/*
 * Shows the mask's fixed leading characters only while the field has focus, and reapplies the mask
 * to the current text after each focus change.
 */
package agregator.taxi.base.common

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class MaskFocusListener(
  private val mask: MaskImpl,
  private val watcher: MaskFormatWatcher,
  private val input: TextInputEditText
) : View.OnFocusChangeListener {
  override fun onFocusChange(v: View?, hasFocus: Boolean) {
    mask.isHideHardcodedHead = !hasFocus
    watcher.refreshMask(input.text)
  }
}
