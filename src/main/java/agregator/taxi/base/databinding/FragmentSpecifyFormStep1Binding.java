package agregator.taxi.base.databinding;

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

/**
 * Base binding for the first form step. The view model may be null.
 */
public abstract class FragmentSpecifyFormStep1Binding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText firstNameInput;
    @NonNull
    public final TextInputEditText lastNameInput;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final ProgressButtonView confirmButton;
    @Bindable
    public SpecifyFormStep1ViewModel viewModel;

    /**
     * The first-name and last-name inputs and layouts are pairs of the same type. Swapped
     * arguments still compile but bind the wrong view.
     */
    public FragmentSpecifyFormStep1Binding(Object _bindingComponent, View _root, TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, ConstraintLayout rootLayout, MaterialProgressBar progressBar, ProgressButtonView confirmButton) {
        super(5, _root, _bindingComponent);
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(@Nullable SpecifyFormStep1ViewModel viewModel);

    public static final int BINDING_ID = 0;
}
