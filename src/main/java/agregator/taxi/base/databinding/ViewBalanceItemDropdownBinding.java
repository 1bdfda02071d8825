/*
 * Binds view_balance_item_dropdown: bind requires four children, title_view, an inner
 * ConstraintLayout under layout, icon and value, and throws a NullPointerException naming the
 * first missing one. The constructor receives all four but stores only the root, so callers reach
 * the children through getRoot.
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

public final class ViewBalanceItemDropdownBinding implements ViewBinding {
    /**
     * The only field; the child views are not exposed.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * titleView, layout, icon and value are accepted and then dropped; only rootView is assigned.
     */
    public ViewBalanceItemDropdownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
                                           @NonNull ConstraintLayout layout, @NonNull ImageView icon, @NonNull TextView value) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

  @NonNull
  public static ViewBalanceItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBalanceItemDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; addView below attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_balance_item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBalanceItemDropdownBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so a break reports it; for example, layout missing after
    // title_view is found reports R.id.layout.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.layout;
      // This lookup is typed ConstraintLayout, so a view of another type under this id throws
      // ClassCastException.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      return new ViewBalanceItemDropdownBinding((ConstraintLayout) rootView, titleView, layout, icon, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
