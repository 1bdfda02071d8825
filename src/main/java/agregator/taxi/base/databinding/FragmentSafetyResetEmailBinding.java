/*
 * Abstract base for the binding of R.layout.fragment_safety_reset_email. It holds references to
 * that layout's reset button, two constraint groups, progress bar and toolbar, along with the
 * SafetyResetEmailViewModel variable. The static inflate and bind methods obtain the concrete
 * binding through DataBindingUtil.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSafetyResetEmailBinding extends ViewDataBinding {
 
    public static final int defaultFlag = 0;
 
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonReset;
    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;
    @NonNull
    public final androidx.constraintlayout.widget.Group errorGroup;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    @NonNull
    public final agregator.taxi.base.view.ui.view.MyToolbarView toolbar;

    /**
     * Read by the implementation's executeBindings. Change it through setViewModel so that
     * rebinding follows.
     */
    @Bindable
    public agregator.taxi.base.viewmodel.safety.SafetyResetEmailViewModel mViewModel;

    public FragmentSafetyResetEmailBinding(Object _bindingComponent, View _root,
        com.google.android.material.button.MaterialButton buttonReset,
        androidx.constraintlayout.widget.Group contentGroup,
        androidx.constraintlayout.widget.Group errorGroup,
        me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar,
        agregator.taxi.base.view.ui.view.MyToolbarView toolbar
    ) {
        // 1 sizes a single observable slot, which the implementation uses for the contentState
        // LiveData.
        super(_bindingComponent, _root, 1);
        this.buttonReset = buttonReset;
        this.contentGroup = contentGroup;
        this.errorGroup = errorGroup;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * The implementation marks the viewModel bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable agregator.taxi.base.viewmodel.safety.SafetyResetEmailViewModel viewModel);

  @NonNull
  public static FragmentSafetyResetEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root, if non-null, gives layout params; attachToRoot decides whether the view is added to
    // it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_safety_reset_email, root, attachToRoot);
  }

  @NonNull
  public static FragmentSafetyResetEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_safety_reset_email, null, false);
  }

  /**
   * Expects the root view of fragment_safety_reset_email.
   */
  public static FragmentSafetyResetEmailBinding bind(@NonNull View view) {
    return (FragmentSafetyResetEmailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_safety_reset_email);
  }
}
