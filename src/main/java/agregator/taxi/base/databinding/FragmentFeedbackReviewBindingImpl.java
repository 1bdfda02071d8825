/*
 * Concrete data binding for fragment_feedback_review that pushes a FeedbackMainViewModel's comment
 * text and loading flag into the views and writes edited text back. Changes arrive as dirty bits:
 * setViewModel, field notifications through onFieldChange, or invalidateAll set bits and request a
 * rebind, and executeBindings later takes and clears the bits under the object lock and reapplies
 * only the parts they cover. The constructor starts with the initial-bind bit set, so the first
 * pass registers both observables, sets text and loading, and attaches the watcher that drives
 * commentListener.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.R;
import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.feedback.FeedbackMainViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Keeps edtFeedback and progressButton in step with viewModel.comment and viewModel.getLoading(), and writes
 * typed text back through commentListener.
 */
public class FragmentFeedbackReviewBindingImpl extends FragmentFeedbackReviewBinding {

	/**
	 * Gives slots 3 to 5 of the array from mapBindings to three layout ids that have no binding
	 * expressions; slots 0 to 2 hold the bound views.
	 */
	@Nullable
    public static final SparseIntArray viewsWithIds;
	static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fsvFeedback, 3);
        viewsWithIds.put(R.id.tvTitle, 4);
        viewsWithIds.put(R.id.tilComment, 5);
    }

	// Writes the text typed into the feedback field back to viewModel.comment
	public final InverseBindingListener commentListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String callbackArg_0 = TextViewBindingAdapter.getTextString(edtFeedback);

			FeedbackMainViewModel viewModel = FragmentFeedbackReviewBindingImpl.this.viewModel;
			// With no view model or a null comment field, the typed text is not stored anywhere.
			if (viewModel != null) {
				ObservableField<String> viewModelComment = viewModel.getComment();
				if (viewModelComment != null) {
					// Setting the field notifies slot 0 and marks bit 0; the rebind then hands the
					// same text to TextViewBindingAdapter.setText, which skips unchanged text, so
					// editing does not loop.
					viewModelComment.set(callbackArg_0);
				}
			}
		}
	};

	// Bit 0: comment, bit 1: loading, bit 2: view model, bit 3: initial bind
	public long dirtyFlags = -1L;

	public FragmentFeedbackReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views into one array, sized by the 6 passed here.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 6, null, viewsWithIds));
    }

	private FragmentFeedbackReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the progress button, 1 the feedback input and 0 the scroll view; these indexes
        // must agree with how mapBindings numbered the views.
        super(bindingComponent, root
			, (ProgressButtonView) bindings[2]
			, (TextInputEditText) bindings[1]
			, (NestedScrollView) bindings[0]
			);
        TextInputLayout tilComment = (TextInputLayout) bindings[5];
        TextView tvTitle = (TextView) bindings[4];
        TextView fsvFeedback = (TextView) bindings[3];
        // Clearing the tags removes the markers by which mapBindings located the bound views.
        this.progressButton.setTag(null);
        this.edtFeedback.setTag(null);
        this.sView.setTag(null);
        root.setTag(2131296604, this);
        synchronized (this) {
            // Only bit 3 is set; it lies inside both the 0xd and 0xe masks, so the first pass
            // refreshes comment, loading and the watcher.
            dirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

	@Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the bits under the lock means a change that arrives while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackMainViewModel viewModel = this.viewModel;
        boolean viewModelLoadingGet = false;
        ObservableBoolean viewModelLoading = null;
        String viewModelCommentGet = null;

        // 0xf covers bits 0 to 3; with none set, nothing is read from the view model.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bits 0, 2 and 3 (1 + 4 + 8): the comment is fetched again when it changed,
            // the view model was replaced or this is the initial bind.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelComment = null;
                if (viewModel != null) {
                    viewModelComment = viewModel.getComment();
                }
                // Registers the current field in slot 0 so its changes reach onFieldChange;
                // passing null drops an earlier registration, e.g. after the view model becomes
                // null.
                updateRegistration(0, viewModelComment);

                if (viewModelComment != null) {
                    viewModelCommentGet = viewModelComment.get();
                }
            }
            // 0xe is bits 1, 2 and 3; a comment-only change leaves 0x1, and 0x1 & 0xe = 0, so the
            // loading flag is not read.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(1, viewModelLoading);

                // A null view model or flag leaves loading false.
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
        }
        // Views are written only after both values are read, each guarded by the same mask that
        // decided whether its value was fetched.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapters.setLoading(this.progressButton, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.edtFeedback, viewModelCommentGet);
        }
        // Bit 3 is set only by the constructor and invalidateAll, so ordinary field changes do not
        // attach the watcher again.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edtFeedback, null, null, null, commentListener);
        }
    }

	@Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial-bind bit, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	@Override
    public final boolean onFieldChange(int fieldId, Object observable, int state) {
        // fieldId is the slot given to updateRegistration (0 comment, 1 loading); state is the
        // property id the observable reported.
        switch (fieldId) {
            case 0 :
                ObservableField<?> viewModelComment = (ObservableField<?>) observable;
                // The property id is passed on as onChangeViewModelText's fieldId parameter.
                return onChangeViewModelText(state);
            case 1 :
                ObservableBoolean viewModelLoading = (ObservableBoolean) observable;
                // Only id 0, the whole-object notification ObservableBoolean.set sends, marks bit
                // 1; other ids return false and cause no rebind.
                if (state == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        // Unknown slots report no change.
        return false;
    }

	public final boolean onChangeViewModelText(int fieldId) {
        // Receives the notification's property id; id 0 marks bit 0 and returns true, which makes
        // the library request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

	@Override
    public final void setViewModel(@Nullable FeedbackMainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 lies in both the 0xd and 0xe masks, so the next pass fetches comment and
            // loading from the new model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        // The views change only on the next executeBindings, not during this call.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced by bit 3 alone; 0x8 is inside every mask, so the next pass
            // still reapplies everything and reattaches the watcher.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable belongs to this layout; false tells the caller the id was
        // not handled.
        if (BR.viewModel == variableId) {
            // A value that is not a FeedbackMainViewModel fails this cast with ClassCastException.
            setViewModel((FeedbackMainViewModel) variable);
            return true;
        }
        return false;
    }
}
