/*
 * Inflates the toolbar layout straight into a parent supplied by the caller, then finds the nav
 * icon, right icon and title inside that parent. Because inflate attaches the views and then binds
 * the parent itself, rootView is that parent rather than a new view. bind checks the three
 * children in order and stops at the first missing one. A labeled block sends every failed check
 * to a single error path that names the last ID tried.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the toolbar layout.
 */
public final class ViewMyToolbarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Binding for toolbar image view for left icon.
     */
    @NonNull
    public final ImageView imgNavIcon;

    /**
     * Binding for toolbar image view for right icon.
     */
    @NonNull
    public final ImageView rightIcon;

    /**
     * Binding for the title text view of the toolbar.
     */
    @NonNull
    public final TextView titleText;

    public ViewMyToolbarBinding(
        @NonNull View rootView,
        @NonNull ImageView imgNavIcon,
        @NonNull ImageView rightIcon,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.imgNavIcon = imgNavIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ViewMyToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent cannot be null: the layout is added into it and it becomes the root, so a null is
    // rejected with an exception named "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; its return value is ignored
    // because the lookups run on parent.
    inflater.inflate(R.layout.view_my_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMyToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return, leaving id set to the failed lookup. If the right icon is
    // missing, id is R.id.right_icon at the error path.
    missingId: {
      id = R.id.img_nav_icon;
      ImageView imgNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNavIcon == null) {
        break missingId;
      }
      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      return new ViewMyToolbarBinding(rootView, imgNavIcon, rightIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
