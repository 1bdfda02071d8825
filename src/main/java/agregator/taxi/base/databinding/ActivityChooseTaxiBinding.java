package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a screen with two recycler lists, where the second has its own title and description
 * text.
 */
public final class ActivityChooseTaxiBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final TextView secondTaxiDesc;

  @NonNull
  public final TextView secondTaxiTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View dividerTop;

  /**
   * All seven references are stored as given; the NonNull annotations are not checked here.
   */
  public ActivityChooseTaxiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView firstRecycler, @NonNull RecyclerView secondRecycler,
      @NonNull TextView secondTaxiDesc, @NonNull TextView secondTaxiTitle,
      @NonNull Toolbar toolbar, @NonNull View dividerTop) {
    this.rootView = rootView;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.secondTaxiDesc = secondTaxiDesc;
    this.secondTaxiTitle = secondTaxiTitle;
    this.toolbar = toolbar;
    this.dividerTop = dividerTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
