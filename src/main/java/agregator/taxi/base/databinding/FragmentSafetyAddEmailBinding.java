/*
 * Declares the add-email screen as a data binding over fragment_safety_add_email. It holds a
 * cancel button, an email text field with its layout, a ConstraintLayout root, a progress button
 * and the bindable view model. A subclass has to supply setViewModel so the model reaches the
 * views. Instances come from the static inflate and bind methods.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.safety.SafetyAddEmailViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSafetyAddEmailBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below. It is final, so it cannot change later.
     */
    public static final int DEFAULT_VALUE;

    /**
     * cancelButton is a MaterialButton, a separate view from the ProgressButtonView in
     * progressButton.
     */
    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final TextInputEditText emailEdit;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This is the ProgressButtonView in the layout, kept in its own final field.
     */
    @NonNull
    public final ProgressButtonView progressButton;

    @Bindable
    public SafetyAddEmailViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stores the views that were found. All of them are final and fixed once built.
     */
    public FragmentSafetyAddEmailBinding(

            final Object _bindingComponent,
            @NonNull final View root,
            @NonNull final MaterialButton cancelButton,
            @NonNull final TextInputEditText emailEdit,
            @NonNull final TextInputLayout emailLayout,
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final ProgressButtonView progressButton

    ) {
        // The 3 is the number of local observable field ids, 0 to 2, that a subclass may register.
        super(_bindingComponent, root, 3);
        this.cancelButton = cancelButton;
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
        this.rootLayout = rootLayout;
        this.progressButton = progressButton;
    }

    /**
     * A subclass stores the model and schedules a rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable final SafetyAddEmailViewModel viewModel);

  @NonNull
  public static FragmentSafetyAddEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil inflates fragment_safety_add_email and decides from attachToRoot whether the
    // view joins root.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_safety_add_email, root, attachToRoot);
  }

  @NonNull
  public static FragmentSafetyAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_safety_add_email, null, false);
  }

  public static FragmentSafetyAddEmailBinding bind(@NonNull View view) {
    // Finds or creates the binding for an existing view, using the default component, and casts it
    // to this type.
    return (FragmentSafetyAddEmailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_safety_add_email);
  }
}
