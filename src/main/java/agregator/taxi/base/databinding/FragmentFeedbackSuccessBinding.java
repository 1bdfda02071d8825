/*
 * View binding for fragment_feedback_success that holds only its ConstraintLayout root; inflate
 * inflates the layout and bind wraps the given view with no child lookups.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFeedbackSuccessBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	public FragmentFeedbackSuccessBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static FragmentFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.fragment_feedback_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackSuccessBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is for a null root, reported with the name
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the view is not a ConstraintLayout.
    return new FragmentFeedbackSuccessBinding((ConstraintLayout) rootView);
  }
}
