/*
 * Declares the views and view model slot for the fragment_pay_in_create layout as a data binding,
 * and gives static ways to inflate or bind that layout. The constructor only stores views that the
 * caller has already found. A subclass has to supply setViewModel, which makes the model's values
 * reach those views. Callers get an instance from inflate or bind, not from the constructor.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.payin.PayInCreateViewModel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentPayInCreateBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below. Because the field is final, nothing can change it
     * afterwards.
     */
    public static final int DEFAULT_VALUE;

    @Bindable
    public PayInCreateViewModel viewModel;

    @NonNull
    public final TextInputEditText sum;

    @NonNull
    public final TextInputEditText editEmail;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ShapeableImageView imgBalance;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextInputLayout descriptionLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * editBalance is a third TextInputEditText, separate from sum and editEmail, so each input is
     * reached through its own field.
     */
    @NonNull
    public final TextInputEditText editBalance;

    @NonNull
    public final TextInputLayout cardLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressButtonView submitButton;

    @NonNull
    public final MyToolbarView toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stores views that were already found in the inflated layout. Every field is final, so each
     * reference stays fixed for the life of the binding.
     */
    public FragmentPayInCreateBinding(

            final Object _bindingComponent,
            @NonNull final View root,
            @NonNull final TextInputEditText sum,
            @NonNull final TextInputEditText editEmail,
            @NonNull final Group contentGroup,
            @NonNull final ShapeableImageView imgBalance,
            @NonNull final TextInputLayout amountLayout,
            @NonNull final TextInputLayout descriptionLayout,
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final MaterialProgressBar progressBar,
            @NonNull final ImageButton backButton,
            @NonNull final NestedScrollView scrollView,
            @NonNull final TextInputEditText editBalance,
            @NonNull final TextInputLayout cardLayout,
            @NonNull final TextView titleText,
            @NonNull final ProgressButtonView submitButton,
            @NonNull final MyToolbarView toolbar

    ) {
        // The 9 is ViewDataBinding's count of local observable fields, so a subclass can register
        // observables under ids 0 to 8.
        super(_bindingComponent, root, 9);
        this.sum = sum;
        this.editEmail = editEmail;
        this.contentGroup = contentGroup;
        this.imgBalance = imgBalance;
        this.amountLayout = amountLayout;
        this.descriptionLayout = descriptionLayout;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.backButton = backButton;
        this.scrollView = scrollView;
        this.editBalance = editBalance;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    /**
     * Subclasses store the model and schedule a rebind. A null argument is allowed.
     */
    public abstract void setViewModel(@Nullable final PayInCreateViewModel viewModel);

  @NonNull
  public static FragmentPayInCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil inflates the layout and uses attachToRoot to decide whether the new view is
    // added to root.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_pay_in_create, root, attachToRoot);
  }

  @NonNull
  public static FragmentPayInCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout params are not resolved against any
    // container until the caller adds the view.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_pay_in_create, null, false);
  }

  public static FragmentPayInCreateBinding bind(@NonNull View view) {
    // Binds an existing view with the default binding component, then casts the result to this
    // type for fragment_pay_in_create.
    return (FragmentPayInCreateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pay_in_create);
  }
}
