/*
 * Keeps the email-recovery screen's email field, its error text and a message line in step with an
 * AuthRecoverByEmailViewModel. setViewModel, or a change in one of the model's three observable
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes the bits,
 * re-reads only the stale fields, re-registers their listeners and updates the matching views.
 * textChangedListener sends each edit of the email field back into the model. Both buttons are
 * reached only by id and get no bound values here.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.viewmodel.auth.AuthRecoverByEmailViewModel;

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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentAuthRecoverByEmailBindingImpl extends FragmentAuthRecoverByEmailBinding  {

    /**
     * Maps layout view ids to slots 4 to 8 of the mapBindings array. Slots 6 and 7 end up as the
     * cancel and confirm buttons.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296959, 4);
        sViewsWithIds.put(2131297297, 5);
        sViewsWithIds.put(2131296482, 6);
        sViewsWithIds.put(2131296476, 7);
        sViewsWithIds.put(2131296766, 8);
    }

    public FragmentAuthRecoverByEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 9 slots in a single walk of the view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentAuthRecoverByEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7] becomes confirmButton and bindings[6] becomes cancelButton. Slots 1 to 3 are
        // the message, the input layout and the edit field.
        super(bindingComponent, root
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[6]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.editCode.setTag(null);
        this.emailLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        // Stores this binding on the root under a fixed tag key, so a later lookup on the same
        // root finds this instance.
        root.setTag(2131296604, this);
        synchronized(this) {
                // 0x10 is the full-refresh bit. It is the only bit that attaches the text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable AuthRecoverByEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailError(fieldId);
            case 1 :
                return onChangeViewModelEmail(fieldId);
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
    public final boolean onChangeViewModelEmail(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmailError(int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEmailGet = null;
        AuthRecoverByEmailViewModel viewModel = mViewModel;
        ObservableField<String> viewModelEmailError = null;
        String viewModelEmailErrorGet = null;
        String viewModelMessageGet = null;
        ObservableField<String> viewModelEmail = null;
        ObservableField<String> viewModelMessage = null;

        // 0x1f covers every bit. Each inner mask is its field bit plus 0x8 and 0x10. Example: a
        // message change gives 0x4, and 0x4 & 0x19 = 0, 0x4 & 0x1a = 0, 0x4 & 0x1c = 0x4, so only
        // messageView is updated.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.getInvalidMessage();
                    }
                    // Moves slot 0's listener to the error field the model returns now; null
                    // clears the slot.
                    updateRegistration(0, viewModelEmailError);

                    if (viewModelEmailError != null) {
                        viewModelEmailErrorGet = (String) viewModelEmailError.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateRegistration(1, viewModelEmail);

                    if (viewModelEmail != null) {
                        viewModelEmailGet = (String) viewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    updateRegistration(2, viewModelMessage);

                    if (viewModelMessage != null) {
                        viewModelMessageGet = (String) viewModelMessage.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The user's own edit comes back here through the email field. setText ignores text
            // identical to what is shown, so the cursor and the watcher are left alone.
            TextViewBindingAdapter.setText(this.editCode, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full refresh; its single non-null hook is the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.editCode, null, null, null, textChangedListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.setErrorText(this.emailLayout, viewModelEmailErrorGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null message clears messageView.
            TextViewBindingAdapter.setText(this.messageView, viewModelMessageGet);
        }
    }
    // writes the edited text back into viewModel.email
    public final InverseBindingListener textChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editCode);
            ObservableField<String> viewModelEmail = null;
            // The model is fetched per change, not captured when the listener is attached. If
            // there is no model or no email field, the typed text goes nowhere.
            AuthRecoverByEmailViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelEmailJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    viewModelEmail.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Every bit starts set until the constructor narrows it to 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x10 alone is enough, because it matches every mask in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only BR.viewModel and returns false for anything else.
        if (BR.viewModel == variableId) {
            setViewModel((AuthRecoverByEmailViewModel) variable);
            return true;
        }
        return false;
    }
}
