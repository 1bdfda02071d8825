/*
 * Binds a button paired with a progress bar, inflated into a caller's parent that then acts as
 * root. bind requires both views and checks the button first. Whichever lookup fails first is
 * named in the NullPointerException. Both fields are public and final, so callers switch the
 * button and the progress bar directly on the views.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ViewProgressButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ProgressBar progressBar;

    public ViewProgressButtonBinding(
        @NonNull View rootView,
        @NonNull MaterialButton actionButton,
        @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must not be null: it receives the inflated views and is bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent; the return value is ignored because bind searches parent.
    inflater.inflate(R.layout.view_progress_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up first, so a layout missing both views reports action_button.
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      return new ViewProgressButtonBinding(rootView, actionButton, progressBar);
    }
    // id holds the failed lookup's ID, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
