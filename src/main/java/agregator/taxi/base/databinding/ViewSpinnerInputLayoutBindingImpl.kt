/*
 * Binds a SpinnerInputObservable to a spinner layout's views. The spinner and the error text
 * follow the observable's error text, and the title text shows its hint, visible only while the
 * selected index is non-negative. Setting the variable, or a change to one of its properties, sets
 * bits in dirtyFlags under a lock and requests a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose mask matches; bit 0x10 means a full rebind and
 * matches every mask.
 */
package agregator.taxi.base.databinding

import agregator.taxi.base.BR

import agregator.taxi.base.R
import agregator.taxi.base.common.ViewBindingAdapters
import agregator.taxi.base.common.spinner.SpinnerInputObservable
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The mapped array holds the views by slot: 0 is the Spinner, 1 the ImageView, and 2 and 3 the two
 * TextViews. views[0] is the root.
 */
class ViewSpinnerInputLayoutBindingImpl private constructor(component: DataBindingComponent?, views: Array<View>, bindings: Array<Any?>) : ViewSpinnerInputLayoutBinding(component, views[0], bindings[1] as ImageView?, bindings[0] as Spinner?, bindings[2] as TextView?, bindings[3] as TextView?)
{
    /**
     * Bitmask of pending work. 0x1 to 0x8 mark variable or property changes, 0x10 marks a full
     * rebind, and 0x20 or 0x40 record which hint-visibility branch was taken.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    constructor(component: DataBindingComponent?, views: Array<View>) : this(component, views, collectBindings(component, views))

    init {
        // Clears the layout tags that mapBindings used to locate these views.
        this.iconImage.tag = null
        this.inputSpinner.tag = null
        this.titleText.tag = null
        this.error.tag = null

        for (view in views)
        {
            // Lets the binding be looked up again from any of its root views.
            view.setTag(R.id.dataBinding, this)
        }

        synchronized(this) {
            // Starting with 0x10 makes the first executeBindings pass set every view.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    companion object
    {
        // Maps the layout's views into the slots handed to the base binding
        private fun collectBindings(component: DataBindingComponent?, views: Array<View>): Array<Any?>
        {
            // Four slots, matching the indices cast in the primary constructor.
            return ViewDataBinding.mapBindings(component, views, 4, null, null)
        }
    }

    public override fun executeBindings() {
        // Long identifiers caching changed fields
        var dirtyFlags: Long

        // synchronize block
        synchronized(this) {
            // Reading the dirtyFlags
            dirtyFlags = this.dirtyFlags
            // Cleared under the lock, so a change that arrives while views are being set leaves
            // fresh bits for the next pass.
            this.dirtyFlags = 0x0L
        }

        // Nullable observable
        val input: SpinnerInputObservable? = input

        // Observable involved strings
        var hint: String? = null
        var inputErrorText: String?
        var errorTextEmpty: Boolean
        var errorTextNotEmpty: Boolean

        // Observable involved integers
        var selectedIndexInt: Int

        if ((dirtyFlags and 0x1fL) != 0L)
        {
            // Mask 0x13 is bits 0x1, 0x2 and 0x10. An empty error text "" gives errorTextEmpty
            // true, so the error view is hidden and nothing is activated.
            if ((dirtyFlags and 0x13L) != 0L)
            {
                inputErrorText = input?.errorText
                errorTextEmpty = inputErrorText?.isEmpty() ?: false
                errorTextNotEmpty = !errorTextEmpty
            }
            else
            {
                inputErrorText = null
                errorTextEmpty = false
                errorTextNotEmpty = false
            }

            // Mask 0x1d covers the variable, the 0x4 and 0x8 property bits and the full rebind.
            // With input null the index counts as 0, so the hint branch is taken.
            if ((dirtyFlags and 0x1dL) != 0L)
            {
                val isHintAtIndeX = (input?.selectedIndex ?: 0L) >= 0L
                selectedIndexInt = if (isHintAtIndeX) 1 else 0

                // Remember which branch the hint visibility depends on
                dirtyFlags = if (isHintAtIndeX) dirtyFlags or 0x40L else dirtyFlags or 0x20L
            }
            else
            {
                selectedIndexInt = 0
            }

            // The hint is read only when the 0x15 mask matches. Otherwise titleText is not
            // rewritten below.
            if ((dirtyFlags and 0x15L) != 0L && input != null)
            {
                hint = input.hint
            }
        }
        else
        {
            inputErrorText = null
            errorTextNotEmpty = false
            selectedIndexInt = 0
            errorTextEmpty = false
        }

        // Mapping field changes
        val hintNotEmpty = if ((dirtyFlags and 0x40L) != 0L) {
            // The hint is read again here, because the 0x40 branch can be set even when the 0x15
            // read above was skipped.
            if (input != null)
            {
                hint = input.hint
            }
            !(hint?.isEmpty() ?: false)
        } else {
            false
        }
        // Example: selectedIndex -1 gives selectedIndexInt 0, so the title is hidden.
        // selectedIndex 2 with hint "Car" gives visible.
        val isHintVisible = if ((dirtyFlags and 0x1dL) != 0L && selectedIndexInt != 0) hintNotEmpty else false

        if ((dirtyFlags and 0x13L) != 0L)
        {
            // Set field changes up
            inputSpinner.isActivated = errorTextNotEmpty
            error.let { TextViewBindingAdapter.setText(it, inputErrorText) }
            // The error view collapses when the error text is empty.
            ViewBindingAdapters.setGone(error, errorTextEmpty)

            error.isActivated = errorTextNotEmpty // Error text state
        }

        // Hint changed
        if ((dirtyFlags and 0x15L) != 0L)
        {
            TextViewBindingAdapter.setText(titleText, hint)
        }

        if ((dirtyFlags and 0x1dL) != 0L)
        {
            ViewBindingAdapters.setVisible(titleText, isHintVisible)
        }
    }

    /**
     * True while any bit is set, including bits still waiting for an executeBindings pass.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Slot 0 is the registration made by setInput's updateRegistration(0, ...).
        if (localFieldId != 0)
            return false


        val observable = obj as SpinnerInputObservable
        // Each property id maps to one bit. Id 3 drives only the error views, id 4 drives the
        // title text and its visibility, and id 6 drives only the visibility.
        if (fieldId == 0)
        {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x01L
            }
        }
        else if (fieldId == 3)
        {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x02L
            }
        }
        else if (fieldId == 4)
        {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x04L
            }
        }
        else if (fieldId == 6)
        {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x08L
            }

        }
        else
        {
            return false
        }

        return true
    }

    override fun setInput(value: SpinnerInputObservable?) {
        // Moves the property-change listener to the new observable, so its changes reach
        // onFieldChange.
        updateRegistration(0, value)
        this.input = value

        synchronized(this) {
            // Bit 0x1 is in every mask, so all views that depend on input are refreshed.
            dirtyFlags = dirtyFlags or 0x01L
        }
        notifyPropertyChanged(8)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other variable id is rejected by returning false.
        if (BR.spinnerInputObservable == variableId) {
            setInput(variable as SpinnerInputObservable?)
            return true
        }
        return false
    }
}
