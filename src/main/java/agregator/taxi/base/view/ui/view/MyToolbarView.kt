/*
 * Draws a title bar with a navigation arrow, a title and an optional right icon, styled from XML
 * attributes and animated into view. The constructor inflates the layout and reads text, theme and
 * arrowVisible. Once the view is attached, it registers a lifecycle observer that slides the bar
 * down from above its top edge when the owner is created. scrolledDown and scrollAnimator are
 * shared by that observer's callbacks: the slide finishes once, and it is cancelled when the owner
 * is destroyed.
 */
package agregator.taxi.base.view.ui.view

import agregator.taxi.base.R
import agregator.taxi.base.common.DimenUtils
import agregator.taxi.base.databinding.ViewMyToolbarBinding
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.doOnAttach
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

class MyToolbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) :
    FrameLayout(context, attrs, 0) {

    val binding: ViewMyToolbarBinding

    var text: String = ""
        /**
         * The JVM name setTextValue keeps this setter from clashing with the setText(String)
         * function below. Reading text after the assignment shows the new value.
         */
        @JvmName("setTextValue") set(value) {
            field = value
            binding.titleText.text = text
        }

    // Callers also set the title with setText(..); the property setter keeps its JVM name apart.
    fun setText(value: String) {
        text = value
    }

    /**
     * Holds a drawable resource id for the right icon. Null clears the image.
     */
    @DrawableRes
    var imgSecond: Int? = null
        set(value) {
            field = value
            value?.let { binding.rightIcon.setImageResource(value) } ?: binding.rightIcon.setImageDrawable(
                null
            )
        }

    /**
     * Kept so the observer is registered only once per view, even if the view is attached again.
     */
    private var lifecycleObserver: DefaultLifecycleObserver? = null
    private var scrolledDown: Boolean = false
    private var scrollAnimator: ObjectAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_my_toolbar, this)
        // Inflating with this as root adds the layout's views to this FrameLayout, and bind then
        // looks them up.
        binding = ViewMyToolbarBinding.bind(this)
        this.isClickable = true

        // The minimum height is 56 dp, converted to pixels by DimenUtils.
        this.minimumHeight = DimenUtils.dpToPx(context, 56F)
        val attributes: TypedArray =
            this.context.obtainStyledAttributes(attrs, R.styleable.MyToolbarView, 0, 0)

        this.text = attributes.getString(R.styleable.MyToolbarView_text) ?: this.text
        // Theme 1 gives night_300 text and arrow on the profile background. Theme 2 uses the error
        // background and theme 3 the warning background. The default 0 and any other value use the
        // neutral background. The chosen color tints the title and, through SRC_IN, the arrow
        // icon.
        val theme = attributes.getInteger(R.styleable.MyToolbarView_theme, 0)
        val color: Int
        val backgroundRes: Int
        when (theme) {
            1 -> {
                color = ContextCompat.getColor(this.context, R.color.night_300)
                backgroundRes = R.drawable.bg_button_big_profile
                with(binding.titleText) {
                    this.setTextColor(color)
                }
                with(binding.imgNavIcon) {
                    this.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                }
            }
            2 -> {
                color = ContextCompat.getColor(this.context, R.color.white_3)
                backgroundRes = R.drawable.bg_button_big_profile_error
                with(binding.titleText) {
                    this.setTextColor(color)
                }
                with(binding.imgNavIcon) {
                    this.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                }
            }
            3-> {
                color = ContextCompat.getColor(this.context, R.color.white_3)
                backgroundRes = R.drawable.bg_button_big_profile_warning
                with(binding.titleText) {
                    this.setTextColor(color)
                }
                with(binding.imgNavIcon) {
                    this.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                }
            }
            else -> {
                color = ContextCompat.getColor(this.context, R.color.white_3)
                backgroundRes = R.drawable.bg_button_big_neutral
                with(binding.titleText) {
                    this.setTextColor(color)
                }
                with(binding.imgNavIcon) {
                    this.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                }
            }
        }
        this.setBackgroundResource(backgroundRes)
        // The arrow shows unless arrowVisible is set to false.
        binding.imgNavIcon.visibility = if (attributes.getBoolean(R.styleable.MyToolbarView_arrowVisible, true)) View.VISIBLE else View.GONE


        // Recycled only after every attribute has been read.
        attributes.recycle()
        // Layout previews skip the lifecycle hookup and show the bar at rest.
        if (!isInEditMode) {
            this.doOnAttach {
                // findViewTreeLifecycleOwner can give null, and then no slide is set up.
                if (lifecycleObserver == null)  it.findViewTreeLifecycleOwner()?.lifecycle?.let {
                    lifecycleObserver = object : DefaultLifecycleObserver {
                        // If the owner is already past CREATED when the observer is added, the
                        // lifecycle replays onCreate at once, so the slide starts right after
                        // registration.
                        override fun onCreate(owner: LifecycleOwner) {
                            if (!scrolledDown) {
                                scrollAnimator?.cancel()
                                // Measuring with UNSPECIFIED specs gives a height before layout.
                                // For example, a bar measured at 168 px starts at translationY
                                // -168, fully above its slot, and moves to 0 after a 300 ms delay,
                                // taking 300 ms.
                                this@MyToolbarView.measure(
                                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                                )
                                val start = 0F - this@MyToolbarView.measuredHeight
                                this@MyToolbarView.translationY = start
                                scrollAnimator = ObjectAnimator.ofFloat(this@MyToolbarView, TRANSLATION_Y, start, 0F)
                                    .apply {
                                        interpolator = AccelerateDecelerateInterpolator()
                                        this.startDelay = 300
                                        this.duration = 300
                                        // Cancelling an Animator also runs its end callback, so
                                        // scrolledDown becomes true even when the slide is cut
                                        // short.
                                        this.doOnEnd { scrolledDown = true }
                                        start()
                                    }
                            }
                        }

                        override fun onDestroy(owner: LifecycleOwner) {
                            // Stops a running slide so it does not outlive the owner.
                            scrollAnimator?.cancel()
                        }
                    }

                    it.addObserver(lifecycleObserver!!)
                }
            }
        }


    }

    /**
     * The listener receives clicks on the navigation arrow icon.
     */
    fun setOnArrowClickListener(listener: View.OnClickListener) {
        binding.imgNavIcon.setOnClickListener(listener)
    }

    /**
     * The listener receives clicks on the right icon, whether or not imgSecond is set.
     */
    fun setOnImgSecondClickListener(listener: View.OnClickListener) {
        binding.rightIcon.setOnClickListener(listener)
    }
}
