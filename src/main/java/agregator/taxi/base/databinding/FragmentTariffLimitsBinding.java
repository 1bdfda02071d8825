/*
 * Exposes the views of the fragment_tariff_limits layout under a ConstraintLayout root: a balances
 * RecyclerView, a progress bar, an error Group, a noBalances TextView and a toolbar. The class
 * only finds and stores these views and sets no data or visibility on them. Every creation path
 * goes through bind, which requires all five children.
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

public final class FragmentTariffLimitsBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView balances;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar balancesProgressBar;
    /**
     * A ConstraintLayout Group; a visibility set on it is applied to every view it references in
     * the layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupError;
    @NonNull
    public final android.widget.TextView noBalances;
    @NonNull
    public final agregator.taxi.base.view.ui.view.MyToolbarView toolbar;

    public FragmentTariffLimitsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView balances, @NonNull me.zhanghai.android.materialprogressbar.MaterialProgressBar balancesProgressBar, @NonNull androidx.constraintlayout.widget.Group groupError, @NonNull android.widget.TextView noBalances, @NonNull agregator.taxi.base.view.ui.view.MyToolbarView toolbar) {
        this.rootView = rootView;
        this.balances = balances;
        this.balancesProgressBar = balancesProgressBar;
        this.groupError = groupError;
        this.noBalances = noBalances;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentTariffLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTariffLimitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request; attachToParent true with a null
    // parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_tariff_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTariffLimitsBinding bind(@NonNull View rootView) {
    int id;
    // Children are required in the order balances, balances_progress_bar, group_error,
    // no_balances, toolbar, and the first missing one ends the block with its id kept; for
    // example, a layout without no_balances fails naming it even if toolbar exists.
    missingId: {
      id = R.id.balances;
      androidx.recyclerview.widget.RecyclerView balances = ViewBindings.findChildViewById(rootView, id);
      if (balances == null) {
        break missingId;
      }
      id = R.id.balances_progress_bar;
      me.zhanghai.android.materialprogressbar.MaterialProgressBar balancesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (balancesProgressBar == null) {
        break missingId;
      }
      id = R.id.group_error;
      androidx.constraintlayout.widget.Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }
      id = R.id.no_balances;
      android.widget.TextView noBalances = ViewBindings.findChildViewById(rootView, id);
      if (noBalances == null) {
        break missingId;
      }
      id = R.id.toolbar;
      agregator.taxi.base.view.ui.view.MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentTariffLimitsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, balances, balancesProgressBar, groupError, noBalances, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
