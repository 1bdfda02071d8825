package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root view is itself a TextView, not a container. The subtitle is held in its own field.
 */
public final class ItemTaxiTextBinding implements ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView subtitle;

    public ItemTaxiTextBinding(@NonNull TextView rootView, @NonNull TextView subtitleTextView) {
        this.root = rootView;
        this.subtitle = subtitleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
