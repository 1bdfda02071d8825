/*
 * Declares the add-email fragment's binding: six final view references, a bindable
 * AuthAddEmailViewModel field and static inflate and bind methods for
 * R.layout.fragment_auth_add_email. The subclass provides setViewModel and writes view model
 * values into the views.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthAddEmailViewModel;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAuthAddEmailBinding extends ViewDataBinding {

    public final static int NO_FLAGS = 0;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextInputEditText editEmail;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressButtonView actionButton;

    public FragmentAuthAddEmailBinding(Object bindingComponent, View root, MaterialButton submitButton, TextInputEditText editEmail, TextInputLayout emailLayout, ConstraintLayout rootLayout, ProgressBar progressBar, ProgressButtonView actionButton) {
        // 4 is the count of observable fields the subclass registers: ids 0 to 3 for
        // confirmInProgress, email, emailError and cancelInProgress in
        // FragmentAuthAddEmailBindingImpl.
        super(bindingComponent, root, 4);
        this.submitButton = submitButton;
        this.editEmail = editEmail;
        this.emailLayout = emailLayout;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }

    /**
     * Sets the view model.
     *
     * @param viewModel the view model
     */
    public abstract void setViewModel(@Nullable AuthAddEmailViewModel viewModel);
    /**
     * Set by setViewModel and read on each binding pass and by the email inverse listener; it may
     * be null.
     */
    @Bindable
    public AuthAddEmailViewModel viewModel;

  @NonNull
  public static FragmentAuthAddEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the returned binding wraps
    // the inflated layout.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_add_email, root, attachToRoot);
  }

  @NonNull
  public static FragmentAuthAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_add_email, null, false);
  }

  public static FragmentAuthAddEmailBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_auth_add_email root using the default
    // DataBindingComponent.
    return (FragmentAuthAddEmailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auth_add_email);
  }
}
