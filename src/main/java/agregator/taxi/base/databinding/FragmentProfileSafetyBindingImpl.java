/*
 * Drives the profile safety views from ProfileSafetyViewModel. The content, error and progress
 * views follow contentState. The spinner follows inProgress, but only while the content is shown.
 * onFieldChange, setViewModel and invalidateAll record changes as dirty bits and request a rebind.
 * executeBindings then reads the model, moves its observers and sets visibility.
 */
package agregator.taxi.base.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import agregator.taxi.base.BR;

import agregator.taxi.base.R;
import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.data.model.ContentState;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.view.ui.view.ProfileItemView;
import agregator.taxi.base.viewmodel.safety.ProfileSafetyViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentProfileSafetyBindingImpl extends FragmentProfileSafetyBinding {

    /**
     * emailItem, phoneItem and toolbar are found by layout id at indexes 6, 7 and 8. The remaining
     * views are found by binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.phoneItem, 7);
        sViewsWithIds.put(R.id.emailItem, 6);
    }

    /**
     * Bit 0x1: inProgress changed. Bit 0x2: contentState changed. Bit 0x4: new view model. Bit
     * 0x8: full invalidation. 0x10 and 0x20 are only set inside executeBindings, to record which
     * branch was taken.
     */
    public long dirtyFlags;

    public FragmentProfileSafetyBindingImpl(@Nullable final Object bindingComponent, final View root, final Group contentGroup,
            final Group errorGroup,
            final ConstraintLayout rootLayout,
            final MaterialProgressBar progressBar,
            final ProgressBar spinner,
            final ProfileItemView emailItem,
            final ProfileItemView phoneItem,
            final MyToolbarView toolbar) {
        super(bindingComponent, root, contentGroup, errorGroup, rootLayout, progressBar, spinner, emailItem, phoneItem, toolbar);
    }

    public FragmentProfileSafetyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, and slots 1 to 8 feed the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // The mapper builds this binding from (component, root): the views come from the tagged layout.
    private FragmentProfileSafetyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the super constructor. For example, slot 4 is the
        // MaterialProgressBar and slot 5 is the plain ProgressBar.
        this(bindingComponent, root, (Group) bindings[1], (Group) bindings[2], (ConstraintLayout) bindings[3], (MaterialProgressBar) bindings[4], (ProgressBar) bindings[5], (ProfileItemView) bindings[6], (ProfileItemView) bindings[7], (MyToolbarView) bindings[8]);
        // Clears the tags used to locate views, now that the references are held in fields.
        this.contentGroup.setTag(null);
        this.errorGroup.setTag(null);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.spinner.setTag(null);
        this.emailItem.setTag(null);
        this.phoneItem.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x8 set, so every view's visibility is applied at least once.
        invalidateAll();
    }


    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local id 1 is the contentState LiveData, and a change with fieldId 0 sets bit 0x2. Any
        // id other than 0 or 1 is ignored.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            LiveData<?> vmContentState = (LiveData<?>) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        // Local id 0 is the inProgress ObservableBoolean, handled by onChangeVmInProgress.
        ObservableBoolean vmInProgress = (ObservableBoolean) object;
        return onChangeVmInProgress(fieldId);
    }

    /**
     * Only fieldId 0 counts as a change of the boolean. It sets bit 0x1 and returns true so a
     * rebind is scheduled.
     */
    public final boolean onChangeVmInProgress(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock, so changes made during this pass set new
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProfileSafetyViewModel vm = this.viewModel;
        // 0xf covers all four external bits, so a change to inProgress alone still re-reads
        // contentState, which is needed to know whether the spinner may show.
        long stateDirty = dirtyFlags & 0xfL;
        boolean spinnerVisible = false;
        boolean loading;
        boolean error;
        boolean content;
        if (stateDirty != 0L) {
            MutableLiveData<ContentState> vmContentState;
            if (vm != null) {
                // read vm.contentState
                vmContentState = vm.getContentState();
            } else {
                vmContentState = null;
            }
            // Re-registers the observer on the current model's contentState, or drops it when
            // there is none.
            updateLiveDataRegistration(1, vmContentState);
            ContentState vmContentStateGetValue;
            if (vmContentState != null) {
                // read vm.getContentState().getValue()
                vmContentStateGetValue = vmContentState.getValue();
            } else {
                vmContentStateGetValue = null;
            }
            // loading and error are worked out only when the model, contentState or a full
            // invalidation is dirty. A change to inProgress alone leaves them false, but they are
            // then not applied either.
            if ((dirtyFlags & 0xeL) != 0L) {
                loading = vmContentStateGetValue == ContentState.LOADING;
                error = vmContentStateGetValue == ContentState.ERROR;
            } else {
                error = false;
                loading = false;
            }
            if (vmContentStateGetValue == ContentState.CONTENT) {
                content = true;
            } else {
                content = false;
            }
            // A branch bit is recorded so that inProgress is read only while the content is shown.
            if (stateDirty != 0L) {
                // vm.inProgress is only read while the content is shown
                if (content) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            content = false;
            error = false;
            loading = false;
        }
        boolean vmInProgressValue;
        // Reached only when the content is shown. Here the observer is registered on inProgress
        // and its current value is read, with a null model counting as false.
        if ((0x20L & dirtyFlags) != 0L) {
            ObservableBoolean vmInProgress;
            if (vm != null) {
                // read vm.inProgress
                vmInProgress = vm.getInProgress();
            } else {
                vmInProgress = null;
            }
            updateRegistration(0, vmInProgress);
            if (vmInProgress != null) {
                vmInProgressValue = vmInProgress.get();
            } else {
                vmInProgressValue = false;
            }
        } else {
            vmInProgressValue = false;
        }
        // For example, with contentState CONTENT and inProgress true, bit 0x20 is set, inProgress
        // reads true and the spinner shows. With ERROR, bit 0x10 is set instead and the spinner is
        // hidden.
        long spinnerDirty = 0xfL & dirtyFlags;
        if (spinnerDirty != 0L && content) {
            spinnerVisible = vmInProgressValue;
        }
        // The three state views are updated only for model, contentState or full invalidation
        // bits, not for a change to inProgress alone.
        if ((dirtyFlags & 0xeL) != 0L) {
            ViewBindingAdapters.setVisible(this.contentGroup, content);
            ViewBindingAdapters.setVisible(this.errorGroup, error);
            ViewBindingAdapters.setVisible(this.progressBar, loading);
        }
        // The spinner is updated for any external change. spinnerVisible defaults to false, so it
        // is hidden unless the content is shown and inProgress is true.
        if (spinnerDirty != 0L) {
            ViewBindingAdapters.setVisible(this.spinner, spinnerVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final void markDirty() {
        synchronized(this) {
            // This assignment wipes any earlier bits. 0x8 falls inside both masks used in
            // executeBindings, so everything is recomputed anyway.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable final ProfileSafetyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ProfileSafetyViewModel) variable);
            return true;
        }
        return false;
    }
}
