package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Withdraw item binding. Its button is an AppCompatButton rather than a MaterialButton, so
 * MaterialButton-only methods are not available on withdrawButton.
 */
public final class ItemBalanceWithdrawBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton withdrawButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView valueText;

    public ItemBalanceWithdrawBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatButton withdrawButton, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView valueText) {
        this.rootView = rootView;
        this.withdrawButton = withdrawButton;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
