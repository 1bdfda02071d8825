/*
 * Declares the data-binding type for the ticket creation form: two text inputs with their layouts,
 * a spinner input, a label, a group, a progress bar, an action button, a confirm button, a
 * toolbar, and a bindable BillsCreateTicketViewModel. The class is abstract. DataBindingUtil
 * creates the concrete subclass for R.layout.fragment_bills_create_ticket, so inflate and bind
 * return that subclass. Callers then give it a view model through setViewModel.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.common.spinner.SpinnerInputLayout;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.bills.BillsCreateTicketViewModel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentBillsCreateTicketBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextView label;

  @NonNull
  public final Group group;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final SpinnerInputLayout spinnerLayout;

  @NonNull
  public final ProgressButtonView confirmButton;

  @NonNull
  public final MyToolbarView toolbar;

  @Bindable
  public BillsCreateTicketViewModel mViewModel;

  static {
    NONE = 0;
  }

  public FragmentBillsCreateTicketBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextInputEditText firstInput,
      TextInputEditText secondInput, TextView label, Group group, TextInputLayout firstInputLayout,
      TextInputLayout secondInputLayout, MaterialProgressBar progressBar, ImageButton actionButton,
      SpinnerInputLayout spinnerLayout, ProgressButtonView confirmButton, MyToolbarView toolbar) {
    // The 9 tells ViewDataBinding how many observable fields the concrete subclass may register,
    // one observer slot per local field id.
    super(_bindingComponent, _root, 9);
    this.rootLayout = rootLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.label = label;
    this.group = group;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.spinnerLayout = spinnerLayout;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete subclass; in FragmentBillsSuccessBindingImpl the matching method
   * stores the model, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable BillsCreateTicketViewModel viewModel);

  @NonNull
  public static FragmentBillsCreateTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Unlike the plain view bindings in this package, attachToRoot is passed straight to
    // DataBindingUtil, which attaches the view to root itself when it is true.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_bills_create_ticket, root, attachToRoot);
  }

  @NonNull
  public static FragmentBillsCreateTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the layout's root gets no parent layout
    // parameters and is not attached.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_bills_create_ticket, null, false);
  }

  public static FragmentBillsCreateTicketBinding bind(@NonNull View view) {
    // Creates the binding for an already inflated view using the default binding component; the
    // cast holds only when the view was inflated from fragment_bills_create_ticket.
    return (FragmentBillsCreateTicketBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bills_create_ticket);
  }
}
