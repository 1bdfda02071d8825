/*
 * Abstract data binding for fragment_feedback_review holding a progress button, the feedback text
 * input, a NestedScrollView and a bindable FeedbackMainViewModel. The static inflate and bind
 * methods go through DataBindingUtil and ViewDataBinding.bind with
 * R.layout.fragment_feedback_review, and FragmentFeedbackReviewBindingImpl extends this class to
 * map the views and keep them in step with the view model.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.feedback.FeedbackMainViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentFeedbackReviewBinding extends ViewDataBinding {
	/**
	 * Assigned in the static initializer, so it is not a compile-time constant.
	 */
	public static final int DEFAULT_VALUE;

	@NonNull
	public final ProgressButtonView progressButton;

	@NonNull
	public final TextInputEditText edtFeedback;

	@NonNull
	public final NestedScrollView sView;

	@Bindable
    public FeedbackMainViewModel viewModel;

	static {
		DEFAULT_VALUE = 0;
	}

	public FragmentFeedbackReviewBinding(Object _bindingComponent, View _root, ProgressButtonView progressButton, TextInputEditText edtFeedback, NestedScrollView sView) {
		// Two local observable slots: FragmentFeedbackReviewBindingImpl registers the comment
		// field in slot 0 and the loading flag in slot 1.
		super(_bindingComponent, _root, 2);
		this.progressButton = progressButton;
		this.edtFeedback = edtFeedback;
		this.sView = sView;
	}

	/**
	 * FragmentFeedbackReviewBindingImpl stores the model, marks it dirty and requests a rebind.
	 */
	public abstract void setViewModel(@Nullable FeedbackMainViewModel viewModel);

  @NonNull
  public static FragmentFeedbackReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through, so DataBindingUtil itself adds the view to root when it is
    // true.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_feedback_review, root, attachToRoot);
  }

  @NonNull
  public static FragmentFeedbackReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_feedback_review, null, false);
  }

  public static FragmentFeedbackReviewBinding bind(@NonNull View view) {
    // Uses the default binding component; the cast assumes the binding made for this layout is of
    // this type.
    return (FragmentFeedbackReviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_feedback_review);
  }
}
