/*
 * Shows a temporary message view in a container and removes it again. show builds a
 * SlideMessageView and gives it a generated id. It then lays the view out at the top or bottom in
 * the way the container type needs, registers a lifecycle observer, and hands control to the
 * view's present call. Two paths remove the view: the observer on destroy, or present's end
 * callback. Both look the view up by the shared id, so whichever runs second finds nothing and
 * does nothing.
 */
package agregator.taxi.base.view.ui.view

import agregator.taxi.base.common.DimenUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class SlideMessage(
    val container: ViewGroup,
    lifecycle: LifecycleRegistry
) {

    /**
     * Observers are added to and removed from this registry. Outside code sees it only as a
     * read-only Lifecycle.
     */
    val lifecycle: Lifecycle = lifecycle

    /**
     * elevation is applied only when it is positive. marginTop is used as the top margin in the
     * three known layout types but ignored by the generic branch. alternate is passed on to
     * present, which uses it to choose the background.
     */
    fun show(
        text: String,
        @DrawableRes iconRes: Int? = null,
        @Px elevation: Int? = null,
        startDelay: Long = 0,
        marginTop: Int = 0,
        gravity: SlideMessageGravity = SlideMessageGravity.BOTTOM,
        alternate: Boolean = false
    ) {
        val context = container.context
        val view = SlideMessageView(context)

        when (gravity) {
            SlideMessageGravity.TOP -> view.textAlignment = View.TEXT_ALIGNMENT_CENTER
            SlideMessageGravity.BOTTOM -> Unit
        }

        if (elevation != null && elevation > 0) {
            view.elevation = elevation.toFloat()
        }

        // The generated id serves the ConstraintSet connections. It also lets both removal paths
        // find this exact view without holding a reference to it.
        val id = View.generateViewId()
        view.id = id

        val sideMargins = when (gravity) {
            // TOP messages are inset 16 dp on each side and centered. BOTTOM messages span the
            // full width with no side margins.
            SlideMessageGravity.TOP -> DimenUtils.dpToPx(view.context, 16f)
            SlideMessageGravity.BOTTOM -> 0
        }

        when (container) {
            is CoordinatorLayout -> {
                val lp = CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                lp.setMargins(sideMargins, marginTop, sideMargins, 0)
                when (gravity) {
                    SlideMessageGravity.TOP -> lp.gravity = Gravity.TOP
                    SlideMessageGravity.BOTTOM -> lp.gravity = Gravity.BOTTOM
                }
                view.layoutParams = lp
                container.addView(view)
            }
            is FrameLayout -> {
                // The BOTTOM gravity given to the constructor is always overwritten by the when
                // block below.
                val lp = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM)
                lp.setMargins(sideMargins, marginTop, sideMargins, 0)
                when (gravity) {
                    SlideMessageGravity.TOP -> lp.gravity = Gravity.TOP
                    SlideMessageGravity.BOTTOM -> lp.gravity = Gravity.BOTTOM
                }
                view.layoutParams = lp
                container.addView(view)
            }
            is ConstraintLayout -> {
                val lp = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                lp.setMargins(sideMargins, marginTop, sideMargins, 0)
                view.layoutParams = lp
                container.addView(view)

                // The set is cloned after addView so that it already contains the new view and can
                // connect it.
                val constraintSet = ConstraintSet()
                constraintSet.clone(container)

                when (gravity) {
                    SlideMessageGravity.TOP -> {
                        constraintSet.connect(view.id, ConstraintSet.TOP, container.id, ConstraintSet.TOP)
                    }
                    SlideMessageGravity.BOTTOM -> {
                        constraintSet.connect(view.id, ConstraintSet.BOTTOM, container.id, ConstraintSet.BOTTOM)
                    }
                }
                // Start and end constraints stretch the view across the container's width, so
                // MATCH_PARENT and the side margins take effect.
                constraintSet.connect(view.id, ConstraintSet.START, container.id, ConstraintSet.START)
                constraintSet.connect(view.id, ConstraintSet.END, container.id, ConstraintSet.END)
                constraintSet.applyTo(container)
                container.setConstraintSet(null)
                container.requestLayout()
            }
            else -> {
                // This branch sets neither margins nor gravity, so the container alone decides
                // where the view goes.
                view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                container.addView(view)
            }
        }

        // Removes the message if the owner is destroyed before the animation has finished
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) = Unit
            override fun onStart(owner: LifecycleOwner) = Unit
            override fun onResume(owner: LifecycleOwner) = Unit
            override fun onPause(owner: LifecycleOwner) = Unit
            override fun onStop(owner: LifecycleOwner) = Unit
            // If the message is still on screen when the owner is destroyed, it is removed here.
            // If the animation end already removed it, findViewById returns null and nothing
            // happens.
            override fun onDestroy(owner: LifecycleOwner) {
                container.findViewById<SlideMessageView>(id)?.let {
                    container.removeView(it)
                }
            }
        }
        // The observer is registered before present, so a destroy during the start delay or an
        // animation still removes the view.
        lifecycle.addObserver(lifecycleObserver)

        view.present(
                text = text,
                iconRes = iconRes,
                startDelay = startDelay,
                gravity = gravity,
                onAnimationEnd = {
                    lifecycle.removeObserver(lifecycleObserver)
                    container.findViewById<SlideMessageView>(id)?.let {
                        container.removeView(it)
                    }
                },
                alternate = alternate
        )
    }

    enum class SlideMessageGravity {
        TOP,
        BOTTOM,
    }

    companion object {

        /**
         * Only constructs a SlideMessage; it adds nothing to the constructor.
         */
        fun create(root: ViewGroup, lifecycle: LifecycleRegistry) = SlideMessage(root, lifecycle)
    }
}
