/*
 * Wraps the fragment_container_services layout: the inflate overloads inflate it and call bind,
 * which resolves content, group_error and progress_bar in that order under the root. A missing
 * view stops the lookup and raises a NullPointerException carrying that view's resource name;
 * otherwise the root is cast to ConstraintLayout and the binding is built.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding with a ConstraintLayout root, a LinearLayout content, a Group named groupError and
 * the progress bar progressBar.
 */
public final class FragmentContainerServicesBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	/**
	 * findChildViewById is generic, so if the view under R.id.content is not a LinearLayout the
	 * assignment in bind throws ClassCastException.
	 */
	@NonNull
	public final LinearLayout content;

	@NonNull
	public final Group groupError;

	@NonNull
	public final MaterialProgressBar progressBar;

	/**
	 * Values are stored as given; no null check is made here despite the annotations.
	 */
	public FragmentContainerServicesBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content, @NonNull Group groupError, @NonNull MaterialProgressBar progressBar) {
		this.rootView = rootView;
		this.content = content;
		this.groupError = groupError;
		this.progressBar = progressBar;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static FragmentContainerServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no layout parameters come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view; parent must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_container_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerServicesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labeled block can report it.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.group_error;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Only reached after all three lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentContainerServicesBinding((ConstraintLayout) rootView, content, groupError, progressBar);
    }
    // The resource name of the failed id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
