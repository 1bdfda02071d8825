package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemReferralUserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView value;

    /**
     * Name, subtitle and value are all TextView and are bound by position. The compiler will not
     * catch two of them given in the wrong order.
     */
    public ItemReferralUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTextView,
                                    @NonNull TextView subtitleTextView, @NonNull TextView valueTextView) {
        this.root = rootView;
        this.name = nameTextView;
        this.subtitle = subtitleTextView;
        this.value = valueTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
