/*
 * A styled text view that slides in from the top or bottom edge, stays for a while, and slides
 * back out. If system animations are off, it simply appears and then disappears after a delay.
 * Outside edit mode it starts GONE. present sets the background, text and icon, and measures the
 * view so its height gives the slide distance. It then reads the animation scale settings and runs
 * either an AnimatorSet or a coroutine delay. Both paths end by hiding the view and calling
 * onAnimationEnd.
 */
package agregator.taxi.base.view.ui.view

import agregator.taxi.base.common.DimenUtils
import agregator.taxi.base.R
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SlideMessageView(context: Context) : AppCompatTextView(context, null, 0) {

    /**
     * Resolved lazily from a dimension resource. It is used for the icon gap and for the padding
     * on all four sides.
     */
    private val padding by lazy {
        context.resources.getDimensionPixelOffset(R.dimen.large_gap)
    }
    /**
     * Used only as the AT_MOST width bound when present measures the view.
     */
    private val screenWidth by lazy {
        DimenUtils.getScreenWidth(context)
    }

    init {
        compoundDrawablePadding = padding
        includeFontPadding = false
        gravity = Gravity.CENTER_VERTICAL
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        setTextColor(Color.WHITE)
        minHeight = DimenUtils.dpToPx(context, 56f)
        setPadding(padding, padding, padding, padding)
        maxLines = 10
        ellipsize = TextUtils.TruncateAt.END
        // Layout previews show placeholder text. At runtime the view stays hidden until present
        // makes it visible.
        if (isInEditMode) {
            setText(R.string.placeholder_text)
        } else {
            visibility = View.GONE
        }
    }

    fun present(
        text: String,
        @DrawableRes iconRes: Int? = null,
        startDelay: Long = 0,
        gravity: SlideMessage.SlideMessageGravity,
        onAnimationEnd: () -> Unit = {},
        alternate: Boolean
    ) {
        // TOP uses drawable backgrounds and BOTTOM uses flat colors. alternate true picks
        // notification_background_top or primary; false picks the _negative drawable or success.
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (gravity) {
            SlideMessage.SlideMessageGravity.TOP -> {
                if (alternate) {
                    setBackgroundResource(R.drawable.notification_background_top)
                } else {
                    setBackgroundResource(R.drawable.notification_background_top_negative)
                }
            }
            SlideMessage.SlideMessageGravity.BOTTOM -> {
                if (alternate) {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
                } else {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.success))
                }
            }
        }
        setText(text)
        // The icon is drawn on the left with its intrinsic size. A null iconRes leaves the
        // compound drawables as they are.
        if (iconRes != null) {
            setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
        // The view is measured before layout so that measuredHeight is known for the slide offset.
        // Width is capped at the screen width and height is unbounded.
        measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // If a setting is missing, the default 0f counts as disabled.
        val transitionAnimationScale = Settings.Global.getFloat(
            context.contentResolver,
            Settings.Global.TRANSITION_ANIMATION_SCALE,
            0f
        )
        val windowAnimationScale = Settings.Global.getFloat(
            context.contentResolver,
            Settings.Global.WINDOW_ANIMATION_SCALE,
            0f
        )
        // Animation is skipped only when both scales are zero. If only one is zero, the slides
        // still run.
        val isAnimationDisabled = transitionAnimationScale == 0f && windowAnimationScale == 0f
        if (isAnimationDisabled) {
            // No animations: show at once and finish after the same total time
            visibility = View.VISIBLE
            // The delay runs in the view-tree owner's lifecycleScope and is cancelled with it. In
            // that case onAnimationEnd is not called, and SlideMessage's destroy observer removes
            // the view instead.
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                delay(startDelay + ANIMATION_DURATION)
                visibility = View.GONE
                onAnimationEnd()
            }
        } else {
            // The view sits fully off the chosen edge. For example, with a measured height of 120
            // px, TOP starts at -120 and BOTTOM at +120.
            val hiddenY = when (gravity) {
                SlideMessage.SlideMessageGravity.TOP -> 0f - measuredHeight
                SlideMessage.SlideMessageGravity.BOTTOM -> measuredHeight.toFloat()
            }
            val translationAnimator = ObjectAnimator.ofFloat(
                this,
                View.TRANSLATION_Y,
                hiddenY,
                0f
            )
            translationAnimator.interpolator = FastOutSlowInInterpolator()
            val translationAnimatorReverse = ObjectAnimator.ofFloat(
                this,
                View.TRANSLATION_Y,
                0f,
                hiddenY
            )
            translationAnimatorReverse.interpolator = FastOutSlowInInterpolator()
            // The delay is placed on the outgoing slide, so startDelay is how long the message
            // rests fully visible at 0.
            translationAnimatorReverse.startDelay = startDelay
            val animatorSet = AnimatorSet()
            // The set's duration applies to each child animator. With startDelay 2000, the message
            // takes 300 ms to slide in, holds for 2000 ms, and takes 300 ms to slide out, 2600 ms
            // in total.
            animatorSet.duration = ANIMATION_DURATION
            animatorSet.playSequentially(translationAnimator, translationAnimatorReverse)
            // The view becomes visible as the set starts, when the first animator has already
            // placed it at hiddenY.
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
            })
            // An Animator also reports onAnimationEnd after a cancel. So a cancelled set still
            // hides the view and runs the callback.
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                    onAnimationEnd.invoke()
                }

                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
            })
            animatorSet.start()
        }
    }

    companion object {
        /**
         * This is the length of each slide, and it is also added to startDelay on the path without
         * animation.
         */
        private const val ANIMATION_DURATION = 300L
    }
}
