package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds a root layout, a ShapeableImageView icon and three text views, each final.
 */
public final class ViewBalanceItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeableImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView value;

    /**
     * Title, subtitle and value are all TextView and are bound by position. Swapping two of them
     * compiles and fills the wrong field.
     */
    public ViewBalanceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView iconView,
                                   @NonNull TextView titleTextView, @NonNull TextView subtitleTextView,
                                   @NonNull TextView valueTextView) {
        this.root = rootView;
        this.icon = iconView;
        this.title = titleTextView;
        this.subtitle = subtitleTextView;
        this.value = valueTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
