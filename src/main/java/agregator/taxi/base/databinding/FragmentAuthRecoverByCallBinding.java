/*
 * Declares the abstract data-binding holder for the recover-by-call layout: five view references,
 * a bindable viewModel, and DataBindingUtil factories that inflate or bind that layout. A concrete
 * subclass supplies setVm and the binding logic. Callers get an instance from inflate or bind and
 * then pass the view model to setVm.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthRecoverByCallViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAuthRecoverByCallBinding extends ViewDataBinding {

    public static final int unusedIndex = 0;

    /**
     * Public and mutable; nothing in this class reacts to a direct assignment.
     */
    @Bindable
    public AuthRecoverByCallViewModel viewModel;

    @NonNull
    public final TextInputEditText editCode;
    @NonNull
    public final TextInputLayout codeInputLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ProgressButtonView submitButton;

    public FragmentAuthRecoverByCallBinding(Object obj, View view, TextInputEditText editCode, TextInputLayout codeInputLayout, ConstraintLayout rootLayout, TextView hintText, ProgressButtonView submitButton) {
        // 2 is the number of observable slots the subclass can register with the binding runtime.
        super(obj, view, 2);
        this.editCode = editCode;
        this.codeInputLayout = codeInputLayout;
        this.rootLayout = rootLayout;
        this.hintText = hintText;
        this.submitButton = submitButton;
    }

    /**
     * Abstract, so the subclass decides how the model is stored and when the views rebind.
     */
    public abstract void setVm(@Nullable AuthRecoverByCallViewModel authRecoverByCallViewModel);

  @NonNull
  public static FragmentAuthRecoverByCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil resolves the binding class for fragment_auth_recover_by_call from the layout
    // id.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_recover_by_call, root, attachToRoot);
  }

  @NonNull
  public static FragmentAuthRecoverByCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_recover_by_call, null, false);
  }

  public static FragmentAuthRecoverByCallBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, using the default component. The cast
    // relies on that layout's binding extending this class.
    return (FragmentAuthRecoverByCallBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auth_recover_by_call);
  }
}
