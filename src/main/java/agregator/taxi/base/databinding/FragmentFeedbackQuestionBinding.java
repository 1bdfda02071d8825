package agregator.taxi.base.databinding;

import agregator.taxi.base.common.rating.RatingStarView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding with a root ConstraintLayout, a done button, two TextViews and a RatingStarView.
 */
public final class FragmentFeedbackQuestionBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton btnDone;

	@NonNull
	public final TextView tvContentQuestion;

	@NonNull
	public final TextView tvQuestion;

	@NonNull
	public final RatingStarView rtsFeedback;

	/**
	 * tvContentQuestion and tvQuestion are both TextViews. Passing them in swapped order compiles
	 * but attaches each field to the wrong view.
	 */
	public FragmentFeedbackQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDone, @NonNull TextView tvContentQuestion, @NonNull TextView tvQuestion, @NonNull RatingStarView rtsFeedback) {
		this.rootView = rootView;
		this.btnDone = btnDone;
		this.tvContentQuestion = tvContentQuestion;
		this.tvQuestion = tvQuestion;
		this.rtsFeedback = rtsFeedback;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}
}
