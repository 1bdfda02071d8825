/*
 * View binding for activity_choose_taxi, a CoordinatorLayout holding a toolbar, two lists with
 * their headings and a divider. inflate builds the tree without attaching it and adds it to the
 * parent on request. bind then looks up the six children in a fixed order. The first child that is
 * not found aborts binding with a NullPointerException naming its resource, so a layout edit that
 * drops or renames an id fails on the first inflate.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityChooseTaxiBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerUsers;

  @NonNull
  public final RecyclerView recyclerDrivers;

  @NonNull
  public final TextView textViewDrivers;

  @NonNull
  public final TextView textViewUsers;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewDivider;

  public ActivityChooseTaxiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerUsers, @NonNull RecyclerView recyclerDrivers,
      @NonNull TextView textViewDrivers, @NonNull TextView textViewUsers,
      @NonNull Toolbar toolbar, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.recyclerUsers = recyclerUsers;
    this.recyclerDrivers = recyclerDrivers;
    this.textViewDrivers = textViewDrivers;
    this.textViewUsers = textViewUsers;
    this.toolbar = toolbar;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTaxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it twice.
    View root = inflater.inflate(R.layout.activity_choose_taxi, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTaxiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first null lookup, and id then still holds that child's
    // id for the error message.
    missingId: {
      id = R.id.recycler_users;
      RecyclerView recyclerUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUsers == null) {
        break missingId;
      }
      id = R.id.recycler_drivers;
      RecyclerView recyclerDrivers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDrivers == null) {
        break missingId;
      }
      id = R.id.text_view_drivers;
      TextView textViewDrivers = ViewBindings.findChildViewById(rootView, id);
      if (textViewDrivers == null) {
        break missingId;
      }
      id = R.id.text_view_users;
      TextView textViewUsers = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsers == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.view_divider;
      // Looked up as a plain View, so a widget of any type with this id is accepted.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      // Casting the root to CoordinatorLayout throws ClassCastException if the layout's top
      // element is some other type.
      return new ActivityChooseTaxiBinding((CoordinatorLayout) rootView, recyclerUsers, recyclerDrivers, textViewDrivers, textViewUsers, toolbar, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, of the form package:id/toolbar, rather than the
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
