/*
 * Declares the fourteen views and the SpecifyFormRequestViewModel variable of
 * fragment_specify_form_request for data binding, plus inflate and bind entry points. The concrete
 * class that DataBindingUtil builds for this layout must supply setViewModel; this class only
 * keeps the references handed to its constructor.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.common.spinner.SpinnerInputLayout;
import agregator.taxi.base.view.ui.view.MultiChoiceGroup;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.form.SpecifyFormRequestViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentSpecifyFormRequestBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText editCarNumber;
    @NonNull
    public final TextInputEditText editFio;
    @NonNull
    public final TextInputEditText editLicense;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final TextInputLayout commentLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final MultiChoiceGroup groupAggregators;
    @NonNull
    public final ProgressButtonView buttonSend;
    @NonNull
    public final SpinnerInputLayout spinnerAggregators;
    @NonNull
    public final SpinnerInputLayout spinnerYears;
    @NonNull
    public final MyToolbarView toolbar;
    /**
     * Write this through setViewModel, which is abstract here and implemented by the subclass.
     */
    @Bindable
    public SpecifyFormRequestViewModel viewModel;

    /**
     * Views are matched by position: three TextInputEditText, three TextInputLayout and two
     * SpinnerInputLayout parameters sit in runs, so swapping two of the same type still compiles
     * but binds the wrong view; rootLayout also comes first here, unlike the field order.
     */
    public FragmentSpecifyFormRequestBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextInputEditText editCarNumber, TextInputEditText editFio, TextInputEditText editLicense, Group contentGroup, TextInputLayout phoneLayout, TextInputLayout firstNameLayout, TextInputLayout commentLayout, MaterialProgressBar progressBar, MultiChoiceGroup groupAggregators, ProgressButtonView buttonSend, SpinnerInputLayout spinnerAggregators, SpinnerInputLayout spinnerYears, MyToolbarView toolbar) {
        // 10 is the count of observable slots the subclass may register.
        super(_bindingComponent, _root, 10);
        this.rootLayout = rootLayout;
        this.editCarNumber = editCarNumber;
        this.editFio = editFio;
        this.editLicense = editLicense;
        this.contentGroup = contentGroup;
        this.phoneLayout = phoneLayout;
        this.firstNameLayout = firstNameLayout;
        this.commentLayout = commentLayout;
        this.progressBar = progressBar;
        this.groupAggregators = groupAggregators;
        this.buttonSend = buttonSend;
        this.spinnerAggregators = spinnerAggregators;
        this.spinnerYears = spinnerYears;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SpecifyFormRequestViewModel viewModel);

    public static final int BINDING_ID = 0;

  @NonNull
  public static FragmentSpecifyFormRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil resolves the binding class from the layout id; root only supplies layout
    // params unless attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_specify_form_request, root, attachToRoot);
  }

  @NonNull
  public static FragmentSpecifyFormRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_specify_form_request, null, false);
  }

  public static FragmentSpecifyFormRequestBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, bound with the default component.
    return (FragmentSpecifyFormRequestBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_specify_form_request);
  }
}
