package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthSmsViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the SMS code screen and the bound AuthSmsViewModel. The subclass pushes the
 * model's values into codeInput, codeLayout and submitButton.
 */
public abstract class FragmentAuthSmsCodeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ProgressButtonView submitButton;

  @Bindable
  public AuthSmsViewModel mViewModel;

  public FragmentAuthSmsCodeBinding(Object _bindingComponent, View _root,
      TextInputEditText codeInput, TextInputLayout codeLayout, ConstraintLayout rootLayout,
      TextView cancelText, ProgressButtonView submitButton) {
    // The 3 is the count of observed local fields. It matches ids 0 to 2 in the subclass:
    // codeInput, hintMessage and loading.
    super(3, _root, _bindingComponent);
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.rootLayout = rootLayout;
    this.cancelText = cancelText;
    this.submitButton = submitButton;
  }

  /**
   * Implementations store the model and mark it dirty. Null is accepted.
   */
  public abstract void setViewModel(@Nullable AuthSmsViewModel viewModel);
}
