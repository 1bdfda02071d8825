/*
 * Connects the step-three form fragment's views to a SpecifyFormStep3ViewModel through dirty bits.
 * Observable and LiveData callbacks and setViewModel only set bits in mDirtyFlags and schedule a
 * rebind. executeBindings takes and clears the bits under the lock, rereads only the view-model
 * values whose bits are set, re-registers them, and updates the text inputs, error texts, loading
 * button, the two chips and the group's visibility. The two InverseBindingListener fields copy
 * user edits from the text inputs back into the car-brand and car-model fields. The constructor
 * sets the full-rebind bit, so the first pass binds everything and attaches the text watchers.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.form.CarRequireChoice;
import agregator.taxi.base.viewmodel.form.SpecifyFormStep3ViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentSpecifyFormStep3BindingImpl extends FragmentSpecifyFormStep3Binding {

    /**
     * Maps the ids of views with no binding expression to fixed slots 9 to 13 of the array
     * mapBindings fills. The private constructor reads those slots by index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296828, 9);
        sViewsWithIds.put(2131297404, 10);
        sViewsWithIds.put(2131297271, 11);
        sViewsWithIds.put(2131297346, 12);
        sViewsWithIds.put(2131297038, 13);
    }

    /**
     * Bit meanings: 0x1 car-brand error, 0x2 car-model error, 0x4 car brand, 0x8 loading, 0x10 car
     * model, 0x20 require-choice LiveData, 0x40 view model replaced, 0x80 full rebind. Together
     * the bits make 0xff, and they are guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentSpecifyFormStep3BindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                               @NonNull final View root) {
        // Fills a 14-slot array: tagged views in slots 0 to 8, and the views listed in
        // sViewsWithIds in 9 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 14, null, sViewsWithIds));
    }


    private FragmentSpecifyFormStep3BindingImpl(
            final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings
    ) {
        // The casts depend on the layout's slot order. secondChip comes from slot 1 and firstChip
        // from slot 2; a wrong type fails with a ClassCastException.
        super(bindingComponent, root, (Chip) bindings[2],
                (Chip) bindings[1],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[4],
                (Group) bindings[8],
                (TextInputLayout) bindings[5],
                (TextInputLayout) bindings[3],
                (ConstraintLayout) bindings[9],
                (MaterialProgressBar) bindings[13],
                (ProgressButtonView) bindings[7]);
        this.firstChip.setTag(null);
        this.secondChip.setTag(null);
        this.editLicense.setTag(null);
        this.editCarNumber.setTag(null);
        this.group.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.progressButton.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so it can be found again
        // from the root.
        root.setTag(2131296604, this);
        synchronized (this) {
            // Only the full-rebind bit is set. It is part of every mask, so the first pass reads
            // all six values and installs the text watchers.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
                return onChangeCarBrandField(fieldId);
            case 2:
                return onChangeCarModelField(fieldId);
            case 3:
                return onChangeLoadingField(fieldId);
            case 4:
                return onChangeFieldTwo(fieldId);
            case 5:
                // Slot 5 is the LiveData registration. A new value arrives here with fieldId 0 and
                // sets 0x20, so the chips and the group are updated.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets 0x4, so the next pass rereads the car brand and rewrites editLicense.
     */
    public final boolean onChangeCarModelField(final int fieldId) {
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
     * Sets 0x2, so the next pass rereads the car-model error, which is shown on firstLayout.
     */
    public final boolean onChangeCarBrandField(final int fieldId) {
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
     * Sets 0x1, so the next pass rereads the car-brand error, which is shown on secondLayout.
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
     * Sets 0x10, so the next pass rereads the car model and rewrites editCarNumber.
     */
    public final boolean onChangeFieldTwo(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
    }

    /**
     * Sets 0x8, so the next pass rereads the loading flag for progressButton.
     */
    public final boolean onChangeLoadingField(final int fieldId) {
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
            // Runs on each edit of editLicense once attached. Setting the field triggers a rebind
            // into the same input; TextViewBindingAdapter.setText skips unchanged text, which
            // stops a loop. Edits made with no view model are dropped.
            String fieldOneTxt = TextViewBindingAdapter.getTextString(editLicense);
            SpecifyFormStep3ViewModel model = viewModel;
            if (model != null) {
                ObservableField<String> field = model.getCarBrand();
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
            // Same path as the first listener, from editCarNumber into the view model's car-model
            // field.
            String fieldTwoTxt = TextViewBindingAdapter.getTextString(editCarNumber);
            SpecifyFormStep3ViewModel model = viewModel;
            if (model != null) {
                ObservableField<String> field = model.getCarModel();
                if (field != null) {
                    field.set(fieldTwoTxt);
                }
            }
        }
    };

    @Override
    public final void setViewModel(@Nullable final SpecifyFormStep3ViewModel viewModel) {
        // Sets 0x40, which every field mask includes, so all six values are reread from the new
        // model and observers move off the old one.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies this binding's property listeners, then schedules executeBindings rather than
        // running it now.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears it under the lock, so changes that arrive during binding set
        // new bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fieldOneErrorText = null;
        MutableLiveData requireChoice = null;
        String fieldOneTxt = null;
        String fieldTwoTxt = null;
        String fieldTwoErrorText = null;
        ObservableField fieldOne = null;
        ObservableField fieldTwoError = null;
        boolean loadingGet = false;
        ObservableField fieldTwo = null;
        boolean firstChipIsChecked = false;
        ObservableField fieldOneError = null;
        SpecifyFormStep3ViewModel viewModel = this.viewModel;
        boolean secondChipIsChecked = false;
        ObservableBoolean loading = null;
        CarRequireChoice requireChoiceGet = null;

        // With no bit set, nothing is read. For example, dirtyFlags 0x20 (a new choice posted)
        // matches only 0xe0, so only the chips and the group are touched.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    fieldOneError = viewModel.getCarBrandError();
                }
                // Registering even a null value drops any observer left on a previous model's
                // field.
                updateRegistration(0, fieldOneError);
                if (fieldOneError != null) {
                    fieldOneErrorText = (String) fieldOneError.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    fieldTwoError = viewModel.getCarModelError();
                }
                updateRegistration(1, fieldTwoError);
                if (fieldTwoError != null) {
                    fieldTwoErrorText = (String) fieldTwoError.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    fieldOne = viewModel.getCarBrand();
                }
                updateRegistration(2, fieldOne);
                if (fieldOne != null) {
                    fieldOneTxt = (String) fieldOne.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                }
                updateRegistration(3, loading);
                if (loading != null) {
                    loadingGet = loading.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    fieldTwo = viewModel.getCarModel();
                }
                updateRegistration(4, fieldTwo);
                if (fieldTwo != null) {
                    fieldTwoTxt = (String) fieldTwo.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    requireChoice = viewModel.getRequireChoice();
                }
                // The LiveData is observed through slot 5 only once a lifecycle owner is set on
                // the binding.
                updateLiveDataRegistration(5, requireChoice);
                if (requireChoice != null) {
                    requireChoiceGet = (CarRequireChoice) requireChoice.getValue();
                }
                // Each chip is checked for exactly one enum value. A null or absent choice leaves
                // both unchecked; NOT_REQUIRED checks firstChip only.
                secondChipIsChecked = requireChoiceGet == CarRequireChoice.REQUIRED;
                firstChipIsChecked = requireChoiceGet == CarRequireChoice.NOT_REQUIRED;
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // setChecked is called only when the state differs, so unchanged chips fire no
            // checked-change callbacks.
            if (this.firstChip.isChecked() != firstChipIsChecked) {
                this.firstChip.setChecked(firstChipIsChecked);
            }
            if (this.secondChip.isChecked() != secondChipIsChecked) {
                this.secondChip.setChecked(secondChipIsChecked);
            }
            // The group's visibility gets firstChipIsChecked, which is true only for NOT_REQUIRED.
            ViewBindingAdapters.setVisible(this.group, firstChipIsChecked);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.editLicense, fieldOneTxt);
        }
        // Text watchers are attached only on a full rebind (the first pass or invalidateAll).
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editLicense, null, null, null, fieldOneListener);
            TextViewBindingAdapter.setTextWatcher(this.editCarNumber, null, null, null, fieldTwoListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.editCarNumber, fieldTwoTxt);
        }
        // The car-model error text is read under mask 0xc2 and goes to firstLayout.
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingAdapters.setErrorText(this.firstLayout, fieldTwoErrorText);
        }
        // The car-brand error text is read under mask 0xc1 and goes to secondLayout.
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindingAdapters.setErrorText(this.secondLayout, fieldOneErrorText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // loadingGet stays false when there is no view model or no loading field.
            ViewBindingAdapters.setLoading(this.progressButton, loadingGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit alone, which every mask includes, so the whole binding
            // is redone.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for other ids. A value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SpecifyFormStep3ViewModel) variable);
            return true;
        }
        return false;
    }
}
