/*
 * Reified shortcut over FragmentListenerUtils.findListener that takes T from the type argument.
 */
package agregator.taxi.base.view.ui.util

inline fun <reified T : Any> androidx.fragment.app.Fragment.findListener(): T? {
    return FragmentListenerUtils.findListener(this, T::class.java)
}
