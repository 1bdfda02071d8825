package agregator.bank.taxi.presentation.common

import agregator.taxi.base.view.ui.view.SlideMessage
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry

/**
 * @param anchor определяет, где показывать сообщение, по умолчанию - view фрагмента; если null - сообщение не показывается
 * @param text текст сообщения
 * @param backgroundDrawable задний фон, [@DrawableRes]
 * @param lifetime как долго показывать сообщение
 * @param justifyMode растягивание
 * @param slideMessageGravity сверху или снизу
 * @param hasOutsideClickHide — после клика на сообщение оно исчезает
 */
fun Fragment.showSlideMessage(
    anchor: ViewGroup? = view as? ViewGroup,
    text: String,
    @DrawableRes backgroundDrawable: Int? = null,
    lifetime: Long = 900L,
    justifyMode: Int = 0,
    slideMessageGravity: SlideMessage.SlideMessageGravity = SlideMessage.SlideMessageGravity.TOP,
    hasOutsideClickHide: Boolean = true,
) {
    // A null anchor shows nothing. The default view is null before the fragment view exists, after
    // it is destroyed, or when it isn't a ViewGroup.
    anchor?.let {
        // Passes the fragment's own lifecycle, not the view lifecycle.
        // SlideMessage takes a LifecycleRegistry, and its show() has only text, stay time and gravity of
        // these options; background, justify and outside-click are not passed on.
        SlideMessage.create(it, lifecycle as LifecycleRegistry)
            .show(
                text = text,
                // the lifetime is how long the message stays shown between sliding in and out
                startDelay = lifetime,
                gravity = slideMessageGravity,
            )
    }
}

/**
 * Shorthand for a top, non-justified message with no background and outside-click hiding on. Text
 * comes from a string resource.
 */
fun Fragment.showSlideMessageFromResource(
    anchor: ConstraintLayout?,
    @StringRes text: Int,
    lifetime: Long,
) {
    // A null anchor shows nothing.
    anchor?.let {
        val slideMessage = SlideMessage.create(it, lifecycle as LifecycleRegistry)
        // Resolved through the created message's container resources.
        val textString = slideMessage.container.resources.getString(text)
        slideMessage
            .show(
                text = textString,
                startDelay = lifetime,
                gravity = SlideMessage.SlideMessageGravity.TOP,
            )
    }
}
