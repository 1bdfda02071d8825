/*
 * Binds an error layout from a root inflated elsewhere: it requires four children, button, icon,
 * message and title, but keeps only the button and message. Only bind is offered, so the caller
 * supplies the view.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class LayoutErrorViewBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextView message;

    /**
     * Root is typed as plain View, so bind wraps any root type without a cast.
     */
    public LayoutErrorViewBinding(@NonNull View rootView, @NonNull MaterialButton buttonView, @NonNull TextView messageTextView) {
        this.root = rootView;
        this.button = buttonView;
        this.message = messageTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutErrorViewBinding bind(@NonNull View rootView) {
        // id starts at R.id.button and advances before each check, so the error path names
        // whichever lookup failed.
        int id = R.id.button;
        MaterialButton buttonView = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button);
        if (buttonView != null) {
            id = R.id.icon;
            // icon and title are checked for presence only; their lookup results are discarded,
            // yet a missing one still aborts binding.
            if (((ImageView)ViewBindings.findChildViewById(rootView, R.id.icon)) != null) {
                id = R.id.message;
                TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.message);
                if (messageTextView != null) {
                    id = R.id.title;
                    if (((TextView)ViewBindings.findChildViewById(rootView, R.id.title)) != null) {
                        return new LayoutErrorViewBinding(rootView, buttonView, messageTextView);
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null; for example, a missing icon leaves id
        // on R.id.icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
