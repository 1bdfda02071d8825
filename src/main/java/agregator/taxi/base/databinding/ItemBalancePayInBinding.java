/*
 * Wraps the item_balance_pay_in layout, whose root is a single MaterialButton with no child views
 * to find. bind only checks the root and casts it, and both inflate overloads end there.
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

public final class ItemBalancePayInBinding implements ViewBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton rootView;

    public ItemBalancePayInBinding(@NonNull com.google.android.material.button.MaterialButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ItemBalancePayInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalancePayInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached; addView runs only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_balance_pay_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalancePayInBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked here; a root that isn't
    // a MaterialButton throws ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemBalancePayInBinding((com.google.android.material.button.MaterialButton) rootView);
  }
}
