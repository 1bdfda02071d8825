package agregator.taxi.base.databinding;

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

/**
 * Base binding for the request form. The view model may be null.
 */
public abstract class FragmentSpecifyFormRequestBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputEditText firstNameInput;
    @NonNull
    public final TextInputEditText commentInput;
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
    public final MultiChoiceGroup aggregatorsGroup;
    @NonNull
    public final ProgressButtonView confirmButton;
    @NonNull
    public final SpinnerInputLayout locationSpinner;
    @NonNull
    public final SpinnerInputLayout optionSpinner;
    @NonNull
    public final MyToolbarView toolbar;
    @Bindable
    public SpecifyFormRequestViewModel viewModel;

    /**
     * Three TextInputEditText, three TextInputLayout and two SpinnerInputLayout arguments sit side
     * by side. Swapping phone, first name and comment, or location and option, still compiles but
     * binds the wrong view.
     */
    public FragmentSpecifyFormRequestBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextInputEditText phoneInput, TextInputEditText firstNameInput, TextInputEditText commentInput, Group contentGroup, TextInputLayout phoneLayout, TextInputLayout firstNameLayout, TextInputLayout commentLayout, MaterialProgressBar progressBar, MultiChoiceGroup aggregatorsGroup, ProgressButtonView confirmButton, SpinnerInputLayout locationSpinner, SpinnerInputLayout optionSpinner, MyToolbarView toolbar) {
        super(10, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.phoneInput = phoneInput;
        this.firstNameInput = firstNameInput;
        this.commentInput = commentInput;
        this.contentGroup = contentGroup;
        this.phoneLayout = phoneLayout;
        this.firstNameLayout = firstNameLayout;
        this.commentLayout = commentLayout;
        this.progressBar = progressBar;
        this.aggregatorsGroup = aggregatorsGroup;
        this.confirmButton = confirmButton;
        this.locationSpinner = locationSpinner;
        this.optionSpinner = optionSpinner;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SpecifyFormRequestViewModel viewModel);

    public static final int BINDING_ID = 0;
}
