package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The viewBinding class for layout R.layout.fragment_specify_park_sure.
 */
public final class FragmentSpecifyParkSureBinding
    implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MyToolbarView toolbar;

  /**
   * A plain holder for the layout's views. Nothing is observed or rebound, and the fields never
   * change after construction.
   */
  public FragmentSpecifyParkSureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MyToolbarView toolbar) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the ConstraintLayout passed to the constructor.
    return rootView;
  }
}
