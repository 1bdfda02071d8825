/*
 * Declares the views and the model variable of the PIN reset-by-email layout, plus static ways to
 * get a binding for it; FragmentSafetyResetPinByEmailBindingImpl supplies setViewModel and the
 * rebinding.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.viewmodel.safety.SafetyResetPinByEmailViewModel;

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

public abstract class FragmentSafetyResetPinByEmailBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final MaterialButton backButton;
    @NonNull
    public final TextInputEditText pinInput;
    @NonNull
    public final TextInputLayout repeatPinLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView emailView;
    /**
     * The subclass's setViewModel writes this field and also schedules a rebind, which a direct
     * assignment would skip.
     */
    @Bindable
    public SafetyResetPinByEmailViewModel model;

    public FragmentSafetyResetPinByEmailBinding(Object _bindingComponent, View _root, MaterialButton submitButton, MaterialButton backButton, TextInputEditText pinInput, TextInputLayout repeatPinLayout, ConstraintLayout rootLayout, TextView emailView) {
        // 3 is the count of observable slots; the subclass registers model.error, model.pin and
        // model.email in slots 0 to 2.
        super(_bindingComponent, _root, 3);
        this.submitButton = submitButton;
        this.backButton = backButton;
        this.pinInput = pinInput;
        this.repeatPinLayout = repeatPinLayout;
        this.rootLayout = rootLayout;
        this.emailView = emailView;
    }

    public abstract void setViewModel(@Nullable SafetyResetPinByEmailViewModel viewModel);

    public static final int BINDING_ID = 0;

  @NonNull
  public static FragmentSafetyResetPinByEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil picks the concrete binding for this layout id; with attachToRoot false, root
    // only supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_safety_reset_pin_by_email, root, attachToRoot);
  }

  @NonNull
  public static FragmentSafetyResetPinByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_safety_reset_pin_by_email, null, false);
  }

  /**
   * Binds a view already inflated from fragment_safety_reset_pin_by_email, using the default
   * binding component.
   */
  public static FragmentSafetyResetPinByEmailBinding bind(@NonNull View view) {
    return (FragmentSafetyResetPinByEmailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_safety_reset_pin_by_email);
  }
}
