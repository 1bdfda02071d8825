/*
 * View binding for fragment_feedback_start built by the inflate overloads through bind, which
 * looks up second_button, first_button and icon in that order below the root. The first lookup
 * that returns null ends the labeled block and bind throws a NullPointerException with that view's
 * resource name; when all three exist the root is cast to ConstraintLayout and wrapped.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding with a root ConstraintLayout, yes and no buttons, and the icon image.
 */
public final class FragmentFeedbackStartBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton secondButton;

	@NonNull
	public final MaterialButton firstButton;

	/**
	 * ImageView found under R.id.icon, the last lookup in bind.
	 */
	@NonNull
	public final ImageView icon;

	/**
	 * secondButton comes before firstButton. Both are MaterialButtons, so swapped arguments still compile.
	 */
	public FragmentFeedbackStartBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton secondButton, @NonNull MaterialButton firstButton, @NonNull ImageView icon) {
		this.rootView = rootView;
		this.secondButton = secondButton;
		this.firstButton = firstButton;
		this.icon = icon;
	}

	@NonNull
	@Override
	public final View getRoot() {
		// Hands out the stored root, typed as View.
		return rootView;
	}

  @NonNull
  public static FragmentFeedbackStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach; addView below does when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackStartBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the failure path after the labeled block can name it.
    int id;
    missingId: {
      // second_button is resolved first, matching the constructor's parameter order.
      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      id = R.id.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentFeedbackStartBinding((ConstraintLayout) rootView, secondButton, firstButton, icon);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
