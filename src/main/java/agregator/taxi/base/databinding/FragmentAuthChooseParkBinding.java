package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A plain view binding with no observables. Nothing here refreshes on data changes, so callers set
 * the views themselves.
 */
public final class FragmentAuthChooseParkBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView parksRecycler;

  @NonNull
  public final RecyclerView recentRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final MyToolbarView toolbar;

  /**
   * All seven views are required, and callers rely on every field being non-null.
   */
  public FragmentAuthChooseParkBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView parksRecycler,
      @NonNull RecyclerView recentRecycler,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull View divider, @NonNull MyToolbarView toolbar) {
    this.rootLayout = rootLayout;
    this.parksRecycler = parksRecycler;
    this.recentRecycler = recentRecycler;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
