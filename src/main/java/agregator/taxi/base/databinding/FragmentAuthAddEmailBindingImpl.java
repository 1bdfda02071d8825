/*
 * Keeps the add-email form in step with an AuthAddEmailViewModel. dirtyFlags bits are 0x1 for
 * confirmInProgress, 0x2 for email, 0x4 for emailError, 0x8 for cancelInProgress, 0x10 for a new
 * view model and 0x20 for a full refresh. Callbacks OR bits in, and executeBindings clears them
 * and updates only the views whose inputs changed. cancelInProgress makes submitButton busy and
 * shows progressBar, and confirmInProgress puts actionButton into loading. emailError sets the
 * layout error, email fills editEmail, and emailTextListener writes typed text back.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthAddEmailViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the add-email form both ways. viewModel.email flows into editEmail, and edits flow back
 * through emailTextListener.
 */
public class FragmentAuthAddEmailBindingImpl extends FragmentAuthAddEmailBinding {

    /**
     * Maps ids of the four views without expressions to slots 6 to 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296959, 6);
        sViewsWithIds.put(2131297297, 7);
        sViewsWithIds.put(2131297271, 8);
        sViewsWithIds.put(2131296766, 9);
    }

    public long dirtyFlags = -1L;

    public FragmentAuthAddEmailBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills 10 slots; slots 0 to 5 are the views passed to the base class.
        this(component, view, ViewDataBinding.mapBindings((DataBindingComponent) component, view, 10, null, sViewsWithIds));
    }

    private FragmentAuthAddEmailBindingImpl(DataBindingComponent component, View root,
                                            Object[] bindings) {
        super(component, root, (MaterialButton) bindings[4],
                (TextInputEditText) bindings[2], (TextInputLayout) bindings[1],
                (ConstraintLayout) bindings[0], (ProgressBar) bindings[5],
                (ProgressButtonView) bindings[3]);
        final ImageView mboundView9 = (ImageView) bindings[9];
        final NestedScrollView mboundView6 = (NestedScrollView) bindings[6];
        final TextView mboundView8 = (TextView) bindings[8];
        final TextView mboundView7 = (TextView) bindings[7];
        this.submitButton.setTag(null);
        this.editEmail.setTag(null);
        this.emailLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        // Stores this binding on the root view under a tag key, so it can be looked up later from
        // the view.
        root.setTag(2131296604, this);
        synchronized (this) {
            // 0x20 makes the first pass compute every value and attach emailTextListener, which is
            // attached only on passes with that bit.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int state) {
        // Field ids follow the updateRegistration calls: 0 confirmInProgress, 1 email, 2
        // emailError, 3 cancelInProgress; only state 0 marks a field dirty.
        switch (fieldId) {
            case 0 :
                return onChangeViewModelConfirmInProgress(state);
            case 1 :
                return onChangeViewModelEmail(state);
            case 2 :
                return onChangeViewModelEmailError(state);
            case 3 :
                if (state == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Called with the state from onFieldChange despite its parameter name; it and the two methods
     * below set 0x2, 0x4 and 0x1 respectively.
     */
    public final boolean onChangeViewModelEmail(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEmailError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelConfirmInProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable AuthAddEmailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 appears in every data mask, so the next pass re-reads all four fields from the
            // new model; listeners then get property id 1.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so changes made during the pass schedule
            // another pass rather than vanish.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelCancelInProgress = false;
        boolean viewModelConfirmInProgress = false;
        ObservableField<String> viewModelEmail = null;
        String viewModelEmailError = null;
        String viewModelEmailGet = null;
        AuthAddEmailViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelCancelInProgress1 = null;
        ObservableBoolean viewModelConfirmInProgress1 = null;
        ObservableField<String> viewModelEmailError1 = null;

        // 0x3f is any pending bit; each inner block pairs one field bit with 0x10 and 0x20, for
        // example 0x32 for email.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmInProgress
                        viewModelConfirmInProgress1 = viewModel.getConfirmInProgress();
                    }
                    // Registering on each pass moves the observer to the current
                    // ObservableBoolean; with no model the registration gets null.
                    updateRegistration(0, viewModelConfirmInProgress1);

                if (viewModelConfirmInProgress1 != null) {
                    // read viewModel.getConfirmInProgress().get()
                    viewModelConfirmInProgress = viewModelConfirmInProgress1.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.email
                            viewModelEmail = viewModel.getEmail();
                        }
                        updateRegistration(1, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.getEmail().get()
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emailError
                            viewModelEmailError1 = viewModel.getEmailError();
                        }
                        updateRegistration(2, viewModelEmailError1);

                if (viewModelEmailError1 != null) {
                    // read viewModel.getEmailError().get()
                    viewModelEmailError = viewModelEmailError1.get();
                }
            }
            // 0x38 is cancelInProgress, a new model or a full refresh; with no model the flag
            // stays false, so the button is not busy and progressBar is hidden.
            if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cancelInProgress
                            viewModelCancelInProgress1 = viewModel.getCancelInProgress();
                        }
                        updateRegistration(3, viewModelCancelInProgress1);

                if (viewModelCancelInProgress1 != null) {
                    // read viewModel.getCancelInProgress().get()
                    viewModelCancelInProgress = viewModelCancelInProgress1.get();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The same flag drives both views, so the busy button and the spinner always change
            // together.
            ViewBindingAdapters.setBusy(this.submitButton, viewModelCancelInProgress);
            ViewBindingAdapters.setVisible(this.progressBar, viewModelCancelInProgress);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // TextViewBindingAdapter.setText leaves editEmail alone when its text already matches,
            // so the email written back by emailTextListener does not reset the field.
            TextViewBindingAdapter.setText(this.editEmail, viewModelEmailGet);
        }
        // Runs only when 0x20 is set, which happens in the constructor's first pass and after
        // invalidateAll, not on ordinary field changes.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editEmail, null, null, null, emailTextListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapters.setError(this.emailLayout, viewModelEmailError);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapters.setLoading(this.actionButton, viewModelConfirmInProgress);
        }
    }

    /**
     * Runs after editEmail's text changes: it reads the text and stores it in viewModel.email,
     * whose change then sets 0x2 and schedules a pass that writes the same text back.
     */
    public final InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.getEmail().get()
            //         is viewModel.getEmail().set((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(editEmail);
            AuthAddEmailViewModel viewModel = FragmentAuthAddEmailBindingImpl.this.viewModel;
            // With no model, or a null email field, the text read from editEmail is dropped.
            if (viewModel != null) {
                // read viewModel.email
                ObservableField<String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.set(callbackArg0);
                }
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to exactly 0x20, which recomputes everything and sets the text watcher again.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id other than BR.viewModel returns false.
        if (BR.viewModel == variableId) {
            setViewModel((AuthAddEmailViewModel) variable);
            return true;
        }
        return false;
    }
}
