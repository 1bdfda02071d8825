package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the pin description warning sheet: the root layout, one button and an icon. All
 * are set once by the constructor and final afterwards.
 */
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
}
