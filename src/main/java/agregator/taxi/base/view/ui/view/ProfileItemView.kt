/*
 * Shows a profile row with a value line and an optional description, filled from XML attributes or
 * set later through properties. Each property setter stores the value and updates its view at
 * once. Because of this, the assignments in init already update the views. The description view is
 * hidden whenever its text is blank.
 */
package agregator.taxi.base.view.ui.view

import agregator.taxi.base.R
import agregator.taxi.base.common.DimenUtils
import agregator.taxi.base.databinding.ViewProfileItemBinding

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

/**
 * Profile item form.
 */
class ProfileItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: ViewProfileItemBinding = ViewProfileItemBinding.inflate(LayoutInflater.from(context), this)

    var text: String = ""
        set(value) {
            field = value
            binding.valueText.setText(value)
        }
    /**
     * A blank description, including spaces only, hides its view.
     */
    var description: String = ""
        set(value) {
            field = value
            binding.textDescription.setText(value)
            binding.textDescription.isVisible = value.isNotBlank()
        }

    init {
        clipChildren = false
        minHeight = DimenUtils.dpToPx(context, 58f)

        // Missing attributes become empty strings, so the setters never receive null.
        context.obtainStyledAttributes(attrs, R.styleable.ProfileItemView, 0, 0).apply {

            text = getString(1) ?: ""
            description = getString(0) ?: ""

            recycle()
        }

        val outValue = TypedValue()
        // Resolves the theme's selectableItemBackground to a drawable, so the row shows the
        // theme's press feedback.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        background = ContextCompat.getDrawable(context, outValue.resourceId)
    }
}
