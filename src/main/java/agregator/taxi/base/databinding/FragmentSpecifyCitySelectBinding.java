/*
 * Declares the views and the SpecifyFormSelectCityViewModel variable of
 * fragment_specify_city_select for data binding, with static inflate and bind entry points. The
 * subclass that DataBindingUtil picks for this layout must implement setViewModel; this class only
 * stores the references passed to its constructor.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.common.spinner.SpinnerInputLayout;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.form.SpecifyFormSelectCityViewModel;

import android.view.View;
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

public abstract class FragmentSpecifyCitySelectBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText editCity;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final TextInputLayout cityLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressButtonView confirmButton;
    @NonNull
    public final SpinnerInputLayout spinner;
    @NonNull
    public final MyToolbarView toolbar;
    /**
     * Write this through setViewModel, which is abstract here and implemented by the subclass.
     */
    @Bindable
    public SpecifyFormSelectCityViewModel viewModel;

    /**
     * Views are matched by position, and rootLayout comes first here although the fields list it
     * later, so callers must follow this parameter order exactly.
     */
    public FragmentSpecifyCitySelectBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextInputEditText editCity, Group contentGroup, TextInputLayout cityLayout, MaterialProgressBar progressBar, TextView titleView, ProgressButtonView confirmButton, SpinnerInputLayout spinner, MyToolbarView toolbar) {
        // 7 is the number of observable slots the subclass may register.
        super(_bindingComponent, _root, 7);
        this.rootLayout = rootLayout;
        this.editCity = editCity;
        this.contentGroup = contentGroup;
        this.cityLayout = cityLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.spinner = spinner;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SpecifyFormSelectCityViewModel viewModel);

    public static final int BINDING_ID = 0;

  @NonNull
  public static FragmentSpecifyCitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil resolves the binding class from the layout id; root only supplies layout
    // params unless attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_specify_city_select, root, attachToRoot);
  }

  @NonNull
  public static FragmentSpecifyCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_specify_city_select, null, false);
  }

  public static FragmentSpecifyCitySelectBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, bound with the default component.
    return (FragmentSpecifyCitySelectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_specify_city_select);
  }
}
