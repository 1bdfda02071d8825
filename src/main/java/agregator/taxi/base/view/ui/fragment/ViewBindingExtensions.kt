package agregator.taxi.base.view.ui.fragment

import androidx.viewbinding.ViewBinding

/**
 * Runs block on this binding as VB; does nothing when the binding is null (no view) or of
 * another type.
 */
inline fun <reified VB : ViewBinding> ViewBinding?.withVB(block: VB.() -> Unit) {
    (this as? VB)?.block()
}
