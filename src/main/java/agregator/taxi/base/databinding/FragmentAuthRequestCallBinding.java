/*
 * Declares the views and the view-model variable of the request-call layout, and offers static
 * helpers that inflate or bind it as this type. The constructor only stores the views and reserves
 * observable slots for the subclass. Visibility, text and loading state are applied by the
 * subclass from the view model.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthRequestCallViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentAuthRequestCallBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextInputEditText editCode;
    /**
     * contentGroup and errorGroup are ConstraintLayout groups, so a visibility set on a group
     * applies to every view it references.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final Group errorGroup;
    @NonNull
    public final ImageView imgBackgroundBottom;
    @NonNull
    public final TextInputLayout codeLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView textHeader;
    @NonNull
    public final TextView textRequestAgain;
    /**
     * Its loading state is bound to the view model's progress flag by the subclass.
     */
    @NonNull
    public final ProgressButtonView submitButton;
    // variables
    @Bindable
    public AuthRequestCallViewModel mViewModel;

    /**
     * The 4 passed to super is the number of observable slots: three Observable fields and one
     * LiveData.
     */
    public FragmentAuthRequestCallBinding(Object _bindingComponent, View _root, MaterialButton primaryButton
        , MaterialButton secondaryButton, TextInputEditText editCode
        , Group contentGroup, Group errorGroup
        , ImageView imgBackgroundBottom, TextInputLayout codeLayout
        , ConstraintLayout rootLayout, MaterialProgressBar progressBar
        , TextView titleView, TextView textHeader, TextView textRequestAgain
        , ProgressButtonView submitButton
        ) {
        super(_bindingComponent, _root, 4);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.editCode = editCode;
        this.contentGroup = contentGroup;
        this.errorGroup = errorGroup;
        this.imgBackgroundBottom = imgBackgroundBottom;
        this.codeLayout = codeLayout;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.textHeader = textHeader;
        this.textRequestAgain = textRequestAgain;
        this.submitButton = submitButton;
    }
    /**
     * Stores the model and schedules a rebind in FragmentAuthRequestCallBindingImpl; null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable AuthRequestCallViewModel viewModel);

    public static final int DEFAULT_INDEX = 0;

  @NonNull
  public static FragmentAuthRequestCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_request_call, root, attachToRoot);
  }

  @NonNull
  public static FragmentAuthRequestCallBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_request_call, null, false);
  }

  public static FragmentAuthRequestCallBinding bind(@NonNull View view) {
    // The cast assumes the view came from fragment_auth_request_call.
    return (FragmentAuthRequestCallBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auth_request_call);
  }
}
