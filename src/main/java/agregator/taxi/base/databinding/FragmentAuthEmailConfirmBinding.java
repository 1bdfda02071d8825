/*
 * Declares the data-binding holder for the email-confirmation screen. It exposes the screen's
 * buttons, code input, message text and root layout as final fields, plus a bindable
 * AuthEmailConfirmViewModel slot. The static inflate and bind methods go through DataBindingUtil
 * with the fragment_auth_email_confirm layout and return the concrete binding for that layout
 * typed as this class.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthEmailConfirmViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAuthEmailConfirmBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @Bindable
  public AuthEmailConfirmViewModel mViewModel;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextInputEditText editCode;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressButtonView confirmButton;

  public FragmentAuthEmailConfirmBinding(Object _bindingComponent, View _root,
      MaterialButton backButton, TextInputEditText editCode,
      TextInputLayout codeLayout, ConstraintLayout rootLayout, TextView messageText,
      ProgressButtonView confirmButton) {
    // Reserves 4 observable slots for the subclass's listener registrations.
    super(_bindingComponent, _root, 4);
    this.backButton = backButton;
    this.editCode = editCode;
    this.codeLayout = codeLayout;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
  }

  /**
   * Left to the concrete binding returned for this layout.
   */
  public abstract void setViewModel(@Nullable AuthEmailConfirmViewModel viewModel);

  @NonNull
  public static FragmentAuthEmailConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the layout's generated binding, cast by the generic return type.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_email_confirm, root, attachToRoot);
  }

  @NonNull
  public static FragmentAuthEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_email_confirm, null, false);
  }

  public static FragmentAuthEmailConfirmBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return (FragmentAuthEmailConfirmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auth_email_confirm);
  }
}
