/*
 * View binding for activity_main_new: a ConstraintLayout root with content, loading and error
 * groups, a logo, an inner content layout and a bottom navigation bar. inflate builds the tree
 * unattached and adds it to the parent only when asked. bind resolves the six children in order
 * and fails with a NullPointerException that names the first absent id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so each of these
   * three fields controls a set of views.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupError;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Arguments are stored in the order received; swapping groupLoading and groupError would
   * compile but bind the wrong groups.
   */
  public ActivityMainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupContent, @NonNull Group groupLoading, @NonNull Group groupError,
      @NonNull ImageView logo, @NonNull ConstraintLayout contentLayout,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.groupLoading = groupLoading;
    this.groupError = groupError;
    this.logo = logo;
    this.contentLayout = contentLayout;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params, while attaching stays under attachToParent.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      // A null parent throws NullPointerException here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after break missingId the id names exactly the
    // child that was missing.
    missingId: {
      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }
      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }
      id = R.id.group_error;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // The arguments follow the constructor's order, and the cast requires the layout root to be
      // a ConstraintLayout or it throws ClassCastException.
      return new ActivityMainNewBinding((ConstraintLayout) rootView, groupContent, groupLoading, groupError, logo, contentLayout, bottomNavigation);
    }
    // Resolves the missing id to its resource name, so the message reads as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
