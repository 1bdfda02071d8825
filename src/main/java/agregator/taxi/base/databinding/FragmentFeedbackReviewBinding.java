package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.feedback.FeedbackMainViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Data-binding base for FragmentFeedbackReviewBindingImpl, which supplies the three view fields
 * and implements setViewModel.
 */
public abstract class FragmentFeedbackReviewBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE;

	@NonNull
	public final ProgressButtonView btnSend;

	@NonNull
	public final TextInputEditText edtFeedback;

	@NonNull
	public final NestedScrollView sView;

	/**
	 * Assign through setViewModel. In the Impl that call also sets the view model dirty bit and
	 * requests a rebind, and a direct field write skips both.
	 */
	@Bindable
    public FeedbackMainViewModel viewModel;

	static {
		DEFAULT_VALUE = 0;
	}

	public FragmentFeedbackReviewBinding(Object _bindingComponent, View _root, ProgressButtonView btnSend, TextInputEditText edtFeedback, NestedScrollView sView) {
		// The Impl registers observables at slots 0 and 1, two in total, matching the 2 passed
		// here.
		super(2, _root, _bindingComponent);
		this.btnSend = btnSend;
		this.edtFeedback = edtFeedback;
		this.sView = sView;
	}

	public abstract void setViewModel(@Nullable FeedbackMainViewModel viewModel);
}
