/*
 * Connects the step-one form fragment's views to a SpecifyFormStep1ViewModel through a set of
 * dirty bits. Observable callbacks (onFieldChange) and setViewModel only set bits in mDirtyFlags
 * and schedule a rebind. executeBindings later takes and clears the bits under the lock, rereads
 * only the view-model fields whose bits are set, re-registers them as observed, and pushes text,
 * error text and the loading state into the views. The two InverseBindingListener fields carry
 * user edits the other way, from the two text inputs into the first-name and last-name fields. The
 * constructor sets the full-rebind bit, so the first pass binds everything and attaches the text
 * watchers.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.form.SpecifyFormStep1ViewModel;

import android.util.SparseIntArray;
import android.view.View;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentSpecifyFormStep1BindingImpl extends FragmentSpecifyFormStep1Binding {

    /**
     * Maps the ids of views that have no binding expression to fixed slots 6 to 10 of the array
     * that mapBindings fills. The private constructor then reads those slots by index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296828, 6);
        sViewsWithIds.put(2131297404, 7);
        sViewsWithIds.put(2131297271, 8);
        sViewsWithIds.put(2131297346, 9);
        sViewsWithIds.put(2131297038, 10);
    }

    /**
     * Bit meanings: 0x1 first-name error, 0x2 first name, 0x4 last name, 0x8 loading, 0x10
     * last-name error, 0x20 view model replaced, 0x40 full rebind. Together the bits make 0x7f.
     * Reads and writes happen inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentSpecifyFormStep1BindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                               @NonNull final View root) {
        // mapBindings walks the view tree and returns an 11-slot array. Tagged views go in slots 0
        // to 5, and the views listed in sViewsWithIds go in slots 6 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 11, null, sViewsWithIds));
    }


    private FragmentSpecifyFormStep1BindingImpl(
            final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings
    ) {
        // Each cast must match the view type the layout puts in that slot, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[3],
                (TextInputLayout) bindings[1],
                (ConstraintLayout) bindings[6],
                (MaterialProgressBar) bindings[10],
                (ProgressButtonView) bindings[5]);
        // Clears the binding tags the layout placed on these views once mapping has consumed them,
        // leaving the plain view tag free.
        this.editFio.setTag(null);
        this.editCity.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.buttonNext.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so the binding can be found
        // again from the root.
        root.setTag(2131296604, this);
        synchronized (this) {
            // Sets only the full-rebind bit. Every mask in executeBindings includes 0x40, so the
            // first pass reads all five fields and installs the text watchers.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set from another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFieldOneError(fieldId);
            case 1:
                return onChangeFieldOne(fieldId);
            case 2:
                return onChangeFieldTwo(fieldId);
            case 3:
                return onChangeLoading(fieldId);
            case 4:
                // Slot 4 is handled inline and sets 0x10, so the last-name error is reread into
                // lastNameLayout.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets 0x2, so the next pass rereads the first name and rewrites editFio.
     */
    public final boolean onChangeFieldOne(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }

    /**
     * Sets 0x1, so the next pass rereads the first-name error for firstNameLayout.
     */
    public final boolean onChangeFieldOneError(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }

    /**
     * Sets 0x4, so the next pass rereads the last name and rewrites editCity.
     */
    public final boolean onChangeFieldTwo(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
    }

    /**
     * Sets 0x8, so the next pass rereads the loading flag for buttonNext.
     */
    public final boolean onChangeLoading(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
    }

    // Writes the edited text back into the view model
    public final InverseBindingListener fieldOneListener
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once executeBindings attaches it. Setting the field fires
            // onChangeFieldOne, which rebinds the text into editFio;
            // TextViewBindingAdapter.setText skips unchanged text, which keeps this round trip
            // from looping.
            String fieldOneTxt = TextViewBindingAdapter.getTextString(editFio);
            SpecifyFormStep1ViewModel model = viewModel;
            // Edits made while no view model is set are not stored anywhere.
            if (model != null) {
                ObservableField<String> field = model.getFirstName();
                if (field != null) {
                    field.set(fieldOneTxt);
                }
            }
        }
    };
    public final InverseBindingListener fieldTwoListener
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the first listener, from editCity into the view model's last-name
            // field.
            String fieldTwoTxt = TextViewBindingAdapter.getTextString(editCity);
            SpecifyFormStep1ViewModel model = viewModel;
            if (model != null) {
                ObservableField<String> field = model.getLastName();
                if (field != null) {
                    field.set(fieldTwoTxt);
                }
            }
        }
    };

    @Override
    public final void setViewModel(@Nullable final SpecifyFormStep1ViewModel viewModel) {
        // Sets 0x20, which is part of every field mask. All five fields are then reread from the
        // new model, and their registrations move off the old one.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies this binding's own property listeners. requestRebind only schedules
        // executeBindings; it does not run it now.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears it under the lock. A change that arrives during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fieldOneTextText = null;
        String fieldTwoErrorText = null;
        String fieldTwoText = null;
        ObservableField fieldTwoError = null;
        String fieldOneErrorText = null;
        ObservableBoolean loading = null;
        ObservableField fieldOne = null;
        boolean loadingGet = false;
        SpecifyFormStep1ViewModel viewModel = this.viewModel;
        ObservableField fieldTwo = null;
        ObservableField fieldOneError = null;

        // 0x7f covers every bit, so with none set nothing is read. Each inner block tests its own
        // bit plus 0x20 and 0x40. For example, dirtyFlags 0x4 (last name changed) matches only
        // 0x64, so only editCity's text is rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    fieldOneError = viewModel.getFirstNameError();
                }
                // Registration runs even when the field is null, which drops the observer left on
                // a previous view model's field.
                updateRegistration(0, fieldOneError);
                if (fieldOneError != null) {
                    // A missing view model, field or value leaves the error text null.
                    fieldOneErrorText = (String) fieldOneError.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    fieldOne = viewModel.getFirstName();
                }
                updateRegistration(1, fieldOne);
                if (fieldOne != null) {
                    fieldOneTextText = (String) fieldOne.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    fieldTwo = viewModel.getLastName();
                }
                updateRegistration(2, fieldTwo);
                if (fieldTwo != null) {
                    fieldTwoText = (String) fieldTwo.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                }
                updateRegistration(3, loading);
                if (loading != null) {
                    loadingGet = loading.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    fieldTwoError = viewModel.getLastNameError();
                }
                updateRegistration(4, fieldTwoError);
                if (fieldTwoError != null) {
                    fieldTwoErrorText = (String) fieldTwoError.get();
                }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.editFio, fieldOneTextText);
        }
        // Text watchers are attached only on a full rebind (the first pass or invalidateAll), not
        // on every change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editFio, null, null, null, fieldOneListener);
            TextViewBindingAdapter.setTextWatcher(this.editCity, null, null, null, fieldTwoListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.editCity, fieldTwoText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingAdapters.setErrorText(this.firstNameLayout, fieldOneErrorText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindingAdapters.setErrorText(this.lastNameLayout, fieldTwoErrorText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // loadingGet stays false when there is no view model or no loading field.
            ViewBindingAdapters.setLoading(this.buttonNext, loadingGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit alone. Every mask includes it, so the whole binding is
            // redone on the next pass.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, so callers can tell the variable does not belong to this
        // layout. A value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SpecifyFormStep1ViewModel) variable);
            return true;
        }
        return false;
    }
}
