/*
 * Declares the typed handle for the fragment_specify_success layout. It holds the group, progress
 * bar, message text and toolbar, plus the bound SpecifySuccessViewModel, and leaves setViewModel
 * to an implementation. The static inflate and bind methods use DataBindingUtil, which builds the
 * binding registered for this layout.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.viewmodel.form.SpecifySuccessViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentSpecifySuccessBinding extends ViewDataBinding {

    public static final int defaultId = 0;
// variables
    @Bindable
    public SpecifySuccessViewModel viewModel;
    public FragmentSpecifySuccessBinding(Object _bindingComponent,
                                            View _root,
                                            Group group
                                                            , MaterialProgressBar progressBar
                                                            , TextView messageText
                                                            , MyToolbarView toolbar) {
        // The 1 passed up allows a single observable slot for an implementation to register. The
        // four views are stored once and never reassigned.
        super(_bindingComponent, _root, 1);
        this.group = group;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.toolbar = toolbar;
    }

    @NonNull
    public final Group group;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final MyToolbarView toolbar;

    /**
     * Implementations store the model and schedule a rebind. A null model is allowed by the
     * annotation.
     */
    public abstract void setViewModel(@Nullable SpecifySuccessViewModel viewModel);

  /**
   * When attachToRoot is true the tree is added to root. Otherwise root, if given, only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSpecifySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_specify_success, root, attachToRoot);
  }

  @NonNull
  public static FragmentSpecifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the returned root detached.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_specify_success, null, false);
  }

  public static FragmentSpecifySuccessBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_specify_success, using the default binding
    // component.
    return (FragmentSpecifySuccessBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_specify_success);
  }
}
