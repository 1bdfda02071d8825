/*
 * Keeps a call-recovery screen's code field, its error text and its submit button in step with an
 * AuthRecoverByCallViewModel. Setting the view model, or a change in one of its two observable
 * fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock, re-reads only the fields whose bits are set, re-registers listeners
 * on them and pushes the values into the views. In the other direction, textChangedListener copies
 * text typed into editCode back into the view model's pin field. The methods here read and write
 * the flag word inside synchronized(this).
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthRecoverByCallViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentAuthRecoverByCallBindingImpl extends FragmentAuthRecoverByCallBinding  {

    /**
     * Maps layout view ids to slots 4 to 8 of the array that mapBindings fills, so views found by
     * id land at fixed indexes. Slots 0 to 3 hold the root, the input layout, the edit field and
     * the button, which are tagged for binding.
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

    public FragmentAuthRecoverByCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into an array of 9 slots, then hands that array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentAuthRecoverByCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type the base constructor expects, in its parameter order. A
        // view of another type at a slot fails here with ClassCastException.
        super(bindingComponent, root
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (ProgressButtonView) bindings[3]
            );
        this.editCode.setTag(null);
        this.codeInputLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root under a fixed tag key, so a later lookup on the same
        // root finds this instance.
        root.setTag(2131296604, this);
        synchronized(this) {
                // 0x8 is the full-refresh bit. It makes the first executeBindings read both
                // fields, attach the text watcher and reset the button's loading state; passes
                // without this bit skip those two steps.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including one left by setVm or a field change that has
        // not been executed yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setVm(@Nullable AuthRecoverByCallViewModel ViewModel) {
        // Stores the model before marking bit 0x4, so the next pass reads both fields from the new
        // model. A null model is accepted: the pass then unregisters both slots and sets null text
        // and a null error.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the error field and 1 is the
        // code field. Only fieldId 0, meaning the whole observable changed, sets a bit. Returning
        // true tells the library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeError(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewModelCodeError(int fieldId) {
        // Bit 0x1 marks the error text as stale.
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
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step. A change that arrives while the views
        // are being updated therefore sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCodeGet = null;
        AuthRecoverByCallViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelCodeError = null;
        String viewModelCodeErrorGet = null;
        ObservableField<String> viewModelCode = null;

        // Each mask joins a field's own bit with 0x4 (new model) and 0x8 (full refresh): 0xd =
        // 0x1|0x4|0x8 for the error, and 0xe = 0x2|0x4|0x8 for the code. Example: after only
        // codeError changes, dirtyFlags is 0x1, so 0x1 & 0xd is nonzero and 0x1 & 0xe is 0, and
        // only the error text is re-read and applied.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.codeError
                        viewModelCodeError = viewModel.getErrorText();
                    }
                    // Moves slot 0's listener to whatever object the model returns now, so an
                    // object the model no longer returns stops triggering rebinds here. A null
                    // value just clears the slot.
                    updateRegistration(0, viewModelCodeError);

                    if (viewModelCodeError != null) {
                        viewModelCodeErrorGet = (String) viewModelCodeError.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getPinInput();
                    }
                    updateRegistration(1, viewModelCode);

                    if (viewModelCode != null) {
                        viewModelCodeGet = (String) viewModelCode.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // This also runs after the user's own edit comes back through the code field.
            // TextViewBindingAdapter.setText skips text equal to what is already shown, which
            // keeps this from looping with the watcher.
            TextViewBindingAdapter.setText(this.editCode, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editCode, null, null, null, textChangedListener);
            // The button's loading state is set to false here and no field in this binding changes
            // it afterwards.
            ViewBindingAdapters.setLoading(this.submitButton, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapters.setErrorText(this.codeInputLayout, viewModelCodeErrorGet);
        }
    }
    // writes the edited text back into viewModel.code
    public final InverseBindingListener textChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editCode);
            // viewModel is read at call time, so a view model set after the listener was attached
            // still receives edits. With no view model, or a null code field, the edit is dropped.
            AuthRecoverByCallViewModel viewModel = FragmentAuthRecoverByCallBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<String> viewModelCode = null;
            boolean viewModelCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCode = viewModel.getPinInput();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {
                    viewModelCode.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * All bits start set, and the constructor narrows them to 0x8. The bits are 0x1 error field,
     * 0x2 code field, 0x4 view model and 0x8 full refresh.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than adding to them. 0x8 alone matches every mask
            // in executeBindings, so every view is still refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged. A value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setVm((AuthRecoverByCallViewModel) variable);
            return true;
        }
        return false;
    }
}
