package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthRequestTelegramViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds the views of the Telegram code request screen and the bound AuthRequestTelegramViewModel.
 * The subclass pushes the model's values into these views.
 */
public abstract class FragmentAuthRequestTelegramBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton agreeButton;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final ProgressButtonView progressButton;

  /**
   * Set through setViewModel and may be null. With a null model every bound value falls back to
   * false or null.
   */
  @Bindable
  public AuthRequestTelegramViewModel mViewModel;

  public FragmentAuthRequestTelegramBinding(Object _bindingComponent, View _root,
      MaterialButton cancelButton, MaterialButton agreeButton,
      TextInputEditText codeInput, Group contentGroup, Group errorGroup,
      TextInputLayout inputLayout, ConstraintLayout rootLayout,
      MaterialProgressBar progressBar, TextView cancelText, TextView alertText,
      ProgressButtonView progressButton) {
    // The 4 is the count of observed local fields. It matches ids 0 to 3 in the subclass:
    // isLoading, subtitle, codeInput and signInResult.
    super(4, _root, _bindingComponent);
    this.cancelButton = cancelButton;
    this.agreeButton = agreeButton;
    this.codeInput = codeInput;
    this.contentGroup = contentGroup;
    this.errorGroup = errorGroup;
    this.inputLayout = inputLayout;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.cancelText = cancelText;
    this.alertText = alertText;
    this.progressButton = progressButton;
  }

  /**
   * Implementations store the model and mark it dirty. Null is accepted.
   */
  public abstract void setViewModel(@Nullable AuthRequestTelegramViewModel viewModel);
}
