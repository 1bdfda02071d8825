/*
 * Keeps three views' visibility in step with the SafetyResetEmailViewModel's contentState
 * LiveData, and binds an included error layout when one is found. Bit 0x1 marks a new LiveData
 * value, 0x2 a new viewModel and 0x4 a full refresh. All three share the single mask 0x7, so any
 * of them re-reads the current value and sets all three visibilities together.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.data.model.ContentState;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.viewmodel.safety.SafetyResetEmailViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Shows contentGroup, errorGroup or progressBar according to viewModel.getContentState(). A null value
 * or any other state passes false to all three.
 */
public class FragmentSafetyResetEmailBindingImpl extends FragmentSafetyResetEmailBinding  {

    /**
     * Resource id to slot for views found by id. The constructor reads slot 5 as toolbar and slot
     * 7 as buttonReset; slot 6 is filled but not read.
     */
    @Nullable 
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297492, 5);
        sViewsWithIds.put(2131297271, 6);
        sViewsWithIds.put(2131296483, 7);
    }
 

    /**
     * Guarded by synchronized(this). The constructor replaces -1 with 0x4.
     */
    public long dirtyFlags = -1;

    public FragmentSafetyResetEmailBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, 
                                     @NonNull final View root) {
        // 8 slots: tagged views at 0 to 4, with the root at 0, and id-mapped views at 5 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentSafetyResetEmailBindingImpl(DataBindingComponent bindingComponent, 
                                     View root, Object[] bindings) {
        // Slot 4 is not passed up. It is handled separately below.
        super(bindingComponent, root, (MaterialButton) bindings[7], (Group) bindings[3], (Group) bindings[2], (MaterialProgressBar) bindings[1], (MyToolbarView) bindings[5]);
        this.contentGroup.setTag(null);this.errorGroup.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // mapBindings leaves slot 4 null when no such view is found, so the included layout is
        // bound only if present. The returned binding is not kept.
        if (bindings[4] != null) {
            LayoutErrorViewBinding.bind((View) bindings[4]);
        }
        this.progressBar.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296604, this);
        // 0x4 falls inside mask 0x7, so the first pass reads contentState and sets every
        // visibility.
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override 
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. The LiveData registration reports fieldId 0 whenever the
        // value changes.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Sets 0x2, inside mask 0x7, so the next pass observes the new viewModel's LiveData instead of
     * the old one.
     */
    @Override
    public final void setViewModel(@Nullable agregator.taxi.base.viewmodel.safety.SafetyResetEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * True from construction or any change until executeBindings clears the bits.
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
        // Taken and cleared under the lock so a concurrent change leaves a bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SafetyResetEmailViewModel viewModel = mViewModel;
        ContentState viewModelContentStateGetValue = null;
        boolean viewModelContentStateGetValueContentStateLOADING = false;
        boolean viewModelContentStateGetValueContentStateCONTENT = false;
        MutableLiveData<ContentState> viewModelContentState = null;
        boolean viewModelContentStateGetValueContentStateERROR = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.contentState
                    viewModelContentState = viewModel.getContentState();
                }
                // The LiveData is observed through the binding's lifecycle owner. Without an owner
                // set, later value changes do not reach onFieldChange, and the views refresh only
                // when something else triggers a rebind.
                updateLiveDataRegistration(0, viewModelContentState);


                if (viewModelContentState != null) {
                    // read viewModel.getContentState().getValue()
                    viewModelContentStateGetValue = viewModelContentState.getValue();
                }


                // Example: if the value is LOADING, the flags are LOADING true, CONTENT false and
                // ERROR false, so only progressBar is shown.
                viewModelContentStateGetValueContentStateLOADING = viewModelContentStateGetValue == ContentState.LOADING;
                viewModelContentStateGetValueContentStateCONTENT = viewModelContentStateGetValue == ContentState.CONTENT;
                viewModelContentStateGetValueContentStateERROR = viewModelContentStateGetValue == ContentState.ERROR;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // All three are set on every pass, so a view shown for the old state is hidden when
            // the state changes.
            ViewBindingAdapters.observeVisibility(this.contentGroup, viewModelContentStateGetValueContentStateCONTENT);
            ViewBindingAdapters.observeVisibility(this.errorGroup, viewModelContentStateGetValueContentStateERROR);
            ViewBindingAdapters.observeVisibility(this.progressBar, viewModelContentStateGetValueContentStateLOADING);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.contentState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Overwrites pending bits with 0x4, which the single mask 0x7 still catches.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable id.
        if (BR.viewModel == variableId) {
            setViewModel((agregator.taxi.base.viewmodel.safety.SafetyResetEmailViewModel) variable);
            return true;
        }
        return false;
    }
}
