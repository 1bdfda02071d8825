/*
 * Holds direct references to the park-choice screen's views under a ConstraintLayout root, with no
 * model or update logic. inflate builds the hierarchy and hands it to bind. bind looks up each
 * required child in turn and throws a NullPointerException naming the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAuthChooseParkBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerDrivers;

  @NonNull
  public final RecyclerView recyclerUsers;

  @NonNull
  public final TextView textViewUsers;

  @NonNull
  public final TextView textViewDrivers;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final MyToolbarView toolbar;

  public FragmentAuthChooseParkBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerDrivers,
      @NonNull RecyclerView recyclerUsers,
      @NonNull TextView textViewUsers, @NonNull TextView textViewDrivers,
      @NonNull View viewDivider, @NonNull MyToolbarView toolbar) {
    this.rootLayout = rootLayout;
    this.recyclerDrivers = recyclerDrivers;
    this.recyclerUsers = recyclerUsers;
    this.textViewUsers = textViewUsers;
    this.textViewDrivers = textViewDrivers;
    this.viewDivider = viewDivider;
    this.toolbar = toolbar;
  }

  /**
   * The root is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAuthChooseParkBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthChooseParkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the view is added afterwards, so bind always receives the
    // layout root rather than the parent. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_auth_choose_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthChooseParkBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each null lookup breaks out of this block to the throw; reaching the return means all six
    // children were found.
    missingId: {
      id = R.id.recycler_drivers;
      RecyclerView recyclerDrivers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDrivers == null) {
        break missingId;
      }
      id = R.id.recycler_users;
      RecyclerView recyclerUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUsers == null) {
        break missingId;
      }
      id = R.id.text_view_users;
      TextView textViewUsers = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsers == null) {
        break missingId;
      }
      id = R.id.text_view_drivers;
      TextView textViewDrivers = ViewBindings.findChildViewById(rootView, id);
      if (textViewDrivers == null) {
        break missingId;
      }
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentAuthChooseParkBinding((ConstraintLayout) rootView, recyclerDrivers, recyclerUsers, textViewUsers, textViewDrivers, viewDivider, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with no recycler_users child, id still holds that id when the break happens, so
    // the message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
