/*
 * Binds the city selection form to a SpecifyFormSelectCityViewModel, covering its loading state,
 * city text and errors, a city spinner and the confirm button. Changes from seven observable
 * slots, plus the spinner's selection field, reach onFieldChange and set dirty bits under the
 * instance lock. executeBindings takes and clears those bits, rereads the dirty sources and
 * updates only the affected views. The city text flows back to the view model through an
 * InverseBindingListener attached on the first full pass, and every view slot is cast to a
 * nullable type, so a view missing from the layout arrives as null.
 */
package agregator.taxi.base.databinding

import agregator.taxi.base.BR

import agregator.taxi.base.common.State
import agregator.taxi.base.common.ViewBindingAdapters
import agregator.taxi.base.common.spinner.SpinnerInputLayout
import agregator.taxi.base.common.spinner.SpinnerInputObservable
import agregator.taxi.base.view.ui.view.MyToolbarView
import agregator.taxi.base.view.ui.view.ProgressButtonView
import agregator.taxi.base.viewmodel.form.SpecifyFormSelectCityViewModel

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * Binding for the city selection form. Dirty bits: 0x1 errorText, 0x2 cityText, 0x4 cityInvalid,
 * 0x8 loading, 0x10 state, 0x20 spinner, 0x40 citiesVisible, 0x80 new view model, 0x100 the
 * spinner's field 6 change, 0x200 the first full pass.
 */
class FragmentSpecifyCitySelectBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)  : FragmentSpecifyCitySelectBinding(bindingComponent, root, bindings[1] as ConstraintLayout?, bindings[5] as TextInputEditText?, bindings[8] as Group?, bindings[4] as TextInputLayout?, bindings[7] as MaterialProgressBar?, bindings[2] as TextView?, bindings[6] as ProgressButtonView?, bindings[3] as SpinnerInputLayout?, bindings[10] as MyToolbarView?) {
    /**
     * All bits stay set until init replaces them with the full-pass bit 0x200.
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings fills a 12-slot array, with sViewsWithIds giving slots 9 to 11 to views found by
     * id. The constructor casts slots 1 to 8 and slot 10.
     */
    public constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds))

    init {
        rootLayout.setTag(null)
        editCity.setTag(null)
        contentGroup.setTag(null)
        cityLayout.setTag(null)
        (bindings[0] as ConstraintLayout).tag = null
        // Slot 9 holds an included layout; when it is present it is bound with
        // LayoutErrorViewBinding, and when it is absent nothing is bound.
        val errorLayout = bindings[9]
        if (errorLayout != null) {
            LayoutErrorViewBinding.bind(errorLayout as View)
        }
        progressBar.setTag(null)
        titleView.setTag(null)
        confirmButton.setTag(null)
        spinner.setTag(null)
        root.setTag(2131296604, this)
        synchronized(this) {
                // 512 is 0x200, the full-pass bit contained in every mask in executeBindings.
                mDirtyFlags = 512
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * index is the registration slot from executeBindings, and field id 0 is a whole-value change.
     * Slot 6 (citiesVisible) is handled inline and maps to 0x40.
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
            if (`object` == 0) {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            return false
        }
        else -> return false
        }
    }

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

    /**
     * Slot 5 is the spinner observable. Field id 0 means the spinner object reported a whole
     * change (0x20), while field id 6 is its selection (0x100). Keeping them apart lets a
     * selection change move the spinner without assigning its observable again.
     */
    fun onDirtyFlag32(fieldId: Int): Boolean {
        when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        // the spinner's selection changed
        6 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        else -> return false
        }
    }

    /**
     * Sets 0x80, which every read mask contains, so the next pass rereads all sources and
     * registers every slot on the new model's fields.
     */
    public override fun setViewModel(Viewmodel: SpecifyFormSelectCityViewModel?): Unit {
        this.viewModel = Viewmodel
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * The bits are taken and cleared in one locked step. The variable is a var because the
     * cities-visible branch ORs extra bits into it.
     */
    public override fun executeBindings(): Unit {
        var propertyInvalidateFlag: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewmodel = viewModel
        var viewmodelErrorText: String? = null
        var viewmodelCityInvalid: Boolean = false
        var viewmodelLoading: Boolean = false
        var androidxDatabindingViewDataBindingSafeUnboxViewmodelStateLoading: Boolean = false
        var androidxDatabindingViewDataBindingSafeUnboxViewmodelStateError: Boolean = false
        var viewmodelCitySpinner: SpinnerInputObservable? = null
        var viewmodelCitySpinnerSelectedIndex: Long = 0
        var viewmodelCidiesVisible: Boolean = false
        var androidxDatabindingViewDataBindingJavaLangStringViewmodelCidiesVisibleCityHint: String? = null
        var viewmodelCityText: String? = null
        var androidxDatabindingViewDataBindingSafeUnboxViewmodelStateLoaded: Boolean = false
        // 0x3ff covers every bit from 0x1 to 0x200, so with none set nothing is read.
        if ((propertyInvalidateFlag and 0x3ffL) != 0L) {

            if ((propertyInvalidateFlag and 0x281L) != 0L) {
                // read viewmodel.errorText
                val errorTextField: ObservableField<*>? = viewmodel?.errorText
                updateRegistration(0, errorTextField)
                if (errorTextField != null) {
                    viewmodelErrorText = errorTextField.get() as String?
                }
            }
            if ((propertyInvalidateFlag and 0x282L) != 0L) {
                // read viewmodel.cityText
                val cityTextField: ObservableField<*>? = viewmodel?.cityText
                updateRegistration(1, cityTextField)
                if (cityTextField != null) {
                    viewmodelCityText = cityTextField.get() as String?
                }
            }
            if ((propertyInvalidateFlag and 0x284L) != 0L) {
                // read viewmodel.cityInvalid
                val cityInvalidField: ObservableBoolean? = viewmodel?.cityInvalid
                updateRegistration(2, cityInvalidField)
                if (cityInvalidField != null) {
                    viewmodelCityInvalid = cityInvalidField.get()
                }
            }
            if ((propertyInvalidateFlag and 0x288L) != 0L) {
                // read viewmodel.loading
                val loadingField: ObservableBoolean? = viewmodel?.loading
                updateRegistration(3, loadingField)
                if (loadingField != null) {
                    viewmodelLoading = loadingField.get()
                }
            }
            // State is tested by type. A null state, or any other State subtype, leaves all three
            // flags false, which hides rootLayout, contentGroup and progressBar.
            if ((propertyInvalidateFlag and 0x290L) != 0L) {
                // read viewmodel.state
                val stateData: MutableLiveData<State>? = viewmodel?.state
                updateLiveDataRegistration(4, stateData)
                val viewmodelState: State? = stateData?.value
                // read viewmodel.state instanceof State.Loading
                androidxDatabindingViewDataBindingSafeUnboxViewmodelStateLoading = viewmodelState  is  State.Loading
                // read viewmodel.state instanceof State.Loaded
                androidxDatabindingViewDataBindingSafeUnboxViewmodelStateLoaded = viewmodelState  is  State.Loaded
                // read viewmodel.state instanceof State.Error
                androidxDatabindingViewDataBindingSafeUnboxViewmodelStateError = viewmodelState  is  State.Error
            }
            // 0x3a0 means full pass, new view model, spinner object or spinner selection. For
            // example, a selection change sets only 0x100, which passes this mask, so the index is
            // reread and setSelection runs. It fails 0x2a0 below, so spinnerInputObservable is not
            // assigned again.
            if ((propertyInvalidateFlag and 0x3a0L) != 0L) {
                // read viewmodel.citySpinner
                viewmodelCitySpinner = viewmodel?.citySpinner
                updateRegistration(5, viewmodelCitySpinner)
                // read viewmodel.citySpinner.selectedIndex
                viewmodelCitySpinnerSelectedIndex = viewmodelCitySpinner?.selectedIndex ?: 0L
            }
            val citiesVisibleFlag = propertyInvalidateFlag and 0x2c0L
            if (citiesVisibleFlag != 0L) {
                // read viewmodel.citiesVisible
                val citiesVisibleField: ObservableBoolean? = viewmodel?.citiesVisible
                updateRegistration(6, citiesVisibleField)
                if (citiesVisibleField != null) {
                    viewmodelCidiesVisible = citiesVisibleField.get()
                }
                if (citiesVisibleFlag != 0L) {
                    propertyInvalidateFlag = propertyInvalidateFlag or (if (viewmodelCidiesVisible) 2048L else 1024L)
                }
                // citiesVisible picks one of two string resources for the title. With no view
                // model the flag is false, so the second resource is used.
                androidxDatabindingViewDataBindingJavaLangStringViewmodelCidiesVisibleCityHint = this.titleView.resources.getString(if (viewmodelCidiesVisible) 2131952531 else 2131952532)
            }
        }
        // Loaded shows rootLayout, Error shows contentGroup and Loading shows progressBar, and
        // each view is hidden for every other state.
        if ((propertyInvalidateFlag and 0x290L) != 0L) {
            ViewBindingAdapters.setVisible(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxViewmodelStateLoaded)
            ViewBindingAdapters.setVisible(this.contentGroup, androidxDatabindingViewDataBindingSafeUnboxViewmodelStateError)
            ViewBindingAdapters.setVisible(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewmodelStateLoading)
        }
        if ((propertyInvalidateFlag and 0x282L) != 0L) {
            TextViewBindingAdapter.setText(this.editCity, viewmodelCityText)
        }
        // the two-way text listener is attached once, on the initial full rebind
        if ((propertyInvalidateFlag and 0x200L) != 0L) {
            // Attached only on the full pass; the listener reads viewModel when it fires, so a new
            // view model needs no new watcher.
            TextViewBindingAdapter.setTextWatcher(this.editCity, null, null, null, mCityAttrChanged)
        }
        // cityLayout gets its visibility from cityInvalid and its error text from errorText. Each
        // is rewritten only when its own bit is set.
        if ((propertyInvalidateFlag and 0x284L) != 0L) {
            ViewBindingAdapters.setVisible(this.cityLayout, viewmodelCityInvalid)
        }
        if ((propertyInvalidateFlag and 0x281L) != 0L) {
            ViewBindingAdapters.setError(this.cityLayout, viewmodelErrorText)
        }
        if ((propertyInvalidateFlag and 0x2c0L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, androidxDatabindingViewDataBindingJavaLangStringViewmodelCidiesVisibleCityHint)
            // The spinner is visible exactly when citiesVisible is true, and it changes together
            // with the matching title.
            ViewBindingAdapters.setVisible(this.spinner, viewmodelCidiesVisible)
        }
        if ((propertyInvalidateFlag and 0x288L) != 0L) {
            ViewBindingAdapters.setLoading(this.confirmButton, viewmodelLoading)
        }
        if ((propertyInvalidateFlag and 0x3a0L) != 0L) {
            // The Long index is narrowed with toInt, so only values within Int range keep their
            // meaning.
            this.spinner.setSelection(viewmodelCitySpinnerSelectedIndex.toInt())
        }
        if ((propertyInvalidateFlag and 0x2a0L) != 0L) {
            this.spinner.spinnerInputObservable = viewmodelCitySpinner
        }
    }
    /**
     * Copies editCity's text into viewModel.cityText, dropping the edit when no view model is set.
     * The set marks slot 1 (0x2), and the rebind's setText skips the unchanged text.
     */
    val mCityAttrChanged: InverseBindingListener = object : InverseBindingListener {
    override fun onChange(): Unit {
        val textViewBindingAdapterGCityTextGetCityText: String? = TextViewBindingAdapter.getTextString(editCity)
            val SpecifyFormSelectCityViewModel = viewModel
            // SpecifyFormSelectCityViewModel != null
            if (SpecifyFormSelectCityViewModel != null) {
                val cityText: ObservableField<String>? = SpecifyFormSelectCityViewModel.cityText
                if (cityText != null) {
                    cityText.set(textViewBindingAdapterGCityTextGetCityText)
                }
            }

    }
    }
    /**
     * Maps view ids to bindings-array slots. The error_view id gives slot 9, the included layout
     * bound in init.
     */
    companion object {
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131297492, 10)
            sViewsWithIds.put(2131297109, 11)
            sViewsWithIds.put(agregator.taxi.base.R.id.error_view, 9)
        }
    }

    /**
     * Replaces every bit with the full-pass bit, since a full pass rereads every source.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * Handles only the viewModel variable id and returns false for any other id; a value of
     * another type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as SpecifyFormSelectCityViewModel?)
            return true
        }
        return false
    }
}
