package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the toolbar layout.
 */
public final class ViewMyToolbarBinding implements ViewBinding {
    /**
     * Root of the toolbar layout; getRoot returns this same view.
     */
    @NonNull
    public final View rootView;

    /**
     * Binding for toolbar image view for left icon.
     */
    @NonNull
    public final ImageView leftIcon;

    /**
     * Binding for toolbar image view for right icon.
     */
    @NonNull
    public final ImageView rightIcon;

    /**
     * Binding for the title text view of the toolbar.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Stores the views as given with no null checks, so callers must honour the NonNull contract.
     */
    public ViewMyToolbarBinding(
        @NonNull View rootView,
        @NonNull ImageView leftIcon,
        @NonNull ImageView rightIcon,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
