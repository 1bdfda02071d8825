package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the card item's root, image and two text views. Each is set once in the constructor.
 */
public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * Title and subtitle are both TextView, so passing them in swapped order still compiles.
     */
    public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView imageView,
                            @NonNull TextView titleTextView, @NonNull TextView subtitleTextView) {
        this.root = rootView;
        this.image = imageView;
        this.title = titleTextView;
        this.subtitle = subtitleTextView;
    }


    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
