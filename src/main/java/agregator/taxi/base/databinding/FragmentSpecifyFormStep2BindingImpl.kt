/*
 * Binds the step-2 form layout to a SpecifyFormStep2ViewModel. A loading field drives the progress
 * button, and a content-state LiveData drives group and progress-bar visibility. A choice LiveData
 * drives the two chips, the button text and the driver group. Change callbacks set bits in
 * dirtyFlags (0x1 loading, 0x2 content state, 0x4 choice, 0x8 model, 0x10 full rebind), and
 * executeBindings reads and applies only what those bits select. Because the driver group depends
 * on both content state and choice, the pass adds an extra bit when content is loaded so that it
 * re-reads the choice.
 */
package agregator.taxi.base.databinding

import agregator.taxi.base.BR

import agregator.taxi.base.R
import agregator.taxi.base.common.ViewBindingAdapters
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.viewmodel.form.SpecifyFormStep2Choice
import agregator.taxi.base.viewmodel.form.SpecifyFormStep2ViewModel

import android.util.SparseIntArray
import android.view.View
import android.widget.CompoundButton

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData

class FragmentSpecifyFormStep2BindingImpl
private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    mapBindings: Array<Any?>
) : FragmentSpecifyFormStep2Binding(bindingComponent, root, mapBindings[3] as com.google.android.material.chip.Chip
        ,mapBindings[2] as com.google.android.material.chip.Chip
        ,mapBindings[5] as androidx.constraintlayout.widget.Group
        ,mapBindings[6] as androidx.constraintlayout.widget.Group
        , mapBindings[8] as androidx.constraintlayout.widget.Group
        ,mapBindings[1] as androidx.constraintlayout.widget.ConstraintLayout
        ,mapBindings[13] as me.zhanghai.android.materialprogressbar.MaterialProgressBar
        ,mapBindings[7] as me.zhanghai.android.materialprogressbar.MaterialProgressBar
        ,mapBindings[15] as agregator.taxi.base.view.ui.view.MultiChoiceGroup
        ,mapBindings[4] as agregator.taxi.base.view.ui.view.ProgressButtonView) {

    // mapBindings fills 16 slots from the root, using sViewsWithIds for views known only by id.
    constructor(@Nullable bindingComponent: DataBindingComponent?, @NonNull root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds))

    // Maps view ids to slots 9 to 15 for mapBindings.
    companion object{
        @Nullable
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init{

            sViewsWithIds.put(R.id.salary_chip, 10)
            sViewsWithIds.put(R.id.info_layout, 11)
            sViewsWithIds.put(R.id.type_hint, 12)
            sViewsWithIds.put(R.id.email_input, 13)
            sViewsWithIds.put(R.id.salary_chip_layout, 14)
            sViewsWithIds.put(R.id.option_check_layout, 15)
            sViewsWithIds.put(R.id.error_view, 9)
        }

    }

    // Only bits 0x1–0x10 are ever stored here. Bits 0x20–0x100 are set only on the local copy
    // inside executeBindings.
    @JvmField
    var dirtyFlags: Long = -1L

    init {
        this.firstChip.setTag(null)
        this.secondChip.setTag(null)
        this.firstGroup.setTag(null)
        this.secondGroup.setTag(null)
        this.thirdGroup.setTag(null)
        this.rootLayout.setTag(null)
        (mapBindings[0] as NestedScrollView).tag = null
        val errorView = mapBindings[9]
        if (errorView != null) {
            LayoutErrorViewBinding.bind(errorView as View)
        }
        this.secondProgressBar.setTag(null)
        this.progressButton.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Marks every binding as dirty so the first rebind applies all values.
        synchronized(this){
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    // Slot 0 handler for the loading field: fieldId 0 sets 0x1, and anything else is ignored.
    fun onChangeLoading(localFieldId: Int): Boolean{
        when(localFieldId){
            0 -> {
                synchronized(this){
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    // Slot 1 handler for the content-state LiveData: fieldId 0 sets 0x2.
    fun onChangeViewModelContentStateObservable(localFieldId: Int): Boolean{
        when(localFieldId){
            0 -> {
                synchronized(this){
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    // True while any bit remains set, and false from the end of a pass until the next change.
    override fun hasPendingBindings(): Boolean {
        synchronized(this){
            if(dirtyFlags != 0L){
                return true
            }
        }
        return false
    }

    // Snapshots and clears the flags under the lock, then works on a local copy that can gain bits
    // as values are read. Example: only the content state changes to CONTENT, so data is 0x2. The
    // content state is read and 0x100 is added, and the choice is then read in the 0x100 block.
    // The first and third groups and the progress bar are updated, and the driver group shows only
    // if the choice is DRIVER. The chips and button text stay untouched because 0x1c is clear.
    public override fun executeBindings() {
        var data = 0L
        synchronized(this){
            data = dirtyFlags
            dirtyFlags = 0L
        }
        val model = viewModel
        var viewModelChoice: MutableLiveData<SpecifyFormStep2Choice>? = null
        var viewModelLoading = false
        var isLoading = false
        var isError = false
        var isNotContent = false
        var isContent = false
        var choice: SpecifyFormStep2Choice? = null
        var viewModelChoiceValueDriver = false
        var salaryChipCheckedType = false
        var type: String? = null
        if ((0x1fL and data) != 0L) {
            if ((data and 0x19L) != 0L) {
                val viewModelLoadingField = model?.loading
                updateRegistration(0, viewModelLoadingField)
                if (viewModelLoadingField != null) {
                    viewModelLoading = viewModelLoadingField.get()
                }
            }
            // 0x1e also includes the choice bit, so a choice-only change still re-reads the
            // content state to get isContent. The flags computed under 0x1a stay false in that
            // case and are not applied.
            val stateFlags = data and 0x1eL
            if (stateFlags != 0L) {
                val viewModelContentState = model?.contentState
                updateLiveDataRegistration(1, viewModelContentState)
                val contentState = viewModelContentState?.value
                if ((data and 0x1aL) != 0L) {
                    isLoading = contentState == ContentState.LOADING
                    isError = contentState == ContentState.ERROR
                    isNotContent = contentState != ContentState.CONTENT
                }
                isContent = contentState == ContentState.CONTENT
                if (stateFlags != 0L) {
                    // Adds 0x100 when content is loaded and 0x80 otherwise. Only 0x100 is tested
                    // later, and it triggers the choice re-read below.
                    data = data or if (isContent) 0x100L else 0x80L
                }
            }
            val choiceFlags = data and 0x1cL
            if (choiceFlags != 0L) {
                viewModelChoice = model?.choice
                updateLiveDataRegistration(2, viewModelChoice)
                if (viewModelChoice != null) {
                    choice = viewModelChoice.value
                }
                // A null choice makes both flags false, so both chips end up unchecked.
                viewModelChoiceValueDriver = choice == SpecifyFormStep2Choice.DRIVER
                salaryChipCheckedType = choice == SpecifyFormStep2Choice.COURIER
                if (choiceFlags != 0L) {
                    data = data or if (salaryChipCheckedType) 64L else 32L
                }
                // The button text is one of two string resources, picked by whether the choice is
                // COURIER.
                type = progressButton.resources.getString(if (salaryChipCheckedType) 2131952447 else 2131952525)
            }
        }
        // The driver group needs the choice even when only the content state changed.
        if ((0x100L and data) != 0L) {
            if (model != null) {
                viewModelChoice = model.choice
            }
            updateLiveDataRegistration(2, viewModelChoice)
            // With a null model, viewModelChoice stays as read above, possibly null, and then the
            // earlier choice value is compared instead.
            viewModelChoiceValueDriver = (if (viewModelChoice != null) viewModelChoice.value else choice) == SpecifyFormStep2Choice.DRIVER
        }
        val contentFlags = 0x1eL and data
        // The driver group shows only when content is loaded and the choice is DRIVER.
        val showDriverGroup = if (contentFlags != 0L && isContent) viewModelChoiceValueDriver else false
        if ((0x1cL and data) != 0L) {
            // firstChip follows COURIER and secondChip follows DRIVER. Each is written only when
            // its checked state differs.
            val courierButton: CompoundButton = firstChip
            if (courierButton.isChecked != salaryChipCheckedType) {
                courierButton.isChecked = salaryChipCheckedType
            }
            val driverButton: CompoundButton = secondChip
            if (driverButton.isChecked != viewModelChoiceValueDriver) {
                driverButton.isChecked = viewModelChoiceValueDriver
            }
            // type is assigned in the choice block whenever any 0x1c bit is set, and the same bits
            // gate this block, so the !! holds here.
            progressButton.text = type!!
        }
        // This runs on content-state, model or full changes but not on a choice-only change, since
        // isNotContent, isError and isLoading are computed only under 0x1a.
        if ((0x1aL and data) != 0L) {
            ViewBindingAdapters.setHidden(firstGroup, isNotContent)
            ViewBindingAdapters.setVisible(thirdGroup, isError)
            ViewBindingAdapters.setVisible(secondProgressBar, isLoading)
        }
        if (contentFlags != 0L) {
            ViewBindingAdapters.setVisible(secondGroup, showDriverGroup)
        }
        if ((data and 0x19L) != 0L) {
            ViewBindingAdapters.setLoading(progressButton, viewModelLoading)
        }
    }

    // Slot 2, the choice LiveData, is handled inline: fieldId 0 sets 0x4, and anything else
    // returns false.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when(localFieldId){
            0 -> return onChangeLoading(fieldId)
            1 -> return onChangeViewModelContentStateObservable(fieldId)
            2 -> {
                if (fieldId == 0) {
                    synchronized(this){
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    // 0x8 is in every mask, so the next pass re-reads loading, content state and choice from the
    // new model.
    override fun setViewModel(@Nullable viewModel: SpecifyFormStep2ViewModel?) {
        this.viewModel = viewModel
        synchronized(this){
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    // 0x10 is in every mask, so setting it alone forces a full pass.
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    // Only BR.viewModel is accepted. The cast throws on any other non-null type, and any other
    // variable id returns false.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as SpecifyFormStep2ViewModel?)
            return true
        }
        return false
    }
}
