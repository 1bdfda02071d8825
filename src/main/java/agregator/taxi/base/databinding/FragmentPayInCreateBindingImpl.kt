/*
 * Keeps the pay-in form's views in step with a PayInCreateViewModel and writes two edited text
 * fields back into it. Observable fields and the content-state LiveData report changes through
 * onFieldChange, which sets one dirty bit per source under the instance lock. requestRebind then
 * leads to executeBindings, which takes and clears the bits, rereads only the sources whose bits
 * are set and pushes those values to views. The new-view-model and full-pass bits count as set for
 * every source. The description and amount fields flow back through two InverseBindingListeners
 * attached on the first full pass, and every read or write of mDirtyFlags, the state these paths
 * share, holds the lock.
 */
package agregator.taxi.base.databinding

import agregator.taxi.base.BR

import agregator.taxi.base.common.ViewBindingAdapters
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.view.ui.view.MyToolbarView
import agregator.taxi.base.view.ui.view.ProgressButtonView
import agregator.taxi.base.viewmodel.payin.PayInCreateViewModel

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * Binding for the pay-in form. Dirty bits 0x1 to 0x100 follow the registration slots in order:
 * total, contentState, description, loading, balanceError, descriptionError, titleText,
 * amountError and amount. 0x200 marks a new view model and 0x400 the first full pass. Each
 * constructor argument must match the bindings-array slot of its view.
 */
class FragmentPayInCreateBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)  : FragmentPayInCreateBinding(bindingComponent, root, bindings[12] as TextInputEditText, bindings[4] as TextInputEditText, bindings[10] as Group, bindings[13] as ShapeableImageView, bindings[2] as TextInputLayout, bindings[3] as TextInputLayout, bindings[0] as ConstraintLayout, bindings[9] as MaterialProgressBar, bindings[16] as ImageButton, bindings[1] as NestedScrollView, bindings[6] as TextInputEditText, bindings[5] as TextInputLayout, bindings[7] as TextView, bindings[8] as ProgressButtonView, bindings[11] as MyToolbarView) {
    /**
     * Starts with every bit set; the init block below runs after this initializer and replaces the
     * value with the full-pass bit 0x400.
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings walks the inflated tree into a 17-slot array, with sViewsWithIds supplying the
     * slots for views found by id. The private constructor then casts each slot to its view type,
     * so a slot and its cast must always agree.
     */
    public constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, sViewsWithIds))

    init {
        // Clearing the tags that mapBindings read leaves these views with no leftover layout tag.
        editEmail.setTag(null)
        contentGroup.setTag(null)
        cardLayout.setTag(null)
        descriptionLayout.setTag(null)
        rootLayout.setTag(null)
        progressBar.setTag(null)
        scrollView.setTag(null)
        sum.setTag(null)
        amountLayout.setTag(null)
        titleText.setTag(null)
        submitButton.setTag(null)
        // Stores this binding on the root view under a fixed tag key, so the binding can later be
        // fetched from the view.
        root.setTag(2131296604, this)
        // 1024 is 0x400, and every mask tested in executeBindings includes 0x400, so the first
        // pass reads all values, sets all views and attaches both text watchers.
        synchronized(this) {
                mDirtyFlags = 1024
        }
        requestRebind()
    }

    /**
     * True while any dirty bit is set, that is, between a change report and the next
     * executeBindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * index is the registration slot passed to updateRegistration in executeBindings, so slot 8
     * (amount) maps to bit 0x100. `object` is the field id, and only 0, which a whole-value change
     * reports, marks the slot dirty. Returning false tells the caller nothing needs rebinding.
     */
    public override fun onFieldChange(index: Int, obj: Any?, `object`: Int): Boolean {
        when (index) {
        0 -> {
            return onDirtyFlag1(`object`)
        }
        1 -> {
            return onDirtyFlag2(`object`)
         }
        2 -> {
            return onDirtyFlag4(`object`)
         }
        3 -> {
            return onDirtyFlag8(`object`)
         }
        4 -> {
            return onDirtyFlag16(`object`)
         }
        5 -> {
            return onDirtyFlag32(`object`)
         }
        6 -> {
            return onDirtyFlag64(`object`)
         }
        7 -> {
            return onDirtyFlag128(`object`)
         }
        8 -> {
            if (`object` == 0) {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            return false
        }
        else -> return false
        }
    }

    /**
     * Marks total (slot 0) dirty for field id 0; the next seven helpers do the same for slots 1 to
     * 7, each bit being 1 shl slot, from 0x2 up to 0x80.
     */
    fun onDirtyFlag1(fieldId: Int): Boolean {
        when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        else -> return false
        }
    }

    fun onDirtyFlag2(fieldId: Int): Boolean {
        when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        else -> return false
        }
    }

    fun onDirtyFlag4(fieldId: Int): Boolean {
        when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        else -> return false
        }
    }

    fun onDirtyFlag8(fieldId: Int): Boolean {
        when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        else -> return false
        }
    }

    fun onDirtyFlag16(fieldId: Int): Boolean {
        when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        else -> return false
        }
    }

    fun onDirtyFlag32(fieldId: Int): Boolean {
        when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        else -> return false
        }
    }

    fun onDirtyFlag64(fieldId: Int): Boolean {
        when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        else -> return false
        }
    }

    fun onDirtyFlag128(fieldId: Int): Boolean {
        when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        else -> return false
        }
    }

    /**
     * Sets 0x200, which every read mask contains, so the next pass rereads all sources from the
     * new model and moves each registration onto its fields. It also notifies property id 1 to
     * this binding's property listeners before scheduling the rebind.
     */
    public override fun setViewModel(Viewmodel: PayInCreateViewModel?): Unit {
        this.viewModel = Viewmodel
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Works in two phases: first it reads each dirty source from the view model into locals, then
     * it writes only the views whose masks match. The locals keep their defaults (null or false)
     * when the view model or a field is null.
     */
    public override fun executeBindings(): Unit {
        // Taking and clearing the bits in one locked step means a change reported during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        val propertyInvalidateFlag: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewmodel = viewModel
        var viewmodelContentStateNotContent: Boolean = false
        var viewmodelContentStateLoading: Boolean = false
        var viewmodelLoading: Boolean = false
        var viewmodelBalanceError: String? = null
        var viewmodelDescriptionError: String? = null
        var viewmodelAmountError: String? = null
        var viewmodelDescription: String? = null
        var viewmodelCommissionText: String? = null
        var viewmodelContentStateError: Boolean = false
        var viewmodelAmount: String? = null
        var viewmodelCommissionTextIsEmpty: Boolean = false
        var viewmodelTotal: String? = null
        // 0x7ff covers all eleven bits, so with no bit set no view model field is read at all.
        if ((propertyInvalidateFlag and 0x7ffL) != 0L) {

            // 0x601 means full pass, new view model or total changed. Registering slot 0 again
            // each time keeps the listener on whichever totalText object the current view model
            // holds.
            if ((propertyInvalidateFlag and 0x601L) != 0L) {
                // read viewmodel.total
                val totalField: ObservableField<*>? = viewmodel?.totalText
                updateRegistration(0, totalField)
                if (totalField != null) {
                    viewmodelTotal = totalField.get() as String?
                }
            }
            if ((propertyInvalidateFlag and 0x602L) != 0L) {
                // read viewmodel.contentState
                val contentStateData: MutableLiveData<ContentState>? = viewmodel?.contentState
                // LiveData goes through updateLiveDataRegistration instead of updateRegistration,
                // but its change still arrives as onFieldChange slot 1.
                updateLiveDataRegistration(1, contentStateData)
                val state: ContentState? = contentStateData?.value
                // A null state counts as not content and as neither loading nor error. For
                // example, with no view model the scroll view is gone and both the progress bar
                // and the content group are hidden.
                viewmodelContentStateNotContent = state != ContentState.CONTENT
                viewmodelContentStateLoading = state == ContentState.LOADING
                viewmodelContentStateError = state == ContentState.ERROR
            }
            if ((propertyInvalidateFlag and 0x604L) != 0L) {
                // read viewmodel.description
                val descriptionField: ObservableField<*>? = viewmodel?.description
                updateRegistration(2, descriptionField)
                if (descriptionField != null) {
                    viewmodelDescription = descriptionField.get() as String?
                }
            }
            if ((propertyInvalidateFlag and 0x608L) != 0L) {
                // read viewmodel.loading
                val loadingField: ObservableBoolean? = viewmodel?.loading
                updateRegistration(3, loadingField)
                if (loadingField != null) {
                    viewmodelLoading = loadingField.get()
                }
            }
            if ((propertyInvalidateFlag and 0x610L) != 0L) {
                // read viewmodel.balanceError
                val balanceErrorField: ObservableField<*>? = viewmodel?.balanceError
                updateRegistration(4, balanceErrorField)
                if (balanceErrorField != null) {
                    viewmodelBalanceError = balanceErrorField.get() as String?
                }
            }
            if ((propertyInvalidateFlag and 0x620L) != 0L) {
                // read viewmodel.descriptionError
                val descriptionErrorField: ObservableField<*>? = viewmodel?.descriptionError
                updateRegistration(5, descriptionErrorField)
                if (descriptionErrorField != null) {
                    viewmodelDescriptionError = descriptionErrorField.get() as String?
                }
            }
            if ((propertyInvalidateFlag and 0x640L) != 0L) {
                // read viewmodel.commissionText
                val commissionTextField: ObservableField<*>? = viewmodel?.commissionText
                updateRegistration(6, commissionTextField)
                if (commissionTextField != null) {
                    viewmodelCommissionText = commissionTextField.get() as String?
                }
                // read viewmodel.commissionText.isEmpty()
                val commission = viewmodelCommissionText
                // isEmpty is only evaluated for non-null text. Null leaves the flag false, so the
                // title stays shown with no text, while "" hides it.
                if (commission != null) {
                    viewmodelCommissionTextIsEmpty = commission.isEmpty()
                }
            }
            if ((propertyInvalidateFlag and 0x680L) != 0L) {
                // read viewmodel.amountError
                val amountErrorField: ObservableField<*>? = viewmodel?.amountError
                updateRegistration(7, amountErrorField)
                if (amountErrorField != null) {
                    viewmodelAmountError = amountErrorField.get() as String?
                }
            }
            if ((propertyInvalidateFlag and 0x700L) != 0L) {
                // read viewmodel.amount
                val amountField: ObservableField<*>? = viewmodel?.amount
                updateRegistration(8, amountField)
                if (amountField != null) {
                    viewmodelAmount = amountField.get() as String?
                }
            }
        }
        // The adapter's setText leaves the view alone when the text is unchanged, which ends the
        // two-way loop. Typing sets description, that marks 0x4, and the rebind writes back the
        // same string.
        if ((propertyInvalidateFlag and 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.editEmail, viewmodelDescription)
        }
        // two-way text listeners are attached once, on the initial full rebind
        if ((propertyInvalidateFlag and 0x400L) != 0L) {
            // Only the full pass attaches the watchers. A new view model (0x200) needs none,
            // because each listener reads viewModel at the moment it fires.
            TextViewBindingAdapter.setTextWatcher(this.editEmail, null, null, null, mFieldAttrChanged1)
            TextViewBindingAdapter.setTextWatcher(this.sum, null, null, null, mFieldAttrChanged2)
        }
        if ((propertyInvalidateFlag and 0x602L) != 0L) {
            // contentGroup is shown only for ERROR and the progress bar only for LOADING, while
            // the scroll view is gone for every state but CONTENT.
            ViewBindingAdapters.setVisible(this.contentGroup, viewmodelContentStateError)
            ViewBindingAdapters.setVisible(this.progressBar, viewmodelContentStateLoading)
            ViewBindingAdapters.setGone(this.scrollView, viewmodelContentStateNotContent)
        }
        if ((propertyInvalidateFlag and 0x610L) != 0L) {
            ViewBindingAdapters.setError(this.cardLayout, viewmodelBalanceError)
        }
        if ((propertyInvalidateFlag and 0x620L) != 0L) {
            ViewBindingAdapters.setError(this.descriptionLayout, viewmodelDescriptionError)
        }
        // Text and error of the amount field move independently: an amount edit (0x100) leaves the
        // error untouched, and an amountError change (0x80) leaves the text untouched.
        if ((propertyInvalidateFlag and 0x700L) != 0L) {
            TextViewBindingAdapter.setText(this.sum, viewmodelAmount)
        }
        if ((propertyInvalidateFlag and 0x680L) != 0L) {
            ViewBindingAdapters.setError(this.amountLayout, viewmodelAmountError)
        }
        if ((propertyInvalidateFlag and 0x640L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewmodelCommissionText)
            ViewBindingAdapters.setGone(this.titleText, viewmodelCommissionTextIsEmpty)
        }
        if ((propertyInvalidateFlag and 0x608L) != 0L) {
            // The submit button's loading look follows loading alone; the content state does not
            // affect it.
            ViewBindingAdapters.setLoading(this.submitButton, viewmodelLoading)
        }
        if ((propertyInvalidateFlag and 0x601L) != 0L) {
            // null while no view model is set: ProgressButtonView.text takes null
            this.submitButton.text = viewmodelTotal
        }
    }
    /**
     * Runs when editEmail's text changes and copies the text into viewModel.description, dropping
     * the edit when no view model is set. The set marks slot 2 dirty, so the rebind writes the
     * same text back, which setText skips.
     */
    val mFieldAttrChanged1: InverseBindingListener = object : InverseBindingListener {
    override fun onChange(): Unit {
        val textViewBindingAdapterGDescription1: String? = TextViewBindingAdapter.getTextString(editEmail)
            val Viewmodel = viewModel
            // Viewmodel != null
            if (Viewmodel != null) {
                val description: ObservableField<String?>? = Viewmodel.description
                if (description != null) {
                    description.set(textViewBindingAdapterGDescription1)
                }
            }

    }
    }
    /**
     * Same path for the sum field: typed text goes to viewModel.amount, marking slot 8 (0x100)
     * dirty.
     */
    val mFieldAttrChanged2: InverseBindingListener = object : InverseBindingListener {
    override fun onChange(): Unit {
        val AmountInputTextString: String? = TextViewBindingAdapter.getTextString(sum)
            val Viewmodel = viewModel
            // Viewmodel != null
            if (Viewmodel != null) {
                val amount: ObservableField<String?>? = Viewmodel.amount
                if (amount != null) {
                    amount.set(AmountInputTextString)
                }
            }

    }
    }
    /**
     * Keys are view ids and values are slots in the bindings array, which mapBindings uses for
     * views it locates by id.
     */
    companion object {
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131297492, 11)
            sViewsWithIds.put(2131296647, 12)
            sViewsWithIds.put(2131296768, 13)
            sViewsWithIds.put(2131296672, 14)
            sViewsWithIds.put(2131296669, 15)
            sViewsWithIds.put(2131297077, 16)
        }
    }

    /**
     * Replaces all bits with 0x400 instead of ORing it in, since a full pass rereads every source
     * anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    /**
     * Accepts only the viewModel variable id and returns false for any other id so the caller
     * knows it was not handled. A value of another type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as PayInCreateViewModel?)
            return true
        }
        return false
    }
}
