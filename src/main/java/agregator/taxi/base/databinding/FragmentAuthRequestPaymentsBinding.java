/*
 * Declares the root and pay button of the request-payments layout with an
 * AuthRequestPaymentViewModel variable, and provides static helpers that inflate or bind that
 * layout as this type. The constructor only stores the views and reserves observable slots for the
 * subclass.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthRequestPaymentViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAuthRequestPaymentsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressButtonView payButton;
    // variables
    @Bindable
    public AuthRequestPaymentViewModel mViewModel;

    public FragmentAuthRequestPaymentsBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout
        , ProgressButtonView payButton
        ) {
        // One observable slot is reserved for the subclass.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.payButton = payButton;
    }
    /**
     * The subclass stores the model and applies it to the views; null is allowed.
     */
    public abstract void setViewModel(@Nullable AuthRequestPaymentViewModel viewModel);

    public static final int DEFAULT_INDEX = 0;

  @NonNull
  public static FragmentAuthRequestPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root supplies only layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_request_payments, root, attachToRoot);
  }

  @NonNull
  public static FragmentAuthRequestPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_request_payments, null, false);
  }

  public static FragmentAuthRequestPaymentsBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from fragment_auth_request_payments.
    return (FragmentAuthRequestPaymentsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auth_request_payments);
  }
}
