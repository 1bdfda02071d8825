package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the tariff-limits list: a RecyclerView, a progress bar, a content Group, an
 * empty-state text and a toolbar.
 */
public final class FragmentTariffLimitsBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView balances;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    /**
     * Visibility set on a ConstraintLayout Group is applied to every view it references. Setting a
     * member's visibility directly is overridden by the group at the next layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final agregator.taxi.base.view.ui.view.MyToolbarView toolbar;

    public FragmentTariffLimitsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView balances, @NonNull me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar, @NonNull androidx.constraintlayout.widget.Group contentGroup, @NonNull android.widget.TextView emptyText, @NonNull agregator.taxi.base.view.ui.view.MyToolbarView toolbar) {
        this.rootView = rootView;
        this.balances = balances;
        this.progressBar = progressBar;
        this.contentGroup = contentGroup;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentTariffLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTariffLimitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tariff_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTariffLimitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balances;
      androidx.recyclerview.widget.RecyclerView balances = ViewBindings.findChildViewById(rootView, id);
      if (balances == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.content_group;
      androidx.constraintlayout.widget.Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }
      id = R.id.empty_text;
      android.widget.TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.toolbar;
      agregator.taxi.base.view.ui.view.MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new FragmentTariffLimitsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, balances, progressBar, contentGroup, emptyText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
