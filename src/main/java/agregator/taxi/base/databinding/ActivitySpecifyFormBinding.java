package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * The fragment container is the only bound view and is also the root that getRoot returns.
 */
public final class ActivitySpecifyFormBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public ActivitySpecifyFormBinding(@NonNull final FragmentContainerView fragmentcontainerview) {
        fragmentContainer = fragmentcontainerview;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return fragmentContainer;
    }
}
