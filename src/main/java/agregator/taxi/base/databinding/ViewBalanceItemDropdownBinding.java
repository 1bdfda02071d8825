package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root ConstraintLayout is exposed as a field. getRoot returns it as a plain View.
 */
public final class ViewBalanceItemDropdownBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ViewBalanceItemDropdownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
                                           @NonNull ConstraintLayout layout, @NonNull ImageView icon, @NonNull TextView value) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
