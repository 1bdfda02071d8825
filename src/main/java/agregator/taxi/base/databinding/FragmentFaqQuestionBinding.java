/*
 * View binding for fragment_faq_question with a question text, an answer text and a toolbar under
 * a ConstraintLayout root. bind looks them up in the order answer, toolbar, question and passes
 * them to the constructor in that same order; any missing one ends the lookup with a
 * NullPointerException naming it.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFaqQuestionBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView answerText;

	@NonNull
	public final MyToolbarView toolbar;

	@NonNull
	public final TextView questionText;

	/**
	 * answerText and questionText share the TextView type, so swapping their arguments compiles but binds
	 * each field to the other view.
	 */
	public FragmentFaqQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answerText, @NonNull MyToolbarView toolbar, @NonNull TextView questionText) {
		this.rootView = rootView;
		this.answerText = answerText;
		this.toolbar = toolbar;
		this.questionText = questionText;
	}

	@NonNull
	@Override
	public final View getRoot() {
		// Returns the stored root, typed as View.
		return rootView;
	}

  @NonNull
  public static FragmentFaqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout parameters; with
    // attachToParent true a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_faq_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqQuestionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the failure path knows which id broke out of the labeled
    // block.
    int id;
    missingId: {
      // answer_text is looked up first, so it is the one reported when several views are missing.
      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if fragment_faq_question's root is not a
      // ConstraintLayout.
      return new FragmentFaqQuestionBinding((ConstraintLayout) rootView, answerText, toolbar, questionText);
    }
    // Converts the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
