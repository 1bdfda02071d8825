/*
 * Binds item_pay_in_bill: a ConstraintLayout root with a MaterialButton and four TextViews for
 * label, value, amount and caption. bind resolves the five children in that order and throws a
 * NullPointerException naming the first absent id; both inflate overloads end in bind.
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

import com.google.android.material.button.MaterialButton;

public final class ItemPayInBillBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView value;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView caption;

    /**
     * Assigns each view once, in the order root, button, label, value, amount, caption, the same
     * order bind supplies.
     */
    public ItemPayInBillBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonView,
                                 @NonNull TextView labelTextView, @NonNull TextView valueTextView,
                                 @NonNull TextView amountTextView, @NonNull TextView captionTextView) {
        this.root = rootView;
        this.button = buttonView;
        this.label = labelTextView;
        this.value = valueTextView;
        this.amount = amountTextView;
        this.caption = captionTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

  @NonNull
  public static ItemPayInBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayInBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does it instead and
    // requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_pay_in_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayInBillBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the error path knows which view was missing; if
    // amount is absent after button, label and value are found, id is R.id.amount.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed.
      return new ItemPayInBillBinding((ConstraintLayout) rootView, button, label, value, amount, caption);
    }
    // Converts the stored numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
