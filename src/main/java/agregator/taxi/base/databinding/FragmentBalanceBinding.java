package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds direct references to the views of the balance screen. The root is itself a
 * SwipeRefreshLayout, so getRoot hands back that layout rather than a plain container.
 */
public final class FragmentBalanceBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout contentRefreshLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter order differs from the field order. Callers pass views by position as declared
   * here, and two arguments share the SwipeRefreshLayout type, so swapping them still compiles.
   */
  public FragmentBalanceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Group group, @NonNull TextView titleView,
      @NonNull MaterialProgressBar progressBar, @NonNull SwipeRefreshLayout contentRefreshLayout) {
    this.rootView = rootView;
    this.contentRefreshLayout = contentRefreshLayout;
    this.group = group;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
