package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the withdraw code-confirmation screen. Two ConstraintLayouts are held: getRoot
 * returns rootView, and contentLayout is a separate field.
 */
public final class FragmentWithdrawCodeConfirmationBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText codeInput;
    @NonNull
    public final androidx.constraintlayout.widget.Group group1;
    @NonNull
    public final androidx.constraintlayout.widget.Group group2;
    @NonNull
    public final androidx.constraintlayout.widget.Group group3;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.view.View divider;
    /**
     * Two progress indicators are held, a MaterialProgressBar and a platform ProgressBar spinner.
     * They are separate views and are toggled independently.
     */
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    @NonNull
    public final android.widget.ProgressBar spinner;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView timerText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final agregator.taxi.base.view.ui.view.MyToolbarView toolbar;

    /**
     * Four TextView and three Group parameters share types, so the compiler does not catch swapped
     * arguments. Keep the order as declared.
     */
    public FragmentWithdrawCodeConfirmationBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton confirmButton, @NonNull com.google.android.material.textfield.TextInputEditText codeInput, @NonNull androidx.constraintlayout.widget.Group group1, @NonNull androidx.constraintlayout.widget.Group group2, @NonNull androidx.constraintlayout.widget.Group group3, @NonNull com.google.android.material.imageview.ShapeableImageView avatarImage, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull android.view.View divider, @NonNull me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar, @NonNull android.widget.ProgressBar spinner, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView timerText, @NonNull android.widget.TextView hintText, @NonNull agregator.taxi.base.view.ui.view.MyToolbarView toolbar) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.codeInput = codeInput;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timerText = timerText;
        this.hintText = hintText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
