/*
 * Binds item_new_message: a ConstraintLayout root with an ImageView and two TextViews, title and
 * textMessage. bind looks them up by id and throws a NullPointerException naming the first missing
 * one; inflate goes through bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemNewMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView textMessage;

    /**
     * Unlike the field order, the root comes last here, and the third argument fills textMessage;
     * callers must keep this order.
     */
    public ItemNewMessageBinding(@NonNull ImageView imageView, @NonNull TextView titleTextView,
                                  @NonNull TextView subtitleTextView, @NonNull ConstraintLayout rootView) {
        this.root = rootView;
        this.image = imageView;
        this.title = titleTextView;
        this.textMessage = subtitleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

  @NonNull
  public static ItemNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds to parent only when asked, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.item_new_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, title, text_message, and id holds the one just tried, so a missing
    // text_message is the name reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.text_message;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      // Root is passed last to match the constructor; the cast fails with ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ItemNewMessageBinding(image, title, subtitle, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
