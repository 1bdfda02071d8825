package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the withdraw card sheet: button, icon, cardsList and titleText. Fields are
 * final and set only by the constructor, which does no null checks.
 */
public final class BottomSheetWithdrawSelectCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView cardsList;

    @NonNull
    public final TextView titleText;

    public BottomSheetWithdrawSelectCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button,
            @NonNull ImageView icon,
            @NonNull RecyclerView cardsList,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.cardsList = cardsList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
