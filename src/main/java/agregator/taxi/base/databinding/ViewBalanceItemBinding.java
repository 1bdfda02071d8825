/*
 * Binds view_balance_item: a ConstraintLayout root with a ShapeableImageView icon and title,
 * subtitle and value TextViews. bind looks them up in that order and throws a NullPointerException
 * naming the first missing id; both inflate overloads end in bind.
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

public final class ViewBalanceItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeableImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView value;

    /**
     * Stores root, icon, title, subtitle and value in that order; the three TextView arguments
     * share a type, so a swapped call would still compile.
     */
    public ViewBalanceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView iconView,
                                   @NonNull TextView titleTextView, @NonNull TextView subtitleTextView,
                                   @NonNull TextView valueTextView) {
        this.root = rootView;
        this.icon = iconView;
        this.title = titleTextView;
        this.subtitle = subtitleTextView;
        this.value = valueTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

  @NonNull
  public static ViewBalanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBalanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent lends layout params only; the manual addView below attaches and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.view_balance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBalanceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the error path names the failing one; for example, with
    // icon, title and subtitle found and value absent, the message carries the resource name of
    // R.id.value.
    missingId: {
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      // ClassCastException here if the root is not a ConstraintLayout.
      return new ViewBalanceItemBinding((ConstraintLayout) rootView, icon, title, subtitle, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
