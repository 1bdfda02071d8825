package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a root layout with one icon and one title. Each is set once in the constructor and final
 * after that.
 */
public final class ItemTransactionPopupItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    public ItemTransactionPopupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
                                            @NonNull TextView titleTextView) {
        this.root = rootView;
        this.icon = iconView;
        this.title = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
