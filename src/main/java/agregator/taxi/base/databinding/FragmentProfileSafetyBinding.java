/*
 * Declares the profile safety screen as a data binding over fragment_profile_safety. It holds a
 * content group, an error group, a root layout, a MaterialProgressBar, a separate ProgressBar
 * spinner, email and phone ProfileItemView entries, a toolbar and the bindable view model.
 * FragmentProfileSafetyBindingImpl, the subclass, fills these fields and ties their visibility to
 * the model. Instances come from the static inflate and bind methods.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.view.ui.view.ProfileItemView;
import agregator.taxi.base.viewmodel.safety.ProfileSafetyViewModel;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentProfileSafetyBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block. Being final, it cannot change afterwards.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final Group errorGroup;

    @NonNull
    public final ProfileItemView emailItem;

    @NonNull
    public final ProfileItemView phoneItem;

    @NonNull
    public final ConstraintLayout rootLayout;


    /**
     * spinner is a plain ProgressBar that is distinct from the MaterialProgressBar in progressBar,
     * so the two are shown and hidden separately.
     */
    @NonNull
    public final ProgressBar spinner;

    @NonNull
    public final MyToolbarView toolbar;

    @Bindable
    public ProfileSafetyViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stores the views that were found. progressBar is declared further down but, being final,
     * must still be assigned here.
     */
    public FragmentProfileSafetyBinding(

            final Object _bindingComponent,
            @NonNull final View root,
            @NonNull final Group contentGroup,
            @NonNull final Group errorGroup,
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final MaterialProgressBar progressBar,
            @NonNull final ProgressBar spinner,
            @NonNull final ProfileItemView emailItem,
            @NonNull final ProfileItemView phoneItem,
            @NonNull final MyToolbarView toolbar

    ) {
        // Two local observable fields. In the subclass, id 0 is the view model's inProgress
        // ObservableBoolean and id 1 is its contentState LiveData.
        super(_bindingComponent, root, 2);
        this.contentGroup = contentGroup;
        this.errorGroup = errorGroup;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.emailItem = emailItem;
        this.phoneItem = phoneItem;
        this.toolbar = toolbar;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable final ProfileSafetyViewModel viewModel);

    @NonNull
    public final MaterialProgressBar progressBar;

  @NonNull
  public static FragmentProfileSafetyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates through DataBindingUtil so the binding subclass for fragment_profile_safety is
    // created.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_safety, root, attachToRoot);
  }

  @NonNull
  public static FragmentProfileSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_safety, null, false);
  }

  public static FragmentProfileSafetyBinding bind(@NonNull View view) {
    // Gets the binding for a view that is already inflated, using the default component.
    return (FragmentProfileSafetyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile_safety);
  }
}
