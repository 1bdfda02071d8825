package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds this screen's root layout and toolbar. getRoot returns the root layout.
 */
public final class FragmentSpecifyCheckDataBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MyToolbarView toolbar;

    public FragmentSpecifyCheckDataBinding(@NonNull ConstraintLayout rootView, @NonNull MyToolbarView toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
