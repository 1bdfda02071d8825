/*
 * Binds the balance screen layout to typed view references. inflate builds the tree from
 * R.layout.fragment_balance and passes it to bind. bind finds the list, error group, empty-state
 * text, progress bar and nested refresh layout. The constructor stores them as final fields next
 * to the root that getRoot returns. A missing child stops construction with an exception that
 * names its id, so callers never get a partly filled binding.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentBalanceBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Group groupError;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView balanceList;

  @NonNull
  public final TextView noItems;

  public FragmentBalanceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView balanceList, @NonNull Group groupError, @NonNull TextView noItems,
      @NonNull MaterialProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.groupError = groupError;
    this.progressBar = progressBar;
    this.balanceList = balanceList;
    this.noItems = noItems;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still uses parent for layout parameters but returns the inflated
    // view itself, which bind needs; the view is then added to parent by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a null result the block exits with id still naming that
    // view; a layout with balance_list but no groupError ends with id = R.id.groupError, and the
    // message names that resource.
    missingId: {
      id = R.id.balance_list;
      RecyclerView balanceList = ViewBindings.findChildViewById(rootView, id);
      if (balanceList == null) {
        break missingId;
      }
      id = R.id.groupError;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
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
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a SwipeRefreshLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBalanceBinding((SwipeRefreshLayout) rootView, balanceList, groupError, noItems, progressBar, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
