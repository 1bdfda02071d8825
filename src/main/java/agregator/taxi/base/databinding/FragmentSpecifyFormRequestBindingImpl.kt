/*
 * Binds the request form layout to a SpecifyFormRequestViewModel, copying observable fields into
 * views and copying text typed into three inputs back into the model. Change callbacks from each
 * registered observable reach onFieldChange, which ORs one bit per source into dirtyFlags under
 * the object lock. executeBindings then snapshots and clears the flags, re-reads only the sources
 * whose bits are set, and pushes those values into the views. Bit 0x2000 is in every mask, so init
 * and invalidateAll force a full pass. Bit 0x400, set by setViewModel, is in every mask except the
 * one that installs the text watchers. The slot numbers 0–9 passed to the registration calls are
 * the same numbers onFieldChange switches on.
 */
package agregator.taxi.base.databinding

import agregator.taxi.base.BR

import agregator.taxi.base.R
import agregator.taxi.base.common.State
import agregator.taxi.base.common.ViewBindingAdapters
import agregator.taxi.base.common.spinner.SpinnerInputObservable
import agregator.taxi.base.viewmodel.form.SpecifyFormRequestViewModel

import android.util.SparseIntArray
import android.view.View

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

class FragmentSpecifyFormRequestBindingImpl
/**
 * Takes the views collected by mapBindings as an array indexed by slot. Each cast expects the
 * layout to put that exact view type at that index, and a mismatch throws ClassCastException while
 * the binding is being built.
 */
