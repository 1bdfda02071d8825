/*
 * Abstract base for the binding of R.layout.fragment_safety_email_confirm. It holds non-null
 * references to seven views of that layout along with the SafetyEmailConfirmViewModel variable.
 * Its static inflate and bind methods go through DataBindingUtil, which supplies the concrete
 * binding for this layout.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSafetyEmailConfirmBinding extends ViewDataBinding {
 
    public static final int defaultFlag = 0;
 
    @NonNull
    public final com.google.android.material.button.MaterialButton btnNext;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout codeLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView emailLabel;
    @NonNull
    public final agregator.taxi.base.view.ui.view.ProgressButtonView progressButton;

    /**
     * Read by executeBindings and codeListener in the implementation. Set it only through
     * setViewModel so that the dirty bits and the rebind follow.
     */
    @Bindable
    public agregator.taxi.base.viewmodel.safety.SafetyEmailConfirmViewModel mViewModel;

    public FragmentSafetyEmailConfirmBinding(Object _bindingComponent, View _root,
        com.google.android.material.button.MaterialButton btnNext,
        com.google.android.material.textfield.TextInputEditText editCode,
        com.google.android.material.textfield.TextInputLayout codeLayout,
        androidx.constraintlayout.widget.ConstraintLayout container,
        android.widget.TextView emailLabel,
        agregator.taxi.base.view.ui.view.ProgressButtonView progressButton,
        android.widget.ImageView ivBack
    ) {
        // 4 sizes the slots for observable fields that the implementation registers: isLoading,
        // errorMessage, code and email.
        super(_bindingComponent, _root, 4);
        this.btnNext = btnNext;
        this.ivBack = ivBack;
        this.editCode = editCode;
        this.codeLayout = codeLayout;
        this.container = container;
        this.emailLabel = emailLabel;
        this.progressButton = progressButton;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable agregator.taxi.base.viewmodel.safety.SafetyEmailConfirmViewModel viewModel);

  @NonNull
  public static FragmentSafetyEmailConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root. root, when given, also supplies
    // layout params.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_safety_email_confirm, root, attachToRoot);
  }

  @NonNull
  public static FragmentSafetyEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same layout with no parent, so the returned root is not attached anywhere.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_safety_email_confirm, null, false);
  }

  /**
   * view must be the root of fragment_safety_email_confirm for the cast to hold.
   */
  public static FragmentSafetyEmailConfirmBinding bind(@NonNull View view) {
    return (FragmentSafetyEmailConfirmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_safety_email_confirm);
  }
}
