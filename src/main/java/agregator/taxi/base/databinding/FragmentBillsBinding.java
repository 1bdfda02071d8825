package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds fixed references to the bills screen's two buttons and toolbar. There is no view model, so
 * nothing here updates these views when data changes.
 */
public final class FragmentBillsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MyToolbarView toolbar;

  /**
   * Both buttons have the same type, so passing them in swapped order compiles but wires each
   * reference to the wrong view.
   */
  public FragmentBillsBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }
}