private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    mapBindings: Array<Any?>
) : FragmentSpecifyFormRequestBinding(bindingComponent, root, mapBindings[1] as androidx.constraintlayout.widget.ConstraintLayout
        ,mapBindings[9] as com.google.android.material.textfield.TextInputEditText
        ,mapBindings[5] as com.google.android.material.textfield.TextInputEditText
        ,mapBindings[3] as com.google.android.material.textfield.TextInputEditText
        ,mapBindings[12] as androidx.constraintlayout.widget.Group
        , mapBindings[8] as com.google.android.material.textfield.TextInputLayout
        ,mapBindings[4] as com.google.android.material.textfield.TextInputLayout
        ,mapBindings[2] as com.google.android.material.textfield.TextInputLayout
        , mapBindings[11] as me.zhanghai.android.materialprogressbar.MaterialProgressBar
        ,mapBindings[18] as agregator.taxi.base.view.ui.view.MultiChoiceGroup
        ,mapBindings[10] as agregator.taxi.base.view.ui.view.ProgressButtonView,
         mapBindings[7] as agregator.taxi.base.common.spinner.SpinnerInputLayout,
         mapBindings[6] as agregator.taxi.base.common.spinner.SpinnerInputLayout,
         mapBindings[14] as agregator.taxi.base.view.ui.view.MyToolbarView) {

    // Public entry point: mapBindings fills an array of 19 slots from the root view, using
    // sViewsWithIds for views known only by id, and hands the array to the private constructor.
    constructor(@Nullable bindingComponent: DataBindingComponent?, @NonNull root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds))

    companion object {
        // Maps view ids to slot indexes 13 to 18, so mapBindings can place those views in the
        // array by their id.
        @Nullable
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.distance, 14)
            sViewsWithIds.put(R.id.comment_hint, 15)
            sViewsWithIds.put(R.id.option_layout, 16)
            sViewsWithIds.put(R.id.location_hint, 17)
            sViewsWithIds.put(R.id.option_checker, 18)
            sViewsWithIds.put(R.id.error_view, 13)
        }
    }

    @JvmField
    val commentListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val s = TextViewBindingAdapter.getTextString(editLicense)
            val veiwModel = viewModel
            if (veiwModel != null) {
                val map = veiwModel.comment
                if (map != null) map.set(s)
            }
        }
    }

    @JvmField
    val lastNameListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val s = TextViewBindingAdapter.getTextString(editCarNumber)
            val veiwModel = viewModel
            if (veiwModel != null) {
                val map = veiwModel.lastName
                if (map != null) map.set(s)
            }
        }

    }

    @JvmField
    val firstNameListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val s = TextViewBindingAdapter.getTextString(editFio)
            val veiwModel = viewModel
            if (veiwModel != null) {
                val map = veiwModel.firstName
                if (map != null) map.set(s)
            }
        }

    }

    // Every change handler ORs a bit into this field under the object lock, and executeBindings
    // clears it under the same lock.
    // The error state shows the included error view found at slot 13.
    private val errorGroup: View = mapBindings[13] as View

    // Bits 0x1–0x40 belong to slots 0–6, and 0x80, 0x100 and 0x200 belong to slots 7, 8 and 9.
    // 0x400 is the viewModel variable, 0x800 and 0x1000 are selection changes on slots 7 and 9,
    // and 0x2000 is a full rebind. The -1 start value is overwritten in init.
    @JvmField
    var dirtyFlags: Long = -1L

    // Clears the tags of the bound views and binds the included error view when slot 13 holds one.
    // It then registers this binding on the root under R.id.dataBinding before scheduling the
    // first pass.
    init {
        this.contentGroup.setTag(null)
        this.editLicense.setTag(null)
        this.editCarNumber.setTag(null)
        this.editFio.setTag(null)
        this.commentLayout.setTag(null)
        this.phoneLayout.setTag(null)
        this.firstNameLayout.setTag(null)
        (mapBindings[0] as ConstraintLayout).tag = null
        val errorView = mapBindings[13]
        if (errorView != null) {
            LayoutErrorViewBinding.bind(errorView as View)
        }
        this.progressBar.setTag(null)
        this.buttonSend.setTag(null)
        this.spinnerYears.setTag(null)
        this.spinnerAggregators.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Marks every binding as dirty so the first rebind applies all values.
        synchronized(this) {
            dirtyFlags = 0x2000L
        }
        requestRebind()
    }

    // True while any bit remains set. executeBindings zeroes the field, so this reads false right
    // after a pass until a change callback or setViewModel sets a bit again.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // Routes a change callback by the registration slot it came from. fieldId 0 means the whole
    // observable changed. Slots 0–6 and 8 ignore every other fieldId and return false, so no
    // rebind is scheduled for them; returning true lets the base class schedule one.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelCommentError(fieldId)
            1 -> return onChangeViewModelComment(fieldId)
            2 -> return onChangeErrorField4(fieldId)
            3 -> return onChangeViewModelLoading(fieldId)
            4 -> return onChangeViewModelFirstName(fieldId)
            5 -> return onChangeErrorField5(fieldId)
            6 -> return onChangeErrorField6(fieldId)
            7 -> return onChangeViewModelLocationSpinner(fieldId)
            8 -> return onChangeViewModelState(fieldId)
            // Field 9 is spinnerYears: a fieldId of 0 marks the whole object (0x200), and 6 marks
            // only its selection (0x1000).
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                } else {
                    if (fieldId != 6) {
                        return false
                    }
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                }
                return true
            }
        }

        return false
    }

    // Stores the model, then sets 0x400, which is in every value mask of executeBindings, so the
    // next pass re-reads and re-registers every observable from the new model. Passing null leaves
    // every value at its default: null text and errors, false flags and index 0. The text watchers
    // are not reinstalled, because they look up viewModel only when they fire.
    override fun setViewModel(@Nullable viewModel: SpecifyFormRequestViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    // Snapshots and zeroes dirtyFlags under the lock, so a change that arrives mid-pass sets fresh
    // bits for a later pass instead of being lost. Example: typing in editFio sets firstName, and
    // slot 4 fires with fieldId 0. The flags become 0x10, so only the 0x2410 blocks run: firstName
    // is re-registered and its text is set on editFio.
    public override fun executeBindings() {
        var districtObservable = 0L
        synchronized(this) {
            districtObservable = dirtyFlags
            dirtyFlags = 0L
        }
        val model = viewModel
        var comment: String? = null
        var viewModelStateIsLoadingStateLoading = false
        var locationSelectedIndex = 0L
        var viewModelOptionSpinner: SpinnerInputObservable? = null
        var viewModelStateIsErrorStateError = false
        var commentError: String? = null
        var viewModelOptionSpinnerSelectedIndexEqualsLong0 = false
        var viewModelLocationSpinner: SpinnerInputObservable? = null
        var lastNameError: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var viewModelStateIsContentState = false
        var firstNameError: String? = null
        var viewModelLoading = false
        var viewModelOptionSpinnerObservableSelectedIndex = 0L
        // 0x3FFF covers every defined bit. With none set, no values are read, and every view block
        // below is skipped as well, since each of their masks lies inside 0x3FFF.
        if ((0x3FFFL and districtObservable) != 0L) {
            if ((0x2401L and districtObservable) != 0L) {
                val viewModelCommentError = model?.commentError
                // updateRegistration moves slot 0's listener onto the current field, so after a
                // model swap the old model's field no longer triggers this binding. A null field
                // leaves the slot without a source and the string null.
                updateRegistration(0, viewModelCommentError)
                if (viewModelCommentError != null) {
                    commentError = viewModelCommentError.get()
                }
            }

            if ((0x2402L and districtObservable) != 0L) {
                val viewModelComment = model?.comment
                updateRegistration(1, viewModelComment)
                if (viewModelComment != null) {
                    comment = viewModelComment.get()
                }
            }

            if ((0x2404L and districtObservable) != 0L) {
                val viewModelLastName = model?.lastName
                updateRegistration(2, viewModelLastName)
                if (viewModelLastName != null) {
                    lastName = viewModelLastName.get()
                }
            }

            if ((0x2408L and districtObservable) != 0L) {
                val viewModelLoadingField = model?.loading
                updateRegistration(3, viewModelLoadingField)
                if (viewModelLoadingField != null) {
                    viewModelLoading = viewModelLoadingField.get()
                }
            }

            if ((0x2410L and districtObservable) != 0L) {
                val viewModelFirstName = model?.firstName
                updateRegistration(4, viewModelFirstName)
                if (viewModelFirstName != null) {
                    firstName = viewModelFirstName.get()
                }
            }

            if ((0x2420L and districtObservable) != 0L) {
                val viewModelLastNameError = model?.lastNameError
                updateRegistration(5, viewModelLastNameError)
                if (viewModelLastNameError != null) {
                    lastNameError = viewModelLastNameError.get()
                }
            }

            if ((0x2440L and districtObservable) != 0L) {
                val viewModelFirstNameError = model?.firstNameError
                updateRegistration(6, viewModelFirstNameError)
                if (viewModelFirstNameError != null) {
                    firstNameError = viewModelFirstNameError.get()
                }
            }

            // 0x2C80 includes 0x800, so a selection change on spinnerAggregators re-reads
            // selectedIndex without touching the other fields.
            if ((0x2C80L and districtObservable) != 0L) {
                viewModelLocationSpinner = model?.locationSpinner
                updateRegistration(7, viewModelLocationSpinner)
                if (viewModelLocationSpinner != null) {
                    locationSelectedIndex = viewModelLocationSpinner.selectedIndex
                }
            }

            if ((0x2500L and districtObservable) != 0L) {
                val viewModelStateData = model?.state
                // The state LiveData is registered in slot 8. Before any value is set, value is
                // null, so all three flags stay false and all three setVisible calls below get
                // false.
                updateLiveDataRegistration(8, viewModelStateData)
                val viewModelState = viewModelStateData?.value
                viewModelStateIsLoadingStateLoading = viewModelState is State.Loading
                viewModelStateIsContentState = viewModelState is State.Loaded
                viewModelStateIsErrorStateError = viewModelState is State.Error
            }

            if ((0x3600L and districtObservable) != 0L) {
                viewModelOptionSpinner = model?.optionSpinner
                updateRegistration(9, viewModelOptionSpinner)
                if (viewModelOptionSpinner != null) {
                    viewModelOptionSpinnerObservableSelectedIndex = viewModelOptionSpinner.selectedIndex
                }
                // With a null spinnerYears the index stays 0, so the comment layout is shown. Any
                // nonzero index, such as 2, hides it.
                viewModelOptionSpinnerSelectedIndexEqualsLong0 = viewModelOptionSpinnerObservableSelectedIndex == 0L
            }
        }

        if ((0x2500L and districtObservable) != 0L) {
            ViewBindingAdapters.setVisible(contentGroup, viewModelStateIsContentState)
            ViewBindingAdapters.setVisible(errorGroup, viewModelStateIsErrorStateError)
            ViewBindingAdapters.setVisible(progressBar, viewModelStateIsLoadingStateLoading)
        }
        if ((0x2402L and districtObservable) != 0L) {
            TextViewBindingAdapter.setText(editLicense, comment)
        }
        // Watchers are installed only when 0x2000 is set, which happens from init or
        // invalidateAll. A setViewModel call alone leaves them as they are.
        if ((0x2000L and districtObservable) != 0L) {
            TextViewBindingAdapter.setTextWatcher(editLicense, null, null, null, commentListener)
            TextViewBindingAdapter.setTextWatcher(editCarNumber, null, null, null, lastNameListener)
            TextViewBindingAdapter.setTextWatcher(editFio, null, null, null, firstNameListener)
        }

        if ((0x2404L and districtObservable) != 0L) {
            TextViewBindingAdapter.setText(editCarNumber, lastName)
        }

        if ((0x2410L and districtObservable) != 0L) {
            TextViewBindingAdapter.setText(editFio, firstName)
        }

        if ((0x3600L and districtObservable) != 0L) {
            ViewBindingAdapters.setVisible(commentLayout, viewModelOptionSpinnerSelectedIndexEqualsLong0)
            // The model's index is pushed to spinnerYears on an object change, a selection change,
            // a model change or a full pass.
            this.spinnerYears.setSelection(viewModelOptionSpinnerObservableSelectedIndex.toInt())
        }

        if ((0x2401L and districtObservable) != 0L) {
            ViewBindingAdapters.setError(commentLayout, commentError)
        }

        if ((0x2420L and districtObservable) != 0L) {
            ViewBindingAdapters.setError(phoneLayout, lastNameError)
        }

        if ((0x2440L and districtObservable) != 0L) {
            ViewBindingAdapters.setError(firstNameLayout, firstNameError)
        }

        if ((0x2408L and districtObservable) != 0L) {
            ViewBindingAdapters.setLoading(buttonSend, viewModelLoading)
        }

        if ((0x2600L and districtObservable) != 0L) {
            // 0x2600 lacks 0x1000, so a selection change alone does not hand the observable to the
            // spinner again; only an object, model or full change does.
            spinnerYears.spinnerInputObservable = viewModelOptionSpinner
        }

        if ((0x2C80L and districtObservable) != 0L) {
            // locationSelectedIndex stays 0 when locationSpinner is null, so in that case the
            // spinner is set to position 0.
            spinnerAggregators.setSelection(locationSelectedIndex.toInt())
        }

        if ((0x2480L and districtObservable) != 0L) {
            // 0x2480 lacks 0x800, so the observable is reassigned only on an object, model or full
            // change, not on a selection change.
            spinnerAggregators.spinnerInputObservable = viewModelLocationSpinner
        }
    }

    // Handlers for slots 0–6 and 8 share this shape: fieldId 0 sets the slot's bit and returns
    // true, and any other fieldId returns false.
    fun onChangeViewModelFirstName(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    // fieldId 0 marks the whole spinnerAggregators (0x80); fieldId 6 marks only its selection
    // (0x800).
    fun onChangeViewModelLocationSpinner(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            6 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                return true
            }
        }

        return false
    }

    fun onChangeViewModelComment(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    // Slot 8 is the state LiveData. Its change sets 0x100, which selects the 0x2500 blocks that
    // read the state and set the content, error and progress visibility.
    fun onChangeViewModelState(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelCommentError(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    // Slot 2 is registered for lastName, so bit 0x4 drives the 0x2404 block that sets
    // editCarNumber's text.
    fun onChangeErrorField4(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    // Slot 5 is registered for lastNameError, so bit 0x20 drives the error shown on phoneLayout.
    fun onChangeErrorField5(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    // Slot 6 is registered for firstNameError, so bit 0x40 drives the error shown on
    // firstNameLayout.
    fun onChangeErrorField6(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    // Replaces the flags rather than ORing into them. 0x2000 alone reaches every block, because
    // every mask in executeBindings includes it.
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2000L
        }
        requestRebind()
    }

    // Only BR.viewModel is accepted. The cast throws if the value is neither a
    // SpecifyFormRequestViewModel nor null, and any other variable id returns false.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as SpecifyFormRequestViewModel?)
            return true
        }
        return false
    }
}
