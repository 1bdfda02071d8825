/*
 * Declares seven views and the SpecifyFormStep1ViewModel variable of fragment_specify_form_step_1
 * for data binding, with inflate and bind entry points; the subclass that DataBindingUtil picks
 * for this layout must implement setViewModel.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.form.SpecifyFormStep1ViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentSpecifyFormStep1Binding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText editFio;
    @NonNull
    public final TextInputEditText editCity;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final ProgressButtonView buttonNext;
    /**
     * Write this through setViewModel, which is abstract here and implemented by the subclass.
     */
    @Bindable
    public SpecifyFormStep1ViewModel viewModel;

    /**
     * Views are matched by position; the two TextInputEditText and the two TextInputLayout
     * parameters come in adjacent pairs, so swapping either pair compiles and binds the wrong
     * view.
     */
    public FragmentSpecifyFormStep1Binding(Object _bindingComponent, View _root, TextInputEditText editFio, TextInputEditText editCity, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, ConstraintLayout rootLayout, MaterialProgressBar progressBar, ProgressButtonView buttonNext) {
        // 5 is the count of observable slots the subclass may register.
        super(_bindingComponent, _root, 5);
        this.editFio = editFio;
        this.editCity = editCity;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.buttonNext = buttonNext;
    }

    public abstract void setViewModel(@Nullable SpecifyFormStep1ViewModel viewModel);

    public static final int BINDING_ID = 0;

  @NonNull
  public static FragmentSpecifyFormStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil resolves the binding class from the layout id; root only supplies layout
    // params unless attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_specify_form_step_1, root, attachToRoot);
  }

  @NonNull
  public static FragmentSpecifyFormStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_specify_form_step_1, null, false);
  }

  public static FragmentSpecifyFormStep1Binding bind(@NonNull View view) {
    // For a view already inflated from this layout, bound with the default component.
    return (FragmentSpecifyFormStep1Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_specify_form_step_1);
  }
}
