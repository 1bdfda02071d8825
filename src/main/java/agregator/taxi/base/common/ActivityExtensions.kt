/*
 * Adds two FragmentActivity helpers: one sets the window's status bar color from a color resource,
 * and the other shows a SlideMessage inside a given container, bound to the activity's lifecycle.
 */
package agregator.taxi.base.common

import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.view.ui.view.SlideMessage.SlideMessageGravity
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry

fun FragmentActivity.setStatusBarColorRes(@ColorRes colorRes: Int) {
    // The resource is resolved to a color int against the application context, not the activity,
    // before it is assigned to the window.
    window.statusBarColor = ContextCompat.getColor(applicationContext, colorRes)
}

fun FragmentActivity.showSlideMessage(
        container: ViewGroup?,
        text: String,
        duration: Long,
        gravity: SlideMessageGravity,
        isCancelable: Boolean
) {

    // A null container shows nothing and returns at once.
    container ?: return

    // The cast requires the activity's lifecycle to be a LifecycleRegistry; any other Lifecycle
    // type throws ClassCastException here.
    SlideMessage.create(container, lifecycle as LifecycleRegistry).apply {
        // SlideMessage.show() has no duration or cancelable options.
        show(text, gravity = gravity)
    }
}
