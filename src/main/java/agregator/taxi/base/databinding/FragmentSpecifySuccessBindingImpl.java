/*
 * Drives the visibility of an error group, a progress bar and a message text from the ContentState
 * held by a SpecifySuccessViewModel. The constructor maps the inflated views into slots, marks a
 * full rebind and requests one. setViewModel, invalidateAll and LiveData change callbacks each add
 * bits to mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under
 * a lock, reads the current state and applies visibility. mDirtyFlags is the state these paths
 * share, and they change it while synchronized on this binding.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.data.model.ContentState;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.viewmodel.form.SpecifySuccessViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentSpecifySuccessBindingImpl extends FragmentSpecifySuccessBinding {

    /**
     * Maps one view id to slot 5, so mapBindings puts that view at index 5 of the array, which the
     * private constructor reads as the toolbar; views located through their binding tags fill the
     * other slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: content state changed, bit 1: view model changed, bit 2: full rebind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131297492, 5);
    }

    public FragmentSpecifySuccessBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Requests 6 slots, matching indices 0 through 5 read by the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings((DataBindingComponent) dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private FragmentSpecifySuccessBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] objectArray) {
        // Slot 3 is the error group, 2 the progress bar, 1 the message text and 5 the toolbar; a
        // view of the wrong type at any of these indices throws ClassCastException here.
        super(dataBindingComponent, view, (Group)objectArray[3], (MaterialProgressBar)objectArray[2], (TextView)objectArray[1], (MyToolbarView)objectArray[5]);
        // Clears the tags mapBindings used to locate these views.
        group.setTag(null);
        ((ConstraintLayout) objectArray[0]).setTag(null);
        // Slot 4 holds the included error layout, which is bound only when it is present, so a
        // layout without it still constructs.
        Object errorView = objectArray[4];
        if (errorView != null) {
            LayoutErrorViewBinding.bind((View) errorView);
        }
        progressBar.setTag(null);
        messageText.setTag(null);
        view.setTag(2131296604, this);
        synchronized (this) {
            // Replaces the initial -1 with bit 2 alone, so the first executeBindings does a full
            // read.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l2;
        // Reads and clears the flags in one locked step, so a change flagged while bindings run
        // sets fresh bits that the next pass handles.
        synchronized (this) {
            l2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SpecifySuccessViewModel specifySuccessViewModel = this.viewModel;
        // Masks the three known bits; any of them, including bit 2 from invalidateAll, makes the
        // content state be read again.
        long l3 = l2 & 7L;
        boolean isError = false;
        boolean isContent;
        boolean isLoading;
        if (l3 != 0L) {
            ContentState contentState = null;
            MutableLiveData<ContentState> mutableLiveData;
            // With no view model the LiveData and state stay null, so all three visibility calls
            // get false, as happens before setViewModel is first called.
            if (specifySuccessViewModel != null) {
                mutableLiveData = specifySuccessViewModel.getContentState();
            } else {
                mutableLiveData = null;
            }
            // Registers the LiveData as local field 0 so its value changes arrive in
            // onFieldChange; passing null drops any earlier registration.
            this.updateLiveDataRegistration(0, mutableLiveData);
            if (mutableLiveData != null) {
                contentState = mutableLiveData.getValue();
            }
            // At most one flag is true for a given state; for example LOADING gives progressBar
            // true and group and messageText false, while a null state gives all three false.
            isContent = contentState == ContentState.CONTENT;
            isLoading = contentState == ContentState.LOADING;
            if (contentState == ContentState.ERROR) {
                isError = true;
            }
        } else {
            isContent = false;
            isLoading = false;
        }
        if (l3 != 0L) {
            ViewBindingAdapters.setVisible(this.group, isError);
            ViewBindingAdapters.setVisible(this.progressBar, isLoading);
            ViewBindingAdapters.setVisible(this.messageText, isContent);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // Only local field 0, the content state LiveData, is observed; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        // Field id 0 means the whole value changed; setting bit 0 and returning true lets the
        // framework schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final void setViewModel(@Nullable SpecifySuccessViewModel specifySuccessViewModel) {
        this.viewModel = specifySuccessViewModel;
        synchronized (this) {
            // Sets bit 1 so the next executeBindings registers the new view model's LiveData and
            // reads its state.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 2; executeBindings treats any bit the same
            // way, so the result is a full read.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((SpecifySuccessViewModel) variable);
            return true;
        }
        return false;
    }
}
