/*
 * Binds item_withdraw_balance: a ConstraintLayout root with a ShapeableImageView and title and
 * subtitle TextViews. bind looks up image, title and subtitle in that order and throws a
 * NullPointerException naming the first missing id; both inflate overloads delegate to bind.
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
 * Holds the root layout, a ShapeableImageView image and two text views. All fields are final.
 */
public final class ItemWithdrawBalanceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * The icon argument fills image; all four are stored as given with no checks.
     */
    public ItemWithdrawBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView iconView,
                                       @NonNull TextView titleTextView, @NonNull TextView subtitleTextView) {
        this.root = rootView;
        this.image = iconView;
        this.title = titleTextView;
        this.subtitle = subtitleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

  @NonNull
  public static ItemWithdrawBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; the addView below does when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_withdraw_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawBalanceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first failed lookup with id already set to that view; for
    // example, image found but title missing gives R.id.title.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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
      // Only reached when all three are found; the root must be a ConstraintLayout or the cast
      // throws.
      return new ItemWithdrawBalanceBinding((ConstraintLayout) rootView, image, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
