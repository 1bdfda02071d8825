package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.ProgressButtonView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds two button views of different types, button and progressButton, alongside the title and
 * subtitle.
 */
public final class ItemReferralLinkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ProgressButtonView progressButton;

    /**
     * Title and subtitle share a type and are bound by position, so swapping them compiles.
     */
    public ItemReferralLinkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTextView,
                                    @NonNull TextView subtitleTextView, @NonNull MaterialButton buttonView,
                                    @NonNull ProgressButtonView progressButtonView) {
        this.root = rootView;
        this.title = titleTextView;
        this.subtitle = subtitleTextView;
        this.button = buttonView;
        this.progressButton = progressButtonView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
