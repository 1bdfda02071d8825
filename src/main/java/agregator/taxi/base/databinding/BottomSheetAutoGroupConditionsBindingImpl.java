/*
 * Maps the inflated bottom sheet into a slot array, passes the slots to the base constructor, and
 * keeps the error group, progress bar and scroll view in step with the view model's content state.
 * setViewModel, invalidateAll and LiveData callbacks each set a bit in dirtyFlags and request a
 * rebind. executeBindings then snapshots and clears the flags, re-reads the state through local
 * observable slot 0 and updates the three views.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.data.model.ContentState;
import agregator.taxi.base.viewmodel.autogroup.AutoGroupConditionsViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class BottomSheetAutoGroupConditionsBindingImpl extends BottomSheetAutoGroupConditionsBinding {

	/**
	 * Maps a child view id to its slot in the mapBindings array. Slots 4 to 33 come from this map,
	 * while slots 0 to 3 are filled without it and are the four views whose tags the constructor
	 * clears.
	 */
	@Nullable
	public static final SparseIntArray viewIndexById = new SparseIntArray();

	// bit 1: content state changed, bit 2: view model changed, bit 4: initial full rebind
	public long dirtyFlags;

	static {
		viewIndexById.put(2131296780, 4);
		viewIndexById.put(2131296756, 5);
		viewIndexById.put(2131297404, 6);
		viewIndexById.put(2131296672, 7);
		viewIndexById.put(2131296669, 8);
		viewIndexById.put(2131297077, 9);
		viewIndexById.put(2131297006, 10);
		viewIndexById.put(2131297005, 11);
		viewIndexById.put(2131296874, 12);
		viewIndexById.put(2131296873, 13);
		viewIndexById.put(2131297085, 14);
		viewIndexById.put(2131297084, 15);
		viewIndexById.put(2131296539, 16);
		viewIndexById.put(2131296533, 17);
		viewIndexById.put(2131297053, 18);
		viewIndexById.put(2131297051, 19);
		viewIndexById.put(2131296728, 20);
		viewIndexById.put(2131296406, 21);
		viewIndexById.put(2131296405, 22);
		viewIndexById.put(2131297074, 23);
		viewIndexById.put(2131297072, 24);
		viewIndexById.put(2131296872, 25);
		viewIndexById.put(2131296871, 26);
		viewIndexById.put(2131296886, 27);
		viewIndexById.put(2131296885, 28);
		viewIndexById.put(2131297002, 29);
		viewIndexById.put(2131297001, 30);
		viewIndexById.put(2131297004, 31);
		viewIndexById.put(2131297003, 32);
		viewIndexById.put(2131296583, 33);
	}

	public BottomSheetAutoGroupConditionsBindingImpl(@Nullable DataBindingComponent obj,
													 @NonNull View view) {
		this(obj, view, ViewDataBinding.mapBindings((DataBindingComponent) obj, view, 34, null, viewIndexById));
	}

	private BottomSheetAutoGroupConditionsBindingImpl(DataBindingComponent obj, View view, Object[] bindings) {
		// Slots are passed in the base constructor's parameter order, not slot order; for example,
		// slot 22 becomes subtitleText and slot 6 becomes titleText.
		super(obj, view, (TextView) bindings[22], (TextView) bindings[17], (Group) bindings[2],
				(Group) bindings[20], (ImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[26],
				(TextView) bindings[13], (TextView) bindings[28], (TextView) bindings[30], (TextView) bindings[32],
				(TextView) bindings[11], (MaterialProgressBar) bindings[1], (TextView) bindings[19],
				(TextView) bindings[24], (ImageButton) bindings[9], (TextView) bindings[15],
				(NestedScrollView) bindings[3], (TextView) bindings[6]);

		this.dirtyFlags = -1L;

		this.error.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.loading.setTag(null);
		this.scrollView.setTag(null);
		view.setTag(2131296604, this);

		synchronized (this) {
			// Only bit 4 is set, replacing the -1 from above, so the first executeBindings does a
			// full pass.
			this.dirtyFlags = 4L;
		}

		requestRebind();
	}

	@Override
	public final void executeBindings() {
		ContentState contentGroup = null;
		MutableLiveData<ContentState> contentState;
		boolean equal2;
		boolean equal3;
		long l;
		synchronized (this) {
			l = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		AutoGroupConditionsViewModel viewModel = this.viewModel;
		// 0x7 covers all three dirty bits, so a change from the state, the model or invalidateAll
		// runs the update; with no bits set, nothing is touched.
		long l2 = l & 0x7L;
		boolean equal = false;

		if (l2 != 0L) {
			if (viewModel != null) {
				contentState = viewModel.getContentState();
			} else {
				contentState = null;
			}

			// Re-registering on every pass moves the observer to the current model's LiveData, or
			// drops it when the model or its state is null.
			updateLiveDataRegistration(
					0, contentState
			);

			if (contentState != null) {
				contentGroup = contentState.getValue();
			}

			// equal ends true only for ERROR, equal2 only for LOADING, and equal3 is true for
			// every state but CONTENT, including null; for example, LOADING gives error false,
			// loading true and the scroll view hidden.
			equal = true;

			equal2 = (contentGroup == ContentState.LOADING);

			equal3 = (contentGroup != ContentState.CONTENT);

			if (contentGroup != ContentState.ERROR) {
				equal = false;
			}

		} else {
			equal3 = false;

			equal2 = false;
		}

		if (l2 != 0L) {
			ViewBindingAdapters.visibleIf(
					this.error, equal);

			ViewBindingAdapters.visibleIf(
					this.loading, equal2);

			ViewBindingAdapters.hiddenIf(
					this.scrollView, equal3);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return (this.dirtyFlags != 0L);
		}
	}

	@Override
	public final boolean onFieldChange(int i, Object obj, int fieldId) {
		// Only slot 0, the content-state LiveData, is observed; any other slot reports no change.
		if (i != 0) {
			return false;
		}

		LiveData liveData = (LiveData) obj;

		// A field id of 0 means the whole value changed; setting bit 1 makes the next pass re-read
		// the state.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}

			return true;
		}

		return false;
	}

	@Override
	public final void setViewModel(
			@Nullable
			AutoGroupConditionsViewModel autoGroupConditionsViewModel) {

		this.viewModel = autoGroupConditionsViewModel;

		synchronized (this) {
			this.dirtyFlags |= 2L;
		}

		notifyPropertyChanged(1);
		requestRebind();
	}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 discards the other bits, which leads to the same full update as any
            // other nonzero masked value.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AutoGroupConditionsViewModel) variable);
            return true;
        }
        return false;
    }
}
