package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the support sign-in screen. The root is a NestedScrollView, so its content can
 * scroll.
 */
public final class FragmentSupportSignInBinding implements ViewBinding {

    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.TextView fourthText;

    public FragmentSupportSignInBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull android.widget.TextView firstText, @NonNull android.widget.TextView secondText, @NonNull android.widget.TextView thirdText, @NonNull android.widget.TextView fourthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
