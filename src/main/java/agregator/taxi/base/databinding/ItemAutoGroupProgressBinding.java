/*
 * Gives typed access to the item_auto_group_progress layout: a CircleIndicator2 from the
 * circleindicator library and a RecyclerView under a ConstraintLayout root. Views come from bind,
 * called directly or through either inflate overload, and nothing here goes beyond storing them.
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

public final class ItemAutoGroupProgressBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final me.relex.circleindicator.CircleIndicator2 dotsIndicator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    public ItemAutoGroupProgressBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull me.relex.circleindicator.CircleIndicator2 dotsIndicator, @NonNull androidx.recyclerview.widget.RecyclerView itemList) {
        this.rootView = rootView;
        this.dotsIndicator = dotsIndicator;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ItemAutoGroupProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoGroupProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, then adds the root when attachToParent is true; that path requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_auto_group_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoGroupProgressBinding bind(@NonNull View rootView) {
    int id;
    // dots_indicator is checked before item_list, and the first one missing ends the block with
    // its id kept for the message; for example, a layout with only item_list fails naming
    // dots_indicator.
    missingId: {
      id = R.id.dots_indicator;
      me.relex.circleindicator.CircleIndicator2 dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }
      id = R.id.item_list;
      androidx.recyclerview.widget.RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }
      return new ItemAutoGroupProgressBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, dotsIndicator, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
