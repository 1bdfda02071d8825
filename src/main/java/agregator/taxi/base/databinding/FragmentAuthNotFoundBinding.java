package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the not-found screen. It only holds the views and has no observables or
 * rebinding.
 */
public final class FragmentAuthNotFoundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final TextView messageText;

    public FragmentAuthNotFoundBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton retryButton, @NonNull MaterialButton closeButton, @NonNull TextView messageText) {
        this.rootLayout = rootView;
        this.retryButton = retryButton;
        this.closeButton = closeButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The ConstraintLayout passed in as rootView is the root of this layout.
        return rootLayout;
    }
}
