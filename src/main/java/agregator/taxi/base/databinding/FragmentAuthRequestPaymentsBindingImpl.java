/*
 * Keeps the pay button's loading state in step with the bound AuthRequestPaymentViewModel.
 * setViewModel, onFieldChange and invalidateAll mark bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits, re-reads loading and passes
 * it to ViewBindingAdapters.setLoading. The public two-argument constructor runs mapBindings and
 * passes the array to the private one, which hands the views to the base constructor, clears their
 * tags and requests the first full bind.
 */
package agregator.taxi.base.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthRequestPaymentViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

public class FragmentAuthRequestPaymentsBindingImpl extends FragmentAuthRequestPaymentsBinding {

    /**
     * Passed to mapBindings as the views to find by id; each entry puts one view into the given
     * slot of the bindings array, so slot 2 is the view cast to payButton below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297297, 2);
        sViewsWithIds.put(2131297083, 3);
    }

    public FragmentAuthRequestPaymentsBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout,
            ProgressButtonView payButton) {
        super(bindingComponent, root, rootLayout, payButton);
    }

    public FragmentAuthRequestPaymentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 4-slot array, and the private constructor reads slots 1 and 2 from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The mapper builds this binding from (component, root): the views come from the tagged layout.
    private FragmentAuthRequestPaymentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[1], (ProgressButtonView) bindings[2]);
        this.rootLayout.setTag(null);
        this.payButton.setTag(null);
        setRootTag(root);
        // Sets the all-bindings flag so the first executeBindings pass runs even though no model
        // has been set yet.
        invalidateAll();
    }


    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because the 0x4 bit alone already
                // satisfies the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true while any flag is set, that is, until executeBindings has taken
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable AuthRequestPaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 falls inside the 0x7 mask, so the next pass re-reads loading from the new
            // model and moves the observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the loading observable registered in executeBindings, is watched.
        // Any other id returns false and sets nothing.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthRequestPaymentViewModel viewModel = mViewModel;
        boolean viewModelLoadingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // With a null model the registration in slot 0 is dropped and false reaches
            // setLoading. Example: a model is set with loading true, so the flag is 0x2, and 0x2 &
            // 0x7 is nonzero, so setLoading(payButton, true) runs.
            ObservableBoolean viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
            updateRegistration(0, viewModelLoading);
            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setLoading(this.payButton, viewModelLoadingGet);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all bindings
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id leaves the binding unchanged and returns false.
        if (BR.requestViewModel == variableId) {
            setViewModel((AuthRequestPaymentViewModel) variable);
            return true;
        }
        return false;
    }
}
