/*
 * Keeps the SMS code screen in step with AuthSmsViewModel. Three observables, codeInput,
 * errorMessage and loading, sit in local slots 0 to 2 with dirty bits 0x1, 0x2 and 0x4; the model
 * uses 0x8 and a full rebind uses 0x10. Callbacks and setViewModel only set bits under the lock
 * and request a rebind. executeBindings then updates editCode, codeLayout and submitButton for the
 * bits it finds. Typed text goes back through codeInputandroidTextAtt into codeInput.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthSmsViewModel;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds AuthSmsViewModel to the screen. editCode is two-way with the text field, errorMessage goes
 * to codeLayout, and loading goes to submitButton.
 */
public class FragmentAuthSmsCodeBindingImpl extends FragmentAuthSmsCodeBinding {

    /**
     * Each entry puts a view found by id into a slot of the 9-entry bindings array. Slots 4 to 8
     * are filled this way, and slot 7 becomes titleText.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296959, 4);
        sViewsWithIds.put(2131297297, 5);
        sViewsWithIds.put(2131296788, 6);
        sViewsWithIds.put(2131297271, 7);
        sViewsWithIds.put(2131296766, 8);
    }
    // Writes the edited text back into viewModel.codeInput
    public final InverseBindingListener codeInputandroidTextAtt = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Called on each text change once executeBindings has attached the watcher. Setting
            // codeInput raises bit 0x1, and the next pass calls setText with the same text, which
            // the adapter leaves alone.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editCode);
            AuthSmsViewModel viewModel = mViewModel;
            // With no model, or a model whose editCode is null, the edited text is dropped.
            if (viewModel != null) {
                ObservableField<String> viewModelCodeInput = viewModel.getCodeInput();
                if (viewModelCodeInput != null) {
                    viewModelCodeInput.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentAuthSmsCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots; the private constructor reads slots 0 to 3 and 7 from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentAuthSmsCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (ProgressButtonView) bindings[3]
            );
        // Clears the tags that mapBindings used on the views now held in fields.
        this.editCode.setTag(null);
        this.codeLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(2131296604, this);
        synchronized(this) {
                // Only the full-rebind bit is set, and every mask below contains it, so the first
                // pass reads all three values and attaches the text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable AuthSmsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the 0x19, 0x1a and 0x1c masks, so the next pass re-reads all three
            // values, or passes null, null and false for a null model. The text watcher is not
            // attached again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are those given to updateRegistration: 0 codeInput, 1 errorMessage, 2
        // loading. Only fieldId 0 sets a bit; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeInput(fieldId);
            case 1 :
                return onChangeViewModelHintMessage(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Reached for slot 1, registered to errorMessage, and sets 0x2.
     */
    public final boolean onChangeViewModelHintMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 0, codeInput, and sets 0x1, including when the change came from the text
     * watcher.
     */
    public final boolean onChangeViewModelCodeInput(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared together under the lock, so a change during the pass sets a
        // new bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthSmsViewModel viewModel = mViewModel;
        String viewModelCodeInputGet = null;
        boolean viewModelLoadingGet = false;
        String viewModelHintMessageGet = null;

        // 0x1f covers every bit, so with none set no value is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = editCode 0x1 + viewModel 0x8 + all bindings 0x10. The masks 0x1a and 0x1c
            // follow the same pattern for hintMessage and loading.
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<String> viewModelCodeInput = (viewModel != null) ? viewModel.getCodeInput() : null;
                    // Registering points slot 0 at the current model's codeInput and drops the old
                    // one. A null model leaves the slot unregistered and the text null.
                    updateRegistration(0, viewModelCodeInput);
                    if (viewModelCodeInput != null) {
                        viewModelCodeInputGet = viewModelCodeInput.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<String> viewModelHintMessage = (viewModel != null) ? viewModel.getErrorMessage() : null;
                    updateRegistration(1, viewModelHintMessage);
                    if (viewModelHintMessage != null) {
                        viewModelHintMessageGet = viewModelHintMessage.get();
                    }
            }
            // Example: with a model set, loading turns true, onFieldChange(2, ..., 0) sets 0x4,
            // and 0x4 & 0x1c is nonzero, so setLoading(submitButton, true) runs. 0x4 & 0x19 is
            // zero, so the text is untouched.
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableBoolean viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                    updateRegistration(2, viewModelLoading);
                    if (viewModelLoading != null) {
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.editCode, viewModelCodeInputGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The inverse listener is attached only on a full bind (0x10), not when editCode
            // changes.
            TextViewBindingAdapter.setTextWatcher(this.editCode, null, null, null, codeInputandroidTextAtt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Receives errorMessage, which is null when the model or the field is null.
            ViewBindingAdapters.setError(this.codeLayout, viewModelHintMessageGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapters.setLoading(this.submitButton, viewModelLoadingGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.codeInput
        flag 1 (0x2L): viewModel.errorMessage
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all bindings
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind, which also attaches the text watcher again.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.smsViewModel is accepted; other ids return false and leave the binding as it is.
        if (BR.smsViewModel == variableId) {
            setViewModel((AuthSmsViewModel) variable);
            return true;
        }
        return false;
    }
}
