package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Two-text variant of the sign-in support binding, also rooted in a NestedScrollView.
 */
public final class FragmentSupportSignInDetailBinding implements ViewBinding {

    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;

    public FragmentSupportSignInDetailBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull android.widget.TextView firstText, @NonNull android.widget.TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the scroll view, not one of the text views.
        return rootView;
    }
}
