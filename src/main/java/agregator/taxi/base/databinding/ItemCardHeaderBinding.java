/*
 * Binds item_card_header, whose root is a single TextView; root and subtitle end up as the same
 * object.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import agregator.taxi.base.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCardHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView subtitle;

    public ItemCardHeaderBinding(@NonNull TextView rootView, @NonNull TextView subtitleTextView) {
        this.root = rootView;
        this.subtitle = subtitleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

  @NonNull
  public static ItemCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardHeaderBinding bind(@NonNull View rootView) {
    // Fails fast on null; the cast below throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the item's only view, so it is also the text view.
    return new ItemCardHeaderBinding((TextView) rootView, (TextView) rootView);
  }
}
