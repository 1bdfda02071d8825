/*
 * Declares a data-binding class for a spinner input with an icon, a title and error text. It is
 * abstract, so instances come through DataBindingUtil for the spinner layout rather than from the
 * constructor. The bindable input observable is set through the abstract setInput, which leaves
 * the update of the views to the concrete class. bind attaches an existing view from that layout
 * using the default binding component.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.common.spinner.SpinnerInputObservable;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the spinner input layout.
 */
public abstract class ViewSpinnerInputLayoutBinding extends ViewDataBinding {
    /**
     * Bindable observable that backs the spinner; its value is set through setInput.
     */
    @Bindable
    public SpinnerInputObservable input;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final Spinner inputSpinner;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView error;

    public ViewSpinnerInputLayoutBinding(
        Object bindingComponent,
        View rootView,
        ImageView icon,
        Spinner spinnerInput,
        TextView titleText,
        TextView error
    ) {
        // The third argument is the number of local observed fields, here 1, which matches the
        // single bindable input.
        super(bindingComponent, rootView, 1);
        this.iconImage = icon;
        this.inputSpinner = spinnerInput;
        this.titleText = titleText;
        this.error = error;
    }

    public static final int LAYOUT_ID = 0;

    public abstract void setInput(@Nullable SpinnerInputObservable input);

  @NonNull
  public static ViewSpinnerInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil returns the binding registered for this layout; attachToRoot decides whether
    // the views are added to root.
    return DataBindingUtil.inflate(inflater, R.layout.view_spinner_input_layout, root, attachToRoot);
  }

  @NonNull
  public static ViewSpinnerInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.view_spinner_input_layout, null, false);
  }

  /**
   * The view must come from the spinner layout; the result of ViewDataBinding.bind is cast to this
   * abstract type.
   */
  public static ViewSpinnerInputLayoutBinding bind(@NonNull View view) {
    return (ViewSpinnerInputLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_spinner_input_layout);
  }
}
