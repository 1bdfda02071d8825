/*
 * Declares the typed handle for the fragment_specify_form_step_3 layout. It holds the ten views
 * that layout exposes plus the bound SpecifyFormStep3ViewModel, and leaves setViewModel to an
 * implementation. The static inflate and bind methods go through DataBindingUtil, which creates
 * the binding registered for this layout and returns it as this type.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.form.SpecifyFormStep3ViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentSpecifyFormStep3Binding extends ViewDataBinding {

    public static final int defaultId = 0;
// variables
    @Bindable
    public SpecifyFormStep3ViewModel viewModel;
    public FragmentSpecifyFormStep3Binding(Object _bindingComponent, View _root,
                                              Chip firstChip
                                                              , Chip secondChip
                                                              , TextInputEditText editLicense
                                                              , TextInputEditText editCarNumber
                                                              , Group group
                                                              , TextInputLayout firstLayout
                                                              , TextInputLayout secondLayout
                                                              , ConstraintLayout rootLayout
                                                              , MaterialProgressBar progressBar
                                                              , ProgressButtonView progressButton) {
        super(_bindingComponent, _root, 6);
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.editLicense = editLicense;
        this.editCarNumber = editCarNumber;
        this.group = group;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.progressButton = progressButton;
    }

    @NonNull
    public final Chip firstChip;
    @NonNull
    public final Chip secondChip;
    @NonNull
    public final TextInputEditText editLicense;
    @NonNull
    public final TextInputEditText editCarNumber;
    @NonNull
    public final Group group;
    @NonNull
    public final TextInputLayout firstLayout;
    @NonNull
    public final TextInputLayout secondLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final ProgressButtonView progressButton;

    /**
     * Implementations store the model and schedule a rebind. A null model is accepted by the
     * annotation.
     */
    public abstract void setViewModel(@Nullable SpecifyFormStep3ViewModel viewModel);

  /**
   * When attachToRoot is true the inflated tree is added to root. Otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentSpecifyFormStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_specify_form_step_3, root, attachToRoot);
  }

  @NonNull
  public static FragmentSpecifyFormStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached, and its layout parameters
    // are not resolved against a parent.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_specify_form_step_3, null, false);
  }

  /**
   * Wraps a view already inflated from fragment_specify_form_step_3 and uses the default binding
   * component.
   */
  public static FragmentSpecifyFormStep3Binding bind(@NonNull View view) {
    return (FragmentSpecifyFormStep3Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_specify_form_step_3);
  }
}
