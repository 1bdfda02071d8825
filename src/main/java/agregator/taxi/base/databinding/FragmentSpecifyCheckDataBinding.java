/*
 * Holds the view references for fragment_specify_check_data, a ConstraintLayout root with one
 * required toolbar, found by plain id lookup with no observables or rebinding. Both inflate
 * methods end in bind, which checks for the toolbar before constructing the binding.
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
import androidx.viewbinding.ViewBinding;

public final class FragmentSpecifyCheckDataBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MyToolbarView toolbar;

    public FragmentSpecifyCheckDataBinding(@NonNull ConstraintLayout rootView, @NonNull MyToolbarView toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentSpecifyCheckDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecifyCheckDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attach false and added by hand; with attachToParent true, a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_specify_check_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecifyCheckDataBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to one error path; id holds the id being looked
    // for, so the message names the missing view.
    missingId: {
      id = R.id.toolbar;
      MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentSpecifyCheckDataBinding((ConstraintLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
