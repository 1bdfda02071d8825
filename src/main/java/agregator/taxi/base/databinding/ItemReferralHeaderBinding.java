package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the root layout and a single title view. Both are set once and never reassigned.
 */
public final class ItemReferralHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;

    public ItemReferralHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTextView) {
        this.root = rootView;
        this.title = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
