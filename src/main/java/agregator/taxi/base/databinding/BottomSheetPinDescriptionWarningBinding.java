/*
 * Holds the button and icon of the PIN description warning bottom sheet, obtained either by
 * inflating its layout or by binding an existing root view.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class BottomSheetPinDescriptionWarningBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView icon;

    public BottomSheetPinDescriptionWarningBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button,
            @NonNull ImageView icon
    ) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static BottomSheetPinDescriptionWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPinDescriptionWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches by hand, so both paths return the same binding;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_pin_description_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPinDescriptionWarningBinding bind(@NonNull View rootView) {
    int id;
    // Checks the button first, then the icon. The first one missing leaves its id in id and jumps
    // to the exception, so a missing icon is reported by the icon's resource name.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout.
      return new BottomSheetPinDescriptionWarningBinding((ConstraintLayout) rootView, button, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
