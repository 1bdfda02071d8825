package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the suggest-connect screen: a primary and a secondary button and a toolbar.
 * Every field is final and set once in the constructor.
 */
public final class FragmentSpecifySuggestConnectBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    @NonNull
    public final agregator.taxi.base.view.ui.view.MyToolbarView toolbar;

    public FragmentSpecifySuggestConnectBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton primaryButton, @NonNull com.google.android.material.button.MaterialButton secondaryButton, @NonNull agregator.taxi.base.view.ui.view.MyToolbarView toolbar) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Same object as the rootView field.
        return rootView;
    }
}
