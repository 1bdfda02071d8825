/*
 * Hides or shows the soft keyboard through InputMethodManager.
 */
package agregator.taxi.base.common

import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    fun hideKeyboard(activity: Activity?, windowToken: IBinder? = null) {
        // An explicit token takes priority over the focused view's token. With no token or a null
        // activity, nothing happens.
        val token = windowToken ?: activity?.currentFocus?.windowToken
        token?.let {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(it, 0)
        }
    }

    fun hideKeyboardFromActivity(activity: Activity?) = hideKeyboard(activity)

    fun showKeyboard(context: Context, view: View) {
        // Focusing first lets showSoftInput target this view; SHOW_IMPLICIT only requests the
        // keyboard.
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
