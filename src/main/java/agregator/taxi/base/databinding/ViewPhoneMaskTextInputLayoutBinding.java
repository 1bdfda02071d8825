package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the phone mask text input layout.
 */
public final class ViewPhoneMaskTextInputLayoutBinding implements ViewBinding {

    /**
     * Root of the layout; getRoot returns this same view.
     */
    @NonNull
    public final View rootView;

    /**
     * Binding for text input edit text to display and edit input phone number.
     */
    @NonNull
    public final TextInputEditText phoneInput;

    /**
     * Text input layout holding the phone input.
     */
    @NonNull
    public final TextInputLayout phoneInputLayout;

    /**
     * Nothing here checks that phoneInput sits inside phoneInputLayout; callers must pass the
     * matching pair.
     */
    public ViewPhoneMaskTextInputLayoutBinding(
        @NonNull View rootView,
        @NonNull TextInputEditText phoneInput,
        @NonNull TextInputLayout phoneInputLayout
    ) {
        this.rootView = rootView;
        this.phoneInput = phoneInput;
        this.phoneInputLayout = phoneInputLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
