/*
 * Exposes the item_bill layout: an actionButton and three TextViews for title, date and amount
 * under a ConstraintLayout root. bind looks each child up by id and throws a NullPointerException
 * naming the first absent one, and otherwise builds the binding; the inflate overloads delegate to
 * it.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBillBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView amountText;

    /**
     * Three TextView parameters in a row mean a swapped title, date or amount argument still
     * compiles; the call in bind fixes the order.
     */
    public ItemBillBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView dateText, @NonNull android.widget.TextView amountText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.dateText = dateText;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added with addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillBinding bind(@NonNull View rootView) {
    int id;
    // Each check stops the block at the first null; for example, a missing date_text leaves id at
    // R.id.date_text, amount_text is not searched, and the message names date_text.
    missingId: {
      id = R.id.action_button;
      com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.date_text;
      android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.amount_text;
      android.widget.TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemBillBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, actionButton, titleText, dateText, amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
