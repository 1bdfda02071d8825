package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the profile item layout.
 */
public final class ViewProfileItemBinding implements ViewBinding {
    /**
     * Root view of the item; getRoot returns it.
     */
    @NonNull
    public final View rootView;

    /**
     * Binding for the label text view.
     */
    @NonNull
    public final TextView labelText;

    /**
     * Binding for the value text view.
     */
    @NonNull
    public final TextView valueText;

    /**
     * Both text views share a type, so swapping label and value arguments compiles but shows them
     * reversed.
     */
    public ViewProfileItemBinding(
        @NonNull View rootView,
        @NonNull TextView labelText,
        @NonNull TextView valueText
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
