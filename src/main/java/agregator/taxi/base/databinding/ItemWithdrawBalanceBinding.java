package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the root layout, a ShapeableImageView icon and two text views. All fields are final.
 */
public final class ItemWithdrawBalanceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeableImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * Title and subtitle share a type and are bound by position, so swapping them compiles.
     */
    public ItemWithdrawBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView iconView,
                                       @NonNull TextView titleTextView, @NonNull TextView subtitleTextView) {
        this.root = rootView;
        this.icon = iconView;
        this.title = titleTextView;
        this.subtitle = subtitleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
