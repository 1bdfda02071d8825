/*
 * Declares the data-binding holder for the phone-check screen: it exposes the layout's views as
 * final fields and a bindable AuthPhoneCheckViewModel slot, while the concrete subclass does the
 * rebinding. The class is abstract, so callers get an instance only from the static inflate and
 * bind methods. These go through DataBindingUtil with the fragment_auth_check_phone_fragment
 * layout, which returns the generated binding for that layout typed as this class.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.PhoneMaskTextInputLayout;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthPhoneCheckViewModel;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentAuthCheckPhoneFragmentBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * setViewModel in the subclass assigns this and marks the bindings dirty. Writing the public
   * field directly skips that step, so the views would not refresh.
   */
  @Bindable
  public AuthPhoneCheckViewModel mViewModel;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final Group group;

  @NonNull
  public final PhoneMaskTextInputLayout phoneLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ProgressButtonView continueButton;

  public FragmentAuthCheckPhoneFragmentBinding(Object _bindingComponent, View _root,
      MaterialCheckBox checkBox, Group group,
      PhoneMaskTextInputLayout phoneLayout, ConstraintLayout rootLayout,
      ProgressBar progressBar, TextView messageText, MaterialTextView titleText,
      ProgressButtonView continueButton) {
    // The 4 is how many observable slots the binding may register listeners on. The subclass uses
    // slots 0 to 3 for loading, state, the agreement flag and the agreed box.
    super(_bindingComponent, _root, 4);
    this.checkBox = checkBox;
    this.group = group;
    this.phoneLayout = phoneLayout;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.titleText = titleText;
    this.continueButton = continueButton;
  }

  /**
   * Implemented by the generated subclass, which stores the model, sets its dirty bit and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AuthPhoneCheckViewModel viewModel);

  @NonNull
  public static FragmentAuthCheckPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The result is the layout's generated implementation, cast to this type by the generic
    // return.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_check_phone_fragment, root, attachToRoot);
  }

  @NonNull
  public static FragmentAuthCheckPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is not attached and gets no layout params from a
    // container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_check_phone_fragment, null, false);
  }

  public static FragmentAuthCheckPhoneFragmentBinding bind(@NonNull View view) {
    // The view must be the root of this same layout.
    return (FragmentAuthCheckPhoneFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auth_check_phone_fragment);
  }
}
