/*
 * Turns PayInListViewModel's contentState into view visibility. Each value sets five views at
 * once: create button, error group, progress bar, list and empty text. Changes are recorded as
 * bits in dirtyFlags by onFieldChange, setViewModel and invalidateAll, then applied in one pass by
 * executeBindings once requestRebind has scheduled it. The same executeBindings pass moves the
 * LiveData observer to whichever model is current, so swapping models needs no manual
 * unregistering.
 */
package agregator.taxi.base.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import agregator.taxi.base.BR;

import agregator.taxi.base.R;
import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.data.model.ContentState;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.viewmodel.payin.PayInListViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binds the view model's contentState to the visibility of the create button, error group, progress
 * bar, list and empty text.
 */
public class FragmentPayInListBindingImpl extends FragmentPayInListBinding {

    /**
     * Only the toolbar is found by its layout id, at index 8. The other views sit at indexes 1 to
     * 7 and are found by their binding tags, which the private constructor then clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
    }

    /**
     * Bit 0x1: the contentState LiveData changed. Bit 0x2: a new view model was set. Bit 0x4: full
     * invalidation. Reads and writes happen under the instance lock.
     */
    public long dirtyFlags;

    public FragmentPayInListBindingImpl(@Nullable final Object bindingComponent, final View root, final MaterialButton createButton,
            final Group errorGroup,
            final ConstraintLayout contentLayout,
            final MaterialProgressBar progressBar,
            final RecyclerView listView,
            final SwipeRefreshLayout refreshLayout,
            final TextView emptyText,
            final MyToolbarView toolbar) {
        super(bindingComponent, root, createButton, errorGroup, contentLayout, progressBar, listView, refreshLayout, emptyText, toolbar);
    }

    public FragmentPayInListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from the layout, and the constructor below reads slots
        // 1 to 8 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // The mapper builds this binding from (component, root): the views come from the tagged layout.
    private FragmentPayInListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches a slot to its view type, and slot order must follow the super
        // constructor's parameter order. For example, slot 5 is the RecyclerView passed as
        // listView.
        this(bindingComponent, root, (MaterialButton) bindings[1], (Group) bindings[2], (ConstraintLayout) bindings[3], (MaterialProgressBar) bindings[4], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[6], (TextView) bindings[7], (MyToolbarView) bindings[8]);
        // Clears the tags that were only used to find the bound views.
        this.createButton.setTag(null);
        this.errorGroup.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.listView.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag records this binding on the root, which lets a later bind on the same view
        // find it.
        setRootTag(root);
        // Starts from a full invalidation, so the first executeBindings applies every visibility
        // even before a model is set.
        invalidateAll();
    }


    /**
     * Local field 0 is the contentState LiveData registered in executeBindings. Any other id is
     * ignored and returns false.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData<?> vmContentState = (LiveData<?>) object;
        // LiveData changes come in with fieldId 0. Returning true asks the base class to schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while bindings
        // run then sets fresh bits and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PayInListViewModel vm = this.viewModel;
        // 0x7 covers all three bits, so any pending change redoes the whole visibility pass.
        long stateDirty = dirtyFlags & 0x7L;
        boolean contentOrEmpty = false;
        boolean error;
        boolean loading;
        boolean content;
        boolean empty;
        if (stateDirty != 0L) {
            ContentState vmContentStateGetValue = null;
            MutableLiveData<ContentState> vmContentState;
            if (vm != null) {
                // read vm.contentState
                vmContentState = vm.getContentState();
            } else {
                vmContentState = null;
            }
            // Moves the observer from the previous LiveData to the current one. A null model or a
            // null LiveData just removes the old registration.
            updateLiveDataRegistration(0, vmContentState);
            if (vmContentState != null) {
                // read vm.getContentState().getValue()
                vmContentStateGetValue = vmContentState.getValue();
            }
            // For example, a value of ERROR keeps error true and gives loading false. A value of
            // LOADING gives error false and loading true.
            error = true;
            loading = vmContentStateGetValue == ContentState.LOADING;
            if (vmContentStateGetValue != ContentState.ERROR) {
                error = false;
            }
            // The visibility of the create button, list and empty text comes from ContentState's
            // own isContentOrEmpty, isContent and isEmpty. A null value hides all of them.
            if (vmContentStateGetValue != null) {
                contentOrEmpty = vmContentStateGetValue.isContentOrEmpty();
                content = vmContentStateGetValue.isContent();
                empty = vmContentStateGetValue.isEmpty();
            } else {
                empty = false;
                content = false;
            }
        } else {
            empty = false;
            loading = false;
            error = false;
            content = false;
        }
        if (stateDirty != 0L) {
            // The views are only touched when some dirty bit was set. This runs on the first pass
            // because invalidateAll set 0x4.
            ViewBindingAdapters.setVisible(this.createButton, contentOrEmpty);
            ViewBindingAdapters.setVisible(this.errorGroup, error);
            ViewBindingAdapters.setVisible(this.progressBar, loading);
            ViewBindingAdapters.setVisible(this.listView, content);
            ViewBindingAdapters.setVisible(this.emptyText, empty);
        }
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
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
            // This is an assignment, not an OR. Since 0x4 already falls inside the 0x7 mask, any
            // bits it overwrites are redone anyway.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable final PayInListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PayInListViewModel) variable);
            return true;
        }
        return false;
    }
}
