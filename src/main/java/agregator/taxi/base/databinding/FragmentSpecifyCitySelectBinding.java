package agregator.taxi.base.databinding;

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

/**
 * Base binding for the city selection form. The view model may be null.
 */
public abstract class FragmentSpecifyCitySelectBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText cityInput;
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
    public final SpinnerInputLayout citySpinner;
    @NonNull
    public final MyToolbarView toolbar;
    @Bindable
    public SpecifyFormSelectCityViewModel viewModel;

    /**
     * Arguments are positional and rootLayout comes first, although it is declared fourth. Callers
     * must pass the views in this exact order.
     */
    public FragmentSpecifyCitySelectBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextInputEditText cityInput, Group contentGroup, TextInputLayout cityLayout, MaterialProgressBar progressBar, TextView titleView, ProgressButtonView confirmButton, SpinnerInputLayout citySpinner, MyToolbarView toolbar) {
        super(7, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.cityInput = cityInput;
        this.contentGroup = contentGroup;
        this.cityLayout = cityLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.citySpinner = citySpinner;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SpecifyFormSelectCityViewModel viewModel);

    public static final int BINDING_ID = 0;
}
