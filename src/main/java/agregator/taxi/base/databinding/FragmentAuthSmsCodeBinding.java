/*
 * Gives the SMS code screen a data binding base class with final fields for its views, the current
 * AuthSmsViewModel, and static methods that inflate or bind the fragment_auth_sms_code layout. The
 * constructor fills every view field once. DataBindingUtil decides which concrete binding is
 * created, and that subclass implements setViewModel.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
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
 * model's values into editCode, codeLayout and submitButton.
 */
public abstract class FragmentAuthSmsCodeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final TextInputEditText editCode;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressButtonView submitButton;

  /**
   * Set by the subclass in setViewModel, and read on each bind and by its inverse text listener.
   */
  @Bindable
  public AuthSmsViewModel mViewModel;

  public FragmentAuthSmsCodeBinding(Object _bindingComponent, View _root,
      TextInputEditText editCode, TextInputLayout codeLayout, ConstraintLayout rootLayout,
      TextView titleText, ProgressButtonView submitButton) {
    // The 3 is the count of observed local fields. It matches ids 0 to 2 in the subclass:
    // editCode, hintMessage and loading.
    super(_bindingComponent, _root, 3);
    // Views are stored as supplied from the mapBindings array; none is checked for null here.
    this.editCode = editCode;
    this.codeLayout = codeLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.submitButton = submitButton;
  }

  /**
   * Accepts null, which the subclass binds as null text, a null error and false loading.
   */
  public abstract void setViewModel(@Nullable AuthSmsViewModel viewModel);

  @NonNull
  public static FragmentAuthSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_sms_code, root, attachToRoot);
  }

  @NonNull
  public static FragmentAuthSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_sms_code, null, false);
  }

  public static FragmentAuthSmsCodeBinding bind(@NonNull View view) {
    // The cast expects a view inflated from this layout.
    return (FragmentAuthSmsCodeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auth_sms_code);
  }
}
