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

/**
 * Abstract base that holds the password screen's views and bindable view model; the subclass
 * computes their states.
 */
public abstract class ActivityPasswordBinding extends ViewDataBinding {
  /**
   * Always 0, set once in the static block below.
   */
  public static final int DEFAULT_VALUE;

  /**
   * Set through setViewModel so the dirty flags are raised and a rebind is requested.
   */
  @Bindable
  public PasswordViewModel mViewModel;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final Group strengthGroup;

  @NonNull
  public final ImageView rule1Icon;

  @NonNull
  public final ImageView rule2Icon;

  @NonNull
  public final ImageView rule3Icon;

  @NonNull
  public final ImageView rule4Icon;

  @NonNull
  public final ImageView rule5Icon;

  @NonNull
  public final ImageView rule6Icon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView rule1Text;

  @NonNull
  public final TextView rule2Text;

  @NonNull
  public final TextView rule3Text;

  @NonNull
  public final TextView rule4Text;

  @NonNull
  public final TextView rule5Text;

  @NonNull
  public final TextView rule6Text;

  @NonNull
  public final TextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ActivityPasswordBinding(Object _bindingComponent, View _root,
      MaterialButton confirmButton, MaterialButton cancelButton, Group strengthGroup,
      ImageView rule1Icon, ImageView rule2Icon, ImageView rule3Icon, ImageView rule4Icon,
      ImageView rule5Icon, ImageView rule6Icon, ConstraintLayout contentLayout,
      MaterialProgressBar progressBar, TextView descriptionText, TextView errorText,
      TextView footerText, TextView hintLabel, TextView rule1Text, TextView rule2Text,
      TextView rule3Text, TextView rule4Text, TextView rule5Text, TextView rule6Text,
      TextView titleText) {
    // 4 is the number of observed slots; the implementation registers slots 0 to 3, so adding an
    // observed value means raising it.
    super(_bindingComponent, _root, 4);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.strengthGroup = strengthGroup;
    this.rule1Icon = rule1Icon;
    this.rule2Icon = rule2Icon;
    this.rule3Icon = rule3Icon;
    this.rule4Icon = rule4Icon;
    this.rule5Icon = rule5Icon;
    this.rule6Icon = rule6Icon;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.descriptionText = descriptionText;
    this.errorText = errorText;
    this.footerText = footerText;
    this.hintLabel = hintLabel;
    this.rule1Text = rule1Text;
    this.rule2Text = rule2Text;
    this.rule3Text = rule3Text;
    this.rule4Text = rule4Text;
    this.rule5Text = rule5Text;
    this.rule6Text = rule6Text;
    this.titleText = titleText;
  }

  /**
   * Passing null makes the implementation treat every value as empty, zero or false.
   */
  public abstract void setViewModel(@Nullable PasswordViewModel viewModel);

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_password, root, attachToRoot);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_password, null, false);
  }

  public static ActivityPasswordBinding bind(@NonNull View view) {
    return (ActivityPasswordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_password);
  }
}
