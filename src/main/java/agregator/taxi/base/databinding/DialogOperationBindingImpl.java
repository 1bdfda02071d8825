/*
 * Pushes an OperationDialogViewModel into the operation dialog. confirmButton shows in the CONTENT
 * state and progressBar in LOADING, actionButtonView follows isLoading and shows only when
 * isFeeVisible is true and rrn is empty, and thirdValueView shows the formatted rrn when it is not
 * empty. dirtyFlags uses 0x1 for rrn, 0x2 for isLoading, 0x4 for contentState, 0x8 for
 * isFeeVisible, 0x10 for a new view model and 0x20 for a full refresh. 0x40 and 0x80 are set only
 * inside executeBindings, to pick a branch of the isFeeVisible condition. Change callbacks set
 * bits, and executeBindings clears them, re-registers observers for the fields it reads and
 * updates only the views whose inputs changed.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.data.model.ContentState;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.OperationDialogViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class DialogOperationBindingImpl extends DialogOperationBinding {

    /**
     * Ids of views with no expression, mapped to their bindings slots; slots 5 to 19 are placed
     * this way.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296793, 5);
        sViewsWithIds.put(2131296618, 6);
        sViewsWithIds.put(2131297204, 7);
        sViewsWithIds.put(2131296605, 8);
        sViewsWithIds.put(2131296390, 9);
        sViewsWithIds.put(2131296391, 10);
        sViewsWithIds.put(2131296540, 11);
        sViewsWithIds.put(2131296543, 12);
        sViewsWithIds.put(2131296968, 13);
        sViewsWithIds.put(2131296535, 14);
        sViewsWithIds.put(2131296538, 15);
        sViewsWithIds.put(2131297198, 16);
        sViewsWithIds.put(2131297052, 17);
        sViewsWithIds.put(2131297055, 18);
        sViewsWithIds.put(2131297506, 19);
    }

    /**
     * Only this class holds the progress bar, taken from slot 2; the base class has no field for
     * it.
     */
    @NonNull
    public final MaterialProgressBar progressBar;

    public long dirtyFlags = -1L;

    public DialogOperationBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills 20 slots, which the constructor casts to the view types the base
        // constructor expects.
        this(component, view, ViewDataBinding.mapBindings((DataBindingComponent) component, view, 20, null, sViewsWithIds));
    }

    private DialogOperationBindingImpl(DataBindingComponent component, View root,
                                       Object[] bindings) {
        super(component, root, (ImageView) bindings[9], (TextView) bindings[10],
                (ProgressButtonView) bindings[3],
                (MaterialButton) bindings[1],
                (Group) bindings[15],
                (ImageView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[8],
                (TextView) bindings[6],
                (ImageView) bindings[5],
                (TextView) bindings[13],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[16],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[19]);
        final Barrier barrier = (Barrier) bindings[14];
        // Views reached through expressions have their tag cleared once they are held in a field.
        this.actionButtonView.setTag(null);
        this.confirmButton.setTag(null);
        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.progressBar = (MaterialProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.thirdValueView.setTag(null);
        root.setTag(2131296604, this);
        synchronized (this) {
            // 0x20 lies in every mask used by executeBindings, so the first pass computes all of
            // the dialog's expressions.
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
        // Field ids match the updateRegistration calls in executeBindings: 0 rrn, 1 isLoading, 2
        // contentState, 3 isFeeVisible.
        switch (fieldId) {
            case 0 :
                return onChangeViewModelRrn(state);
            case 1 :
                return onChangeViewModelIsLoading(state);
            case 2 :
                return onChangeViewModelContentState(state);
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
     * Receives the state from onFieldChange despite its parameter name; only 0 marks rrn dirty
     * with 0x1, and the two methods below do the same with 0x2 and 0x4.
     */
    public final boolean onChangeViewModelRrn(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelContentState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable OperationDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every mask, so a new model makes the next pass re-read and re-register
            // all four fields.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means changes made during the pass start
            // a new one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelRrnIsNotEmpty = false;
        ObservableField<String> viewModelRrn = null;
        boolean viewModelRrnIsEmpty = false;
        boolean viewModelContentStateLoading = false;
        String viewModelRrnGet = null;
        boolean viewModelContentStateContent = false;
        ContentState viewModelContentStateValue = null;
        String stringFormatViewModelRrnGet = null;
        ObservableBoolean viewModelIsFeeVisible = null;
        boolean viewModelIsLoadingGet = false;
        MutableLiveData<ContentState> viewModelContentState = null;
        boolean viewModelIsFeeVisibleRrnIsEmpty = false;
        ObservableBoolean viewModelIsLoading = null;
        OperationDialogViewModel viewModel = this.viewModel;
        boolean viewModelIsFeeVisibleGet = false;

        // 0x3f covers the six external bits; the inner blocks test narrower masks so each value is
        // read only when its own field, the model or a full refresh is pending.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is rrn, a new model or a full refresh; this block computes both the formatted
            // text and the visibility of thirdValueView.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rrn
                        viewModelRrn = viewModel.getRrn();
                    }
                    updateRegistration(0, viewModelRrn);

                if (viewModelRrn != null) {
                    // read viewModel.getRrn().get()
                    viewModelRrnGet = viewModelRrn.get();
                }

                stringFormatViewModelRrnGet = this.thirdValueView.getResources().getString(2131952321, viewModelRrnGet);

                // read viewModel.getRrn().get().isEmpty()
                viewModelRrnIsEmpty = (viewModelRrnGet != null) ? viewModelRrnGet.isEmpty() : false;
                // Because a null rrn leaves isEmpty false above, isNotEmpty comes out true, so
                // thirdValueView stays visible with no rrn.
                viewModelRrnIsNotEmpty = !viewModelRrnIsEmpty;
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                updateRegistration(1, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }
            // Both flags are false when the LiveData holds null or any other state, which hides
            // confirmButton and progressBar together.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentState
                        viewModelContentState = viewModel.getContentState();
                    }
                updateLiveDataRegistration(2, viewModelContentState);

                if (viewModelContentState != null) {
                    // read viewModel.getContentState().getValue()
                    viewModelContentStateValue = viewModelContentState.getValue();
                }

                // read viewModel.getContentState().getValue() == ContentState.LOADING
                viewModelContentStateLoading = (viewModelContentStateValue) == (ContentState.LOADING);
                // read viewModel.getContentState().getValue() == ContentState.CONTENT
                viewModelContentStateContent = (viewModelContentStateValue) == (ContentState.CONTENT);
            }
            // 0x39 adds the rrn bit to the isFeeVisible mask because actionButtonView visibility
            // needs both values.
            if ((dirtyFlags & 0x39L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFeeVisible
                        viewModelIsFeeVisible = viewModel.isFeeVisible();
                    }
                updateRegistration(3, viewModelIsFeeVisible);

                if (viewModelIsFeeVisible != null) {
                    // read viewModel.isFeeVisible().get()
                    viewModelIsFeeVisibleGet = viewModelIsFeeVisible.get();
                }
                // Records the branch of isFeeVisible ? rrnIsEmpty : false in the local copy of the
                // bits: 0x80 means rrn must be checked, 0x40 means the result is false.
                if((dirtyFlags & 0x39L) != 0) {
                    if(viewModelIsFeeVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        // When only isFeeVisible changed (bit 0x8), the 0x31 block above did not run, so rrn is
        // read and its observer re-registered here before the condition uses it.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rrn
                    viewModelRrn = viewModel.getRrn();
                }
                updateRegistration(0, viewModelRrn);

            if (viewModelRrn != null) {
                // read viewModel.getRrn().get()
                viewModelRrnGet = viewModelRrn.get();
            }

            // A null rrn leaves rrnIsEmpty false, so the action button stays hidden.
            if (viewModelRrnGet != null) {
                // read viewModel.getRrn().get().isEmpty()
                viewModelRrnIsEmpty = viewModelRrnGet.isEmpty();
            }
        }

        // Worked case: isFeeVisible true and rrn "" give true and show actionButtonView; rrn "A1",
        // or isFeeVisible false, give false and hide it.
        if ((dirtyFlags & 0x39L) != 0 && viewModelIsFeeVisibleGet) {
                // read viewModel.isFeeVisible().get() ? viewModel.getRrn().get().isEmpty() : false
                viewModelIsFeeVisibleRrnIsEmpty = viewModelRrnIsEmpty;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapters.setVisible(this.confirmButton, viewModelContentStateContent);
            ViewBindingAdapters.setVisible(this.progressBar, viewModelContentStateLoading);
        }
        // setLoading drives the button's loading state separately from its visibility, which is
        // set below.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapters.setLoading(this.actionButtonView, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            ViewBindingAdapters.setVisible(this.actionButtonView, viewModelIsFeeVisibleRrnIsEmpty);
        }
        // Text and visibility of thirdValueView are written together from the values computed
        // under 0x31.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.thirdValueView, stringFormatViewModelRrnGet);
            ViewBindingAdapters.setVisible(this.thirdValueView, viewModelRrnIsNotEmpty);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to exactly 0x20, which alone reaches every expression.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((OperationDialogViewModel) variable);
            return true;
        }
        return false;
    }
}
