/*
 * Binds a SafetyEmailConfirmViewModel to a code-entry screen. code is kept in two-way sync with
 * editCode, errorMessage sets the error on codeLayout, email fills emailLabel, and isLoading
 * drives progressButton. Bits 0x1 to 0x8 mark the four observed fields, 0x10 a new viewModel and
 * 0x20 a full refresh. executeBindings takes a snapshot of these bits and touches only the views
 * whose masks intersect it.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.safety.SafetyEmailConfirmViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentSafetyEmailConfirmBindingImpl extends FragmentSafetyEmailConfirmBinding  {

    /**
     * Resource id to slot for views located by id. The constructor reads slot 7 as btnNext and
     * slot 9 as ivBack; slots 5, 6 and 8 are filled but not read here.
     */
    @Nullable 
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296959, 5);
        sViewsWithIds.put(2131297297, 6);
        sViewsWithIds.put(2131296476, 7);
        sViewsWithIds.put(2131296766, 8);
        sViewsWithIds.put(agregator.taxi.base.R.id.iv_back, 9);
    }
 

    /**
     * Guarded by synchronized(this). The constructor overwrites the initial -1 with the refresh
     * bit 0x20.
     */
    public long dirtyFlags = -1;

    public FragmentSafetyEmailConfirmBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, 
                                     @NonNull final View root) {
        // The array has 10 slots because the highest index used, for iv_back, is 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentSafetyEmailConfirmBindingImpl(DataBindingComponent bindingComponent, 
                                     View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[7], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]
            , (ProgressButtonView) bindings[4], (android.widget.ImageView) bindings[9]
    );
        // ivBack and btnNext are left out because they are found by id, not by a binding tag, so
        // there is no tag to clear.
        this.editCode.setTag(null);this.codeLayout.setTag(null);this.container.setTag(null);this.emailLabel.setTag(null);this.progressButton.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296604, this);
        // 0x20 is part of every apply mask, so the first pass reads all four fields and attaches
        // the text watcher.
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override 
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 isLoading, 1 errorMessage, 2 code, 3 email.
        // Only fieldId 0, a whole-value change, marks a bit. A true return has the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading(fieldId);
            case 1 :
                return onChangeErrorMessage(fieldId);
            case 2 :
                return onChangeCode(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Sets bit 0x1, tested by mask 0x31, so only progressButton is updated.
     */
    public final boolean onChangeLoading(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2, tested by mask 0x32, so only codeLayout's error is updated.
     */
    public final boolean onChangeErrorMessage(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x4, tested by mask 0x34. This is also the bit that each keystroke sets through
     * codeListener, which rewrites editCode only if the text differs.
     */
    public final boolean onChangeCode(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x10, which is in each of 0x31, 0x32, 0x34 and 0x38. All four fields are re-read
     * and re-registered against the new viewModel; with null, the views receive false and null.
     */
    @Override
    public final void setViewModel(@Nullable agregator.taxi.base.viewmodel.safety.SafetyEmailConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * True while any bit is set, for example 0x20 after construction until the first pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear happen together under the lock, so a change during the view updates
        // below sets a new bit for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelCodeGet = null;
        String viewModelErrorMessageGet = null;
        boolean viewModelIsLoadingGet = false;
        SafetyEmailConfirmViewModel viewModel = mViewModel;
        String viewModelEmailGet = null;

        // 0x3f is all six bits. The defaults above (null, false) are applied only under the same
        // mask that reads them, so a field that was not read never overwrites its view. Example:
        // errorMessage changed, dirtyFlags is 0x2, and only 0x32 matches, so only codeLayout is
        // touched.
        if ((dirtyFlags & 0x3fL) != 0) {


                if((dirtyFlags & 0x31L) != 0) {
                    ObservableBoolean viewModelIsLoading = null;
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Moves slot 0's listener to the current ObservableBoolean; null just drops
                    // the old one.
                    updateRegistration(0, viewModelIsLoading);
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading().get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                }


                if((dirtyFlags & 0x32L) != 0) {
                    ObservableField<String> viewModelErrorMessage = null;
                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateRegistration(1, viewModelErrorMessage);
                    if (viewModelErrorMessage != null) {
                        // read viewModel.getErrorMessage().get()
                        viewModelErrorMessageGet = viewModelErrorMessage.get();
                    }
                }


                if((dirtyFlags & 0x34L) != 0) {
                    ObservableField<String> viewModelCode = null;
                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateRegistration(2, viewModelCode);
                    if (viewModelCode != null) {
                        // read viewModel.getCode().get()
                        viewModelCodeGet = viewModelCode.get();
                    }
                }


                if((dirtyFlags & 0x38L) != 0) {
                    ObservableField<String> viewModelEmail = null;
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateRegistration(3, viewModelEmail);
                    if (viewModelEmail != null) {
                        // read viewModel.getEmail().get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.editCode, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on the refresh bit, so a new viewModel reuses the existing watcher.
            TextViewBindingAdapter.setTextWatcher(this.editCode, null, null, null, codeListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapters.observeError(this.codeLayout, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // emailLabel shows viewModel.getEmail() one way only; there is no inverse listener for
            // it.
            TextViewBindingAdapter.setText(this.emailLabel, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // isLoading is false when either the viewModel or its field is null.
            ViewBindingAdapters.observeProgressEnabled(this.progressButton, viewModelIsLoadingGet);
        }
    }
    // Listener Stub Implementations
    public final InverseBindingListener codeListener = new InverseBindingListener() {
        // Runs on each edit of editCode and copies the text into viewModel.getCode(). Nothing is
        // written if the viewModel or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.getCode().get()
            //         is viewModel.getCode().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editCode);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCode() != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel
            agregator.taxi.base.viewmodel.safety.SafetyEmailConfirmViewModel viewModel = mViewModel;
            // viewModel.code
            androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.errorMessage
        flag 2 (0x4L): viewModel.code
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Replaces pending bits with 0x20. Every mask includes it, so nothing is skipped on the
        // next pass.
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((agregator.taxi.base.viewmodel.safety.SafetyEmailConfirmViewModel) variable);
            return true;
        }
        return false;
    }
}
