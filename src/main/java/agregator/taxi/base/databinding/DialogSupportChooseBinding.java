package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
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

  @NonNull
  public static DialogSupportChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_support_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.first_option_view;
      TextView firstOptionView = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionView == null) {
        break missingId;
      }
      id = R.id.second_option_view;
      TextView secondOptionView = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionView == null) {
        break missingId;
      }
      return new DialogSupportChooseBinding(iconView, titleView, firstOptionView, secondOptionView, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
