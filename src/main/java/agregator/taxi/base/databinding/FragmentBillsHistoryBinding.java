package agregator.taxi.base.databinding;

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
 * progress bar and group are updated only by the code that owns this binding.
 */
public final class FragmentBillsHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Group group;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MyToolbarView toolbar;

  /**
   * The parameter order does not follow the field order. Callers must follow this signature
   * exactly, since a mismatch between same-typed views fails silently.
   */
  public FragmentBillsHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull TextView titleView, @NonNull MaterialProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ImageButton backButton,
      @NonNull MyToolbarView toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.group = group;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
