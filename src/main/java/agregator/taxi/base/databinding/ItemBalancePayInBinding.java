package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The whole item is a single MaterialButton, so rootView is both the root and the only exposed
 * view.
 */
public final class ItemBalancePayInBinding implements ViewBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton rootView;

    public ItemBalancePayInBinding(@NonNull com.google.android.material.button.MaterialButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
