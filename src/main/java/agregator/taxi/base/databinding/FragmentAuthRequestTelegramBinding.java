/*
 * Declares the views of the Telegram code request screen and the bound
 * AuthRequestTelegramViewModel as fields, and gives static entry points that inflate or bind its
 * layout. The view fields are final and are filled once by the constructor. Pushing model values
 * into them is left to the concrete subclass through the abstract setViewModel. inflate goes
 * through DataBindingUtil, so the object returned is whichever binding class it creates for the
 * fragment_auth_request_telegram layout.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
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

public abstract class FragmentAuthRequestTelegramBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextInputEditText editCode;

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
  public final TextView textRequestAgain;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressButtonView requestAgainButton;

  /**
   * Holds the current model. The subclass writes it in setViewModel and reads it both when binding
   * and when copying edited text back.
   */
  @Bindable
  public AuthRequestTelegramViewModel mViewModel;

  public FragmentAuthRequestTelegramBinding(Object _bindingComponent, View _root,
      MaterialButton primaryButton, MaterialButton secondaryButton,
      TextInputEditText editCode, Group contentGroup, Group errorGroup,
      TextInputLayout inputLayout, ConstraintLayout rootLayout,
      MaterialProgressBar progressBar, TextView textRequestAgain, TextView titleText,
      ProgressButtonView requestAgainButton) {
    // The 4 is the count of observed local fields. It matches ids 0 to 3 in the subclass:
    // isLoading, subtitle, editCode and signInResult.
    super(_bindingComponent, _root, 4);
    // Each view reference is stored as given; the subclass supplies them from the array that
    // mapBindings built.
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.editCode = editCode;
    this.contentGroup = contentGroup;
    this.errorGroup = errorGroup;
    this.inputLayout = inputLayout;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.textRequestAgain = textRequestAgain;
    this.titleText = titleText;
    this.requestAgainButton = requestAgainButton;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable AuthRequestTelegramViewModel viewModel);

  @NonNull
  public static FragmentAuthRequestTelegramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root, if given,
    // only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_request_telegram, root, attachToRoot);
  }

  @NonNull
  public static FragmentAuthRequestTelegramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_request_telegram, null, false);
  }

  public static FragmentAuthRequestTelegramBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component. The cast expects the view to come
    // from this layout.
    return (FragmentAuthRequestTelegramBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auth_request_telegram);
  }
}
