/*
 * View binding for the activity_abstract_auth layout. inflate creates the view tree without
 * attaching it and adds it to a parent only on request. bind then finds four required children by
 * id and keeps them with the root. A missing child stops binding with a NullPointerException that
 * names the absent resource.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityAbstractAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView vContainer;

  public ActivityAbstractAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout rootLayout, @NonNull FragmentContainerView vContainer) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.ivLogo = ivLogo;
    this.rootLayout = rootLayout;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbstractAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbstractAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the parent still supplies the root's layout params, so attaching
    // stays a separate choice made below.
    View root = inflater.inflate(R.layout.activity_abstract_auth, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbstractAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labeled block leaves id
    // holding the first child that was not found.
    missingId: {
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.v_container;
      FragmentContainerView vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAbstractAuthBinding((ConstraintLayout) rootView, contentGroup, ivLogo, rootLayout, vContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
