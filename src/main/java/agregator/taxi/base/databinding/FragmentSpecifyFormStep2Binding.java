/*
 * Declares the typed handle for the fragment_specify_form_step_2 layout. It holds the ten views
 * that layout exposes plus the bound SpecifyFormStep2ViewModel, and leaves setViewModel to an
 * implementation. The static inflate and bind methods go through DataBindingUtil, which creates
 * the binding registered for this layout and returns it as this type.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MultiChoiceGroup;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.form.SpecifyFormStep2ViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentSpecifyFormStep2Binding extends ViewDataBinding {

    public static final int defaultId = 0;
// variables
    @Bindable
    public SpecifyFormStep2ViewModel viewModel;
    public FragmentSpecifyFormStep2Binding(Object _bindingComponent,
                                              View _root,
                                              Chip firstChip
                                                              , Chip secondChip
                                                              , Group firstGroup
                                                              , Group secondGroup
                                                              , Group thirdGroup
                                                              , ConstraintLayout rootLayout
                                                              , MaterialProgressBar firstProgressBar
                                                              , MaterialProgressBar secondProgressBar
                                                              , MultiChoiceGroup choiceGroup
                                                              , ProgressButtonView progressButton) {
        super(_bindingComponent, _root, 3);
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.rootLayout = rootLayout;
        this.firstProgressBar = firstProgressBar;
        this.secondProgressBar = secondProgressBar;
        this.choiceGroup = choiceGroup;
        this.progressButton = progressButton;
    }

    @NonNull
    public final Chip firstChip;
    @NonNull
    public final Chip secondChip;
    @NonNull
    public final Group firstGroup;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final Group thirdGroup;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialProgressBar firstProgressBar;
    @NonNull
    public final MaterialProgressBar secondProgressBar;
    @NonNull
    public final MultiChoiceGroup choiceGroup;
    @NonNull
    public final ProgressButtonView progressButton;

    /**
     * Implementations store the model and schedule a rebind. A null model is accepted by the
     * annotation.
     */
    public abstract void setViewModel(@Nullable SpecifyFormStep2ViewModel viewModel);

  /**
   * When attachToRoot is true the inflated tree is added to root. Otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentSpecifyFormStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_specify_form_step_2, root, attachToRoot);
  }

  @NonNull
  public static FragmentSpecifyFormStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached, and its layout parameters
    // are not resolved against a parent.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_specify_form_step_2, null, false);
  }

  /**
   * Wraps a view already inflated from fragment_specify_form_step_2 and uses the default binding
   * component rather than a custom one.
   */
  public static FragmentSpecifyFormStep2Binding bind(@NonNull View view) {
    return (FragmentSpecifyFormStep2Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_specify_form_step_2);
  }
}
