/*
 * Binds item_transaction_popup_item: a ConstraintLayout root with an ImageView and a TextView.
 * bind finds image_view then text_title and throws a NullPointerException naming the first one
 * missing; inflate goes through bind.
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

/**
 * Binds a root layout with one imageView and one textTitle. Each is set once in the constructor and final
 * after that.
 */
public final class ItemTransactionPopupItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textTitle;

    /**
     * The icon argument fills imageView and the title argument fills textTitle; no null checks are
     * made.
     */
    public ItemTransactionPopupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
                                            @NonNull TextView titleTextView) {
        this.root = rootView;
        this.imageView = iconView;
        this.textTitle = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

  @NonNull
  public static ItemTransactionPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflation detached while parent supplies layout params; addView below
    // attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionPopupItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; if text_title is absent, the break leaves id on
    // R.id.text_title and the message names it.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }
      // ClassCastException here if the root is not a ConstraintLayout.
      return new ItemTransactionPopupItemBinding((ConstraintLayout) rootView, imageView, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
