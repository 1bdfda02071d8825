/*
 * Maps boolean or text state onto views through static setters, exposed to Java via @JvmStatic.
 * Many functions are aliases that forward to a handful of base setters, so changing a base setter
 * changes every alias routed to it.
 */
package agregator.taxi.base.common

import agregator.taxi.base.view.ui.view.ProgressButtonView
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

object ViewBindingAdapters {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // false gives GONE, which frees the view's layout space. setHidden uses INVISIBLE instead,
        // which keeps that space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun bindVisible(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun visibleIf(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun observeVisibility(view: View, visible: Boolean) = setVisible(view, visible)

    /**
     * Inverts the flag: gone true becomes visible false, that is GONE.
     */
    @JvmStatic
    fun setGone(view: View, gone: Boolean) = setVisible(view, !gone)

    @JvmStatic
    fun bindGone(view: View, gone: Boolean) = setGone(view, gone)

    @JvmStatic
    fun setHidden(view: View, hidden: Boolean) {
        view.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    @JvmStatic
    fun hiddenIf(view: View, hidden: Boolean) = setHidden(view, hidden)

    @JvmStatic
    fun setLoading(view: View, loading: Boolean) {
        // ProgressButtonView shows loading itself. Any other view is just disabled while loading,
        // so a plain button turns unclickable and is enabled again when loading goes false.
        if (view is ProgressButtonView) view.setLoading(loading) else view.isEnabled = !loading
    }

    @JvmStatic
    fun setBusy(view: View, busy: Boolean) = setLoading(view, busy)

    @JvmStatic
    fun observeProgressEnabled(view: View, inProgress: Boolean) = setLoading(view, inProgress)

    @JvmStatic
    fun setError(view: View, error: CharSequence?) {
        // Only TextInputLayout and TextView take the error, and other views are left as they are.
        // A null error clears one already shown.
        when (view) {
            is TextInputLayout -> view.error = error
            is TextView -> view.error = error
        }
    }

    @JvmStatic
    fun setErrorText(view: View, error: CharSequence?) = setError(view, error)

    @JvmStatic
    fun observeError(view: View, error: CharSequence?) = setError(view, error)

    @JvmStatic
    fun setMessage(view: TextInputLayout, message: CharSequence?) {
        view.helperText = message
    }

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        if (view is ProgressButtonView) view.setIsEnabled(enabled) else view.isEnabled = enabled
    }

    @JvmStatic
    fun bindEnabled(view: View, enabled: Boolean) = setEnabled(view, enabled)

    @JvmStatic
    fun setActive(view: View, active: Boolean) {
        view.isActivated = active
    }

    @JvmStatic
    fun setFilled(view: View, filled: Boolean) {
        // Sets the same activated state as setActive, so the two cannot be told apart on the view.
        view.isActivated = filled
    }

    @JvmStatic
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }
}
