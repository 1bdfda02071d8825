package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the support-choice dialog views, with rootLayout as the root.
 */
public final class DialogSupportChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView firstOptionView;

  @NonNull
  public final TextView secondOptionView;

  /**
   * rootView comes last in the parameters but is stored as rootLayout.
   */
  public DialogSupportChooseBinding(@NonNull ImageView iconView, @NonNull TextView titleView,
                                    @NonNull TextView firstOptionView,
                                    @NonNull TextView secondOptionView,
                                    @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.firstOptionView = firstOptionView;
    this.secondOptionView = secondOptionView;
  }

  /**
   * Returns the layout given as rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
