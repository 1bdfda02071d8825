/*
 * Binds a withdraw-amount bottom sheet to a WithdrawCommonViewModel, showing progressBar only
 * while the view model's commissionState LiveData holds ContentState.LOADING. Pending work is kept
 * as bits in dirtyFlags: 0x1 when commissionState reports a change, 0x4 when a new view model is
 * set and 0x8 for a full refresh. setViewModel, onFieldChange and invalidateAll set bits under the
 * object lock and ask for a rebind. executeBindings later takes and clears the bits, re-registers
 * the LiveData observer and updates the view.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.data.model.ContentState;
import agregator.taxi.base.viewmodel.withdraw.WithdrawCommonViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BottomSheetWithdrawSelectSumBindingImpl extends BottomSheetWithdrawSelectSumBinding  {

    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array, so
     * mapBindings can place them by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296587, 3);
        sViewsWithIds.put(2131296780, 4);
        sViewsWithIds.put(2131297404, 5);
        sViewsWithIds.put(2131297380, 6);
        sViewsWithIds.put(2131296814, 7);
        sViewsWithIds.put(2131296657, 8);
        sViewsWithIds.put(com.appsflyer.R.id.barrier, 9);
        sViewsWithIds.put(2131296482, 10);
    }

    /**
     * Bit set of pending updates, read and written only inside synchronized(this); the constructor
     * replaces the initial all-ones value with 0x8.
     */
    public long dirtyFlags = -1L;

    public BottomSheetWithdrawSelectSumBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills an 11-slot array, indexes 0 to 10, which the private constructor then
        // casts slot by slot.
        this(component, view, ViewDataBinding.mapBindings((DataBindingComponent) component, view, 11, null, sViewsWithIds));
    }

    private BottomSheetWithdrawSelectSumBindingImpl(DataBindingComponent component, View root,
                                                    Object[] bindings) {
        // Slot 3 holds an included layout: it is wrapped by
        // LayoutWithdrawSumInfoContainerBinding.bind when present and passed as null when absent.
        super(component, root, (MaterialButton) bindings[10],
                bindings[3] != null ? LayoutWithdrawSumInfoContainerBinding.bind((View) bindings[3]) : null,
                (TextInputEditText) bindings[8], (ImageView) bindings[4],
                (TextInputLayout) bindings[7], (ProgressBar) bindings[2],
                (TextView) bindings[6], (TextView) bindings[5]);
        final Barrier barrier = (Barrier) bindings[9];
        final NestedScrollView mboundView0 = (NestedScrollView) bindings[0];
        mboundView0.setTag(null);
        final ConstraintLayout mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view under a tag key so it can be fetched back from the
        // view.
        root.setTag(2131296604, this);
        synchronized (this) {
            // Starting with 0x8 makes the first executeBindings pass go through the 0xd mask and
            // set progressBar visibility once.
            dirtyFlags = 0x8L;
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
        // Field 0 is commissionState, registered with updateLiveDataRegistration(0, ...) in d(). Only state 0 marks it
        // dirty, as bit 0x1.
        switch (fieldId) {
            case 0 :
                if (state == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void updateBindings() {
    }

    @Override
    public final void setViewModel(@Nullable WithdrawCommonViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 falls in the 0xd mask, so the next pass re-reads commissionState from the new
            // model; property id 1 is then announced to listeners.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets a change that lands during this pass set
            // fresh bits and schedule another pass rather than be wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData<ContentState> viewModelCommissionState = null;
        ContentState viewModelCommissionStateValue = null;
        WithdrawCommonViewModel viewModel = this.viewModel;
        boolean viewModelCommissionStateAndroidxLifecycleLiveDataValueAgregatorTaxiBaseModelContentStateLOADING = false;

        // 0xd is 0x1 | 0x4 | 0x8: a commissionState change, a new view model or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.commissionState
                    viewModelCommissionState = viewModel.getCommissionState();
                }
                // Re-registering on every pass moves the field 0 observer to the current LiveData;
                // with no view model it receives null, so an old LiveData no longer marks this
                // binding dirty.
                updateLiveDataRegistration(0, viewModelCommissionState);

                if (viewModelCommissionState != null) {
                    // read viewModel.getCommissionState().getValue()
                    viewModelCommissionStateValue = viewModelCommissionState.getValue();
                }

                // read viewModel.getCommissionState().getValue() == ContentState.LOADING
                viewModelCommissionStateAndroidxLifecycleLiveDataValueAgregatorTaxiBaseModelContentStateLOADING = (viewModelCommissionStateValue) == (ContentState.LOADING);
        }
        // A null value, from a missing view model or an unset LiveData, compares unequal to
        // LOADING and hides progressBar; the mask matches the one above, so the view is written
        // only in passes that recomputed the flag.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapters.setVisible(this.progressBar, viewModelCommissionStateAndroidxLifecycleLiveDataValueAgregatorTaxiBaseModelContentStateLOADING);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only 0x8, which is enough to recompute the single
            // expression here.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((WithdrawCommonViewModel) variable);
            return true;
        }
        return false;
    }
}
