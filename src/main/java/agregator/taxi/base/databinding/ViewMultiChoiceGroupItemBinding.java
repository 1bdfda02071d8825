package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the multi-choice group item layout.
 */
public final class ViewMultiChoiceGroupItemBinding implements ViewBinding {
    /**
     * Always returns null, so callers cannot attach or inspect this root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        // No root view is held by this binding.
        return null;
    }
}
