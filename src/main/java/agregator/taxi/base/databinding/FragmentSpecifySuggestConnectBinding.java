/*
 * Gives typed access to the views of the fragment_specify_suggest_connect layout: two
 * MaterialButtons and a toolbar under a ConstraintLayout root. Both inflate overloads build the
 * view tree and end in bind, which finds each child once and fails fast if one is missing, so an
 * instance made by bind has every field set.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSpecifySuggestConnectBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    @NonNull
    public final agregator.taxi.base.view.ui.view.MyToolbarView toolbar;

    public FragmentSpecifySuggestConnectBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton primaryButton, @NonNull com.google.android.material.button.MaterialButton secondaryButton, @NonNull agregator.taxi.base.view.ui.view.MyToolbarView toolbar) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentSpecifySuggestConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecifySuggestConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; the addView below does the attaching and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_specify_suggest_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecifySuggestConnectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing, and the first null breaks out with that id still
    // set; for example, if secondary_button is missing, the exception names it and toolbar is
    // never searched.
    missingId: {
      id = R.id.primary_button;
      com.google.android.material.button.MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      com.google.android.material.button.MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      agregator.taxi.base.view.ui.view.MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; any other root type throws ClassCastException even
      // after all children were found.
      return new FragmentSpecifySuggestConnectBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, primaryButton, secondaryButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
