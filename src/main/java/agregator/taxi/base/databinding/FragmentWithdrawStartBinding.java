package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the withdraw start form: three input fields, a terms checkbox, a submit button
 * and a nested sum-info container.
 */
public final class FragmentWithdrawStartBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final agregator.taxi.base.view.ui.view.ProgressButtonView submitButton;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox termsCheckBox;
    /**
     * A nested binding, not a View. Its views are reached through its own fields, and it is shown
     * or hidden through its getRoot.
     */
    @NonNull
    public final agregator.taxi.base.databinding.LayoutWithdrawSumInfoContainerBinding sumInfoContainer;
    /**
     * Each edit text pairs with a TextInputLayout field below. Text is read from the edit text,
     * while error and hint display belong to the layout.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText amountInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText cardInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    @NonNull
    public final androidx.constraintlayout.widget.Group group1;
    @NonNull
    public final androidx.constraintlayout.widget.Group group2;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView icon1;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView icon2;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout amountLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout cardLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    /**
     * Distinct from rootView, which is what getRoot returns.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView noteText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final agregator.taxi.base.view.ui.view.MyToolbarView toolbar;

    /**
     * Twenty parameters, several sharing a type: three edit texts, three input layouts, two
     * groups, two icons and two ConstraintLayouts. Swapped arguments of one type compile and bind
     * the wrong view.
     */
    public FragmentWithdrawStartBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull agregator.taxi.base.view.ui.view.ProgressButtonView submitButton, @NonNull com.google.android.material.checkbox.MaterialCheckBox termsCheckBox, @NonNull agregator.taxi.base.databinding.LayoutWithdrawSumInfoContainerBinding sumInfoContainer, @NonNull com.google.android.material.textfield.TextInputEditText amountInput, @NonNull com.google.android.material.textfield.TextInputEditText cardInput, @NonNull com.google.android.material.textfield.TextInputEditText phoneInput, @NonNull androidx.constraintlayout.widget.Group group1, @NonNull androidx.constraintlayout.widget.Group group2, @NonNull com.google.android.material.imageview.ShapeableImageView icon1, @NonNull com.google.android.material.imageview.ShapeableImageView icon2, @NonNull com.google.android.material.textfield.TextInputLayout amountLayout, @NonNull com.google.android.material.textfield.TextInputLayout cardLayout, @NonNull com.google.android.material.textfield.TextInputLayout phoneLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout formLayout, @NonNull android.view.View divider, @NonNull me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar, @NonNull com.google.android.material.textview.MaterialTextView noteText, @NonNull android.widget.TextView titleText, @NonNull agregator.taxi.base.view.ui.view.MyToolbarView toolbar) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.sumInfoContainer = sumInfoContainer;
        this.amountInput = amountInput;
        this.cardInput = cardInput;
        this.phoneInput = phoneInput;
        this.group1 = group1;
        this.group2 = group2;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.amountLayout = amountLayout;
        this.cardLayout = cardLayout;
        this.phoneLayout = phoneLayout;
        this.formLayout = formLayout;
        this.divider = divider;
        this.progressBar = progressBar;
        this.noteText = noteText;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
