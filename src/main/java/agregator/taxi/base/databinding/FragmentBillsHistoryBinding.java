/*
 * Binds the bills history layout to typed references. inflate turns
 * R.layout.fragment_bills_history into views. bind resolves six children by id in a fixed order,
 * and the constructor stores them with the ConstraintLayout root. The constructor takes its
 * arguments in the order bind finds them, which differs from the field order. A new view must
 * therefore be added to the lookup sequence, the constructor call and the parameter list together.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds fixed references for the bills history screen. There is no view model, so the list,
 * progress bar and errorGroup are updated only by the code that owns this binding.
 */
public final class FragmentBillsHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerBills;

  @NonNull
  public final TextView noItems;

  @NonNull
  public final MyToolbarView toolbar;

  /**
   * Each parameter has a different view type, so passing arguments in the wrong order fails at
   * compile time rather than storing the wrong view in a field.
   */
  public FragmentBillsHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Group errorGroup,
      @NonNull TextView noItems, @NonNull MaterialProgressBar progressBar,
      @NonNull RecyclerView recyclerBills, @NonNull ImageButton backButton,
      @NonNull MyToolbarView toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.errorGroup = errorGroup;
    this.progressBar = progressBar;
    this.recyclerBills = recyclerBills;
    this.noItems = noItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's own root; with attachToParent true,
    // a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_bills_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the block exits with id still naming that view, and getResourceName turns
    // it into a readable name. For example, a layout without back_button passes the first four
    // lookups, then throws an exception naming R.id.back_button.
    missingId: {
      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }
      id = R.id.no_items;
      TextView noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.recycler_bills;
      RecyclerView recyclerBills = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBills == null) {
        break missingId;
      }
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentBillsHistoryBinding((ConstraintLayout) rootView, errorGroup, noItems, progressBar, recyclerBills, backButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
