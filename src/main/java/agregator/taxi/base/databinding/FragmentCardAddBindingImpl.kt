/*
 * Binds a CardAddViewModel's content state and bank spinner to the card-add screen's views. The
 * views come from a 25-slot mapBindings array and are passed to the base class. bankSpinner is
 * registered as local id 0 and the contentState LiveData as id 1, and their changes set bits in
 * mDirtyFlags through onFieldChange. executeBindings takes and clears those bits under the lock
 * and re-reads only what they cover. It then sets the visibility of the error group, the loading
 * bar and the scroll view, plus the spinner's selection and observable.
 */
package agregator.taxi.base.databinding

import agregator.taxi.base.BR

import agregator.taxi.base.R
import agregator.taxi.base.common.ViewBindingAdapters
import agregator.taxi.base.common.spinner.SpinnerInputLayout
import agregator.taxi.base.common.spinner.SpinnerInputObservable
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.view.ui.view.MyToolbarView
import agregator.taxi.base.viewmodel.CardAddViewModel
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * Takes every view ready-made. The (component, root) constructor finds them through the private
 * constructor below.
 */
class FragmentCardAddBindingImpl(
	bindingComponent: Any?,
	root: View,
	button: MaterialButton,
	firstInput: TextInputEditText,
	firstInputLayout: TextInputLayout,
	firstGroup: Group,
	imageView: ImageView,
	secondGroup: Group,
	contentLayout: ConstraintLayout,
	secondInput: TextInputEditText,
	firstProgress: MaterialProgressBar,
	secondProgress: MaterialProgressBar,
	thirdInput: TextInputEditText,
	thirdInputLayout: TextInputLayout,
	fourthInput: TextInputEditText,
	fourthInputLayout: TextInputLayout,
	scrollView: NestedScrollView,
	textView: TextView,
	fifthInput: TextInputEditText,
	fifthInputLayout: TextInputLayout,
	spinnerLayout: SpinnerInputLayout,
	toolbar: MyToolbarView,
	cardTypeList: RecyclerView
) :
	FragmentCardAddBinding(bindingComponent, root, button, firstInput, firstInputLayout,
		firstGroup, imageView, secondGroup, contentLayout, secondInput, firstProgress,
		secondProgress, thirdInput, thirdInputLayout, fourthInput, fourthInputLayout,
		scrollView, textView, fifthInput, fifthInputLayout, spinnerLayout, toolbar, cardTypeList) {
	/**
	 * Bits: 0x1 bankSpinner replaced, 0x2 contentState, 0x4 view model, 0x8 spinner selection,
	 * 0x10 everything. Starting at 0 means nothing binds until setViewModel or invalidateAll sets
	 * a bit.
	 */
	// The mapper builds this binding from (component, root): the views come from the tagged layout.
	constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds))

	/**
	 * Casts fixed slots to the view types the base expects. It then clears the tags on the four
	 * views this binding updates and stores this binding on root under a resource key. Finally
	 * invalidateAll sets 0x10, so the first pass binds everything.
	 */
	private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(bindingComponent, root,
		bindings[22] as MaterialButton, bindings[8] as TextInputEditText, bindings[9] as TextInputLayout, bindings[10] as Group,
		bindings[11] as ImageView, bindings[1] as Group, bindings[12] as ConstraintLayout, bindings[13] as TextInputEditText,
		bindings[14] as MaterialProgressBar, bindings[2] as MaterialProgressBar, bindings[15] as TextInputEditText,
		bindings[16] as TextInputLayout, bindings[17] as TextInputEditText, bindings[18] as TextInputLayout,
		bindings[3] as NestedScrollView, bindings[19] as TextView, bindings[20] as TextInputEditText,
		bindings[23] as TextInputLayout, bindings[4] as SpinnerInputLayout, bindings[6] as MyToolbarView,
		bindings[24] as RecyclerView) {
		cardAddGroupActionRequest.tag = null
		loadingSendCode.tag = null
		scrollView.tag = null
		viewBankSbpSelector.tag = null
		root.setTag(2131296604, this)
		invalidateAll()
	}

	@JvmField
	var mDirtyFlags: Long = 0

	/**
	 * The flags are copied and reset under the lock. bankSpinner is read under 0x1d (new spinner,
	 * view model, selection or everything). contentState is read under 0x16 (state, view model or
	 * everything). So a selection change alone does not touch visibility.
	 */
	override fun executeBindings() {
		var dirtyFlags: Long = 0
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		val viewModel: CardAddViewModel? = this.viewModel
		var bankSpinnerSelection: Long = 0
		var bankSpinner: SpinnerInputObservable? = null
		var vmContentState: ContentState? = null
		var vmIsLoadingNullLiveDataContentStateVmIsLoading = false
		var vmIsErrorLiveDataContentStateVmIsErrorAndroidDatabindingI18nAndroidDatabindingI18nShowValue =
			false
		var vmIsNoContentVmIsLoadingNullLiveDataContentStateVmIsLoading = false
		// 0x1f covers all five bits; with none set, nothing is read or registered.
		if (dirtyFlags and 0x1f != 0L) {
			if (dirtyFlags and 0x1d != 0L) {
				bankSpinner = viewModel?.bankSpinner
				updateRegistration(0, bankSpinner)
				if (bankSpinner != null) {
					bankSpinnerSelection = bankSpinner.selectedIndex
				}
			}
			if (dirtyFlags and 0x16 != 0L) {
				val contentState: MutableLiveData<ContentState>? =
					viewModel?.contentState
				updateLiveDataRegistration(1, contentState)
				// A null LiveData or value leaves vmContentState null: it is not loading, not
				// error and not CONTENT. The scroll view is then hidden, and neither the error
				// group nor the loading bar shows.
				if (contentState != null) {
					vmContentState = contentState.value
				}
				vmIsLoadingNullLiveDataContentStateVmIsLoading =
					vmContentState === ContentState.LOADING
				vmIsErrorLiveDataContentStateVmIsErrorAndroidDatabindingI18nAndroidDatabindingI18nShowValue =
					vmContentState === ContentState.ERROR
				// For example, LOADING shows loadingSendCode and hides scrollView, while CONTENT
				// hides both indicators and shows scrollView.
				vmIsNoContentVmIsLoadingNullLiveDataContentStateVmIsLoading =
					vmContentState !== ContentState.CONTENT
			}
		}
		if (dirtyFlags and 0x16 != 0L) {
			ViewBindingAdapters.setVisible(
				cardAddGroupActionRequest,
				vmIsErrorLiveDataContentStateVmIsErrorAndroidDatabindingI18nAndroidDatabindingI18nShowValue
			)
			ViewBindingAdapters.setVisible(
				loadingSendCode,
				vmIsLoadingNullLiveDataContentStateVmIsLoading
			)
			ViewBindingAdapters.setHidden(
				scrollView,
				vmIsNoContentVmIsLoadingNullLiveDataContentStateVmIsLoading
			)
		}
		if (dirtyFlags and 0x1d != 0L) {
			// A null bankSpinner gives selection 0.
			viewBankSbpSelector.setSelection(bankSpinnerSelection.toInt())
		}
		// 0x15 leaves out the selection bit 0x8, so a selection change re-applies the index but
		// keeps the same observable on the view.
		if (dirtyFlags and 0x15 != 0L) {
			viewBankSbpSelector.spinnerInputObservable = bankSpinner
		}
	}

	/**
	 * True while any bit is waiting for executeBindings.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return if (mDirtyFlags != 0L) {
				true
			} else false
		}
	}

	/**
	 * Local id 1 is contentState, which counts only field id 0. Returning true makes the base
	 * request a rebind.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> return onChangeViewModelBankSpinner(fieldId)
			1 -> {
				if (fieldId == 0) {
					synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
					return true
				}
				return false
			}
		}
		return false
	}

	/**
	 * 0x4 is in masks 0x1d, 0x16 and 0x15, so both sources are re-read and re-registered for the
	 * new model.
	 */
	override fun setViewModel(viewModel: CardAddViewModel?) {
		this.viewModel = viewModel
		synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
		notifyPropertyChanged(1)
		requestRebind()
	}

	/**
	 * Replaces any pending bits with 0x10, which every mask includes.
	 */
	override fun invalidateAll() {
		synchronized(this) { mDirtyFlags = 0x10 }
		requestRebind()
	}

	// field id 0 is "all properties", 6 is the spinner's selection
	fun onChangeViewModelBankSpinner(fieldId: Int): Boolean {
		// Field 0 sets 0x1, which is in masks 0x1d and 0x15, so both the observable and the index
		// are re-applied. Field 6 sets only 0x8, so just the index is re-applied.
		if (fieldId == 0) {
			synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
			return true
		}
		if (fieldId == 6) {
			synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8 }
			return true
		}
		return false
	}

	companion object {
		/**
		 * These ids fill slots 6 to 24. For example, R.id.add fills slot 22, which becomes the
		 * base's button.
		 */
		@JvmField
		val sViewsWithIds: SparseIntArray = SparseIntArray()

		init {
			sViewsWithIds.put(2131297492, 6)
			sViewsWithIds.put(2131296931, 7)
			sViewsWithIds.put(2131296930, 8)
			sViewsWithIds.put(2131297038, 9)
			sViewsWithIds.put(2131296544, 10)
			sViewsWithIds.put(2131297143, 11)
			sViewsWithIds.put(2131296640, 12)
			sViewsWithIds.put(2131297054, 13)
			sViewsWithIds.put(2131297051, 14)
			sViewsWithIds.put(2131296541, 15)
			sViewsWithIds.put(2131296533, 16)
			sViewsWithIds.put(2131297213, 17)
			sViewsWithIds.put(2131297212, 18)
			sViewsWithIds.put(2131297106, 19)
			sViewsWithIds.put(2131297105, 20)
			sViewsWithIds.put(R.id.barrier, 21)
			sViewsWithIds.put(R.id.add, 22)
			sViewsWithIds.put(2131296590, 23)
			sViewsWithIds.put(2131296736, 24)
		}
	}

    /**
     * Only BR.viewModel is accepted; a value of another type for that id fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as CardAddViewModel?)
            return true
        }
        return false
    }
}
