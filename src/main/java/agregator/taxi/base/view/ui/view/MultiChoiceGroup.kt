/*
 * Shows a list of string choices as check boxes inflated from view_textview_checkbox and reports
 * each toggle through Listener. bindVariants either builds the boxes on an empty group or resizes
 * and rebinds the ones already there. collectCheckedIndices reads the current selection back as
 * child positions, so a box's child index is also the index of its variant.
 */
package agregator.taxi.base.view.ui.view

import agregator.taxi.base.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.google.android.material.checkbox.MaterialCheckBox

class MultiChoiceGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) :
    LinearLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Positions are indices among all children. Only checked MaterialCheckBox children are
     * returned, in child order, and the list is empty when none is checked.
     */
    fun collectCheckedIndices(): List<Int> {
        return children
            .filter { it is MaterialCheckBox && it.isChecked }
            .map { indexOfChild(it) }
            .toList()
    }

    fun bindVariants(variants: ArrayList<String>, checkedIndices: List<Int>, listener: Listener) {
        val inflater = LayoutInflater.from(context)
        val childCount = this.childCount
        if (childCount > DEFAULT_VALUE) {
            // Reuse the existing check boxes: drop the surplus or add the missing ones
            val dif = childCount - variants.size
            if (dif > DEFAULT_VALUE) {
                // With 5 boxes and 3 variants, dif is 2 and removeViews(3, 2) drops the boxes at
                // indices 3 and 4.
                this.removeViews(childCount - dif, dif)
            } else if (dif < DEFAULT_VALUE) {
                val absDif = -dif
                for (i in DEFAULT_VALUE until absDif) {
                    this.addView(inflater.inflate(R.layout.view_textview_checkbox, this, false))
                }
            }
            for (i in children.withIndex()) {

                // Every child is cast to MaterialCheckBox, so the group must hold only check
                // boxes. After resizing, the child count equals variants.size, so
                // variants[i.index] stays in range.
                val check = i.value as MaterialCheckBox
                check.text = variants[i.index]
                check.id = View.generateViewId()
                // Detaching the listener first keeps the isChecked assignment from firing
                // onSelectionChanged once per box. A single call follows after the loop.
                check.setOnCheckedChangeListener(null)
                check.isChecked = checkedIndices.contains(i.index)
                check.setOnCheckedChangeListener { _, _ -> listener.onSelectionChanged() }
            }
            collectCheckedIndices().isEmpty()
            listener.onSelectionChanged()
        } else {
            // On a first bind onSelectionChanged is not called. The listeners fire only on later
            // toggles.
            for (i in variants.withIndex()) {
                val view: MaterialCheckBox =
                    inflater.inflate(R.layout.view_textview_checkbox, this, false) as MaterialCheckBox
                view.text = i.value
                view.id = View.generateViewId()
                view.isChecked = checkedIndices.contains(i.index)
                view.setOnCheckedChangeListener { _, _ -> listener.onSelectionChanged() }
                this.addView(view)
            }
        }
    }

    interface Listener {
        fun onSelectionChanged()
    }
}
