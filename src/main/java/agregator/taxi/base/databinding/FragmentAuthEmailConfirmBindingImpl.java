/*
 * Connects the email-confirmation views to an AuthEmailConfirmViewModel through the data-binding
 * runtime. A change in an observable reaches onFieldChange, which sets one bit of dirtyFlags and
 * returns true. setViewModel and invalidateAll set broader bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, re-reads only the view-model
 * fields whose bits are set, and writes them to the code input, the error layout, the message text
 * and the confirm button. Text typed into editCode flows back to the view model through
 * codeListener, so the code field is two-way.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthEmailConfirmViewModel;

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

public class FragmentAuthEmailConfirmBindingImpl extends FragmentAuthEmailConfirmBinding {

    /**
     * Pairs extra layout view ids with their slots in the array that mapBindings fills, for views
     * found by id rather than by binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Two-way path for editCode: the current text is written back into viewModel.code. Nothing
     * is written while the view model or its code field is null.
     */
    public final InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentAuthEmailConfirmBindingImpl fragmentAuthEmailConfirm = FragmentAuthEmailConfirmBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(fragmentAuthEmailConfirm.editCode);
            AuthEmailConfirmViewModel authEmailConfirmViewModel = fragmentAuthEmailConfirm.mViewModel;
            if (authEmailConfirmViewModel != null) {
                ObservableField<String> observableField = authEmailConfirmViewModel.getCode();
                if (observableField != null) {
                    observableField.set(text);
                }
            }
        }
    };
    /**
     * Bits of pending work, named by what executeBindings does with them: 1 loading, 2 error, 4
     * code, 8 email, 16 view model, 32 full rebind. It starts as -1, with all bits set, and the
     * constructor resets it to 32. Each later read or write holds the lock on this.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296959, 5);
        sparseIntArray.put(2131297297, 6);
        sparseIntArray.put(2131296476, 7);
        sparseIntArray.put(2131296766, 8);
    }

    public FragmentAuthEmailConfirmBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects the views under view into a 9-slot array, using binding tags plus
        // the ids in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings((DataBindingComponent) dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    // The mapped views are looked up once and handed to the base constructor
    private FragmentAuthEmailConfirmBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 7, 3, 2, 0, 1 and 4 are cast to the base class's view types, so a layout whose
        // views have other types fails here with a ClassCastException.
        super(dataBindingComponent, view, (MaterialButton) bindings[7], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1], (ProgressButtonView) bindings[4]);

        // mapBindings has already used the binding tags, so each bound view's tag is cleared.
        this.editCode.setTag(null);
        this.codeLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.confirmButton.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so the binding can be found
        // from the view.
        view.setTag(2131296604, this);
        synchronized (this) {
            // Bit 32 is part of every mask in executeBindings, so the first pass sets every view
            // and installs the text watcher.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        boolean loadingValue = false;
        String messageValue = null;
        String errorValue;
        String codeValue;
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AuthEmailConfirmViewModel authEmailConfirmViewModel = this.mViewModel;
        // 63 covers bits 1 through 32. If none of them is set, there is nothing to read, and every
        // setter below is skipped as well, because each of their masks lies within 63.
        if ((63 & dirty) != 0) {
            // 49 is 32|16|1, so loading is re-read when it changed, when the view model was
            // replaced, or on a full rebind. The masks 50, 52 and 56 follow the same pattern for
            // bits 2, 4 and 8.
            if ((dirty & 49) != 0) {
                // A null view model or field leaves loadingValue false.
                ObservableBoolean observableBoolean = authEmailConfirmViewModel != null ? authEmailConfirmViewModel.getLoading() : null;
                // updateRegistration moves slot 0's listener onto the current ObservableBoolean,
                // so a later change comes back through onFieldChange with id 0.
                updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    loadingValue = observableBoolean.get();
                }
            }
            if ((dirty & 50) != 0) {
                ObservableField<String> observableField = authEmailConfirmViewModel != null ? authEmailConfirmViewModel.getError() : null;
                // Slot 1 now tracks the error field; a change there arrives as onFieldChange id 1.
                updateRegistration(1, observableField);
                if (observableField != null) {
                    errorValue = observableField.get();
                } else {
                    errorValue = null;
                }
            } else {
                errorValue = null;
            }
            if ((dirty & 52) != 0) {
                ObservableField<String> observableField2 = authEmailConfirmViewModel != null ? authEmailConfirmViewModel.getCode() : null;
                // Slot 2 tracks the code field, which is the same field that codeListener writes
                // to.
                updateRegistration(2, observableField2);
                if (observableField2 != null) {
                    codeValue = observableField2.get();
                } else {
                    codeValue = null;
                }
            } else {
                codeValue = null;
            }
            if ((dirty & 56) != 0) {
                ObservableField<String> observableField3 = authEmailConfirmViewModel != null ? authEmailConfirmViewModel.getEmail() : null;
                // Slot 3 tracks the email field, and its value becomes the message text.
                updateRegistration(3, observableField3);
                if (observableField3 != null) {
                    messageValue = observableField3.get();
                }
            }
        } else {
            errorValue = null;
            codeValue = null;
        }
        // A null view model or code field passes null as the text.
        if ((dirty & 52) != 0) {
            TextViewBindingAdapter.setText(this.editCode, codeValue);
        }
        // The watcher is installed only on passes with bit 32 (the constructor and invalidateAll),
        // not on every field change.
        if ((dirty & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editCode, null, null, null, this.codeListener);
        }
        if ((dirty & 50) != 0) {
            // Passes the error string, which may be null, to the project adapter for codeLayout.
            ViewBindingAdapters.setError(this.codeLayout, errorValue);
        }
        if ((dirty & 56) != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageValue);
        }
        if ((dirty & 49) != 0) {
            // The confirm button receives the loading flag, which is false when no view model is
            // set.
            ViewBindingAdapters.setLoading(this.confirmButton, loadingValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit alone, counts as pending work.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int propertyId) {
        // Slot ids match the updateRegistration calls in executeBindings: 0 maps to bit 1, 1 to
        // bit 2, 2 to bit 4 and 3 to bit 8. Only property id 0, the whole-object change, marks
        // work; any other id returns false.
        if (localFieldId == 0) {
            return onLoadingChanged(propertyId);
        }
        if (localFieldId == 1) {
            return onEmailFieldChanged(propertyId);
        }
        if (localFieldId == 2) {
            return onInputFieldChanged(propertyId);
        }
        if (localFieldId != 3) {
            return false;
        }
        if (propertyId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable AuthEmailConfirmViewModel authEmailConfirmViewModel) {
        this.mViewModel = authEmailConfirmViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Handles slot 2, the code field. Bit 4 rewrites editCode on the next pass.
     */
    public final boolean onInputFieldChanged(int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, which executeBindings registers to the error field. Bit 2 refreshes the
     * error on codeLayout.
     */
    public final boolean onEmailFieldChanged(int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0, the loading flag. Bit 1 refreshes the confirm button.
     */
    public final boolean onLoadingChanged(int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the full-rebind bit alone. Because 32 is in every mask, this bit
            // by itself re-reads all fields and reinstalls the watcher.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((AuthEmailConfirmViewModel) variable);
            return true;
        }
        return false;
    }
}
