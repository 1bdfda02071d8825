/*
 * Maps the inflated bottom sheet into a 21-slot array and passes the needed slots to the base
 * constructor. It then shows the content group, error group or progress bar according to the view
 * model's content state. Dirty bits set by setViewModel, invalidateAll and LiveData callbacks are
 * snapshotted and cleared by executeBindings, which re-reads the state and updates all three
 * views.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.data.model.ContentState;
import agregator.taxi.base.viewmodel.BalancesWhyViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import androidx.recyclerview.widget.RecyclerView;

public class BottomSheetBalancesWhyBindingImpl extends BottomSheetBalancesWhyBinding {
	/**
	 * Maps child view ids to slots 6 to 20; slots 0 to 5 are filled by mapBindings without this
	 * map.
	 */
	@Nullable
	public static final SparseIntArray viewIndexById = new SparseIntArray();

	// bit 1: content state changed, bit 2: view model changed, bit 4: initial full rebind
	public long dirtyFlags = -1L;

	static {
		viewIndexById.put(2131296780, 6);
		viewIndexById.put(2131297404, 7);
		viewIndexById.put(2131297247, 8);
		viewIndexById.put(2131297246, 9);
		viewIndexById.put(2131297379, 10);
		viewIndexById.put(2131297370, 11);
		viewIndexById.put(2131297377, 12);
		viewIndexById.put(2131297376, 13);
		viewIndexById.put(2131297318, 14);
		viewIndexById.put(2131297317, 15);
		viewIndexById.put(2131297358, 16);
		viewIndexById.put(2131297357, 17);
		viewIndexById.put(2131297312, 18);
		viewIndexById.put(2131297059, 19);
		viewIndexById.put(agregator.taxi.base.R.id.why_title, 20);
	}

	public BottomSheetBalancesWhyBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View root) {
		this(dataBindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) dataBindingComponent, root, 21, null, viewIndexById));
	}

	private BottomSheetBalancesWhyBindingImpl(final DataBindingComponent dataBindingComponent, final View root, final Object[] bindings) {
		// Slots follow the base constructor's parameter order; slot 19 is the RecyclerView and
		// slot 7 becomes sixthLabel.
		super(dataBindingComponent, root, (Group) bindings[2], (Group) bindings[3], (ImageView) bindings[6],
				(ProgressBar) bindings[4], (RecyclerView) bindings[19], (TextView) bindings[9],
				(TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[11],
				(TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[20]);
		this.contentGroup.setTag(null);
		this.errorGroup.setTag(null);
		((NestedScrollView) bindings[0]).setTag(null);
		((ConstraintLayout) bindings[1]).setTag(null);
		// Slot 5 holds an included layout; it is bound only if mapBindings found it.
		final Object o = bindings[5];
		if (o != null) {
			LayoutErrorViewBinding.bind((View) o);
		}
		this.progressBar.setTag(null);
		root.setTag(2131296604, this);
		synchronized (this) {
			// Overwrites the -1 from the field initializer with bit 4, so the first pass updates
			// everything.
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		final long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final BalancesWhyViewModel viewModel = this.viewModel;
		final long n2 = dirtyFlags & 0x7L;
		boolean b = false;
		boolean b2 = false;
		boolean b3 = false;
		// Any of the three bits triggers a full re-read; re-registering slot 0 moves the observer
		// onto the current model's LiveData or drops it when there is none.
		if (n2 != 0L) {
			MutableLiveData<ContentState> contentState = null;
			if (viewModel != null) {
				contentState = viewModel.getContentState();
			}
			this.updateLiveDataRegistration(0, contentState);
			// A null model or LiveData gives a null state, so all three flags stay false; for
			// example, ERROR sets only the error group's flag.
			final ContentState contentState2 = (contentState != null) ? contentState.getValue() : null;
			final boolean equal = contentState2 == ContentState.LOADING;
			final boolean equal2 = contentState2 == ContentState.CONTENT;
			final boolean equal3 = contentState2 == ContentState.ERROR;
			b = equal2;
			b2 = equal3;
			b3 = equal;
		}
		if (n2 != 0L) {
			ViewBindingAdapters.visibleIf(this.contentGroup, b);
			ViewBindingAdapters.visibleIf(this.errorGroup, b2);
			ViewBindingAdapters.visibleIf(this.progressBar, b3);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int fieldId) {
		// Only slot 0 is observed; field id 0 marks a whole-value change and sets bit 1.
		if (n != 0) {
			return false;
		}
		LiveData liveData = (LiveData) o;
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setViewModel(@Nullable final BalancesWhyViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// ORed in so that bits already pending survive until the next executeBindings.
			this.dirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(1);
		this.requestRebind();
	}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops the other bits, but any nonzero masked value leads to the same
            // full update.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BalancesWhyViewModel) variable);
            return true;
        }
        return false;
    }
}
