package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the park-actions dialog views, with rootLayout as the root.
 */
public final class DialogParkActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView firstActionView;

  @NonNull
  public final TextView secondActionView;

  /**
   * rootView comes last in the parameters but is stored as rootLayout.
   */
  public DialogParkActionsBinding(@NonNull ImageView iconView, @NonNull TextView titleView,
                                  @NonNull TextView firstActionView, @NonNull TextView secondActionView,
                                  @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.firstActionView = firstActionView;
    this.secondActionView = secondActionView;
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
