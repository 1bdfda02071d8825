/*
 * Overlays a progress bar on a button. The text property keeps the label while loading hides it.
 * setLoading shows the progress bar, disables the button and blanks its label, then restores all
 * three when loading ends. Click listeners set on this view go straight to the inner button.
 */
package agregator.taxi.base.view.ui.view

import agregator.taxi.base.R
import agregator.taxi.base.databinding.ViewProgressButtonBinding

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

/**
 * Progress button.
 */
class ProgressButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: ViewProgressButtonBinding = ViewProgressButtonBinding.inflate(LayoutInflater.from(context), this)

    var text: String? = null
        set(value) {
            field = value
            // While the progress bar is visible a new label is only stored, and setLoading(false)
            // shows it later.
            if (!binding.progressBar.isVisible) {
                binding.actionButton.text = value
            }
        }

    init {
        // In the layout editor the styled attributes are skipped, so the preview has no label,
        // tint or matched elevation.
        if (!isInEditMode) {
            context.obtainStyledAttributes(attrs, R.styleable.ProgressButtonView, 0, 0).apply {

                text = getString(2)
                binding.actionButton.text = text

                // Tint and ripple colors fall back to colorPrimary and colorRipple when the
                // attributes are absent.
                binding.actionButton.backgroundTintList = ColorStateList.valueOf(getColor(0, context.getColor(R.color.colorPrimary)))
                binding.actionButton.rippleColor = ColorStateList.valueOf(getColor(1, context.getColor(R.color.colorRipple)))

                recycle()
            }
            // Gives the progress bar the button's elevation, so the raised button does not draw
            // over it.
            binding.progressBar.elevation = binding.actionButton.elevation
        }
    }

    /**
     * For example, setLoading(true) shows the bar and blanks the label, and setLoading(false) puts
     * back the stored text.
     */
    fun setLoading(loading: Boolean) {
        binding.progressBar.isVisible = loading
        binding.actionButton.isEnabled = !loading

        if (loading) {
            binding.actionButton.text = null
        } else {
            binding.actionButton.text = text
        }
    }

    fun setIsEnabled(isEnable: Boolean) {
        binding.actionButton.isEnabled = isEnable
    }

    /**
     * Routing clicks to the inner button means they stop while the button is disabled during
     * loading.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.actionButton.setOnClickListener(l)
    }
}
