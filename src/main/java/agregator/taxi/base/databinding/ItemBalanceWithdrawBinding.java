/*
 * Holds the item_balance_withdraw layout's AppCompatButton and two TextViews under a
 * ConstraintLayout root. Both inflate overloads create the view and hand it to bind, which
 * requires all three children and reports the first missing one by resource name.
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

public final class ItemBalanceWithdrawBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * An AppCompatButton rather than a MaterialButton, so the lookup result in bind is assigned as
     * this type.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton withdrawButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView valueText;

    public ItemBalanceWithdrawBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatButton withdrawButton, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView valueText) {
        this.rootView = rootView;
        this.withdrawButton = withdrawButton;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ItemBalanceWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches only when attachToParent is true; passing true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_balance_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // withdraw_button, title_text and value_text are required in that order; for example, a layout
    // with only the two texts fails naming withdraw_button without searching for them.
    missingId: {
      id = R.id.withdraw_button;
      androidx.appcompat.widget.AppCompatButton withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }
      id = R.id.title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.value_text;
      android.widget.TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // Reached only when all three were found; the root must be a ConstraintLayout.
      return new ItemBalanceWithdrawBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, withdrawButton, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
