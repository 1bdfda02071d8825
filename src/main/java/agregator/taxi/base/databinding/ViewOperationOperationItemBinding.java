/*
 * Binds an operation row: a ConstraintLayout root with a shaped icon, an inner content layout and
 * three text views. The inflate overloads inflate without attaching, optionally add the root with
 * addView, then call bind. bind fetches the five children in a fixed order (icon, content layout,
 * title, subtitle, type text) and stops at the first one that is absent. It reports that view's
 * resource name through a NullPointerException, and builds the binding only when all five exist.
 * Callers then fill the row directly through the final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the operation item layout.
 */
public final class ViewOperationOperationItemBinding implements ViewBinding {
    /**
     * Layout root view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Binding for the icon image of the operation.
     */
    @NonNull
    public final ShapeableImageView iconImage;

    /**
     * The title and subtitle are looked up from the root, not from this nested layout, so they are
     * found however deep they sit under it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Binding for the amount text view.
     */
    @NonNull
    public final TextView operationTypeText;

    public ViewOperationOperationItemBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ShapeableImageView iconImage,
        @NonNull ConstraintLayout contentLayout,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView operationTypeText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.operationTypeText = operationTypeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewOperationOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperationOperationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflation from attaching; parent, if given, only contributes layout parameters.
    // Attaching happens below so it takes place at most once.
    View root = inflater.inflate(R.layout.view_operation_operation_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperationOperationItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out past the return with id still holding that lookup's ID. If the
    // subtitle is missing, the message names R.id.subtitle_text, and the type text is never looked
    // up.
    missingId: {
      id = R.id.icon_image;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.operation_type_text;
      TextView operationTypeText = ViewBindings.findChildViewById(rootView, id);
      if (operationTypeText == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout, which inflate provides for this
      // layout.
      return new ViewOperationOperationItemBinding((ConstraintLayout) rootView, iconImage, contentLayout, titleText, subtitleText, operationTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
