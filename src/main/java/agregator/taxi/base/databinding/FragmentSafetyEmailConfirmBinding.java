package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the email-confirm layout. The public fields are the views that carry ids, and
 * the subclass sets them once.
 */
public abstract class FragmentSafetyEmailConfirmBinding extends ViewDataBinding {
 
    public static final int defaultFlag = 0;
 
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText codeEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout codeLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView emailLabel;
    @NonNull
    public final agregator.taxi.base.view.ui.view.ProgressButtonView progressButton;

    @Bindable
    public agregator.taxi.base.viewmodel.safety.SafetyEmailConfirmViewModel mViewModel;

    public FragmentSafetyEmailConfirmBinding(Object _bindingComponent, View _root,
        com.google.android.material.button.MaterialButton submitButton,
        com.google.android.material.textfield.TextInputEditText codeEdit,
        com.google.android.material.textfield.TextInputLayout codeLayout,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.TextView emailLabel,
        agregator.taxi.base.view.ui.view.ProgressButtonView progressButton
    ) {
        // The 4 is the number of observable slots the subclass registers: isLoading, errorMessage,
        // code and email.
        super(4, _root, _bindingComponent);
        this.submitButton = submitButton;
        this.codeEdit = codeEdit;
        this.codeLayout = codeLayout;
        this.rootLayout = rootLayout;
        this.emailLabel = emailLabel;
        this.progressButton = progressButton;
    }

    public abstract void setViewModel(@Nullable agregator.taxi.base.viewmodel.safety.SafetyEmailConfirmViewModel viewModel);
}
