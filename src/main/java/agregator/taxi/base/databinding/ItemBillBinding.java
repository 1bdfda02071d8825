package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Bill row binding: an action button and title, date and amount texts. The three TextViews share a
 * type, so swapped constructor arguments compile but show values in the wrong place.
 */
public final class ItemBillBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView amountText;

    public ItemBillBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView dateText, @NonNull android.widget.TextView amountText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.dateText = dateText;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
