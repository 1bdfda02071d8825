/*
 * Ties SafetyResetPinByEmailViewModel to its form in both directions: model.pin, model.error and
 * model.email flow into pinInput, repeatPinLayout and emailView, while text typed into pinInput
 * flows back into model.pin. onFieldChange and setViewModel gather changes as bits in mDirtyFlags,
 * and executeBindings applies them together, re-registering each observable in slot 0 for error, 1
 * for pin and 2 for email. The text watcher that carries edits back is attached only on a
 * full-refresh pass, which the constructor schedules.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.R;
import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.viewmodel.safety.SafetyResetPinByEmailViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentSafetyResetPinByEmailBindingImpl extends FragmentSafetyResetPinByEmailBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions; mapBindings puts them at indexes 4 to 8, after the
        // tagged views at 0 to 3.
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.titleView, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.submitButton, 7);
        sViewsWithIds.put(R.id.imageView, 8);
    }

    // Inverse Binding Event Handlers
    public final InverseBindingListener pinInputandroidTextAttrChanged = new InverseBindingListener() {
        // Passes the typed text to model.getPin(). With a null model or a null pin field, the edit is
        // dropped.
        @Override
        public final void onChange() {
            // Inverse of model.getPin().get()
            String modelPinGet = TextViewBindingAdapter.getTextString(pinInput);
            // model
            SafetyResetPinByEmailViewModel model = FragmentSafetyResetPinByEmailBindingImpl.this.model;
            if (model != null) {
                // model.pin
                ObservableField<String> modelPin = model.getPin();
                if (modelPin != null) {
                    modelPin.set(modelPinGet);
                }
            }
        }
    };

    public FragmentSafetyResetPinByEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, enough for indexes 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentSafetyResetPinByEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are matched by position: indexes 7 and 6 are the submit and back buttons from the
        // id map, and 3, 2, 0 and 1 are the tagged pin input, repeat layout, root and email text.
        super(bindingComponent, root
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[6]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        ImageView imageView = (ImageView) bindings[8];
        NestedScrollView scrollView = (NestedScrollView) bindings[4];
        TextView titleView = (TextView) bindings[5];
        this.pinInput.setTag(null);
        this.repeatPinLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.emailView.setTag(null);
        root.setTag(2131296604, this);
        synchronized (this) {
            // Sets the full-refresh bit, overwriting the field's all-ones initializer, which runs
            // before this part of the constructor; requestRebind then schedules the first pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slot; only fieldId 0, a whole-field change,
        // sets a bit.
        switch (localFieldId) {
            case 0:
                ObservableField errorField = (ObservableField) object;
                return onErrorChange(fieldId);
            case 1:
                ObservableField pinField = (ObservableField) object;
                return onPinChange(fieldId);
            case 2:
                ObservableField emailField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Bit 0x2 rewrites pinInput's text, so every edit the listener pushes into model.pin comes
     * back here and triggers a pass.
     */
    public final boolean onPinChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 only refreshes the error passed to repeatPinLayout.
     */
    public final boolean onErrorChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SafetyResetPinByEmailViewModel ViewModel) {
        // Bit 0x8 is in all three read masks, so a new model rereads error, pin and email and
        // moves the registrations onto its fields.
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes that arrive mid-pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> modelError = null;
        String modelErrorGet = null;
        ObservableField<String> modelEmail = null;
        SafetyResetPinByEmailViewModel model = this.model;
        String modelEmailGet = null;
        String modelPinGet = null;
        ObservableField<String> modelPin = null;

        // 0x1f covers the five stored bits; each inner mask combines one field bit with the model
        // bit 0x8 and the full-refresh bit 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read model.error
                    modelError = model.getError();
                }
                // A null field still goes to updateRegistration, which drops the listener from the
                // object previously held in slot 0.
                updateRegistration(0, modelError);


                if (modelError != null) {
                    // read model.getError().get()
                    modelErrorGet = modelError.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (model != null) {
                    // read model.pin
                    modelPin = model.getPin();
                }
                updateRegistration(1, modelPin);


                if (modelPin != null) {
                    // read model.getPin().get()
                    modelPinGet = modelPin.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (model != null) {
                    // read model.email
                    modelEmail = model.getEmail();
                }
                updateRegistration(2, modelEmail);


                if (modelEmail != null) {
                    // read model.getEmail().get()
                    modelEmailGet = modelEmail.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: model.pin holding "1234" writes "1234" into pinInput; with no model, null
            // is written, which leaves the field empty. setText skips the write when the text
            // already matches, so the listener's round trip does not loop.
            TextViewBindingAdapter.setText(this.pinInput, modelPinGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on the 0x10 refresh; the listener reads this.model at every change, so
            // it keeps working after setViewModel without being attached again.
            TextViewBindingAdapter.setTextWatcher(this.pinInput, null, null, null, pinInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null error, when the model or field is missing, is passed on as null.
            ViewBindingAdapters.setError(this.repeatPinLayout, modelErrorGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // emailView only displays model.email; no listener sends it back.
            TextViewBindingAdapter.setText(this.emailView, modelEmailGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.error
        flag 1 (0x2L): model.pin
        flag 2 (0x4L): model.email
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is in every mask, so replacing the flags loses nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((SafetyResetPinByEmailViewModel) variable);
            return true;
        }
        return false;
    }
}
