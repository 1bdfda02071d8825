/*
 * View binding for fragment_card_rename that holds its ConstraintLayout root, a progress button, a
 * name input and a toolbar. Both inflate overloads inflate the layout and pass the view to bind,
 * which looks up each child by id in order and either builds the binding or throws with the name
 * of the first missing id.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.view.ui.view.ProgressButtonView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentCardRenameBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ProgressButtonView progressButton;

	@NonNull
	public final TextInputEditText nameInput;

	@NonNull
	public final MyToolbarView toolbar;

	public FragmentCardRenameBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButtonView progressButton, @NonNull TextInputEditText nameInput, @NonNull MyToolbarView toolbar) {
		this.rootView = rootView;
		this.progressButton = progressButton;
		this.nameInput = nameInput;
		this.toolbar = toolbar;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static FragmentCardRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, so no layout parameters and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout parameters; attaching is
    // done explicitly below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardRenameBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, after a break out of the labeled block, it still
    // holds the id whose view was not found.
    int id;
    missingId: {
      id = R.id.progress_button;
      // findChildViewById is generic, so a view of another type under this id fails the assignment
      // with ClassCastException rather than returning null.
      ProgressButtonView progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }
      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the inflated root is not a ConstraintLayout.
      return new FragmentCardRenameBinding((ConstraintLayout) rootView, progressButton, nameInput, toolbar);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the
    // missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
