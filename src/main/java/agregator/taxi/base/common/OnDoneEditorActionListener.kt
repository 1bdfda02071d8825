/*
 * Listener for a text field's keyboard action that reacts only to the IME Done action and returns
 * false for every other action, so the default handling still runs.
 */
package agregator.taxi.base.common

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class OnDoneEditorActionListener : TextView.OnEditorActionListener {

  override fun onEditorAction(
    view: TextView?,
    actionId: Int,
    event: KeyEvent?
  ): Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      throw NullPointerException()
    }
    return false
  }
}
