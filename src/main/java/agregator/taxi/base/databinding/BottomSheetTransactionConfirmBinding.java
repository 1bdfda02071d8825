/*
 * Holds the confirm and cancel buttons and the item list of the transaction-confirmation bottom
 * sheet. The inflate overloads build the layout and pass its root to bind, which checks each view
 * in turn and throws with the first missing id's resource name.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class BottomSheetTransactionConfirmBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final RecyclerView itemsList;

    public BottomSheetTransactionConfirmBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton confirmButton,
            @NonNull MaterialButton cancelButton,
            @NonNull RecyclerView itemsList
    ) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.itemsList = itemsList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static BottomSheetTransactionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not yet attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTransactionConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, then adds the view to the parent only when asked; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_transaction_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTransactionConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order confirm, cancel, list. If both buttons are absent, confirm_button is
    // the id reported.
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new BottomSheetTransactionConfirmBinding((ConstraintLayout) rootView, confirmButton, cancelButton, itemsList);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
