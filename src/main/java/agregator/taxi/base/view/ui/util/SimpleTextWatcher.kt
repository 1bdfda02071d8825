/*
 * Base TextWatcher that makes the before and after callbacks final no-ops, so subclasses implement
 * only onTextChanged.
 */
package agregator.taxi.base.view.ui.util

import android.text.Editable
import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher {

    final override fun afterTextChanged(editable: Editable?) {}

    final override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
}
