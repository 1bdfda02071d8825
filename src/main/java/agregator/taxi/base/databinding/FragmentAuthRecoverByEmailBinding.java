/*
 * Declares the views and the view-model variable for the email-recovery layout, and offers static
 * helpers that inflate or bind that layout and return it as this type. The constructor only stores
 * the views it is given and reserves observable slots. The subclass supplies setViewModel and the
 * update logic.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.viewmodel.auth.AuthRecoverByEmailViewModel;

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

public abstract class FragmentAuthRecoverByEmailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final TextInputEditText editCode;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView messageView;
    // variables
    @Bindable
    public AuthRecoverByEmailViewModel mViewModel;

    /**
     * Each view arrives already cast from the layout's slot array. The 3 passed to super is the
     * number of observable slots the subclass may register.
     */
    public FragmentAuthRecoverByEmailBinding(Object _bindingComponent, View _root, MaterialButton confirmButton
        , MaterialButton cancelButton, TextInputEditText editCode
        , TextInputLayout emailLayout, ConstraintLayout rootLayout
        , TextView messageView
        ) {
        super(_bindingComponent, _root, 3);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.editCode = editCode;
        this.emailLayout = emailLayout;
        this.rootLayout = rootLayout;
        this.messageView = messageView;
    }
    /**
     * FragmentAuthRecoverByEmailBindingImpl stores the model and schedules a rebind; null is
     * permitted.
     */
    public abstract void setViewModel(@Nullable AuthRecoverByEmailViewModel viewModel);

    public static final int DEFAULT_INDEX = 0;

  @NonNull
  public static FragmentAuthRecoverByEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_recover_by_email, root, attachToRoot);
  }

  @NonNull
  public static FragmentAuthRecoverByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters from a container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_recover_by_email, null, false);
  }

  public static FragmentAuthRecoverByEmailBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from fragment_auth_recover_by_email.
    return (FragmentAuthRecoverByEmailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auth_recover_by_email);
  }
}
