/*
 * Keeps the bills create-ticket screen's views in step with a BillsCreateTicketViewModel, and
 * copies typed text back into it. Views come from mapBindings as a slot array handed to the base
 * class. Each observable of the view model is registered under a local id, and a change sets that
 * id's bit in mDirtyFlags through onFieldChange and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, re-reads only the sources whose bits are set, and applies
 * the results to the views. Two InverseBindingListeners write the first and second input texts
 * into phoneInput and amountInput.
 */
package agregator.taxi.base.databinding

import agregator.taxi.base.BR

import agregator.taxi.base.common.ViewBindingAdapters
import agregator.taxi.base.common.spinner.SpinnerInputLayout
import agregator.taxi.base.common.spinner.SpinnerInputObservable
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.view.ui.view.MyToolbarView
import agregator.taxi.base.view.ui.view.ProgressButtonView
import agregator.taxi.base.viewmodel.bills.BillsCreateTicketViewModel
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * The base class receives the views at fixed slots of os. Slot 0 holds the root ConstraintLayout,
 * which is not passed on; init only clears its tag.
 */
class FragmentBillsCreateTicketBindingImpl private constructor(
	bindingComponent: DataBindingComponent?,
	root: View,
	os: Array<Any?>
) :
	FragmentBillsCreateTicketBinding(bindingComponent, root, os[1] as ConstraintLayout,
		os[4] as TextInputEditText, os[6] as TextInputEditText, os[9] as TextView,
		os[11] as Group, os[3] as TextInputLayout, os[5] as TextInputLayout,
		os[8] as MaterialProgressBar, os[10] as ImageButton, os[2] as SpinnerInputLayout,
		os[7] as ProgressButtonView, os[12] as MyToolbarView) {

	/**
	 * mapBindings fills 15 slots. Views found through sViewsWithIds land in slots 12 to 14, and
	 * the rest come from the layout's binding tags.
	 */
	constructor(bindingComponent: DataBindingComponent?, root: View) : this(
		bindingComponent,
		root,
		ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds)
	)

	/**
	 * Reads firstInput's text and stores it in viewModel.phoneInput. It does nothing while no view
	 * model or no phoneInput is set. Storing fires onFieldChange with local id 0, which sets bit
	 * 0x1, so the next pass writes the text back to firstInput.
	 */
	@JvmField
	val titleInputListener: InverseBindingListener =
		object : InverseBindingListener {
			override fun onChange() {
				val firstInputin: String = TextViewBindingAdapter.getTextString(firstInput)
				val viewModel: BillsCreateTicketViewModel? = mViewModel
				if (viewModel != null) {
					val firstInputInout = viewModel.phoneInput
					if (firstInputInout != null) {
						firstInputInout.set(firstInputin)
					}
				}
			}
		}

	/**
	 * Does the same for secondInput and viewModel.amountInput. The store comes back through local
	 * id 6 as bit 0x40, which drives secondInput's setText.
	 */
	@JvmField
	val noteInputListener: InverseBindingListener =
		object : InverseBindingListener {
			override fun onChange() {
				val secondInputin: String = TextViewBindingAdapter.getTextString(secondInput)
				val viewModel: BillsCreateTicketViewModel? = mViewModel
				if (viewModel != null) {
					val secondInputInout = viewModel.amountInput
					if (secondInputInout != null) {
						secondInputInout.set(secondInputin)
					}
				}
			}
		}

	/**
	 * Bits 0x1 to 0x80 follow local ids 0 to 7. 0x100 marks a new aggregatorSpinner, 0x200 a new
	 * view model, 0x400 a spinner selection change and 0x800 everything. executeBindings adds
	 * 0x1000 or 0x2000 only to its local copy. The field starts at -1, but init sets it to 0x800
	 * before the first rebind.
	 */
	@JvmField
	var mDirtyFlags: Long = -1

	/**
	 * Clears the tags used to locate the views, attaches this binding to root, then asks for a
	 * full first pass.
	 */
	init {
		rootLayout.setTag(null)
		firstInput.setTag(null)
		secondInput.setTag(null)
		label.setTag(null)
		group.setTag(null)
		firstInputLayout.setTag(null)
		secondInputLayout.setTag(null)
		(os[0] as ConstraintLayout).setTag(null)
		progressBar.setTag(null)
		actionButton.setTag(null)
		spinnerLayout.setTag(null)
		confirmButton.setTag(null)
		setRootTag(root)
		// 0x800 marks every binding as pending for the first pass
		synchronized(this) { mDirtyFlags = 0x800 }
		requestRebind()
	}

	/**
	 * Works on a snapshot: the flags are copied and reset under the lock, so changes made during
	 * the pass are queued for the next one. Each source is re-read when its own bit, 0x200 or
	 * 0x800 is set. For example, a phoneInput change gives 0x1, which hits only mask 0xa01, so
	 * only firstInput's text is set again.
	 */
	override fun executeBindings() {
		var dirtyFlags: Long
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		var vmIsLoadingFirstInputLayoutErrorSecondInputLayout = false
		var vmIsContent = false
		var vmIsLoadingFirstInputLayoutErrorViewmVisibleNullAndroidDatabindingI18nAndroidDatabindingI18nShowValue =
			false
		var vmIsErrorFirstInputLayoutErrorLabelAndroidDatabindingI18nAndroidDatabindingI18nShowValue =
			false
		var vmErrorText: String? = null
		var vmSendingFirstInputLayoutErrorLabelValue = false
		var vmPhoneInputFirstInputLayoutErrorLabelValue: String? = null
		var vmContentStateSpinnerLayoutErrorAndroidDatabindingI18nShowValue: ContentState? = null
		val viewModel: BillsCreateTicketViewModel? = mViewModel
		var vmAmountInputGet: String? = null
		var vmAmountError: String? = null
		var vmPhoneError: String? = null
		var androidDatabindingCollectionsDynamicListSelected: Long = 0
		var aggregatorSpinner: SpinnerInputObservable? = null
		// 0xfff covers all twelve change bits, so with none set no source is read or registered.
		if (dirtyFlags and 0xfff != 0L) {
			if (dirtyFlags and 0xa01 != 0L) {
				val phoneInput = viewModel?.phoneInput
				// updateRegistration points local id 0 at the current phoneInput, so an observable
				// from a replaced view model stops marking this binding dirty.
				updateRegistration(0, phoneInput)
				vmPhoneInputFirstInputLayoutErrorLabelValue = phoneInput?.get()
			}
			// 0xa82 includes 0x80, so an errorVisible change also re-reads contentState, because
			// the action button needs both values.
			if (dirtyFlags and 0xa82 != 0L) {
				val contentState: MutableLiveData<ContentState>? = viewModel?.contentState
				updateLiveDataRegistration(1, contentState)
				if (contentState != null) {
					vmContentStateSpinnerLayoutErrorAndroidDatabindingI18nShowValue =
						contentState.value
				}
				// Layout, group and progress-bar visibility are recomputed only on a contentState,
				// view model or full change, not when just errorVisible changed.
				if (dirtyFlags and 0xa02 != 0L) {
					vmIsLoadingFirstInputLayoutErrorSecondInputLayout =
						vmContentStateSpinnerLayoutErrorAndroidDatabindingI18nShowValue === ContentState.LOADING
					vmIsContent =
						vmContentStateSpinnerLayoutErrorAndroidDatabindingI18nShowValue === ContentState.CONTENT
				}
				vmIsErrorFirstInputLayoutErrorLabelAndroidDatabindingI18nAndroidDatabindingI18nShowValue =
					vmContentStateSpinnerLayoutErrorAndroidDatabindingI18nShowValue === ContentState.ERROR
				// ERROR adds 0x2000 so that errorVisible is read below. Any other state, null
				// included, adds 0x1000, and errorVisible stays unread and unregistered.
				dirtyFlags =
					if (vmIsErrorFirstInputLayoutErrorLabelAndroidDatabindingI18nAndroidDatabindingI18nShowValue) dirtyFlags or 0x2000 else dirtyFlags or 0x1000
			}
			if (dirtyFlags and 0xa04 != 0L) {
				val errorText = viewModel?.errorText
				updateRegistration(2, errorText)
				vmErrorText = errorText?.get()
			}
			if (dirtyFlags and 0xa08 != 0L) {
				val sending = viewModel?.sending
				updateRegistration(3, sending)
				vmSendingFirstInputLayoutErrorLabelValue = sending?.get() ?: false
			}
			if (dirtyFlags and 0xa10 != 0L) {
				val phoneError = viewModel?.phoneError
				updateRegistration(4, phoneError)
				vmPhoneError = phoneError?.get()
			}
			if (dirtyFlags and 0xa20 != 0L) {
				val amountError = viewModel?.amountError
				updateRegistration(5, amountError)
				vmAmountError = amountError?.get()
			}
			if (dirtyFlags and 0xa40 != 0L) {
				val amountInput = viewModel?.amountInput
				updateRegistration(6, amountInput)
				vmAmountInputGet = amountInput?.get()
			}
			// 0xf00 stands for a new spinner, a selection change, a new view model or everything.
			// A null spinner leaves the selection at 0.
			if (dirtyFlags and 0xf00 != 0L) {
				aggregatorSpinner = viewModel?.aggregatorSpinner
				updateRegistration(8, aggregatorSpinner)
				if (aggregatorSpinner != null) {
					androidDatabindingCollectionsDynamicListSelected = aggregatorSpinner.selectedIndex
				}
			}
		}
		// errorVisible is registered and read only in the error state; a null observable counts as
		// false.
		if (dirtyFlags and 0x2000 != 0L) {
			val errorVisible = viewModel?.errorVisible
			updateRegistration(7, errorVisible)
			vmIsLoadingFirstInputLayoutErrorViewmVisibleNullAndroidDatabindingI18nAndroidDatabindingI18nShowValue =
				errorVisible?.get() ?: false
		}
		// the action button is shown only while in the error state
		if (dirtyFlags and 0xa82 == 0L || !vmIsErrorFirstInputLayoutErrorLabelAndroidDatabindingI18nAndroidDatabindingI18nShowValue) {
			vmIsLoadingFirstInputLayoutErrorViewmVisibleNullAndroidDatabindingI18nAndroidDatabindingI18nShowValue =
				false
		}
		// A null contentState value matches none of the three states, so the layout, the error
		// group and the progress bar are all hidden.
		if (dirtyFlags and 0xa02 != 0L) {
			ViewBindingAdapters.setVisible(rootLayout, vmIsContent)
			ViewBindingAdapters.setVisible(group, vmIsErrorFirstInputLayoutErrorLabelAndroidDatabindingI18nAndroidDatabindingI18nShowValue)
			ViewBindingAdapters.setVisible(progressBar, vmIsLoadingFirstInputLayoutErrorSecondInputLayout)
		}
		if (dirtyFlags and 0xa01 != 0L) {
			TextViewBindingAdapter.setText(firstInput, vmPhoneInputFirstInputLayoutErrorLabelValue)
		}
		// Listeners are attached only on a full pass (0x800). setViewModel keeps the listeners
		// already on the inputs, and they read mViewModel at call time.
		if (dirtyFlags and 0x800 != 0L) {
			TextViewBindingAdapter.setTextWatcher(firstInput, null, null, null, titleInputListener)
			TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, noteInputListener)
		}
		if (dirtyFlags and 0xa40 != 0L) {
			TextViewBindingAdapter.setText(secondInput, vmAmountInputGet)
		}
		if (dirtyFlags and 0xa04 != 0L) {
			TextViewBindingAdapter.setText(label, vmErrorText)
		}
		if (dirtyFlags and 0xa10 != 0L) {
			ViewBindingAdapters.setError(firstInputLayout, vmPhoneError)
		}
		if (dirtyFlags and 0xa20 != 0L) {
			ViewBindingAdapters.setError(secondInputLayout, vmAmountError)
		}
		if (dirtyFlags and 0xa82 != 0L) {
			// For example, ERROR with errorVisible true shows actionButton. ERROR with
			// errorVisible false, or LOADING, hides it.
			ViewBindingAdapters.setVisible(actionButton, vmIsLoadingFirstInputLayoutErrorViewmVisibleNullAndroidDatabindingI18nAndroidDatabindingI18nShowValue)
		}
		// The selection is applied when the spinner is new or its selection changed. The spinner
		// object itself is reassigned only under 0xb00, which leaves out the selection bit 0x400.
		if (dirtyFlags and 0xf00 != 0L) {
			spinnerLayout.setSelection(androidDatabindingCollectionsDynamicListSelected.toInt())
		}
		if (dirtyFlags and 0xb00 != 0L) {
			spinnerLayout.spinnerInputObservable = aggregatorSpinner
		}
		if (dirtyFlags and 0xa08 != 0L) {
			// Puts confirmButton into its loading state while sending is true; a null sending
			// observable gives false.
			ViewBindingAdapters.setLoading(confirmButton, vmSendingFirstInputLayoutErrorLabelValue)
		}
	}

	/**
	 * True while any bit, whether from a change or a full invalidate, is waiting for
	 * executeBindings.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return if (mDirtyFlags != 0L) {
				true
			} else false
		}
	}

	/**
	 * Returning true tells the base that the change matters, so it requests a rebind. Unknown
	 * local ids, and field ids not handled below, return false.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> return onChangeViewModelPhoneInput(fieldId)
			1 -> return onChangeViewModelContentState(fieldId)
			2 -> return onChangeViewModelErrorText(fieldId)
			3 -> return onChangeViewModelSending(fieldId)
			4 -> return onChangeViewModelPhoneError(fieldId)
			5 -> return onChangeViewModelAmountError(fieldId)
			6 -> return onChangeViewModelAmountInput(fieldId)
			7 -> return onChangeViewModelErrorVisible(fieldId)
			8 -> {
				// field id 0 is "all properties", 6 is the spinner's selection
				if (fieldId == 0) {
					synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100 }
				} else {
					if (fieldId != 6) {
						return false
					}
					synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400 }
				}
				return true
			}
		}
		return false
	}

	/**
	 * Each onChangeViewModel method accepts only field id 0, the whole-object change, and sets
	 * that source's bit.
	 */
	fun onChangeViewModelPhoneInput(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
			return true
		}
		return false
	}

	fun onChangeViewModelContentState(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
			return true
		}
		return false
	}

	fun onChangeViewModelErrorText(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
			return true
		}
		return false
	}

	fun onChangeViewModelSending(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8 }
			return true
		}
		return false
	}

	fun onChangeViewModelPhoneError(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10 }
			return true
		}
		return false
	}

	fun onChangeViewModelAmountError(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20 }
			return true
		}
		return false
	}

	fun onChangeViewModelAmountInput(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40 }
			return true
		}
		return false
	}

	fun onChangeViewModelErrorVisible(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80 }
			return true
		}
		return false
	}

	/**
	 * 0x200 is in every source mask, so the next pass re-reads and re-registers every observable
	 * of the new model. With a null model every value stays null or false.
	 */
	override fun setViewModel(viewModel: BillsCreateTicketViewModel?) {
		mViewModel = viewModel
		synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200 }
		notifyPropertyChanged(1)
		requestRebind()
	}

	companion object {
		/**
		 * The three ids here fill slots 12 to 14 of the array that mapBindings builds.
		 */
		@JvmField
		val sViewsWithIds: SparseIntArray = SparseIntArray()

		init {
			sViewsWithIds.put(2131297492, 12)
			sViewsWithIds.put(2131297109, 13)
			sViewsWithIds.put(2131296672, 14)
		}
	}

    /**
     * Unlike setViewModel, this replaces any pending bits with 0x800. Every mask includes 0x800,
     * and it also reattaches the text listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * Only BR.viewModel is accepted; a value of another type for that id fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as BillsCreateTicketViewModel?)
            return true
        }
        return false
    }
}
