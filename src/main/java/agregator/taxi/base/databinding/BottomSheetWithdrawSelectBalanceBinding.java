/*
 * Binds the icon and balance list of the withdraw balance-selection bottom sheet. The two entry
 * paths check different views. The one-argument inflate does its own lookups and also requires a
 * title view that it then discards. The three-argument inflate and bind check only the icon and
 * the list.
 */
package agregator.taxi.base.databinding;

import android.view.ViewGroup;
import androidx.annotation.Nullable;
import agregator.taxi.base.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetWithdrawSelectBalanceBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView balancesList;

    public BottomSheetWithdrawSelectBalanceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull RecyclerView balancesList
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.balancesList = balancesList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetWithdrawSelectBalanceBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so the caller places the root.
        View root = inflater.inflate(R.layout.bottom_sheet_withdraw_select_balance, null, false);

        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.balances_list;
            RecyclerView balancesList = ViewBindings.findChildViewById(root, id);
            if (balancesList == null) {
                break missingId;
            }

            // title is looked up only to confirm that it exists. A layout without it makes this
            // path throw, while bind on the same layout would succeed.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new BottomSheetWithdrawSelectBalanceBinding((ConstraintLayout) root, icon,
                    balancesList);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @NonNull
  public static BottomSheetWithdrawSelectBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches by hand; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_withdraw_select_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWithdrawSelectBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the one-argument inflate, this checks only the icon and the list, not title.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.balances_list;
      RecyclerView balancesList = ViewBindings.findChildViewById(rootView, id);
      if (balancesList == null) {
        break missingId;
      }
      return new BottomSheetWithdrawSelectBalanceBinding((ConstraintLayout) rootView, icon, balancesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
