/*
 * Binds fragment_specify_form_choose_taxi by id lookup, giving typed access to its
 * ConstraintLayout root, a RecyclerView and a toolbar. Both inflate overloads lead into bind,
 * which checks the two required children in turn and throws if either is absent.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSpecifyFormChooseTaxiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MyToolbarView toolbar;

    public FragmentSpecifyFormChooseTaxiBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull MyToolbarView toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static FragmentSpecifyFormChooseTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecifyFormChooseTaxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attach false and added by hand; with attachToParent true, a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_specify_form_choose_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecifyFormChooseTaxiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run recycler_view first, then toolbar; id keeps the one being tried, so when both
    // are absent the error names recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast assumes the root is a ConstraintLayout; any other root throws ClassCastException.
      return new FragmentSpecifyFormChooseTaxiBinding((ConstraintLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
