package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemNewMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * Unlike the other bindings here, the root layout is the last argument, not the first. Passing
     * it first does not compile because the types differ.
     */
    public ItemNewMessageBinding(@NonNull ImageView imageView, @NonNull TextView titleTextView,
                                  @NonNull TextView subtitleTextView, @NonNull ConstraintLayout rootView) {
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
