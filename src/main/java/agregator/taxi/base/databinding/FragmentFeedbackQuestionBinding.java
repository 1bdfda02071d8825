/*
 * View binding for fragment_feedback_question: a button, subtitle and title texts and a
 * RatingStarView under a ConstraintLayout root. bind finds the views by the ids button,
 * subtitle_text, title_text and rating_stars in that order and passes them to the constructor,
 * which stores them under field names that differ from its parameter names. The first lookup that
 * fails throws a NullPointerException naming that id.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import agregator.taxi.base.common.rating.RatingStarView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentFeedbackQuestionBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton button;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView titleText;

	/**
	 * RatingStarView found under R.id.rating_stars; it is looked up last.
	 */
	@NonNull
	public final RatingStarView ratingStars;

	/**
	 * btnDone is stored as button, tvContentQuestion as subtitleText and tvQuestion as titleText;
	 * the two TextViews are matched by position only, so swapping them compiles but crosses the
	 * texts.
	 */
	public FragmentFeedbackQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDone, @NonNull TextView tvContentQuestion, @NonNull TextView tvQuestion, @NonNull RatingStarView ratingStars) {
		this.rootView = rootView;
		this.button = btnDone;
		this.subtitleText = tvContentQuestion;
		this.titleText = tvQuestion;
		this.ratingStars = ratingStars;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static FragmentFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackQuestionBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress for the error message after the labeled block.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView tvContentQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvContentQuestion == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }
      id = R.id.rating_stars;
      RatingStarView ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFeedbackQuestionBinding((ConstraintLayout) rootView, btnDone, tvContentQuestion, tvQuestion, ratingStars);
    }
    // Gives the exception the resource name of the missing view instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
