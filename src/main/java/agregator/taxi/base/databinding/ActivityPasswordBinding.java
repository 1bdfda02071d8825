/*
 * Abstract data binding for activity_password, a PIN entry screen. It exposes the keypad's digit
 * labels, six PIN dots, the delete and biometric buttons, a reset text, a progress bar and the
 * bound PasswordViewModel. inflate and bind go through DataBindingUtil.
 * ActivityPasswordBindingImpl supplies setViewModel and the observable updates that drive the
 * views.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.viewmodel.password.PasswordViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivityPasswordBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public PasswordViewModel mViewModel;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton biometricButton;

  @NonNull
  public final Group pinDotsGroup;

  @NonNull
  public final ImageView pinDot1;

  @NonNull
  public final ImageView pinDot2;

  @NonNull
  public final ImageView pinDot3;

  @NonNull
  public final ImageView pinDot4;

  @NonNull
  public final ImageView pinDot5;

  @NonNull
  public final ImageView pinDot6;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * The digit labels are declared out of numeric order, and the constructor parameters follow that
   * same order, so positional arguments must match it.
   */
  @NonNull
  public final TextView digitLabel0;

  @NonNull
  public final TextView digitLabel7;

  @NonNull
  public final TextView digitLabel9;

  @NonNull
  public final TextView digitLabel8;

  @NonNull
  public final TextView digitLabel1;

  @NonNull
  public final TextView digitLabel2;

  @NonNull
  public final TextView digitLabel3;

  @NonNull
  public final TextView digitLabel4;

  @NonNull
  public final TextView digitLabel5;

  @NonNull
  public final TextView digitLabel6;

  @NonNull
  public final TextView resetPinText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ActivityPasswordBinding(Object _bindingComponent, View _root,
      MaterialButton deleteButton, MaterialButton biometricButton, Group pinDotsGroup,
      ImageView pinDot1, ImageView pinDot2, ImageView pinDot3, ImageView pinDot4,
      ImageView pinDot5, ImageView pinDot6, ConstraintLayout contentLayout,
      MaterialProgressBar progressBar, TextView digitLabel0, TextView digitLabel7,
      TextView digitLabel9, TextView digitLabel8, TextView digitLabel1, TextView digitLabel2,
      TextView digitLabel3, TextView digitLabel4, TextView digitLabel5, TextView digitLabel6,
      TextView resetPinText) {
    // The last argument is the number of observables this binding can register, and the subclass
    // uses local ids 0 to 3 for pin input, pin length, loading and biometric availability.
    super(_bindingComponent, _root, 4);
    this.deleteButton = deleteButton;
    this.biometricButton = biometricButton;
    this.pinDotsGroup = pinDotsGroup;
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
    this.pinDot5 = pinDot5;
    this.pinDot6 = pinDot6;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.digitLabel0 = digitLabel0;
    this.digitLabel7 = digitLabel7;
    this.digitLabel9 = digitLabel9;
    this.digitLabel8 = digitLabel8;
    this.digitLabel1 = digitLabel1;
    this.digitLabel2 = digitLabel2;
    this.digitLabel3 = digitLabel3;
    this.digitLabel4 = digitLabel4;
    this.digitLabel5 = digitLabel5;
    this.digitLabel6 = digitLabel6;
    this.resetPinText = resetPinText;
  }

  /**
   * Null is accepted: the views then bind to defaults, with all dots inactive, dots 5 and 6 and
   * the delete, biometric and progress views given false, and the dots group given false for
   * hidden.
   */
  public abstract void setViewModel(@Nullable PasswordViewModel viewModel);

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to DataBindingUtil, which inflates the layout and returns its binding typed as
    // this class.
    return DataBindingUtil.inflate(inflater, R.layout.activity_password, root, attachToRoot);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_password, null, false);
  }

  public static ActivityPasswordBinding bind(@NonNull View view) {
    // Binds an already inflated view using DataBindingUtil's default component and casts the
    // generic result to this type.
    return (ActivityPasswordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_password);
  }
}
